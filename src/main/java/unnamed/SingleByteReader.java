/*
 * Reads one byte within timeout ms by calling read repeatedly without sleeping. data stays null
 * when nothing arrives in time.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SingleByteReader extends ResponseReader {
	@Override
	public final void readResponse(InputStream is, int timeout) throws IOException {
		data = null;
		long startTime = System.currentTimeMillis();
		while (true) {
			if (System.currentTimeMillis() - startTime <= timeout) {
				int ch;
				if ((ch = is.read()) != -1) {
					data = new byte[1];
					data[0] = (byte) ch;
					break;
				}
			} else {
				break;
			}
		}
	}
}

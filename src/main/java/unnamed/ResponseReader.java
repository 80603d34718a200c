/*
 * Base for stream readers: readResponse fills data, which getData returns, and data is null until
 * a read succeeds.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class ResponseReader {
	protected byte[] data = null;

	public abstract void readResponse(InputStream is, int timeout) throws IOException;

	public final byte[] getData() {
		return data;
	}

}

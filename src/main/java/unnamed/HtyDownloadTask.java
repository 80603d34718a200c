/*
 * Background task that downloads fileName plus ".exe" from the update base URL into a new random
 * folder under the system temp directory, reporting percent progress. After a complete download it
 * compares the file's MD5 with the first word of the server's matching .exe.md5 text. On a
 * mismatch it deletes the file; otherwise it launches the file through cmd start and exits the
 * JVM. setFileName must be called before the task runs, and setCancelled may be called from
 * another thread to stop the copy loop.
 */
package unnamed;

import com.jalvonor.BaseTask;
import com.jalvonor.HtyclientView;
import com.jalvonor.util.Md5CaculateUtil;
import com.jalvonor.util.NetUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.lang.RandomStringUtils;

public final class HtyDownloadTask extends BaseTask {
	private String fileName;

	public HtyDownloadTask() {
	}

	@Override
	protected final Object doInBackground() {
		try {
			File targetFile = null;
			InputStream in = null;
			OutputStream out = null;
			try {
				URL url = new URL(UpdateContext.getBaseUrl() + fileName + ".exe");
				HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
				httpConn.connect();
				int responseCode = httpConn.getResponseCode();
				// A non-2xx status, or a missing or zero Content-Length (needed for the progress
				// ratio), ends the task with a message and no file.
				if (!(responseCode / 100 == 2)) {
					setMessage("下载更新文件失败！");
					return null;
				}
				int fileLength = httpConn.getContentLength();
				if (fileLength <= 0) {
					setMessage("下载更新文件失败！");
					return null;
				}
				in = httpConn.getInputStream();

				byte[] buffer = new byte[10240];
				float length = 0;
				int b = 0;

				File targetFileDir = new File(System.getProperty("java.io.tmpdir") + File.separator
						+ RandomStringUtils.random(8, true, true));
				targetFileDir.mkdirs();

				targetFile = new File(targetFileDir, fileName + ".exe");
				out = new FileOutputStream(targetFile);
				while (!cancelled && (b = in.read(buffer)) != -1) {
					length += b;
					out.write(buffer, 0, b);
					// Percent is bytes so far over the content length: 5120 of 20480 bytes gives
					// 25.
					int progress = (int) ((length / fileLength) * 100);
					setMessage(HtyclientView.getView().getResource("updateHty.downloading", progress + "%"));
					setProgress(progress);
				}
				setMessage("下载完成，准备安装...");
			} finally {
				if (out != null)
					out.close();
				if (in != null)
					in.close();
				// A cancelled download is only marked for deletion at JVM exit, not removed now.
				if (cancelled && targetFile != null) {
					targetFile.deleteOnExit();
				}
			}

			// When cancelled, the task returns null and skips both verification and install.
			if (cancelled)
				targetFile = null;
			else {
				// 与服务器上安装包旁的 .md5 文本比对，不同则删除，不安装
				String md5 = new String(NetUtil.getData(UpdateContext.getBaseUrl() + fileName + ".exe.md5")).trim().split("\\s+")[0];
				if (!md5.equalsIgnoreCase(Md5CaculateUtil.getMD5(targetFile))) {
					targetFile.delete();
					setMessage(HtyclientView.getView().getResource("updateSoft.md5.error"));
					return null;
				}
				// ""为start的窗口标题，路径可含空格
				String[] cmd = { "cmd", "/c", "start", "", targetFile.getAbsolutePath() };
				// exec does not wait for the installer, and System.exit follows at once, so the
				// return below is reached only on the cancelled path.
				Runtime.getRuntime().exec(cmd);
				// 成功退出当前版本
				System.exit(0);
			}
			return targetFile;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private volatile boolean cancelled = false;

	public final void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	@Override
	protected final void succeeded(Object result) {

	}

	public final void setFileName(String fileName) {
		this.fileName = fileName;
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}

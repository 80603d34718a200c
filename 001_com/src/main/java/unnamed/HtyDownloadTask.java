package unnamed;

import com.jalvonor.BaseTask;
import com.jalvonor.HtyclientView;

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
				if (cancelled && targetFile != null) {
					targetFile.deleteOnExit();
				}
			}

			if (cancelled)
				targetFile = null;
			else {
				String cmd = "cmd /c start " + targetFile.getAbsolutePath();
				Runtime.getRuntime().exec(cmd);
				// 成功退出当前版本
				System.exit(0);
			}
			return targetFile;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private boolean cancelled = false;

	public final void setCancelled(boolean cancelled) {
		this.cancelled = true;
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

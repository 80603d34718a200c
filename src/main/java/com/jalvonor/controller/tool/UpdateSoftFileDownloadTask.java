/*
 * Downloads an installer to setup.exe in a per-version folder under the system temp directory and
 * hands it to UpdateUtil.install. A copy that is already present is reused when its MD5 matches
 * the entity's, and deleted otherwise. The result string is an error message, or null when there
 * is nothing to report, and succeeded shows it in an error dialog.
 */
package com.jalvonor.controller.tool;

import com.jalvonor.BaseTask;
import com.jalvonor.HtyclientView;
import com.jalvonor.object.UpdateEntity;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.Md5CaculateUtil;
import com.jalvonor.util.UpdateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class UpdateSoftFileDownloadTask extends BaseTask<String, Void>{
	private static final Logger LOGGER = Logger.getLogger(UpdateSoftFileDownloadTask.class);
	private UpdateEntity updateEntity;
	private String md5Error;
	
	public UpdateSoftFileDownloadTask(){
		super(false);
	}
	
	@Override
	protected String doInBackground() throws Exception {
		// The folder name comes from the version name, so each version keeps its own setup.exe.
		File versionDir = new File(System.getProperty("java.io.tmpdir") + File.separator + updateEntity.getVersionName());
		versionDir.mkdirs();
		File downloadFile = new File(versionDir, "setup.exe");
		if(downloadFile.exists()){
			//验证文件是否能用
			this.setMessage("正在检验升级包...");
			String md5 = Md5CaculateUtil.getMD5(downloadFile);
			if(md5 == null || !md5.equalsIgnoreCase(updateEntity.getMd5())){ //md5不同，否则直接安装
				LOGGER.debug("升级包校验失败，重新下载");
				downloadFile.delete();
			}else{
				UpdateUtil.install(downloadFile, updateEntity);
				return null;
			}
		}
		// Allows up to three attempts, and each failure is followed by a five-minute sleep. After
		// three failures retry ends at -1: the third test sees 1, a sleep follows, then the fourth
		// test sees 0 and leaves -1. A success on the third attempt leaves retry at 0.
		int retry = 3;
		while(retry-- > 0){
			if(downloadFile(downloadFile)){
				break;
			}else{
				Thread.sleep(5 * 60 * 1000);
			}
		}
		if(retry < 0){ //三次都下载失败
			return HtyclientView.getView().getResource("updateHty.download.error");
		}
		// Null unless install reported an MD5 mismatch on the fresh download.
		return md5Error;
	}

	private boolean downloadFile(File downloadFile){
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS)
				.build();
		Request request = new Request.Builder().url(updateEntity.getDownloadUrl())
				.build();
		OutputStream out = null;
		InputStream in = null;
		Response response = null;
		try {
			response = okHttpClient.newCall(request).execute();
			assert (response.body() != null);
			long length = response.body().contentLength();
			// A missing or zero length counts as a failed attempt, because both the copy loop and
			// the progress value depend on it.
			if(length < 1){
				this.setMessage("下载更新文件失败！");
				return false;
			}
			in = response.body().byteStream();
			
			byte[] buf = new byte[10 * 1024];
			int offset = 0;
			
			out = new FileOutputStream(downloadFile);
			
			while(offset!=length){
				int len = in.read(buf);
				if(len == -1){
					break;
				}
				offset += len;
				out.write(buf, 0, len);
				// Progress is a percentage of the declared length; for example, 5120 of 10240
				// bytes gives 50.
				int progress = (int) ((offset * 100d) / length);
				this.setMessage(HtyclientView.getView().getResource("updateHty.downloading", progress + "%"));
				this.setProgress(progress);
			}
			in.close();
			in = null;
			out.flush();
			out.close();
			out = null;
			// A true result from install sets md5Error, but the attempt still counts as a success,
			// so no retry follows.
			if(UpdateUtil.install(downloadFile, updateEntity)){ //md5不同，已删除，不安装
				md5Error = HtyclientView.getView().getResource("updateSoft.md5.error");
			}
		} catch (IOException e) {
			LOGGER.error("下载升级包出错：", e);
			return false;
		}finally{
			if(out != null){
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			if(in != null){
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(response != null){
				response.close();
			}
		}
		return true;
	}
	
	protected void succeeded(String msg) {
		if(StringUtils.isNotBlank(msg)){
			DialogUtil.showErrorDialog(msg);
		}
	};

	public void setUpdateEntity(UpdateEntity updateEntity) {
		this.updateEntity = updateEntity;
	}
}

/*
 * Checks a serial-connected device against an update server and offers a patch when the server
 * version is newer. When the dialog opens, a background CheckTask finds the port, reads the
 * device's model and version, then fetches the server's version text for that model. Its results
 * land in the outer fields port, localXinghao, localVersion and serverVersion. update reads those
 * fields to build the patch URL and start a DownLoadFile task, so it can only work after a check
 * that enabled the update button. Task messages reach the dialog label through propertyChange.
 */
package com.jalvonor.controller.tool;

import com.jalvonor.Constant;
import com.jalvonor.BaseTask;
import com.jalvonor.HtyclientView;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.SerailService;
import com.jalvonor.util.SerialUtil;
import com.jalvonor.view.tool.UpdateHtyDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.swing.JOptionPane;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class UpdateLbyController implements PropertyChangeListener {

	private UpdateHtyDialog dialog = null;
	public static final String UPDATE_VERSION_URL = "http://update.example:8080/update/lby/{htyxh}/version.txt";
	public static final String UPDATE_URL =  "http://update.example:8080/update/lby/{htyxh}/patch_{version}";
	private static Logger logger = Logger.getLogger(UpdateLbyController.class);
	private String localVersion = null;
	private String serverVersion = null;
	private String localXinghao = null;
	private String port = null;
	/**
	 * Holds the running download so that cancel can stop it; it stays null until update is
	 * pressed.
	 */
	private DownLoadFile downLoadFile = null;
	public UpdateLbyController(){
		dialog = new UpdateHtyDialog(HtyclientView.getView().getFrame(), true);
		dialog.getRootPane().setDefaultButton(dialog.cancelButton);
		// Registered here and removed in windowClosed, so message events stop reaching this dialog
		// once it is disposed.
		HtyclientView.getView().getTaskMonitor().addPropertyChangeListener(this);
		DialogUtil.setDialogCenter(dialog);
		init();
		dialog.setVisible(true);
	}

	private void init(){
		dialog.refreshButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				refresh();
			}
		});
		
		dialog.updateButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if(JOptionPane.YES_OPTION != DialogUtil.showConfirmDialog(HtyclientView.getView().getResourceBundle().getString("updateHty.confirm"))){
					return;
				}
				try {
					update();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		});
		
		dialog.cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				cancel();
			}
		});
		// Stays disabled until a CheckTask finishes with canUpdate set to true.
		dialog.updateButton.setEnabled(false);
		dialog.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				HtyclientView.getView().getTaskMonitor().removePropertyChangeListener(UpdateLbyController.this);
			}
		});
		refresh();
	}
	
	private void refresh(){
		// Disabled while the check runs; CheckTask.succeeded enables it again.
		dialog.refreshButton.setEnabled(false);
		dialog.messageLabel.setText("正在检测楼板厚度检测仪...");
		HtyclientView.getView().getContext().getTaskService().execute(new CheckTask());
	}
	
	/**
	 * Returns true only when ver1 is newer than ver2. Each dot-separated part is compared first by
	 * length, then as text, so numeric parts without leading zeros order by value. For example,
	 * "1.10" against "1.9" differs at "10" and "9", with lengths 2 and 1, so r is 1 and the result
	 * is true. If all shared parts match, the version with more parts wins, so "1.2.1" beats
	 * "1.2". A blank input gives false.
	 */
	public static boolean needUpdate(String ver1, String ver2) {
		if(StringUtils.isBlank(ver1) || StringUtils.isBlank(ver2)) return false;
		String[] s1 = ver1.split("\\.");
		String[] s2 = ver2.split("\\.");
		int n = Math.min(s1.length, s2.length);
		int r = 0;
		for (int i = 0; i < n; i++) {
			int l1 = s1[i].length(), l2 = s2[i].length();
			if ((r = l1 - l2) != 0 || (r = s1[i].compareTo(s2[i])) != 0) {
				break;
			}
		}
		r = (r != 0) ? r : s1.length - s2.length;
		return r > 0;
	}

	private void update() throws IOException {
		dialog.updateButton.setEnabled(false);
		// Fills {htyxh} with the model and {version} with the server version, both read by the
		// last check.
		String url = UPDATE_URL.replace("{htyxh}", localXinghao).replace("{version}", serverVersion);
		// This is the default baud rate for the patch transfer; only model LR-H800 uses 115200.
		int baudRate = 921600;
		if("LR-H800".equals(localXinghao)){
			baudRate = 115200;
		}
		downLoadFile = new DownLoadFile(url, port, baudRate);
		HtyclientView.getView().getContext().getTaskService().execute(downLoadFile);
	}
	
	private void cancel(){
		// Null when no download has started, in which case only the dialog closes.
		if(downLoadFile != null){
			downLoadFile.setCanceled(true);
		}
		dialog.dispose();
	}
	
	class CheckTask extends BaseTask<Object, Void>{
		/**
		 * Set from needUpdate and used by succeeded to enable the update button.
		 */
		private boolean canUpdate = false;
		private String msg = null;
		/**
		 * Marks failures that also raise an error dialog in succeeded.
		 */
		private boolean error = false;
		
		@Override
		protected Object doInBackground() throws Exception {
			this.setMessage(HtyclientView.getView().getResourceBundle().getString("updateHty.check.detect.hty"));
			// Shadows the outer port field; the value is copied there only once a device is found.
			String port = null;
			try {
				try {
					port = SerailService.getInstance().detectPort();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// A failure in detectPort is printed and then treated like no device being found.
				if(port == null){
					msg = HtyclientView.getView().getResourceBundle().getString("gj.import_result_no_device");
					return null;
				}
				
				UpdateLbyController.this.port = port;
				// The port is opened at the default baud rate only to read the version, and the
				// finally block calls close on the service whether or not the read worked.
				SerialUtil.get().openPort(port, Constant.baudRate);
				String version = SerailService.getInstance().readUpdateVersion();
				// The reply is expected as "model,version", so "X,1.2" gives model X and version
				// 1.2; a blank reply, or one without a comma, ends the check.
				if(StringUtils.isNotBlank(version) && version.contains(",")){
					if(logger.isDebugEnabled()){
						logger.debug("楼板仪编号："+version);
					}
					String[] xingHaoAndVersion = version.split(",");
					localXinghao = xingHaoAndVersion[0].trim();
					localVersion = xingHaoAndVersion[1].trim();
				}else{
					return null;
				}
			} catch (Exception e) {
				msg = e.getMessage();
				error = true;
				return null;
			}finally{
				SerailService.getInstance().close();
			}
			
			InputStream in = null;
			try{
				HttpURLConnection urlConnection = (HttpURLConnection) new URL(UPDATE_VERSION_URL.replace("{htyxh}", localXinghao)).openConnection();
				urlConnection.connect();
				// Any status outside 200 to 299 stops the check; the integer division maps 404 to
				// 4.
				if((urlConnection.getResponseCode() / 100) != 2){
					this.setMessage(HtyclientView.getView().getResourceBundle().getString("updateHty.download.error"));
					return null;
				}
				// The body length must be known and positive because the buffer is sized from it.
				int length = urlConnection.getContentLength();
				if(length < 1){
					this.setMessage(HtyclientView.getView().getResourceBundle().getString("updateHty.download.error"));
					return null;
				}
				in = urlConnection.getInputStream();
				byte[] buf = new byte[length];
				int offset = 0;
				// read may return fewer bytes than asked for, so this loops until the buffer is
				// full or the stream ends.
				do{
					int len = in.read(buf, offset, length-offset);
					if(len == -1){
						break;
					}
					offset += len;
				}while(offset!=length);
				serverVersion = new String(buf).trim();
				// The server version goes first, so the update is offered only when it is newer
				// than the device's version.
				canUpdate = needUpdate(serverVersion, localVersion);
				if(canUpdate){
					msg = String.format(HtyclientView.getView().getResourceBundle().getString("updateHty.canupdate"), serverVersion);
				}else{
					msg = HtyclientView.getView().getResourceBundle().getString("updateHty.noneedupdate");
				}
			}catch (Exception e) {
				msg = HtyclientView.getView().getResourceBundle().getString("updateHty.serverconnect_error");
				error = true;
			}finally{
				if(in!=null)
					in.close();
			}
			// Also reached after a connection error, with msg and error already set for succeeded.
			return true;
		}
		
		/**
		 * Runs after doInBackground returns. It shows msg, enables update according to canUpdate,
		 * enables refresh again, and raises an error dialog when error is set.
		 */
		protected void succeeded(Object result) {
			dialog.messageLabel.setText(msg);
			this.setMessage(msg);
			dialog.updateButton.setEnabled(canUpdate);
			dialog.refreshButton.setEnabled(true);
			if(error){
				DialogUtil.showErrorDialog(msg);
			}
		};
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		String propertyName = evt.getPropertyName();
			// Only message events are used; started, done and progress events are ignored.
			if("started".equals(propertyName) || "done".equals(propertyName)){
			}else if("progress".equals(propertyName)){
				
			}else if("message".equals(propertyName)){
				dialog.messageLabel.setText((String) evt.getNewValue());
			}
	}
}

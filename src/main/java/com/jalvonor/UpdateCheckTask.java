/*
 * Background update check that reads a "code/name/file" string from the version URL. It offers an
 * update when the remote code is higher than the local versionCode resource and the user has not
 * chosen to skip it. When the task succeeds it asks the user and, if they confirm, starts the
 * download controller.
 */
package com.jalvonor;

import com.jalvonor.controller.tool.UpdateSoftController;
import com.jalvonor.model.SystemConfigModel;
import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.object.UpdateEntity;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.NetUtil;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.lang.StringUtils;

import unnamed.UpdateContext;

final class UpdateCheckTask extends BaseTask {

	/**
	 * Written by doInBackground and read by succeeded, which runs after it completes.
	 */
	private boolean updateAvailable;

	private String remoteVersionCode;

	private String remoteVersionName;

	private String updateFileName;

	private UpdateEntity updateEntity;

	UpdateCheckTask(HtyclientView view, boolean blockInput) {
		super(false);
	}

	@Override
	protected final Object doInBackground() {
		ResourceBundle bundle = HtyclientView.getView().getResourceBundle();
		setMessage(bundle.getString("updateHty.check.message"));
		try {
			byte[] updateUrlResp = NetUtil.getData(UpdateContext.getVersionUrl());
			// With no response the check ends and no update is offered.
			if (updateUrlResp == null) {
				return true;
			}
			// response format: versionCode/versionName/fileName
			String updateUrlStr = new String(updateUrlResp).trim();
			// For example, "12/1.2.0/setup" gives code 12, name 1.2.0 and file setup; any other
			// number of parts is ignored.
			String[] remoteVersions = updateUrlStr.split("/");
			if (remoteVersions.length == 3) {
				remoteVersionCode = remoteVersions[0];
				remoteVersionName = remoteVersions[1];
				updateFileName = remoteVersions[2];
				boolean updateAvailable = false;
				if (!StringUtils.isBlank(remoteVersionCode)) {
					String currentVersionCodeStr = Gjyclient.getApp()
							.getContext().getResourceMap(HtyclientView.class)
							.getString("Application.versionCode");
					// Codes compare as integers, so remote 12 against local 11 offers an update; a
					// non-numeric code throws, and the catch ends the check.
					if (Integer.parseInt(remoteVersionCode) > Integer
							.parseInt(currentVersionCodeStr)) {
						updateAvailable = true;
					} else {
						updateAvailable = false;
					}
				} else {
					updateAvailable = false;
				}
				// 忽略的版本不再提示
				SystemConfigObject config = SystemConfigModel.getModel().getSystemConfig();
				// Suppressed only when neverUpdateSoft is set and the stored ignored code equals
				// this remote code, so a newer code is offered again.
				if (updateAvailable && config.getNeverUpdateSoft()
						&& config.getAppUpdateIgnoreVersionCode() == Integer.parseInt(remoteVersionCode)) {
					updateAvailable = false;
				}
				if (updateAvailable) {
					// The download URL is the base URL, then the file name, then .exe; for
					// example, setup becomes the base URL followed by setup.exe.
					updateEntity = new UpdateEntity(remoteVersionCode, remoteVersionName,
							UpdateContext.getBaseUrl() + updateFileName + ".exe");
				}
				this.updateAvailable = updateAvailable;
			}
		} catch (Exception e) {
			// a failed update check is ignored
		} finally {
			// Clears the status message on every outcome, including failure.
			setMessage("");
		}
		return true;
	}

	@Override
	protected final void succeeded(Object result) {
		if (updateAvailable) {
			ResourceBundle bundle = HtyclientView.getView()
					.getResourceBundle();
			// YES_OPTION means the user confirmed the download.
			if (JOptionPane.YES_OPTION == DialogUtil.showConfirmDialog(String.format(bundle
					.getString("updateHty.canupdate"), remoteVersionName))) {
				// Starts the download controller with the entity built in doInBackground.
				new UpdateSoftController(false, updateEntity);
			}
		}

	}
}

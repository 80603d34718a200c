/*
 * Shows a software update dialog for the version in an UpdateEntity and handles its four buttons
 * through one actionPerformed. Update starts an UpdateSoftFileDownloadTask and closes the dialog.
 * Next and ignore write the skip preference to the system config before closing, while cancel only
 * closes.
 */
package com.jalvonor.controller.tool;

import com.jalvonor.Gjyclient;

import com.jalvonor.BusyIndicator;
import com.jalvonor.HtyclientView;
import com.jalvonor.model.SystemConfigModel;
import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.object.UpdateEntity;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.view.tool.UpdateSoftDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.WindowConstants;

import org.jdesktop.application.Application;

/**
 * 更新软件
 */
public class UpdateSoftController implements ActionListener {
	
	private UpdateSoftDialog dialog;
	private UpdateEntity updateEntity;
	private BusyIndicator busyIndicator;
	private UpdateSoftFileDownloadTask task;
	/**
	 * True when the user asked for the check; a forced update locks the dialog only when this is
	 * false.
	 */
	private boolean manualCheck;
	
	public UpdateSoftController(boolean manualCheck, UpdateEntity updateEntity){
		this.updateEntity = updateEntity;
		this.manualCheck  = manualCheck;
		dialog = new UpdateSoftDialog(HtyclientView.getView().getFrame(), true);
		String version = Application.getInstance(Gjyclient.class).getContext().getResourceMap(HtyclientView.class).getString("Application.version");
		dialog.setTitle(HtyclientView.getView().getResource("updateSoft.title", version));
		dialog.messageLabel.setText(HtyclientView.getView().getResource("updateSoft.newversion", updateEntity.getVersionName()));
		dialog.getRootPane().setDefaultButton(dialog.cancelButton);
		busyIndicator = new BusyIndicator();
		dialog.setGlassPane(busyIndicator);
		DialogUtil.setDialogCenter(dialog);
		init();
		dialog.setVisible(true);
	}

	private void init() {
		// A forced update found by an automatic check leaves only the update button active and
		// ignores the window close button, so the user cannot dismiss the dialog.
		if(!manualCheck && updateEntity.isForce()){
			dialog.cancelButton.setEnabled(false);
			dialog.nextButton.setEnabled(false);
			dialog.ignoreButton.setEnabled(false);
			dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		}
		dialog.updateButton.addActionListener(this);
		dialog.cancelButton.addActionListener(this);
		dialog.ignoreButton.addActionListener(this);
		dialog.nextButton.addActionListener(this);
	}

	private void update() {
		task = new UpdateSoftFileDownloadTask();
		task.setUpdateEntity(updateEntity);
		HtyclientView.getView().getContext().getTaskService().execute(task);
		// The task is started before the dialog is disposed, so the download keeps running in the
		// background after the dialog closes.
		dialog.dispose();
	}

	private void cancel() {
		dialog.dispose();
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == dialog.updateButton){
			update();
			return;
		}
		if(e.getSource() == dialog.cancelButton){
			cancel();
		}
		// Next clears any ignored version code to 0 and turns neverUpdateSoft off, so later checks
		// may offer updates again.
		if(e.getSource() == dialog.nextButton){
			SystemConfigObject config = SystemConfigModel.getModel().getSystemConfig();
			config.setAppUpdateIgnoreVersionCode(0);
			config.setNeverUpdateSoft(false);
			SystemConfigModel.getModel().updateSystemConfig(config);
			
			cancel();
			return;
		}
		// Ignore records this entity's version code with neverUpdateSoft on, before closing.
		if(e.getSource() == dialog.ignoreButton){
			SystemConfigObject config = SystemConfigModel.getModel().getSystemConfig();
			config.setAppUpdateIgnoreVersionCode(updateEntity.getVersionCode());
			config.setNeverUpdateSoft(true);
			SystemConfigModel.getModel().updateSystemConfig(config);
			
			cancel();
			return;
		}
	}

	
}

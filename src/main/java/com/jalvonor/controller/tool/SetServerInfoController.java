/*
 * Edits the server IP and port held in system config through a modal dialog. init fills the fields
 * from the stored config. OK parses the port, stores the config and then applies it through
 * NetUtil.useServer. Cancel just hides the dialog.
 */
package com.jalvonor.controller.tool;

import com.jalvonor.Gjyclient;

import com.jalvonor.HtyclientView;
import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.NetUtil;
import com.jalvonor.view.tool.SetServerDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.commons.lang.StringUtils;

public class SetServerInfoController {

	private SetServerDialog dialog = null;
	private SystemConfigObject config;

	public SetServerInfoController() {
		dialog = new SetServerDialog(HtyclientView.getView().getFrame(), true);
		config = Gjyclient.prefs.loadSysConfig();
		DialogUtil.setDialogCenter(dialog);

		init();

		// 设置默认按钮
		dialog.getRootPane().setDefaultButton(dialog.okButton);

		// Blocks here until OK or Cancel hides the modal dialog.
		dialog.setVisible(true);
	}

	/**
	 * 初始化数据
	 */
	private void init() {
		dialog.ipField.setText(config.getServerIP());

		dialog.portField.setText(String.valueOf(config.getServerPort()));

		dialog.okButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				save();
			}
		});

		dialog.cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				cancel();
			}
		});
	}

	/**
	 * 保存信息
	 */
	private void save() {
		String ip = dialog.ipField.getText();
		// A blank port field leaves 0, and 0 is saved as the port.
		int port = 0;
		try {
			// For example, "8080" gives 8080.
			if (StringUtils.isNotBlank(dialog.portField.getText()))
				port = Integer.parseInt(dialog.portField.getText());
		} catch (NumberFormatException e) {
			// Text that is not a number, such as "80a", keeps the dialog open and saves nothing.
			DialogUtil.showWarningDialog("端口不正确！");
			return;
		}
		config.setServerIP(ip);
		config.setServerPort(port);
		Gjyclient.prefs.store(config);
		// Applied after storing, so the server in use matches the saved config.
		NetUtil.useServer(config);

		dialog.setVisible(false);
	}

	private void cancel() {
		dialog.setVisible(false);
	}
}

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
	private SystemConfigObject object;

	public SetServerInfoController() {
		dialog = new SetServerDialog(HtyclientView.getView().getFrame(), true);
		object = Gjyclient.prefs.loadSysConfig();
		DialogUtil.setDialogCenter(dialog);

		init();

		// 设置默认按钮
		dialog.getRootPane().setDefaultButton(dialog.okButton);

		dialog.setVisible(true);
	}

	/**
	 * 初始化数据
	 */
	private void init() {
		dialog.ipField.setText(object.getServerIP());

		dialog.portField.setText(String.valueOf(object.getServerPort()));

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
		int port = 0;
		try {
			if (StringUtils.isNotBlank(dialog.portField.getText()))
				port = Integer.parseInt(dialog.portField.getText());
		} catch (NumberFormatException e) {
			DialogUtil.showWarningDialog("端口不正确！");
			return;
		}
		object.setServerIP(ip);
		object.setServerPort(port);
		Gjyclient.prefs.store(object);
		NetUtil.useServer(object);

		dialog.setVisible(false);
	}

	private void cancel() {
		dialog.setVisible(false);
	}
}

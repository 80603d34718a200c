/*
 * Shows a modal dialog for picking a serial port and baud rate, fills it from the saved choice and
 * stores the new choice when OK is pressed. Both values are kept together as one parameter in the
 * form port;baudRate, which init reads and ok writes.
 */
package com.jalvonor.controller.tool;

import com.jalvonor.HtyclientView;
import com.jalvonor.model.ParamModel;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.view.tool.CommunicationPortSetDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.commons.lang.StringUtils;

public class CommunicationPortSetController {
	private static final String PARAM = "communication_port";
	private CommunicationPortSetDialog dialog = null;

	public CommunicationPortSetController() {
		dialog = new CommunicationPortSetDialog(HtyclientView.getView()
				.getFrame(), true);
		DialogUtil.setDialogCenter(dialog);

		// Listeners and saved values must be set before the dialog is shown, because a modal
		// setVisible(true) blocks this constructor until the dialog is hidden.
		init();

		// 设置默认按钮
		dialog.getRootPane().setDefaultButton(dialog.okButton);

		dialog.setVisible(true);
	}

	/**
	 * 初始化数据
	 */
	private void init() {
		dialog.okButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ok();
			}
		});
		dialog.cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				cancel();
			}
		});

		String value = ParamModel.getModel().readParam(PARAM);
		if (StringUtils.isNotBlank(value)) {
			String[] ss = value.split(";");
			// Applied only when there are exactly two parts. For example, "COM3;9600" selects COM3
			// and 9600. Any other value leaves the combo boxes at their defaults.
			if (ss.length == 2) {
				dialog.portComboBox.setSelectedItem(ss[0]);
				dialog.baudRateComboBox.setSelectedItem(ss[1]);
			}
		}
	}

	private void ok() {
		String value = dialog.portComboBox.getSelectedItem().toString() + ";"
				+ dialog.baudRateComboBox.getSelectedItem().toString();
		ParamModel.getModel().updateParam(PARAM, value);
		dialog.setVisible(false);
	}

	private void cancel() {
		dialog.setVisible(false);
	}

}

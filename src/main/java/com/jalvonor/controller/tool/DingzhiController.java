/*
 * Builds a modal settings dialog with two tabs, unit information and system configuration, each
 * filled by its own child controller. OK saves both children in turn and then hides the dialog.
 * Cancel only hides it. The constructor blocks on the modal dialog until one of the buttons hides
 * it.
 */
package com.jalvonor.controller.tool;

import com.jalvonor.HtyclientView;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.view.tool.DingzhiDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

public class DingzhiController {

	private DingzhiDialog dialog = null;

	private DanweixinxiController danweixinxiController;
	private SystemConfigController systemConfigController;

	public DingzhiController() {
		dialog = new DingzhiDialog(HtyclientView.getView().getFrame(), true);
		// The dialog is packed before centering so that its size is known when the position is
		// worked out.
		dialog.pack();
		DialogUtil.setDialogCenter(dialog);
		init();
		dialog.setVisible(true);
	}

	/**
	 * 初始化数据
	 */
	private void init() {

		// The child controllers are kept in fields so that save can reach the same instances whose
		// panels were added as tabs.
		danweixinxiController = new DanweixinxiController();
		systemConfigController = new SystemConfigController();
		ResourceBundle resourceBundle = HtyclientView.getView()
				.getResourceBundle();
		dialog.getTabbedPane().addTab(resourceBundle.getString("dwxx.title"),
				danweixinxiController.getComponent());
		dialog.getTabbedPane().addTab(resourceBundle.getString("dz.xtpz"),
				systemConfigController.getComponent());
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

	private void save() {
		// Unit information is stored before system configuration. If the first store throws, the
		// second does not run and the dialog stays open.
		danweixinxiController.save();
		systemConfigController.save();
		dialog.setVisible(false);
	}

	private void cancel() {
		dialog.setVisible(false);
	}
}

/*
 * Runs a dialog that logs in to a remote service, lists the wtbh entries it returns, previews the
 * goujian objects of a selected entry and imports them into the local GoujianModel and navigation
 * tree. The constructor builds the dialog, loads the saved SystemConfigObject, wires the listeners
 * in init and then shows the dialog. Each network request runs on a new thread, and its result is
 * applied to the tables and buttons on the Swing event thread through SwingUtilities.invokeLater.
 * Login fills the wtbh table. Selecting a row downloads a preview, and the import button downloads
 * again and adds the objects to the model.
 */
package com.jalvonor.controller;

import com.jalvonor.Gjyclient;

import com.jalvonor.HtyObjectPropertyChangeListener;
import com.jalvonor.HtyclientView;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.object.ApiResult;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.service.DefaultRequestService;
import com.jalvonor.service.RequestService;
import com.jalvonor.util.CalculateUtil;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.FileSaveAndOpenUtil;
import com.jalvonor.util.NetUtil;
import com.jalvonor.util.StringUtil;
import com.jalvonor.util.TableUtil;
import com.jalvonor.util.TreeUtil;
import com.jalvonor.view.GoujianImportFromServerLogin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.lang.StringUtils;

public class GoujianImportFromServerLoginController {
	private GoujianImportFromServerLogin dialog = null;

	/**
	 * Loaded once per dialog; the remember-me name and password are written into this same object
	 * and stored back through Gjyclient.prefs.
	 */
	private SystemConfigObject config = null;

	public GoujianImportFromServerLoginController() {
		dialog = new GoujianImportFromServerLogin(HtyclientView.getView()
				.getFrame(), true);
		config = Gjyclient.prefs.loadSysConfig();
		DialogUtil.setDialogCenter(dialog);
		// Listeners, table columns and the default button are all set up before setVisible(true),
		// so they are in place when the dialog appears.
		init();
		dialog.getRootPane().setDefaultButton(dialog.loginButton);
		dialog.setVisible(true);
	}

	private void init() {
		// The delete button stays hidden; later code only switches its enabled state.
		dialog.deleteButton.setVisible(false);
		dialog.loginButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				login();
			}
		});
		dialog.cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				cancel();
			}
		});

		dialog.importButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// importGoujian also returns silently when no row is selected; this check adds the
				// warning before that.
				if (dialog.wtbhTable.getSelectedRow() == -1) {
					DialogUtil.showWarningDialog(HtyclientView.getView()
							.getResource("gj.import.cloud.select.wtbh"));
					return;
				}
				importGoujian(false);
			}
		});

		dialog.remenberMeCheckBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// Unticking wipes the stored name and password at once; ticking stores nothing
				// until the next login.
				if (!dialog.remenberMeCheckBox.isSelected()) {
					config.setRememberName(null);
					config.setRememberPwd(null);
					Gjyclient.prefs.store(config);
				}
			}
		});

		ResourceBundle bundle = HtyclientView.getView().getResourceBundle();
		String[] columns = new String[] {
				bundle.getString("gj.import.cloud.wtbh"),
				bundle.getString("gj.import.cloud.gjs") };
		TableUtil.setColumnIdentifiers(columns, null, dialog.wtbhTable, 0);

		dialog.wtbhTable.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					@Override
					public void valueChanged(ListSelectionEvent e) {
						// Waits until the selection stops adjusting, so a drag over several rows
						// starts one preview download instead of one per step; when no row is
						// selected, importGoujian returns without downloading.
						if (!e.getValueIsAdjusting()) {
							importGoujian(true);
						}
					}
				});

		columns = new String[] { bundle.getString("gj.gjbh"),
				bundle.getString("gj.name"), bundle.getString("gj.sjhd"),
				bundle.getString("gj.cdgs"), bundle.getString("gj.hgds"),
				bundle.getString("gj.hgl"), bundle.getString("gj.jcrq"), };
		TableUtil.setColumnIdentifiers(columns, dialog.goujianTable, 0);
		dialog.progressBar.setVisible(false);
		// Import stays disabled until a login has filled the wtbh table.
		dialog.importButton.setEnabled(false);

		if (StringUtils.isNotBlank(config.getRememberName())) {
			dialog.userNameTextField.setText(config.getRememberName());
			dialog.passwordField.setText(config.getRememberPwd());
			dialog.remenberMeCheckBox.setSelected(true);
			Gjyclient.prefs.store(config);
		}
	}

	/**
	 * Checks that both fields are filled and stores the credentials if remember-me is ticked. It
	 * then shows an indeterminate progress bar, disables the action buttons and starts
	 * QueryWeituobianhaoThread; the login button is enabled again by that thread's callback on the
	 * event thread.
	 */
	private void login() {
		if (StringUtils.isBlank(dialog.userNameTextField.getText())) {
			DialogUtil
					.showWarningDialog(HtyclientView
							.getView()
							.getResource(
									"gj.import.cloud.select.username"));
			return;
		} else if (StringUtils.isBlank(dialog.passwordField.getText())) {
			DialogUtil
					.showWarningDialog(HtyclientView
							.getView()
							.getResource(
									"gj.import.cloud.select.password"));
			return;
		}

		// Credentials are stored before the request runs, so they are kept even if the login then
		// fails.
		if (dialog.remenberMeCheckBox.isSelected()) {
			config.setRememberName(dialog.userNameTextField.getText());
			config.setRememberPwd(dialog.passwordField.getText());
			Gjyclient.prefs.store(config);
		}

		dialog.progressBar.setVisible(true);
		dialog.progressBar.setIndeterminate(true);
		dialog.progressBar.setString(HtyclientView.getView().getResource(
				"gj.import.cloud.connecting"));
		dialog.progressBar.setStringPainted(true);

		dialog.loginButton.setEnabled(false);
		dialog.deleteButton.setEnabled(false);
		dialog.importButton.setEnabled(false);

		NetUtil.useServer(config);

		new Thread(new QueryWeituobianhaoThread()).start();
	}

	private void importGoujian(boolean isView) {
		int row = dialog.wtbhTable.getSelectedRow();
		if (row == -1)
			return;
		String weituobianhao = (String) dialog.wtbhTable.getValueAt(row, 0);

		// Only a real import (isView false) asks for confirmation; a preview downloads straight
		// away.
		if (!isView) {
			if (!FileSaveAndOpenUtil.confirm(dialog))
				return;
		}

		dialog.progressBar.setVisible(true);
		dialog.progressBar.setIndeterminate(true);
		dialog.progressBar.setString(HtyclientView.getView().getResource(
				"gj.import.cloud.downloading"));
		dialog.progressBar.setStringPainted(true);

		dialog.loginButton.setEnabled(false);
		dialog.importButton.setEnabled(false);
		dialog.deleteButton.setEnabled(false);

		new Thread(new DownLoadThread(weituobianhao, isView)).start();
	}

	private void cancel() {
		dialog.setVisible(false);
	}

	/**
	 * Logs in and, only if that succeeds, asks for the wtbh list; the last result is shown, so a
	 * failed login shows the login message and a failed list request shows the list message.
	 */
	class QueryWeituobianhaoThread implements Runnable {
		@Override
		public void run() {
			RequestService service = new DefaultRequestService();
			ApiResult result = service.login(dialog.userNameTextField.getText(),
					dialog.passwordField.getText());
			if (result.isSuccessful()) {
				result = service.getLbyWtbhList();
			}

			// A final copy is needed for the anonymous Runnable to capture the reassigned result.
			final ApiResult finalResult = result;
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					dialog.progressBar.setVisible(false);
					dialog.loginButton.setEnabled(true);

					// Both tables are emptied before the success check, so a failed request leaves
					// no stale rows.
					DefaultTableModel model = (DefaultTableModel) dialog.goujianTable
							.getModel();
					model.setRowCount(0);

					model = (DefaultTableModel) dialog.wtbhTable.getModel();
					model.setRowCount(0);

					if (!finalResult.isSuccessful()) {
						DialogUtil.showWarningDialog(finalResult.getMsg());
						return;
					}

					// Each element is read as an Object[] whose first two entries become the wtbh
					// and count columns.
					List data = (List) finalResult.getData();
					for (int i = 0; i < data.size(); i++) {
						model.addRow(new String[] {
								((Object[]) data.get(i))[0].toString(),
								((Object[]) data.get(i))[1].toString() });
					}

					// Delete and import are enabled only after a successful list; on failure only
					// login is enabled again.
					dialog.deleteButton.setEnabled(true);
					dialog.importButton.setEnabled(true);
					dialog.wtbhTable.setModel(model);
				}
			});
		}

	}

	class DownLoadThread implements Runnable {
		private String weituobianhao;
		private boolean isView;

		public DownLoadThread(String weituobianhao, boolean isView) {
			this.weituobianhao = weituobianhao;
			this.isView = isView;
		}

		@Override
		public void run() {
			final List goujianObjects;

			// The static ignoreChange flag stays true while the downloaded objects get ids,
			// bianhao values and CalculateUtil results. The finally block clears it even when the
			// request or calculation throws or the early return is taken.
			HtyObjectPropertyChangeListener.ignoreChange = true;
			try {
				final ApiResult result = new DefaultRequestService()
						.getLbyGoujianByWtbh(weituobianhao);
				if (!result.isSuccessful()) {
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							dialog.progressBar.setVisible(false);
							dialog.loginButton.setEnabled(true);
							dialog.importButton.setEnabled(true);
							dialog.deleteButton.setEnabled(true);
							DialogUtil.showWarningDialog(result.getMsg());
						}
					});
					return;
				}
				goujianObjects = (List) result.getData();
				for (int i = 0; i < goujianObjects.size(); i++) {
					GoujianObject goujian = (GoujianObject) goujianObjects
							.get(i);
					// Provisional ids keep each object in the batch distinct: if generateId
					// returns 40, three objects get 40, 41 and 42, and a blank bianhao is then
					// formatted from that id.
					goujian.setId(GoujianModel.getModel().generateId() + i);
					if (StringUtils.isBlank(goujian.getBianhao()))
						goujian.setBianhao(StringUtil.formatBianhao(goujian.getId()));
					CalculateUtil.goujian(goujian);
				}
			} finally {
				HtyObjectPropertyChangeListener.ignoreChange = false;
			}

			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					// A preview only fills goujianTable; the objects are not added to the model.
					if (isView) {
						DefaultTableModel model = (DefaultTableModel) dialog.goujianTable
								.getModel();
						model.setRowCount(0);

						for (Iterator i = goujianObjects.iterator(); i
								.hasNext();) {
							GoujianObject goujian = (GoujianObject) i.next();
							model.addRow(new String[] { goujian.getBianhao(),
									goujian.getMingcheng(),
									goujian.getShejihoudu() + "",
									goujian.getCheshidianshu() + "",
									goujian.getHegeCount().toString(),
									goujian.getHegelu(), goujian.getJiancheriqi() });
						}
					} else {
						for (Iterator i = goujianObjects.iterator(); i
								.hasNext();) {
							GoujianObject goujian = (GoujianObject) i.next();
							// Ids are assigned again from generateId just before each object is
							// added, replacing the provisional ones, while a bianhao built from a
							// provisional id is kept.
							goujian.setId(GoujianModel.getModel()
									.generateId());
							GoujianModel.getModel().addGoujing(goujian);
							HtyclientView.getView().getTreeUtil().addGouJianMenu(goujian);
						}
						TreeUtil.getInstance().updateTreeNode_Label();
						TreeUtil.getInstance().selectGoujianListMenu();
						// The dialog is hidden after a successful import; the buttons below are
						// still re-enabled.
						dialog.setVisible(false);
					}

					dialog.progressBar.setVisible(false);
					dialog.loginButton.setEnabled(true);
					dialog.importButton.setEnabled(true);
					dialog.deleteButton.setEnabled(true);
				}
			});
		}

	}
}

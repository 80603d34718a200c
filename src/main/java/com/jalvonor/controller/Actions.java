/*
 * Holds the application's actions, one public method per action; pop-up menus fetch them by method
 * name from the view's action map. Most methods only open a dialog controller or delegate to a
 * file utility. The others act on the current selection, which list pages store in
 * ApplicationContext as an Integer[] of ids, and then refresh the tree labels. Report output goes
 * through generateReports, and the device import runs in a background task that reads over the
 * serial port and adds the results to the tree.
 */
package com.jalvonor.controller;

import com.jalvonor.BaseTask;
import com.jalvonor.Gjyclient;
import com.jalvonor.GoujianChangeListener;

import com.jalvonor.HtyclientView;
import com.jalvonor.controller.tool.CommunicationPortSetController;
import com.jalvonor.controller.tool.DingzhiController;
import com.jalvonor.controller.tool.ReportSettingController;
import com.jalvonor.controller.tool.SetServerInfoController;
import com.jalvonor.controller.tool.UpdateLbyController;
import com.jalvonor.model.BaogaoModel;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.model.ParamModel;
import com.jalvonor.object.BaogaoObject;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.report.GenerateReport;
import com.jalvonor.report.HtyJasperPrintManager;
import com.jalvonor.util.ApplicationContext;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.FileSaveAndOpenUtil;
import com.jalvonor.util.ScoreCalculator;
import com.jalvonor.util.TreeUtil;
import com.jalvonor.view.PrintPreviewDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.Action;

import unnamed.DeviceClient;
import unnamed.UpdateContext;

/**
 * The actions of the menus, the tool bar and the pop-up menus, one method each; ResourceActionMap
 * names each action after its method.
 */
public class Actions {

	@Action
	public void open() {
		FileSaveAndOpenUtil.openFile(null);
	}

	@Action
	public void save() {
		FileSaveAndOpenUtil.save();
	}

	@Action
	public void saveAs() {
		FileSaveAndOpenUtil.saveAs();
	}

	@Action
	public void merge() {
		FileSaveAndOpenUtil.mergeFile();
	}

	@Action
	public void exit() {
		Gjyclient.getApp().exit();
	}

	@Action
	public void checkUpdate() {
		UpdateContext.showCheckDialog();
	}

	@Action
	public void importFromServer() {
		new GoujianImportFromServerLoginController();
	}

	@Action
	public void importFromPhone() {
		new GoujianImportFromPhoneController();
	}

	@Action
	public void addBaogao() {
		BaogaoObject baogaoObject = new BaogaoObject();
		// 检测依据取系统配置的默认说明
		baogaoObject.setQitashuoming(Gjyclient.prefs.loadSysConfig().getQitashuoming());
		// The new report goes into the model before its tree node is added; the labels are
		// refreshed afterwards so the tree reflects the new list.
		BaogaoModel.getModel().addBaoGao(baogaoObject);
		TreeUtil.getInstance().addBaogaoMenu(baogaoObject, true);
		TreeUtil.getInstance().updateTreeNode_Label();
	}

	@Action
	public void deleteBaogao() {
		Object current = ApplicationContext.getCurrentObject();
		// Anything but an Integer[] of ids, including null, means nothing is selected, and the
		// action does nothing.
		if (!(current instanceof Integer[])) {
			return;
		}
		// Each id is deleted from the model and its tree node removed in turn; the labels are
		// refreshed once, after the loop.
		for (Integer id : (Integer[]) current) {
			BaogaoModel.getModel().deleteBaoGao(id);
			TreeUtil.getInstance().removeBaogaoMenu(id);
		}
		TreeUtil.getInstance().updateTreeNode_Label();
	}

	@Action
	public void printVeiw() {
		List<JasperPrint> jasperPrints = generateReports();
		// A null result means there are no pages, or generation failed and an error was already
		// shown, so the preview opens only with pages.
		if (jasperPrints != null) {
			PrintPreviewDialog dialog = new PrintPreviewDialog(HtyclientView.getView().getFrame(), jasperPrints);
			DialogUtil.setDialogCenter(dialog);
			dialog.setVisible(true);
		}
	}

	@Action
	public void print() {
		List<JasperPrint> jasperPrints = generateReports();
		if (jasperPrints != null) {
			try {
				// A JRException from printing is shown in an error dialog instead of being thrown
				// out of the action.
				HtyJasperPrintManager.getInstance(DefaultJasperReportsContext.getInstance()).print(jasperPrints, true);
			} catch (JRException e) {
				DialogUtil.showErrorDialog(e.getMessage());
			}
		}
	}

	/**
	 * 生成当前选中的报表：先得出总页数，再带总页数生成一次（页脚的“共 n 页”）；没有页面时为 null
	 */
	private List<JasperPrint> generateReports() {
		List<JasperPrint> jasperPrints = new ArrayList<JasperPrint>();
		try {
			// The first pass, with total 0, only counts pages. If it returns 3, the list is
			// cleared and rebuilt with totalPage 3; if it returns 0, null is returned without a
			// second pass.
			int totalPage = GenerateReport.generateReport(jasperPrints, 0);
			if (totalPage == 0) {
				return null;
			}
			jasperPrints.clear();
			GenerateReport.generateReport(jasperPrints, totalPage);
		} catch (Exception e) {
			Logger.getLogger(Actions.class).error("generateReport", e);
			DialogUtil.showErrorDialog(e.getMessage());
			return null;
		}
		return jasperPrints;
	}

	@Action
	public void reportSetting() {
		new ReportSettingController();
	}

	@Action
	public void dingzhi() {
		new DingzhiController();
	}

	@Action
	public void setServerInfo() {
		new SetServerInfoController();
	}

	@Action
	public void addGoujian() {
		new GoujianAddWizardController();
	}

	@Action
	public void deleteGoujian() {
		Object current = ApplicationContext.getCurrentObject();
		if (!(current instanceof Integer[])) {
			return;
		}
		for (Integer id : (Integer[]) current) {
			GoujianModel.getModel().deleteGoujing(id);
		}
		// Deleted objects leave the tree in one call with all selected ids, after every model
		// deletion is done.
		TreeUtil.getInstance().removeGoujianMenu(Arrays.asList((Integer[]) current));
		TreeUtil.getInstance().updateTreeNode_Label();
	}

	/**
	 * 已删除构件列表中选中的构件（只取已删除的）
	 */
	private List<GoujianObject> selectedDeletedGoujians() {
		List<GoujianObject> list = new ArrayList<GoujianObject>();
		Object current = ApplicationContext.getCurrentObject();
		// Selected ids that match no deleted object are ignored, so live objects never reach
		// restore or clear; with no selection the list is empty.
		if (current instanceof Integer[]) {
			List<Integer> ids = Arrays.asList((Integer[]) current);
			for (Iterator<GoujianObject> it = GoujianModel.getModel().getDeletedGoujians(); it.hasNext();) {
				GoujianObject g = it.next();
				if (ids.contains(g.getId())) {
					list.add(g);
				}
			}
		}
		return list;
	}

	@Action
	public void restoreGoujian() {
		for (GoujianObject g : selectedDeletedGoujians()) {
			GoujianModel.getModel().restoreGoujing(g.getId());
			TreeUtil.getInstance().addGouJianMenu(g);
		}
		// The deleted-objects page reloads after restoring, so the restored objects drop out of
		// it.
		GoujianDeletedListController.getInstance().initData();
		TreeUtil.getInstance().updateTreeNode_Label();
	}

	@Action
	public void clearGoujian() {
		List<GoujianObject> goujians = selectedDeletedGoujians();
		// An empty selection returns before asking; otherwise clearing goes on only on a Yes
		// answer.
		if (goujians.isEmpty()
				|| DialogUtil.showConfirmDialog(HtyclientView.getView().getResource("gj.clear.confirm")) != JOptionPane.YES_OPTION) {
			return;
		}
		for (GoujianObject g : goujians) {
			GoujianModel.getModel().clearGoujing(g.getId());
		}
		GoujianDeletedListController.getInstance().initData();
		TreeUtil.getInstance().updateTreeNode_Label();
	}

	@Action
	public void allowScope() {
		new AllowScopeAddWizardController();
	}

	@Action
	public void importFromHty() {
		new GoujianImportFromHtyController();
	}

	@Action
	public void communicationPort() {
		new CommunicationPortSetController();
	}

	@Action
	public void updateLby() {
		new UpdateLbyController();
	}

	/**
	 * 从钢筋仪导入构件：端口取自通信端口设置（PARAM communication_port = "端口;波特率"）
	 */
	@Action
	public void importFromGjy() {
		String value = ParamModel.getModel().readParam("communication_port");
		// The value is split on ";" and the part before the first semicolon is taken as the port;
		// a blank value gives a null port, which the task reports as no device.
		final String port = StringUtils.isBlank(value) ? null : value.split(";")[0];
		HtyclientView.getView().getContext().getTaskService().execute(new BaseTask<List, Void>() {
			@Override
			protected List doInBackground() {
				List goujians = new ArrayList();
				DeviceClient client = DeviceClient.getInstance();
				try {
					// Port, then open, then ping are checked in that order; any failure shows the
					// no-device message and returns the empty list, so succeeded adds nothing.
					if (port == null || !DeviceClient.openPort(port) || !client.ping()) {
						DialogUtil.showErrorDialog(HtyclientView.getView().getResource("gj.import_result_no_device"));
						return goujians;
					}
					// 校时即正品仪器验证，不通过则不导入
					if (!client.syncClock()) {
						DialogUtil.showErrorDialog(HtyclientView.getView().getResource("gj.import_gjy_clock_error"));
						return goujians;
					}
					// model[1] is set below as the device type of every object read.
					String[] model = client.readDeviceModel();
					// 读入时不触发换算和评分，读完再评分
					GoujianChangeListener.running = true;
					List list = client.readGoujianList();
					for (int i = 0; i < list.size(); i++) {
						// With 4 objects the message counts 1 to 4 while the progress steps 0 to 3
						// out of 4.
						setMessage(HtyclientView.getView().getResource("gj.import_reading", i + 1, list.size()));
						setProgress(i, 0, list.size());
						com.ralrevia.object.GoujianObject goujian = (com.ralrevia.object.GoujianObject) list.get(i);
						goujian.setSblx(model[1]);
						// Objects whose structure read returns null are dropped; only the rest are
						// scored and kept.
						if (client.readStructure(i, goujian) != null) {
							ScoreCalculator.calculateScores(goujian);
							goujians.add(goujian);
						}
					}
				} catch (Exception e) {
					// On any exception the objects read so far are discarded, so the import keeps
					// all of them or none.
					goujians.clear();
					DialogUtil.showErrorDialog(e.getMessage() != null ? e.getMessage()
							: HtyclientView.getView().getResource("gj.import_result_no_device"));
				} finally {
					// Runs on every path, including the early returns, so the flag is reset and
					// the port closed.
					GoujianChangeListener.running = false;
					if (DeviceClient.getSerialPort() != null) {
						DeviceClient.getSerialPort().close();
					}
				}
				return goujians;
			}

			@Override
			protected void succeeded(List result) {
				// Runs after the background work ends; each object read is added to the tree, then
				// the status message is cleared.
				for (Object goujian : result) {
					TreeUtil.getInstance().addGjyGoujian((com.ralrevia.object.GoujianObject) goujian);
				}
				setMessage("");
			}
		});
	}

	@Action
	public void addGjyGoujian() {
		new unnamed.GoujianAddWizardController();
	}
}

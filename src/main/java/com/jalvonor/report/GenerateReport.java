/*
 * Builds filled JasperReports documents for whatever is selected in the tree and appends them to a
 * list the caller supplies, returning the number of pages added. generateReport reads unit and
 * system settings and resolves the template folder through getReportPath. It then picks one of
 * three routes: a single component, a component list, or a report with its components. Each
 * generate method loads a compiled .jasper file, fills it from the shared parameters map and a
 * bean data source, appends the print, and adds its page count to PAGE_INDEX. Because PAGE_INDEX
 * is shared through the map, the order of the calls decides each document's page offset.
 */
package com.jalvonor.report;

import com.jalvonor.Gjyclient;

import com.jalvonor.HtyclientView;
import com.jalvonor.model.BaogaoModel;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.object.BaogaoObject;
import com.jalvonor.object.DanweixinxiObject;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.object.TreeMenuObject;
import com.jalvonor.util.ApplicationContext;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.ReportUtil;
import com.jalvonor.util.TreeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import org.apache.commons.lang.StringUtils;

public class GenerateReport {

	/**
	 * Throws if no report directory exists at all. The returned path always ends in a separator,
	 * so callers append template file names directly.
	 */
	private static String getReportPath() {
		File reportDir = ReportUtil.getReportDir();
		if (reportDir == null) {
			throw new RuntimeException("本机找不到报表文件，请联系管理员");
		}
		SystemConfigObject sysConfig = Gjyclient.prefs.loadSysConfig();
		// 报表格式设置也列出数据目录下 report 中的格式
		if (!new File(reportDir, sysConfig.getReportPath()).isDirectory()) {
			// If the configured subfolder is missing under the application report directory, the
			// storage directory's report folder is used instead. Whether the subfolder exists
			// there is not checked.
			reportDir = new File(HtyclientView.getStorage().getDirectory(), "report");
		}
		return reportDir.getAbsolutePath() + File.separator
				+ sysConfig.getReportPath() + File.separator;
	}

	/**
	 * @return(返回总页数)
	 */

	public static int generateReport(List<JasperPrint> jasperPrintList,
			int totalPage) throws JRException {
		DanweixinxiObject danweixinxi = Gjyclient.prefs.loadDwxx();
		SystemConfigObject sysConfig = Gjyclient.prefs.loadSysConfig();
		String reportPath = getReportPath();
		Map parameters = new HashMap();
		parameters.put("SUBREPORT_DIR", reportPath);
		// Starts at zero and is raised by each generate call after its fill, so each template sees
		// the count of pages produced before it.
		parameters.put("PAGE_INDEX", 0);
		parameters.put("TOTAL_PAGE", totalPage);
		// The certification number is only supplied when a real unit name is set. With a blank
		// name the templates receive the placeholder name and no number.
		if (StringUtils.isBlank(danweixinxi.getJianceidanwei())) {
			parameters.put("DANWEI", "示例单位");
		} else {
			parameters.put("DANWEI", danweixinxi.getJianceidanwei());
			parameters.put("JILIANGRENZHENGBIANHAO", danweixinxi
					.getJiliangrenzhengbianhao());
		}
		// Any other kind of current selection produces no documents and returns 0.
		if (ApplicationContext.getCurrentObject() instanceof Integer[]) {
			Integer[] selectedObjects = (Integer[]) ApplicationContext
					.getCurrentObject();
			if (selectedObjects == null || selectedObjects.length == 0) {
				return 0;
			}
			TreeMenuObject object = TreeUtil.getInstance()
					.getSelectedObjectOnTree();
			if (object == null) {
				return 0;
			}
			// These start at the opposite integer extremes so the first deviation read replaces
			// both.
			int zuidazhengpiancha = Integer.MIN_VALUE;
			int zuidafupiancha = Integer.MAX_VALUE;
			// A single component yields only the record sheet. Its page count equals the total
			// because PAGE_INDEX started at zero.
			if (object.isGoujian()) {
				List<GoujianObject> dataList = new ArrayList<GoujianObject>();
				dataList.add((GoujianObject) object.getMenuObject());
				return generateYuanshijiludan(jasperPrintList, parameters,
						reportPath, dataList);
			} else {
				if (TreeMenuObject.TREE_MENU_GOUJIAN_LIST.equals(object)) {
					List<GoujianObject> dataList = new ArrayList<GoujianObject>();
					Object current = ApplicationContext.getCurrentObject();
					if (!(current instanceof Integer[])) {
						return 0;
					}
					Integer[] ids = (Integer[]) current;
					GoujianObject goujian;
					for (Integer gid : ids) {
						goujian = GoujianModel.getModel().getGoujian(gid);
						dataList.add(goujian);
					}
					return generateYuanshijiludan(jasperPrintList, parameters,
							reportPath, dataList);
				}
			}
			// Only the first selected id is used; it is looked up as a report.
			BaogaoObject baogao = BaogaoModel.getModel().getBaoGao(
					selectedObjects[0]);
			List<BaogaoObject> baogaoList = new ArrayList<BaogaoObject>();
			baogaoList.add(baogao);
			parameters.put("baogaobianhao", baogao.getBaogaobianhao());
			List<GoujianObject> dataList = new ArrayList<GoujianObject>();

			List<GoujianObject> dataList1 = new ArrayList<GoujianObject>();

			// Components are kept in the model iterator's order and filtered by membership in the
			// report. dataList1 ends up with the same components as dataList.
			Iterator goujians = GoujianModel.getModel()
					.getGoujians();
			// A report with no components shows a warning and stops before anything is filled.
			if (baogao.getObjectCount() == 0) {
				DialogUtil
						.showWarningDialog(HtyclientView.getView().getResource(
								"bg.sz.error.2"));
				return 0;
			}
			if (goujians != null) {
				GoujianObject goujian;
				while (goujians.hasNext()) {
					goujian = (GoujianObject) goujians.next();
					if (baogao.containsGoujian(goujian.getId())) {
						dataList.add(goujian);
						dataList1.add(goujian);
					}
				}
			}
			if (dataList == null || dataList.size() == 0) {
				throw new IllegalArgumentException("报告中没有构件或批量，不允许打印！");
			}
			parameters.put("dataList", dataList);
			// 生成常规报告单
			if (HtyclientView.getView().isForeignLanguages()) {
				generateEnReport(jasperPrintList, parameters, dataList1);
				return (Integer) parameters.get("PAGE_INDEX");
			} else {
				generateBaogao(jasperPrintList, parameters, reportPath,
						baogaoList, "报告.jasper");
				// The second report and the two tables that follow are each switched on separately
				// in the system settings.
				if (sysConfig.getPrintBaogao2()) {
					generateBaogao(jasperPrintList, parameters, reportPath,
							baogaoList, "报告2.jasper");
				}
				if (sysConfig.getPrintJianCeJilubiao()) {
					// Each component gives five deviations. For the values 3, -2, 5, 1 and 0, the
					// maximum positive is 5 and the maximum negative is -2.
					for (GoujianObject goujian : dataList1) {
						for (int i = 0; i < 5; i++) {
							if (zuidazhengpiancha < goujian.getPiancha(i)) {
								zuidazhengpiancha = goujian.getPiancha(i);
							}
							if (zuidafupiancha > goujian.getPiancha(i)) {
								zuidafupiancha = goujian.getPiancha(i);
							}
						}
					}
					// When every deviation is negative, for example -1 and -4, the positive
					// maximum would be -1, so it is forced to 0. The block below does the same for
					// the negative side when every deviation is positive.
					if (zuidafupiancha < 0 && zuidazhengpiancha < 0) {
						zuidazhengpiancha = 0;
					}
					if (zuidafupiancha > 0 && zuidazhengpiancha > 0) {
						zuidafupiancha = 0;
					}
					parameters.put("zuidafupiancha", zuidafupiancha);
					parameters.put("zuidazhengpiancha", zuidazhengpiancha);
					parameters.put("dataList", dataList1);
					generateJiancejilubiao(jasperPrintList, parameters,
							reportPath, baogaoList);
				}
				if (sysConfig.getPrintYuanshijiludan()) {
					generateYuanshijiludan(jasperPrintList, parameters,
							reportPath, dataList1);
				}
				// The sum of the pages of every document appended during this call.
				return (Integer) parameters.get("PAGE_INDEX");
			}
		}
		return 0;
	}

	private static int generateBaogao(List<JasperPrint> jasperPrintList,
			Map<String, Object> parameters, String reportPath,
			List<BaogaoObject> baogaoList, String reportFileName)
			throws JRException {
		JRBeanCollectionDataSource dataSource = new JRBeanCollectionDataSource(
				baogaoList);
		File baogaoFile = new File(reportPath + reportFileName);
		JasperPrint jasperPrint;
		// A missing template is skipped silently: nothing is appended, PAGE_INDEX is unchanged and
		// 0 is returned. The other generators instead let JRLoader throw.
		if (!baogaoFile.exists()) {
			return 0;
		} else {
			JasperReport report = (JasperReport) JRLoader
					.loadObject(baogaoFile);
			jasperPrint = JasperFillManager.fillReport(report, parameters,
					dataSource);
		}
		jasperPrintList.add(jasperPrint);
		// The update happens after filling, so this document was rendered with the offset of the
		// pages before it.
		parameters.put("PAGE_INDEX", (Integer) parameters.get("PAGE_INDEX")
				+ jasperPrint.getPages().size());
		return jasperPrint.getPages().size();
	}

	private static int generateYuanshijiludan(
			List<JasperPrint> jasperPrintList,
			Map<String, Object> parameters, String reportPath,
			List<GoujianObject> dataList) throws JRException {
		JasperPrint jasperPrint = null;
		JasperReport report = null;
		// Fixed template name under the resolved report folder. If the file is absent, JRLoader
		// throws JRException.
		String reportName = reportPath + "构件记录表.jasper";
		JRBeanCollectionDataSource dataSource = new JRBeanCollectionDataSource(dataList);
		report = (JasperReport) JRLoader.loadObjectFromFile(reportName);
		jasperPrint = JasperFillManager.fillReport(report, parameters,
				dataSource);
		jasperPrintList.add(jasperPrint);
		parameters.put("PAGE_INDEX", (Integer) parameters.get("PAGE_INDEX")
				+ jasperPrint.getPages().size());
		return jasperPrint.getPages().size();
	}

	private static int generateEnReport(List<JasperPrint> jasperPrintList,
			Map<String, Object> parameters, List<GoujianObject> dataList)
			throws JRException {
		JasperPrint jasperPrint = null;
		JasperReport report = null;
		// The English template comes from its own report_en directory, not from the configured
		// report path.
		File file = ReportUtil.getDir("report_en");
		if (file == null) {
			throw new RuntimeException("report error");
		}
		String reportName = file.getAbsolutePath() + File.separator
				+ "report.jasper";
		JRBeanCollectionDataSource dataSource = new JRBeanCollectionDataSource(dataList);
		report = (JasperReport) JRLoader.loadObjectFromFile(reportName);
		jasperPrint = JasperFillManager.fillReport(report, parameters,
				dataSource);
		jasperPrintList.add(jasperPrint);
		parameters.put("PAGE_INDEX", (Integer) parameters.get("PAGE_INDEX")
				+ jasperPrint.getPages().size());
		return jasperPrint.getPages().size();
	}

	private static int generateJiancejilubiao(List<JasperPrint> jasperPrintList,
			Map<String, Object> parameters, String reportPath, List dataList)
			throws JRException {
		// The image path is passed to the template as given; whether 5.jpg exists is not checked
		// here.
		parameters.put("goujianfenbutu", reportPath + "5.jpg");
		String reportName = reportPath + "检测记录表.jasper";
		JasperReport report = (JasperReport) JRLoader.loadObjectFromFile(reportName);
		JasperPrint jasperPrint = JasperFillManager.fillReport(report, parameters,
				new JRBeanCollectionDataSource(dataList));
		jasperPrintList.add(jasperPrint);
		parameters.put("PAGE_INDEX", (Integer) parameters.get("PAGE_INDEX")
				+ jasperPrint.getPages().size());
		return jasperPrint.getPages().size();
	}
}

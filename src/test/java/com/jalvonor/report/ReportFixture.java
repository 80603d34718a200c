package com.jalvonor.report;

import com.jalvonor.AppFixture;
import com.jalvonor.Gjyclient;
import com.jalvonor.model.BaogaoModel;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.object.BaogaoObject;
import com.jalvonor.object.CeiDianObject;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.util.CalculateUtil;
import com.jalvonor.util.StringUtil;
import com.jalvonor.util.TreeUtil;

import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Members, reports and settings for the report tests, made as the program makes them.
 */
public final class ReportFixture {

	private ReportFixture() {
	}

	/** Adds a 现浇板 member of design thickness 120 mm (band 115..130) with the point values. */
	public static GoujianObject member(int... points) throws Exception {
		// The member is built, calculated and registered inside one AppFixture.onEdt call.
		return AppFixture.onEdt(() -> {
			GoujianObject go = new GoujianObject();
			go.setId(GoujianModel.getModel().generateId());
			// The bianhao is formatted from the id, so the id has to be generated first.
			go.setBianhao(StringUtil.formatBianhao(go.getId()));
			go.setMingcheng("板");
			go.setGoujianType(0);
			go.setShejihoudu(120);
			List<CeiDianObject> list = new ArrayList<CeiDianObject>();
			for (int i = 0; i < points.length; i++) {
				CeiDianObject cd = new CeiDianObject();
				cd.setIndex("" + (i + 1));
				// Points are numbered 001, 002, and so on; the record sheets show these numbers.
				cd.setCeidianhao(String.format("%03d", i + 1));
				cd.setHouduzhi(points[i]);
				list.add(cd);
			}
			go.setCeidianObjects(list);
			// Figures are computed before the member reaches the model and the tree, so both see
			// the results.
			CalculateUtil.goujian(go);
			GoujianModel.getModel().addGoujing(go);
			TreeUtil.getInstance().addGouJianMenu(go);
			TreeUtil.getInstance().updateTreeNode_Label();
			return go;
		});
	}

	/** Adds a report over the members and selects its tree node, as a click on it does. */
	public static BaogaoObject report(GoujianObject... members) throws Exception {
		BaogaoObject baogao = AppFixture.onEdt(() -> {
			BaogaoObject b = new BaogaoObject();
			for (GoujianObject m : members) {
				b.addGoujian(m.getId());
			}
			BaogaoModel.getModel().addBaoGao(b);
			TreeUtil.getInstance().addBaogaoMenu(b, true);
			return b;
		});
		// Called outside the onEdt block, after the report and its tree node have been added.
		AppFixture.idle();
		return baogao;
	}

	/** Totals by the members' averages (true) or by the points (false). */
	public static void byMemberAverage(boolean byGjpjz) {
		SystemConfigObject config = Gjyclient.prefs.loadSysConfig();
		// The two flags are always set opposite, so exactly one totalling mode is on.
		config.setByGjpjz(byGjpjz);
		config.setByCdhdz(!byGjpjz);
		Gjyclient.prefs.store(config);
	}

	/** The report pages as GenerateReport fills them from the templates. */
	public static List<JasperPrint> generate(int totalPage) throws Exception {
		List<JasperPrint> prints = new ArrayList<JasperPrint>();
		// Fills prints in place. The page total that generateReport returns is dropped here.
		AppFixture.onEdt(() -> GenerateReport.generateReport(prints, totalPage));
		return prints;
	}

	/** Sets the three print flags of the report settings. */
	public static void flags(boolean baogao2, boolean jiancejilubiao, boolean yuanshijiludan) {
		SystemConfigObject config = Gjyclient.prefs.loadSysConfig();
		config.setPrintBaogao2(baogao2);
		config.setPrintJianCeJilubiao(jiancejilubiao);
		config.setPrintYuanshijiludan(yuanshijiludan);
		Gjyclient.prefs.store(config);
	}

	/** Puts back the print flags and the unit info and unloads the members and reports. */
	public static void reset() throws Exception {
		// Back to all three flags on, the state ReportTest.setUp sets.
		flags(true, true, true);
		// Removes the stored unit info, so unit names saved by one test do not show in the next.
		Gjyclient.getApp().getContext().getLocalStorage().deleteFile("danweixinxi");
		AppFixture.clearMenus();
	}

	/** All texts printed on the page. */
	public static String text(JRPrintPage page) {
		StringBuilder sb = new StringBuilder();
		text(page.getElements(), sb);
		return sb.toString();
	}

	/** The top, from the page's top, of the first text element that reads the text; -1 if none. */
	public static int top(List<JRPrintElement> elements, String text) {
		for (JRPrintElement e : elements) {
			if (e instanceof JRPrintText && text.equals(((JRPrintText) e).getFullText())) {
				return e.getY();
			}
			int inFrame = e instanceof JRPrintFrame ? top(((JRPrintFrame) e).getElements(), text) : -1;
			if (inFrame >= 0) {
				return e.getY() + inFrame;
			}
		}
		// Since 0 is a valid top, -1 is used to mean not found.
		return -1;
	}

	private static void text(List<JRPrintElement> elements, StringBuilder sb) {
		for (JRPrintElement e : elements) {
			if (e instanceof JRPrintText) {
				// Every text is followed by '|', so tests can match a run of cells such as
				// "001|117|".
				sb.append(((JRPrintText) e).getFullText()).append('|');
			} else if (e instanceof JRPrintFrame) {
				text(((JRPrintFrame) e).getElements(), sb);
			}
		}
	}
}

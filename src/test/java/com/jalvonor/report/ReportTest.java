/*
 * Builds members and reports through ReportFixture, then checks the print preview dialog and the
 * documents GenerateReport produces. The checks cover their names and page counts for each tree
 * node kind and print setting, page numbers counted across documents, the unit info, and the rows
 * for each point. Before each test the application is started with all print flags on; afterwards
 * the flags, the unit info and the menus are put back.
 */
package com.jalvonor.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvonor.AppFixture;
import com.jalvonor.Gjyclient;
import com.jalvonor.HtyclientView;
import com.jalvonor.object.DanweixinxiObject;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.util.ApplicationContext;
import com.jalvonor.util.TreeUtil;
import com.jalvonor.view.PrintPreviewDialog;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Print preview and the report pages GenerateReport fills from the templates under report/.
 */
public class ReportTest {

	private HtyclientView view;

	@Before
	public void setUp() throws Exception {
		view = AppFixture.start();
		ReportFixture.flags(true, true, true);
	}

	@After
	public void tearDown() throws Exception {
		ReportFixture.reset();
	}

	/**
	 * Each document as name:pageCount, the form the assertions compare as one string.
	 */
	private static List<String> names(List<JasperPrint> prints) {
		List<String> names = new ArrayList<String>();
		for (JasperPrint p : prints) {
			names.add(p.getName() + ":" + p.getPages().size());
		}
		return names;
	}

	@Test
	public void previewShowsThePagesOfAReportWithPaging() throws Exception {
		GoujianObject[] members = new GoujianObject[3];
		for (int i = 0; i < members.length; i++) {
			// Three members whose last points are 125, 126 and 127, so each member's number
			// differs on its row.
			members[i] = ReportFixture.member(118, 121, 125 + i);
		}
		ReportFixture.report(members);
		AppFixture.action("printVeiw");
		PrintPreviewDialog preview = (PrintPreviewDialog) AppFixture
				.waitDialog(view.getResource("printVeiw.Action.text"), 20000);
		// 报告, 报告2, 检测记录表 and one record sheet per member
		assertEquals(6, preview.getPageCount());
		assertEquals(0, preview.getPageIndex());
		assertFalse(preview.previousButton.isEnabled());
		AppFixture.onEdt(() -> {
			// Next then Last lands on index 5, the sixth page, where Next is disabled.
			preview.nextButton.doClick();
			preview.lastButton.doClick();
			return null;
		});
		assertEquals(5, preview.getPageIndex());
		assertFalse(preview.nextButton.isEnabled());
		JLabel image = (JLabel) AppFixture.find(preview.getContentPane(), JScrollPane.class).getViewport().getView();
		// The shown page is rendered as an image wider than 500 pixels, not as an empty label.
		assertTrue(image.getIcon().getIconWidth() > 500);
		AppFixture.onEdt(() -> {
			preview.dispose();
			return null;
		});
		// page 2: 检测说明 and 备注 come below the last member row
		List<JRPrintElement> page2 = ReportFixture.generate(0).get(1).getPages().get(0).getElements();
		int lastRow = ReportFixture.top(page2, members[2].getBianhao());
		// top gives -1 for a text it cannot find, so lastRow > 0 also fails when the member row is
		// missing. 检测说明 must sit at least 20 units below that row.
		assertTrue(lastRow > 0 && ReportFixture.top(page2, "检测说明") >= lastRow + 20);
	}

	@Test
	public void templatesFollowTheNodeKindAndTheSettings() throws Exception {
		GoujianObject a = ReportFixture.member(120, 121);
		GoujianObject b = ReportFixture.member(119, 140);
		ReportFixture.report(a, b);
		// A report node with two members gives 报告, 报告2, 检测记录表, and one 构件记录表 with one page per
		// member.
		assertEquals("[报告:1, 报告2:1, 检测记录表:1, 构件记录表:2]", names(ReportFixture.generate(0)).toString());
		// The third flag alone keeps the record sheets next to the report.
		ReportFixture.flags(false, false, true);
		assertEquals("[报告:1, 构件记录表:2]", names(ReportFixture.generate(0)).toString());
		ReportFixture.flags(false, false, false);
		assertEquals("[报告:1]", names(ReportFixture.generate(0)).toString());

		// a member node: its record sheet only
		AppFixture.onEdt(() -> {
			// On a member node the record sheet is produced even though all three flags are now
			// off.
			TreeUtil.getInstance().selectGoujian(b.getId());
			return null;
		});
		assertEquals("[构件记录表:1]", names(ReportFixture.generate(0)).toString());

		// the member list with two selected rows: their record sheets
		AppFixture.onEdt(() -> {
			TreeUtil.getInstance().selectGoujianListMenu();
			// On the member list node, the current object is the array of selected member ids, and
			// it picks whose record sheets are made.
			ApplicationContext.setCurrentObject(new Integer[] { a.getId(), b.getId() });
			return null;
		});
		assertEquals("[构件记录表:2]", names(ReportFixture.generate(0)).toString());
	}

	@Test
	public void pagesAreNumberedAcrossTheDocumentsWithUnitAndPoints() throws Exception {
		DanweixinxiObject dwxx = new DanweixinxiObject();
		dwxx.setJianceidanwei("测试检测中心");
		dwxx.setJiliangrenzhengbianhao("JL-001");
		// Stored in local storage as danweixinxi, which reset deletes after the test.
		Gjyclient.prefs.store(dwxx);
		GoujianObject a = ReportFixture.member(120, 133);
		GoujianObject b = ReportFixture.member(117);
		ReportFixture.report(a, b);
		// A pass with totalPage 0 counts the pages: 1 + 1 + 1 + 2 = 5. The second pass gets 5 as
		// the total and must return that same count.
		List<JasperPrint> first = ReportFixture.generate(0);
		int total = 0;
		for (JasperPrint p : first) {
			total += p.getPages().size();
		}
		List<JasperPrint> prints = new ArrayList<JasperPrint>();
		assertEquals(total, (int) AppFixture.onEdt(() -> GenerateReport.generateReport(prints, 5)));
		String report = ReportFixture.text(prints.get(0).getPages().get(0));
		assertTrue(report, report.contains("测试检测中心|"));
		assertTrue(report, report.contains("计量认证编号：JL-001"));
		assertTrue(report, report.contains("第 1 页  共 5 页"));
		// Document 3 is the record sheet, and its second page is member b's, the fifth page
		// overall.
		String sheet2 = ReportFixture.text(prints.get(3).getPages().get(1));
		assertTrue(sheet2, sheet2.contains("第 5 页  共 5 页"));
		// member b: point 117 is 3 below design and within the band, then the filler rows
		assertTrue(sheet2, sheet2.contains("001|117|-3|-2.50%|合格|"));
		// Rows after the member's points are filled with the report.print.black text.
		assertTrue(sheet2, sheet2.contains(view.getResource("report.print.black")));
	}
}

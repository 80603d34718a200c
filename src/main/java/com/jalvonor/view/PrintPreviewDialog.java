/*
 * Shows a modal preview of several JasperPrint reports as one continuous sequence of pages. The
 * constructor sums the page counts of all reports. It builds a toolbar with four navigation
 * buttons, a page label and the application's shared "print" action, then shows page 0. showPage
 * maps a global page index to one report and a page within it, renders that page as an image at
 * zoom 1.0, and updates the label and the button states. pageIndex is the state that the
 * navigation listener reads to step backward and forward.
 */
package com.jalvonor.view;

import com.jalvonor.HtyclientView;
import com.jalvonor.report.HtyJasperPrintManager;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * 打印预览：按页显示多个报表的页面（页码跨报表连续），可翻页、打印
 */
public class PrintPreviewDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	private List<JasperPrint> jasperPrints;
	private int pageCount = 0;
	private int pageIndex = 0;

	private JLabel imageLabel = new JLabel();
	private JLabel pageLabel = new JLabel();
	public JButton firstButton = new JButton("|<");
	public JButton previousButton = new JButton("<");
	public JButton nextButton = new JButton(">");
	public JButton lastButton = new JButton(">|");

	public PrintPreviewDialog(Frame parent, List<JasperPrint> jasperPrints) {
		super(parent, true);
		this.jasperPrints = jasperPrints;
		// pageCount is the total over all reports. For example, reports of 3 and 2 pages give 5.
		for (JasperPrint print : jasperPrints) {
			pageCount += print.getPages().size();
		}
		setTitle(HtyclientView.getView().getResource("printVeiw.Action.text"));
		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		toolBar.add(firstButton);
		toolBar.add(previousButton);
		toolBar.add(pageLabel);
		toolBar.add(nextButton);
		toolBar.add(lastButton);
		toolBar.addSeparator();
		toolBar.add(HtyclientView.getView().getActionMap().get("print"));
		getContentPane().add(toolBar, BorderLayout.NORTH);
		imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		getContentPane().add(new JScrollPane(imageLabel), BorderLayout.CENTER);
		// One listener serves all four buttons, and any source other than first, previous or next
		// is treated as last.
		ActionListener paging = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() == firstButton) {
					showPage(0);
				} else if (e.getSource() == previousButton) {
					// showPage does not clamp its argument. The index stays within 0..pageCount-1
					// only because showPage disables previous and next at the ends.
					showPage(pageIndex - 1);
				} else if (e.getSource() == nextButton) {
					showPage(pageIndex + 1);
				} else {
					showPage(pageCount - 1);
				}
			}
		};
		firstButton.addActionListener(paging);
		previousButton.addActionListener(paging);
		nextButton.addActionListener(paging);
		lastButton.addActionListener(paging);
		// The first page is rendered before the window is sized and shown.
		showPage(0);
		setSize(720, 860);
	}

	/**
	 * 显示第 index 页（从 0 起，跨报表计数）
	 */
	public void showPage(int index) {
		pageIndex = index;
		// This walks the reports, subtracting each report's page count until the index falls
		// inside one. With reports of 3 and 2 pages, index 4 gives 4 ≥ 3, so localIndex becomes 1
		// and page 1 of the second report is drawn.
		int localIndex = index;
		for (JasperPrint print : jasperPrints) {
			if (localIndex < print.getPages().size()) {
				try {
					imageLabel.setIcon(new ImageIcon(HtyJasperPrintManager.printPageToImage(print, localIndex, 1.0f)));
				} catch (JRException e) {
					// The checked JRException is rethrown unchecked, because this method is called
					// from actionPerformed, which cannot declare it.
					throw new RuntimeException(e);
				}
				break;
			}
			localIndex -= print.getPages().size();
		}
		// The label counts from 1, so index 0 of 5 pages reads " 1 / 5 ".
		pageLabel.setText(" " + (index + 1) + " / " + pageCount + " ");
		// When pageCount is 0, nothing is drawn and all four buttons end up disabled, since 0 > 0
		// and 0 < -1 are both false.
		firstButton.setEnabled(index > 0);
		previousButton.setEnabled(index > 0);
		nextButton.setEnabled(index < pageCount - 1);
		lastButton.setEnabled(index < pageCount - 1);
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPageCount() {
		return pageCount;
	}
}

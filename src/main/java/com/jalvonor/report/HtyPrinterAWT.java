/*
 * Prints a list of filled reports as a series of AWT print jobs, one job per document for each
 * requested copy. printPages shows the print dialog once and reads the page range and copy count
 * from it. It turns that global page range into a local range for each document and sizes the
 * paper from each document in turn. Before each job it stores the document in the jasperPrint
 * field, which print() then renders page by page, so that field must be set before
 * printerJob.print runs. getImageSize separately estimates the pixel count of a zoomed page.
 */
package com.jalvonor.report;

import com.jalvonor.util.DialogUtil;

import java.awt.Graphics;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterAbortException;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.List;

import javax.print.attribute.Attribute;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.PageRanges;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReportsContext;
import net.sf.jasperreports.engine.export.JRGraphics2DExporter;
import net.sf.jasperreports.engine.export.JRGraphics2DExporterParameter;
import net.sf.jasperreports.engine.util.JRGraphEnvInitializer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HtyPrinterAWT implements Printable {

	private static final Log log = LogFactory.getLog(HtyPrinterAWT.class);
	private JasperReportsContext jasperReportsContext;

	/**
	 * The report currently being printed.
	 */
	private JasperPrint jasperPrint;

	/**
	 * Uses the global default JasperReports context.
	 */
	protected HtyPrinterAWT(List<JasperPrint> jasperPrintList)
			throws JRException {
		this(DefaultJasperReportsContext.getInstance(), jasperPrintList);
	}

	public HtyPrinterAWT(JasperReportsContext jasperReportsContext,
			List<JasperPrint> jasperPrintList) throws JRException {
		/* Init the graphics environment configuration */
		JRGraphEnvInitializer.initializeGraphEnv();

		this.jasperReportsContext = jasperReportsContext;
		// The caller's list is kept by reference, so changes made to it before printPages runs are
		// visible there.
		this.jasperPrints = jasperPrintList;
	}

	private List<JasperPrint> jasperPrints;

	/**
	 * Prints report pages.
	 * 
	 * <p>
	 * A dialog is displayed allowing the user to choose printing options.
	 * </p>
	 * 
	 * @throws JRException
	 */
	public boolean printPages() throws JRException {

		final PrinterJob printerJob = createPrinterJob();
		initPrinterJobFields(printerJob);

		// One PageFormat and Paper are reused and changed for each document rather than created
		// anew.
		PageFormat pageFormat = printerJob.defaultPage();
		Paper paper = pageFormat.getPaper();

		Book book = null;
		PrintRequestAttributeSet printRequestAttributeSet = new HashPrintRequestAttributeSet();

		int from = 0;

		int to = 0;
		PageRanges pageRange = null;
		// from and to are one-based global page numbers across all documents together; copies
		// stays 1 if the dialog sets none.
		int copies = 1;

		boolean isAllPage = false;
		printerJob.setJobName("Report Print");
		// Cancelling the dialog skips everything and returns false.
		if (printerJob.printDialog(printRequestAttributeSet)) {
			for (Attribute each : printRequestAttributeSet.toArray()) {

				if (each instanceof PageRanges) {
					pageRange = (PageRanges) each;
					int[][] page = pageRange.getMembers();
					// Only the first interval is read, so a choice like 1-2,5 is treated as 1-2.
					from = page[0][0];
					to = page[0][1];
				} else if (each instanceof Copies) {
					copies = ((Copies) each).getValue();
				}
				// Dumps every chosen attribute to standard output.
				System.out.println(each.getName() + " : " + each.getCategory()
						+ " : " + each.getClass());
			}

			// Copies are produced by the loop below, so each job prints one copy.
			printRequestAttributeSet.add(new Copies(1));

			// No range, or the full 1 to Integer.MAX_VALUE range, counts as all pages, and any
			// range attribute is dropped so each job prints its whole document.
			if (pageRange == null || (from == 1 && to == Integer.MAX_VALUE)) {
				printRequestAttributeSet.remove(pageRange);
				isAllPage = true;
			}

			int totalPages = 0;
			for (JasperPrint print : jasperPrints) {
				totalPages += print.getPages().size();
			}

			// With documents of 3 and 4 pages the total is 7, so a start of 9 shows an error and
			// prints nothing.
			if (!isAllPage && from > totalPages) {
				DialogUtil.showErrorDialog("一共才" + totalPages + "页");
				return false;
			}
			while (copies > 0) {// 连续打印多份
				int totalPageNum = 0;
				int printedPages = 0;
				int flag = 0;
				boolean isStart = false;
				boolean isEnd = false;
				PageRanges documentRange = null;
				for (JasperPrint print : jasperPrints) {// 打印多个报表
					int documentPages = 0;
					if (!isAllPage) {
						totalPageNum += print.getPages().size();
						// Documents that end before the start page are skipped. For sizes 3 and 4
						// and range 2-5, the first document gets local range 2 to open end (2
						// pages). The second then needs 2+4 > 4 pages, so it is cut to 1-2 and
						// ends the copy: global pages 2 to 5.
						if (from > totalPageNum) {
							continue;
						} else {
							int[][] pageArray = new int[1][2];
							pageArray[0] = new int[2];
							if (!isStart) {
								pageArray[0][0] = print.getPages().size()
										- (totalPageNum - from);
								isStart = true;
							} else {
								pageArray[0][0] = 1;
							}
							// Once the range has been covered, reaching the next document ends
							// this copy.
							if (isEnd)
								break;
							// If this document holds more than the remaining pages from its local
							// start, it is cut short. In the example, documentPages=2 gives a local range
							// of 2-3.
							if (printedPages + print.getPages().size() - pageArray[0][0] + 1 > to
									- from + 1) {
								documentPages = (to - from + 1) - printedPages;
								pageArray[0][1] = pageArray[0][0] + documentPages - 1;
								isEnd = true;
							} else {
								// The open end lets the job run through the document's last page.
								pageArray[0][1] = Integer.MAX_VALUE;
								documentPages = print.getPages().size()
										- pageArray[0][0] + 1;
								if (printedPages + documentPages == to - from + 1)
									isEnd = true;
							}
							// Drops the previous document's range so only the current one applies
							// to this job.
							printRequestAttributeSet.remove(documentRange);
							documentRange = new PageRanges(pageArray);
							printRequestAttributeSet.add(documentRange);
						}
					} else {
						documentPages = print.getPages().size();
					}
					// print() renders from this field, so it must change before the job starts.
					jasperPrint = print;
					printerJob.setJobName("示例-" + print.getName());
					// For landscape, the paper's width and height are swapped. In both cases the
					// imageable area covers the whole sheet with no margin.
					switch (print.getOrientationValue()) {
					case LANDSCAPE:
						pageFormat.setOrientation(PageFormat.LANDSCAPE);
						paper.setSize(print.getPageHeight(),
								print.getPageWidth());
						paper.setImageableArea(0.0, 0.0, print.getPageHeight(),
								print.getPageWidth());
						break;
					case PORTRAIT:
					default:
						pageFormat.setOrientation(PageFormat.PORTRAIT);
						paper.setSize(print.getPageWidth(),
								print.getPageHeight());
						paper.setImageableArea(0.0, 0.0, print.getPageWidth(),
								print.getPageHeight());
						break;
					}
					pageFormat.setPaper(paper);
					book = new Book();
					// The book always spans the full document; the range attribute picks the pages
					// actually printed.
					book.append(this, pageFormat, print.getPages().size());
					printerJob.setPageable(book);
					try {
						printerJob.print(printRequestAttributeSet);
						// Counted only after a job succeeds; a later failure returns before the
						// count matters.
						printedPages += documentPages;
					} catch (PrinterAbortException ex) {
						DialogUtil.showErrorDialog("打印操作已取消！");
						return false;
					} catch (Exception e) {
						e.printStackTrace();
						DialogUtil.showErrorDialog("打印出错：" + e.getMessage());
						return false;
					}

				}
				// Each copy repeats the whole document sequence, so copies come out in sets.
				copies--;
			}
			return true;
		}
		return false;
	}

	/**
	 * Implements java.awt.print.Printable.
	 */
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
			throws PrinterException {
		// pageIndex is zero-based within the current document. The Book's page count is what
		// bounds it, which is why PAGE_EXISTS is returned unconditionally.
		try {
			JRGraphics2DExporter exporter = new JRGraphics2DExporter(
					jasperReportsContext);
			exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
			exporter.setParameter(JRGraphics2DExporterParameter.GRAPHICS_2D,
					graphics);
			exporter.setParameter(JRExporterParameter.PAGE_INDEX,
					Integer.valueOf(pageIndex));

			exporter.exportReport();
		} catch (JRException e) {
			if (log.isDebugEnabled()) {
				log.debug("Print failed.", e);
			}

			// Rethrown as PrinterException; printPages catches it and shows the message in a
			// dialog.
			throw new PrinterException(e.getMessage());
		}

		return Printable.PAGE_EXISTS;
	}

	protected PrinterJob createPrinterJob() {
		return PrinterJob.getPrinterJob();
	}

	public static void initPrinterJobFields(PrinterJob printerJob) {
		try {
			// Assigns the job's current print service back to it; any PrinterException is ignored.
			printerJob.setPrintService(printerJob.getPrintService());
		} catch (PrinterException e) {
		}
	}

	public static long getImageSize(JasperPrint print, float zoom) {
		// Adding 1 before truncation pads each side. At zoom 1.5 a 595 by 842 page gives 893 by
		// 1264, so 1,128,752.
		int pageWidth = (int) (zoom * print.getPageWidth() + 1);
		int pageHeight = (int) (zoom * print.getPageHeight() + 1);

		return pageWidth * pageHeight;
	}

}

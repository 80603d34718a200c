/*
 * Checks how HtyPrinterAWT turns one page range and copy count, taken over several documents, into
 * printer jobs. A subclass hands it a RecordingPrinterJob. That job's printDialog adds the chosen
 * attributes, and each print call records one entry name:from-to x copies, with the range end
 * clipped to the current document's page count. Each test prints documents a and b of five pages
 * each, so overall pages 1-5 are a and 6-10 are b, and compares the recorded list.
 */
package com.jalvonor.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.PageRanges;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.base.JRBasePrintPage;
import net.sf.jasperreports.engine.type.OrientationEnum;

import org.junit.Test;

/**
 * Which pages of which document go to the printer, and how often, for the copies and the page
 * range chosen in the print dialog. Pages count across the documents.
 */
public class HtyPrinterAWTTest {

	/** A printer job whose dialog answers with the given choice and which records the jobs sent. */
	static class RecordingPrinterJob extends PrinterJob {
		/**
		 * The attributes the dialog adds, in the order given; each must be a PrintRequestAttribute
		 * or the cast fails.
		 */
		final List<Object> choice;
		final List<String> jobs = new ArrayList<String>();
		private Pageable pageable;
		private String jobName;

		RecordingPrinterJob(Object... choice) {
			this.choice = Arrays.asList(choice);
		}

		@Override
		public boolean printDialog(PrintRequestAttributeSet attributes) {
			for (Object attribute : choice) {
				attributes.add((javax.print.attribute.PrintRequestAttribute) attribute);
			}
			// True as if Print were pressed, so the printer goes on to print.
			return true;
		}

		@Override
		public void print(PrintRequestAttributeSet attributes) {
			// Only the first range is read. With no range the whole document is recorded, and a
			// range end beyond the document is clipped: 1..MAX_VALUE on a five-page document
			// records 1-5. Copies must be among the job's attributes, since its value is read
			// without a check.
			int pages = pageable.getNumberOfPages();
			PageRanges range = (PageRanges) attributes.get(PageRanges.class);
			int from = range == null ? 1 : range.getMembers()[0][0];
			int to = range == null ? pages : Math.min(pages, range.getMembers()[0][1]);
			jobs.add(jobName + ":" + from + "-" + to + "x" + ((Copies) attributes.get(Copies.class)).getValue());
		}

		public void setPageable(Pageable document) {
			pageable = document;
		}

		public void setJobName(String jobName) {
			// Keeps the text after the first hyphen, so a prefixed job name records just a or b.
			// With no hyphen indexOf gives -1 and the whole name is kept.
			this.jobName = jobName.substring(jobName.indexOf('-') + 1);
		}

		/**
		 * The remaining methods only satisfy PrinterJob: they do nothing, hand back the page, or
		 * return fixed values.
		 */
		public void setPrintable(Printable painter) {
		}

		public void setPrintable(Printable painter, PageFormat format) {
		}

		public boolean printDialog() {
			return true;
		}

		public PageFormat pageDialog(PageFormat page) {
			return page;
		}

		public PageFormat defaultPage(PageFormat page) {
			return page;
		}

		public PageFormat validatePage(PageFormat page) {
			return page;
		}

		public void print() {
		}

		public void setCopies(int copies) {
		}

		public int getCopies() {
			return 1;
		}

		public String getUserName() {
			return "";
		}

		public String getJobName() {
			return jobName;
		}

		public void cancel() {
		}

		public boolean isCancelled() {
			return false;
		}
	}

	/**
	 * A portrait document of 595 x 842 points (A4) with the given number of empty pages.
	 */
	private static JasperPrint document(String name, int pages) {
		JasperPrint print = new JasperPrint();
		print.setName(name);
		print.setPageWidth(595);
		print.setPageHeight(842);
		print.setOrientation(OrientationEnum.PORTRAIT);
		for (int i = 0; i < pages; i++) {
			print.addPage(new JRBasePrintPage());
		}
		return print;
	}

	/**
	 * Prints a then b, each of five pages, through the recording job. It asserts that printPages
	 * reports success and returns the recorded job entries.
	 */
	private static List<String> print(Object... choice) throws Exception {
		final RecordingPrinterJob job = new RecordingPrinterJob(choice);
		HtyPrinterAWT printer = new HtyPrinterAWT(DefaultJasperReportsContext.getInstance(),
				Arrays.asList(document("a", 5), document("b", 5))) {
			@Override
			protected PrinterJob createPrinterJob() {
				return job;
			}
		};
		assertTrue(printer.printPages());
		return job.jobs;
	}

	@Test
	public void rangeAcrossDocumentsPrintsEachCopyOnce() throws Exception {
		// pages 4-7: a's 4-5 and b's 1-2, twice, one copy per job
		assertEquals("[a:4-5x1, b:1-2x1, a:4-5x1, b:1-2x1]", print(new PageRanges(4, 7), new Copies(2)).toString());
	}

	@Test
	public void rangesInsideOrAtTheEndOfADocument() throws Exception {
		// A range inside one document prints only there: 2-3 and 5-5 fall in a, and overall 6-10
		// becomes b's 1-5.
		assertEquals("[a:2-3x1]", print(new PageRanges(2, 3)).toString());
		assertEquals("[a:5-5x1]", print(new PageRanges(5, 5)).toString());
		assertEquals("[b:1-5x1]", print(new PageRanges(6, 10)).toString());
		// a range ending before the last document still prints every copy
		assertEquals("[a:2-3x1, a:2-3x1]", print(new PageRanges(2, 3), new Copies(2)).toString());
	}

	@Test
	public void allPagesPrintEveryDocumentPerCopy() throws Exception {
		// With no range each copy prints both whole documents in order. A range of 1..MAX_VALUE
		// prints each document once, clipped to its five pages.
		assertEquals("[a:1-5x1, b:1-5x1, a:1-5x1, b:1-5x1]", print(new Copies(2)).toString());
		assertEquals("[a:1-5x1, b:1-5x1]", print(new PageRanges(1, Integer.MAX_VALUE)).toString());
	}
}

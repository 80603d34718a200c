package com.jalvonor.report;

import java.awt.Image;
import java.io.InputStream;
import java.util.List;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPropertiesUtil;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReportsContext;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.print.JRPrinterAWT;
import net.sf.jasperreports.engine.util.JRLoader;

public final class HtyJasperPrintManager {

	/**
	 * 是否检查默认选中打印机可用,默认为true
	 */
	public static final String PROPERTY_CHECK_AVAILABLE_PRINTERS = "net.sf.jasperreports.awt.check.available.printers";

	private JasperReportsContext jasperReportsContext;

	/**
	 * True when the Unix print service class is present. On such runtimes the printer-availability
	 * check is skipped.
	 */
	protected static final boolean unixSunJDK;

	static {
		boolean unixJDK = false;

		// The class is only probed by name. Absence is expected and leaves the flag false.
		try {
			Class.forName("sun.print.UnixPrintServiceLookup");
			unixJDK = true;
		} catch (ClassNotFoundException ex) {
		}

		unixSunJDK = unixJDK;
	}

	/**
	 * Private construction. Each getInstance call returns a new manager bound to the given
	 * context.
	 */
	private HtyJasperPrintManager(JasperReportsContext jasperReportsContext) {
		this.jasperReportsContext = jasperReportsContext;
	}

	/**
	 * @return an instance of the report manager that uses the default global JasperReports extensions registry instance
	 * @see DefaultJasperReportsContext#getInstance()
	 */
	private static HtyJasperPrintManager getDefaultInstance() {
		return new HtyJasperPrintManager(
				DefaultJasperReportsContext.getInstance());
	}

	/**
	 * Creates an instance of the report manager that uses a particular JasperReports context.
	 * 
	 * @param jasperReportsContext the JasperReports context to be used by the manager
	 */
	public static HtyJasperPrintManager getInstance(
			JasperReportsContext jasperReportsContext) {
		return new HtyJasperPrintManager(jasperReportsContext);
	}

	/**
	 * Sends the report documents to a printer.
	 * 
	 * <p>
	 * Depending on the value of the <code>PROPERTY_CHECK_AVAILABLE_PRINTERS</code> property
	 * of the first document, a check is done for an available printer before printing.
	 * If no printer is available, a {@link JRException JRException}
	 * is thrown with a "no printer available" message.
	 * </p>
	 * 
	 * <p>
	 * The documents are then printed by an {@link HtyPrinterAWT HtyPrinterAWT}, which
	 * always shows the print dialog.
	 * </p>
	 * 
	 * @param printList the documents to print
	 * @param withPrintDialog not used
	 * @return <code>true</code> if printing was successful, <code>false</code> otherwise
	 * @throws JRException
	 */
	public boolean print(List<JasperPrint> printList, boolean withPrintDialog)
			throws JRException {

		// Only the first document's properties decide the printer check. An empty printList fails
		// on get(0).
		JRPropertiesUtil hintProperties = JRPropertiesUtil.getInstance(this.jasperReportsContext);
		
		// The check runs only if the property is true (the default), the runtime is not the Unix
		// one, and no printer is found.
		if (
				hintProperties.getBooleanProperty(printList.get(0), PROPERTY_CHECK_AVAILABLE_PRINTERS, true) //default to true
				&& !unixSunJDK
				&& !JRPrintServiceExporter.checkAvailablePrinters()
				)
		{
			throw new JRException("No printer available.");
		}
		
		// All documents go to one printer object, which handles page ranges and copies across them
		// as a single sequence.
		HtyPrinterAWT printer = new HtyPrinterAWT(jasperReportsContext,
				printList);//	创建一个新的打印机对象执行打印操作

		return printer.printPages();
	}

	/**
	 * Exports a particular document page to an image
	 * 
	 * @param fileName the serialized document instance file
	 * @param pageIndex the page index within the document
	 * @param zoom the zoom ratio for the exported image
	 * @return the image, as a Java 2D renderable image
	 * @throws JRException
	 */
	public Image printToImage(String fileName, int pageIndex, float zoom)
			throws JRException {
		JasperPrint jasperPrint = (JasperPrint) JRLoader
				.loadObjectFromFile(fileName);
		return printToImage(jasperPrint, pageIndex, zoom);
	}

	/**
	 * Exports a particular document page to an image
	 * 
	 * @param inputStream an input stream containing a serialized document instance
	 * @param pageIndex the page index within the document
	 * @param zoom the zoom ratio for the exported image
	 * @return the image, as a Java 2D renderable image
	 * @throws JRException
	 */
	public Image printToImage(InputStream inputStream, int pageIndex, float zoom)
			throws JRException {
		JasperPrint jasperPrint = (JasperPrint) JRLoader
				.loadObject(inputStream);
		return printToImage(jasperPrint, pageIndex, zoom);
	}

	/**
	 * Exports a particular document page to an image
	 * 
	 * @param jasperPrint the document as generated by report filling
	 * @param pageIndex the page index within the document
	 * @param zoom the zoom ratio for the exported image
	 * @return the image, as a Java 2D renderable image
	 * @throws JRException
	 */
	public Image printToImage(JasperPrint jasperPrint, int pageIndex, float zoom)
			throws JRException {
		// A fresh standard AWT printer renders the single page. No dialog is involved.
		JRPrinterAWT jrDefaultPrinter = new JRPrinterAWT(jasperReportsContext,
				jasperPrint);
		return jrDefaultPrinter.printPageToImage(pageIndex, zoom);
	}

	/**
	 * Exports a particular document page to an image
	 * 
	 * @param fileName the serialized document instance file
	 * @param pageIndex the page index within the document
	 * @param zoom the zoom ratio for the exported image
	 * @return the image, as a Java 2D renderable image
	 * @throws JRException
	 * @see #printToImage(String, int, float)
	 */
	public static Image printPageToImage(String fileName, int pageIndex,
			float zoom) throws JRException {
		return getDefaultInstance().printToImage(fileName, pageIndex, zoom);
	}

	/**
	 * Exports a particular document page to an image
	 * 
	 * @param inputStream an input stream containing a serialized document instance
	 * @param pageIndex the page index within the document
	 * @param zoom the zoom ratio for the exported image
	 * @return the image, as a Java 2D renderable image
	 * @throws JRException
	 * @see #printToImage(InputStream, int, float)
	 */
	public static Image printPageToImage(InputStream inputStream,
			int pageIndex, float zoom) throws JRException {
		return getDefaultInstance().printToImage(inputStream, pageIndex, zoom);
	}

	/**
	 * Exports a particular document page to an image
	 * 
	 * @param jasperPrint the document as generated by report filling
	 * @param pageIndex the page index within the document
	 * @param zoom the zoom ratio for the exported image
	 * @return the image, as a Java 2D renderable image
	 * @throws JRException
	 * @see #printToImage(JasperPrint, int, float)
	 */
	public static Image printPageToImage(JasperPrint jasperPrint,
			int pageIndex, float zoom) throws JRException {
		return getDefaultInstance().printToImage(jasperPrint, pageIndex, zoom);
	}

}

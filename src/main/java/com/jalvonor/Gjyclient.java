package com.jalvonor;

import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.util.AppStorage;
import com.jalvonor.util.LrCommonPrefs;
import com.jalvonor.util.LrPrefs;
import com.jalvonor.util.FileSaveAndOpenUtil;

import java.awt.Component;
import java.awt.Window;
import java.util.EventObject;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

import unnamed.EditTracker;
import unnamed.SystemConfigStore;

public class Gjyclient extends SingleFrameApplication implements Application.ExitListener {

	private static Logger logger = Logger.getLogger(Gjyclient.class);
	public static String launchFile = null;
	public static AppStorage storage;
	public static LrPrefs prefs = new LrCommonPrefs();

	/**
	 * At startup create and show the main frame of the application.
	 */
	@Override
	protected void startup() {
		this.addExitListener(this);
		HtyclientView view = new HtyclientView(this);
		show(view);
	}

	/**
	 * Windows need no further configuration here.
	 */
	@Override
	protected void configureWindow(Window root) {
	}

	/**
	 * A convenient static getter for the application instance.
	 * 
	 * @return the instance of Gjyclient
	 */
	public static Gjyclient getApp() {
		return Application.getInstance(Gjyclient.class);
	}

	/**
	 * Main method launching the application.
	 */
	public static void main(String[] args) {
		storage = new AppStorage("gjyclient", "examplevendor");
		// The log directory property must be set before log4j is configured, so that
		// log.properties can refer to it.
		System.setProperty("app.logdir", storage.getDirectory().getAbsolutePath());// 设置log4j对应的路径
		PropertyConfigurator.configure("log.properties");
		SystemConfigObject cfg = SystemConfigStore.getInstance().getConfig();
		// Only "en", "cn" and "ko" change the default locale; any other value, null included,
		// keeps the JVM default.
		if ("en".equals(cfg.getLanguage())) {
			Locale.setDefault(Locale.US);
		}
		if ("cn".equals(cfg.getLanguage())) {
			Locale.setDefault(Locale.CHINA);
		}
		if ("ko".equals(cfg.getLanguage())) {
			Locale.setDefault(Locale.KOREA);
		}
		// Only the first argument is kept, as a file to open once the main view exists.
		if (args != null) {
			logger.debug("参数:");
			for (String arg : args) {
				logger.debug(arg);
			}
			if (args.length > 0) {
				launchFile = args[0];
			}
		} else {
			logger.debug("无参数!");
		}
		try {
			UIManager.put("Tree.rowHeight", 19);// 设置树行的高度
		} catch (Exception e) {

			e.printStackTrace();
		}
		Thread thread = new Thread(new StartupRunnable());
		thread.start();
		// The startup runnable runs on its own thread, in parallel with the Swing launch.
		launch(Gjyclient.class, args);
	}

	@Override
	public boolean canExit(EventObject event) {
		// Exit goes ahead at once when nothing is unsaved; otherwise the user picks save, discard
		// or cancel.
		if (EditTracker.getInstance().getUnsavedCount() == 0) {
			return true;
		} else {
			Object source = null;
			if (event != null) {
				source = event.getSource();
			}
			Component parent = null;
			if (source instanceof Component) {
				parent = (Component) source;
			}
			int result = JOptionPane.showConfirmDialog(parent, HtyclientView
					.getView().getResource("common.save.tip"));
			// Result 1 is "No" (exit without saving) and 2 is "Cancel" (stay); "Yes" and a closed
			// dialog both save everything and exit once it is saved.
			if (result == JOptionPane.NO_OPTION) {
				return true;
			} else if (result == JOptionPane.CANCEL_OPTION) {
				return false;
			} else {
				return FileSaveAndOpenUtil.save();
			}
		}
	}

	@Override
	public void willExit(EventObject event) {

	}
}

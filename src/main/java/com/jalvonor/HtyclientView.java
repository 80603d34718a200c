/*
 * Main frame of the application. The constructor publishes itself as the static view, loads the
 * message bundle and builds the actions, layout, status bar and tree. It then opens a file given
 * on the command line, applies the configured server and starts an update check. Other code
 * reaches it through getView() for strings, the task monitor, the busy glass pane and toggling
 * named actions.
 */
package com.jalvonor;

import com.jalvonor.controller.Actions;
import com.jalvonor.controller.MainLayout;
import com.jalvonor.controller.PanelProvider;
import com.jalvonor.controller.ResourceActionMap;
import com.jalvonor.model.SystemConfigModel;
import com.jalvonor.util.AppStorage;
import com.jalvonor.util.CommonUtil;
import com.jalvonor.util.FileSaveAndOpenUtil;
import com.jalvonor.util.NetUtil;
import com.jalvonor.util.TreeUtil;

import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

/**
 * The application's main frame.
 */
public class HtyclientView extends FrameView {

	private final static Logger log = Logger.getLogger(HtyclientView.class);

	private final TreeUtil treeUtil;

	final MainLayout mainLayout;

	private final ResourceBundle resourceBundle;

	private final ActionMap actionMap;

	private final Actions actions;

	private final boolean foreignLanguages;

	public HtyclientView(SingleFrameApplication app) {
		super(app);
		// The mode comes from the system property Lxm, not from the configured language that main
		// uses to set the locale.
		foreignLanguages = "en".equals(System.getProperty("Lxm"));
		log.error("isForeignLanguages：" + isForeignLanguages());
		// Set before anything else is built, because tasks created later, such as the update
		// check, reach the application through getView().
		view = this;
		resourceBundle = ResourceBundle.getBundle("com/jalvonor/resources/message",
				Locale.getDefault());
		actions = new Actions();
		actionMap = new ResourceActionMap(actions, resourceBundle);
		mainLayout = new MainLayout();
		initComponents();
		treeUtil = TreeUtil.getInstance();
		setLeftComponent(treeUtil.genTree());
		// launchFile holds the first command-line argument; a path that does not exist is skipped
		// without notice.
		if (StringUtils.isNotBlank(Gjyclient.launchFile)) {
			File file = new File(Gjyclient.launchFile);
			if (file.exists()) {
				FileSaveAndOpenUtil.openFile(file);
			}
		}
		getFrame().setTitle(resourceBundle.getString("common.soft.title"));
		NetUtil.useServer(SystemConfigModel.getModel().getSystemConfig());
		checkupdate();
	}

	private void checkupdate() {
		// This task does not block input, so the window stays usable during the check.
		UpdateCheckTask updateCheckTask = new UpdateCheckTask(this, false);
		getView().getContext().getTaskService().execute(updateCheckTask);
	}

	public final TaskMonitor getTaskMonitor() {
		// Created on first use; initComponents calls this while building the status bar.
		if (taskMonitor == null) {
			taskMonitor = new TaskMonitor(getApplication().getContext());
		}
		return taskMonitor;
	}

	public BusyIndicator getBusyIndicator() {
		// Created and installed as the frame's glass pane on the first request; later calls return
		// the same component.
		if (busyIndicator == null) {
			busyIndicator = new BusyIndicator();
			getFrame().setGlassPane(busyIndicator);
		}
		return busyIndicator;
	}

	private void initComponents() {
		getFrame().setIconImage(
				new javax.swing.ImageIcon(ClassLoader
						.getSystemResource("com/jalvonor/resources/42.png"))
						.getImage());
		this.getRootPane().setJMenuBar(mainLayout.getMenuBar());
		this.setToolBar(mainLayout.getToolBar());

		this.setStatusBar(new StatusBar(getApplication(), getTaskMonitor()));
		this.setComponent(mainLayout.getMainComponent());

	}

	public void setLeftComponent(JComponent leftComponent) {
		mainLayout.setLeftComponent(leftComponent);
	}

	public void setRightComponent(PanelProvider pane) {
		// The thread only queues a RightComponentApplier, so getComponent() and the swap both run
		// on the event thread.
		Thread thread = new Thread(new RightComponentLoader(this, pane));
		thread.start();
	}

	public void setRightComponent(JComponent pane) {
		mainLayout.setRightComponent(pane);
	}

	private TaskMonitor taskMonitor = null;
	private BusyIndicator busyIndicator = null;

	private static HtyclientView view = null;

	public static HtyclientView getView() {
		return view;
	}

	public TreeUtil getTreeUtil() {
		return treeUtil;
	}

	public ActionMap getActionMap() {
		return actionMap;
	}

	public static AppStorage getStorage() {
		return Gjyclient.storage;
	}

	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	public String getResource(String key, Object... objects) {
		// A missing key throws MissingResourceException; the value is a String.format pattern, so
		// "%s saved" with "a" gives "a saved".
		String value = resourceBundle.getString(key);
		return String.format(value, objects);
	}

	public String getResource(String key) {
		return resourceBundle.getString(key);
	}

	public Actions getActions() {
		return actions;
	}

	private void setEnabled(String actionName, boolean enabled) {
		// actionName must be a key in the action map; otherwise get returns null and this call
		// throws.
		actionMap.get(actionName).setEnabled(enabled);
	}

	public void setCanAddBaogao(boolean enabled) {
		setEnabled("addBaogao", enabled);
	}

	public void setCanDeleteGoujian(boolean enabled) {
		setEnabled("deleteGoujian", enabled);
	}

	public void setCanDeleteBaogao(boolean enabled) {
		setEnabled("deleteBaogao", enabled);
	}

	public void setCanRestoreGoujian(boolean enabled) {
		setEnabled("restoreGoujian", enabled);
	}

	public void setCanClearGoujian(boolean enabled) {
		setEnabled("clearGoujian", enabled);
	}

	public void setCanPrintVeiw(boolean enabled) {
		// Preview and print are enabled or disabled together.
		setEnabled("printVeiw", enabled);
		setEnabled("print", enabled);
	}

	public boolean isForeignLanguages() {
		return foreignLanguages;
	}

	public boolean isSupportedDevice(String deviceId) {
		// Only a Korean default locale restricts devices; under any other locale every id is
		// accepted.
		if (Locale.KOREA.equals(Locale.getDefault())) {
			if (deviceId.endsWith("0779") || deviceId.endsWith("0780")) {
				return true;
			}
			if (CommonUtil.isSerialNumber(deviceId)) {
				return true;
			}
			// After the suffix and serial checks, the last four characters decide: "AB1500"
			// passes, while "AB2500", "AB12xy" and any id shorter than four characters fail.
			if (deviceId.length() < 4) {
				return false;
			}
			// the last four digits must lie between 1000 and 1999
			String lastFour = deviceId.substring(deviceId.length() - 4);
			try {
				int lastFourValue = Integer.parseInt(lastFour);
				if (lastFourValue > 999 && lastFourValue < 2000) {
					return true;
				} else {
					return false;
				}
			} catch (NumberFormatException e) {
				return false;
			}

		} else {
			return true;
		}

	}

	public boolean isSupportedDevice(int channels) {
		// Foreign mode accepts 100 or more channels and the other mode fewer than 100, so exactly
		// 100 passes only in foreign mode.
		if (isForeignLanguages()) {
			if (channels >= 100) {
				return true;
			}
		} else {
			if (channels < 100) {
				return true;
			}
		}
		return false;
	}
}

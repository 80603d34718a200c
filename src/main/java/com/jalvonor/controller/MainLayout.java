/*
 * Builds the main window's menu bar, tool bar and horizontal split pane from the actions in
 * HtyclientView's action map, looking each action up by name. Menu titles come from the view's
 * resource bundle and fall back to the key itself. A menu entry whose action is absent from the
 * map is left out silently, so a menu can end up shorter than its row. After construction the
 * caller takes the three components through the getters and swaps the panes through
 * setLeftComponent and setRightComponent.
 */
package com.jalvonor.controller;

import com.jalvonor.HtyclientView;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

/**
 * The menu bar, the tool bar and the split pane of the main window, built from its action map.
 */
public class MainLayout {

	/** Menus with their actions by name; null is a separator. */
	private static final String[][] MENUS = {
			{ "Menu.file", "open", "save", "saveAs", "merge", null, "exit" },
			{ "Menu.edit", "addGoujian", "deleteGoujian", "restoreGoujian", "clearGoujian", null, "addBaogao",
					"deleteBaogao", null, "printVeiw", "print", null, "addGjyGoujian" },
			{ "Menu.import", "importFromHty", "importFromPhone", "importFromServer", "importFromGjy" },
			{ "Menu.tool", "allowScope", "communicationPort", "setServerInfo", "reportSetting", "dingzhi", null,
					"updateLby", "checkUpdate" } };

	/**
	 * Tool bar buttons in this order; a name with no action in the map gets no button.
	 */
	private static final String[] TOOLS = { "open", "save", "addGoujian", "printVeiw", "print", "importFromHty" };

	private final JMenuBar menuBar = new JMenuBar();
	private final JToolBar toolBar = new JToolBar();
	private final JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);

	public MainLayout() {
		HtyclientView view = HtyclientView.getView();
		ActionMap actionMap = view.getActionMap();
		ResourceBundle bundle = view.getResourceBundle();
		boolean foreign = view.isForeignLanguages();
		// Entry 0 of each row is both the menu's bundle key and its fallback title; the remaining
		// entries are action names or separators.
		for (String[] names : MENUS) {
			JMenu menu = new JMenu(ResourceActionMap.text(bundle, names[0], names[0]));
			for (int i = 1; i < names.length; i++) {
				if (names[i] == null) {
					menu.addSeparator();
				} else if (actionMap.get(names[i]) != null && !(foreign && "addGoujian".equals(names[i]))) {
					// addGoujian is kept out of the menu when the view reports foreign languages;
					// the tool bar loop below has no such check.
					menu.add(actionMap.get(names[i]));
				}
			}
			menuBar.add(menu);
		}
		toolBar.setFloatable(false);
		for (String name : TOOLS) {
			Action action = actionMap.get(name);
			if (action != null) {
				toolBar.add(action);
			}
		}
		// The divider starts at 220 pixels, and the right side holds an empty panel until
		// setRightComponent replaces it.
		splitPane.setDividerLocation(220);
		splitPane.setRightComponent(new JPanel());
	}

	public JMenuBar getMenuBar() {
		return menuBar;
	}

	public JToolBar getToolBar() {
		return toolBar;
	}

	public JComponent getMainComponent() {
		return splitPane;
	}

	public void setLeftComponent(JComponent component) {
		splitPane.setLeftComponent(component);
	}

	public void setRightComponent(JComponent component) {
		// Replacing a component may move the divider, so the current position is saved and put
		// back to keep the left pane's width.
		int location = splitPane.getDividerLocation();
		splitPane.setRightComponent(component);
		splitPane.setDividerLocation(location);
	}
}

/*
 * Wraps a panel that edits the unit information record. The constructor loads the record from
 * preferences and binds it to the panel, and save writes that same object back.
 */
package com.jalvonor.controller.tool;

import com.jalvonor.Gjyclient;

import com.jalvonor.controller.Controller;
import com.jalvonor.object.DanweixinxiObject;
import com.jalvonor.util.DataBindUtil;
import com.jalvonor.view.tool.DanweixinxiPanel;

import javax.swing.JComponent;

/**
 * 单位信息
 *
 */
public class DanweixinxiController extends Controller {
	private DanweixinxiPanel view = null;
	private DanweixinxiObject dwxx;

	public DanweixinxiController() {
		view = new DanweixinxiPanel();
		initData();
	}

	@Override
	public void initData() {
		dwxx = Gjyclient.prefs.loadDwxx();
		DataBindUtil.bind(dwxx, view);
	}

	/**
	 * Stores the object that initData bound to the panel. The constructor has always run initData
	 * before this can be called.
	 */
	public void save() {
		Gjyclient.prefs.store(dwxx);
	}

	@Override
	public void setVisible(boolean b) {
		view.setVisible(b);
	}

	@Override
	public JComponent getComponent() {
		return view;
	}

	@Override
	protected void initComponents() {
	}

}

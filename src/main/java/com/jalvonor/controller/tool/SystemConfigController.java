/*
 * Binds a panel with two options, byGjpjz and byCdhdz, to the config loaded from Gjyclient.prefs,
 * and stores the selected option back when save is called.
 */
package com.jalvonor.controller.tool;

import com.jalvonor.Gjyclient;

import com.jalvonor.controller.Controller;
import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.view.tool.SystemConfigPanel;

import javax.swing.JComponent;

public class SystemConfigController extends Controller {
	
	private SystemConfigPanel view = null;
	private SystemConfigObject config = null;
	
	public SystemConfigController(){
		view = new SystemConfigPanel();
		initData();
	}

	@Override
	public void initData() {
		config = Gjyclient.prefs.loadSysConfig();
		// Only byGjpjz is tested; when it is false, byCdhdz is selected instead, so one of the two
		// options always starts selected.
		if(config.getByGjpjz()){
			view.getByGjpjz().setSelected(true);
		}else{
			view.getByCdhdz().setSelected(true);
		}
	}

	public void save(){
		// Both flags are copied from the view, and then the whole config object loaded in initData
		// is stored.
		config.setByCdhdz(view.getByCdhdz().isSelected());
		config.setByGjpjz(view.getByGjpjz().isSelected());
		Gjyclient.prefs.store(config);
	}
	
	@Override
	public void setVisible(boolean visible) {
		view.setVisible(visible);
	}

	@Override
	public JComponent getComponent() {
		return view;
	}

	@Override
	protected void initComponents() {
	}
}

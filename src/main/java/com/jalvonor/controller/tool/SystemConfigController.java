package com.jalvonor.controller.tool;

import com.jalvonor.Gjyclient;

import com.jalvonor.controller.Controller;
import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.view.tool.SystemConfigPanel;

import javax.swing.JComponent;

public class SystemConfigController extends Controller {
	
	private SystemConfigPanel view = null;
	private SystemConfigObject object = null;
	
	public SystemConfigController(){
		view = new SystemConfigPanel();
		initData();
	}

	@Override
	public void initData() {
		object = Gjyclient.prefs.loadSysConfig();
		if(object.getByGjpjz()){
			view.getByGjpjz().setSelected(true);
		}else{
			view.getByCdhdz().setSelected(true);
		}
	}

	public void save(){
		object.setByCdhdz(view.getByCdhdz().isSelected());
		object.setByGjpjz(view.getByGjpjz().isSelected());
		Gjyclient.prefs.store(object);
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

/*
 * Single controller that binds a DanweixinxiObject loaded from Gjyclient.prefs to its panel
 * through DataBindUtil; every getInstance call reloads the object and rebinds.
 */
package com.jalvonor.controller;

import com.jalvonor.Gjyclient;

import com.jalvonor.object.DanweixinxiObject;
import com.jalvonor.util.DataBindUtil;
import com.jalvonor.view.ShujuwenjianshedingPanel;

import javax.swing.JComponent;

import org.jdesktop.beansbinding.BindingGroup;

public class ShujuwenjianshedingController extends Controller {
    private ShujuwenjianshedingPanel view = null;
    private static ShujuwenjianshedingController instance = null;
    private BindingGroup bindingGroup;
	public static ShujuwenjianshedingController getInstance(){
		if(instance == null){
			instance = new ShujuwenjianshedingController();
		}
		instance.initData();
		return instance;
	}
    
    private ShujuwenjianshedingController() {
        view = new ShujuwenjianshedingPanel();
    }

    @Override
    protected void initComponents() {
    }


    @Override
    public void initData() {
    	DanweixinxiObject dwxx = Gjyclient.prefs.loadDwxx();
		// The previous binding group is unbound first, so the panel is tied only to the freshly
		// loaded object.
		if (instance.bindingGroup != null) {
			instance.bindingGroup.unbind();
		}
		instance.bindingGroup = DataBindUtil.bind(dwxx, instance.view);
    }

    @Override
    public void setVisible(boolean visible) {
        view.setVisible(visible);
    }

	@Override
	public JComponent getComponent() {
		// The panel is returned as is; unlike getInstance, this does not reload the data.
		return view;
	}
}

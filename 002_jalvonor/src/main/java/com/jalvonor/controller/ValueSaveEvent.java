package com.jalvonor.controller;

import com.jalvonor.model.AutoCompleteModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

public class ValueSaveEvent implements FocusListener, ItemListener {
	private String catagory = null;
	public ValueSaveEvent(String catagory) {
		this.catagory = catagory;
	}
	
	private static ValueSaveEvent evt = null;
	public static ValueSaveEvent getEvent(){
		if(evt == null){
			evt = new ValueSaveEvent("default");
		}
		return evt;
	}

	/**
	 * 给容器中带 SAVE_KEY 的输入控件注册本事件：下拉框在选择变化时、文本框在失去焦点时保存输入值。
	 */
	public void register(Container container) {
		for (Component c : container.getComponents()) {
			if (c instanceof JComponent && ((JComponent) c).getClientProperty("SAVE_KEY") != null) {
				if (c instanceof JComboBox) {
					((JComboBox) c).addItemListener(this);
				} else {
					c.addFocusListener(this);
				}
			} else if (c instanceof Container) {
				register((Container) c);
			}
		}
	}

	public void focusGained(FocusEvent e) {
	}
	
	private void event(Object source) {
	    if(source instanceof JComponent){
	    	JComponent comp = (JComponent)source;
	    	Object tt = comp.getClientProperty("SAVE_KEY");
	    	if(tt == null) return;
	    	String key = (String)tt;
	    	String value = null;
	    	if(comp instanceof JTextComponent){
	    		value = ((JTextComponent)comp).getText();
	    	}else if(comp instanceof JComboBox){
	    		Object obj = ((JComboBox)comp).getSelectedItem();
	    		if(obj == null) return;
	    		value = obj.toString();
	    	}
	    	AutoCompleteModel.getModel().addValue(catagory, key, value);
	    }
	}

	public void focusLost(FocusEvent e) {
		event(e.getSource());
	}

	public void itemStateChanged(ItemEvent e) {
		event(e.getSource());
	}
}

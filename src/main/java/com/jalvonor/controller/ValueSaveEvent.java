/*
 * Remembers values typed into marked input controls, stored per category in AutoCompleteModel, and
 * offers them back as combo box choices. register walks a container tree and hooks every component
 * carrying the SAVE_KEY client property: combo boxes save on item changes and have their current
 * items recorded, while other components save when they lose focus. offer later rebuilds each
 * recorded combo box list from the saved values, newest first, followed by its recorded items.
 * getEvent returns a shared instance for the "default" category.
 */
package com.jalvonor.controller;

import com.jalvonor.model.AutoCompleteModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import org.json.JSONArray;
import org.json.JSONObject;

public class ValueSaveEvent implements FocusListener, ItemListener {
	private String catagory = null;
	/** 注册的下拉框和它们原有的选项 */
	private final Map<JComboBox, List<Object>> presets = new LinkedHashMap<>();
	public ValueSaveEvent(String catagory) {
		this.catagory = catagory;
	}
	
	private static ValueSaveEvent instance = null;
	public static ValueSaveEvent getEvent(){
		if(instance == null){
			instance = new ValueSaveEvent("default");
		}
		return instance;
	}

	/**
	 * 给容器中带 SAVE_KEY 的输入控件注册本事件：下拉框在选择变化时、文本框在失去焦点时保存输入值。
	 */
	public void register(Container container) {
		for (Component c : container.getComponents()) {
			// A marked component is hooked and not searched further; unmarked containers are
			// searched recursively.
			if (c instanceof JComponent && ((JComponent) c).getClientProperty("SAVE_KEY") != null) {
				if (c instanceof JComboBox) {
					JComboBox box = (JComboBox) c;
					box.addItemListener(this);
					// The items are recorded once here, so each offer starts again from this list
					// rather than from the previous offer's model.
					List<Object> items = new ArrayList<>();
					for (int i = 0; i < box.getItemCount(); i++) {
						items.add(box.getItemAt(i));
					}
					presets.put(box, items);
				} else {
					c.addFocusListener(this);
				}
			} else if (c instanceof Container) {
				register((Container) c);
			}
		}
	}

	/**
	 * 注册的下拉框列出保存的输入（最新的在前），其后是原有的选项；不选中任何一项，输入框随后由绑定填入。
	 * 还在输入中的值（输入框没有失去焦点，打开菜单时只是暂时失去）先选定，像失去焦点时一样保存。
	 */
	public void offer() {
		for (Map.Entry<JComboBox, List<Object>> entry : presets.entrySet()) {
			JComboBox box = entry.getKey();
			if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner() == box.getEditor()
					.getEditorComponent()) {
				box.setSelectedItem(box.getEditor().getItem());
			}
			List<Object> items = new ArrayList<>();
			JSONObject group = AutoCompleteModel.getModel().getValue(catagory);
			JSONArray values = group == null ? null : group.optJSONArray((String) box.getClientProperty("SAVE_KEY"));
			// Saved values are read from last to first, so stored [a, b, c] is listed as c, b, a.
			for (int i = values == null ? -1 : values.length() - 1; i >= 0; i--) {
				items.add(values.getString(i));
			}
			for (Object preset : entry.getValue()) {
				// Recorded items that are already among the saved values are not repeated.
				if (!items.contains(preset)) {
					items.add(preset);
				}
			}
			DefaultComboBoxModel model = new DefaultComboBoxModel(items.toArray());
			model.setSelectedItem(null);
			box.setModel(model);
		}
	}

	public void focusGained(FocusEvent e) {
	}
	
	private void saveValue(Object source) {
	    if(source instanceof JComponent){
	    	JComponent comp = (JComponent)source;
	    	String key = (String)comp.getClientProperty("SAVE_KEY");
	    	if(key == null) return;
	    	String value = null;
	    	// Text components save their text as is, even when empty; a combo box with nothing
	    	// selected saves nothing.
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
		saveValue(e.getSource());
	}

	public void itemStateChanged(ItemEvent e) {
		saveValue(e.getSource());
	}
}

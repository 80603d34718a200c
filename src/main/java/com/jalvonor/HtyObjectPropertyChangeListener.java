/*
 * Reacts to property changes on objects that register it. A "calculate" change whose source is a
 * GoujianObject recalculates that object through CalculateUtil. After that, any change, whatever
 * its name, refreshes the tree of the main view when the view and its tree exist. One shared
 * instance is created lazily and handed out by getListener.
 */
package com.jalvonor;

import com.jalvonor.object.GoujianObject;
import com.jalvonor.util.CalculateUtil;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * 构件、报告属性变化的共用监听：需要重新计算的属性变化后重新计算构件，名称、编号变化后刷新树的标签。
 */
public class HtyObjectPropertyChangeListener implements PropertyChangeListener {

	public static final String PROPERTY_NAME_CALCULATE = "calculate";
	public static final String PROPERTY_NAME_UPDATE_TREE = "updateTree";

	/** 导入数据时置为 true，暂不处理变化 */
	public static volatile boolean ignoreChange = false;

	private static HtyObjectPropertyChangeListener listener = null;

	public static synchronized HtyObjectPropertyChangeListener getListener() {
		if (listener == null) {
			listener = new HtyObjectPropertyChangeListener();
		}
		return listener;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// While ignoreChange is set, the method returns at once, so neither the recalculation nor
		// the tree refresh runs.
		if (ignoreChange) {
			return;
		}
		if (PROPERTY_NAME_CALCULATE.equals(evt.getPropertyName()) && evt.getSource() instanceof GoujianObject) {
			CalculateUtil.goujian((GoujianObject) evt.getSource());
		}
		if (HtyclientView.getView() != null && HtyclientView.getView().getTreeUtil() != null) {
			HtyclientView.getView().getTreeUtil().updateUI();
		}
	}
}

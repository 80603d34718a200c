/*
 * Binds a bean to a form by name. Each bean property, found by the JavaBeans Introspector with
 * Object's properties excluded, is matched to the component that the view returns from a public
 * no-argument getter of the same name. The component's type decides which property is bound and in
 * which direction. All bindings go into one group that is bound before it is returned, so the
 * caller can later unbind them together.
 */
package com.jalvonor.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;

/**
 * 按名称绑定：对象的每个属性 P 绑定到界面的 getP() 返回的控件（标签只读，输入框、下拉框、勾选框可编辑）。
 */
public class DataBindUtil {

	public static BindingGroup bind(Object bean, Object view) {
		BindingGroup bindingGroup = new BindingGroup();
		BeanInfo beanInfo;
		try {
			// Stopping at Object leaves out getClass, so no "class" property is bound.
			beanInfo = Introspector.getBeanInfo(bean.getClass(), Object.class);
		} catch (IntrospectionException e) {
			throw new RuntimeException(e);
		}
		for (PropertyDescriptor pd : beanInfo.getPropertyDescriptors()) {
			Object component = getComponent(view, pd.getName());
			// 可编辑的下拉框绑定其输入框，输入的文字随即写回对象
			if (component instanceof JComboBox && ((JComboBox<?>) component).isEditable()) {
				component = ((JComboBox<?>) component).getEditor().getEditorComponent();
			}
			String targetProperty;
			UpdateStrategy strategy = UpdateStrategy.READ_WRITE;
			// Components of any other type, and properties whose getter is missing or returns
			// null, are skipped by the final else.
			if (component instanceof JLabel) {
				targetProperty = "text";
				strategy = UpdateStrategy.READ;
			} else if (component instanceof JTextComponent) {
				targetProperty = "text";
			} else if (component instanceof JComboBox) {
				targetProperty = "selectedItem";
			} else if (component instanceof AbstractButton) {
				targetProperty = "selected";
			} else {
				continue;
			}
			// A property without a setter is bound read-only even when its component could be
			// edited.
			if (pd.getWriteMethod() == null) {
				strategy = UpdateStrategy.READ;
			}
			bindingGroup.addBinding(Bindings.createAutoBinding(strategy, bean,
					BeanProperty.create(pd.getName()), component,
					BeanProperty.create(targetProperty)));
		}
		bindingGroup.bind();
		return bindingGroup;
	}

	/**
	 * 界面上与属性同名的控件，没有则为 null
	 */
	private static Object getComponent(Object view, String name) {
		// For property "gjmc" this tries getGjmc and then getgjmc; the second form matches getters
		// such as getjTable1.
		String[] getters = { "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1), "get" + name };
		for (String getter : getters) {
			try {
				Method method = view.getClass().getMethod(getter);
				// The first getter found decides. Any failure other than a missing method is
				// rethrown as a RuntimeException.
				return method.invoke(view);
			} catch (NoSuchMethodException e) {
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return null;
	}
}

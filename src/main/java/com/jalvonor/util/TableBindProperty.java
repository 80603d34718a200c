/*
 * Describes one table column: the property to show and the value to use when that property is
 * null. The one-argument constructor sets no default.
 */
package com.jalvonor.util;

/**
 * 表格的一列：对象的属性名（"index" 为行号，空为对象本身）及属性为空时的默认值。
 */
public class TableBindProperty {

	private String property;
	private Object defaultValue;

	public TableBindProperty(String property) {
		this(property, null);
	}

	public TableBindProperty(String property, Object defaultValue) {
		this.property = property;
		this.defaultValue = defaultValue;
	}

	public String getProperty() {
		return property;
	}

	public Object getDefaultValue() {
		return defaultValue;
	}
}

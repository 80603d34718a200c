/*
 * Holds one process-wide object in a static field. Each set replaces the previous value, and get
 * returns it, or null before any set.
 */
package com.jalvonor.util;

public class ApplicationContext {

	private static Object currentObject;
	
	public static void setCurrentObject(Object currentObject) {
		ApplicationContext.currentObject = currentObject;
	}
	
	public static Object getCurrentObject() {
		return currentObject;
	}
}

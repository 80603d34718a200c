/*
 * Builds a Swing ActionMap by reflecting over the public methods of Actions and wrapping each
 * method annotated with @Action in an AbstractAction that calls it on the given Actions instance.
 * The method name is both the map key and the action command. The label and tooltip come from the
 * bundle: the label falls back to the name, and the tooltip falls back to null.
 */
package com.jalvonor.controller;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;

import org.apache.log4j.Logger;
import org.jdesktop.application.Action;

/**
 * One action for each @Action method of Actions, named after the method, with the text of the
 * bundle key "&lt;name&gt;.Action.text".
 */
public class ResourceActionMap extends ActionMap {

	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger.getLogger(ResourceActionMap.class);

	public ResourceActionMap(final Actions actions, ResourceBundle bundle) {
		for (final Method method : Actions.class.getMethods()) {
			if (!method.isAnnotationPresent(Action.class)) {
				continue;
			}
			String name = method.getName();
			AbstractAction action = new AbstractAction(text(bundle, name + ".Action.text", name)) {
				private static final long serialVersionUID = 1L;

				@Override
				public void actionPerformed(ActionEvent e) {
					try {
						method.invoke(actions);
					} catch (InvocationTargetException ex) {
						// The action method's own exception arrives wrapped, so its cause is
						// logged under the method name and the event ends there instead of
						// propagating.
						logger.error(method.getName(), ex.getCause());
					} catch (IllegalAccessException ex) {
						logger.error(method.getName(), ex);
					}
				}
			};
			action.putValue(AbstractAction.ACTION_COMMAND_KEY, name);
			action.putValue(AbstractAction.SHORT_DESCRIPTION, text(bundle, name + ".Action.shortDescription", null));
			put(name, action);
		}
	}

	/**
	 * Returns def when the key is absent; for example, a missing "open.Action.shortDescription"
	 * gives null. MainLayout also uses this for menu titles.
	 */
	static String text(ResourceBundle bundle, String key, String def) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return def;
		}
	}
}

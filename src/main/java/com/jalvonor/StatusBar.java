/*
 * Builds the main window's status bar and drives it from task monitor events. The constructor
 * reads the timer rates and icons from the HtyclientView resource map, puts the message in the
 * centre and the progress bar and animation label on the right, then registers with the monitor.
 * propertyChange switches on the event name. started and done start and stop the busy animation
 * and show or hide the bar. message sets the text and restarts messageTimer. progress switches the
 * bar to determinate mode with the given value.
 */
package com.jalvonor;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.TaskMonitor;

/**
 * The status bar of the main window: the message, the progress and the busy animation of the
 * running tasks.
 */
final class StatusBar extends JPanel implements PropertyChangeListener {

	private static final long serialVersionUID = 1L;

	final JLabel messageLabel = new JLabel();
	final JLabel statusAnimationLabel = new JLabel();
	/**
	 * Fifteen frames, read from StatusBar.busyIcons[0] through [14]; busyIconIndex is the frame
	 * being shown.
	 */
	final Icon[] busyIcons = new Icon[15];
	int busyIconIndex = 0;

	private final JProgressBar progressBar = new JProgressBar();
	private final Timer messageTimer;
	private final Timer busyIconTimer;
	private final Icon idleIcon;

	StatusBar(Application app, TaskMonitor taskMonitor) {
		ResourceMap resourceMap = app.getContext().getResourceMap(HtyclientView.class);
		messageTimer = new Timer(resourceMap.getInteger("StatusBar.messageTimeout"), new StatusBarClearListener(this));
		// Fires once per restart, so each new message pushes the timeout back instead of queueing
		// another tick.
		messageTimer.setRepeats(false);
		for (int i = 0; i < busyIcons.length; i++) {
			busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
		}
		busyIconTimer = new Timer(resourceMap.getInteger("StatusBar.busyAnimationRate"), new BusyIconAnimator(this));
		idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
		statusAnimationLabel.setIcon(idleIcon);
		progressBar.setVisible(false);

		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		JPanel right = new JPanel();
		right.setLayout(new BoxLayout(right, BoxLayout.X_AXIS));
		right.add(progressBar);
		right.add(Box.createHorizontalStrut(4));
		right.add(statusAnimationLabel);
		add(messageLabel, BorderLayout.CENTER);
		add(right, BorderLayout.EAST);
		taskMonitor.addPropertyChangeListener(this);
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		String name = evt.getPropertyName();
		if ("started".equals(name)) {
			// Only a start while the animation is idle resets it to frame 0, so a second task
			// starting does not make the icon jump back.
			if (!busyIconTimer.isRunning()) {
				statusAnimationLabel.setIcon(busyIcons[0]);
				busyIconIndex = 0;
				busyIconTimer.start();
			}
			progressBar.setVisible(true);
			progressBar.setIndeterminate(true);
		} else if ("done".equals(name)) {
			// Stops the animation, shows the idle icon and hides the bar with its value reset to 0
			// for the next task.
			busyIconTimer.stop();
			statusAnimationLabel.setIcon(idleIcon);
			progressBar.setVisible(false);
			progressBar.setValue(0);
		} else if ("message".equals(name)) {
			String text = (String) evt.getNewValue();
			// A null message is shown as an empty label.
			messageLabel.setText(text == null ? "" : text);
			messageTimer.restart();
		} else if ("progress".equals(name)) {
			// The new value is unboxed as an Integer; a progress event also makes the bar visible
			// if started has not shown it.
			int value = (Integer) evt.getNewValue();
			progressBar.setVisible(true);
			progressBar.setIndeterminate(false);
			progressBar.setValue(value);
		}
	}
}

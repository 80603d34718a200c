package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards each new selection to GoujianEditor together with the control that raised it.
 */
final class GoujianItemListener implements ItemListener {
	private GoujianEditor editor;

	GoujianItemListener(GoujianEditor editor) {
		this.editor = editor;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		// A change also fires DESELECTED for the old item; only the new one is written.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			GoujianEditor.handleItemChange(editor, e.getSource());
		}
	}
}

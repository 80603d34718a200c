/*
 * Commits the owning editor's value as soon as the combo reports an item becoming selected.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ComboSelectionListener implements ItemListener {
	private ValueEditor owner;

	ComboSelectionListener(ValueEditor owner) {
		this.owner = owner;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			this.owner.commitValue();
		}
	}
}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkButtonListener implements ActionListener {
	private ValueEditor owner;

	OkButtonListener(ValueEditor owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Pressing OK commits the editor's current value.
		owner.commitValue();
	}
}

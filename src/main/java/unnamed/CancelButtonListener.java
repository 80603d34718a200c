/*
 * Forwards a button press to the owning ValueEditor's cancel method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener implements ActionListener {
	private ValueEditor owner;

	CancelButtonListener(ValueEditor owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.cancel();
	}
}

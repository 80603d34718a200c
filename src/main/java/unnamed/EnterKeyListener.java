/*
 * Commits the owning ValueEditor's value when Enter is pressed, the same call the OK button makes.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EnterKeyListener extends KeyAdapter {
	private ValueEditor owner;

	EnterKeyListener(ValueEditor owner) {
		this.owner = owner;
	}

	@Override
	public final void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			owner.commitValue();
		}
	}
}

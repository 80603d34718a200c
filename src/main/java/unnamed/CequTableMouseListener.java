/*
 * Passes each click on the point table, together with its editor, to GoujianEditor's static
 * handleTableClick.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CequTableMouseListener extends MouseAdapter {
	private GoujianEditor editor;

	CequTableMouseListener(GoujianEditor editor) {
		this.editor = editor;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		GoujianEditor.handleTableClick(editor, e);
	}
}

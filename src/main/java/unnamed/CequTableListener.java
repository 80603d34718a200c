/*
 * After each table model change, copies the member's X and Y point counts into the panel's count
 * fields so they match the member.
 */
package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * 表格数据变化后（刷新、增删测点）更新测点数。
 */
final class CequTableListener implements TableModelListener {
	private GoujianEditor editor;

	CequTableListener(GoujianEditor editor) {
		this.editor = editor;
	}

	@Override
	public final void tableChanged(TableModelEvent e) {
		// Skipped while no member is loaded.
		if (editor.goujian != null) {
			editor.panel.getCds().setText(String.valueOf(editor.goujian.getCds()));
			editor.panel.getYcds().setText(String.valueOf(editor.goujian.getYCds()));
		}
	}
}

/*
 * Renders measuring point table cells as default text, but draws cells whose value is "×" in red.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * 测点表格单元格：不合格的标记用红色显示。
 */
final class CequCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	CequCellRenderer(GoujianEditor editor) {
		super();
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if ("×".equals(value)) {
			setForeground(Color.RED);
		} else {
			// The renderer component is reused for every cell, so the colour must be reset here;
			// otherwise red would stay on later cells.
			setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		}
		return this;
	}
}

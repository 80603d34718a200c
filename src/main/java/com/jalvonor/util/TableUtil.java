/*
 * Prepares Swing tables for display and fills them from beans. setColumnIdentifiers installs a new
 * read-only DefaultTableModel with the given headers, a zebra-striped centered cell renderer,
 * optional maximum column widths and a fixed column order; the shorter overloads pass no widths
 * and center alignment. renderTable then clears that model and adds one row per bean, reading each
 * column through a TableBindProperty. The table's model must therefore be a DefaultTableModel,
 * which is what setColumnIdentifiers leaves in place.
 */
package com.jalvonor.util;

import java.awt.Color;
import java.awt.Component;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.lang.StringUtils;
import org.jdesktop.beansbinding.BeanProperty;

public class TableUtil {

	public static void setColumnIdentifiers(String[] columnNames, JTable table) {
		setColumnIdentifiers(columnNames, null, table, SwingConstants.CENTER);
	}

	public static void setColumnIdentifiers(String[] columnNames, JTable table,
			int alignment) {
		setColumnIdentifiers(columnNames, null, table, alignment);
	}

	public static void setColumnIdentifiers(String[] columnNames,
			int[] columnMaxWidths, JTable table) {
		setColumnIdentifiers(columnNames, columnMaxWidths, table,
				SwingConstants.CENTER);
	}

	public static void setColumnIdentifiers(String[] columnNames,
			int[] columnMaxWidths, JTable table, int alignment) {

		DefaultTableModel dtm = new DefaultTableModel() {
			private static final long serialVersionUID = 8586564113091576622L;

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
		};
		dtm.setColumnIdentifiers(columnNames);
		table.setModel(dtm);

		DefaultTableCellRenderer defaultRenderer = new DefaultTableCellRenderer() {

			private static final long serialVersionUID = 1L;

			// setBackground here sets the unselected background, so even rows are white and odd
			// rows light blue. Selected rows still take the table's selection colour from the
			// super call.
			public Component getTableCellRendererComponent(JTable table,
					Object value, boolean isSelected, boolean hasFocus,
					int row, int column) {
				if (row % 2 == 0) {
					setBackground(Color.white);
				} else if (row % 2 == 1) {
					setBackground(new Color(206, 231, 255));
				}
				return super.getTableCellRendererComponent(table, value,
						isSelected, hasFocus, row, column);
			}
		};
		defaultRenderer.setHorizontalAlignment(JLabel.CENTER);
		// Columns exist here because setModel rebuilds the column model from the identifiers while
		// autoCreateColumnsFromModel is on, which is the default. A width of 0 or less, or a
		// missing entry, leaves that column unlimited. The alignment argument applies only to the
		// header.
		for (int i = 0; i < table.getColumnCount(); i++) {
			table.getColumnModel().getColumn(i)
					.setCellRenderer(defaultRenderer);
			if (columnMaxWidths != null && columnMaxWidths.length > i
					&& columnMaxWidths[i] > 0)
				table.getColumnModel().getColumn(i)
						.setMaxWidth(columnMaxWidths[i]);
		}
		DefaultTableCellRenderer tableCellRenderer = (DefaultTableCellRenderer) table
				.getTableHeader().getDefaultRenderer();
		table.getTableHeader().setReorderingAllowed(false);
		tableCellRenderer.setHorizontalAlignment(alignment);
	}

	/**
	 * Clearing the rows first means a null iterator leaves an empty table. Property "index" gives
	 * the 1-based row number, and a blank property puts the bean itself in the cell. A null value
	 * becomes the column default or else an empty string. Any Boolean, including a default,
	 * becomes one of two fixed labels.
	 */
	public static void renderTable(JTable table, Iterator rows,
			List<TableBindProperty> columns) {
		DefaultTableModel dtm = (DefaultTableModel) table.getModel();
		dtm.setRowCount(0);
		if (rows == null) {
			return;
		}
		int i = 0;
		while (rows.hasNext()) {
			Object row = rows.next();
			i++;
			Vector v = new Vector();
			for (ListIterator li = columns.listIterator(); li.hasNext();) {
				TableBindProperty obp = (TableBindProperty) li.next();
				Object value = null;
				if (StringUtils.isNotBlank(obp.getProperty())) {
					if ("index".equals(obp.getProperty())) {
						value = i;
					} else {
						value = BeanProperty.create(obp.getProperty())
								.getValue(row);
						if (value == null) {
							if (obp.getDefaultValue() != null)
								value = obp.getDefaultValue();
							else
								value = "";
						}
						if (value instanceof Boolean) {
							value = (Boolean) value ? "是" : "否";

						}
					}
				} else {
					value = row;
				}
				v.add(value);
			}
			dtm.addRow(v);
		}
	}

	/**
	 * Null and empty lists both pass a null iterator, which only clears the table.
	 */
	public static void renderTable(JTable table, List rows,
			List<TableBindProperty> columns) {
		TableUtil
				.renderTable(table,
						(rows == null || rows.size() == 0) ? null : rows
								.iterator(), columns);
	}
}

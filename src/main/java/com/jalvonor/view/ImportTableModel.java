/*
 * Table model over a data array and column names that reports both columns as String and makes
 * every cell read-only. A column index above 1 makes getColumnClass or isCellEditable throw
 * ArrayIndexOutOfBoundsException.
 */
package com.jalvonor.view;

import javax.swing.table.DefaultTableModel;

final class ImportTableModel extends DefaultTableModel {

    private Class[] columnClasses = {String.class, String.class};
    private boolean[] editableFlags = {false, false};

    ImportTableModel(GoujianImportFromServerLogin goujianImportFromServerLogin, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
    }

    @Override
    public final Class getColumnClass(int columnIndex) {

        return columnClasses[columnIndex];
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {

        return editableFlags[columnIndex];
    }
}

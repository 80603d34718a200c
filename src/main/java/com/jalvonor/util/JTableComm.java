/*
 * Hides and restores JTable columns by pinning a column's minimum, maximum, preferred and current
 * width to one value; width 0 hides the column while it stays in the column model.
 */
package com.jalvonor.util;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class JTableComm {

		/**
		 * 隐藏某一列
		 */
	    public static void hideColumn(JTable table, int column) {
	    	TableColumn tc = table.getTableHeader().getColumnModel().getColumn(column);
	    	tc.setMaxWidth(0);
	    	tc.setPreferredWidth(0);
	        tc.setWidth(0);
	        tc.setMinWidth(0);

	        table.getTableHeader().getColumnModel().getColumn(column).setMaxWidth(0);
	        table.getTableHeader().getColumnModel().getColumn(column).setMinWidth(0);
	    }
	    
	    /**
	     * 恢复某一列
	     */
	    public static void showColumn(JTable table, int column,int width) {
	    	// Equal minimum and maximum fix the restored column at the given width, so the user
	    	// cannot drag it wider or narrower.
	    	TableColumn tc = table.getColumnModel().getColumn(column);
	    	tc.setMaxWidth(width);
	    	tc.setPreferredWidth(width);
	        tc.setWidth(width);
	        tc.setMinWidth(width);

	        table.getTableHeader().getColumnModel().getColumn(column).setMaxWidth(width);
	        table.getTableHeader().getColumnModel().getColumn(column).setMinWidth(width);
	    }
}

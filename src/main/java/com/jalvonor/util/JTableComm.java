package com.jalvonor.util;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class JTableComm {

		/**
		 * 隐藏某一列
		 */
	    public static void HiddenCell(JTable tb, int td) {
	    	// Maximum width is cleared before minimum so the zero minimum is never above the
	    	// maximum.
	    	TableColumn tc = tb.getTableHeader().getColumnModel().getColumn(td);
	    	tc.setMaxWidth(0);
	    	tc.setPreferredWidth(0);
	        tc.setWidth(0);
	        tc.setMinWidth(0);

	        tb.getTableHeader().getColumnModel().getColumn(td).setMaxWidth(0);
	        tb.getTableHeader().getColumnModel().getColumn(td).setMinWidth(0);
	    }
	    
	    /**
	     * 恢复某一列
	     */
	    public static void showColumn(JTable tb, int td,int width) {
	    	// Minimum, maximum and preferred widths are all set equal, so the restored column
	    	// cannot be resized by the user.
	    	TableColumn tc = tb.getColumnModel().getColumn(td);
	    	tc.setMaxWidth(width);
	    	tc.setPreferredWidth(width);
	        tc.setWidth(width);
	        tc.setMinWidth(width);

	        tb.getTableHeader().getColumnModel().getColumn(td).setMaxWidth(width);
	        tb.getTableHeader().getColumnModel().getColumn(td).setMinWidth(width);
	    }
}

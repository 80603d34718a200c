package com.jalvonor.util;

import com.ralrevia.object.GoujianObject;
import com.ralrevia.view.GoujianPanel;

import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;

/**
 * Helpers of the rebar side; its dialogs are those of DialogUtil.
 */
public final class CommonUtil {

	private CommonUtil() {
	}

	/**
	 * The list of serial numbers this check accepts is not part of the program, so no id passes it:
	 * the device-id gate in HtyclientView stays in force.
	 */
	public static boolean isSerialNumber(String deviceId) {
		return false;
	}

	/**
	 * Gives the table a read-only model with these columns (values are changed through dialogs),
	 * the listener on that model, the renderer on every column and the selection mode.
	 */
	public static void initTable(String[] columns, Object[][] data, JTable table, TableModelListener listener,
			DefaultTableCellRenderer renderer, int selectionMode) {
		DefaultTableModel model = new DefaultTableModel(data, columns) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		// The listener is attached before the model is installed, so it receives every event the
		// table's model raises.
		model.addTableModelListener(listener);
		table.setModel(model);
		table.setSelectionMode(selectionMode);
		// With the table's default column auto-creation, setModel has already built one column per
		// entry of columns, so the renderer reaches each of them.
		for (int i = 0; i < table.getColumnCount(); i++) {
			table.getColumnModel().getColumn(i).setCellRenderer(renderer);
		}
	}

	/**
	 * Binds the editor's text fields to the rebar member: typing writes the member at once; the
	 * results (pass counts and rates) are only shown.
	 */
	public static BindingGroup bindGoujian(GoujianObject goujian, GoujianPanel panel) {
		BindingGroup group = new BindingGroup();
		UpdateStrategy rw = UpdateStrategy.READ_WRITE;
		UpdateStrategy r = UpdateStrategy.READ;
		// Each row is update strategy, GoujianObject property name, target component (bound
		// through its "text" property). Rows with r are the computed results and never write back.
		// A new field needs a row here and a getter on the panel.
		Object[][] fields = { { rw, "gjmc", panel.getGjmc() }, { rw, "gjbw", panel.getGjbw() }, { rw, "qm", panel.getQm() },
				{ rw, "lh", panel.getLh() }, { rw, "lc", panel.getLc() }, { rw, "dyh", panel.getDyh() },
				{ rw, "xzz", panel.getXzz() }, { rw, "hd", panel.getHd() }, { rw, "smjl", panel.getSmjl() },
				{ rw, "sjjj", panel.getSjjj() }, { rw, "yhd", panel.getYhd() }, { rw, "ysmjj", panel.getYsmjj() },
				{ rw, "ysjjj", panel.getYsjjj() }, { r, "hgs", panel.getHgs() }, { r, "hgl", panel.getHgl() },
				{ r, "zhgl", panel.getZhgl() }, { r, "yhgs", panel.getYhgs() }, { r, "yhgl", panel.getYhgl() } };
		for (Object[] field : fields) {
			group.addBinding(Bindings.createAutoBinding((UpdateStrategy) field[0], goujian,
					BeanProperty.create((String) field[1]), field[2], BeanProperty.create("text")));
		}
		// Binding copies the member's current values into the fields before the group is returned.
		group.bind();
		// The caller keeps the group; unbinding it stops the fields from writing into this member.
		return group;
	}
}

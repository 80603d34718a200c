/*
 * Edits one report at a time in a single shared panel. get creates the controller once, points it
 * at the given report, recalculates that report and calls initData. initData drops the old
 * bindings, binds the panel to the report and lists the objects the report contains. The select
 * button rewrites the report's object ids and recalculates it. Copy buttons found in the panel
 * copy named properties from another report by reflection. Both then call initData again so the
 * panel shows the new state.
 */
package com.jalvonor.controller;

import com.jalvonor.HtyclientView;
import com.jalvonor.model.BaogaoModel;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.object.BaogaoObject;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.util.CalculateUtil;
import com.jalvonor.util.DataBindUtil;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.TableBindProperty;
import com.jalvonor.util.TableUtil;
import com.jalvonor.view.BaogaoAddPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import org.jdesktop.beansbinding.BindingGroup;

/**
 * 报告编辑页：树上的报告节点共用一个编辑页，选中哪个报告就绑定哪个报告的 BaogaoObject
 */
public class BaogaoAddController implements PanelProvider {

	/**
	 * One instance serves every report; the report it edits changes on each get.
	 */
	private static BaogaoAddController instance = null;

	private BaogaoAddPanel view = null;
	private BaogaoObject baogaoObject = null;
	private BindingGroup bindingGroup = null;
	private final ValueSaveEvent history = new ValueSaveEvent("baogao");
	private int indexOntheTree = -1;

	/**
	 * One entry per table column, in the same order as the column titles built in initComponents;
	 * the second entry has no property name.
	 */
	private static final List<TableBindProperty> COLUMNS = Arrays.asList(new TableBindProperty("index"),
			new TableBindProperty(null), new TableBindProperty("mingcheng"), new TableBindProperty("shejihoudu"),
			new TableBindProperty("cheshidianshu"), new TableBindProperty("hegeCount"),
			new TableBindProperty("hegelu"), new TableBindProperty("zhengpanchalu"),
			new TableBindProperty("fupanchalu"));

	public static BaogaoAddController get(BaogaoObject baogaoObject) {
		if (instance == null) {
			instance = new BaogaoAddController();
		}
		// The report field is set before the recalculation and initData, which both work on it.
		instance.baogaoObject = baogaoObject;
		// 构件或评定方式可能已变，打开时重新统计
		CalculateUtil.baogao(baogaoObject);
		instance.initData();
		return instance;
	}

	private BaogaoAddController() {
		view = new BaogaoAddPanel();
		initComponents();
	}

	private void initComponents() {
		ResourceBundle bundle = HtyclientView.getView().getResourceBundle();
		String[] columns = new String[] { bundle.getString("gj.tbl.index"), bundle.getString("gj.gjbh"),
				bundle.getString("gj.name"), bundle.getString("gj.sjhd"), bundle.getString("gj.cdgs"),
				bundle.getString("gj.hgds"), bundle.getString("gj.hgl"), bundle.getString("gj.zpcl"),
				bundle.getString("gj.fpcl") };
		TableUtil.setColumnIdentifiers(columns, view.getjTable1());
		view.getBujutu().setModel(new DefaultComboBoxModel<>(new String[] { "5.jpg" }));
		view.getSelectButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectGoujian();
			}
		});
		// Copy listeners are attached once, here; they read the report field when clicked, so they
		// follow later get calls.
		addCopyListeners(view);
		history.register(view);
	}

	/**
	 * 复制按钮：从另一份报告复制 copySource 列出的属性
	 */
	private void addCopyListeners(Container container) {
		for (Component c : container.getComponents()) {
			// Buttons with a copySource client property get a listener and are not searched
			// further; other containers are searched recursively, so nested buttons are found.
			if (c instanceof JButton && ((JButton) c).getClientProperty("copySource") != null) {
				final JButton button = (JButton) c;
				button.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						copyFrom((String) button.getClientProperty("copySource"),
								(String) button.getClientProperty("copyLabel"));
					}
				});
			} else if (c instanceof Container) {
				addCopyListeners((Container) c);
			}
		}
	}

	private void copyFrom(String copySource, String copyLabel) {
		List<BaogaoObject> others = new ArrayList<>();
		for (Iterator<BaogaoObject> it = BaogaoModel.getModel().getBaoGaoList(); it.hasNext();) {
			BaogaoObject b = it.next();
			// Compared by identity, so the report being edited is left out of the choices.
			if (b != baogaoObject) {
				others.add(b);
			}
		}
		if (others.isEmpty()) {
			DialogUtil.showWarningDialog(HtyclientView.getView().getResource("bg.copy.none"));
			return;
		}
		// The first other report is preselected; cancelling returns null and nothing is copied.
		Object source = JOptionPane.showInputDialog(view, HtyclientView.getView().getResource("bg.copy.from", copyLabel),
				null, JOptionPane.QUESTION_MESSAGE, null, others.toArray(), others.get(0));
		if (source == null) {
			return;
		}
		try {
			// copySource is a comma-separated list of bean property names; each is read from the
			// chosen report and written to this one, so "a,b" copies a, then b. A failure is
			// rethrown unchecked, and properties copied before it stay copied.
			for (String name : copySource.split(",")) {
				PropertyDescriptor pd = new PropertyDescriptor(name, BaogaoObject.class);
				pd.getWriteMethod().invoke(baogaoObject, pd.getReadMethod().invoke(source));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		initData();
	}

	/**
	 * 选择报告包含的构件，并重新计算报告的合格率等
	 */
	private void selectGoujian() {
		List<GoujianObject> goujians = new ArrayList<>();
		for (Iterator<GoujianObject> it = GoujianModel.getModel().getGoujians(); it.hasNext();) {
			goujians.add(it.next());
		}
		JList<GoujianObject> list = new JList<>(goujians.toArray(new GoujianObject[0]));
		List<Integer> selected = new ArrayList<>();
		// Preselects the rows of objects the report already holds, turning their list positions
		// into the int[] that setSelectedIndices needs.
		for (int i = 0; i < goujians.size(); i++) {
			if (baogaoObject.containsGoujian(goujians.get(i).getId())) {
				selected.add(i);
			}
		}
		int[] indices = new int[selected.size()];
		for (int i = 0; i < indices.length; i++) {
			indices[i] = selected.get(i);
		}
		list.setSelectedIndices(indices);
		int option = JOptionPane.showConfirmDialog(view, new JScrollPane(list),
				HtyclientView.getView().getResource("bg.view.xz"), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE);
		if (option != JOptionPane.OK_OPTION) {
			return;
		}
		// Reached only on OK: the report's ids are cleared and replaced by the selection, so a
		// deselected object leaves the report.
		baogaoObject.clearObject();
		for (GoujianObject goujian : list.getSelectedValuesList()) {
			baogaoObject.addGoujian(goujian.getId());
		}
		CalculateUtil.baogao(baogaoObject);
		initData();
	}

	public void initData() {
		if (bindingGroup != null) {
			// The old bindings are released before binding again, so the panel never stays bound
			// to the previous report.
			bindingGroup.unbind();
		}
		history.offer();
		bindingGroup = DataBindUtil.bind(baogaoObject, view);
		List<GoujianObject> goujians = new ArrayList<>();
		for (Iterator<GoujianObject> it = GoujianModel.getModel().getGoujians(); it.hasNext();) {
			GoujianObject goujian = it.next();
			// Table rows follow the model's order of objects, not the order of ids in the report.
			if (baogaoObject.containsGoujian(goujian.getId())) {
				goujians.add(goujian);
			}
		}
		TableUtil.renderTable(view.getjTable1(), goujians, COLUMNS);
	}

	public BaogaoObject getBaogaoObject() {
		return baogaoObject;
	}

	public void setIndexOntheTree(int indexOntheTree) {
		this.indexOntheTree = indexOntheTree;
	}

	@Override
	public JComponent getComponent() {
		return view;
	}
}

/*
 * Shows the objects of GoujianModel in a sortable table that also accepts dragged rows, and writes
 * any new row order back to the model and the navigation tree. A single controller instance is
 * created lazily, and getInstance and getComponent both reload the table through initData. Column
 * 1 holds the GoujianObject itself, so the mouse handlers and rowSorted read object ids straight
 * from the table. Sorting by a header and moving rows both end in rowSorted, which passes the
 * displayed order to GoujianModel.sortGoujian and rebuilds the tree's goujian nodes.
 */
package com.jalvonor.controller;

import com.jalvonor.HtyclientView;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.util.ApplicationContext;
import com.jalvonor.util.TableTransferHandler;
import com.jalvonor.util.TableUtil;
import com.jalvonor.util.TreeUtil;
import com.jalvonor.view.GoujianListPanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DropMode;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.apache.commons.lang.StringUtils;

public class GoujianListController extends Controller implements TableRowMove {

    private GoujianListPanel view = null;
    /**
     * Object count at the last initData; rowSorted writes an order back only when the table shows
     * exactly this many rows.
     */
    private int goujianCount = 0;
    private static GoujianListController instance = null;
    /** 数字（包括 "80.00%" 这样的百分数）按数值排序，其他按文字 */
    private static final Comparator<Object> CELL_ORDER = (a, b) -> {
    	// Both cells are parsed with one trailing % removed, so "80.00%" against "9" compares 80.0
    	// with 9.0; if either fails to parse, the pair is compared as text with the default
    	// Collator.
    	try{
    		return Double.compare(Double.parseDouble(StringUtils.removeEnd(a.toString(), "%")),
    				Double.parseDouble(StringUtils.removeEnd(b.toString(), "%")));
    	}catch(NumberFormatException e){
    		return Collator.getInstance().compare(a.toString(), b.toString());
    	}
    };
    
    /**
     * Reloads the table on every call, not only when the instance is first created.
     */
    public static GoujianListController getInstance(){
    	if(instance == null){
    		instance = new GoujianListController();
    	}
    	instance.initData();
    	return instance;
    }
    
    private GoujianListController() {
        view = new GoujianListPanel();
        initComponents();
    }
    @Override
    protected void initComponents() {
    	ResourceBundle bundle = HtyclientView.getView().getResourceBundle();
        String[] columns = new String[]{bundle.getString("gj.tbl.index"),bundle.getString("gj.gjbh"),bundle.getString("gj.name"),bundle.getString("gj.sjhd"),bundle.getString("gj.cdgs"),bundle.getString("gj.hgds"),bundle.getString("gj.hgl"),
        		bundle.getString("gj.zpcl"),bundle.getString("gj.fpcl"),bundle.getString("gj.scrq"),bundle.getString("gj.jcrq")};
        view.jTable1.setRowHeight(25);
		TableUtil.setColumnIdentifiers(columns, view.jTable1);
		
        TableRowSorter<TableModel> sorter = new TableRowSorter<> (view.jTable1.getModel());
        // The same comparator is used for every column, including the index and object columns.
        for(int i = 0; i < columns.length; i++){
        	sorter.setComparator(i, CELL_ORDER);
        }
        sorter.addRowSorterListener(new RowSorterListener(){
			public void sorterChanged(RowSorterEvent e) {
				rowSorted();
			}
        });
        view.jTable1.setRowSorter( sorter );
        view.jTable1.setDragEnabled(true);
        view.jTable1.setShowGrid(true);
        view.jTable1.setDropMode(DropMode.INSERT);
        // The transfer handler is given this controller as its TableRowMove, whose move reorders
        // the dragged rows.
        view.jTable1.setTransferHandler(new TableTransferHandler(this));
        
        view.jTable1.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
            	int[] rows = view.jTable1.getSelectedRows();
            	if(rows.length == 0 ) return;
            	
            	// A double click selects the first selected row's object in the tree and stops
            	// there. A single release records the ids of all selected rows in
            	// ApplicationContext and, for the right button, shows a popup.
            	if(evt.getClickCount() > 1){
            		Object obj = view.jTable1.getValueAt(rows[0], 1);
            		if(obj instanceof GoujianObject){
            			GoujianObject goujian = (GoujianObject)obj;
            			TreeUtil.getInstance().selectGoujian(goujian.getId());
            		}
            		return;
            	}
            	
            	Integer[] ids = new Integer[rows.length];
            	for(int i =0; i < rows.length; i++){
            		ids[i] = ((GoujianObject)view.jTable1.getValueAt(rows[i], 1)).getId();
            	}
            	ApplicationContext.setCurrentObject(ids);
            	if (SwingUtilities.isRightMouseButton(evt)) {
            		JPopupMenu popup = new JPopupMenu();
            		// Print entries are offered only outside foreign-language mode; delete is
            		// always offered.
            		if(!HtyclientView.getView().isForeignLanguages()){
	                    popup.add( HtyclientView.getView().getActionMap().get("printVeiw") );
	                    popup.add( HtyclientView.getView().getActionMap().get("print") );
            		}
                    popup.add( HtyclientView.getView().getActionMap().get("deleteGoujian") );
                    popup.show(evt.getComponent(), evt.getX(), evt.getY());
                }
            }
        });
        
        view.jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
				HtyclientView.getView().setCanDeleteGoujian(view.jTable1.getSelectedRowCount() > 0);
				if(!HtyclientView.getView().isForeignLanguages())
					HtyclientView.getView().setCanPrintVeiw(view.jTable1.getSelectedRowCount() > 0);
            }
        });
    }

    @Override
    public void initData() {
    	Iterator<GoujianObject> goujians = GoujianModel.getModel().getGoujians();
    	if(goujians != null && goujians.hasNext()){
    		// The import time label shows the value of the first object in model order, or is
    		// emptied when there are none.
    		view.daorushijian.setText(goujians.next().getDaorushijian());
    	}else{
    		view.daorushijian.setText("");
    	}
    	goujianCount = GoujianModel.getModel().getGoujianCount();
    	view.goujianzongshu.setText(String.valueOf(GoujianModel.getModel().getGoujianCount()));
		DefaultTableModel model = (DefaultTableModel)view.jTable1.getModel();
		model.setRowCount(0);
		Vector<Object> row = null;
		int rowCount = 0;
		GoujianObject goujian = null;
		int cdzs = 0;
		
		Iterator<GoujianObject> gjList = GoujianModel.getModel().getGoujians();
		// Each row holds a 1-based index, the object itself and its fields, while cdzs sums
		// cheshidianshu: objects with 10, 12 and 8 give 30.
		for(int i = 0;gjList.hasNext();i++){
			goujian = gjList.next();
			row = new Vector<>(10);
			row = new Vector<>();
			row.add(++rowCount);
			row.add(goujian);
			row.add(goujian.getMingcheng());
			row.add(goujian.getShejihoudu());
			row.add(goujian.getCheshidianshu());
			cdzs += goujian.getCheshidianshu();
			row.add(goujian.getHegeCount());
			row.add(goujian.getHegelu());
			row.add(goujian.getZhengpanchalu());
			row.add(goujian.getFupanchalu());
			row.add(goujian.getShengchanriqi());
			row.add(goujian.getJiancheriqi());
			model.addRow(row);
		}
		view.cdzs.setText(String.valueOf(cdzs));
    }

    private void rowSorted(){
    	int rowcount = view.jTable1.getRowCount();
    	if(rowcount != goujianCount) return;
    	List<Integer> goujianIds = new ArrayList<>();
    	for(int i = 0; i <rowcount; i++){
    		// getValueAt takes view row numbers, so the ids are collected in the order currently
    		// displayed.
    		goujianIds.add(((GoujianObject)view.jTable1.getValueAt(i, 1)).getId());
    	}
    	GoujianModel.getModel().sortGoujian(goujianIds);
    	List<GoujianObject> goujians = GoujianModel.getModel().getData();
    	//更新树结构
    	TreeUtil.getInstance().clearGoujian();
    	for(GoujianObject g : goujians){
    		// Deleted objects are left out of the rebuilt tree.
    		if(g.isDeleted()) continue;
    		TreeUtil.getInstance().addGouJianMenu(g);
    	}
    	TreeUtil.getInstance().updateUI();
    }
    
    @Override
    public void setVisible(boolean visible) {
        view.setVisible(visible);
    }

	public void move(int index, int size, int newIndex) {
		// 行号是表格显示的行号：先按显示的顺序重新填表并取消排序，使显示行号与数据行号一致
		initData();
		view.jTable1.getRowSorter().setSortKeys(null);
		((DefaultTableModel)view.jTable1.getModel()).moveRow(index, index + size -1, newIndex);
		view.jTable1.getSelectionModel().setSelectionInterval(newIndex, newIndex + size -1);
		rowSorted();
	}

	public JComponent getComponent(){
		// Returns the panel after reloading its table from the model.
		initData();
		return view;
	}
}

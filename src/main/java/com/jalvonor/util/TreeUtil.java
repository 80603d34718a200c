/*
 * Builds a navigation JTree and keeps it in step with the component and report models, under a
 * singleton made by getInstance. genTree must run before any other method, since it creates the
 * tree, the model and the category nodes that the add, remove and select methods use. Most nodes
 * hold TreeMenuObject values wrapping a GoujianObject or BaogaoObject. The gjy list instead holds
 * com.ralrevia GoujianObject values directly, and its parent holds a plain resource string. Any
 * selection, made by code or by mouse, reaches treeEvent, which shows a controller in the view's
 * right pane and sets which actions are enabled; a right-click release also opens a popup.
 */
package com.jalvonor.util;

import com.jalvonor.HtyclientView;
import com.jalvonor.controller.BaogaoAddController;
import com.jalvonor.controller.BaogaoListController;
import com.jalvonor.controller.GoujianAddController;
import com.jalvonor.controller.GoujianDeletedListController;
import com.jalvonor.controller.GoujianListController;
import com.jalvonor.controller.ShujuwenjianshedingController;
import com.jalvonor.controller.tool.YqztController;
import com.jalvonor.model.BaogaoModel;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.object.BaogaoObject;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.object.TreeMenuObject;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.commons.lang.StringUtils;

public class TreeUtil{
	/**
	 * Fetched once when the singleton is built; other methods call HtyclientView.getView() again
	 * instead of using this field.
	 */
	private HtyclientView view=HtyclientView.getView();
	/**
	 * Set by getInstance; because it is public it can also be read or replaced directly.
	 */
	public static TreeUtil treeUtil;
	private JTree tree;
	private DefaultTreeModel treeModel;
	private DefaultMutableTreeNode rootNode;
	/**
	 * The category nodes below stay null until genTree runs, so calling the add, select or clear
	 * methods earlier fails with a NullPointerException.
	 */
	private DefaultMutableTreeNode treeNodeSjwjsd;
	private DefaultMutableTreeNode treeNode_goujian_list;
	private DefaultMutableTreeNode treeNode_baogao_list;
	private DefaultMutableTreeNode treeNode_goujian_deleted_list;
	private DefaultMutableTreeNode treeNodeYqzt;
	private DefaultMutableTreeNode treeNode_gjy_goujian_list;
	/**
	 * Mirrors the children of treeNode_gjy_goujian_list: addGjyGoujian appends to both and
	 * clearAllMenus empties both.
	 */
	private List<com.ralrevia.object.GoujianObject> gjyGoujians=new ArrayList<>();
	
	private TreeUtil(){
		
	}
	
	/**
	 * Synchronized so that two threads calling it at the same moment cannot build two instances;
	 * the instance it returns has no tree until genTree is called.
	 */
	public static synchronized TreeUtil getInstance(){
		if(treeUtil==null){
			treeUtil=new TreeUtil();
		}
		return treeUtil;
	}
	
	/**
	 * The models are cleared before the labels are rebuilt, because updateTreeNode_Label reads its
	 * counts from those models.
	 */
	public void clearAllMenus(){
		GoujianModel.getModel().clearData();
		BaogaoModel.getModel().clearData();
		treeNode_goujian_list.removeAllChildren();
		getTreeNode_Goujian_List().removeAllChildren();
		treeNode_baogao_list.removeAllChildren();
		getTreeNode_goujian_deleted_list().removeAllChildren();
		gjyGoujians.clear();
		treeNode_gjy_goujian_list.removeAllChildren();
		HtyclientView.getView().getTreeUtil().updateTreeNode_Label();
	}
	
	/**
	 * Empties only the component list nodes; the model, the labels and the repaint are left to the
	 * caller.
	 */
	public void clearGoujian(){
		treeNode_goujian_list.removeAllChildren();
	}
	
	/**
	 * The root's text is held in the shared TREE_MENU_WLJ constant, which the renderer reads on
	 * the next repaint.
	 */
	public void setRootLabel(String name){
		TreeMenuObject.TREE_MENU_WLJ.setMenuObject(name);
		updateUI();
	}
	
	public void selectGoujianDeletedListMenu(){
		// Clearing first makes the next setSelectionPath count as a new selection even if this
		// node was already selected, so the listener still fires and the right pane is shown
		// again.
		tree.getSelectionModel().clearSelection();
		selectNode(treeNode_goujian_deleted_list);
	}
	
	public void updateTreeNode_Label(){
		// Each label comes from a resource pattern filled with a model count, so 3 components
		// gives the "tree.component" text formatted with 3.
		String goujianListMsg=HtyclientView.getView().getResource("tree.component",GoujianModel.getModel().getGoujianCount());
		TreeMenuObject.TREE_MENU_GOUJIAN_LIST.setMenuObject(goujianListMsg);
		String baogaoListMsg=HtyclientView.getView().getResource("tree.report",BaogaoModel.getModel().getBaoGaoCount());
		TreeMenuObject.TREE_MENU_BAOGAO_LIST.setMenuObject(baogaoListMsg);
		String goujianDeletedMsg=HtyclientView.getView().getResource("tree.deleted.component",GoujianModel.getModel().getDeletedGoujianCount());
		TreeMenuObject.getTREE_MENU_GOUJIAN_DELETED_LIST().setMenuObject(goujianDeletedMsg);
		updateUI();
	}
	
	/**
	 * Counts tree nodes under the deleted list, not the model's deleted count that its label
	 * shows.
	 */
	public int getGoujianDelCount(){
		if(getTreeNode_goujian_deleted_list().getChildCount()>0){
			return getTreeNode_goujian_deleted_list().getChildCount();
		}else{
			return 0;
		}
	}

	/**
	 * Appends without relabelling or repainting; callers adding many components follow up with
	 * updateTreeNode_Label or updateUI.
	 */
	public void addGouJianMenu(GoujianObject goujianObject){
		TreeMenuObject treeMenuObject=TreeMenuObject.goujianMenu(goujianObject);
		DefaultMutableTreeNode treeNode=new DefaultMutableTreeNode(treeMenuObject);
		treeNode_goujian_list.add(treeNode);
	}
	
	/**
	 * 钢筋保护层构件：保存在 gjyGoujians 中，树上一个节点
	 */
	public void addGjyGoujian(com.ralrevia.object.GoujianObject goujian){
		// The node stores the object itself, not a TreeMenuObject, so treeEvent and the renderer
		// handle it separately; the parent is expanded so that the new child is visible.
		gjyGoujians.add(goujian);
		treeNode_gjy_goujian_list.add(new DefaultMutableTreeNode(goujian));
		getTree().expandPath(new TreePath(treeModel.getPathToRoot(treeNode_gjy_goujian_list)));
		updateUI();
	}

	/**
	 * Returns the field itself, so changes the caller makes show up in the list that clearAllMenus
	 * empties.
	 */
	public List<com.ralrevia.object.GoujianObject> getGjyGoujians(){
		return gjyGoujians;
	}
	
	public void addBaogaoMenu(BaogaoObject baogaoObject){
		this.addBaogaoMenu(baogaoObject, false);
	}
	
	/**
	 * With select true, selectNode fires the selection listener, which opens the report's editor
	 * in the right pane.
	 */
	public void addBaogaoMenu(BaogaoObject baogaoObject,boolean select){
		TreeMenuObject treeMenuObject=TreeMenuObject.baogaoMenu(baogaoObject);
		DefaultMutableTreeNode treeNode=new DefaultMutableTreeNode(treeMenuObject);
		treeNode_baogao_list.add(treeNode);
		if(select){
			selectNode(treeNode);
		}
		updateUI();
	}
	
	/**
	 * The node is appended last, so the returned index equals the number of reports there were
	 * before the call; with 2 reports already present it returns 2.
	 */
	public int addBaogaoMenu(BaogaoAddController baogaoAddController){
		DefaultMutableTreeNode treeNode=new DefaultMutableTreeNode(TreeMenuObject.baogaoMenu(baogaoAddController.getBaogaoObject()));
		treeNode_baogao_list.add(treeNode);
		selectNode(treeNode);
		updateUI();
		return treeNode_baogao_list.getIndex(treeNode);
	}
	
	public void removeGoujianMenu(List<Integer> ids){
		int childCount=treeNode_goujian_list.getChildCount();
		// Matches are collected first and removed afterwards, because removing while walking by
		// index would shift the later children and skip some of them.
		List<DefaultMutableTreeNode> removeNodes=new ArrayList<>();
		for(int index=0;index<childCount;index++){
			DefaultMutableTreeNode child=(DefaultMutableTreeNode)treeNode_goujian_list.getChildAt(index);
			TreeMenuObject treeMenuObject=(TreeMenuObject)child.getUserObject();
			GoujianObject goujianObject=(GoujianObject)treeMenuObject.getMenuObject();
			for(int i=0;i<ids.size();i++){
				if(goujianObject.getId().equals(ids.get(i))){
					removeNodes.add(child);
					break;
				}
			}
		}
		for(DefaultMutableTreeNode removeNode:removeNodes){
			removeNode.removeFromParent();
		}
		// After removal, the first remaining component is selected; if none is left, the deleted
		// list is selected, which switches the right pane.
		if(treeNode_goujian_list.getChildCount()>0){
			selectNode(treeNode_goujian_list.getChildAt(0));
		}else{
			selectNode(treeNode_goujian_deleted_list);
		}
		updateUI();
	}
	
	/**
	 * There is no break, so if two nodes share the id, the last one ends up selected.
	 */
	public void selectGoujian(Integer id){
		int childCount=treeNode_goujian_list.getChildCount();
		for(int index=0;index<childCount;index++){
			DefaultMutableTreeNode child=(DefaultMutableTreeNode)treeNode_goujian_list.getChildAt(index);
			TreeMenuObject treeMenuObject=(TreeMenuObject)child.getUserObject();
			GoujianObject goujianObject=(GoujianObject)treeMenuObject.getMenuObject();
			if(goujianObject.getId().equals(id)){
				selectNode(child);
			}
		}		
	}
	
	public void selectGoujianListMenu(){
		tree.getSelectionModel().clearSelection();
		selectNode(treeNode_goujian_list);
	}
	
	/**
	 * Only the first match is removed; then the first remaining report is selected, or the report
	 * list node itself when none is left.
	 */
	public void removeBaogaoMenu(Integer id){
		int childCount=treeNode_baogao_list.getChildCount();
		for(int index=0;index<childCount;index++){
			DefaultMutableTreeNode child=(DefaultMutableTreeNode)treeNode_baogao_list.getChildAt(index);
			TreeMenuObject treeMenuObject=(TreeMenuObject)child.getUserObject();
			BaogaoObject baogaoObject=(BaogaoObject)treeMenuObject.getMenuObject();
			if(baogaoObject.getId().equals(id)){
				child.removeFromParent();
				if(treeNode_baogao_list.getChildCount()>0){
					selectNode(treeNode_baogao_list.getChildAt(0));
				}else{
					selectNode(treeNode_baogao_list);
				}
				updateUI();
				break;
			}
		}
	}
	
	/**
	 * As in selectGoujian, without a break the last matching node stays selected.
	 */
	public void selectBaogaoMenu(Integer id){
		int childCount=treeNode_baogao_list.getChildCount();
		for(int index=0;index<childCount;index++){
			DefaultMutableTreeNode child=(DefaultMutableTreeNode)treeNode_baogao_list.getChildAt(index);
			TreeMenuObject treeMenuObject=(TreeMenuObject)child.getUserObject();
			BaogaoObject baogaoObject=(BaogaoObject)treeMenuObject.getMenuObject();
			if(baogaoObject.getId().equals(id)){
				selectNode(child);
			}
		}
	}
	
    public void updateUI(){
    	// 树的 UI 可能正在处理鼠标事件（选择节点时会调到这里），等当前事件处理完再更换
		SwingUtilities.invokeLater(new Runnable(){

			@Override
			public void run() {
				// JTree.updateUI installs a fresh UI delegate, which makes the tree lay out its
				// rows again so that changed label lengths are shown.
				getTree().updateUI();
			}
			
		});
    }
	
	/**
	 * Needs treeModel from genTree; because the selection listener reacts to any added path, this
	 * also switches the right pane.
	 */
	public void selectNode(TreeNode treeNode){
		TreeSelectionModel selectionModel=getTree().getSelectionModel();
		TreePath treePath=new TreePath(treeModel.getPathToRoot(treeNode));
		selectionModel.setSelectionPath(treePath);
	}
	
	public void selectNode(TreeNode treeNode,int index){
		// A negative or out-of-range index is ignored silently; with 2 children, index 2 does
		// nothing.
		if(index<0){
			return ;
		}
		if(treeNode.getChildCount()>index){
			TreeSelectionModel selectionModel=getTree().getSelectionModel();
			TreePath treePath=new TreePath(treeModel.getPathToRoot(treeNode.getChildAt(index)));
			selectionModel.setSelectionPath(treePath);
		}
	}
	
	/**
	 * Returns null when nothing is selected, or when the node does not hold a TreeMenuObject, as
	 * with gjy components and their parent.
	 */
	public TreeMenuObject getSelectedObjectOnTree(){
		TreePath treePath=tree.getSelectionPath();
		if(treePath==null){
			return null;
		}
		DefaultMutableTreeNode treeNode=(DefaultMutableTreeNode)treePath.getLastPathComponent();
		Object selectObject=treeNode.getUserObject();
		if(selectObject instanceof TreeMenuObject){
			return (TreeMenuObject)selectObject;
		}
		return null;
	}
	
	/**
	 * Returns the scroll pane that wraps the tree; the order of the rootNode.add calls below sets
	 * the order of the categories on screen.
	 */
	public JComponent genTree(){
		tree=new JTree();
		JScrollPane treeScroll=new JScrollPane();
		treeScroll.setBorder(NoLeftLineBorder.createBorder());
		treeScroll.setViewportView(getTree());
		getTree().setShowsRootHandles(true);
		getTree().setCellRenderer(new TreeCellRenderer());
		getTree().getSelectionModel().addTreeSelectionListener(new SelectionListener());
		getTree().addMouseListener(new TreeMouseAdapter());
		rootNode=new DefaultMutableTreeNode();
		rootNode.setUserObject(TreeMenuObject.TREE_MENU_WLJ);
		
		treeNodeSjwjsd= new DefaultMutableTreeNode(TreeMenuObject.TREE_MENU_SJWJSD);
		rootNode.add(treeNodeSjwjsd);

		treeNode_goujian_list=new DefaultMutableTreeNode(TreeMenuObject.TREE_MENU_GOUJIAN_LIST);
		rootNode.add(treeNode_goujian_list);
		
		// This parent holds a resource string rather than a TreeMenuObject, so clicks on it take
		// the early branch of treeEvent.
		treeNode_gjy_goujian_list=new DefaultMutableTreeNode(HtyclientView.getView().getResource("tree.gjy.component"));
		rootNode.add(treeNode_gjy_goujian_list);
		
		treeNode_baogao_list=new DefaultMutableTreeNode(TreeMenuObject.TREE_MENU_BAOGAO_LIST);
		rootNode.add(treeNode_baogao_list);
		
		setTreeNode_goujian_deleted_list(new DefaultMutableTreeNode(TreeMenuObject.getTREE_MENU_GOUJIAN_DELETED_LIST()));
		rootNode.add(getTreeNode_goujian_deleted_list());
		
		treeNodeYqzt= new DefaultMutableTreeNode(TreeMenuObject.TREE_MENU_YQZT);
		rootNode.add(treeNodeYqzt);

		
		// The model is set only after all children are attached, so the tree is shown with its
		// full structure at once.
		treeModel = new DefaultTreeModel(rootNode);
		getTree().setModel(treeModel);
		return treeScroll;
	}
	
	class SelectionListener implements TreeSelectionListener{

		@Override
		public void valueChanged(TreeSelectionEvent e) {
			// Only added paths are handled, and no mouse event is passed, so selection alone never
			// opens a popup.
			if(e.isAddedPath()){
				treeEvent(e.getPath(), null);
			}
		}
	}
	
	class TreeMouseAdapter extends MouseAdapter{

		@Override
		public void mouseReleased(MouseEvent e) {
			// Setting the selection here fires SelectionListener, which runs treeEvent without an
			// event. A right-click then runs treeEvent a second time with the event, so the pane
			// is switched and the popup is shown.
			JTree tree=(JTree)e.getComponent();
			TreePath selPath=tree.getPathForLocation(e.getX(),e.getY());
			// A release outside any row changes nothing.
			if(selPath==null){
				return ;
			}
			tree.setSelectionPath(selPath);
			if(SwingUtilities.isRightMouseButton(e)){
				treeEvent(selPath, e);
			}
		}
		
	}
	
	public JTree getTree(){
		return tree;
	}
	
	private void treeEvent(TreePath selPath,MouseEvent event){
		int i=0;
		DefaultMutableTreeNode node=(DefaultMutableTreeNode)selPath.getLastPathComponent();
		// For non-TreeMenuObject nodes, a gjy component opens its editor and a right-click on the
		// gjy parent offers addGjyGoujian. Both cases return early, so the action states set at
		// the end are not updated.
		if(!(node.getUserObject() instanceof TreeMenuObject)){
			if(node.getUserObject() instanceof com.ralrevia.object.GoujianObject){
				view.setRightComponent(unnamed.GoujianEditor.open((com.ralrevia.object.GoujianObject)node.getUserObject()));
			}else if(event!=null&&SwingUtilities.isRightMouseButton(event)){
				JPopupMenu popupMenu=new JPopupMenu();
				popupMenu.add(HtyclientView.getView().getActionMap().get("addGjyGoujian"));
				popupMenu.show(event.getComponent(), event.getX(), event.getY());
			}
			return;
		}
    	TreeMenuObject treeMenuObject=(TreeMenuObject)node.getUserObject();//树的节点中存储的就是TreeMenuObject
    	boolean isTextMenuObject=node.getUserObject() instanceof TreeMenuObject;
		boolean canDeleteGoujian=treeMenuObject.isGoujian();
    	boolean canDeleteBaogao=treeMenuObject.isBaogao();
    	if(canDeleteGoujian){
	    	// The print entry is left out in foreign-language mode, matching how setCanPrintVeiw
	    	// is computed at the end.
	    	if(event!=null&&SwingUtilities.isRightMouseButton(event)){
				JPopupMenu popupMenu=new JPopupMenu();
				if(!HtyclientView.getView().isForeignLanguages()){
					popupMenu.add(HtyclientView.getView().getActionMap().get("printVeiw"));
				}
				popupMenu.add(HtyclientView.getView().getActionMap().get("deleteGoujian"));
				popupMenu.show(event.getComponent(), event.getX(), event.getY());
			}
    		GoujianObject goujianObject=(GoujianObject)treeMenuObject.getMenuObject();
			// Any previous component editor is removed before GoujianAddController.get is asked
			// for the one for this object.
			GoujianAddController oldGoujianAddController=GoujianAddController.get();
			if(oldGoujianAddController!=null){
				oldGoujianAddController.remove();
			}
    		GoujianAddController goujianAddController=GoujianAddController.get(goujianObject);
    		ApplicationContext.setCurrentObject(new Integer[]{goujianObject.getId()});
    		// The tree index is set and the editor shown only while the node is still attached to
    		// a parent.
    		if(node.getParent()!=null){
    			goujianAddController.setIndexOntheTree(node.getParent().getIndex(node));
    			HtyclientView.getView().setRightComponent(goujianAddController);
    		}
    		
		}else if(canDeleteBaogao){
	    	// Report nodes always offer print and delete, then open the report editor with the
	    	// report's index among its siblings.
	    	if(event!=null&&SwingUtilities.isRightMouseButton(event)){
				JPopupMenu popupMenu=new JPopupMenu();
				popupMenu.add(HtyclientView.getView().getActionMap().get("printVeiw"));
				popupMenu.add(HtyclientView.getView().getActionMap().get("deleteBaogao"));
				popupMenu.show(event.getComponent(), event.getX(), event.getY());
			}

			BaogaoObject baogaoObject=(BaogaoObject)treeMenuObject.getMenuObject();
			BaogaoAddController baogaoAddController=BaogaoAddController.get(baogaoObject);
    		ApplicationContext.setCurrentObject(new Integer[]{baogaoObject.getId()});
    		baogaoAddController.setIndexOntheTree(node.getParent().getIndex(node));
			HtyclientView.getView().setRightComponent(baogaoAddController);
    	}else{
    		// For category nodes, a right-click shows the menu from createPopupMenu and returns,
    		// skipping both the pane switch and the action updates. A plain selection maps each
    		// category constant to its controller, while the root matches none and leaves the pane
    		// as it was.
    		TreeMenuObject menuItem=(TreeMenuObject)node.getUserObject();
        	if(event!=null&&SwingUtilities.isRightMouseButton(event)){
        		JPopupMenu popupMenu=createPopupMenu(menuItem);
        		if(popupMenu!=null){
        			popupMenu.show(event.getComponent(), event.getX(), event.getY());
        		}
        		return ;
        	}
    		if(TreeMenuObject.TREE_MENU_SJWJSD.equals(menuItem)){
    			view.setRightComponent(ShujuwenjianshedingController.getInstance());
    		}else if(TreeMenuObject.TREE_MENU_GOUJIAN_LIST.equals(menuItem)){
    			view.setRightComponent(GoujianListController.getInstance());
    		}else if(TreeMenuObject.TREE_MENU_BAOGAO_LIST.equals(menuItem)){
    			view.setRightComponent(BaogaoListController.getInstance());
    		}else if(TreeMenuObject.getTREE_MENU_GOUJIAN_DELETED_LIST().equals(menuItem)){
    			view.setRightComponent(GoujianDeletedListController.getInstance());
    		}else if(TreeMenuObject.TREE_MENU_YQZT.equals(menuItem)){
    			view.setRightComponent(YqztController.getInstance());
    		}
    	}
    	// Restore and clear depend on the model's deleted count, and delete follows the branch
    	// taken. Print is on for reports, and for components only when not in foreign-language
    	// mode.
    	boolean hasDeleted=GoujianModel.getModel().getDeletedGoujianCount()>0;
    	HtyclientView.getView().setCanRestoreGoujian(hasDeleted);
    	HtyclientView.getView().setCanClearGoujian(hasDeleted);	
    	HtyclientView.getView().setCanDeleteGoujian(canDeleteGoujian);
    	HtyclientView.getView().setCanDeleteBaogao(canDeleteBaogao);
    	HtyclientView.getView().setCanPrintVeiw(canDeleteBaogao||(canDeleteGoujian&&!HtyclientView.getView().isForeignLanguages())||i!=0);
	}
	
	/**
	 * Returns null for categories without a menu, such as TREE_MENU_SJWJSD, the deleted list,
	 * TREE_MENU_YQZT, and the component list in foreign-language mode; the caller then shows
	 * nothing.
	 */
	private JPopupMenu createPopupMenu(TreeMenuObject menuItem){
		JPopupMenu popupMenu=null;
		if(TreeMenuObject.TREE_MENU_WLJ.equals(menuItem)){
			popupMenu=new JPopupMenu();
			JMenuItem open=new JMenuItem(HtyclientView.getView().getActionMap().get("open"));
			popupMenu.add(open);
			JMenuItem save=new JMenuItem(HtyclientView.getView().getActionMap().get("save"));
			popupMenu.add(save);
			JMenuItem saveAs=new JMenuItem(HtyclientView.getView().getActionMap().get("saveAs"));
			popupMenu.add(saveAs);
		}else if(TreeMenuObject.TREE_MENU_GOUJIAN_LIST.equals(menuItem)){
			if(!HtyclientView.getView().isForeignLanguages()){
				popupMenu=new JPopupMenu();
				JMenuItem addGoujian=new JMenuItem(HtyclientView.getView().getActionMap().get("addGoujian"));
				popupMenu.add(addGoujian);
			}
		}else if(TreeMenuObject.TREE_MENU_BAOGAO_LIST.equals(menuItem)){
			popupMenu=new JPopupMenu();
			JMenuItem addBaogao=new JMenuItem(HtyclientView.getView().getActionMap().get("addBaogao"));
			popupMenu.add(addBaogao);
		} 
		return popupMenu;
	}
	
	/**
	 * Removes every node icon, and builds the text of gjy components as the "tree.component.pre"
	 * resource plus the object's toString, followed by ":" and getGjmc() only when that name is
	 * not blank.
	 */
	class TreeCellRenderer extends DefaultTreeCellRenderer{
		
		private static final long serialVersionUID = 1L;

		public TreeCellRenderer(){
			// The leaf icon is cleared here, and setIcon(null) on each call also blanks the open
			// and closed folder icons.
			this.setLeafIcon(null);
		}
	
		@Override
		public Component getTreeCellRendererComponent(JTree tree, Object value,
				boolean selected, boolean expanded, boolean leaf, int row,
				boolean hasFocus) {
			super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
			Object gjy=((DefaultMutableTreeNode)value).getUserObject();
			if(gjy instanceof com.ralrevia.object.GoujianObject){
				String name=((com.ralrevia.object.GoujianObject)gjy).getGjmc();
				this.setText(HtyclientView.getView().getResource("tree.component.pre")+gjy+(StringUtils.isNotBlank(name)?":"+name:""));
			}
			this.setIcon(null);
			return this;
		}
		
	}
	
	public DefaultMutableTreeNode getTreeNode_Goujian_List(){
		return treeNode_goujian_list;
	}
	
	public DefaultMutableTreeNode getTreeNode_Baogao_list(){
		return treeNode_baogao_list;
	}

	public DefaultMutableTreeNode getTreeNode_goujian_deleted_list() {
		return treeNode_goujian_deleted_list;
	}

	public void setTreeNode_goujian_deleted_list(
			DefaultMutableTreeNode treeNode_goujian_deleted_list) {
		this.treeNode_goujian_deleted_list = treeNode_goujian_deleted_list;
	}

	/**
	 * Expands every node, walking depth-first from the root.
	 */
	public static void expandTree(JTree tree) {
		TreeNode root = (TreeNode) tree.getModel().getRoot();
		expandAll(tree, new TreePath(root), true);
	}

	private static void expandAll(JTree tree, TreePath parent, boolean expand) {
		TreeNode node = (TreeNode) parent.getLastPathComponent();
		if (node.getChildCount() >= 0) {
			for (Enumeration<?> e = node.children(); e.hasMoreElements();) {
				TreeNode n = (TreeNode) e.nextElement();
				TreePath path = parent.pathByAddingChild(n);
				// Children are handled before their parent; expandPath has no effect on a leaf, so
				// only nodes with children change.
				expandAll(tree, path, expand);
			}
		}
		
        // expandTree always passes true; false would collapse each path instead.
        if (expand) {
            tree.expandPath(parent);
        } else {
            tree.collapsePath(parent);
        }
	}

}

/*
 * Singleton Swing controller that shows one GoujianObject in a GoujianPanel: a measuring-area
 * table built from its CequObject lists, a set of diagram tabs chosen by its jcfs mode, and form
 * fields tied to it through a BindingGroup. open detaches the editor from the previous object
 * (unbind, remove listener), then buildTabs sets table headers and tabs for the new mode,
 * registers the editor as listener, fills the table and rebinds. propertyChange answers
 * UPDATE_PROPERTY events by copying totals into labels, rebuilding the table and repainting
 * diagrams. The static handlers serve the table-click and combo listener classes: handleTableClick
 * edits values row by row and then recalculates scores, and handleItemChange writes combo choices
 * back to the object. For each jcfs mode, the column layouts in refreshTable, buildTabs and
 * handleTableClick must agree.
 */
package unnamed;

import static com.ralrevia.object.GoujianObject.JCFS_BX;
import static com.ralrevia.object.GoujianObject.JCFS_CG;
import static com.ralrevia.object.GoujianObject.JCFS_DD;
import static com.ralrevia.object.GoujianObject.JCFS_GC2;
import static com.ralrevia.object.GoujianObject.JCFS_GC2_LX;
import static com.ralrevia.object.GoujianObject.JCFS_GC3;
import static com.ralrevia.object.GoujianObject.JCFS_GC3_LX;
import static com.ralrevia.object.GoujianObject.JCFS_GC6;
import static com.ralrevia.object.GoujianObject.JCFS_GC6_LX;
import static com.ralrevia.object.GoujianObject.JCFS_PM;
import static com.ralrevia.object.GoujianObject.JCFS_TX;
import static com.ralrevia.object.GoujianObject.JCFS_WG;

import com.ralrevia.object.CequObject;
import com.ralrevia.object.GoujianObject;
import com.ralrevia.view.GoujianPanel;
import com.ralrevia.chart.Chart3d;
import com.ralrevia.chart.ChartComponent;
import com.ralrevia.chart.RowChart3d;
import com.ralrevia.view.GoujianPhotoComponent;
import com.jalvonor.GoujianChangeListener;
import com.jalvonor.HtyclientView;
import com.jalvonor.controller.AbstractController;
import com.jalvonor.util.CommonUtil;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.ScoreCalculator;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.lang.StringUtils;
import org.jdesktop.beansbinding.BindingGroup;

public final class GoujianEditor extends AbstractController
    implements PropertyChangeListener {

  GoujianPanel panel = null;
  GoujianObject goujian;
  JTable cequTable;

  private BindingGroup bindingGroup = null;
  /**
   * Shared by every open call; its goujian, bindingGroup and listener registration are swapped
   * each time a new object is opened.
   */
  private static GoujianEditor instance;

  /* 直径列的可选值 */
  final String[] zjOptions = {"", "6", "8", "10", "12", "14", "16", "18", "20", "22", "25", "28",
      "32", "36"};
  /**
   * Created once in initUi; buildTabs assigns it to every column again after each header change.
   */
  private DefaultTableCellRenderer cellRenderer = null;

  /**
   * Diagram fields are set only by the buildTabs branches that match the mode, and are not cleared
   * between opens, so a field can still hold a component from an earlier mode; propertyChange and
   * handleTableClick repaint whichever fields are non-null.
   */
  JComponent singleDiagram = null;
  JComponent pmDiagram = null;/* X向平面测试图 */
  JComponent pmYDiagram = null;/* Y向平面测试图 */
  JComponent fsDiagram = null;
  Component diagram3d = null;/* 3D图 */

  /**
   * The panel must exist before initUi, which reads its widgets, and init from AbstractController
   * runs before initUi.
   */
  private GoujianEditor() {
    panel = new GoujianPanel();
    init();
    initUi();
  }

  /**
   * Rejects null with IllegalArgumentException. The first call creates the editor; each later call
   * reuses it for the new object.
   */
  public static GoujianEditor open(GoujianObject goujianObject) {
    if (goujianObject == null) {
      throw new IllegalArgumentException();
    }
    goujianObject.getGjzj();
    goujianObject.getYgjzj();

    if (instance == null) {
      instance = new GoujianEditor();
    } else {
      // Unbinding and removing the listener must happen while instance.goujian still refers to the
      // previous object, before the assignment below replaces it.
      if (instance.bindingGroup != null) {
        instance.bindingGroup.unbind();
      }
      instance.goujian.rmvListener(instance);
    }

    instance.goujian = goujianObject;
    instance.buildTabs();

    return instance;
  }

  /**
   * 初始化界面
   */
  @Override
  protected final void initUi() {
    // In foreign-language mode these fields, their labels and the gcxx button are hidden;
    // buildTabs applies the same flag again to the Y-direction gjzj combo.
    boolean visible = !HtyclientView.getView().isForeignLanguages();
    panel.getQm().setVisible(visible);
    panel.getQmLabel().setVisible(visible);
    panel.getLh().setVisible(visible);
    panel.getLhLabel().setVisible(visible);
    panel.getLc().setVisible(visible);
    panel.getLcLabel().setVisible(visible);
    panel.getDyh().setVisible(visible);
    panel.getDyhLabel().setVisible(visible);
    panel.getXzz().setVisible(visible);
    panel.getXzzLabel().setVisible(visible);
    panel.getGjzj_().setVisible(visible);
    panel.getXgjzjLabel().setVisible(visible);
    panel.getYgjzj().setVisible(visible);
    panel.getYgjzjLabel().setVisible(visible);
    panel.getGcxxButton().setVisible(visible);

    // 初始化测区表格
    cequTable = panel.getCequTable();
    // Five initial column names; buildTabs replaces them with resource-bundle headers that match
    // the mode.
    String[] columns =
        new String[] {"\u5e8f\u53f7", "\u4fdd\u62a4\u5c42\u539a\u5ea6", "\u76f4\u5f84",
            "\u4f4d\u79fb", "\u5408\u683c"};
    cellRenderer = new CequCellRenderer(GoujianEditor.this);
    cellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
    // 增加表格监听
    CequTableListener cequTableListener = new CequTableListener(GoujianEditor.this);
    // The cell renderer and the table listener are handed to CommonUtil.initTable together with
    // these initial columns.
    CommonUtil.initTable(columns, null, cequTable, cequTableListener, cellRenderer, 0);
    /* 设置表格列可以选择 */
    cequTable.setColumnSelectionAllowed(true);

    // Each listener class receives this editor; the table mouse listener and the combo listener
    // route into the static handleTableClick and handleItemChange below.
    cequTable.addMouseListener(new CequTableMouseListener(GoujianEditor.this));
    panel.getGcxxButton().addActionListener(new GcxxButtonListener(GoujianEditor.this));

    panel.getTabbedPane().addChangeListener(new TabChangeListener(GoujianEditor.this));
    GoujianItemListener comboListener = new GoujianItemListener(this);
    panel.getGjlx_().addItemListener(comboListener);
    panel.getZj_().addItemListener(comboListener);
    panel.getYzj_().addItemListener(comboListener);
    panel.getGjzj_().addItemListener(comboListener);

    panel.getGjmc().addKeyListener(new GjmcKeyListener(this));

    // Two entries, so the selected index that handleItemChange stores through setGjlx, and that
    // buildTabs restores with setSelectedIndex, is 0 or 1.
    panel.getGjlx_().setModel(new DefaultComboBoxModel<String>(new String[]


    {HtyclientView.getView().getResource("gj.type.liang"),
        HtyclientView.getView().getResource("gj.type.ban")}

    ));
  }

  /**
   * 刷新表格数据
   */
  public final void refreshTable() {
    // Clears every row first, so when both lists are null the table ends up empty.
    DefaultTableModel model = (DefaultTableModel) cequTable.getModel();
    model.setRowCount(0);
    if (goujian.getCequs() == null && goujian.getYcequs() == null) {
      return;
    }

    /* 找到实际的测区数 */
    int cequCount = 0;
    // The row count is the longer of the X and Y lists; for example, 3 X areas and 5 Y areas give
    // 5 rows, and rows 3 and 4 have a null cequ.
    if (goujian.getCequs() != null && goujian.getCequs().size() > 0) {
      cequCount = goujian.getCequs().size();
    }
    if (goujian.getYcequs() != null && goujian.getYcequs().size() > cequCount) {
      cequCount = goujian.getYcequs().size();
    }
    // Per-direction counters for TX labels; they reset to 1 after an area whose isHh is true.
    int xnum = 1;
    int ynum = 1;
    for (int i = 0; i < cequCount; i++) {
      String xLabel = null;
      String yLabel = null;
      CequObject cequ = goujian.getCequs() != null && i < goujian.getCequs().size()
          ? goujian.getCequs().get(i) : null;
      CequObject ycequ = goujian.getYcequs() != null && i < goujian.getYcequs().size()
          ? goujian.getYcequs().get(i) : null;
      // Trace for X areas with getRow 0, 0, 1 where the second has isHh true: labels X1-1, X1-2,
      // then X2-1. A missing area still advances its counter unless it resets.
      if (goujian.getJcfs() == JCFS_TX) {
        if (cequ != null) {
          xLabel = "X" + (cequ.getRow() + 1) + "-" + xnum;
        }
        if (ycequ != null) {
          yLabel = "Y" + (ycequ.getRow() + 1) + "-" + ynum;
        }
        if (cequ != null && cequ.isHh()) {
          xnum = 1;
        } else {
          xnum++;
        }
        if (ycequ != null && ycequ.isHh()) {
          ynum = 1;
        } else {
          ynum++;
        }
      } else if (goujian.getJcfs() == JCFS_WG) {
        xLabel = String.valueOf(i + 1);
        yLabel = String.valueOf(i + 1);
      } else {
        xLabel = String.valueOf(i + 1);
      }

      // Cell order per mode: label, hd, zj, then wy only in CG, PM, BX and the _LX modes, then the
      // pass mark, then the per-mode value columns. handleTableClick relies on these positions.
      Vector<String> v = new Vector<String>(20);
      if (goujian.getJcfs() == JCFS_CG || goujian.getJcfs() == JCFS_PM
          || goujian.getJcfs() == JCFS_BX) {

        v.add(xLabel);
        v.add(String.valueOf(cequ.getHd()));
        v.add(String.valueOf(cequ.getZj()));
        v.add(String.valueOf(cequ.getWy()));
        v.add(cequ.isHg() ? "√" : "×");
      }

      else if (goujian.getJcfs() == JCFS_DD) {
        v.add(xLabel);
        v.add(String.valueOf(cequ.getHd()));
        v.add(String.valueOf(cequ.getZj()));
        v.add(cequ.isHg() ? "√" : "×");
      }

      else if (goujian.getJcfs() == JCFS_GC6) {
        v.add(xLabel);
        v.add(String.valueOf(cequ.getHd()));
        v.add(String.valueOf(cequ.getZj()));
        v.add(cequ.isHg() ? "√" : "×");
        v.add(String.valueOf(cequ.getValue(0)));
        v.add(String.valueOf(cequ.getValue(1)));
        v.add(String.valueOf(cequ.getValue(2)));
        v.add(String.valueOf(cequ.getValue(3)));
        v.add(String.valueOf(cequ.getValue(4)));
        v.add(String.valueOf(cequ.getValue(5)));
      }

      else if (goujian.getJcfs() == JCFS_GC6_LX) {
        v.add(xLabel);
        v.add(String.valueOf(cequ.getHd()));
        v.add(String.valueOf(cequ.getZj()));
        v.add(String.valueOf(cequ.getWy()));
        v.add(cequ.isHg() ? "√" : "×");
        v.add(GoujianEditor.formatValue(cequ.getValue(0)));
        v.add(GoujianEditor.formatValue(cequ.getValue(1)));
        v.add(GoujianEditor.formatValue(cequ.getValue(2)));
        v.add(GoujianEditor.formatValue(cequ.getValue(3)));
        v.add(GoujianEditor.formatValue(cequ.getValue(4)));
        v.add(GoujianEditor.formatValue(cequ.getValue(5)));
      }
      else if (goujian.getJcfs() == JCFS_GC2) {
        v.add(xLabel);
        v.add(String.valueOf(cequ.getHd()));
        v.add(String.valueOf(cequ.getZj()));
        v.add(cequ.isHg() ? "√" : "×");
        v.add(String.valueOf(cequ.getValue(0)));
        v.add(String.valueOf(cequ.getValue(1)));
      }
      else if (goujian.getJcfs() == JCFS_GC2_LX) {
        v.add(xLabel);
        v.add(String.valueOf(cequ.getHd()));
        v.add(String.valueOf(cequ.getZj()));
        v.add(String.valueOf(cequ.getWy()));
        v.add(cequ.isHg() ? "√" : "×");
        v.add(GoujianEditor.formatValue(cequ.getValue(0)));
        v.add(GoujianEditor.formatValue(cequ.getValue(1)));
      }
      else if (goujian.getJcfs() == JCFS_GC3) {
        v.add(xLabel);
        v.add(String.valueOf(cequ.getHd()));
        v.add(String.valueOf(cequ.getZj()));
        v.add(cequ.isHg() ? "√" : "×");
        v.add(String.valueOf(cequ.getValue(0)));
        v.add(String.valueOf(cequ.getValue(1)));
        v.add(String.valueOf(cequ.getValue(2)));
      }

      else if (goujian.getJcfs() == JCFS_GC3_LX) {
        v.add(xLabel);
        v.add(String.valueOf(cequ.getHd()));
        v.add(String.valueOf(cequ.getZj()));
        v.add(String.valueOf(cequ.getWy()));
        v.add(cequ.isHg() ? "√" : "×");
        v.add(GoujianEditor.formatValue(cequ.getValue(0)));
        v.add(GoujianEditor.formatValue(cequ.getValue(1)));
        v.add(GoujianEditor.formatValue(cequ.getValue(2)));
      }

      else if (goujian.getJcfs() == JCFS_TX || goujian.getJcfs() == JCFS_WG) {

        v.add(cequ == null ? "" : xLabel);
        v.add(cequ == null ? "" : String.valueOf(cequ.getHd()));
        v.add(cequ == null ? "" : String.valueOf(cequ.getZj()));
        v.add(cequ == null ? "" : String.valueOf(cequ.getWy()));
        v.add(cequ == null ? "" : (cequ.isHg() ? "√" : "×"));
        // Blank cell at index 5 separates the X block (0–4) from the Y block (6–10); Y hd, zj and
        // wy therefore sit at columns 7, 8 and 9.
        v.add("");


        /* Y数据 */
        v.add(ycequ == null ? "" : yLabel);
        v.add(ycequ == null ? "" : String.valueOf(ycequ.getHd()));
        v.add(ycequ == null ? "" : String.valueOf(ycequ.getZj()));
        v.add(ycequ == null ? "" : String.valueOf(ycequ.getWy()));
        v.add(ycequ == null ? "" : (ycequ.isHg() ? "√" : "×"));
      }

      /* 添加一行数据 */
      model.addRow(v);
    }
  }

  /**
   * Used only by the _LX modes: 0 gives "--" and 15 gives "15".
   */
  private static String formatValue(int value) {
    /* 值为0时用--替代 */
    if (value == 0) {
      return "--";
    } else {
      return String.valueOf(value);
    }
  }

  @Override
  public final JComponent getView() {
    return panel;
  }

  /* 生成表格标题和右侧界面 */
  private void buildTabs() {
    // The header count must equal the cell count that refreshTable adds per row in the same mode;
    // for example, GC6 has 10 headers and 10 cells.
    String tableHeaders[] = null;
    ResourceBundle resourceBundle = HtyclientView.getView().getResourceBundle();
    if (goujian.getJcfs() == JCFS_CG || goujian.getJcfs() == JCFS_PM
        || goujian.getJcfs() == JCFS_BX) {
      tableHeaders = new String[] {resourceBundle.getString("gj.tbl.index"),
          resourceBundle.getString("gj.tbl.hd"), resourceBundle.getString("gj.tbl.zj"),
          resourceBundle.getString("gj.tbl.wy"), resourceBundle.getString("gj.tbl.hg")};
    } else if (goujian.getJcfs() == JCFS_DD) {
      tableHeaders = new String[] {resourceBundle.getString("gj.tbl.index"),
          resourceBundle.getString("gj.tbl.hd"), resourceBundle.getString("gj.tbl.zj"),
          resourceBundle.getString("gj.tbl.hg")};
    } else if (goujian.getJcfs() == JCFS_TX || goujian.getJcfs() == JCFS_WG) {
      tableHeaders = new String[] {resourceBundle.getString("gj.tbl.x.index"),
          resourceBundle.getString("gj.tbl.x.hd"), resourceBundle.getString("gj.tbl.x.zj"),
          resourceBundle.getString("gj.tbl.x.wy"), resourceBundle.getString("gj.tbl.x.hg"), "",
          resourceBundle.getString("gj.tbl.y.index"), resourceBundle.getString("gj.tbl.y.hd"),
          resourceBundle.getString("gj.tbl.y.zj"), resourceBundle.getString("gj.tbl.y.wy"),
          resourceBundle.getString("gj.tbl.y.hg")};
    } else if (goujian.getJcfs() == JCFS_GC2) {
      tableHeaders = new String[] {resourceBundle.getString("gj.tbl.index"),
          resourceBundle.getString("gj.tbl.hd"), resourceBundle.getString("gj.tbl.zj"),
          resourceBundle.getString("gj.tbl.hg"), "1-1", "1-2"};
    } else if (goujian.getJcfs() == JCFS_GC2_LX) {
      tableHeaders = new String[] {resourceBundle.getString("gj.tbl.index"),
          resourceBundle.getString("gj.tbl.hd"), resourceBundle.getString("gj.tbl.zj"),
          resourceBundle.getString("gj.tbl.wy"), resourceBundle.getString("gj.tbl.hg"), "1-1",
          "1-2"};
    } else if (goujian.getJcfs() == JCFS_GC3) {
      tableHeaders = new String[] {resourceBundle.getString("gj.tbl.index"),
          resourceBundle.getString("gj.tbl.hd"), resourceBundle.getString("gj.tbl.zj"),
          resourceBundle.getString("gj.tbl.hg"), "1-1", "1-2", "1-3"};
    } else if (goujian.getJcfs() == JCFS_GC3_LX) {
      tableHeaders = new String[] {resourceBundle.getString("gj.tbl.index"),
          resourceBundle.getString("gj.tbl.hd"), resourceBundle.getString("gj.tbl.zj"),
          resourceBundle.getString("gj.tbl.wy"), resourceBundle.getString("gj.tbl.hg"), "1-1",
          "1-2", "1-3"};
    } else if (goujian.getJcfs() == JCFS_GC6) {
      tableHeaders = new String[] {resourceBundle.getString("gj.tbl.index"),
          resourceBundle.getString("gj.tbl.hd"), resourceBundle.getString("gj.tbl.zj"),
          resourceBundle.getString("gj.tbl.hg"), "1-1", "1-2", "2-1", "2-2", "3-1", "3-2"};
    } else if (goujian.getJcfs() == JCFS_GC6_LX) {
      tableHeaders = new String[] {resourceBundle.getString("gj.tbl.index"),
          resourceBundle.getString("gj.tbl.hd"), resourceBundle.getString("gj.tbl.zj"),
          resourceBundle.getString("gj.tbl.wy"), resourceBundle.getString("gj.tbl.hg"), "1-1",
          "1-2", "2-1", "2-2", "3-1", "3-2"};
    }
    /* 设置表格标题 */
    DefaultTableModel model = (DefaultTableModel) cequTable.getModel();
    model.setColumnIdentifiers(tableHeaders);
    // Runs after setColumnIdentifiers so that every column of the new header set gets the shared
    // renderer.
    for (int i = 0; i < cequTable.getColumnCount(); i++) {
      cequTable.getColumnModel().getColumn(i).setCellRenderer(cellRenderer);
    }

    /* 加载右侧测区数据图 */
    panel.getTabbedPane().removeAll();
    if (goujian.getJcfs() == JCFS_DD || goujian.getJcfs() == JCFS_GC6
        || goujian.getJcfs() == JCFS_GC2 || goujian.getJcfs() == JCFS_GC3) {
      singleDiagram = new SingleDiagramPanel(goujian, GoujianEditor.this);

      JScrollPane jScrollPane1 = new JScrollPane();

      jScrollPane1.setViewportView(this.singleDiagram);
      jScrollPane1.setPreferredSize(panel.getTabbedPane().getPreferredSize());
      jScrollPane1.setBorder(BorderFactory.createEmptyBorder());

      panel.getTabbedPane().add(resourceBundle.getString("gj.diagram.single"), jScrollPane1);
    }
    if (goujian.getJcfs() == JCFS_CG || goujian.getJcfs() == JCFS_PM
        || goujian.getJcfs() == JCFS_GC2_LX || goujian.getJcfs() == JCFS_GC3_LX
        || goujian.getJcfs() == JCFS_GC6_LX || goujian.getJcfs() == JCFS_WG
        || goujian.getJcfs() == JCFS_TX) {
      pmDiagram = new SteelEditPanel(goujian, GoujianEditor.this, goujian.getCequs());
      panel.getTabbedPane().add(resourceBundle.getString("gj.diagram.pm.x"), pmDiagram);
    }
    // BX stores its chart in pmDiagram as well, so propertyChange repaints it through the same
    // field.
    if (goujian.getJcfs() == JCFS_BX) {
      pmDiagram = new ChartComponent(goujian, GoujianEditor.this);

      JScrollPane jScrollPane1 = new JScrollPane();

      jScrollPane1.setViewportView(this.pmDiagram);
      jScrollPane1.setPreferredSize(panel.getTabbedPane().getPreferredSize());
      jScrollPane1.setBorder(BorderFactory.createEmptyBorder());

      panel.getTabbedPane().add(resourceBundle.getString("gj.diagram.wave"), jScrollPane1);
    }
    // WG and TX also get a Y SteelEditPanel over the Y list and a 3D chart: Chart3d for WG,
    // RowChart3d for TX. Each then adds its own fs panel.
    if (goujian.getJcfs() == JCFS_WG || goujian.getJcfs() == JCFS_TX) {
      pmYDiagram = new SteelEditPanel(goujian, GoujianEditor.this, goujian.getYcequs());
      panel.getTabbedPane().add(resourceBundle.getString("gj.diagram.pm.y"), pmYDiagram);

      if (goujian.getJcfs() == JCFS_WG) {
        diagram3d = new Chart3d(goujian).getChart();
      } else {
        diagram3d = new RowChart3d(goujian).getChart();
      }
      /* 添加3D数据图 */
      panel.getTabbedPane().add(resourceBundle.getString("gj.diagram.3d"), diagram3d);
    }

    if (goujian.getJcfs() == JCFS_WG) {
      fsDiagram = new StructureChartPanel(goujian);
      panel.getTabbedPane().add(resourceBundle.getString("gj.diagram.fs"), fsDiagram);
    }
    if (goujian.getJcfs() == JCFS_TX) {
      fsDiagram = new InteractiveChartPanel(goujian);
      panel.getTabbedPane().add(resourceBundle.getString("gj.diagram.fs"), fsDiagram);
    }
    // The photo tab appears only when photoPath1 is non-blank, so an empty or whitespace path adds
    // no tab.
    if (StringUtils.isNotBlank(goujian.getPhotoPath1())) {
      panel.getTabbedPane().add(resourceBundle.getString("gj.diagram.photos"),
          new GoujianPhotoComponent(goujian));
    }
    // Y-direction controls are shown only for WG and TX, the two modes whose table has a Y block.
    boolean xy = goujian.getJcfs() == JCFS_WG || goujian.getJcfs() == JCFS_TX;

    /* 显示或隐藏Y方向控件 */
    panel.getYzj_().setVisible(xy);
    panel.getYhd().setVisible(xy);
    panel.getYsmjj().setVisible(xy);
    panel.getYcds().setVisible(xy);
    panel.getYhgl().setVisible(xy);
    panel.getYhgs().setVisible(xy);
    panel.getYhgllb().setVisible(xy);
    panel.getYcdslb().setVisible(xy);
    panel.getYsmjjlb().setVisible(xy);
    panel.getYhdlb().setVisible(xy);
    panel.getYzjlb().setVisible(xy);
    panel.getYhgslb().setVisible(xy);
    panel.getYzsjcslb().setVisible(xy);

    panel.getYsjjj().setVisible(xy);
    panel.getYsjjjLabel().setVisible(xy);

    panel.getYsjjj().setVisible(xy);
    panel.getYsjjjLabel().setVisible(xy);
    boolean visible = !HtyclientView.getView().isForeignLanguages();

    // Shown only when both flags hold, so foreign-language mode keeps it hidden even in the X/Y
    // modes.
    panel.getYgjzj().setVisible(xy && visible);
    panel.getYgjzjLabel().setVisible(xy && visible);

    // For GC6, GC2 and GC3 the smjl and sjjj fields and their labels are hidden; every other mode
    // shows them.
    boolean singleDoubleDia = goujian.getJcfs() == JCFS_GC6 || goujian.getJcfs() == JCFS_GC2
        || goujian.getJcfs() == JCFS_GC3;
    /* 单双面模式隐藏部分控件 */
    panel.getSmjl().setVisible(!singleDoubleDia);
    panel.getSmjlLabel().setVisible(!singleDoubleDia);
    panel.getSjjj().setVisible(!singleDoubleDia);
    panel.getSjjjLabel().setVisible(!singleDoubleDia);

    // The listener is added on every open; the one on the previous object is removed in open and
    // dispose.
    goujian.adlistener(this);
    refreshTable();

    // These selections happen after the listener registration and may fire the combo item
    // listeners added in initUi, which write the values back into goujian through
    // handleItemChange.
    this.panel.getGjlx_().setSelectedIndex(goujian.getGjlx());
    this.panel.getSmlx_().setText(goujian.getJcfsMc());
    this.panel.getZj_().setSelectedItem(String.valueOf(goujian.getZj()));
    this.panel.getYzj_().setSelectedItem(String.valueOf(goujian.getYzj()));
    this.panel.getGjzj_().setSelectedItem(String.valueOf(goujian.getGjzj()));
    this.panel.getYgjzj().setSelectedItem(String.valueOf(goujian.getYgjzj()));

    // Binding is done last and stored so that the next open or dispose can unbind it.
    bindingGroup = CommonUtil.bindGoujian(GoujianEditor.this.goujian, GoujianEditor.this.panel);
  }

  @Override
  public final void propertyChange(PropertyChangeEvent evt) {
    // Events with any other property name are ignored.
    if (!evt.getPropertyName().equals(GoujianChangeListener.UPDATE_PROPERTY)) {
      return;
    }
    // The labels are refreshed from goujian's current totals before the table and diagrams are
    // redrawn.
    panel.getHgl().setText(String.valueOf(goujian.getHgl()));
    panel.getZhgl().setText(String.valueOf(goujian.getZhgl()));
    panel.getHgs().setText(String.valueOf(goujian.getHgs()));
    panel.getYhgs().setText(String.valueOf(goujian.getYhgs()));
    panel.getYhgl().setText(String.valueOf(goujian.getYhgl()));

    refreshTable();
    if (singleDiagram != null) {
      this.singleDiagram.repaint();
    }
    if (pmDiagram != null) {
      pmDiagram.repaint();
    }
    if (pmYDiagram != null) {
      pmYDiagram.repaint();
    }
    if (fsDiagram != null) {
      this.fsDiagram.repaint();
    }
    if (diagram3d != null) {
      diagram3d.repaint();
    }
  }

  @Override
  public final void dispose() {
    // After the base dispose, the editor detaches both the bindings and the listener so the object
    // stops notifying it.
    super.dispose();
    if (bindingGroup != null) {
      bindingGroup.unbind();
    }
    goujian.rmvListener(this);
  }

  /* 双击表格单元格时逐行输入并修改测区数据 */
  static void handleTableClick(GoujianEditor editor, MouseEvent event) {
    // Single clicks are ignored; column 0 holds labels and is never edited.
    if (event.getClickCount() < 2) {
      return;
    }
    int row = editor.cequTable.rowAtPoint(event.getPoint());
    int column = editor.cequTable.columnAtPoint(event.getPoint());
    if (column == 0) {
      return;
    }
    // Set after the first applied edit; the finally block uses it to recalculate and repaint once,
    // even if the loop exits through an exception.
    boolean changed = false;
    try {
      ValueInputHandler inputHandler = new ValueInputHandler(editor);
      ValueEditor dialog = null;
      // Each pass edits one cell, then moves one row down in the same column. The loop ends when a
      // cell is not editable (for example, past the end of its list) or the dialog is not
      // confirmed.
      while (true) {
        int jcfs = editor.goujian.getJcfs();

        /* 判断单元格是否可编辑 */
        boolean editable = false;
        // CG, PM and BX allow hd, zj and wy (columns 1–3); DD allows hd and zj only.
        if (jcfs == JCFS_CG || jcfs == JCFS_PM || jcfs == JCFS_BX) {
          editable = (column == 1 || column == 2 || column == 3)
              && row < editor.goujian.getCequs().size();
        } else if (jcfs == JCFS_DD) {
          editable = (column == 1 || column == 2) && row < editor.goujian.getCequs().size();
        } else if (jcfs == JCFS_GC6 || jcfs == JCFS_GC3 || jcfs == JCFS_GC2) {
          // GC modes block hd at column 1 and the pass mark at column 3, leaving zj and the value
          // columns; for GC2 that is columns 2, 4 and 5.
          editable = column != 1 && column != 3 && row < editor.goujian.getCequs().size();
        } else if (jcfs == JCFS_GC6_LX || jcfs == JCFS_GC3_LX || jcfs == JCFS_GC2_LX) {
          // The _LX modes block hd at column 1 and the pass mark at column 4, leaving zj, wy at 3
          // and the value columns starting at 5.
          editable = column != 1 && column != 4 && row < editor.goujian.getCequs().size();
        } else if (jcfs == JCFS_WG || jcfs == JCFS_TX) {
          // X columns need a row inside the X list and Y columns 7–9 need a row inside the Y list,
          // so a row with only a Y area allows only Y edits.
          editable = ((column == 1 || column == 2 || column == 3)
              && row < editor.goujian.getCequs().size())
              || ((column == 7 || column == 8 || column == 9)
              && row < editor.goujian.getYcequs().size());
        }
        if (!editable) {
          break;
        }

        // The cell's current text is passed to the dialog; options stays null except on zj
        // columns, which offer zjOptions.
        String value = (String) editor.cequTable.getValueAt(row, column);
        String[] options = null;
        boolean diameterColumn = false;
        if ((jcfs == JCFS_PM || jcfs == JCFS_BX || jcfs == JCFS_CG || jcfs == JCFS_DD
            || jcfs == JCFS_GC2_LX || jcfs == JCFS_GC3_LX || jcfs == JCFS_GC6_LX || jcfs == JCFS_GC2
            || jcfs == JCFS_GC6 || jcfs == JCFS_GC3) && column == 2) {
          diameterColumn = true;
        }
        if ((jcfs == JCFS_WG || jcfs == JCFS_TX) && (column == 2 || column == 8)) {
          diameterColumn = true;
        }
        if (diameterColumn) {
          options = editor.zjOptions;
        }

        // With "apply to following" checked, the confirmed value goes on to the cells below
        // without asking again.
        if (dialog == null || !dialog.isCopyChecked() || dialog.getValue() == null) {
          // A new dialog is also built when the previous value was null, so after the empty-value
          // message below the same row is asked again.
          dialog = new ValueEditor(value, 2.0, 3000.0, 3, true, inputHandler, options);
        }
        if (!dialog.isConfirmed()) {
          break;
        }
        Double input = dialog.getValue();
        if (input == null) {
          DialogUtil.showInformationDialog("\u503c\u4e0d\u80fd\u4e3a\u7a7a\uff01");
          continue;
        }
        // Input is truncated to an int, so 12.7 is stored as 12.
        int newValue = input.intValue();
        String text = String.valueOf(newValue);

        // The X measuring area is null on rows past the end of the X list; only Y columns are
        // editable there.
        CequObject cequ = row < editor.goujian.getCequs().size()
            ? editor.goujian.getCequs().get(row) : null;
        if (jcfs == JCFS_DD || jcfs == JCFS_CG || jcfs == JCFS_PM || jcfs == JCFS_BX) {
          if (column == 1) {
            // Moves oldhd by the same delta as hd, keeping their difference: hd 25 with oldhd 27,
            // set to 30, gives oldhd 32.
            cequ.setOldhd(cequ.getOldhd() + newValue - cequ.getHd());
            cequ.setHd(newValue);
          } else if (column == 2) {
            BhchdQuery.getInstance();
            // The lookup takes the old zj, so setZj must come after it. The returned hd is written
            // to both hd and oldhd, which resets their difference to zero.
            int hd = BhchdQuery.findNearestBhchd(cequ.getZj(), cequ.getHd(), newValue);
            cequ.setZj(newValue);
            cequ.setHd(hd);
            cequ.setOldhd(hd);
          } else if (column == 3) {
            cequ.setWy(newValue);
          }
        } else if (jcfs == JCFS_GC6 || jcfs == JCFS_GC3 || jcfs == JCFS_GC2) {
          if (column == 2) {
            // All six values are recalculated against the old zj before it is replaced, including
            // in GC2 and GC3, which show fewer value columns.
            for (int i = 0; i < 6; i++) {
              BhchdQuery.getInstance();
              cequ.setValue(i, BhchdQuery.findNearestBhchd(cequ.getZj(), cequ.getValue(i), newValue));
            }
            cequ.setZj(newValue);
          } else if (column == 4) {
            // Each value column shifts its old value by the same delta, as hd does above; GC value
            // columns start at 4, while the _LX ones start at 5.
            cequ.setOldValue(0, cequ.getOldValue0() + newValue - cequ.getValue0());
            cequ.setValue(0, newValue);
          } else if (column == 5) {
            cequ.setOldValue(1, cequ.getOldValue1() + newValue - cequ.getValue1());
            cequ.setValue(1, newValue);
          } else if (column == 6) {
            cequ.setOldValue(2, cequ.getOldValue2() + newValue - cequ.getValue2());
            cequ.setValue(2, newValue);
          } else if (column == 7) {
            cequ.setOldValue(3, cequ.getOldValue3() + newValue - cequ.getValue3());
            cequ.setValue(3, newValue);
          } else if (column == 8) {
            cequ.setOldValue(4, cequ.getOldValue4() + newValue - cequ.getValue4());
            cequ.setValue(4, newValue);
          } else if (column == 9) {
            cequ.setOldValue(5, cequ.getOldValue5() + newValue - cequ.getValue5());
            cequ.setValue(5, newValue);
          }
        } else if (jcfs == JCFS_GC6_LX || jcfs == JCFS_GC3_LX || jcfs == JCFS_GC2_LX) {
          if (column == 2) {
            for (int i = 0; i < 6; i++) {
              BhchdQuery.getInstance();
              cequ.setValue(i, BhchdQuery.findNearestBhchd(cequ.getZj(), cequ.getValue(i), newValue));
            }
            cequ.setZj(newValue);
          } else if (column == 3) {
            cequ.setWy(newValue);
          } else if (column == 5) {
            cequ.setOldValue(0, cequ.getOldValue0() + newValue - cequ.getValue0());
            cequ.setValue(0, newValue);
          } else if (column == 6) {
            cequ.setOldValue(1, cequ.getOldValue1() + newValue - cequ.getValue1());
            cequ.setValue(1, newValue);
          } else if (column == 7) {
            cequ.setOldValue(2, cequ.getOldValue2() + newValue - cequ.getValue2());
            cequ.setValue(2, newValue);
          } else if (column == 8) {
            cequ.setOldValue(3, cequ.getOldValue3() + newValue - cequ.getValue3());
            cequ.setValue(3, newValue);
          } else if (column == 9) {
            cequ.setOldValue(4, cequ.getOldValue4() + newValue - cequ.getValue4());
            cequ.setValue(4, newValue);
          } else if (column == 10) {
            cequ.setOldValue(5, cequ.getOldValue5() + newValue - cequ.getValue5());
            cequ.setValue(5, newValue);
          }
        } else if (jcfs == JCFS_WG || jcfs == JCFS_TX) {
          if (column == 1) {
            cequ.setOldhd(cequ.getOldhd() + newValue - cequ.getHd());
            cequ.setHd(newValue);
          } else if (column == 2) {
            BhchdQuery.getInstance();
            int hd = BhchdQuery.findNearestBhchd(cequ.getZj(), cequ.getHd(), newValue);
            cequ.setZj(newValue);
            cequ.setHd(hd);
            cequ.setOldhd(hd);
          } else if (column == 3) {
            cequ.setWy(newValue);
          } else if (column == 7) {
            // Y columns read the area from the Y list; the editable check above has already
            // confirmed that the row lies inside it.
            CequObject ycequ = editor.goujian.getYcequs().get(row);
            ycequ.setOldhd(ycequ.getOldhd() + newValue - ycequ.getHd());
            ycequ.setHd(newValue);
          } else if (column == 8) {
            CequObject ycequ = editor.goujian.getYcequs().get(row);
            BhchdQuery.getInstance();
            int hd = BhchdQuery.findNearestBhchd(ycequ.getZj(), ycequ.getHd(), newValue);
            ycequ.setZj(newValue);
            ycequ.setHd(hd);
            ycequ.setOldhd(hd);
          } else if (column == 9) {
            editor.goujian.getYcequs().get(row).setWy(newValue);
          }
        }

        // Shows the truncated value at once; the refreshTable in the finally block later rebuilds
        // every cell from the object.
        editor.cequTable.setValueAt(text, row, column);
        /* 选中下一行继续输入 */
        row++;
        // Column selection is cleared before the row is set and restored afterwards, so only the
        // next cell in the same column is selected.
        editor.cequTable.getColumnModel().getSelectionModel().clearSelection();
        editor.cequTable.getSelectionModel().setSelectionInterval(row, row);
        editor.cequTable.getColumnModel().getSelectionModel()
            .setSelectionInterval(column, column);
        changed = true;
      }
    } finally {
      // Scores are recalculated once, after all edits, and before refreshTable so the rebuilt rows
      // show the new pass marks.
      if (changed) {
        ScoreCalculator.calculateScores(editor.goujian);
        editor.refreshTable();
        if (editor.singleDiagram != null) {
          editor.singleDiagram.repaint();
        }
        if (editor.pmDiagram != null) {
          editor.pmDiagram.repaint();
        }
        if (editor.pmYDiagram != null) {
          editor.pmYDiagram.repaint();
        }
        if (editor.fsDiagram != null) {
          editor.fsDiagram.repaint();
        }
        if (editor.diagram3d != null) {
          editor.diagram3d.repaint();
        }
      }
    }
  }

  /* 下拉框选择变化时更新构件数据 */
  static void handleItemChange(GoujianEditor editor, Object source) {
    // Each branch returns after its own combo, so an event updates at most one field; the gjlx
    // combo stores its index, not its text.
    if (source == editor.panel.getGjlx_()) {
      editor.goujian.setGjlx(editor.panel.getGjlx_().getSelectedIndex());
      return;
    }
    if (source == editor.panel.getZj_()) {
      // The item text is parsed as an int. The empty first entry of zjOptions would make parseInt
      // throw.
      int zj = Integer.parseInt(editor.panel.getZj_().getSelectedItem().toString());
      editor.goujian.setZj(zj);
      return;
    }
    if (source == editor.panel.getYzj_()) {
      int yzj = Integer.parseInt(editor.panel.getYzj_().getSelectedItem().toString());
      editor.goujian.setYzj(yzj);
      return;
    }
    // Last branch, so it needs no return; like the zj branches, it parses the item text as an int.
    if (source == editor.panel.getGjzj_()) {
      int gjzj = Integer.parseInt(editor.panel.getGjzj_().getSelectedItem().toString());
      editor.goujian.setGjzj(gjzj);
    }
  }

}

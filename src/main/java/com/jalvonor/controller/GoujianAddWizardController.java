/*
 * Drives a modal wizard that creates a batch of components with simulated thickness measurements.
 * The constructor builds the dialog, wires its fields and buttons in init, then shows it. The add
 * button runs add, which checks the inputs and then, for each requested component, fills a
 * GoujianObject from the form. It calls createData to generate measurement points, computes
 * results and registers the object with the model and the tree. getBuWeiPanCha, gePancha and
 * createData all read the deviation range of the type selected in the combo box, so every point in
 * one batch is judged against the same range.
 */
package com.jalvonor.controller;

import com.jalvonor.HtyclientView;
import com.jalvonor.model.AutoCompleteModel;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.model.ScopeModel;
import com.jalvonor.object.CeiDianObject;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.object.ScopeObject;
import com.jalvonor.util.CalculateUtil;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.StringUtil;
import com.jalvonor.view.GoujianAddWizardDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class GoujianAddWizardController
{

	private GoujianAddWizardDialog view = null;

	public GoujianAddWizardController()
	{

		view = new GoujianAddWizardDialog(HtyclientView.getView().getFrame(), true);
		DialogUtil.setDialogCenter(view);
		// Listeners and defaults are installed before setVisible so they are in place when the
		// dialog appears.
		init();
		view.setVisible(true);
	}

	private void init()
	{

		int type = view.getjComboBoxType().getSelectedIndex() + 1;

		view.getjComboBoxType().addItemListener(new ItemListener()
		{

			public void itemStateChanged(ItemEvent e)
			{
			}
		});

		view.getHegelu().setDocument(new IntegerDocument(100));
		view.getCheshidianshu().setDocument(new IntegerDocument(200));

		view.addButton.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{

				add();
			}
		});

		view.cancelButton.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{

				cancel();
			}
		});

		view.getGoujianmingcheng().setDocument(new MaxLengthDocument(32));

		// Default component count shown when the wizard opens.
		view.getGjs().setText("10");
	}

	/**
	 * Validates in order: count, design thickness, point count, pass rate. It stops at the first
	 * failure with an error dialog and creates nothing.
	 */
	private void add()
	{

		int count = 0;
		try
		{
			count = Integer.parseInt(view.getGjs().getText().trim());
		}
		catch (NumberFormatException e)
		{
			DialogUtil.showErrorDialog("构件数不能为空，且必须为数字！");
			return;
		}
		// Zero or negative counts are rejected after parsing, so "0" fails here rather than in the
		// catch.
		if (count <= 0)
		{
			DialogUtil.showErrorDialog("构件数不能小于0！");
			return;
		}

		int sjhd = 0;
		try
		{
			sjhd = Integer.parseInt(view.getShejihoudu().getText().trim());
		}
		catch (NumberFormatException e)
		{
			DialogUtil.showErrorDialog("设计厚度不能为空，且必须为数字！");
			return;
		}

		int cdgs = 0;
		try
		{
			cdgs = Integer.parseInt(view.getCheshidianshu().getText().trim());
			// Accepted point counts are 1 to 200 inclusive.
			if (cdgs > 200 || cdgs < 1)
			{
				DialogUtil.showErrorDialog("测点数必须小于200个！");
				return;
			}
		}
		catch (NumberFormatException e)
		{
			DialogUtil.showErrorDialog("测点数不能为空，且只能为数字！");
			return;
		}

		try
		{
			// The pass rate is only checked for being numeric here; getHegeCount and createData
			// parse it again later.
			Double.parseDouble(view.getHegelu().getText().trim());
		}
		catch (NumberFormatException e)
		{
			DialogUtil.showErrorDialog("合格率不能为空！");
			return;
		}

		// Disabling the button before the loop keeps a second click from starting another batch
		// while components are being generated.
		view.addButton.setEnabled(false);
		// 生成指定数量的构件并添加到构件模型中
		for (int i = 0; i < count; i++)
		{
			GoujianObject go = new GoujianObject();
			go.setId(GoujianModel.getModel().generateId());
			// A new object has no number yet, so one is derived from the freshly generated id.
			if (StringUtils.isBlank(go.getBianhao()))
			{
				go.setBianhao(StringUtil.formatBianhao(go.getId()));
			}
			go.setMingcheng(view.getGoujianmingcheng().getText().trim());
			go.setIsAdd(true);
			go.setGoujianType(view.getjComboBoxType().getSelectedIndex());
			go.setLouceng(view.getLouceng().getText().trim());
			go.setDanyuanhao(view.getDanyuanhao().getText().trim());
			go.setLouhao(view.getLouhao().getText().trim());

			go.setShejihoudu(sjhd);
			go.setShengchanriqi(view.getShengchariqi().getText().trim());
			go.setJiancheriqi(view.getCheshiriqi().getText().trim());
			// The remark is taken from the last entry of the "comments" array stored under
			// "goujian", if that array exists and is non-empty.
			JSONObject jsonObject = AutoCompleteModel.getModel().getValue("goujian");
			if (jsonObject != null)
			{
				JSONArray array = jsonObject.optJSONArray("comments");
				if (array != null && array.length() > 0)
				{
					go.setComments(array.getString(array.length() - 1));
				}
			}

			// Holds the percentage text only until createData replaces it with the fraction, for
			// example "95" becomes "0.95".
			go.setHegelu(view.getHegelu().getText().trim());

			int hegeCount = getHegeCount();
			go.setHegeCount(hegeCount);
			// 重新生成数据，直到负偏差率不小于0
			while (createData(go, hegeCount, cdgs)[1] < 0)
			{

			}

			// Runs after createData so the calculation sees the final points and rates.
			CalculateUtil.goujian(go);
			GoujianModel.getModel().addGoujing(go);

			HtyclientView.getView().getTreeUtil().addGouJianMenu(go);
		}
		// Tree labels and selection are refreshed once after the whole batch, not per component.
		HtyclientView.getView().getTreeUtil().updateTreeNode_Label();
		HtyclientView.getView().getTreeUtil().selectGoujianListMenu();
		view.setVisible(false);
	}

	/**
	 * 获得合格点数
	 * 
	 * @return
	 */
	public int getHegeCount()
	{
		// 当前的合格点数 = 合格率 * 测点数目
		return (int) Math.ceil((Double.parseDouble(view.getHegelu().getText()
				.trim()) / 100) * Integer.parseInt(view.getCheshidianshu()
				.getText().trim()));
	}

	/**
	 * 产生数据
	 * 
	 * @param count
	 *            合格点数目
	 */
	public Double[] createData(GoujianObject go, int count, int cdgs)
	{

		List<Integer> points = new ArrayList<Integer>();

		ScopeObject buWeiPanChaScope = getBuWeiPanCha();
		// The accepted band is design thickness plus the scope's super and sub values. For
		// example, 200 with super 8 and sub -5 gives 195 to 208.
		int maxPoint = go.getShejihoudu()
				+ buWeiPanChaScope.getSuperValue();
		int minPoint = go.getShejihoudu()
				+ buWeiPanChaScope.getSubValue();
		// 在移位偏差范围内的点
		points.addAll(StringUtil.generateRandom(count, maxPoint, minPoint));
		// 在移位偏差范围外的点
		points.addAll(StringUtil.generateRandom2(
				(cdgs - count), maxPoint, minPoint));
		// 打乱产生的数的顺序
		StringUtil.shuffleList(points);

		// 【正偏差，负偏差，合格】
		int[] rs = gePancha(points);

		// 合格率
		double hl = Double.parseDouble(view.getHegelu().getText().trim()) / 100;
		go.setHegelu(hl + "");

		// With 200 points of which 30 are above the band, zp is 0.15. With a pass rate of 0.90, fp
		// = 1 - 1.05 = -0.05, so add retries.
		double zp = (double) (rs[0]) / cdgs;
		zp = StringUtil.floorTo2Places(zp);
		go.setZhengpanchalu(zp + "");

		double fp = 1 - (hl + zp);
		go.setFupanchalu(fp + "");

		// 测点对象
		int size = points.size();
		CeiDianObject[] cdarray = null;

		// Each point becomes a measurement with a 1-based index string and a padded point number,
		// in the shuffled order.
		List<CeiDianObject> ceidians = new ArrayList<CeiDianObject>(size);
		long before = System.currentTimeMillis();
		for (int i = 0; i < size; i++)
		{
			CeiDianObject cd = new CeiDianObject();
			cd.setIndex((i + 1)+"");
			cd.setCeidianhao(getChedianHao((i + 1)+""));
			// 保存测点厚度
			cd.setHouduzhi(points.get(i));
			ceidians.add(cd);
		}
		go.setCeidianObjects(ceidians);

		return new Double[] { zp, fp };
	}

	/**
	 * Left-pads the index to three digits, so "7" gives "007" and "42" gives "042". Indexes of
	 * three or more digits are returned unchanged.
	 */
	private String getChedianHao(String index)
	{
		StringBuffer sb = new StringBuffer();
		switch (index.length())
		{
		case 1:
			sb.append("00").append(index);
			break;
		case 2:
			sb.append("0").append(index);
			break;
		case 3:
			sb.append(index);
			break;
		default:
			sb.append(index);
			break;
		}
		return sb.toString();
	}

	/**
	 * 判断是否属于合格的点
	 * 
	 * @param shejihoudu
	 * @return
	 */
	private boolean isHege(int shejihoudu, int point)
	{

		// A point counts as passing when it lies within the band, both ends included. Above the
		// top or below the bottom fails.
		ScopeObject buWeiPanChaScope = getBuWeiPanCha();
		boolean flag = false;
		
		int _superValue = 0;
		int _subValue = 0;
		
			_superValue = shejihoudu + buWeiPanChaScope.getSuperValue();
			_subValue = shejihoudu + buWeiPanChaScope.getSubValue();
		
		if (point > _superValue)
		{
			// 大于合格点 正偏差
			flag = false;
		}
		else if (point < _subValue)
		{
			// 小于合格点 负偏差
			flag = false;
		}
		else
		{
			// 合格
			flag = true;
		}
		return flag;
	}

	/**
	 * 获得当前构件类型对应的偏差范围
	 * 
	 * @return
	 */
	public ScopeObject getBuWeiPanCha()
	{

		int type = view.getjComboBoxType().getSelectedIndex();
		// The scope is looked up by the 0-based combo index, the same value add stores as the
		// component type.
		return ScopeModel.getModel().readScope(type);
	}

	/**
	 * 计算偏差：【正偏差，负偏差，合格】
	 * 
	 * @param points
	 * @return 【正偏差，负偏差，合格】
	 */
	public int[] gePancha(List<Integer> points)
	{

		ScopeObject buWeiPanChaScope = getBuWeiPanCha();

		int fuPancha = 0;
		int zhengPancha = 0;
		int heGe = 0;

		if (points != null && points.size() > 0)
		{
			int size = points.size();
			for (int i = 0; i < size; i++)
			{
				int point = points.get(i);

				int maxPoint = 0;
				int minPoint = 0;

				// The design thickness is re-read from the text field for each point, so it must
				// still hold a valid integer while points are being classified.
				int sjhd = Integer.parseInt(view.getShejihoudu().getText()
						.trim());
				maxPoint = sjhd + buWeiPanChaScope.getSuperValue();
				minPoint = sjhd + buWeiPanChaScope.getSubValue();

				if (point > maxPoint)
				{
					// 大于合格点 正偏差
					zhengPancha++;
				}
				else if (point < minPoint)
				{
					// 小于合格点 负偏差
					fuPancha++;
				}
				else
				{
					// 合格
					++heGe;
				}
			}
		}
		// Order is {positive, negative, passing}. createData uses index 0 for the positive
		// deviation rate.
		return new int[] { zhengPancha, fuPancha, heGe };
	}


	private void cancel()
	{
		view.setVisible(false);
	}

	public GoujianAddWizardDialog getView()
	{
		return view;
	}

}

/*
 * Feeds a list of measuring-point objects to a report row by row, padding the output with blank
 * rows up to a multiple of ten. rowIndex is one-based after the first next(). Real rows are read
 * through reflected getters, and the first padding row carries fixed marker texts in four fields.
 */
package com.jalvonor.report;

import com.jalvonor.HtyclientView;
import com.jalvonor.object.CeiDianObject;
import com.jalvonor.util.ReflectionUtil;

import java.lang.reflect.Method;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * 自定义测点&检测结果
 */
public class JRHtyCeidianDataSource implements JRDataSource {

	private List<CeiDianObject> objects;
	private int rowIndex = 0;
	private int dataLength = 0;

	public JRHtyCeidianDataSource(List<CeiDianObject> objects) {
		this.objects = objects;
		if (this.objects != null) {
			dataLength = objects.size();
		}
	}

	public Object getFieldValue(JRField field) throws JRException {
		String fieldName = field.getName();
		if ("printPageBreak".equals(fieldName)) {
			return false;
		}
		// Rows past the data are padding. Depth fields return empty text there and other fields
		// return null.
		if (rowIndex > dataLength) {// 数据行没有那么多，返回空值
			if (rowIndex == dataLength + 1) {
				if ("ceidianhao".equals(fieldName)) {
					return HtyclientView.getView().getResource(
							"report.print.black");
				}
				if ("value_8".equals(fieldName)) {
					return "下";
				}
				if ("value_9".equals(fieldName)) {
					return "空";
				}
				if ("value_10".equals(fieldName)) {
					return "白>";
				}
			}
			if ("pingjuntanhuashendu1".equals(fieldName)
					|| "pingjuntanhuashendu2".equals(fieldName)
					|| "tanhuashendu1".equals(fieldName)
					|| "tanhuashendu2".equals(fieldName)
					|| "tanhuashendu3".equals(fieldName)
					|| "jiaoduxiuzhenghou".equals(fieldName)
					|| "mianxiuzhenghou".equals(fieldName)) {
				return "";
			}
			return null;
		}
		// 当前行的测点数据
		CeiDianObject object = objects.get(rowIndex - 1);
		if ("index".equals(fieldName)) {
			return rowIndex;
		}
		try {
			Method method = ReflectionUtil.getReadMethod(fieldName,
					CeiDianObject.class);
			// Any reflection failure is printed and yields null for that field.
			return method.invoke(object);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public boolean next() throws JRException {
		rowIndex++;
		if (rowIndex == 0 && dataLength > 0) {
			return true;
		}
		// With 13 points, rows 1 to 20 are produced and row 21 stops. With 10 points, row 11 stops
		// with no padding. With none, the first call stops.
		if ((rowIndex - 1) % 10 == 0 && rowIndex > dataLength) {// 行数补足到10的倍数后结束
			return false;
		}
		return true;
	}
}

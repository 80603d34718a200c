package com.jalvonor.util;

import com.ralrevia.object.CequObject;
import com.ralrevia.object.GongChengObject;
import com.ralrevia.object.GoujianObject;
import com.jalvonor.HtyclientView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

public class StringUtil {
	private static Logger logger = Logger.getLogger(StringUtil.class);

	/**
	 * SimpleDateFormat is not thread-safe, and these shared instances are used unsynchronized by
	 * every caller.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

	private static NumberFormat fmt0 = new DecimalFormat("0");

	private static NumberFormat fmt1 = new DecimalFormat("0.0");

	private static NumberFormat fmt2 = new DecimalFormat("0.00");

	/**
	 * 格式化编号为3位数
	 * 
	 * @param bianhao
	 * @return
	 */
	public static String formatBianhao(int bianhao) {
		String bh = String.valueOf(bianhao);
		return formatLength(bh, 3);
	}

	/**
	 * Left-pads with '0' until length is reached. Longer input is never truncated. Null input
	 * throws.
	 */
	public static String formatLength(String bianhao, int length) {
		while (bianhao.length() < length) {
			bianhao = "0" + bianhao;
		}
		return bianhao;
	}

	public static String formatDate(Date date) {
		return sdf.format(date);
	}

	/**
	 * Chooses the pattern by length: 10 characters as date only, 19 as date and time. Any other
	 * length, blank input or a parse error gives null.
	 */
	public static Date formatDate(String dt) {
		if (StringUtils.isBlank(dt))
			return null;

		try {
			if (dt.length() == 10) {
				return sdf2.parse(dt);
			} else if (dt.length() == 19) {
				return sdf.parse(dt);
			} else {
				return null;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String formatDate2(Date date) {
		return sdf2.format(date);
	}

	public static double formatDouble(double val, int precision) {
		if (Double.isInfinite(val) || Double.isNaN(val)) {
			val = 0d;
		}
		// new BigDecimal(double) keeps the exact binary value, so 2.675 rounds to 2.67, not 2.68.
		// NaN and infinities become 0 first because BigDecimal rejects them.
		BigDecimal bigDecimal = new BigDecimal(val);
		bigDecimal = bigDecimal.setScale(precision, BigDecimal.ROUND_HALF_UP);
		return bigDecimal.doubleValue();
	}

	public static String format0(double val) {
		return fmt0.format(val);
	}

	public static String format1(double val) {
		return fmt1.format(val);
	}

	public static String format2(double val) {
		return fmt2.format(val);
	}

	public static String asString(String value) {
		return asString(value, "");
	}

	public static String asString(String value, String defValue) {
		return value == null ? defValue : value;
	}

	public static String asString(Object value, String defValue) {
		return value == null ? defValue : String.valueOf(value);
	}

	/**
	 * Maps a device JSON record onto a GoujianObject. Missing keys fall back to optXxx defaults:
	 * 0, an empty string or NaN. Measuring points from "xcequs" and "ycequs" fill the two point
	 * lists, and each list stays unset when its array is absent.
	 */
	public static GoujianObject json2object(JSONObject jsonObject) {
		GoujianObject goujianObject = new GoujianObject();
		goujianObject.setId(jsonObject.optInt("id"));
		goujianObject.setWtbh(jsonObject.optString("wtbh"));
		goujianObject.setJcfs(jsonObject.optInt("smlx"));
		goujianObject.setGjlx(jsonObject.optInt("gjlx"));
		goujianObject.setGjmc(jsonObject.optString("gjmc"));
		goujianObject.setJd(jsonObject.optDouble("jd"));
		goujianObject.setWd(jsonObject.optDouble("wd"));
		goujianObject.setHtyBianhao(jsonObject.optString("htyBianhao"));
		goujianObject.setHtyMac(jsonObject.optString("htyMac"));
		// A missing "cjsj" yields epoch 0, so the formatted date is then the epoch in the local
		// zone.
		Date csrq = new Date(jsonObject.optLong("cjsj"));
		goujianObject.setCsrq(StringUtil.formatDate(csrq));
		goujianObject.setPhotoPath1(jsonObject.optString("photoPath1"));
		goujianObject.setPhotoPath2(jsonObject.optString("photoPath2"));
		goujianObject.setPhotoPath3(jsonObject.optString("photoPath3"));
		goujianObject.setPhotoremark1(jsonObject.optString("photoRemark1"));
		goujianObject.setPhotoremark2(jsonObject.optString("photoRemark2"));
		goujianObject.setPhotoremark3(jsonObject.optString("photoRemark3"));

		GongChengObject gongChengObject = new GongChengObject();
		gongChengObject.setGcmc(jsonObject.optString("gcmc"));
		goujianObject.setGcxx(gongChengObject);

		goujianObject.setZj(jsonObject.optInt("xzjzj"));
		goujianObject.setGjzj(jsonObject.optInt("xgjzj"));
		goujianObject.setHd(jsonObject.optInt("xsjhd"));
		goujianObject.setSmjl(jsonObject.optInt("xsmjl"));

		goujianObject.setSjjj(jsonObject.optInt("xsjjj"));

		goujianObject.setYzj(jsonObject.optInt("yzjzj"));
		goujianObject.setYgjzj(jsonObject.optInt("ygjzj"));
		goujianObject.setYsjjj(jsonObject.optInt("ysjjj"));
		goujianObject.setYhd(jsonObject.optInt("ysjhd"));

		JSONArray xarray = jsonObject.optJSONArray("xcequs");
		if (xarray != null) {
			goujianObject.setCequs(new ArrayList<CequObject>());
			for (int i = 0; i < xarray.length(); i++) {
				JSONObject data = xarray.getJSONObject(i);
				CequObject cequObject = new CequObject();
				cequObject.setHd(data.optInt("hd"));
				cequObject.setWy(data.optInt("wy"));
				cequObject.setZj(data.optInt("zj"));
				cequObject.setRow(data.optInt("row"));
				// Rows above 5 are folded back into 1..5, e.g. 7 becomes 2.
				if (cequObject.getRow() > 5)
					cequObject.setRow(cequObject.getRow() - 5);
				// Stored as true only when "hh" is the string "0".
				cequObject.setHh("0".equals(data.optString("hh")));
				goujianObject.getCequs().add(cequObject);
			}
		}

		JSONArray yarray = jsonObject.optJSONArray("ycequs");
		if (yarray != null) {
			goujianObject.setYcequs(new ArrayList<CequObject>());
			for (int i = 0; i < yarray.length(); i++) {
				JSONObject data = yarray.getJSONObject(i);
				CequObject cequObject = new CequObject();
				cequObject.setHd(data.optInt("hd"));
				cequObject.setWy(data.optInt("wy"));
				cequObject.setZj(data.optInt("zj"));
				cequObject.setRow(data.optInt("row"));
				if (cequObject.getRow() > 5)
					cequObject.setRow(cequObject.getRow() - 5);
				cequObject.setHh("0".equals(data.optString("hh")));
				goujianObject.getYcequs().add(cequObject);
			}
		}

		return goujianObject;
	}

	/**
	 * 检查字符串是否整正数<br>
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNumeric(String str) {
		// An empty string counts as numeric; a sign or decimal point does not. Null throws.
		for (int i = str.length(); --i >= 0;) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Matches only a minus sign followed by digits, e.g. "-12"; "12" and "-" fail.
	 */
	public static boolean isFNumeric(String str) {
		Pattern pattern = Pattern.compile("^-[0-9]+");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	public static String getGoujianType(String typeVal) {
		HashMap<String, String> list = new HashMap<String, String>();
		list.put("0", HtyclientView.getView().getResource("gj.type.liang"));
		list.put("1", HtyclientView.getView().getResource("gj.type.ban"));
		// Only "0" and "1" are mapped; any other value returns null.
		return list.get(typeVal);
	}
}

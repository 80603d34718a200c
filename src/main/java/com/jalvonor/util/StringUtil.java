/*
 * Static helpers for formatting numbers, percents, durations and dates, decoding hex and byte
 * streams, zero-padding codes, building random number lists, and turning JSON records into the two
 * GoujianObject models. Date and number text goes through the shared format instances declared at
 * the top, and parseDate picks between its two date patterns by input length. json2object uses
 * formateNumber2 for each point's relative deviation and hands the filled object to
 * CalculateUtil.goujian, while json2GjyObject uses formatDate for its timestamp. One mutable
 * static value, written by setYQbianhao and read by getYQbianhao, is kept for the whole process.
 */
package com.jalvonor.util;

import com.jalvonor.HtyclientView;
import com.jalvonor.object.CeiDianObject;
import com.jalvonor.object.GoujianObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.RandomUtils;
import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

public class StringUtil {
	private static Logger logger = Logger.getLogger(StringUtil.class);

	/**
	 * Its pattern yields 19-character text and sdf2's yields 10, which are the two lengths
	 * parseDate tests for.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * DecimalFormat rounds HALF_EVEN by default, so format0(2.5) gives "2" and format0(3.5) gives
	 * "4".
	 */
	private static NumberFormat fmt0 = new DecimalFormat("0");
	private static NumberFormat fmt1 = new DecimalFormat("0.0");
	private static NumberFormat fmt2 = new DecimalFormat("0.00");

	/**
	 * Splits a millisecond count into whole days, hours, minutes and seconds and drops the
	 * leftover milliseconds, so 90061000 gives "1 days 1 hours 1 minutes 1 seconds ".
	 */
	public static String formatDuring(long mss) {
		long days = mss / 86400000L;
		long hours = mss % 86400000L / 3600000L;
		long minutes = mss % 3600000L / 60000L;
		long seconds = mss % 60000L / 1000L;
		return days + " days " + hours + " hours " + minutes + " minutes "
				+ seconds + " seconds ";
	}

	/**
	 * Makes len random swaps in place and returns the same list. Every swapped element is cast to
	 * Integer, so the list must hold only Integers. Two draws may hit the same slot, which leaves
	 * that slot unchanged.
	 */
	public static List shuffleList(List list) {
		int len = list.size();
		for (int i = 0; i < len; i++) {
			int a = (int) Math.floor(Math.random() * len);
			int b = (int) Math.floor(Math.random() * len);
			Integer temp = (Integer) list.get(b);
			list.set(b, list.get(a));
			list.set(a, temp);
		}
		return list;
	}

	/**
	 * Reads each pair of hex digits as one byte and decodes the bytes as UTF-8. An odd trailing
	 * digit is ignored, and a pair that fails to parse prints a stack trace and leaves that byte
	 * zero.
	 */
	public static String toStringHex(String s) {
		byte[] baKeyword = new byte[s.length() / 2];
		for (int i = 0; i < baKeyword.length; i++) {
			try {
				baKeyword[i] = (byte) (0xff & Integer.parseInt(s.substring(
						i * 2, i * 2 + 2), 16));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			s = new String(baKeyword, "utf-8");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return s;
	}

	/**
	 * matches() needs the whole string to be a minus sign followed by one or more ASCII digits:
	 * "-12" is true, while "12" and "-1.5" are false.
	 */
	public static boolean isFNumeric(String sourceStr) {
		Matcher isNum = Pattern.compile("^-[0-9]+").matcher(sourceStr);
		if (!isNum.matches())
			return false;
		return true;
	}

	/**
	 * Scans from the end with Character.isDigit, which also accepts non-ASCII digits. An empty
	 * string returns true because the loop never runs.
	 */
	public static boolean isNumeric(String str) {
		int i = str.length();
		while (--i >= 0) {
			if (!Character.isDigit(str.charAt(i)))
				return false;
		}
		return true;
	}

	public static double getDecimal(double value) {
		// BigDecimal.valueOf throws NumberFormatException on NaN or infinity, so those values
		// become 0 first.
		if (Double.isNaN(value) || Double.isInfinite(value))
			value = 0D;
		// Rounds HALF_UP at two places. BigDecimal.valueOf takes the decimal value the
		// double prints as, so 2.675 becomes 2.68.
		return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	public static String formateNumber2(double arg) {
		NumberFormat nt = NumberFormat.getPercentInstance();
		// FLOOR truncates toward negative infinity, so 0.12345 gives "12.3%" and -0.0001 gives
		// "-0.1%". A finite value is truncated as the decimal it prints as, so 0.29 gives "29.0%".
		nt.setRoundingMode(RoundingMode.FLOOR);
		nt.setMinimumFractionDigits(1);
		// Non-finite values skip BigDecimal.valueOf, which would throw on them, and are formatted
		// as a plain Double.
		return nt.format(Double.isFinite(arg) ? BigDecimal.valueOf(arg) : (Object) arg);
	}

	public static double floorTo2Places(double value) {
		// Truncates the decimal value the double prints as, so 0.29 stays 0.29.
		BigDecimal nt = BigDecimal.valueOf(value);
		return nt.setScale(2, RoundingMode.FLOOR).doubleValue();
	}

	/**
	 * The percent instance keeps at most zero fraction digits here, so with FLOOR 0.129 gives
	 * "12%" and -0.001 gives "-1%".
	 */
	public static String formateNumber(double arg) {
		NumberFormat nt = NumberFormat.getPercentInstance();
		nt.setRoundingMode(RoundingMode.FLOOR);
		nt.setMinimumFractionDigits(0);
		return nt.format(Double.isFinite(arg) ? BigDecimal.valueOf(arg) : (Object) arg);
	}

	/**
	 * Rebuilds the code-to-label map from the view's resource bundle on every call and returns the
	 * label for codes "0" to "9". Any other code, null included, returns null. A key absent from
	 * the bundle makes getString throw MissingResourceException.
	 */
	public static String getGoujianType(String type) {
		Map types = new HashMap();
		ResourceBundle rb = HtyclientView.getView().getResourceBundle();
		types.put("0", rb.getString("gj.type.xjb"));
		types.put("1", rb.getString("gj.type.xjq"));
		types.put("2", rb.getString("gj.type.xjl"));
		types.put("3", rb.getString("gj.type.xjz"));
		types.put("4", rb.getString("gj.type.yzb"));
		types.put("5", rb.getString("gj.type.yzq"));
		types.put("6", rb.getString("gj.type.yzl"));
		types.put("7", rb.getString("gj.type.yzz"));
		types.put("8", rb.getString("gj.type.yzyj"));
		types.put("9", rb.getString("gj.type.qt"));
		return (String) types.get(type);
	}

	/**
	 * Blocks until exactly length bytes are read, looping because one read may return fewer;
	 * reaching end of stream first throws IOException. ISO-8859-1 maps each byte to one char, so
	 * the result has exactly length chars and keeps every byte value.
	 */
	public static String read(InputStream isRead, int length)
			throws IOException {
		byte[] by = new byte[length];
		int readLength = 0;
		while (readLength != length) {
			int rLength = isRead.read(by, readLength, length - readLength);
			if (rLength == -1) {
				throw new IOException("读取数据错误！");
			}
			readLength += rLength;
		}
		return new String(by, "ISO-8859-1");
	}

	/**
	 * Accepts an optional sign and hex digits of either case: "ff" gives 255, while values above
	 * 7fffffff throw NumberFormatException.
	 */
	public static int parseHex(String strHex) {
		return Integer.parseInt(strHex, 16);
	}

	/**
	 * Walks the first t/2 two-character codes of v, drops each one equal to "29", and appends what
	 * AsciiValue.getValue returns for the rest; t=6 reads the codes at offsets 0, 2 and 4. v must
	 * hold at least t characters (one fewer when t is odd), or substring throws.
	 */
	public static String splitStr(int t, String v) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < (t / 2); i++) {
			String code = v.substring(2 * i, 2 + i * 2);
			if (!code.equals("29")) {
				b.append(AsciiValue.getValue(code.toString()) + "");
			}
		}
		return b.toString();
	}

	public static String hex2String(String str) {
		StringBuffer sb = new StringBuffer();
		int length = str.length();
		// Input of two or fewer characters returns "", so at least two bytes are needed for any
		// output. An odd trailing digit is ignored.
		if (length > 2) {
			for (int i = 0; i < (length / 2); i++) {
				String field = String.valueOf(Integer.parseInt(str.substring(
						2 * i, 2 + i * 2), 16));
				// The first byte is taken as a two-digit year: 0x18 gives "2024", 0x05 "2005". Later
				// bytes are zero-padded to two digits, and every field ends with "-".
				if (i == 0) {
					field = (field.length() > 1 ? "20" : "200") + field;
				} else {
					if (field.length() < 2) {
						field = "0" + field;
					}
				}
				sb.append(field).append("-");
			}
		}
		return sb.toString();
	}

	/**
	 * Each pair of characters is looked up in a lowercase digit table, so input must use lowercase
	 * hex; "0aff" gives the bytes 10 and -1. An odd trailing character is ignored.
	 */
	public static byte[] hex2Byte(String hexString) {
		String hex = "0123456789ABCDEF".toLowerCase();
		char[] tmp = hexString.toCharArray();
		byte[] bs = new byte[hexString.length() / 2];
		for (int i = 0; i < bs.length; i++) {
			bs[i] = (byte) ((hex.indexOf(tmp[i * 2]) * 16 + hex
					.indexOf(tmp[(i * 2) + 1])) & 0xff);
		}
		return bs;
	}

	/**
	 * Left-pads with zeros to three digits and adds the "M" prefix: 7 gives "M007", while 1234
	 * gives "M1234".
	 */
	public static String formatBianhao(int bianhao) {
		String bh = String.valueOf(bianhao);
		while (bh.length() < 3) {
			bh = "0" + bh;
		}
		return "M" + bh;
	}

	/**
	 * Rounds to the nearest half. A fractional part below 0.25 drops, 0.25 up to 0.75 becomes .5,
	 * and 0.75 or more rounds up, so 3.3 gives 3.5 and 3.8 gives 4.0. For negative v the remainder
	 * is negative and always below 0.25, so -2.7 gives -2.0.
	 */
	public static double tanhuazhiFormat(double v) {
		double base = 0;
		int inter = (int) v;
		double cha = v % 1;
		if ((0.25 <= cha) && (cha < 0.75)) {
			base = inter + 0.5;
		} else if (cha < 0.25) {
			base = inter + 0.0;
		} else {
			base = inter + 1;
		}

		return base;
	}

	public static String formatDate(Date date) {
		return sdf.format(date);
	}

	/**
	 * Blank input gives null. A 10-character string is read with the date-only pattern and a
	 * 19-character one with the date-time pattern. Any other length gives null, and text that
	 * fails to parse prints a stack trace and gives null.
	 */
	public static Date parseDate(String date) {
		if(StringUtils.isBlank(date))
			return null;
		try {
			if (date.length() == 10)
				return sdf2.parse(date);
			if (date.length() != 19)
				return null;
			return sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String formatDate2(Date date) {
		return sdf2.format(date);
	}

	/**
	 * Rounds HALF_UP like getDecimal but to n places. A negative n rounds left of the point, so
	 * formatDouble(1234, -2) gives 1200.0.
	 */
	public static double formatDouble(double v, int n) {
		if (Double.isInfinite(v)||Double.isNaN(v))
			v = 0D;
		return BigDecimal.valueOf(v).setScale(n, RoundingMode.HALF_UP).doubleValue();
	}

	public static String format0(double d) {
		return fmt0.format(d);
	}

	public static String format1(double d) {
		return fmt1.format(d);
	}

	public static String format2(double d) {
		return fmt2.format(d);
	}

	public static String asString(String value) {
		return asString(value, "");
	}

	public static String asString(String value, String defaultValue) {
		if (value == null)
			return defaultValue;
		else
			return value;
	}

	/**
	 * Non-null values go through String.valueOf, so the object's toString decides the text.
	 */
	public static String asString(Object value, String defaultValue) {
		if (value == null)
			return defaultValue;
		else
			return String.valueOf(value);
	}

	/**
	 * Trims whitespace, then strips every leading and trailing c, compared ignoring case, so ("
	 * --ab--", '-') gives "ab", and 'a' also strips 'A'. The trimmed string must be non-empty and
	 * hold a character other than c, or substring throws StringIndexOutOfBoundsException.
	 */
	public static String removeStrTrim(String str, char c) {
		String cs = String.valueOf(c);
		String result = str.trim();
		String edge = result.substring(0, 1);
		while (edge.equalsIgnoreCase(cs)) {
			result = result.substring(1, result.length());
			edge = result.substring(0, 1);
		}
		edge = result.substring(result.length() - 1, result.length());
		while (edge.equalsIgnoreCase(cs)) {
			result = result.substring(0, result.length() - 1);
			edge = result.substring(result.length() - 1, result.length());
		}
		return result;
	}

	/**
	 * Takes the bytes in the platform default charset and writes each as two uppercase hex digits,
	 * high nibble first, so "A" gives "41".
	 */
	public static String encode(String bin) {
		byte[] bs = bin.getBytes();
		StringBuilder sb = new StringBuilder(bs.length * 2);

		for (int i = 0; i < bs.length; i++) {
			sb.append(hexString.charAt((bs[i] & 0xf0) >> 4));
			sb.append(hexString.charAt((bs[i] & 0x0f) >> 0));
		}

		return sb.toString();
	}

	/**
	 * Math.random() times (max - min) plus min lies in [min, max), and rounding makes both ends
	 * half as likely as inner values. With min 1 and max 3, each of 1 and 3 comes up a quarter of
	 * the time and 2 comes up half the time.
	 */
	public static List<Integer> generateRandom(int n, int max, int min) {
		List list = new ArrayList();
		for (int i = 0; i < n; i++) {
			list.add((int) Math.round((Math.random() * (max - min) + min)));
		}
		return list;
	}

	/**
	 * Reads the design value from "sjhd" and builds one point for each entry of "cd", so "cd" must
	 * be present, because optJSONArray returns null for a missing key. CalculateUtil.goujian runs
	 * last, so it sees every field already set.
	 */
	public static GoujianObject json2object(JSONObject jo) {
		GoujianObject result = new GoujianObject();
		result.setShejihoudu(jo.optInt("sjhd"));
		JSONArray cds = jo.optJSONArray("cd");
		List<CeiDianObject> ceidians = new ArrayList<CeiDianObject>();
		for (int i = 0; i < cds.length(); i++) {
			CeiDianObject cdo = new CeiDianObject();
			cdo.setHouduzhi(cds.optInt(i));
			// Point numbers are zero-based and padded to three digits, while index is one-based:
			// entry 0 gets "000" and index "1".
			String bh = String.valueOf(i);
			while (bh.length() != 3) {
				bh = "0" + bh;
			}
			cdo.setCeidianhao(bh);
			// A point passes when its value reaches the design value. Deviation is design minus
			// measured and is then divided by the design value: design 30 and measured 27 give 3
			// and "10.0%". A design value of 0 gives a non-finite ratio, which formateNumber2
			// formats without BigDecimal.
			cdo.setHege(cdo.getHouduzhi() >= result.getShejihoudu());
			cdo.setIndex(String.valueOf(i + 1));
			cdo.setPiancha(result.getShejihoudu() - cdo.getHouduzhi());
			cdo.setXiangduipancha(formateNumber2((double) cdo.getPiancha()
					/ result.getShejihoudu()));
			ceidians.add(cdo);
		}
		result.setCeidianObjects(ceidians);
		result.setMingcheng(jo.optString("gjmc"));
		// Type 9 stays when "gjlx" is absent or is not an integer, because the parse failure is
		// caught and ignored.
		result.setGoujianType(9);
		try {
			result.setGoujianType(Integer.valueOf(jo.optString("gjlx", "9")));
		} catch (NumberFormatException e) {
		}
		result.setBianhao(jo.optString("gjbh"));
		result.setJiancheriqi(jo.optString("csrq"));
		result.setWeituobianhao(jo.optString("wtbh"));
		result.setJianceishijian(jo.optString("csrq"));
		result.setJiaozhuriqi(jo.optString("jiaozhuriqi"));
		// A missing key gives 0. The grade is "C" followed by 10 plus 5 per step, so 0 gives "C10"
		// and 4 gives "C30".
		int dengji = jo.optInt("tongshejidengji");
		result.setTongshejidengji("C" + (10 + dengji * 5));
		result.setJianceibuwei(jo.optString("Jianceibuwei"));
		result.setGongchengmingcheng(jo.optString("gongchengmingcheng"));
		result.setHtyBianhao(jo.optString("htyBianhao"));
		result.setPhotoPath1(jo.optString("photoPath1"));
		result.setPhotoPath2(jo.optString("photoPath2"));
		result.setPhotoPath3(jo.optString("photoPath3"));
		CalculateUtil.goujian(result);
		return result;
	}

	/**
	 * nextInt(max + 10) draws from 0 up to max + 9, and only draws in [min - 10, min) or (max, max
	 * + 9] are kept; any other draw retries the same slot through i--. With min 20 and max 50,
	 * every value lies in 10 to 19 or 51 to 59. The finished list is also printed to standard
	 * output.
	 */
	public static List<Integer> generateRandom2(int count, int max, int min) {
		List list = new ArrayList();
		int srcarray[] = new int[count];
		for (int i = 0; i < count; i++) {
			int temp = RandomUtils.nextInt(max + 10);
			if (!(temp >= min - 10 && temp < min || temp <= max + 10
					&& temp > max)) {
				i--;
				continue;
			}
			boolean flag = true;
			for (int j = 0; j < count && temp != srcarray[j]; j++) {
			}
			if (!flag)
				continue;
			srcarray[i] = temp;
			list.add(temp);
		}
		System.out.println(list);
		return list;
	}

	/**
	 * Process-wide value, null until setYQbianhao is called.
	 */
	private static String yiqibianhao;

	public static String getYQbianhao() {
		return yiqibianhao;
	}

	public static void setYQbianhao(String _yiqibianhao) {
		yiqibianhao = _yiqibianhao;
	}

	/**
	 * Left-pads with zeros up to length, so "42" with 5 gives "00042", and a longer string comes
	 * back unchanged.
	 */
	public static String formatLength(String bianhao, int length) {
		while (bianhao.length() < length) {
			bianhao = "0" + bianhao;
		}
		return bianhao;
	}

	/**
	 * Copies fields by key; optInt, optDouble and optString give 0, NaN or an empty string for a
	 * missing key. The "x" keys feed the plain setters and the "y" keys feed the y-prefixed ones.
	 * Each point list is created only when its array is present.
	 */
	public static com.ralrevia.object.GoujianObject json2GjyObject(JSONObject jsonObject) {
		com.ralrevia.object.GoujianObject goujianObject = new com.ralrevia.object.GoujianObject();
		goujianObject.setId(jsonObject.optInt("id"));
		goujianObject.setWtbh(jsonObject.optString("wtbh"));
		goujianObject.setJcfs(jsonObject.optInt("smlx"));
		goujianObject.setGjlx(jsonObject.optInt("gjlx"));
		goujianObject.setGjmc(jsonObject.optString("gjmc"));
		goujianObject.setJd(jsonObject.optDouble("jd"));
		goujianObject.setWd(jsonObject.optDouble("wd"));
		goujianObject.setHtyBianhao(jsonObject.optString("htyBianhao"));
		goujianObject.setHtyMac(jsonObject.optString("htyMac"));
		// cjsj is read as epoch milliseconds, so a missing key gives 0, which is formatted as the
		// epoch in the local time zone.
		Date csrq = new Date(jsonObject.optLong("cjsj"));
		goujianObject.setCsrq(StringUtil.formatDate(csrq));
		goujianObject.setPhotoPath1(jsonObject.optString("photoPath1"));
		goujianObject.setPhotoPath2(jsonObject.optString("photoPath2"));
		goujianObject.setPhotoPath3(jsonObject.optString("photoPath3"));
		goujianObject.setPhotoremark1(jsonObject.optString("photoRemark1"));
		goujianObject.setPhotoremark2(jsonObject.optString("photoRemark2"));
		goujianObject.setPhotoremark3(jsonObject.optString("photoRemark3"));

		com.ralrevia.object.GongChengObject gongChengObject = new com.ralrevia.object.GongChengObject();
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
			goujianObject.setCequs(new ArrayList<com.ralrevia.object.CequObject>());
			for (int i = 0; i < xarray.length(); i++) {
				// getJSONObject throws JSONException when an entry is not an object; the "ycequs"
				// loop below handles each entry the same way.
				JSONObject data = xarray.getJSONObject(i);
				com.ralrevia.object.CequObject cequObject = new com.ralrevia.object.CequObject();
				cequObject.setHd(data.optInt("hd"));
				cequObject.setWy(data.optInt("wy"));
				cequObject.setZj(data.optInt("zj"));
				cequObject.setRow(data.optInt("row"));
				// A row above 5 is shifted down by 5 only once, so 7 becomes 2. hh is true only
				// for the exact string "0", so a missing key gives false.
				if (cequObject.getRow() > 5)
					cequObject.setRow(cequObject.getRow() - 5);
				cequObject.setHh("0".equals(data.optString("hh")));
				goujianObject.getCequs().add(cequObject);
			}
		}

		JSONArray yarray = jsonObject.optJSONArray("ycequs");
		if (yarray != null) {
			goujianObject.setYcequs(new ArrayList<com.ralrevia.object.CequObject>());
			for (int i = 0; i < yarray.length(); i++) {
				JSONObject data = yarray.getJSONObject(i);
				com.ralrevia.object.CequObject cequObject = new com.ralrevia.object.CequObject();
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
	 * Uppercase digit table that encode indexes by nibble value.
	 */
	private static String hexString = "0123456789ABCDEF";

	public static void main(String[] args) {
	}

}

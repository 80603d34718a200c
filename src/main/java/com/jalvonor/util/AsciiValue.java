/*
 * Looks up a single character for a two-character lowercase hex key. "01" to "0a" give "0" to "9",
 * "0b" to "24" give "A" to "Z", and "25" to "28" give "+", "-", "#" and "/".
 */
package com.jalvonor.util;

import java.util.HashMap;

public class AsciiValue {
	
	private static HashMap hashMap = null;
	
	public static Object getValue(String keyString) {
		// The map is rebuilt on every call and replaces the static field. Any key not listed,
		// including uppercase forms such as "0A", returns null.
		hashMap = new HashMap();
		hashMap.put("01", "0");
		hashMap.put("02", "1");
		hashMap.put("03", "2");
		hashMap.put("04", "3");
		hashMap.put("05", "4");
		hashMap.put("06", "5");
		hashMap.put("07", "6");
		hashMap.put("08", "7");
		hashMap.put("09", "8");
		hashMap.put("0a", "9");
		
		hashMap.put("0b", "A");
		hashMap.put("0c", "B");
		hashMap.put("0d", "C");
		hashMap.put("0e", "D");
		hashMap.put("0f", "E");
		hashMap.put("10", "F");
		hashMap.put("11", "G");
		hashMap.put("12", "H");
		hashMap.put("13", "I");
		hashMap.put("14", "J");
		hashMap.put("15", "K");
		hashMap.put("16", "L");
		hashMap.put("17", "M");
		hashMap.put("18", "N");
		hashMap.put("19", "O");
		hashMap.put("1a", "P");
		hashMap.put("1b", "Q");
		hashMap.put("1c", "R");
		hashMap.put("1d", "S");
		hashMap.put("1e", "T");
		hashMap.put("1f", "U");
		hashMap.put("20", "V");
		hashMap.put("21", "W");
		hashMap.put("22", "X");
		hashMap.put("23", "Y");
		hashMap.put("24", "Z");
		hashMap.put("25", "+");
		hashMap.put("26", "-");
		hashMap.put("27", "#");
		hashMap.put("28", "/");
		return hashMap.get(keyString);
	}

	public static void main(String[] args) {
		System.out.println(Integer.parseInt("0a"));
	}
}

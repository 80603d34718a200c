package com.jalvonor.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic without binary rounding errors.
 */
public final class DoubleUtil {

	private DoubleUtil() {
	}

	public static double sub(double a, double b) {
		// valueOf goes through Double.toString, so sub(0.3, 0.1) is 0.2 instead of
		// 0.19999999999999998.
		return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
	}

	public static double mul(double a, double b) {
		return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
	}

	/** Division to ten decimals. */
	public static Double div(double a, double b) {
		return div(a, b, 10);
	}

	/** Division rounded half up to the given number of decimals. */
	public static double div(double a, double b, int scale) {
		// b of zero throws ArithmeticException. Example: div(2, 3, 2) is 0.67.
		return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
	}
}

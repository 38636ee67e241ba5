/*
 * Returns DecimalFormat instances based on the US-locale currency format, each with its prefixes
 * changed for a display style: signed amounts, plain currency, symbol-free values or whole
 * dollars. The currency symbol comes from the same US currency format, and removeNegativeNotation
 * changes the negative prefix of a format passed in.
 */
package com.welnemex.android.common.ui;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * A class of utility methods for decimal formatting and parsing.
 */
public class DecimalFormatUtil {
	/**
	 * Positive values print with no currency symbol, and parse returns BigDecimal; the negative
	 * prefix keeps the locale default.
	 */
	public static DecimalFormat getNoSymbolCurrencyFormat() {
		final DecimalFormat usDecimalFormatInstance = getUSDecimalFormatInstance();
		usDecimalFormatInstance.setPositivePrefix("");
		usDecimalFormatInstance.setParseBigDecimal(true);
		return usDecimalFormatInstance;
	}

	public static DecimalFormat getCurrencyAmountFormatter() {
		final DecimalFormat decimalFormat = getUSDecimalFormatInstance();
		// Positives get "+" and the symbol, while negatives get the symbol only and no suffix.
		// Example: 5 prints as +$5.00 and -5 as $5.00.
		decimalFormat.setPositivePrefix("+" + getCurrencySymbol());
		decimalFormat.setNegativePrefix(getCurrencySymbol());
		decimalFormat.setNegativeSuffix("");
		return decimalFormat;
	}

	public static DecimalFormat getDecimalFormatter() {
		final DecimalFormat decimalFormat = getUSDecimalFormatInstance();
		// Negatives get "-" and the symbol with no suffix; the positive prefix keeps the locale
		// default.
		decimalFormat.setNegativePrefix("-" + getCurrencySymbol());
		decimalFormat.setNegativeSuffix("");
		return decimalFormat;
	}

	public static DecimalFormat getCurrencyFormatter() {
		final DecimalFormat currencyFormatter = getUSDecimalFormatInstance();
		currencyFormatter.setPositivePrefix(getCurrencySymbol());
		return currencyFormatter;
	}

	public static DecimalFormat getWholeDollarFormatter() {
		final DecimalFormat wholeDollarFormatter = getCurrencyFormatter();
		// Builds on the currency formatter and drops the fraction digits.
		wholeDollarFormatter.setMaximumFractionDigits(0);
		return wholeDollarFormatter;
	}

	public static String getCurrencySymbol() {
		return getUSDecimalFormatInstance().getCurrency().getSymbol();
	}

	private static DecimalFormat getUSDecimalFormatInstance() {
		return (DecimalFormat) DecimalFormat.getCurrencyInstance(Locale.US);
	}

	/**
	 * Makes negatives print with only the currency symbol, so they look like positives; the
	 * negative suffix is left unchanged.
	 */
	public static void removeNegativeNotation(final DecimalFormat format) {
		format.setNegativePrefix(getCurrencySymbol());
	}
}

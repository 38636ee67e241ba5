package com.welnemex.android.utils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Locale.US symbols fix the comma grouping and period decimal, and "$" is literal. For example,
 * 1234.5 formats as "$1,234.50" and negatives get a leading "-".
 */
private val CURRENCY_DECIMAL_FORMAT = DecimalFormat("$#,##0.00", DecimalFormatSymbols(Locale.US))

/**
 * @return true if this BigDecimal's value is 0.00, false otherwise
 */
fun BigDecimal.isZero(): Boolean = this.compareTo(BigDecimal.ZERO) == 0

/**
 * Safely convert a currency string to a BigDecimal. If it can't be parsed, return 0.
 */
fun String.toBigDecimalOrZero(): BigDecimal = this.toBigDecimalOrNull() ?: BigDecimal.ZERO

/**
 * Formats the receiver BigDecimal as a currency String using the US Locale. Ex. "$#,##0.00"
 *
 * @return the currency String from this BigDecimal
 */
fun BigDecimal.formatAsCurrency(): String = CURRENCY_DECIMAL_FORMAT.format(this)

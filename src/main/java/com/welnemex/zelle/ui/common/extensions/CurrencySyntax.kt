/*
 * Adds a currency-style text format for BigDecimal values to any class that implements this
 * interface.
 */
package com.welnemex.zelle.ui.common.extensions

import java.math.BigDecimal
import java.text.DecimalFormat

interface CurrencySyntax {
    fun BigDecimal.format(): String {
        // The pattern groups thousands and always shows two decimals, so 1234.5 becomes
        // "1,234.50". Because no integer digit is forced, 0.5 becomes ".50".
        return DecimalFormat("#,###.00").format(this)
    }
}

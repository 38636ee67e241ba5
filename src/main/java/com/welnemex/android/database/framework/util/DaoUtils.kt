/*
 * Builds a SQL IN clause with one ? placeholder per value, plus the matching string arguments in
 * the same order.
 */
package com.welnemex.android.database.framework.util

import kotlin.jvm.JvmStatic

object DaoUtils {

    @JvmStatic
    fun <T> inArgumentConstructor(
            values: List<T>,
            stringConverter: (T) -> String
    ): Pair<String, List<String>> {
        // Three values give "IN (?, ?, ?)", and an empty list gives "IN ()".
        val inValues = values.joinToString(
                separator = ", ",
                prefix = "IN (",
                postfix = ")",
                transform = { "?" }
        )

        val convertedValues = values.map(stringConverter)

        return Pair(inValues, convertedValues)
    }
}

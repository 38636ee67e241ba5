/*
 * Parses a stored comma-separated string into a typed list, and returns an empty list for null or
 * blank input.
 */
package com.welnemex.android.database.framework.util

object DatabaseValueUtil {

    @JvmStatic
    fun <T> convertFromCommaSeparatedString(commaSeparatedValue: String?, stringConverter: (String) -> T): List<T> {
        return commaSeparatedValue
            ?.takeUnless { it.isBlank() }
            ?.split(", ")
            ?.map { stringConverter(it) }
            ?: emptyList()
    }

}

/*
 * Joins trimmed first and last names, treating a null part as empty.
 */
package com.welnemex.zelle.ui.common.utils

fun fullName(firstName: String?, lastName: String?): String {
    return "${firstName?.trim() ?: ""} ${lastName?.trim() ?: ""}".trim()
}

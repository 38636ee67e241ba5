/*
 * Checks trimmed text against Android's e-mail address pattern, matching the whole string.
 */
package com.welnemex.zelle.ui.common.utils

import android.util.Patterns

object EmailUtil {
    fun isEmail(value: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches()
}

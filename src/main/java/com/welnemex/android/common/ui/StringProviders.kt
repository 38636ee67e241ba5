package com.welnemex.android.common.ui

import androidx.annotation.StringRes

/*
 * Plain forms of the asStringProvider extensions in StringProviderKt.kt, for callers that pass
 * the string or the resource id as the argument.
 */

fun asStringProvider(string: String): StringProvider = string.asStringProvider()

fun asStringProvider(@StringRes resId: Int, vararg args: Any): StringProvider = resId.asStringProvider(*args)

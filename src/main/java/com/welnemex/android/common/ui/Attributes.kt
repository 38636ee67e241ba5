package com.welnemex.android.common.ui

import android.content.Context
import androidx.annotation.AttrRes

/*
 * Plain forms of the Context extensions in AttributeExtensions.kt, for callers that pass the
 * context as the first argument.
 */

fun getColorIntFromAttr(context: Context, @AttrRes attrId: Int): Int = context.getColorIntFromAttr(attrId)

fun getStringFromAttr(context: Context, @AttrRes attr: Int): String = context.getStringFromAttr(attr)

fun getDimensionFromAttr(context: Context, @AttrRes attr: Int): Float = context.getDimensionFromAttr(attr)

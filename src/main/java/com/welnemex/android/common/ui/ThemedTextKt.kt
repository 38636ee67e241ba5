/*
 * Applies a ThemedText to a TextView, resolving its color attribute through the view's context.
 */
package com.welnemex.android.common.ui

import android.widget.TextView

fun TextView.setThemedText(text: ThemedText) {
  setText(text.string.provideString(context))
  setTextColor(getColorIntFromAttr(context, text.color))
  typeface = text.typeface
}

/*
 * Sets new top and bottom padding while keeping the current left and right padding.
 */
package com.welnemex.conversations.common.util

import android.view.View

fun View.replaceVerticalPadding(top: Int, bottom: Int) {
    setPadding(paddingLeft, top, paddingRight, bottom)
}

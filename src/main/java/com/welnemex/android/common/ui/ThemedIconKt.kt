/*
 * Sets an ImageView's drawable, then replaces its tint with the color resolved from the icon's
 * theme attribute.
 */
package com.welnemex.android.common.ui

import android.content.res.ColorStateList
import android.widget.ImageView

fun ImageView.setThemedIcon(icon: ThemedIcon) {
    setImageResource(icon.drawable)
    imageTintList = ColorStateList.valueOf(getColorIntFromAttr(context, icon.color))
}

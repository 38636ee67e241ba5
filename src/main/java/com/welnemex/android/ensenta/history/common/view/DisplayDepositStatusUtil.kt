/*
 * Applies one DisplayDepositStatus to a TextView (text, color, style) or a ThemableImageView
 * (icon, tint), so a label and its icon take their color from the same status value.
 */
package com.welnemex.android.ensenta.history.common.view

import android.widget.TextView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.widget.ThemableImageView
import com.welnemex.android.ensenta.history.common.presentation.DisplayDepositStatus

fun TextView.setDisplayDepositStatus(displayDepositStatus: DisplayDepositStatus) {
    text = displayDepositStatus.text.provideString(context)
    setTextColor(context.getColorIntFromAttr(displayDepositStatus.color))
    // A null typeface makes Android use its default typeface in the given style.
    setTypeface(null, displayDepositStatus.typefaceStyle)
}

fun ThemableImageView.setDisplayDepositStatus(displayDepositStatus: DisplayDepositStatus) {
    setImageResource(displayDepositStatus.icon)
    setImageColor(context.getColorIntFromAttr(displayDepositStatus.color))
}

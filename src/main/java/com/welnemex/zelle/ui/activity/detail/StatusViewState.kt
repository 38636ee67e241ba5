/*
 * Holds the color, icon and status text for a status display, with the text resolved later from a
 * context.
 */
package com.welnemex.zelle.ui.activity.detail

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.StringProvider

data class StatusViewState(
    @ColorInt val statusColor: Int,
    @DrawableRes val statusIcon: Int,
    val status: StringProvider)

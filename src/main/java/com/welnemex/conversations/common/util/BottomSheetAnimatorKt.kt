/*
 * Shows the app bar at the given alpha and sets it to GONE whenever the alpha is zero or less, so
 * a hidden bar takes no layout space.
 */
@file:JvmName("BottomSheetAnimatorKt")

package com.welnemex.conversations.common.util

import android.view.View
import com.google.android.material.appbar.AppBarLayout

internal fun AppBarLayout.updateAlphaVisibility(alpha: Float) {
    setAlpha(alpha)
    visibility = if (alpha > 0) View.VISIBLE else View.GONE
}

/*
 * Copies a WindowInsets' system-window insets into an Insets in left, top, right, bottom order.
 */
package com.welnemex.android.common.ui

import android.view.WindowInsets

internal fun WindowInsets.toInsets(): Insets {
    return Insets(
        systemWindowInsetLeft,
        systemWindowInsetTop,
        systemWindowInsetRight,
        systemWindowInsetBottom
    )
}

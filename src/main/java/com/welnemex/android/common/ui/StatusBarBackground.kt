/*
 * Names three status bar background choices for callers.
 */
package com.welnemex.android.common.ui

enum class StatusBarBackground {
    TRANSPARENT,
    ACTION_MODE_COLOR,
    DARK
}

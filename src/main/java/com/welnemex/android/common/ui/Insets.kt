package com.welnemex.android.common.ui

/**
 * Sizes in pixels of the system bars and cutouts on each side of a window.
 */
data class Insets(val left: Int, val top: Int, val right: Int, val bottom: Int)

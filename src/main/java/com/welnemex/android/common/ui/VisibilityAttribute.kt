/*
 * Two-valued flag for whether something is hidden or shown.
 */
package com.welnemex.android.common.ui

enum class VisibilityAttribute {
    HIDE,
    SHOW
}

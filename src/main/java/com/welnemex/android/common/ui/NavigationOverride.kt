package com.welnemex.android.common.ui

/**
 * An interface to allow custom navigation behavior.
 */
interface NavigationOverride {
    /**
     * Both default to false, so implementers override only the events they need.
     */
    fun navigateUp(): Boolean = false
    fun navigateBack(): Boolean = false
}

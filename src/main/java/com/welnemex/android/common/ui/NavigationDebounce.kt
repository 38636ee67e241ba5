package com.welnemex.android.common.ui

/**
 * This single-purpose class exists to prevent rapid double clicking on navigation buttons.
 */
@Deprecated(message = "Use NavController.safeNavigate instead")
object NavigationDebounce {
    private var lastCall = 0L

    fun debounce(function: () -> Unit) {
        val now = now()
        // Because this is an object, the window is shared by all callers. With lastCall at 1000, a
        // call at 1400 is dropped and a call at 1501 runs.
        val withinDebounceWindow = now - lastCall <= 500
        if (withinDebounceWindow) return

        // Only accepted calls move the window, so repeated taps do not extend it.
        lastCall = now()
        function()
    }

    private fun now(): Long = System.currentTimeMillis()
}

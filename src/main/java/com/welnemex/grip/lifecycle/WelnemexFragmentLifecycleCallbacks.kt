/*
 * Hooks into fragment lifecycle events: each created fragment is logged, and a screen event for
 * its host activity and concrete class goes to the given analytics tracker when the fragment is
 * not being restored from saved state.
 */
package com.welnemex.grip.lifecycle

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.welnemex.android.common.ui.AnalyticsTracker
import com.welnemex.android.common.ui.lifecycle.LifecycleLogger

class WelnemexFragmentLifecycleCallbacks(
    val analytics: AnalyticsTracker
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentCreated(fragmentManager: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentCreated(fragmentManager, fragment, savedInstanceState)
        LifecycleLogger.logLifecycle(fragment)
        // Only track the screen on first creation, not on restore
        if (savedInstanceState == null) {
            analytics.trackOptionalScreenEvent(fragment.requireActivity(), fragment.javaClass)
        }
    }
}

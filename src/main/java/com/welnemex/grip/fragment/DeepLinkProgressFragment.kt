/*
 * Shows a static loading layout while a deep link is processed and keeps the host activity's
 * navigation drawer locked while the fragment is resumed. onResume locks the drawer and onPause
 * unlocks it, so the two calls pair up across the lifecycle.
 */
package com.welnemex.grip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.grip.R
import com.welnemex.grip.module.FragmentComponent

/**
 * A placeholder class to display a loading indicator while a deep link is being processed
 */
class DeepLinkProgressFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_deep_link_progress,
                container, false)

        return view
    }

    override fun onResume() {
        super.onResume()

        // The host activity must implement NavigationDrawerCallbacks; any other activity makes
        // this cast throw ClassCastException.
        val navigationDrawerCallbacks = requireActivity() as NavigationDrawerCallbacks

        navigationDrawerCallbacks.setNavigationDrawerLocked(true)

    }

    override fun onPause() {
        super.onPause()

        val navigationDrawerCallbacks = requireActivity() as NavigationDrawerCallbacks

        // Unlocking in onPause releases the drawer as soon as another screen takes over.
        navigationDrawerCallbacks.setNavigationDrawerLocked(false)
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

}

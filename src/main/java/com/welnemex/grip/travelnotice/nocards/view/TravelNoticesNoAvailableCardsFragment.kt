/*
 * Inflates a fixed layout with no interactive logic and moves accessibility focus to its root view
 * each time the fragment resumes.
 */
package com.welnemex.grip.travelnotice.nocards.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment

class TravelNoticesNoAvailableCardsFragment : BaseFragment() {

    /**
     * Injection goes through the parent's component, so this fragment must be hosted as a child of
     * TravelNoticesFragment, or the cast throws.
     */
    override fun inject(fragmentComponent: FragmentComponent) {
        (parentFragment as TravelNoticesFragment).travelNoticesComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_travel_notices_no_available_cards, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so focus is set again after returning to this screen.
        AccessibilityUtil.focusWithEvent(view?.findViewById(R.id.rootView))
    }
}

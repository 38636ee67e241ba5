package com.welnemex.android.ach.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import com.welnemex.android.ach.R
import com.welnemex.android.ach.databinding.FragmentAchDualPaneBinding
import com.welnemex.android.common.ui.viewBindings

/**
 * Tablet layout of the ACH screen: the batch list in one pane and the batch details in the other,
 * which shows the empty placeholder until a batch is selected.
 */
class AchDualPaneFragment : Fragment(R.layout.fragment_ach_dual_pane) {

    private val views by viewBindings(FragmentAchDualPaneBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore the child fragment manager already holds both panes.
        if (savedInstanceState == null) {
            // Built through the child fragment factory, which supplies the list's view model
            // factory.
            val fragmentFactory = childFragmentManager.fragmentFactory
            val classLoader = requireActivity().classLoader
            val listFragment = fragmentFactory.instantiate(classLoader, AchListFragment::class.java.name)
            val detailsFragment =
                fragmentFactory.instantiate(classLoader, EmptyAchBatchDetailsFragment::class.java.name)
            childFragmentManager.commitNow {
                replace(views.achListFrame.id, listFragment)
                replace(views.achDetailsFrame.id, detailsFragment)
            }
        }
    }
}

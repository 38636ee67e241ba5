/*
 * Success screen that fills a SuccessView from the Success.Args in its arguments, sets the toolbar
 * title and background each time it resumes, and turns the view's button clicks into navigation.
 * The primary button always navigates; the secondary one does so only when the args supply a
 * secondary target.
 */
package com.welnemex.android.common.ui.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.R
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.widget.SuccessView

class SuccessFragment : Fragment(R.layout.fragment_success), SuccessView.Callbacks {

    /**
     * Throws if the arguments lack the parcelable or it is not Success.Args.
     */
    private val args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? CommonDestinations.Success.Args)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SuccessView>(R.id.success_view).apply {
            setCallbacks(this@SuccessFragment)
            populate(args.configuration)
            setStyling(args.styling)
        }
    }

    /**
     * The host activity must implement ToolbarCallbacks and BackgroundImageCallbacks, or these
     * casts throw ClassCastException.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForString(args.styling.screenTitle),
                navigationIcon = NavigationIcon.UpArrow,
            )
        )

        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    override fun onSecondaryButtonClicked() {
        // A null secondary navigation makes the click a no-op.
        args.secondaryNavigation?.let { performNavigation(it) }
    }

    override fun onPrimaryButtonClicked() {
        performNavigation(args.primaryNavigation)
    }

    private fun performNavigation(successNavigation: SuccessNavigation) {
        // Destination navigates by its action id with its bundle; Back pops the navigation back
        // stack.
        when (successNavigation) {
            is SuccessNavigation.Destination -> safeNavigate(findNavController(), successNavigation.actionId, successNavigation.bundle)
            SuccessNavigation.Back -> findNavController().popBackStack()
        }
    }
}

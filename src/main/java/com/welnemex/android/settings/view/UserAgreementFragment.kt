/*
 * Shows a user agreement as HTML text inside a fragment. The agreement type comes from parcelable
 * navigation args and is passed to the view model factory. Once the view exists, the view model's
 * state is observed, and each emitted state has its HTML string rendered into the text view in a
 * coroutine. On each resume, the fragment sets up the host activity's toolbar title, background
 * and highlighted drawer item.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.enableHtmlLinks
import com.welnemex.android.common.ui.setLongHtmlText
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.UserAgreementFragmentBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.presentation.UserAgreementViewModel
import com.welnemex.android.settings.presentation.UserAgreementViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The view model factory comes in through the constructor, so the fragment must be created by
 * something that supplies it rather than by a no-argument instantiation.
 */
class UserAgreementFragment(
    val factory: UserAgreementViewModel.Factory
) : Fragment(R.layout.user_agreement_fragment) {

    // Navigation args are passed as a parcelable under a fixed bundle key
    val args: SettingsDestinations.UserAgreement.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
                as? SettingsDestinations.UserAgreement.Args)!!
    }

    /**
     * Built lazily with the agreement type read from args, so the arguments bundle must already be
     * set when the view model is first used.
     */
    private val viewModel: UserAgreementViewModel by viewModels {
        factory.create(args.type)
    }

    private val views by viewBindings(UserAgreementFragmentBinding::bind)

    /**
     * Holds the coroutine of the most recent render.
     */
    var job: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(views) {
            userAgreementText.enableHtmlLinks()
        }
        // Bound to the view lifecycle, so updates stop when the view is destroyed and a recreated
        // view receives the latest state again.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
    }

    private fun render(state: UserAgreementViewState) {
        // Cancels any unfinished load for an earlier state before the newer state's text starts
        // loading.
        job?.cancel()
        job = lifecycleScope.launch {
            views.userAgreementText.setLongHtmlText(state.userAgreementString)
        }
    }

    /**
     * Runs on every resume, so the toolbar is set again after returning from another page; the
     * casts throw ClassCastException if the activity lacks any of the three callback interfaces.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = when (val type = args.type) {
                    // Eula and DocumentDisclosure get their own titles, the latter formatted with
                    // the document's title; any other type falls back to the generic user
                    // agreement title.
                    UserAgreementType.Eula -> StringProvider.stringProviderForResource(R.string.eula)
                    is UserAgreementType.DocumentDisclosure -> StringProvider.stringProviderForResource(R.string.arg_agreement, type.title)
                    else -> StringProvider.stringProviderForResource(R.string.user_agreement)
                },
                navigationIcon = NavigationIcon.UpArrow
        ))
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks)
            .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
    }
}

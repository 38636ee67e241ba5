/*
 * Lets the user edit a list of labelled phone numbers and save them through EditPhoneViewModel.
 * List edits from EditPhoneNumbersController and save-button taps go into that view model, and
 * each view state it emits redraws the list, the save button, the error dialog and the drawer
 * lock. When the view model signals a need for high-risk authorization, a
 * HighRiskAuthorizationViewModel scoped to the EditPhoneFlow graph is reset. The state that model
 * then publishes either opens the authorization screen or pops this screen. Back, up and dialog
 * events go to the view model, while onResume and onPause set up and release the activity's
 * toolbar, background and drawer.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.observeNonNull
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderSuccessSnackbar
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentEditPhoneBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.phone.EditPhoneNumbersController
import com.welnemex.android.settings.presentation.phone.EditPhoneViewModel
import com.welnemex.android.settings.presentation.phone.EditPhoneViewModelFactory
import com.welnemex.android.settings.presentation.phone.submitEnabled
import com.welnemex.android.user.model.UserPhoneNumber

/**
 * The constructor takes a parameter, so the framework can only recreate this fragment through a
 * FragmentFactory that supplies the view-model factory.
 */
class EditPhoneFragment(val factory: EditPhoneViewModelFactory) : Fragment(R.layout.fragment_edit_phone),
    ViewStateConfirmationDialogFragment.Callbacks, NavigationOverride {

    /**
     * Read once, on first access. requireArguments throws if there are no arguments, and the safe
     * cast plus !! throws if the key is missing or holds another Parcelable type.
     */
    val args: SettingsDestinations.EditPhoneFlow.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? SettingsDestinations.EditPhoneFlow.Args)!!
    }

    /**
     * The factory lambda runs only when no EditPhoneViewModel exists yet in this fragment's store.
     * Each (label, number) entry becomes one UserPhoneNumber, in iteration order, so two entries
     * give a two-item starting list.
     */
    val viewModel by viewModels<EditPhoneViewModel> {
        val phoneNumbers =
            args.nonEmptyLabelsToPhoneNumbers.map { (label, phoneNumber) ->
                UserPhoneNumber(label, phoneNumber)
            }
        factory.create(phoneNumbers)
    }

    /**
     * Scoped to the EditPhoneFlow navigation graph, so the authorization screen inside that graph
     * sees this same instance and its result.
     */
    private val highRiskAuthorizationViewModel by navGraphViewModels<HighRiskAuthorizationViewModel>(
        navGraphId = SettingsDestinations.EditPhoneFlow.id
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentEditPhoneBinding.bind(view)
        // The first callback forwards each field edit; the second submits, just as the save button
        // does.
        val controller = EditPhoneNumbersController(
            { label, phoneNumber -> viewModel.onPhoneNumberChanged(label, phoneNumber) },
            { viewModel.onSubmitPhoneNumbers() })
        binding.phoneEditingList.layoutManager = LinearLayoutManager(context)
        // Keeps the list out of nested scrolling, so it does not scroll independently of a
        // scrolling parent.
        binding.phoneEditingList.isNestedScrollingEnabled = false
        binding.phoneEditingList.adapter = controller.adapter

        binding.phoneEditingSave.setOnButtonClickListener {
            viewModel.onSubmitPhoneNumbers()
        }

        // Only resets the shared authorization model; any navigation that follows comes from the
        // highRiskAuthorizationState observer below.
        viewModel.needsHighRiskAuth.observe(viewLifecycleOwner) {
            highRiskAuthorizationViewModel.reset()
        }

        viewModel.showSuccessSnackbar.observeNonNull(viewLifecycleOwner) {
            renderSuccessSnackbar(binding.root, it)
        }

        viewModel.setSuccessfulResult.observe(viewLifecycleOwner) {
            setPhoneNumbersEditedResult()
        }

        // A queued change is not reported through setSuccessfulResult; it goes to the common
        // success screen instead.
        viewModel.navigateToPendingSuccess.observe(viewLifecycleOwner) {
            val successNavigationAction =
                SettingsDestinations.EditPhoneFlow.EditPhone.toSuccess
            findNavController().safeNavigate(
                actionId = successNavigationAction,
                args = pendingSuccessArgs()
            )
        }

        // Hands the view model's other navigation events to this fragment.
        viewModel.navigation.observeWith(fragment = this)

        // Each emission redraws everything from the state. The drawer stays locked, and the
        // keyboard is hidden, for as long as submitting is true.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            controller.phoneNumbers = state.phoneNumbers
            binding.phoneEditingSave.isButtonEnabled = state.submitEnabled()
            binding.phoneEditingSave.showProgress(state.submitting)
            // The dialog is shown under TAG_ERROR; its button and cancel events come back through
            // onDialogClicked and onDialogCancelled.
            renderConfirmationDialog(state.errorDialog, TAG_ERROR)
            (requireActivity() as NavigationDrawerCallbacks).setNavigationDrawerLocked(state.submitting)
            if (state.submitting) ViewUtil.hideKeyboard(binding.root)
        }

        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                HighRiskAuthorizationState.NEEDS_CHECKED -> {
                    // Passes this flow's graph id so the authorization screen can reach the
                    // graph-scoped view model.
                    findNavController().safeNavigate(
                        actionId = SettingsDestinations.EditPhoneFlow.EditPhone.toHighRiskAuthorization,
                        args = HighRiskDestinations.Authorization.Args(SettingsDestinations.EditPhoneFlow.id)
                    )
                }
                // A failed or cancelled authorization leaves the edit screen without saving; any
                // other state is ignored.
                HighRiskAuthorizationState.UNAUTHORIZED,
                HighRiskAuthorizationState.CANCELLED -> {
                    findNavController().popBackStack()
                }
                else -> {
                    // NOOP
                }
            }
        }
    }

    /**
     * The tag is ignored because this screen only shows the TAG_ERROR dialog.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogDismissed()
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogButtonClicked(type)
    }

    /**
     * Back handling is decided entirely by the view model, which returns the result reported to
     * the caller.
     */
    override fun navigateBack(): Boolean {
        return viewModel.onNavigateBack()
    }

    override fun navigateUp(): Boolean {
        return viewModel.onNavigateUp()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.edit),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.Settings
        )
    }

    /**
     * Unlocks the drawer so a lock set while submitting does not outlast this screen, and hides
     * the keyboard before the view is paused.
     */
    override fun onPause() {
        (requireActivity() as NavigationDrawerCallbacks).setNavigationDrawerLocked(false)
        ViewUtil.hideKeyboard(requireView())
        super.onPause()
    }

    /**
     * Success screen for a change that is queued rather than applied. Its single OK button
     * navigates back.
     */
    private fun pendingSuccessArgs(): CommonDestinations.Success.Args {
        return CommonDestinations.Success.Args(
            configuration = SuccessViewConfiguration(
                title = getString(R.string.pending_phone_change),
                primaryButtonText = getString(R.string.ok),
                primaryMessage = getString(R.string.your_change_is_queued_and_will_be_processed_message)
            ),
            primaryNavigation = SuccessNavigation.Back,
            styling =
            SuccessViewStyling(
                screenTitle = getString(R.string.profile),
                headerImage = R.drawable.graphic_generic_confirmation,
                headerColor = R.attr.body_text_secondary_color,
                headerIcon = R.drawable.icon_timeout_24dp,
                headerIconColor = R.attr.primary_content_background_color,
                headerIconBackgroundColor = R.attr.body_text_secondary_color
            )
        )
    }

    companion object {

        /**
         * Tag for the error confirmation dialog, so renderConfirmationDialog can find and update
         * the same dialog each time.
         */
        private const val TAG_ERROR = "TAG_ERROR"
    }
}

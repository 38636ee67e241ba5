/*
 * Lets the user edit a profile address: every field edit is pushed into EditAddressViewModel, and
 * each emitted view state is written back into the fields, the save button, the error dialog and
 * the drawer lock. A submit starts from either the save button or the keyboard's done action on
 * the note field. When a view state reports that high-risk authorization is required, the fragment
 * follows a HighRiskAuthorizationViewModel shared across the edit-address navigation graph. It
 * then opens the authorization screen, leaves on failure or cancel, and does nothing once
 * authorized. Dialog results and back/up handling are delegated to the view model.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations.switchMap
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.observeNonNull
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderSuccessSnackbar
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentEditAddressBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.address.EditAddressViewModel
import com.welnemex.android.settings.presentation.address.EditAddressViewModelFactory
import com.welnemex.android.settings.presentation.address.highRiskRequired
import com.welnemex.android.settings.presentation.address.submitEnabled

class EditAddressFragment(
    val factory: EditAddressViewModelFactory
) : Fragment(R.layout.fragment_edit_address), NavigationOverride, ViewStateConfirmationDialogFragment.Callbacks {

    companion object {
        /**
         * Tag for the error dialog; the dialog callbacks below ignore the tag, so any dialog from
         * this fragment reaches the same view model handlers.
         */
        private const val TAG_ERROR = "TAG_ERROR"
    }

    /**
     * Created through the injected factory and scoped to this fragment.
     */
    val viewModel by viewModels<EditAddressViewModel> { factory.create() }
    /**
     * Scoped to the EditAddressFlow graph id, so destinations in that graph that request the same
     * id share this instance and its authorization state.
     */
    private val highRiskAuthorizationViewModel by navGraphViewModels<HighRiskAuthorizationViewModel>(SettingsDestinations.EditAddressFlow.id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentEditAddressBinding.bind(view)

        // Every text change is sent to the view model; the viewState observer below writes values
        // back through setTextIfChangedAndSetCursorAtEnd.
        binding.streetAddressLineOne.addAfterTextChangedListener {
            viewModel.onUpdateStreetAddressLineOne(it.toString())
        }
        binding.streetAddressLineTwo.addAfterTextChangedListener {
            viewModel.onUpdateStreetAddressLineTwo(it.toString())
        }
        binding.city.addAfterTextChangedListener {
            viewModel.onUpdateCity(it.toString())
        }
        binding.state.addAfterTextChangedListener {
            viewModel.onUpdateState(it.toString())
        }
        binding.zip.addAfterTextChangedListener {
            viewModel.onUpdateZip(it.toString())
        }
        binding.note.addAfterTextChangedListener {
            viewModel.onUpdateAddressNote(it.toString())
        }
        // Supplies state codes from a resource array as dropdown suggestions; picking one changes
        // the text and so reaches onUpdateState through the listener above.
        binding.state.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                resources.getStringArray(R.array.state_code_array)
            )
        )

        // Both the done action and the save button call the same submit method.
        binding.note.setIMEActionDoneListener {
            viewModel.onSubmitProfileAddress()
        }
        binding.addressEditingSave.setOnButtonClickListener {
            viewModel.onSubmitProfileAddress()
        }

        // Observed with the view lifecycle as owner; each signal resets the
        // shared authorization state before the check runs again.
        viewModel.needsHighRiskAuth.observe(viewLifecycleOwner) {
            highRiskAuthorizationViewModel.reset()
        }

        viewModel.navigation.observeWith(this)

        viewModel.showSuccessSnackbar.observeNonNull(viewLifecycleOwner) { message ->
            renderSuccessSnackbar(binding.root, message)
        }

        // The message is resolved to a string before navigating, because the success screen's
        // arguments carry plain text rather than a StringProvider.
        viewModel.navigateToPendingSuccess.observeNonNull(viewLifecycleOwner) { stringProvider ->
            findNavController().safeNavigate(
                SettingsDestinations.EditAddressFlow.EditAddress.toSuccess,
                pendingSuccessArgs(stringProvider.provideString(requireContext()))
            )
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->

            binding.streetAddressLineOne.setTextIfChangedAndSetCursorAtEnd(viewState.streetAddressLineOne)
            binding.streetAddressLineTwo.setTextIfChangedAndSetCursorAtEnd(viewState.streetAddressLineTwo)
            binding.city.setTextIfChangedAndSetCursorAtEnd(viewState.city)
            binding.state.setTextIfChangedAndSetCursorAtEnd(viewState.state)
            binding.zip.setTextIfChangedAndSetCursorAtEnd(viewState.zip)
            binding.note.setTextIfChangedAndSetCursorAtEnd(viewState.note)

            // While submitting, the button shows progress and every field is disabled, so edits
            // cannot change the state being submitted.
            binding.addressEditingSave.setButtonEnabled(viewState.submitEnabled())
            binding.addressEditingSave.showProgress(viewState.submitting)
            binding.streetAddressLineOne.isEnabled = !viewState.submitting
            binding.streetAddressLineTwo.isEnabled = !viewState.submitting
            binding.city.isEnabled = !viewState.submitting
            binding.state.isEnabled = !viewState.submitting
            binding.zip.isEnabled = !viewState.submitting
            binding.note.isEnabled = !viewState.submitting

            // Called on every emission with the same tag, so the dialog shown follows
            // viewState.errorDialog.
            renderConfirmationDialog(viewState.errorDialog, TAG_ERROR)

            (requireActivity() as NavigationDrawerCallbacks).setNavigationDrawerLocked(viewState.submitting)
            if (viewState.submitting) {
                ViewUtil.hideKeyboard(binding.root)
            }
        }
        // Each new view state picks the source: a fixed AUTHORIZED value when high risk is not
        // required, or the shared authorization state when it is. For example, a state needing
        // high risk while the shared state is NEEDS_CHECKED routes to the authorization screen.
        viewModel.viewState.switchMap {
            if (it.highRiskRequired()) highRiskAuthorizationViewModel.highRiskAuthorizationState else NonNullMutableLiveData(
                HighRiskAuthorizationState.AUTHORIZED
            )
        }.observe(viewLifecycleOwner) { authState ->
            when (authState) {
                HighRiskAuthorizationState.NEEDS_CHECKED -> {
                    // Passes this flow's graph id, the same id used to scope
                    // highRiskAuthorizationViewModel above.
                    findNavController().safeNavigate(SettingsDestinations.EditAddressFlow.EditAddress.toHighRiskAuthorization, HighRiskDestinations.Authorization.Args(SettingsDestinations.EditAddressFlow.id))
                }
                HighRiskAuthorizationState.UNAUTHORIZED,
                HighRiskAuthorizationState.CANCELLED -> {
                    // A failed or cancelled authorization closes the edit screen by popping the
                    // back stack.
                    findNavController().popBackStack()
                }
                HighRiskAuthorizationState.AUTHORIZED -> { /* Nothing to do */
                }
            }
        }
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogDismissed()
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogButtonClicked(type)
    }

    /**
     * The view model's return value decides whether the back press is handled here.
     */
    override fun navigateBack(): Boolean {
        return viewModel.onNavigateBack()
    }

    override fun navigateUp(): Boolean {
        return viewModel.onNavigateUp()
    }

    /**
     * Toolbar, background and highlighted drawer item are set on every resume, so they are
     * restored when returning to this screen.
     */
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
     * Unlocking the drawer and hiding the keyboard happen before super.onPause so the activity is
     * not left locked by this screen.
     */
    override fun onPause() {
        (requireActivity() as NavigationDrawerCallbacks).setNavigationDrawerLocked(false)
        ViewUtil.hideKeyboard(requireView())

        super.onPause()
    }

    /**
     * Builds the pending-change success screen; all text is resolved now with getString, and its
     * primary button goes back.
     */
    private fun pendingSuccessArgs(message: String): CommonDestinations.Success.Args =
        CommonDestinations.Success.Args(
            configuration = SuccessViewConfiguration(
                title = getString(R.string.pending_address_change),
                primaryButtonText = getString(R.string.ok),
                primaryMessage = message
            ),
            primaryNavigation = SuccessNavigation.Back,
            styling = SuccessViewStyling(
                screenTitle = getString(R.string.profile),
                headerImage = R.drawable.graphic_generic_confirmation,
                headerColor = R.attr.body_text_secondary_color,
                headerIcon = R.drawable.icon_timeout_24dp,
                headerIconColor = R.attr.primary_content_background_color,
                headerIconBackgroundColor = R.attr.body_text_secondary_color
            )
        )
}

/**
 * Lets switchMap be called in method form on a LiveData; the inner two-argument call resolves to
 * the imported Transformations.switchMap, not to this extension.
 */
private fun <T, R> LiveData<T>.switchMap(map: (T) -> LiveData<R>): LiveData<R> = switchMap(this, map)

/*
 * Runs the screen where the user adds a recipient, either by typing first name, last name and
 * token or by granting contact access, and hands every user event to AddRecipientViewModel. Data
 * moves in one loop: text watchers, button clicks, the permission result and dialog callbacks call
 * view-model methods, and the view model's viewState LiveData comes back through render, which
 * rewrites the inputs, the button and both dialogs. The view model is built from dependencies
 * scoped to the graph id in the arguments, so onViewCreated checks that scope before anything
 * reads viewModel. Back and up navigation are both passed to the view model.
 */
package com.welnemex.zelle.ui.recipient.addrecipient

import android.Manifest
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.goToAppSettings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.exitFlow
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.EditTextSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.common.viewmodels.scopedDependenciesExists
import com.welnemex.zelle.ui.databinding.ZelleAddRecipientStepContentBinding
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.itemselection.ItemSelectionDialogFragment
import com.welnemex.zelle.ui.itemselection.renderItemSelectionDialog

/**
 * Tag under which renderConfirmationDialog shows the add-contact confirmation dialog, kept apart
 * from the token selection dialog's tag below.
 */
private const val DIALOG_TAG = "dialog_tag"
private const val TAG_TOKEN_SELECTION_DIALOG = "token_selection_dialog"

/**
 * A [Fragment] in which the user enters the first name, last name and token of a new recipient,
 * or picks one from the phone contacts.
 */
internal class AddRecipientStep :
    Fragment(R.layout.zelle_add_recipient_step),
    EditTextSyntax,
    ZelleActivityCallbacksSyntax,
    ViewStateConfirmationDialogFragment.Callbacks,
    ItemSelectionDialogFragment.Callbacks,
    NavigationOverride {
    /**
     * Read lazily from the arguments bundle; the !! throws if the entry is missing or is not an
     * AddRecipient.Args, so this fragment must always be opened with these Args.
     */
    private val args: ZelleDestinations.SelectRecipientFlow.AddRecipient.Args by LazyValueHolder {
        (
            requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
                as? ZelleDestinations.SelectRecipientFlow.AddRecipient.Args
        )!!
    }
    private val views by viewBindings(ZelleAddRecipientStepContentBinding::bind)

    /**
     * Created on first access only, from the scoped dependencies plus addRecipientModule for the
     * same graph id, so the first use must come after the scope check in onViewCreated.
     */
    private val viewModel: AddRecipientViewModel by viewModels {
        stepViewModelFactory(
            scopedDependencies(args.scopedNavigationGraphId) + addRecipientModule(args.scopedNavigationGraphId),
        )
    }

    /**
     * Registered as a property initializer because an activity-result launcher has to be
     * registered before the fragment is started.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                viewModel.onContactPermissionGranted()
            } else {
                viewModel.onContactPermissionDenied()
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // When the scope for this graph id no longer exists, the flow is exited and the method
        // returns before observeState, which would be the first access to viewModel and would need
        // those dependencies.
        if (!scopedDependenciesExists(args.scopedNavigationGraphId)) {
            findNavController().exitFlow(args.scopedNavigationGraphId)
            return
        }
        observeState()
        setupActionBar()
        setupInformationInputs()
        setupAddRecipientButton()
        // Each emission opens the system settings page for this app.
        viewModel.navigateToSettings.observe(viewLifecycleOwner) {
            requireActivity().goToAppSettings()
        }
        viewModel.navigation.observeWith(this)
    }

    private fun observeState() {
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    private fun setupActionBar() {
        renderActionBar(
            ActionBar(getString(R.string.zelle_add_new_recipient)),
        )
    }

    /**
     * Returns true so the host treats the event as handled; the view model decides what happens
     * next.
     */
    override fun navigateUp(): Boolean {
        viewModel.onNavigateBack()
        return true
    }

    override fun navigateBack(): Boolean {
        viewModel.onNavigateBack()
        return true
    }

    /*
     * Methods in this row implement ItemSelectionDialogFragment.Callbacks.
     */
    override fun onCancelClicked() {
        // Cancel and dismiss map to the same view-model call, so both end the token selection the
        // same way.
        viewModel.onTokenSelectionDismissed()
    }

    override fun onItemSelected(item: String) {
        viewModel.onTokenSelected(item)
    }

    override fun onDismissed() {
        viewModel.onTokenSelectionDismissed()
    }

    private fun setupInformationInputs() {
        views.addRecipientFirstNameInput.doOnTextChanged { text ->
            viewModel.onFirstNameChanged(text.toString())
        }
        views.addRecipientLastNameInput.doOnTextChanged { text ->
            viewModel.onLastNameChanged(text.toString())
        }
        views.addRecipientTokenInput.doOnTextChanged { text ->
            viewModel.onTokenChanged(text.toString())
        }
        // The keyboard's Done action clicks the add button, so it takes the same path: hide the
        // keyboard, then onAddContact.
        views.addRecipientTokenInput.imeOptions = EditorInfo.IME_ACTION_DONE
        views.addRecipientTokenInput.setIMEActionDoneListener {
            views.addRecipientButton.performClick()
        }
    }

    private fun setupAddRecipientButton() {
        views.addPhoneContactButton.setOnClickListener {
            requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
        views.addRecipientButton.setOnClickListener {
            // The keyboard is hidden before the request starts, while the inputs are about to be
            // disabled by the LOADING state.
            it.hideKeyboard()
            viewModel.onAddContact()
        }
    }

    private fun render(state: AddRecipientViewState) {
        renderInformation(state)
        renderAddRecipientButton(state.addContactButtonState)
        // Both dialogs are rendered on every state change from their nullable view-state fields.
        renderConfirmationDialog(state.addContactDialog, DIALOG_TAG)
        renderItemSelectionDialog(state.tokenSelectionViewState, TAG_TOKEN_SELECTION_DIALOG)
    }

    private fun renderInformation(state: AddRecipientViewState) {
        // State text flows back into the same inputs whose watchers feed the view model, so an
        // unconditional setText here would fire onFirstNameChanged and its peers again on each
        // render.
        views.addRecipientFirstNameInput.setTextIfChanged(state.firstNameInput)
        views.addRecipientLastNameInput.setTextIfChanged(state.lastNameInput)
        views.addRecipientTokenInput.setTextIfChanged(state.tokenInput)
        disableInputsWhenLoading(state)
    }

    private fun disableInputsWhenLoading(state: AddRecipientViewState) {
        // Inputs are enabled in every button state except LOADING; while a request is loading, all
        // three fields are locked.
        val inputsEnabled = state.addContactButtonState != MainActionButton.State.LOADING
        views.addRecipientFirstNameInput.isEnabled = inputsEnabled
        views.addRecipientLastNameInput.isEnabled = inputsEnabled
        views.addRecipientTokenInput.isEnabled = inputsEnabled
    }

    private fun renderAddRecipientButton(state: MainActionButton.State) {
        views.addRecipientButton.setState(state)
    }

    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    override fun onDialogClicked(
        type: DialogButton,
        tag: String?,
    ) {
        // The tag is ignored; only the button type reaches the view model.
        viewModel.onDialogClicked(type)
    }

    override fun onRetryClicked() {
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }
}

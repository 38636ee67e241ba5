/*
 * Drives the screen where the user renames an account: the fragment sends input to
 * RenameAccountViewModel and draws whatever state it sends back. onCreateView binds the views,
 * then onViewCreated applies the name limit from the navigation args, wires typing, IME done and
 * the save button to the view model, and observes viewState, navigateBack and renameSuccessful for
 * the view's lifetime. onResume sets the drawer highlight, background, screen description and
 * toolbar title. Dialog clicks, back and up presses go straight to the view model.
 */
package com.welnemex.grip.account

import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class RenameAccountFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {

    companion object {
        /**
         * Tag that render passes to renderConfirmationDialog for the dialog state; onDialogClicked
         * and onDialogCancelled ignore the tag.
         */
        const val TAG_DIALOG = "tagDialog"
    }

    @Inject
    lateinit var viewModelFactory: RenameAccountViewModel.Factory

    // Reads the parcelable navigation args stored in the fragment arguments
    val args: AccountDestinations.RenameAccount.Args by LazyValueHolder {
        // The !! throws if the key is missing or holds another Parcelable type, so this fragment
        // must be opened with RenameAccount.Args.
        val parcelable = requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
        (parcelable as? AccountDestinations.RenameAccount.Args)!!
    }

    /**
     * The factory is read only when viewModel is first used, so inject must have set
     * viewModelFactory before any access.
     */
    val viewModel by viewModels<RenameAccountViewModel> { viewModelFactory.create() }

    /**
     * Assigned in onCreateView; reading any of these four before that throws.
     */
    lateinit var content: View
    lateinit var newAccountNameLayout: TextInputLayout
    lateinit var newAccountNameInput: TextInputEditText
    lateinit var save: BodyFooterButtonView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_rename_account, container, false)

        content = view.findViewById(R.id.container)
        newAccountNameLayout = view.findViewById(R.id.new_account_name)
        newAccountNameInput = view.findViewById(R.id.new_account_name_edit_text)
        save = view.findViewById(R.id.save)

        return view
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The counter and the LengthFilter share one limit, e.g. with 20 the 21st typed character
        // is dropped. The += keeps any filters already set.
        newAccountNameLayout.counterMaxLength = args.accountNameCharLimit
        newAccountNameInput.filters += InputFilter.LengthFilter(args.accountNameCharLimit)
        // Each edit reaches the view model, and render can write newAccountName back into this
        // same field.
        newAccountNameInput.addAfterTextChangedListener { text ->
            viewModel.onAccountNameUpdated(text.toString())
        }
        // IME done saves only while the save button is enabled, the same gate as a tap. Returning
        // false leaves the action unconsumed, so the default handling still runs.
        newAccountNameInput.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && save.isButtonEnabled) {
                viewModel.onSaveClicked(AccountId(args.accountId), textView.text.toString())
            }
            false
        }

        save.setOnButtonClickListener {
            viewModel.onSaveClicked(AccountId(args.accountId), newAccountNameInput.text.toString())
        }

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed, not the
        // fragment.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            (activity as BaseNavigationFragmentCallbacks).navigateToPreviousScreen()
        }
        viewModel.renameSuccessful.observe(viewLifecycleOwner) { onRenameSuccess() }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back here reapplies the chrome. The toolbar title is the
        // account name from args, not the edited one.
        val callbacks = activity as BaseNavigationFragmentCallbacks
        callbacks.setHighlightedNavigationDrawerItem(selectedNavigationItem())
        callbacks.showBackgroundImageAsSecondaryPage()
        callbacks.setScreenDescription(getString(R.string.rename_account))

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = args.accountName.asStringProvider(),
                navigationIcon = NavigationIcon.UpArrow,
            ),
        )
    }

    private fun render(viewState: RenameAccountViewState) {
        // Input is locked while a save is in flight.
        newAccountNameLayout.isEnabled = !viewState.isSaving

        // A null name leaves the field as it is.
        viewState.newAccountName?.let { newAccountNameInput.setTextIfChangedAndSetCursorAtEnd(it) }

        // A null error clears the layout's error text.
        val error = viewState.error?.provideString(requireContext())
        newAccountNameLayout.setErrorIfChanged(error)

        save.isButtonEnabled = viewState.saveEnabled
        save.showProgress(viewState.isSaving)
        if (viewState.isSaving) {
            ViewUtil.hideKeyboard(content)
        }

        // Receives the dialog state even when it is null.
        renderConfirmationDialog(this, viewState.dialog, TAG_DIALOG)
    }

    /**
     * startedFromSettings true highlights Settings; otherwise Accounts.
     */
    private fun selectedNavigationItem() =
        if (args.startedFromSettings) {
            SelectableNavigationItem.Settings
        } else {
            SelectableNavigationItem.Accounts
        }

    override fun onDialogClicked(
        type: DialogButton,
        tag: String?,
    ) = viewModel.onDialogErrorClicked(type)

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogErrorCancelled()

    /**
     * Reports back as handled; leaving the screen waits for navigateBack from the view model.
     */
    override fun onBackPressed(): Boolean {
        super.onBackPressed()
        viewModel.onBackPressed()
        return true
    }

    override fun handleOnUpPress() {
        super.handleOnUpPress()
        viewModel.onUpPressed()
    }

    /**
     * Shows the success snackbar, then leaves the screen.
     */
    private fun onRenameSuccess() {
        (activity as BaseActivity)
            .makeSnackbar(
                R.string.account_successfully_renamed,
                R.attr.body_text_completed_color,
                R.attr.primary_content_background_color,
            ).show()
        (activity as BaseNavigationFragmentCallbacks).navigateToPreviousScreen()
    }
}

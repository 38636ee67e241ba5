/*
 * Runs the screen for editing or deleting a saved payee. It forwards text edits, spinner picks and
 * clicks to EditPayeeViewModel, and redraws the whole form from each EditPayeeViewState that the
 * view model emits. render is the one path from state back to the UI: it sets field visibility and
 * enabled flags, writes field text, and shows or dismisses each child dialog by tag, so repeated
 * renders do not stack copies. Dialog and password-view callbacks come back through the
 * implemented interfaces and go to the view model or the host activity. The view model is keyed by
 * the payeeId from the fragment arguments, and the from-account dialog gets that same instance
 * when it attaches.
 */
package com.welnemex.grip.payment

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.addItemChangedListener
import com.welnemex.android.common.ui.createSpinnerAdapter
import com.welnemex.android.common.ui.dialog.CheckInfoGraphicDialogFragment
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.setThemedText
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.widget.SuccessView
import com.welnemex.android.highrisk.ui.legacy.HighRiskPasswordView
import com.welnemex.android.highrisk.ui.legacy.HighRiskViewState
import com.welnemex.android.payee.databinding.FragmentEditPayeeBinding
import com.welnemex.android.payee.model.PayeeAccountType
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.presentation.EditPayeeField
import com.welnemex.android.payee.presentation.EditPayeeViewModel
import com.welnemex.android.payee.presentation.EditPayeeViewState
import com.welnemex.android.payee.view.PaymentFromAccountDialogFragment
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.exhaustive
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment

/**
 * Takes constructor arguments, so the system can only create or recreate it through a
 * FragmentFactory that supplies the bus and the view-model factory.
 */
class EditPayeeFragment(
    val bus: GripBus,
    factory: EditPayeeViewModel.Factory
) : Fragment(R.layout.fragment_edit_payee),
    ViewStateConfirmationDialogFragment.Callbacks,
    ConfirmationDialogFragment.Callbacks,
        HighRiskPasswordView.Callbacks,
    CheckInfoGraphicDialogFragment.Callbacks,
    NavigationOverride {

    private val views by viewBindings(FragmentEditPayeeBinding::bind)
    /**
     * The lazy delegate reads args only on first access, which happens in onViewCreated or when a
     * child dialog attaches, so the arguments are already set by then.
     */
    private val viewModel: EditPayeeViewModel by viewModels { factory.create(this, PayeeId(args.payeeId)) }
    val args: PaymentDestinations.Payments.EditPayee.Args by parcelableArgs()

    /**
     * Keeps enum declaration order and drops NOT_RECOGNIZED_BY_CLIENT. A spinner position is an
     * index into this list, and the account type is passed around and compared by its enum name
     * string.
     */
    private val selectableAccountTypes: List<String> = PayeeAccountType.values()
        .filter { it != PayeeAccountType.NOT_RECOGNIZED_BY_CLIENT }
        .map { it.name }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework never invokes the options-menu overrides below, and the
        // delete item would never appear.
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Hooking attachment covers both the dialog shown in renderAccountSelection and one the
        // child manager restores by itself, so either way the dialog shares this fragment's view
        // model.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is PaymentFromAccountDialogFragment) {
                fragment.viewModel = viewModel
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregister in onPause, so bus events reach this fragment only while it is
        // resumed.
        bus.registerForReplay(this)
        // Assumes the host activity implements BaseNavigationFragmentCallbacks; any other host
        // fails here with a ClassCastException.
        val callbacks = activity as BaseNavigationFragmentCallbacks
        callbacks.setHighlightedNavigationDrawerItem(SelectableNavigationItem.Payments)
        callbacks.showBackgroundImageAsSecondaryPage()
        callbacks.setScreenDescription(getString(R.string.edit_payee))
    }

    override fun onPause() {
        bus.unregister(this)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.payeeInfo.passwordEntry.callbacks = this
        // Each listener sends the field's full current string to the view model. render then
        // writes state back into these same fields, so the loop relies on the set-if-changed
        // helpers to avoid rewriting unchanged text.
        views.payeeInfo.name.editText?.addAfterTextChangedListenerWithString(viewModel::nameUpdated)
        views.payeeInfo.lastname.editText?.addAfterTextChangedListenerWithString(viewModel::lastNameUpdated)
        views.payeeInfo.nickname.editText?.addAfterTextChangedListenerWithString(viewModel::nicknameUpdated)
        views.payeeInfo.phoneNumber.editText?.addAfterTextChangedListenerWithString(viewModel::phoneNumberUpdated)
        views.payeeInfo.sharedKeyword.editText?.addAfterTextChangedListenerWithString(viewModel::sharedKeywordUpdated)
        views.payeeInfo.streetOne.editText?.addAfterTextChangedListenerWithString(viewModel::addressLine1Updated)
        views.payeeInfo.streetTwo.editText?.addAfterTextChangedListenerWithString(viewModel::addressLine2Updated)
        views.payeeInfo.city.editText?.addAfterTextChangedListenerWithString(viewModel::cityUpdated)
        // stateText is the autocomplete view itself rather than a wrapping layout, so it is used
        // directly without editText.
        views.payeeInfo.stateText.addAfterTextChangedListenerWithString(viewModel::stateUpdated)
        views.payeeInfo.zip.editText?.addAfterTextChangedListenerWithString(viewModel::zipUpdated)
        views.payeeInfo.routingNumber.editText?.addAfterTextChangedListenerWithString(viewModel::routingNumberUpdated)
        views.payeeInfo.accountNumber.editText?.addAfterTextChangedListenerWithString(viewModel::accountNumberUpdated)
        views.payeeInfo.nameOnBill.editText?.addAfterTextChangedListenerWithString(viewModel::nameOnBillUpdated)
        // The listener is set on both the inner text view and its layout, so a tap on either one
        // opens account selection.
        views.payeeInfo.fromAccountSpinner.editText?.setOnClickListener { viewModel.onFromAccountSelected() }
        views.payeeInfo.fromAccountSpinner.setOnClickListener { viewModel.onFromAccountSelected() }
        views.payeeInfo.email.editText?.addAfterTextChangedListenerWithString(viewModel::emailUpdated)

        // The spinner shows each type's display name, in the order of selectableAccountTypes.
        views.payeeInfo.accountType.setAdapter(selectableAccountTypes.map { getString(if (it == PayeeAccountType.SAVINGS.name) R.string.savings else R.string.checking) }.createSpinnerAdapter(requireContext(), R.layout.spinner_item))
        // Maps the picked position back to the enum name. For example, position 1 sends
        // selectableAccountTypes[1], the name string of the second selectable constant.
        views.payeeInfo.accountType.addItemChangedListener { newIndex -> viewModel.accountTypeSelected(selectableAccountTypes[newIndex]) }
        views.payeeInfo.accountType.addOnLayoutChangeListener(EditPayeeLayoutChangeListener(views.payeeInfo))

        views.payeeInfo.checkInfo.setOnClickListener { viewModel.onCheckInfoClicked() }
        views.payeeInfo.switchToPhone.setOnClickListener { viewModel.onSwitchNotificationMethodClicked() }
        views.payeeInfo.switchToEmail.setOnClickListener { viewModel.onSwitchNotificationMethodClicked() }
        // Hides the keyboard before submitting, so it does not cover the progress and result that
        // the next render shows.
        views.payeeInfo.save.setOnButtonClickListener {
            ViewUtil.hideKeyboard(it)
            viewModel.onEditPayeeSubmitClicked()
        }
        // Only the primary button does anything. The secondary one is a no-op on this screen.
        views.payeeInfo.deletePayeeSuccessView.setCallbacks(object : SuccessView.Callbacks {
            override fun onPrimaryButtonClicked() = viewModel.onDeletePayeeSuccessButtonClicked()
            override fun onSecondaryButtonClicked() = Unit
        })

        // Opens the full suggestion list as soon as the field gains focus, so a state can be
        // picked without typing.
        views.payeeInfo.stateText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                views.payeeInfo.stateText.showDropDown()
            }
        }
        views.payeeInfo.stateText.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.item_autocomplete_list,
                resources.getStringArray(R.array.state_code_array)
            )
        )

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and never touch a stale binding.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        // The view model decides when to leave. This observer only performs the navigation.
        viewModel.navigateBack.observe(viewLifecycleOwner) { (activity as BaseNavigationFragmentCallbacks).navigateToPreviousScreen() }
    }

    // region OPTIONS_MENU
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.edit_payee, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Re-evaluated on every render, because render invalidates the options menu, so the delete
        // item tracks showDeleteButton in the latest state.
        menu.findItem(R.id.delete_payee).isVisible = viewModel.viewState.value.showDeleteButton
        // The edit item from the same menu resource is always hidden on this screen.
        menu.findItem(R.id.edit_payee).isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes only the delete item. Any other item falls through to the default handling.
        return if (item.itemId == R.id.delete_payee) {
            viewModel.onDeletePayeeClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
    // endregion OPTIONS_MENU

    // region NAVIGATION_OVERRIDE
    override fun navigateUp(): Boolean {
        // Up navigation is consumed here and handed to the view model, which may show a
        // confirmation dialog or emit navigateBack.
        ViewUtil.hideKeyboard(views.root)
        viewModel.onUpPressed()
        return true
    }
    // endregion NAVIGATION_OVERRIDE

    // region RENDER
    private fun render(viewState: EditPayeeViewState) {
        // Makes onPrepareOptionsMenu run again with this state.
        activity?.invalidateOptionsMenu()

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = viewState.title,
                navigationIcon = NavigationIcon.UpArrow
            )
        )

        views.payeeInfo.editPayeeContent.isVisible = viewState.showEditPayee
        // This is a first pass only. renderPasswordEntry, called later in render, can set
        // editPayeeLoading again, so that call must stay after this line.
        views.payeeInfo.editPayeeLoading.isVisible = viewState.showLoading || viewState.showCheckingAuth
        views.payeeInfo.deletePayeeSuccessView.isVisible = viewState.showingDeleteSuccess

        // Each pair sets GONE or VISIBLE for one logical field. Address toggles its whole
        // container, and RoutingNumber also toggles the checkInfo button next to it.
        viewState.visibility().forEach { (field: EditPayeeField, isVisible: Boolean) ->
            val visibility = if (isVisible) View.VISIBLE else View.GONE
            with(views.payeeInfo) {
                // Used as an expression with exhaustive(), so adding an EditPayeeField constant
                // without a branch here fails to compile.
                when (field) {
                    EditPayeeField.Address -> { addressContainer.visibility = visibility }
                    EditPayeeField.Nickname -> { nickname.visibility = visibility }
                    EditPayeeField.AccountNumber -> { accountNumber.visibility = visibility }
                    EditPayeeField.AccountType -> { accountTypeLayout.visibility = visibility }
                    EditPayeeField.RoutingNumber -> {
                        routingNumber.visibility = visibility
                        checkInfo.visibility = visibility
                    }
                    EditPayeeField.Email -> { email.visibility = visibility }
                    EditPayeeField.NameOnBill -> { nameOnBill.visibility = visibility }
                    EditPayeeField.Keyword -> { sharedKeyword.visibility = visibility }
                    EditPayeeField.FromAccount -> { fromAccountSpinner.visibility = visibility }
                    EditPayeeField.PhoneNumber -> { phoneNumber.visibility = visibility }
                    EditPayeeField.PayeeName -> { name.visibility = visibility }
                    EditPayeeField.PayeeLastName -> { lastname.visibility = visibility }
                }.exhaustive()
            }
        }

        // Enabled flags are applied per view. For Address, the five street, city, state and zip
        // views are each set, instead of the container as in the visibility pass.
        viewState.editable().forEach { (field: EditPayeeField, isEditable: Boolean) ->
            with(views.payeeInfo) {
                when (field) {
                    EditPayeeField.Address -> {
                        streetOne.isEnabled = isEditable
                        streetTwo.isEnabled = isEditable
                        city.isEnabled = isEditable
                        state.isEnabled = isEditable
                        zip.isEnabled = isEditable
                    }
                    EditPayeeField.Nickname -> { nickname.isEnabled = isEditable }
                    EditPayeeField.AccountNumber -> { accountNumber.isEnabled = isEditable }
                    EditPayeeField.AccountType -> { accountType.isEnabled = isEditable }
                    EditPayeeField.RoutingNumber -> { routingNumber.isEnabled = isEditable }
                    EditPayeeField.Email -> { email.isEnabled = isEditable }
                    EditPayeeField.NameOnBill -> { nameOnBill.isEnabled = isEditable }
                    EditPayeeField.Keyword -> { sharedKeyword.isEnabled = isEditable }
                    EditPayeeField.FromAccount -> { fromAccountSpinner.isEnabled = isEditable }
                    EditPayeeField.PhoneNumber -> { phoneNumber.isEnabled = isEditable }
                    EditPayeeField.PayeeName -> { name.isEnabled = isEditable }
                    EditPayeeField.PayeeLastName -> { lastname.isEnabled = isEditable }
                }.exhaustive()
            }
        }

        views.payeeInfo.name.editText?.setTextIfChanged(viewState.name)
        views.payeeInfo.name.hint = viewState.payeeNameHint.provideString(requireContext())
        views.payeeInfo.lastname.editText?.setTextIfChanged(viewState.lastName)
        views.payeeInfo.nickname.editText?.setTextIfChanged(viewState.nickname)
        views.payeeInfo.nickname.hint = viewState.payeeNicknameHint.provideString(requireContext())
        // Phone and zip show the formatted displayPhone and displayZip, which can differ from the
        // typed text, so the cursor is moved to the end after a rewrite.
        views.payeeInfo.phoneNumber.editText?.setTextIfChangedAndSetCursorAtEnd(viewState.displayPhone)
        views.payeeInfo.streetOne.editText?.setTextIfChanged(viewState.addressLine1)
        views.payeeInfo.streetTwo.editText?.setTextIfChanged(viewState.addressLine2)
        views.payeeInfo.city.editText?.setTextIfChanged(viewState.city)
        views.payeeInfo.stateText.setTextIfChangedAndSetCursorAtEnd(viewState.state)
        views.payeeInfo.zip.editText?.setTextIfChangedAndSetCursorAtEnd(viewState.displayZip)
        views.payeeInfo.routingNumber.editText?.setTextIfChanged(viewState.routingNumber)
        views.payeeInfo.accountNumber.editText?.setTextIfChanged(viewState.accountNumber)
        views.payeeInfo.sharedKeyword.editText?.setTextIfChanged(viewState.sharedKeyword)
        views.payeeInfo.nameOnBill.editText?.setTextIfChanged(viewState.nameOnBill)
        views.payeeInfo.fromAccountSpinner.hint = viewState.deliversFromText.provideString(requireContext())
        views.payeeInfo.fromAccountSpinner.editText?.setTextIfChanged(viewState.fromAccount)
        // Spinner on the save button follows showProgress, and the button's enabled state follows
        // whether saveEnabled is valid.
        views.payeeInfo.save.showProgress(viewState.showProgress)
        views.payeeInfo.email.editText?.setTextIfChanged(viewState.email)
        views.payeeInfo.save.setButtonEnabled(viewState.saveEnabled.isValid)
        // The color is applied only when the state carries one. A null value leaves whatever color
        // was set earlier.
        if (viewState.routingNumberTextColor != null) {
            // The state holds a theme attribute, which is resolved to a color int against the
            // current context.
            val colorInt = requireContext().getColorIntFromAttr(viewState.routingNumberTextColor!!)
            views.payeeInfo.routingNumber.editText?.setTextColor(colorInt)
            views.payeeInfo.routingNumber.editText?.setHintTextColor(colorInt)
            views.payeeInfo.routingNumber.setHintTextColor(ColorStateList.valueOf(colorInt))
        }
        views.payeeInfo.switchToPhone.isVisible = viewState.showSwitchToPhone
        views.payeeInfo.switchToEmail.isVisible = viewState.showSwitchToEmail
        // INVISIBLE instead of GONE keeps the info line's space, so the form does not shift when
        // the text comes and goes.
        views.payeeInfo.routingNumberInfo.visibility = if (viewState.routingNumberInfo == null) View.INVISIBLE else View.VISIBLE
        if (viewState.routingNumberInfo != null) {
            views.payeeInfo.routingNumberInfo.setThemedText(viewState.routingNumberInfo!!)
        }
        // Returns -1 when the state's type is not in the selectable list, for example
        // NOT_RECOGNIZED_BY_CLIENT. The spinner is then left as it is.
        val indexOfSelectedAccountType = selectableAccountTypes.indexOfFirst { it == viewState.accountType }
        // Skipping an unchanged position avoids calling setSelection for a value the spinner
        // already shows.
        if (indexOfSelectedAccountType != -1 && indexOfSelectedAccountType != views.payeeInfo.accountType.selectedItemPosition) {
            views.payeeInfo.accountType.setSelection(indexOfSelectedAccountType)
        }
        viewState.primaryInfoHeader?.let { views.payeeInfo.primaryHeaderLabel.setText(it) }
        // The header label is shown only when the state supplies header text.
        views.payeeInfo.primaryHeaderLabel.visibility = if (viewState.primaryInfoHeader != null) View.VISIBLE else View.GONE
        views.payeeInfo.secondaryHeader.visibility = if (viewState.secondaryInfoHeaderVisibility) View.VISIBLE else View.GONE

        // These run after the field updates above. Each dialog helper is driven only by the
        // current state, so it is safe to call on every render.
        renderPasswordEntry(viewState.highRiskState)
        renderAccountSelection(viewState.showFromAccountSelection)
        renderCheckImageDialog(viewState.dialogType == EditPayeeViewState.DialogType.CHECK_INFO)
        renderConfirmationDialog(viewState.confirmationDialog, TAG_CONFIRMATION_DIALOG)
        renderProgressDialog(viewState.progressDialogMessage, TAG_PROGRESS_DIALOG)
        // The success view is repopulated on every render, even while hidden, so its message
        // always carries the current payee name.
        renderSuccessView(viewState.name)
    }

    /**
     * When show is true and a dialog with this tag already exists, nothing happens, so repeated
     * renders do not open duplicates.
     */
    private fun renderAccountSelection(show: Boolean) {
        val dialogFragment = childFragmentManager.findFragmentByTag(TAG_ACCOUNT_SELECTION_DIALOG) as PaymentFromAccountDialogFragment?
        when {
            !show -> dialogFragment?.dismiss()
            dialogFragment == null -> PaymentFromAccountDialogFragment.newInstance().show(childFragmentManager, TAG_ACCOUNT_SELECTION_DIALOG)
        }
    }

    /**
     * Shows or dismisses the check-info dialog by tag, in the same way as account selection.
     */
    private fun renderCheckImageDialog(show: Boolean) {
        val dialog = childFragmentManager.findFragmentByTag(DIALOG_CHECK_IMAGE)
        val checkInfoDialog = dialog as? CheckInfoGraphicDialogFragment
        when {
            !show -> checkInfoDialog?.dismiss()
            // Built through the child manager's fragmentFactory, the same factory that recreates
            // the dialog after a configuration change.
            checkInfoDialog == null -> childFragmentManager.fragmentFactory.instantiate(
                requireActivity().classLoader,
                CheckInfoGraphicDialogFragment::class.java.name
            ).let { (it as CheckInfoGraphicDialogFragment).show(childFragmentManager, DIALOG_CHECK_IMAGE) }
        }
    }

    /**
     * A null state only hides the password entry and leaves editPayeeLoading as set earlier in
     * render. The two non-null states override that loading flag.
     */
    private fun renderPasswordEntry(highRiskState: HighRiskViewState?) {
        when (highRiskState) {
            is HighRiskViewState.CheckingAuthorization -> {
                views.payeeInfo.run {
                    passwordEntry.isVisible = false
                    editPayeeLoading.isVisible = true
                }
                // A terminal error can arrive while authorization is still being checked, so the
                // error dialog is rendered in this branch too.
                renderTerminalErrorDialog(highRiskState.terminalErrorDialog)
            }
            is HighRiskViewState.NeedToEnterPassword -> {
                views.payeeInfo.run {
                    passwordEntry.isVisible = true
                    editPayeeLoading.isVisible = false
                }
                // Username, password, validity, progress and inline error are all passed on every
                // render, so the password view holds no state of its own here.
                views.payeeInfo.passwordEntry.render(highRiskState.password, highRiskState.username, highRiskState.isValidToSubmit, highRiskState.showingProgress, highRiskState.inlineError)
                renderTerminalErrorDialog(highRiskState.terminalErrorDialog)
            }
            null -> {
                views.payeeInfo.passwordEntry.isVisible = false
            }
        }
    }

    /**
     * Keeps at most one terminal error dialog: showing one dismisses the other, and NONE dismisses
     * both.
     */
    private fun renderTerminalErrorDialog(terminalErrorDialog: HighRiskViewState.TerminalErrorDialog) =
        when (terminalErrorDialog) {
            HighRiskViewState.TerminalErrorDialog.LOCKED -> {
                removeDialog(TAG_UNKNOWN_ERROR)
                showLockedErrorDialog()
            }
            HighRiskViewState.TerminalErrorDialog.UNKNOWN -> {
                removeDialog(TAG_LOCKED_ERROR)
                showUnknownErrorDialog()
            }
            HighRiskViewState.TerminalErrorDialog.NONE -> {
                removeDialog(TAG_UNKNOWN_ERROR)
                removeDialog(TAG_LOCKED_ERROR)
            }
        }

    private fun showUnknownErrorDialog() {
        // The elvis check builds and shows a new dialog only when no fragment is already under
        // this tag.
        findDialogFragment(TAG_UNKNOWN_ERROR) ?: ConfirmationDialogFragment
            .Builder(
                getString(R.string.oops_something_went_wrong_please_try_again_later),
                R.string.ok
            )
            .withTitle(getString(R.string.verification_error))
            .build()
            .show(childFragmentManager, TAG_UNKNOWN_ERROR)
    }

    private fun showLockedErrorDialog() {
        // Shown under TAG_LOCKED_ERROR. Its negative button is handled in onDialogNegativeClicked,
        // which signs the user out.
        findDialogFragment(TAG_LOCKED_ERROR) ?: ContactInstitutionDialogFragment.Builder(R.string.account_locked_message)
            .withTitleResId(R.string.account_locked)
            .withOwnedByActivity(false)
            .build()
            .show(childFragmentManager, TAG_LOCKED_ERROR)
    }

    /**
     * Casts whatever fragment is found under the tag. A null result means no dialog is showing.
     */
    private fun findDialogFragment(tag: String) = childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun removeDialog(tag: String) = findDialogFragment(tag)?.dismiss()

    /**
     * Falls back to the generic payee string when the name is null, so the message still has
     * something to insert.
     */
    private fun renderSuccessView(payeeName: String?) {
        views.payeeInfo.deletePayeeSuccessView.populate(
            SuccessViewConfiguration(
                title = getString(R.string.payee_deleted),
                primaryButtonText = getString(R.string.ok),
                primaryMessage = getString(R.string.payee_has_been_deleted, payeeName ?: getString(R.string.payee))
            )
        )
    }
    // endregion RENDER

    // region HIGHRISKPASSWORDVIEW_CALLBACKS
    override fun submitPassword() { viewModel.submitPassword() }

    /**
     * Each keystroke in the password view updates the password held by the view model.
     */
    override fun passwordTextChanged(password: String) { viewModel.updatePassword(password) }

    /**
     * The keyboard Done action submits the password, the same as submitPassword.
     */
    override fun onDoneClicked() { viewModel.submitPassword() }
    // endregion HIGHRISKPASSWORDVIEW_CALLBACKS

    // region CONFIRMATION_DIALOG
    override fun onDialogClicked(type: DialogButton, tag: String?) { viewModel.onDialogClicked(type) }

    /**
     * Cancelling a confirmation dialog is reported to the view model, which can clear the dialog
     * from state.
     */
    override fun onDialogCancelled(tag: String?) { viewModel.onDialogCancelled() }

    /**
     * Acts only on the unknown-verification-error dialog, whose OK button leaves the screen.
     * Positive clicks from other tags do nothing here.
     */
    override fun onDialogPositiveClicked(tag: String?) {
        if (tag == TAG_UNKNOWN_ERROR) {
            (activity as BaseNavigationFragmentCallbacks).navigateToPreviousScreen()
        }
    }

    override fun onDialogNegativeClicked(tag: String?) {
        // The locked-account dialog's negative button removes the local user with the
        // AccountLocked reason. This cast assumes the host is a BaseActivity.
        if (tag == TAG_LOCKED_ERROR) { (activity as BaseActivity).deleteLocalUser(reason = SignOutReason.AccountLocked) }
    }
    // endregion CONFIRMATION_DIALOG

    // region CHECK_INFO_DIALOG
    override fun onCheckDialogCancelled() { viewModel.onDialogCancelled() }
    // endregion CHECK_INFO_DIALOG

    companion object {
        /**
         * Each dialog has its own tag in the child fragment manager, prefixed with the class name.
         * The render helpers find, show and dismiss dialogs only through these tags.
         */
        private const val DIALOG_CHECK_IMAGE = "EditPayeeFragment.checkImage"
        private const val TAG_ACCOUNT_SELECTION_DIALOG = "EditPayeeFragment.accountSelectionDialog"
        private const val TAG_CONFIRMATION_DIALOG = "EditPayeeFragment.confirmationDialog"
        private const val TAG_PROGRESS_DIALOG = "EditPayeeFragment.progressDialog"
        private const val TAG_LOCKED_ERROR = "EditPayeeFragment.tagLockedError"
        private const val TAG_UNKNOWN_ERROR = "EditPayeeFragment.tagUnknownError"
    }
}

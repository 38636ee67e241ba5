/*
 * Shows one external transfer account's routing number, account number, type and institution, and
 * lets the user rename it, enter and submit two amounts, send micro-deposits and delete it. The
 * view model is built from parcelable navigation args that carry a pending id, a verified id or
 * both. Every text edit, button click, menu choice and dialog click is passed on to the view
 * model. The view model answers through a view-state stream that render applies in full each time,
 * plus separate streams for navigation, toasts and error snackbars.
 */
package com.welnemex.android.externaltransferaccount.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderErrorSnackbar
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.databinding.ExternalTransferAccountDetailsFragmentContentBinding
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewState
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId

/**
 * The constructor takes a factory provider rather than a view model, so nothing is created until
 * the view model is first used.
 */
class ExternalTransferAccountDetailsFragment(
    val viewModelFactory: () -> ExternalTransferAccountDetailsViewModel.Factory,
) : Fragment(R.layout.external_transfer_account_details_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    // Navigation args are passed as a parcelable in the fragment arguments
    private val args: ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Args)!!
    }
    /**
     * The factory runs only once, on first access, which happens in onViewCreated. Each raw id
     * becomes a typed id only when it is present, so either argument may reach create as null.
     */
    private val viewModel: ExternalTransferAccountDetailsViewModel by viewModels {
        viewModelFactory().create(
            args.pendingExternalTransferAccountId?.let { PendingExternalTransferAccountId(it) },
            args.externalTransferAccountId?.let { ExternalTransferAccountId(it) },
        )
    }
    private val views by viewBindings(ExternalTransferAccountDetailsFragmentContentBinding::bind)

    /**
     * This is called only because onViewCreated sets setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.external_transfer_account_details, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the delete item is consumed here, by returning true; every other item falls through
        // to the superclass.
        return if (item.itemId == R.id.delete) {
            this@ExternalTransferAccountDetailsFragment.viewModel.onDeleteSelected()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setupView()
        // These observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) {
            render(it)
        }
        viewModel.navigation.observeWith(this)
        viewModel.showToast.observe(viewLifecycleOwner, ::showToast)
        viewModel.showErrorSnackBar.observe(viewLifecycleOwner, ::showErrorSnackbar)
    }

    private fun setupView() {
        views.apply {
            // Edits flow out to the view model, which changes the state, and render writes the
            // value back through setTextIfChangedAndSetCursorAtEnd. That helper checks for a
            // change, so the round trip does not loop back into these listeners.
            amountOne.addAfterTextChangedListener {
                viewModel.setAmountOne(it.toString())
            }
            amountTwo.addAfterTextChangedListener {
                viewModel.setAmountTwo(it.toString())
            }
            accountName.addAfterTextChangedListener {
                viewModel.setAccountName(it.toString())
            }
            // Each button calls the view model first and then hides the keyboard, using the
            // clicked view.
            cancelRename.setOnClickListener {
                viewModel.cancelRename()
                ViewUtil.hideKeyboard(it)
            }
            submitRename.setOnClickListener {
                viewModel.submitRename()
                ViewUtil.hideKeyboard(it)
            }
            submitButton.setOnClickListener {
                viewModel.onSubmit()
                ViewUtil.hideKeyboard(it)
            }
            sendMicroDepositsButton.setOnClickListener {
                viewModel.onSendMicroDeposits()
                ViewUtil.hideKeyboard(it)
            }
        }
    }

    private fun render(viewState: ExternalTransferAccountDetailsViewState) {
        views.apply {
            routingNumber.setText(viewState.routingNumber)
            accountNumber.setText(viewState.accountNumber)
            type.setText(viewState.accountType?.let { requireContext().getString(it) })
            institutionName.setText(viewState.institutionName)

            submitButton.isEnabled = viewState.enableSubmit
            // A null name leaves whatever is typed untouched, but the two amount fields below are
            // always written from state.
            viewState.accountName?.let { name ->
                accountName.setTextIfChangedAndSetCursorAtEnd(name)
            }
            microDepositContainer.isVisible = viewState.showMicroDepositInputs
            microDepositInitiationContainer.isVisible = viewState.showInitiateMicroDepositsButton
            // Alert, verified message and message each follow one rule: the view is shown only
            // when its string resource id is non-null, and the text is resolved from that id.
            alert.isVisible = viewState.alertStatus != null
            alert.text = viewState.alertStatus?.let {
                requireContext().getString(it)
            }
            verifiedMessage.isVisible = viewState.verifiedStatus != null
            verifiedMessage.text = viewState.verifiedStatus?.let {
                requireContext().getString(it)
            }
            messageContainer.isVisible = viewState.message != null
            messageContainer.text = viewState.message?.let {
                requireContext().getString(it)
            }

            amountOne.setTextIfChangedAndSetCursorAtEnd(viewState.amountInputOne)
            amountTwo.setTextIfChangedAndSetCursorAtEnd(viewState.amountInputTwo)

            accountNameSubmissionContainer.isVisible = viewState.showAccountRenameSubmission

            // Only the second element of the dialog pair is rendered, under DIALOG_TAG. The
            // progress dialog uses its own tag, so the two dialogs are tracked separately.
            renderConfirmationDialog(viewState.dialog?.second, DIALOG_TAG)
            renderProgressDialog(viewState.progressDialog, PROGRESS_DIALOG_TAG)
        }
    }

    /**
     * The tag is ignored, so a click in any dialog reaches the view model as just the button type.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    /**
     * Cancelling a dialog sends nothing to the view model.
     */
    override fun onDialogCancelled(tag: String?) {}

    fun showErrorSnackbar(textResId: Int) {
        // The snackbar is anchored on the submit button.
        renderErrorSnackbar(views.submitButton, textResId)
    }

    private fun showToast(@StringRes message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    companion object {
        val DIALOG_TAG = "dialog"
        val PROGRESS_DIALOG_TAG = "progress_dialog"
    }

    /**
     * The toolbar is reset on every resume. The host activity must implement ToolbarCallbacks, or
     * the cast throws.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.account),
                navigationIcon = NavigationIcon.UpArrow,
            ),
        )
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the fragment pauses.
        ViewUtil.hideKeyboard(view)
    }
}

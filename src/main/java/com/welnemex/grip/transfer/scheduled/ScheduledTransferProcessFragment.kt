/*
 * Runs the create, edit and delete flow for a scheduled transfer inside a ViewFlipper with four
 * pages: configuration, password entry, success and pending. The embedded transfer view and the
 * child dialogs call back into this fragment, which either opens another dialog or passes the
 * event on to a ScheduledTransferViewModel. The view model's LiveData streams come back through
 * `render`, which picks the flipper page and shows, updates or dismisses the frequency,
 * confirmation and progress dialogs, finding each by its tag. The flags `contentEmpty` and
 * `hasLoadedContent`, plus the process-complete flag, decide whether back presses are consumed,
 * whether interrupt prompts are shown and whether delete is offered. `onCreateView` must run
 * before the observers in `onViewCreated`, because those observers use `flipper` and
 * `transferView`.
 */
package com.welnemex.grip.transfer.scheduled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.widget.SuccessView
import com.welnemex.android.highrisk.ui.legacy.HighRiskPasswordView
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transfer.navigation.TransferEntryPoint
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferType
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.R
import com.welnemex.grip.event.CancelTransferProcessEvent
import com.welnemex.grip.event.ScheduledTransferCreationVo
import com.welnemex.grip.event.ScheduledTransferUpdateVo
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.navigation.InstitutionNavigation
import com.welnemex.grip.navigation.MessageNavigation
import com.welnemex.grip.navigation.TransferNavigation
import com.welnemex.grip.process.BaseProcessFragment
import com.welnemex.grip.transfer.scheduled.TransferAccountSelectionDialogFragment.TransferAccountSelectionType
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayFromAccount
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayToAccount

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

import org.joda.time.LocalDate

/**
 * Every callback interface listed here is wired to this same instance in the initializers below,
 * so one object receives events from the transfer view, the selection dialogs, both success pages
 * and the password page.
 */
class ScheduledTransferProcessFragment : BaseProcessFragment<Void>(),
    ScheduledTransferView.Callbacks,
    TransferAccountSelectionDialogFragment.Callbacks,
    TransferTypeSelectionDialogFragment.Callbacks,
    TransferDatePickerDialogFragment.Callbacks,
    ScheduledTransferFrequencyDialogFragment.Callbacks,
    ViewStateConfirmationDialogFragment.Callbacks,
    ConfirmationDialogFragment.Callbacks,
    SuccessView.Callbacks,
    HighRiskPasswordView.Callbacks {

    /**
     * The container must implement this interface; `popBackStackImmediate` and
     * `onPrimaryButtonClicked` cast to it and would throw ClassCastException otherwise.
     */
    interface Callbacks {
        fun onSuccessViewDismissed()
    }

    @Inject
    lateinit var bus: GripBus

    @Inject
    lateinit var viewModelFactory: ScheduledTransferViewModel.Factory

    /**
     * The `viewModels` delegate creates the view model lazily on first read and scopes it to this
     * fragment, so `viewModelFactory` must already be injected when `onViewCreated` first reads
     * `viewModel`.
     */
    private val viewModel: ScheduledTransferViewModel by viewModels { viewModelFactory.create() }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    private lateinit var flipper: ViewFlipper

    /**
     * Page positions inside `flipper`, set in the initializers with indexOfChild. That call
     * returns -1 if the looked-up view is not a direct child, so configuration and password entry
     * are looked up through their parent containers.
     */
    private var configurationIndex: Int = 0
    private var successIndex: Int = 0
    private var pendingIndex: Int = 0
    private var passwordEntryIndex: Int = 0

    /**
     * `contentEmpty` is set when the configuration reports no usable content and cleared on load.
     * `hasLoadedContent` records that a load happened since the last empty report; it gates the
     * reload check and the editability fallback.
     */
    private var contentEmpty: Boolean = false
    private var hasLoadedContent: Boolean = false

    private lateinit var transferView: ScheduledTransferView
    private lateinit var success: SuccessView
    private lateinit var pending: SuccessView
    private lateinit var passwordEntry: HighRiskPasswordView

    /**
     * `flipper` must be assigned before the three initializers, since each of them calls
     * indexOfChild on it. `requireArguments` throws if the fragment was not built through
     * `newInstance`.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_scheduled_transfer_process, container, false)
        flipper = rootView.findViewById(R.id.transfer_process_flipper)
        initializeTransferConfigurationView(rootView)
        initializeSuccessViews(rootView)
        initializeHighRiskViews(rootView)
        transferView.setEntryPoint(requireArguments().getParcelable(KEY_TRANSFER_ENTRY_POINT))
        return rootView
    }

    /**
     * Assigning the same index again would make ViewAnimator replay the in-animation on the
     * current child, so repeated renders of one page are skipped.
     */
    private fun setDisplayedChild(childIndex: Int) {
        if (flipper.displayedChild != childIndex) {
            flipper.displayedChild = childIndex
        }
    }

    private fun initializeTransferConfigurationView(parent: View) {
        transferView = parent.findViewById(R.id.transfer)
        transferView.setCallbacks(this)
        // The flipper child is the configuration container, not `transferView` itself, which sits
        // inside it.
        configurationIndex = flipper.indexOfChild(parent.findViewById(R.id.transfer_configuration_parent))
    }

    private fun initializeSuccessViews(parent: View) {
        success = parent.findViewById(R.id.success)
        success.setCallbacks(this)
        successIndex = flipper.indexOfChild(success)
        pending = parent.findViewById(R.id.pending)
        pending.setCallbacks(this)
        pendingIndex = flipper.indexOfChild(pending)
        // The pending page has fixed text and is populated once here, whereas the success page is
        // repopulated from view state on each render.
        val config: SuccessViewConfiguration = SuccessViewConfiguration.Builder(
            getString(R.string.transfer_pending),
            getString(R.string.ok)
        )
            .withPrimaryMessage(getString(R.string.pending_transfer_result_message))
            .build()
        pending.populate(config)
    }

    private fun initializeHighRiskViews(parent: View) {
        passwordEntry = parent.findViewById(R.id.password_entry)
        passwordEntry.callbacks = this
        passwordEntryIndex = flipper.indexOfChild(parent.findViewById(R.id.password_entry_parent))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view-state emission goes through `render`, which reconciles the dialogs and the
        // displayed page as a whole.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }
        viewModel.updateToNewFrequency.observe(viewLifecycleOwner) { frequency ->
            frequency?.let { transferView.selectFrequency(it) }
        }
        viewModel.selectSubmit.observe(viewLifecycleOwner) {
            transferView.selectSubmit()
        }
        // Reopens the from-account picker from a view-model event using the lists the transfer
        // view currently holds; a null emission does nothing.
        viewModel.selectFromAccount.observe(viewLifecycleOwner) { mayBeTransferAccountId ->
            mayBeTransferAccountId?.let {
                onFromAccountSelected(
                    transferView.availableFromAccounts,
                    it,
                    transferView.primaryInstitutionId
                )
            }
        }
        viewModel.selectToAccount.observe(viewLifecycleOwner) { mayBeTransferAccountId ->
            mayBeTransferAccountId?.let {
                onToAccountSelected(
                    transferView.availableToAccounts,
                    it,
                    transferView.primaryInstitutionId
                )
            }
        }
        // Replacing the entry point with an empty one makes the transfer view drop the transfer it
        // was editing.
        viewModel.resetEditingState.observe(viewLifecycleOwner) {
            transferView.setEntryPoint(TransferEntryPoint.fromNothing())
        }
        viewModel.cancelProcess.observe(viewLifecycleOwner) {
            cancel()
        }
        viewModel.stopProcess.observe(viewLifecycleOwner) {
            stop()
        }
        // The host activity or context must implement the navigation interface being cast to, or
        // these handlers throw.
        viewModel.startAConversation.observe(viewLifecycleOwner) {
            (activity as MessageNavigation).startNewConversation()
        }
        viewModel.showInstitutionContact.observe(viewLifecycleOwner) {
            (context as InstitutionNavigation).showInstitutionSupport()
        }
        viewModel.setProcessComplete.observe(viewLifecycleOwner) { processComplete ->
            processComplete?.let { setProcessComplete(it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Enabling the menu is what makes `onCreateOptionsMenu` run, so it decides whether the
        // delete item exists at all.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // The `isAdded` check keeps container updates from running when the fragment is no longer
        // attached.
        if (isAdded) {
            updateContainerDetails(R.string.transfer)
            updateInterruptPrompt()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.scheduled_transfer, menu)
        val deleteItem = menu.findItem(R.id.delete)
        // Delete is shown only for a deletable transfer that has not reached the success page. The
        // menu is rebuilt through supportInvalidateOptionsMenu after a load and on each change of
        // completion.
        deleteItem.isVisible = transferView.isTransferDeletable && !isTransferComplete()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete) {
            transferView.selectDelete()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCancel() {
        // Cancellation is announced on the bus rather than handled here.
        bus.post(CancelTransferProcessEvent())
    }

    override fun popBackStackImmediate(): Boolean {
        // Leaving is only handled here when there is nothing left to edit.
        if ((contentEmpty || !isTransferEditable) || isTransferComplete()) {
            (container as Callbacks).onSuccessViewDismissed()
            // Returning true consumes the back press. For example, a loaded, editable, incomplete
            // transfer returns false, while before the first load only `contentEmpty` can make it
            // true.
            return true
        }
        return false
    }

    override val interruptNameResId: Int
        get() = R.string.transfer_process

    override fun onFromAccountSelected(
        availableFromAccounts: List<AdaptedDisplayFromAccount>,
        currentFromAccount: Option<TransferAccountId>,
        primaryInstitutionId: InstitutionId
    ) {
        // `orNull` turns an empty Option into null, meaning the dialog opens with no account
        // preselected.
        TransferAccountSelectionDialogFragment.newInstance(
            TransferAccountSelectionType.FROM,
            availableFromAccounts,
            currentFromAccount.orNull(),
            primaryInstitutionId
        ).show(childFragmentManager, TAG_FROM_ACCOUNT_SELECTION)
    }

    override fun onToAccountSelected(
        availableToAccounts: List<AdaptedDisplayToAccount>,
        currentToAccount: Option<TransferAccountId>,
        primaryInstitutionId: InstitutionId
    ) {
        TransferAccountSelectionDialogFragment.newInstance(
            TransferAccountSelectionType.TO,
            availableToAccounts,
            currentToAccount.orNull(),
            primaryInstitutionId
        ).show(childFragmentManager, TAG_TO_ACCOUNT_SELECTION)
    }

    override fun onTypeEditRequested(currentType: TransferType, availableTypes: List<TransferType>) {
        TransferTypeSelectionDialogFragment.newInstance(currentType, availableTypes)
            .show(childFragmentManager, TAG_TYPE_SELECTION)
    }

    override fun onDateEditRequested(currentDate: Option<Date?>) {
        // The picker works on calendar dates, so the stored date is read in UTC.
        val date = when (currentDate) {
            is None -> null
            is Some -> {
                // A calendar in the device zone could land on a neighbouring day for the same
                // instant; in UTC the picked day depends only on the stored instant.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendar.time = currentDate.value
                LocalDate.fromCalendarFields(calendar)
            }
        }
        // With None the picker receives null and opens without a current date.
        TransferDatePickerDialogFragment.newInstance(date)
            .show(childFragmentManager, TAG_DATE_SELECTION)
    }

    override fun onFrequencyEditRequested(currentFrequency: TransferFrequency) {
        // The frequency dialog is not opened here; the view model sets
        // `frequencySelectionViewState`, and `renderFrequencyDialog` then shows it.
        viewModel.onFrequencySelectionRequested(currentFrequency)
    }

    override fun onSubmitTransfer(creationData: ScheduledTransferCreationVo) {
        val transferCreate = creationData.transfer
        val disclaimer = transferView.confirmationDisclaimer
        // Creation also sends the disclaimer text the view shows, while update and delete send the
        // external-transfer flag instead.
        viewModel.onSubmitTransferCreationClicked(transferCreate, disclaimer)
    }

    override fun onSubmitTransfer(updateData: ScheduledTransferUpdateVo) {
        val transferUpdate = updateData.transfer
        viewModel.onSubmitTransferUpdateClicked(transferUpdate, transferView.isTransferExternal)
    }

    override fun onDeleteTransfer(transfer: Transfer) {
        // Whether the transfer repeats is taken from its own frequency, so the view model can
        // treat single and recurring deletes differently.
        viewModel.onTransferDeleteClicked(
            transfer,
            transferView.isTransferExternal,
            transfer.frequency.isRecurring
        )
    }

    override fun onFromTransferAccountDeselected() {
        viewModel.onFromAccountDeselected()
    }

    override fun onTransferDeactivated() {
        viewModel.onTransferDeactivated()
    }

    /**
     * True only when the base reports completion and the success page is showing; completion on
     * the pending page yields false, so delete stays hidden only after success.
     */
    override fun isTransferComplete(): Boolean {
        return when {
            isProcessComplete() -> flipper.displayedChild == successIndex
            else -> false
        }
    }

    override fun onScheduledTransfersDisabled() {
        // Cancel runs first; the toast still shows because it only needs `context`.
        cancel()
        Toast.makeText(context, R.string.transfers_are_no_longer_available, Toast.LENGTH_LONG).show()
    }

    override fun onPayoffDisclaimerInfoClicked() {
        ConfirmationDialogFragment.Builder(
            R.string.payoff_balance_disclaimer_message,
            R.string.close
        )
            .setCancelable(true)
            .build()
            .show(childFragmentManager, TAG_PAYOFF_DISCLAIMER)
    }

    override fun onFromAccountLimitWarningClicked(message: StringProvider) {
        viewModel.onMonthlyLimitInfoClicked(message)
    }

    override fun onTransferConfigurationLoaded() {
        // The menu is refreshed only while attached, because `requireActivity` would throw
        // otherwise; `isTransferDeletable` may have changed with the newly loaded transfer.
        if (isAttached) {
            requireActivity().supportInvalidateOptionsMenu()
        }
        hasLoadedContent = true
        contentEmpty = false
        updateInterruptPrompt()
    }

    override fun isReadOnlyTransfer(): Boolean {
        return !transferView.isTransferEditable
    }

    override fun onTransferConfigurationEmpty() {
        // The view model is told only on the first empty report after a load. For example, loaded
        // → empty notifies, a second empty does not, and loaded → empty again notifies once more.
        if (hasLoadedContent) {
            onNoValidAccountsOnReload()
            hasLoadedContent = false
        }
        contentEmpty = true
        updateInterruptPrompt()
    }

    override fun submitPassword() {
        viewModel.onPasswordSubmitted()
    }

    override fun passwordTextChanged(password: String) {
        viewModel.onPasswordUpdate(password)
    }

    override fun onDoneClicked() {
        viewModel.onPasswordDoneClicked()
    }

    override fun setProcessComplete(complete: Boolean) {
        // Completion rebuilds the menu to hide delete and turns off interrupt prompts; clearing
        // completion turns them back on.
        super.setProcessComplete(complete)
        requireActivity().supportInvalidateOptionsMenu()
        setPromptInterrupts(!complete)
    }

    override fun onAccountSelected(accountType: TransferAccountSelectionType?, accountId: TransferAccountId) {
        // A null selection type does nothing, leaving the dialog open. Otherwise the visitor
        // applies the account to the matching side and dismisses only that side's dialog by tag.
        accountType?.accept(object: TransferAccountSelectionType.Visitor<Unit> {
            override fun visitFrom() {
                transferView.selectFromAccount(accountId)
                dismissFromTransferAccountSelectionDialog()
            }

            override fun visitTo() {
                transferView.selectToAccount(accountId)
                dismissToTransferAccountSelectionDialog()
            }
        })
    }

    override fun onLimitInfoClicked(message: StringProvider) {
        viewModel.onMonthlyLimitInfoClicked(message)
    }

    /**
     * The tag is ignored, so a cancel from any child dialog reaches the same view-model handler.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onDateSelected(date: LocalDate) {
        // Joda's `toDate` builds the Date at midnight in the JVM default zone.
        transferView.selectDate(date.toDate())
    }

    override fun onTypeSelected(transferType: TransferType) {
        transferView.selectType(transferType)
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // Button type alone is forwarded; the view model works out which dialog it belongs to from
        // its own state.
        viewModel.onDialogClicked(type)
    }

    /**
     * Both the success and the pending page use this fragment as callbacks, so either primary
     * button dismisses through the container.
     */
    override fun onPrimaryButtonClicked() {
        (container as Callbacks).onSuccessViewDismissed()
    }

    /**
     * The secondary button and the positive and negative buttons of ConfirmationDialogFragment
     * have no action here; the payoff disclaimer only closes.
     */
    override fun onSecondaryButtonClicked() {}

    override fun onDialogNegativeClicked(tag: String?) {}

    override fun onDialogPositiveClicked(tag: String?) {}

    override fun onMakeExternalTransfer() {
        (context as TransferNavigation).startTransferAccountSetup()
    }

    override fun onOpenAnotherAccount() {
        (context as InstitutionNavigation).showInstitutionSupport()
    }

    override fun onDialogCancelled() {
        viewModel.onDialogCancelled()
    }

    override fun onDialogBackPressed() {
        viewModel.onDialogBackPressed()
    }

    override fun onFrequencySelected(frequency: DisplayFrequency) {
        // Frequency dialog events go only to the view model, which emits a new
        // `frequencySelectionViewState` that `renderFrequencyDialog` pushes back into the open
        // dialog.
        viewModel.onFrequencySelected(frequency)
    }

    override fun onTwiceAMonth1stAnd15thSelected() {
        viewModel.onTwiceAMonth1stAnd15thSelected()
    }

    override fun onTwiceAMonth15thAndLastDaySelected() {
        viewModel.onTwiceAMonth15thAndLastDaySelected()
    }

    override fun onTwiceAMonthOtherSelected() {
        viewModel.onTwiceAMonthOtherSelected()
    }

    override fun onTwiceAMonthDaySelected(day: Int) {
        viewModel.onTwiceAMonthDaySelected(day)
    }

    override fun onTwiceAMonthConfirmed() {
        viewModel.onTwiceAMonthConfirmed()
    }

    private fun updateInterruptPrompt() {
        // For example, after a load, with the transfer editable and the process incomplete,
        // prompts are on; an empty configuration, a read-only transfer or completion turns them
        // off.
        setPromptInterrupts(!contentEmpty && isTransferEditable && !isProcessComplete())
    }

    /**
     * Before the first load the transfer counts as editable, so back press is not consumed and
     * prompts follow `contentEmpty` until the view reports its real state.
     */
    private val isTransferEditable: Boolean
        get() = when {
            hasLoadedContent -> transferView.isTransferEditable
            else -> true
        }

    private fun render(sTVS: ScheduledTransferViewState) {
        // Dialogs are reconciled before the page changes, so a dialog left over from the previous
        // state is dismissed or updated in the same pass.
        renderFrequencyDialog(sTVS.frequencySelectionViewState)
        renderConfirmationDialog(this, sTVS.dialogViewState, TAG_CONFIRMATION_DIALOG)
        renderProgressDialog(sTVS)
        when (val page = sTVS.page) {
            is ScheduledTransferPage.Configuration -> {
                // Returning to configuration slides the current page down and brings configuration
                // in without animation; the other pages slide up in without an out-animation.
                animateDisplayedChild(configurationIndex) {
                    it.setOutAnimation(context, R.anim.slide_out_down)
                    it.inAnimation = null
                }
            }
            is ScheduledTransferPage.PasswordEntry -> {
                passwordEntry.render(
                    page.viewState.password,
                    page.viewState.username,
                    page.viewState.isValidToSubmit,
                    page.viewState.showingProgress,
                    page.viewState.inlineError
                )
                animateDisplayedChild(passwordEntryIndex) {
                    it.outAnimation = null
                    it.setInAnimation(context, R.anim.slide_in_up)
                }
            }
            is ScheduledTransferPage.Success -> {
                // Null messages become empty strings, since the builder is given a String in
                // either case.
                success.populate(
                    SuccessViewConfiguration.Builder(
                        page.viewState.title.provideString(requireContext()),
                        page.viewState.primaryButtonText.provideString(requireContext())
                    )
                        .withPrimaryMessage(
                            page.viewState.primaryMessage?.provideString(requireContext())
                                ?: ""
                        )
                        .withSecondaryMessage(
                            page.viewState.secondaryMessage?.provideString(requireContext())
                                ?: ""
                        )
                        .build()
                )
                animateDisplayedChild(successIndex) {
                    it.outAnimation = null
                    it.setInAnimation(context, R.anim.slide_in_up)
                }
            }
            is ScheduledTransferPage.Pending -> {
                animateDisplayedChild(pendingIndex) {
                    it.outAnimation = null
                    it.setInAnimation(context, R.anim.slide_in_up)
                }
            }
        }
    }

    /**
     * Animations are set on the flipper before switching and stay on it, so each branch sets both
     * directions to avoid carrying over the previous one.
     */
    private fun animateDisplayedChild(index: Int, animator: (flipper: ViewFlipper) -> Unit) {
        animator(flipper)
        setDisplayedChild(index)
    }

    private fun renderFrequencyDialog(viewState: FrequencySelectionViewState?) {
        val frequencyDialog: ScheduledTransferFrequencyDialogFragment? =
            childFragmentManager.findFragmentByTag(TAG_FREQUENCY_SELECTION)
                    as ScheduledTransferFrequencyDialogFragment?
        when (viewState) {
            // A null state closes any open frequency dialog. Otherwise an existing dialog is
            // updated in place, or a new one is shown under the tag and given the state, so at
            // most one stays found by this tag.
            null -> frequencyDialog?.dismiss()
            else -> frequencyDialog?.let { dialog ->
                dialog.render(viewState)
            } ?: ScheduledTransferFrequencyDialogFragment.newInstance().apply {
                show(this@ScheduledTransferProcessFragment.childFragmentManager, TAG_FREQUENCY_SELECTION)
                render(viewState)
            }
        }
    }

    private fun renderProgressDialog(sTVS: ScheduledTransferViewState) {
        val progress: ProgressDialogFragment? =
            childFragmentManager.findFragmentByTag(TAG_PROGRESS_DIALOG) as? ProgressDialogFragment
        // A null message dismisses the dialog; a new message replaces the text of an open dialog
        // rather than stacking a second one.
        when (val message = sTVS.progressMessage?.provideString(requireContext())) {
            null -> progress?.dismiss()
            else -> progress?.let { dialog -> dialog.message = message }
                ?: ProgressDialogFragment.newInstance(message)
                    .show(childFragmentManager, TAG_PROGRESS_DIALOG)
        }
    }

    private fun onNoValidAccountsOnReload() {
        viewModel.onNoLongerEnoughValidAccounts()
    }

    private fun dismissToTransferAccountSelectionDialog() {
        dismissDialogFragment(TAG_TO_ACCOUNT_SELECTION)
    }

    private fun dismissFromTransferAccountSelectionDialog() {
        dismissDialogFragment(TAG_FROM_ACCOUNT_SELECTION)
    }

    private fun dismissDialogFragment(tag: String) {
        // A missing tag is a no-op; a fragment found under the tag is expected to be a
        // DialogFragment.
        childFragmentManager.findFragmentByTag(tag)?.let { fragment ->
            (fragment as DialogFragment).dismiss()
        }
    }

    /**
     * The login-failure hooks and `onPreRemoval` have no behaviour in this process.
     */
    override fun showLoginInteractiveFailed(title: String, message: String?) {}

    override fun showLoginInteractiveFailedWithRetry(title: String, message: String?) {}

    override fun onPreRemoval() {}

    companion object {

        /**
         * Argument key shared by `newInstance` and `onCreateView`.
         */
        private const val KEY_TRANSFER_ENTRY_POINT = "transferEntryPoint"

        /**
         * Dialog tags let `render` and the dismiss helpers find the same child dialogs again after
         * recreation and across view-state emissions.
         */
        private const val TAG_FROM_ACCOUNT_SELECTION = "fromAccountSelection"
        private const val TAG_TO_ACCOUNT_SELECTION = "toAccountSelection"
        private const val TAG_TYPE_SELECTION = "typeSelection"
        private const val TAG_DATE_SELECTION = "dateSelection"
        private const val TAG_FREQUENCY_SELECTION = "frequencySelection"
        private const val TAG_PROGRESS_DIALOG = "tagProgressDialog"
        private const val TAG_CONFIRMATION_DIALOG = "tagConfirmationDialog"
        private const val TAG_PAYOFF_DISCLAIMER = "tagPayoffDisclaimer"

        @JvmStatic
        fun newInstance(entryPoint: TransferEntryPoint): ScheduledTransferProcessFragment {
            val fragment = ScheduledTransferProcessFragment()
            val args = Bundle()
            args.putParcelable(KEY_TRANSFER_ENTRY_POINT, entryPoint)
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Drives the screen for creating, editing and deleting a scheduled transfer. All screen state
 * lives in one value in viewState, and every change replaces it through performUpdate, using a
 * transform built by ScheduledTransferStateUpdates. Create, update and delete calls go to
 * ScheduledTransferService, and each Either or Option result becomes either a success state or a
 * dialog. That dialog's button strategies, and any TransferSubmissionOperation to replay, are
 * stored in the same state. When the screen reports a button press, onDialogClicked reads those
 * strategies back, clears the dialog, and then fires a SingleLiveEvent, syncs, or replays the
 * stored operation. A high-risk authorization error routes through a password page whose success
 * replays that same stored operation, and frequency choices become TransferFrequency values
 * emitted through updateToNewFrequency.
 */
package com.welnemex.grip.transfer.scheduled

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationRequest
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.highrisk.usecase.HighRiskCheckResult
import com.welnemex.android.highrisk.usecase.HighRiskRequestResult
import com.welnemex.android.institution.model.AvailableTransferFrequency
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.R
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The two use cases are plain constructor parameters because only init uses them. The other
 * dependencies are kept for the submission, dialog and sync paths. Rx work started here is
 * collected in disposable and released in onCleared, while the username lookup runs in
 * viewModelScope.
 */
class ScheduledTransferViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    getCurrentUserUseCase: GetCurrentUserUseCase,
    private val scheduledTransferService: ScheduledTransferService,
    private val highRiskAuthorizationService: HighRiskAuthorizationService,
    private val schedulers: SchedulerProvider,
    private val dispatchers: DispatcherProvider,
    private val syncUtil: SyncUtil,
    private val appEventManager: AppEventManager,
) : ViewModel() {

    /**
     * Collects every Rx subscription started by the create, update, delete and high-risk calls.
     * onCleared disposes it, so a result arriving after the screen is gone neither writes to
     * viewState nor fires an event.
     */
    private val disposable = CompositeDisposable()

    /**
     * Single source of screen state. It starts on the Configuration page offering only ONCE and
     * INTERVAL, until the institution observer in init supplies the institution's own frequencies.
     * The dialog handlers read positiveButtonStrategy, negativeButtonStrategy,
     * neutralButtonStrategy, resubmissionOperation and conversationsEnabled back from it. A
     * dialog's buttons therefore act only if the update that shows the dialog also stores its
     * strategies.
     */
    val viewState: NonNullMutableLiveData<ScheduledTransferModelState> = NonNullMutableLiveData(
        ScheduledTransferModelState(
            null,
            null,
            null,
            ScheduledTransferPage.Configuration,
            listOf(
                AvailableTransferFrequency.ONCE,
                AvailableTransferFrequency.INTERVAL,
            ),
            "",
            null,
            null,
            null,
            null,
            false,
        ),
    )

    /**
     * Emits the chosen TransferFrequency to the screen. finishWithFrequency sets it for every
     * completed choice, including the fixed and custom semi-monthly pairs.
     */
    val updateToNewFrequency: SingleLiveEvent<TransferFrequency> = SingleLiveEvent()
    val selectSubmit: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Asks the screen to open the from-account picker with an optional account id. Every
     * SelectFrom strategy built in this class carries none(), so the value sent is always empty.
     */
    val selectFromAccount: SingleLiveEvent<Option<TransferAccountId>> = SingleLiveEvent()
    /**
     * Counterpart of selectFromAccount for the to-account picker. Every SelectTo strategy built
     * here also carries none().
     */
    val selectToAccount: SingleLiveEvent<Option<TransferAccountId>> = SingleLiveEvent()
    /**
     * Fired by the ResetTransfer positive button. That button is offered when an update or delete
     * reports TransferNotFound, and by onTransferDeactivated.
     */
    val resetEditingState: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Fired only after a SyncAndCancel positive button, once the dialog has been cleared and a
     * sync requested.
     */
    val cancelProcess: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Fired only by the ExitProcess negative button, which the transfer-not-found dialogs offer as
     * Close.
     */
    val stopProcess: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Set to false when a create or update starts, or when the delete confirmation opens. Set to
     * true as soon as the service returns any result, success or error, before that result is
     * mapped.
     */
    val setProcessComplete: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Fired by the StartConversation positive button. Only the max-debits dialogs offer that
     * button, and only while conversationsEnabled is true.
     */
    val startAConversation: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Fired by a Contact positive strategy or a Contact neutral strategy, after the dialog is
     * cleared.
     */
    val showInstitutionContact: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Starts two independent loads whose results can arrive in either order. Each result is merged
     * into the state by its own update when it arrives.
     */
    init {
        // Each emission of the primary institution refreshes both the offered frequencies and
        // conversationsEnabled. The max-debits branches read conversationsEnabled at the moment
        // they build their dialog, so a later emission affects only dialogs shown after it.
        observePrimaryInstitutionUseCase.observe()
            .observeWithViewModel(this, dispatchers) {
                performUpdate(
                    ScheduledTransferStateUpdates.updateAvailableFrequencies(
                        availableFrequencies = it.availableTransferFrequencies,
                        conversationsEnabled = it.abilities.conversationsEnabled,
                    ),
                )
            }

        viewModelScope.launch {
            // The user lookup runs on dispatchers.io. The state update that follows runs back in
            // viewModelScope, after withContext returns.
            val user = withContext(dispatchers.io) { getCurrentUser(getCurrentUserUseCase) }
            // A missing user or a null username skips the update, so the state keeps its initial
            // value for that field.
            user?.username?.let {
                performUpdate(ScheduledTransferStateUpdates.updateUsername(it))
            }
        }
    }

    /**
     * Entry point for creating a transfer, and also the path a Create retry takes through
     * executeResubmissionStrategy. It marks the process incomplete and shows progress before
     * subscribing. When the result arrives it marks the process complete, then shows success or
     * maps the error. confirmationDisclaimer passes through unchanged to the success state and
     * into any retry operation, so a retried creation shows the same text.
     */
    @Suppress("LongMethod")
    fun onSubmitTransferCreationClicked(
        transfer: Transfer,
        confirmationDisclaimer: String,
    ) {
        setProcessComplete.value = false
        // Progress is shown before the request is subscribed, so the screen leaves its previous
        // page even if the result comes back immediately.
        performUpdate(ScheduledTransferStateUpdates.showSubmissionProgress())

        // The service answers with an Either: Right holds the created transfer, and Left holds a
        // ScheduledTransferCreationError for showTransferCreationError.
        scheduledTransferService.createTransfer(transfer)
            .subscribeOn(schedulers.ui()) // Intentionally UI until ScheduledTransferService isn't backed by bus
            .observeOn(schedulers.ui())
            .subscribeByDefault { result ->
                setProcessComplete.setValue(true)
                when (result) {
                    is Either.Right -> {
                        // The transfer returned by the service, not the one submitted, feeds the
                        // success state and the recurring check below.
                        val createdTransfer = result.value
                        performUpdate(
                            ScheduledTransferStateUpdates.showCreationSuccess(
                                transfer = createdTransfer,
                                confirmationDisclaimer = confirmationDisclaimer,
                            ),
                        )

                        // Each success increments exactly one of two app events. A recurring
                        // frequency counts toward the recurring-schedule event; any other
                        // frequency counts toward the single transfer event. Failures count toward
                        // neither.
                        if (createdTransfer.frequency.isRecurring) {
                            appEventManager.incrementEventCount(AppEvent.SUCCESSFUL_RECURRING_TRANSFER_SCHEDULE)
                        } else {
                            appEventManager.incrementEventCount(AppEvent.SUCCESSFUL_TRANSFER)
                        }
                    }
                    is Either.Left -> showTransferCreationError(
                        transfer = transfer,
                        confirmationDisclaimer = confirmationDisclaimer,
                        creationError = result.value,
                    )
                }
            }
            .addTo(disposable)
    }

    // region Transfer Creation Error Handling
    @Suppress("LongMethod", "LoopWithTooManyJumpStatements")
    private fun showTransferCreationError(
        transfer: Transfer,
        confirmationDisclaimer: String,
        creationError: ScheduledTransferCreationError,
    ) {
        // Maps each creation error to a state change. Only InvalidAmount and
        // LoginInteractiveFailed store a Create operation, for their Retry button.
        // TransferDuringMemoMode shows the pending-success state instead of a dialog, and
        // NeedHighRiskAuthorization goes on to the authorization check. The remaining errors show
        // a dialog whose buttons dismiss, sync and dismiss, sync and cancel, contact, or reopen an
        // account picker.
        when (creationError) {
            is ScheduledTransferCreationError.InvalidAmount -> performUpdate(
                ScheduledTransferStateUpdates.showTransferErrorDialog(
                    resubmissionOperation = TransferSubmissionOperation.Create(
                        transfer = transfer,
                        confirmationDisclaimer = confirmationDisclaimer,
                    ),
                    message = StringProvider.stringProviderForResource(
                        R.string.invalid_amount_submission_message,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.retry),
                    negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Submit,
                    negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                ),
            )
            is ScheduledTransferCreationError.TransferDuringMemoMode -> performUpdate(
                ScheduledTransferStateUpdates.showPendingSuccess(),
            )
            is ScheduledTransferCreationError.TimedOut -> performUpdate(
                ScheduledTransferStateUpdates.showTransferErrorDialog(
                    title = StringProvider.stringProviderForResource(R.string.unable_to_confirm),
                    message = StringProvider.stringProviderForResource(
                        R.string.we_had_issues_confirming_your_transfer_please_try_again,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.SyncAndCancel,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferCreationError.MaxDebitsReached -> {
                // The button layout follows conversationsEnabled as it is when the error arrives.
                // When enabled, the positive button starts a conversation and a neutral button
                // offers a call. When disabled, the call moves to the positive button and there is
                // no neutral button: neutral is null, so both its text and its strategy are passed
                // as null.
                val positive =
                    if (viewState.value.conversationsEnabled) {
                        R.string.start_a_new_conversation.asStringProvider() to
                            ScheduledTransferDialogPositiveStrategy.StartConversation
                    } else {
                        R.string.call_us.asStringProvider() to
                            ScheduledTransferDialogPositiveStrategy.Contact
                    }

                val neutral =
                    if (viewState.value.conversationsEnabled) {
                        R.string.call_us.asStringProvider() to
                            ScheduledTransferDialogNeutralStrategy.Contact
                    } else {
                        null
                    }

                // Close always dismisses. The neutral text and neutral strategy come from the same
                // pair, so they are either both present or both null.
                performUpdate(
                    ScheduledTransferStateUpdates.showTransferErrorDialog(
                        title = StringProvider.stringProviderForResource(R.string.transfer_limit_reached),
                        message = StringProvider.stringProviderForResource(R.string.transfer_max_debits_message),
                        positiveMessage = positive.first,
                        negativeMessage = StringProvider.stringProviderForResource(R.string.close),
                        neutralMessage = neutral?.first,
                        positiveStrategy = positive.second,
                        negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                        neutralStrategy = neutral?.second,
                    ),
                )
            }
            is ScheduledTransferCreationError.InboundExternalTransfersDisabled -> {
                // The sync is requested as soon as this error arrives, whichever button is then
                // pressed. The dialog's own OK only dismisses.
                syncUtil.sync()
                performUpdate(
                    ScheduledTransferStateUpdates.showTransferErrorDialog(
                        title = StringProvider.stringProviderForResource(R.string.transfer_error),
                        message = StringProvider.stringProviderForResource(
                            R.string.transfers_from_external_accounts_not_allowed,
                        ),
                        positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                        positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                        negativeStrategy = null,
                    ),
                )
            }
            is ScheduledTransferCreationError.OutboundExternalTransfersDisabled -> {
                // Same shape as the inbound case: sync first, then an OK-only dialog that
                // dismisses.
                syncUtil.sync()
                performUpdate(
                    ScheduledTransferStateUpdates.showTransferErrorDialog(
                        title = StringProvider.stringProviderForResource(R.string.transfer_error),
                        message = StringProvider.stringProviderForResource(
                            R.string.transfers_to_external_accounts_not_allowed,
                        ),
                        positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                        positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                        negativeStrategy = null,
                    ),
                )
            }
            is ScheduledTransferCreationError.ExternalTransferMissingInternalAccount -> performUpdate(
                ScheduledTransferStateUpdates.showTransferErrorDialog(
                    title = StringProvider.stringProviderForResource(R.string.transfer_error),
                    message = StringProvider.stringProviderForResource(
                        R.string.transfers_between_two_external_accounts_are_not_allowed,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferCreationError.ExternalTransferDailyLimitReached -> performUpdate(
                ScheduledTransferStateUpdates.showTransferErrorDialog(
                    title = StringProvider.stringProviderForResource(R.string.daily_limit_reached),
                    message = StringProvider.stringProviderForResource(R.string.daily_limit_reached_warning_message),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferCreationError.TransferAccountsNotFound -> performUpdate(
                ScheduledTransferStateUpdates.showTransferErrorDialog(
                    title = StringProvider.stringProviderForResource(R.string.account_unavailable),
                    message = StringProvider.stringProviderForResource(R.string.transfer_account_not_found_message),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.SyncAndDismiss,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferCreationError.AccountsCannotBeEqual -> performUpdate(
                ScheduledTransferStateUpdates.showTransferErrorDialog(
                    title = StringProvider.stringProviderForResource(R.string.transfer_error),
                    message = StringProvider.stringProviderForResource(
                        R.string.scheduled_transfer_accounts_cannot_be_equal,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferCreationError.ScheduledTransfersDisabled -> {
                // Syncs on arrival. Unlike the update path for this error, the dialog's OK only
                // dismisses and does not cancel the process.
                syncUtil.sync()
                performUpdate(
                    ScheduledTransferStateUpdates.showTransferErrorDialog(
                        title = StringProvider.stringProviderForResource(R.string.transfer_error),
                        message = StringProvider.stringProviderForResource(
                            R.string.scheduled_transfers_are_no_longer_available,
                        ),
                        positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                        positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                        negativeStrategy = null,
                    ),
                )
            }
            is ScheduledTransferCreationError.UnverifiedExternalAccount -> performUpdate(
                ScheduledTransferStateUpdates.showTransferErrorDialog(
                    title = StringProvider.stringProviderForResource(R.string.transfer_error),
                    message = StringProvider.stringProviderForResource(
                        R.string.unable_to_transfer_with_unverified_account,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferCreationError.InvalidFromAccount -> {
                // Syncs on arrival, then offers to reopen the from-account picker with no account
                // preselected. Cancel only dismisses.
                syncUtil.sync()
                performUpdate(
                    ScheduledTransferStateUpdates.showTransferErrorDialog(
                        title = StringProvider.stringProviderForResource(R.string.from_account_unavailable),
                        message = StringProvider.stringProviderForResource(
                            R.string.that_account_no_longer_available_from_account,
                        ),
                        positiveMessage = StringProvider.stringProviderForResource(R.string.select_from),
                        negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                        positiveStrategy = ScheduledTransferDialogPositiveStrategy.SelectFrom(
                            none(),
                        ),
                        negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                    ),
                )
            }
            is ScheduledTransferCreationError.InvalidToAccount -> {
                // Same as the from-account case, but the positive button reopens the to-account
                // picker.
                syncUtil.sync()
                performUpdate(
                    ScheduledTransferStateUpdates.showTransferErrorDialog(
                        title = StringProvider.stringProviderForResource(R.string.to_account_unavailable),
                        message = StringProvider.stringProviderForResource(
                            R.string.that_account_no_longer_available_to_account,
                        ),
                        positiveMessage = StringProvider.stringProviderForResource(R.string.select_to),
                        negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                        positiveStrategy = ScheduledTransferDialogPositiveStrategy.SelectTo(
                            none(),
                        ),
                        negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                    ),
                )
            }
            is ScheduledTransferCreationError.GenericError -> {
                // Title and message come straight from the error as plain strings rather than
                // resources. The positive button routes to the institution contact event.
                performUpdate(
                    ScheduledTransferStateUpdates.showTransferErrorDialog(
                        title = StringProvider.stringProviderForString(creationError.title),
                        message = StringProvider.stringProviderForString(creationError.message),
                        positiveMessage = StringProvider.stringProviderForResource(R.string.contact),
                        negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                        positiveStrategy = ScheduledTransferDialogPositiveStrategy.Contact,
                        negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                    ),
                )
            }
            is ScheduledTransferCreationError.UnknownError -> performUpdate(
                ScheduledTransferStateUpdates.showTransferErrorDialog(
                    title = StringProvider.stringProviderForResource(R.string.unable_to_confirm),
                    message = StringProvider.stringProviderForResource(
                        R.string.we_had_issues_confirming_your_transfer_please_try_again,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.SyncAndCancel,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferCreationError.LoginInteractiveFailed -> performUpdate(
                ScheduledTransferStateUpdates.showTransferErrorDialog(
                    resubmissionOperation = TransferSubmissionOperation.Create(
                        transfer = transfer,
                        confirmationDisclaimer = confirmationDisclaimer,
                    ),
                    title = creationError.institutionName.fold(
                        ifEmpty = { StringProvider.stringProviderForResource(R.string.error) },
                        ifSome = { StringProvider.stringProviderForResource(R.string.error_with_institution, it) },
                    ),
                    message = StringProvider.stringProviderForString(creationError.message),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.retry),
                    negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Submit,
                    negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                ),
            )
            is ScheduledTransferCreationError.NeedHighRiskAuthorization -> checkHighRiskAuthorization(
                resubmissionOperation = TransferSubmissionOperation.Create(
                    transfer = transfer,
                    confirmationDisclaimer = confirmationDisclaimer,
                ),
            )
        }
    }
    // endregion Transfer Creation Error Handling

    // region Transfer Update
    @Suppress("LongMethod")
    fun onSubmitTransferUpdateClicked(
        transfer: Transfer,
        isExternal: Boolean,
    ) {
        // Update counterpart of the create entry point, also reached by Update retries. isExternal
        // is not sent to the service. It is kept for the success state and for choosing error
        // dialogs, and is carried into any retry operation.
        setProcessComplete.value = false
        performUpdate(ScheduledTransferStateUpdates.showSubmissionProgress())

        // The service answers with an Either whose Right holds both the old and the new transfer.
        scheduledTransferService.updateTransfer(transfer)
            .subscribeOn(schedulers.ui()) // Intentionally UI until ScheduledTransferService isn't backed by bus
            .observeOn(schedulers.ui())
            .subscribeByDefault { result ->
                setProcessComplete.setValue(true)
                // Success passes the new and old transfers together to the success state. Unlike
                // creation, no app event is counted for an update.
                when (result) {
                    is Either.Right -> performUpdate(
                        ScheduledTransferStateUpdates.showUpdateSuccess(
                            transfer = result.value.newTransfer,
                            oldTransfer = result.value.oldTransfer,
                            isExternal = isExternal,
                        ),
                    )
                    is Either.Left -> showTransferUpdateError(
                        transfer = transfer,
                        isExternal = isExternal,
                        updateError = result.value,
                    )
                }
            }
            .addTo(disposable)
    }

    // region Transfer Update Error Handling
    @Suppress("LongMethod", "LoopWithTooManyJumpStatements")
    private fun showTransferUpdateError(
        transfer: Transfer,
        isExternal: Boolean,
        updateError: ScheduledTransferUpdateError,
    ) {
        // Most update errors use showConfirmationDialog instead of the error dialog used for
        // creation, and no branch here syncs on arrival. A stored Update operation for Retry is
        // offered by InvalidAmount, UnknownError and LoginInteractiveFailed.
        // ScheduledTransfersDisabled uses SyncAndCancel here, so its sync and cancellation wait
        // for OK. ModificationUnavailable and TransferNotFound have no creation counterpart in
        // this class.
        when (updateError) {
            is ScheduledTransferUpdateError.InvalidAmount -> performUpdate(
                ScheduledTransferStateUpdates.showTransferErrorDialog(
                    resubmissionOperation = TransferSubmissionOperation.Update(
                        transfer = transfer,
                        isExternal = isExternal,
                    ),
                    message = StringProvider.stringProviderForResource(R.string.invalid_amount),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.retry),
                    negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Submit,
                    negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                ),
            )
            is ScheduledTransferUpdateError.TransferDuringMemoMode -> performUpdate(
                ScheduledTransferStateUpdates.showPendingSuccess(),
            )
            is ScheduledTransferUpdateError.TimedOut -> performUpdate(
                ScheduledTransferStateUpdates.showTransferErrorDialog(
                    title = StringProvider.stringProviderForResource(R.string.unable_to_confirm),
                    message = StringProvider.stringProviderForResource(
                        R.string.we_had_issues_confirming_your_transfer_please_try_again,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.SyncAndCancel,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferUpdateError.MaxDebitsReached -> {
                // Same button choice as the creation case. With conversations enabled, the
                // positive button is StartConversation and the neutral button is Contact. With
                // them disabled, the positive button is Contact and there is no neutral button.
                val positive =
                    if (viewState.value.conversationsEnabled) {
                        R.string.start_a_new_conversation.asStringProvider() to
                            ScheduledTransferDialogPositiveStrategy.StartConversation
                    } else {
                        R.string.call_us.asStringProvider() to
                            ScheduledTransferDialogPositiveStrategy.Contact
                    }

                val neutral =
                    if (viewState.value.conversationsEnabled) {
                        R.string.call_us.asStringProvider() to
                            ScheduledTransferDialogNeutralStrategy.Contact
                    } else {
                        null
                    }

                // Close dismisses. The neutral button appears only when the pair above is
                // non-null.
                performUpdate(
                    ScheduledTransferStateUpdates.showTransferErrorDialog(
                        title = StringProvider.stringProviderForResource(R.string.transfer_limit_reached),
                        message = StringProvider.stringProviderForResource(R.string.transfer_max_debits_message),
                        positiveMessage = positive.first,
                        negativeMessage = StringProvider.stringProviderForResource(R.string.close),
                        neutralMessage = neutral?.first,
                        positiveStrategy = positive.second,
                        negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                        neutralStrategy = neutral?.second,
                    ),
                )
            }
            is ScheduledTransferUpdateError.InboundExternalTransfersDisabled -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.transfer_error),
                    message = StringProvider.stringProviderForResource(
                        R.string.transfers_from_external_accounts_not_allowed,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferUpdateError.OutboundExternalTransfersDisabled -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.transfer_error),
                    message = StringProvider.stringProviderForResource(
                        R.string.transfers_to_external_accounts_not_allowed,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferUpdateError.ExternalTransferMissingInternalAccount -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.transfer_error),
                    message = StringProvider.stringProviderForResource(
                        R.string.transfers_between_two_external_accounts_are_not_allowed,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferUpdateError.ExternalTransferDailyLimitReached -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.daily_limit_reached),
                    message = StringProvider.stringProviderForResource(R.string.daily_limit_reached_warning_message),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferUpdateError.TransferAccountsNotFound -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.account_unavailable),
                    message = StringProvider.stringProviderForResource(R.string.transfer_account_not_found_message),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.SyncAndDismiss,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferUpdateError.AccountsCannotBeEqual -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.transfer_error),
                    message = StringProvider.stringProviderForResource(
                        R.string.scheduled_transfer_accounts_cannot_be_equal,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferUpdateError.ScheduledTransfersDisabled -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.transfer_error),
                    message = StringProvider.stringProviderForResource(
                        R.string.scheduled_transfers_are_no_longer_available,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.SyncAndCancel,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferUpdateError.UnverifiedExternalAccount -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.transfer_error),
                    message = StringProvider.stringProviderForResource(
                        R.string.unable_to_transfer_with_unverified_account,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferUpdateError.InvalidFromAccount -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.from_account_unavailable),
                    message = StringProvider.stringProviderForResource(
                        R.string.that_account_no_longer_available_from_account,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.select_from),
                    negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.SelectFrom(
                        none(),
                    ),
                    negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                ),
            )
            is ScheduledTransferUpdateError.InvalidToAccount -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.to_account_unavailable),
                    message = StringProvider.stringProviderForResource(
                        R.string.that_account_no_longer_available_to_account,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.select_to),
                    negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.SelectTo(none()),
                    negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                ),
            )
            is ScheduledTransferUpdateError.GenericError -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForString(updateError.title),
                    message = StringProvider.stringProviderForString(updateError.message),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.contact),
                    negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Contact,
                    negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                ),
            )
            is ScheduledTransferUpdateError.UnknownError -> performUpdate(
                ScheduledTransferStateUpdates.showTransferErrorDialog(
                    resubmissionOperation = TransferSubmissionOperation.Update(
                        transfer = transfer,
                        isExternal = isExternal,
                    ),
                    message = StringProvider.stringProviderForResource(R.string.transfer_error_message),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.retry),
                    negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Submit,
                    negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                ),
            )
            is ScheduledTransferUpdateError.ModificationUnavailable -> performUpdate(
                if (isExternal) {
                    // External transfer: a titled explanation with a single OK that only
                    // dismisses.
                    ScheduledTransferStateUpdates.showConfirmationDialog(
                        title = StringProvider.stringProviderForResource(R.string.unable_to_update),
                        message = StringProvider.stringProviderForResource(R.string.unable_to_update_message),
                        positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                        positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                        negativeStrategy = null,
                    )
                } else {
                    // Internal transfer: an untitled message offering Contact or Cancel instead.
                    ScheduledTransferStateUpdates.showConfirmationDialog(
                        message = StringProvider.stringProviderForResource(
                            R.string.transfer_modification_unavailable_message,
                        ),
                        positiveMessage = StringProvider.stringProviderForResource(R.string.contact),
                        negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                        positiveStrategy = ScheduledTransferDialogPositiveStrategy.Contact,
                        negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                    )
                },
            )
            is ScheduledTransferUpdateError.TransferNotFound -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.transfer_deleted),
                    message = StringProvider.stringProviderForResource(
                        R.string.transfer_deactivated_during_edit_message,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.create),
                    negativeMessage = StringProvider.stringProviderForResource(R.string.close),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.ResetTransfer,
                    negativeStrategy = ScheduledTransferDialogNegativeStrategy.ExitProcess,
                ),
            )
            is ScheduledTransferUpdateError.LoginInteractiveFailed -> performUpdate(
                ScheduledTransferStateUpdates.showTransferErrorDialog(
                    resubmissionOperation = TransferSubmissionOperation.Update(
                        transfer = transfer,
                        isExternal = isExternal,
                    ),
                    title = updateError.institutionName.fold(
                        ifEmpty = { StringProvider.stringProviderForResource(R.string.error) },
                        ifSome = { StringProvider.stringProviderForResource(R.string.error_with_institution, it) },
                    ),
                    message = StringProvider.stringProviderForString(updateError.message),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.retry),
                    negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Submit,
                    negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                ),
            )
            is ScheduledTransferUpdateError.NeedHighRiskAuthorization -> checkHighRiskAuthorization(
                resubmissionOperation = TransferSubmissionOperation.Update(
                    transfer = transfer,
                    isExternal = isExternal,
                ),
            )
        }
    }
    // endregion Transfer Update Error Handling
    // endregion Transfer Update

    // region Error Dialog Handling
    private fun executeResubmissionStrategy(resubmissionOperation: TransferSubmissionOperation) {
        // Replays a stored operation. Create and Update re-enter their public entry points, which
        // clear setProcessComplete and show progress again. Delete calls executeDeletionRequest
        // directly, skipping the confirmation dialog that onTransferDeleteClicked shows first.
        when (resubmissionOperation) {
            is TransferSubmissionOperation.Create -> onSubmitTransferCreationClicked(
                transfer = resubmissionOperation.transfer,
                confirmationDisclaimer = resubmissionOperation.confirmationDisclaimer,
            )
            is TransferSubmissionOperation.Update -> onSubmitTransferUpdateClicked(
                transfer = resubmissionOperation.transfer,
                isExternal = resubmissionOperation.isExternal,
            )
            is TransferSubmissionOperation.Delete -> executeDeletionRequest(
                transfer = resubmissionOperation.transfer,
                isExternal = resubmissionOperation.isExternal,
                isRecurring = resubmissionOperation.isRecurring,
            )
        }
    }

    /**
     * Asks whether the pending operation needs a password challenge before it is replayed.
     * MustVerifyUsernamePassword switches to the password page and stores the operation in state.
     * NoChallenge replays the operation at once. GenericError shows a Retry dialog that keeps the
     * operation, so Retry replays the operation itself rather than re-running this check; if the
     * service again demands authorization, the check runs again from there.
     */
    private fun checkHighRiskAuthorization(
        resubmissionOperation: TransferSubmissionOperation,
    ) {
        // The check is subscribed on the io scheduler, and its result is handled on the UI
        // scheduler, where state updates are made.
        highRiskAuthorizationService.checkHighRiskAuthorization()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault { result ->
                when (result) {
                    is HighRiskCheckResult.MustVerifyUsernamePassword -> performUpdate(
                        ScheduledTransferStateUpdates.showPasswordEntry(
                            resubmissionOperation = resubmissionOperation,
                        ),
                    )
                    is HighRiskCheckResult.NoChallenge -> executeResubmissionStrategy(
                        resubmissionOperation = resubmissionOperation,
                    )
                    is HighRiskCheckResult.GenericError -> performUpdate(
                        ScheduledTransferStateUpdates.showTransferErrorDialog(
                            resubmissionOperation = resubmissionOperation,
                            message = StringProvider.stringProviderForResource(R.string.transfer_error_message),
                            positiveMessage = StringProvider.stringProviderForResource(R.string.retry),
                            negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                            positiveStrategy = ScheduledTransferDialogPositiveStrategy.Submit,
                            negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                        ),
                    )
                }
            }
            .addTo(disposable)
    }

    /**
     * Stores each password edit in state. onPasswordDoneClicked later reads the page's validity
     * from that stored state, not from this argument.
     */
    fun onPasswordUpdate(password: String) {
        performUpdate(
            ScheduledTransferStateUpdates.updatePassword(password = password),
        )
    }

    /**
     * Submits only when the current page is the password page and its view state reports
     * isValidToSubmit. On any other page, or with an entry that is not valid, the key press is
     * ignored.
     */
    fun onPasswordDoneClicked() {
        (viewState.value.page as? ScheduledTransferPage.PasswordEntry)
            ?.takeIf {
                it.viewState.isValidToSubmit
            }
            ?.let {
                onPasswordSubmitted()
            }
    }

    /**
     * Sends the username and password held on the password page, under a fresh random request id,
     * after showing submission progress. It does nothing unless the password page is showing. On
     * Success it replays the operation stored at the top level of the state, not on the page; if
     * none is stored, nothing further happens. Unauthorized and Locked show their own errors, and
     * GenericError shows an OK-only dialog with no operation attached, so it cannot be retried
     * from there.
     */
    fun onPasswordSubmitted() {
        (viewState.value.page as? ScheduledTransferPage.PasswordEntry)
            ?.let { currentPage ->
                performUpdate(
                    ScheduledTransferStateUpdates.showPasswordSubmissionProgress(),
                )

                // A new UUID is generated for every submission, so repeated attempts never share a
                // request id.
                highRiskAuthorizationService.requestHighRiskAuthorization(
                    HighRiskAuthorizationRequest(
                        requestId = UUID.randomUUID(),
                        username = currentPage.viewState.username,
                        password = currentPage.viewState.password,
                    ),
                )
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeByDefault { result ->
                        when (result) {
                            is HighRiskRequestResult.Success ->
                                viewState.value.resubmissionOperation?.let {
                                    executeResubmissionStrategy(it)
                                }
                            is HighRiskRequestResult.Unauthorized -> performUpdate(
                                ScheduledTransferStateUpdates.showIncorrectPasswordError(),
                            )
                            is HighRiskRequestResult.Locked -> performUpdate(
                                ScheduledTransferStateUpdates.showAccountLockedError(),
                            )
                            is HighRiskRequestResult.GenericError -> performUpdate(
                                ScheduledTransferStateUpdates.showTransferErrorDialog(
                                    message = StringProvider.stringProviderForResource(R.string.transfer_error_message),
                                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                                    negativeStrategy = null,
                                ),
                            )
                        }
                    }
                    .addTo(disposable)
            }
    }
    // endregion Error Dialog Handling

    fun onTransferDeactivated() {
        // Called by the screen when the transfer being edited stops existing. It shows the same
        // Create or Close choice as an update's TransferNotFound error, leading to
        // resetEditingState or stopProcess.
        performUpdate(
            ScheduledTransferStateUpdates.showConfirmationDialog(
                title = StringProvider.stringProviderForResource(R.string.transfer_deleted),
                message = StringProvider.stringProviderForResource(R.string.transfer_deactivated_during_edit_message),
                positiveMessage = StringProvider.stringProviderForResource(R.string.create),
                negativeMessage = StringProvider.stringProviderForResource(R.string.close),
                positiveStrategy = ScheduledTransferDialogPositiveStrategy.ResetTransfer,
                negativeStrategy = ScheduledTransferDialogNegativeStrategy.ExitProcess,
            ),
        )
    }

    fun onFromAccountDeselected() {
        // Same dialog as the InvalidFromAccount error, but raised by the screen, with no sync
        // requested.
        performUpdate(
            ScheduledTransferStateUpdates.showConfirmationDialog(
                title = StringProvider.stringProviderForResource(R.string.from_account_unavailable),
                message = StringProvider.stringProviderForResource(
                    R.string.that_account_no_longer_available_from_account,
                ),
                positiveMessage = StringProvider.stringProviderForResource(R.string.select_from),
                negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                positiveStrategy = ScheduledTransferDialogPositiveStrategy.SelectFrom(
                    none(),
                ),
                negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
            ),
        )
    }

    fun onMonthlyLimitInfoClicked(message: StringProvider) {
        // The limit text is supplied by the caller; only the title and the dismissing OK are fixed
        // here.
        performUpdate(
            ScheduledTransferStateUpdates.showConfirmationDialog(
                title = StringProvider.stringProviderForResource(R.string.transfer_limits),
                message = message,
                positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                negativeStrategy = null,
            ),
        )
    }

    fun onNoLongerEnoughValidAccounts() {
        // Informational only: OK goes through the Dismiss strategy, which just clears the dialog
        // and fires no cancel or stop event.
        performUpdate(
            ScheduledTransferStateUpdates.showConfirmationDialog(
                title = StringProvider.stringProviderForResource(R.string.transfer_canceled),
                message = StringProvider.stringProviderForResource(R.string.no_longer_enough_eligible_message),
                positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                negativeStrategy = null,
            ),
        )
    }

    // region Delete Flow
    fun onTransferDeleteClicked(
        transfer: Transfer,
        isExternal: Boolean,
        isRecurring: Boolean,
    ) {
        // Deletion takes two steps. This method only shows a confirmation dialog carrying a Delete
        // operation and the Submit strategy. Its positive button then goes through onDialogClicked
        // and executeResubmissionStrategy to executeDeletionRequest. setProcessComplete is cleared
        // here already, before anything is sent, and Cancel only dismisses without setting it
        // back.
        setProcessComplete.value = false
        performUpdate(
            ScheduledTransferStateUpdates.showTransferErrorDialog(
                resubmissionOperation = TransferSubmissionOperation.Delete(
                    transfer = transfer,
                    isExternal = isExternal,
                    isRecurring = isRecurring,
                ),
                message = StringProvider.stringProviderForResource(
                    if (isExternal && isRecurring) {
                        // Only an external recurring transfer gets its own message and a Delete
                        // button. For example, isExternal true with isRecurring false falls to the
                        // generic message with OK, as does any internal transfer.
                        R.string.delete_recurring_external_transfer_confirmation_message
                    } else {
                        R.string.delete_transfer_confirmation_message
                    },
                ),
                positiveMessage = StringProvider.stringProviderForResource(
                    if (isExternal && isRecurring) {
                        R.string.delete
                    } else {
                        R.string.ok
                    },
                ),
                negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                positiveStrategy = ScheduledTransferDialogPositiveStrategy.Submit,
                negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
            ),
        )
    }

    /**
     * Maps deletion errors. Every branch except TransferDuringMemoMode shows a dialog. Only
     * UnknownError and LoginInteractiveFailed keep a Delete operation for Retry, and because of
     * the Submit strategy that retry goes straight to executeDeletionRequest without confirming
     * again. No branch here leads to the high-risk check, and none syncs on arrival.
     */
    @Suppress("LongMethod", "LoopWithTooManyJumpStatements")
    private fun showTransferDeleteError(
        deletionError: ScheduledTransferDeleteError,
        transfer: Transfer,
        isExternal: Boolean,
        isRecurring: Boolean,
    ) {
        when (deletionError) {
            is ScheduledTransferDeleteError.TransferDuringMemoMode -> performUpdate(
                ScheduledTransferStateUpdates.showPendingSuccess(),
            )
            is ScheduledTransferDeleteError.TimedOut -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.unable_to_confirm),
                    message = StringProvider.stringProviderForResource(
                        R.string.we_had_issues_confirming_your_transfer_please_try_again,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.SyncAndCancel,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferDeleteError.TransferAccountsNotFound -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.account_unavailable),
                    message = StringProvider.stringProviderForResource(R.string.transfer_account_not_found_message),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.SyncAndDismiss,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferDeleteError.ScheduledTransfersDisabled -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.transfer_error),
                    message = StringProvider.stringProviderForResource(
                        R.string.scheduled_transfers_are_no_longer_available,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.SyncAndCancel,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferDeleteError.UnverifiedExternalAccount -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.transfer_error),
                    message = StringProvider.stringProviderForResource(
                        R.string.unable_to_transfer_with_unverified_account,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                    negativeStrategy = null,
                ),
            )
            is ScheduledTransferDeleteError.InvalidFromAccount -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.from_account_unavailable),
                    message = StringProvider.stringProviderForResource(
                        R.string.that_account_no_longer_available_from_account,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.select_from),
                    negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.SelectFrom(
                        none(),
                    ),
                    negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                ),
            )
            is ScheduledTransferDeleteError.InvalidToAccount -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.to_account_unavailable),
                    message = StringProvider.stringProviderForResource(
                        R.string.that_account_no_longer_available_to_account,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.select_to),
                    negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.SelectTo(
                        none(),
                    ),
                    negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                ),
            )
            is ScheduledTransferDeleteError.GenericError -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForString(deletionError.title),
                    message = StringProvider.stringProviderForString(deletionError.message),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.contact),
                    negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Contact,
                    negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                ),
            )
            is ScheduledTransferDeleteError.UnknownError -> performUpdate(
                ScheduledTransferStateUpdates.showTransferErrorDialog(
                    resubmissionOperation = TransferSubmissionOperation.Delete(
                        transfer = transfer,
                        isExternal = isExternal,
                        isRecurring = isRecurring,
                    ),
                    message = StringProvider.stringProviderForResource(R.string.transfer_error_message),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.retry),
                    negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Submit,
                    negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                ),
            )
            is ScheduledTransferDeleteError.ModificationUnavailable -> performUpdate(
                if (isExternal) {
                    // External transfer: a delete-specific title over the update explanation text,
                    // with an OK that only dismisses.
                    ScheduledTransferStateUpdates.showConfirmationDialog(
                        title = StringProvider.stringProviderForResource(R.string.unable_to_delete),
                        message = StringProvider.stringProviderForResource(R.string.unable_to_update_message),
                        positiveMessage = StringProvider.stringProviderForResource(R.string.ok),
                        positiveStrategy = ScheduledTransferDialogPositiveStrategy.Dismiss,
                        negativeStrategy = null,
                    )
                } else {
                    // Internal transfer: untitled, offering Contact or Cancel, as the update path
                    // does.
                    ScheduledTransferStateUpdates.showConfirmationDialog(
                        message = StringProvider.stringProviderForResource(
                            R.string.transfer_modification_unavailable_message,
                        ),
                        positiveMessage = StringProvider.stringProviderForResource(R.string.contact),
                        negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                        positiveStrategy = ScheduledTransferDialogPositiveStrategy.Contact,
                        negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                    )
                },
            )
            is ScheduledTransferDeleteError.TransferNotFound -> performUpdate(
                ScheduledTransferStateUpdates.showConfirmationDialog(
                    title = StringProvider.stringProviderForResource(R.string.transfer_deleted),
                    message = StringProvider.stringProviderForResource(
                        R.string.transfer_deactivated_during_edit_message,
                    ),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.create),
                    negativeMessage = StringProvider.stringProviderForResource(R.string.close),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.ResetTransfer,
                    negativeStrategy = ScheduledTransferDialogNegativeStrategy.ExitProcess,
                ),
            )
            is ScheduledTransferDeleteError.LoginInteractiveFailed -> performUpdate(
                ScheduledTransferStateUpdates.showTransferErrorDialog(
                    resubmissionOperation = TransferSubmissionOperation.Delete(
                        transfer = transfer,
                        isExternal = isExternal,
                        isRecurring = isRecurring,
                    ),
                    title = deletionError.institutionName.fold(
                        ifEmpty = { StringProvider.stringProviderForResource(R.string.error) },
                        ifSome = { StringProvider.stringProviderForResource(R.string.error_with_institution, it) },
                    ),
                    message = StringProvider.stringProviderForString(deletionError.message),
                    positiveMessage = StringProvider.stringProviderForResource(R.string.retry),
                    negativeMessage = StringProvider.stringProviderForResource(R.string.cancel),
                    positiveStrategy = ScheduledTransferDialogPositiveStrategy.Submit,
                    negativeStrategy = ScheduledTransferDialogNegativeStrategy.Dismiss,
                ),
            )
        }
    }
    // endregion Delete Flow

    // region Dialog Callbacks
    fun onDialogCancelled() {
        // Cancelling a dialog applies the same clearing update as a Dismiss button and fires no
        // event.
        performUpdate(ScheduledTransferStateUpdates.clearDialogsAndResetToConfiguration())
    }

    fun onDialogBackPressed() {
        // Back applies the navigateBack update instead of the clearing update that the buttons
        // use, and also fires no event.
        performUpdate(ScheduledTransferStateUpdates.navigateBack())
    }

    /**
     * Dispatches a dialog button using the strategies that the update which opened the dialog
     * stored in state. Every handled case first applies the clearing update, and only then fires
     * its event, syncs, or replays. A button whose strategy is null or not listed does nothing, so
     * the dialog state stays as it was.
     */
    @Suppress("LoopWithTooManyJumpStatements")
    fun onDialogClicked(type: DialogButton) {
        when (type) {
            // The strategy is bound to a val so that SelectFrom and SelectTo are smart-cast and
            // their account id can be forwarded.
            DialogButton.POSITIVE -> when (val positiveStrategy = viewState.value.positiveButtonStrategy) {
                is ScheduledTransferDialogPositiveStrategy.StartConversation -> {
                    performUpdate(ScheduledTransferStateUpdates.clearDialogsAndResetToConfiguration())
                    // The conversation event fires after the dialog is cleared, so the screen
                    // receives it with no dialog left in state.
                    startAConversation.call()
                }
                is ScheduledTransferDialogPositiveStrategy.Contact -> {
                    performUpdate(ScheduledTransferStateUpdates.clearDialogsAndResetToConfiguration())
                    showInstitutionContact.call()
                }
                is ScheduledTransferDialogPositiveStrategy.Submit -> {
                    performUpdate(ScheduledTransferStateUpdates.clearDialogsAndResetToConfiguration())
                    // Replays the operation held in state. When no operation is present, the click
                    // only clears the dialog.
                    viewState.value.resubmissionOperation?.let {
                        executeResubmissionStrategy(it)
                    }
                }
                is ScheduledTransferDialogPositiveStrategy.SelectFrom -> {
                    performUpdate(ScheduledTransferStateUpdates.clearDialogsAndResetToConfiguration())
                    // Forwards the strategy's optional account id, which is always none() for the
                    // strategies this class builds.
                    selectFromAccount.value = positiveStrategy.transferAccountId
                }
                is ScheduledTransferDialogPositiveStrategy.SelectTo -> {
                    performUpdate(ScheduledTransferStateUpdates.clearDialogsAndResetToConfiguration())
                    selectToAccount.value = positiveStrategy.transferAccountId
                }
                is ScheduledTransferDialogPositiveStrategy.ResetTransfer -> {
                    performUpdate(ScheduledTransferStateUpdates.clearDialogsAndResetToConfiguration())
                    resetEditingState.call()
                }
                is ScheduledTransferDialogPositiveStrategy.Dismiss ->
                    performUpdate(ScheduledTransferStateUpdates.clearDialogsAndResetToConfiguration())
                is ScheduledTransferDialogPositiveStrategy.SyncAndDismiss -> {
                    performUpdate(ScheduledTransferStateUpdates.clearDialogsAndResetToConfiguration())
                    // The sync is requested after clearing, and the process continues; compare
                    // SyncAndCancel below.
                    syncUtil.sync()
                }
                is ScheduledTransferDialogPositiveStrategy.SyncAndCancel -> {
                    // Clears, then syncs, then tells the screen to cancel the process, in that
                    // order.
                    performUpdate(ScheduledTransferStateUpdates.clearDialogsAndResetToConfiguration())
                    syncUtil.sync()
                    cancelProcess.call()
                }
                else -> {}
            }
            // ExitProcess ends the flow through stopProcess, and Dismiss only clears.
            // Single-button dialogs set a null negative strategy, so a negative press on them is
            // ignored.
            DialogButton.NEGATIVE -> when (viewState.value.negativeButtonStrategy) {
                is ScheduledTransferDialogNegativeStrategy.ExitProcess -> {
                    performUpdate(ScheduledTransferStateUpdates.clearDialogsAndResetToConfiguration())
                    stopProcess.call()
                }
                is ScheduledTransferDialogNegativeStrategy.Dismiss ->
                    performUpdate(ScheduledTransferStateUpdates.clearDialogsAndResetToConfiguration())
                else -> {}
            }
            DialogButton.NEUTRAL -> {
                // Only the Contact neutral strategy is acted on. The max-debits dialogs are the
                // only ones in this class that set a neutral strategy at all.
                if (viewState.value.neutralButtonStrategy is ScheduledTransferDialogNeutralStrategy.Contact) {
                    performUpdate(ScheduledTransferStateUpdates.clearDialogsAndResetToConfiguration())
                    showInstitutionContact.call()
                }
            }
        }
    }
    // endregion Dialog Callbacks

    // region Deletion Request
    private fun executeDeletionRequest(
        transfer: Transfer,
        isExternal: Boolean,
        isRecurring: Boolean,
    ) {
        // Runs the actual delete after progress is shown. The service returns an Option of error:
        // None means success, which is shown using isRecurring. Some holds a
        // ScheduledTransferDeleteError, which is passed on with the original arguments so retry
        // dialogs can rebuild the Delete operation. Any result marks the process complete.
        performUpdate(ScheduledTransferStateUpdates.showDeletionProgress())
        scheduledTransferService.deleteTransfer(transfer)
            .subscribeOn(schedulers.ui()) // Intentionally UI until ScheduledTransferService isn't backed by bus
            .observeOn(schedulers.ui())
            .subscribeByDefault { result ->
                setProcessComplete.setValue(true)
                // The meaning is inverted from the Either results: an empty Option is the success
                // case here.
                when (result) {
                    is None -> performUpdate(
                        ScheduledTransferStateUpdates.showDeleteSuccess(isRecurring),
                    )
                    is Some -> showTransferDeleteError(
                        deletionError = result.value,
                        transfer = transfer,
                        isExternal = isExternal,
                        isRecurring = isRecurring,
                    )
                }
            }
            .addTo(disposable)
    }
    // endregion Deletion Request

    // region Frequency Selections
    fun onFrequencySelectionRequested(currentFrequency: TransferFrequency) {
        // Passes the transfer's current frequency to the update that opens the selection list;
        // nothing is emitted until a choice is made.
        performUpdate(ScheduledTransferStateUpdates.showFrequencySelectionList(currentFrequency = currentFrequency))
    }

    /**
     * Maps a displayed choice to a concrete frequency. EVERY_TWO_WEEKS becomes a 14-day interval
     * rather than a two-week one. TWICE_A_MONTH does not finish but opens a second level of
     * options. Any value not listed is ignored and leaves the list open.
     */
    fun onFrequencySelected(frequency: DisplayFrequency) {
        when (frequency) {
            DisplayFrequency.ONCE -> finishWithFrequency(TransferFrequency.Once())
            // Weekly and monthly use an interval of 1 of their own unit.
            DisplayFrequency.WEEKLY -> finishWithFrequency(TransferFrequency.Week(interval = 1))
            DisplayFrequency.EVERY_TWO_WEEKS -> finishWithFrequency(
                TransferFrequency.Day(
                    interval = 14,
                ),
            )
            DisplayFrequency.TWICE_A_MONTH -> performUpdate(
                ScheduledTransferStateUpdates.showTwiceAMonthOptions(),
            )
            DisplayFrequency.MONTHLY -> finishWithFrequency(TransferFrequency.Month(interval = 1))
            else -> {}
        }
    }

    /**
     * Every completed frequency choice ends here. The value is emitted first, then the selection
     * state is closed by its own update.
     */
    private fun finishWithFrequency(frequency: TransferFrequency) {
        updateToNewFrequency.setValue(frequency)
        performUpdate(ScheduledTransferStateUpdates.dismissFrequencySelection())
    }

    // Twice a Month Selections

    fun onTwiceAMonth1stAnd15thSelected() {
        // Fixed pair: days 1 and 15.
        finishWithFrequency(TransferFrequency.SemiMonthly(dayOne = 1, dayTwo = 15))
    }

    fun onTwiceAMonth15thAndLastDaySelected() {
        // Fixed pair sent as days 15 and 31.
        finishWithFrequency(TransferFrequency.SemiMonthly(dayOne = 15, dayTwo = 31))
    }

    fun onTwiceAMonthOtherSelected() {
        // Opens day pickers for a custom pair. onTwiceAMonthDaySelected fills them, and
        // onTwiceAMonthConfirmed completes the choice.
        performUpdate(ScheduledTransferStateUpdates.showTwiceAMonthDaySelection())
    }

    fun onTwiceAMonthDaySelected(day: Int) {
        // Stores one picked day; which of the two selectors it fills is decided by the update, not
        // here.
        performUpdate(ScheduledTransferStateUpdates.selectTwiceAMonthDay(day = day))
    }

    /**
     * Finishes only when both selector days are set. If the selection state is missing, or either
     * day is null, confirming does nothing and the pickers stay open. Days are passed in selector
     * order, with no sorting or range check here: for example, first 20 and second 5 gives
     * SemiMonthly(dayOne = 20, dayTwo = 5).
     */
    fun onTwiceAMonthConfirmed() {
        val daySelection1 = viewState.value.frequencySelectionViewState?.firstDaySelectorDay
        val daySelection2 = viewState.value.frequencySelectionViewState?.secondDaySelectorDay

        if (daySelection1 != null && daySelection2 != null) {
            finishWithFrequency(
                TransferFrequency.SemiMonthly(dayOne = daySelection1, dayTwo = daySelection2),
            )
        }
    }
    // endregion Frequency Selections

    override fun onCleared() {
        // Disposes all Rx subscriptions. The coroutine in viewModelScope is cancelled by the
        // ViewModel itself when it is cleared.
        super.onCleared()
        disposable.dispose()
    }

    /**
     * Each transform is applied to the value current at call time and written straight back.
     * Several updates in one handler therefore apply one after another, each building on the
     * previous result.
     */
    private fun performUpdate(update: (ScheduledTransferModelState) -> ScheduledTransferModelState) {
        viewState.value = update(viewState.value)
    }

    /**
     * Holds the dependencies so a ViewModelProvider.Factory can be created wherever this ViewModel
     * is obtained. The constructor arguments are passed by name, so their differing order here and
     * in the ViewModel does not matter.
     */
    class Factory(
        private val schedulers: SchedulerProvider,
        private val dispatchers: DispatcherProvider,
        private val scheduledTransferService: ScheduledTransferService,
        private val highRiskAuthorizationService: HighRiskAuthorizationService,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val getCurrentUserUseCase: GetCurrentUserUseCase,
        private val syncUtil: SyncUtil,
        private val appEventManager: AppEventManager,
    ) {
        /**
         * Each call returns what viewModelFactory builds from the lambda. The lambda creates a new
         * ScheduledTransferViewModel from the same stored dependencies.
         */
        fun create(): ViewModelProvider.Factory {
            return viewModelFactory {
                ScheduledTransferViewModel(
                    observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
                    getCurrentUserUseCase = getCurrentUserUseCase,
                    scheduledTransferService = scheduledTransferService,
                    highRiskAuthorizationService = highRiskAuthorizationService,
                    schedulers = schedulers,
                    dispatchers = dispatchers,
                    syncUtil = syncUtil,
                    appEventManager = appEventManager,
                )
            }
        }
    }
}

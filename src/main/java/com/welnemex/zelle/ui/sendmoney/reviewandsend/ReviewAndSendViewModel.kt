/*
 * Drives the review step of sending money. On creation it loads the chosen contact, amount and
 * note in parallel into the model state. It sends the payment when the user confirms and turns
 * each send outcome into a dialog or a navigation event. Every change goes through
 * updateModelState on the shared ReviewAndSendModelState, whose sendPaymentDialog field records
 * which dialog is open; the dialog callbacks read that field to choose a route, so a dialog must
 * be stored there before its buttons can act. Note edits are checked for length, restricted
 * characters and links, and each resulting note is also written back through the store use case on
 * the IO dispatcher.
 */
package com.welnemex.zelle.ui.sendmoney.reviewandsend

import android.text.util.Linkify
import android.text.SpannableString
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.navigation.InstitutionDestinations.Support
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.SendMoneyFlow
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.SendMoneyFlow.Confirmation
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.TokenRegistrationFlow
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.payment.network.SendPaymentResult
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedAmountUseCase
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedContactUseCase
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedNoteUseCase
import com.welnemex.zelle.core.sendmoney.domain.SendPaymentUseCase
import com.welnemex.zelle.core.sendmoney.domain.StoreSelectedNoteUseCase
import com.welnemex.zelle.core.token.domain.GetPrimaryTokenResult
import com.welnemex.zelle.core.token.domain.GetPrimaryTokenUseCase
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.informative
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Three of the use cases are plain constructor parameters used only inside init, so they are not
 * kept as fields; the others serve the send, note and token steps. As
 * ViewStateConfirmationDialogFragment.Callbacks it receives the button clicks and cancels of the
 * dialog that sendPaymentDialog describes.
 */
public class ReviewAndSendViewModel(
    private val dispatchers: DispatcherProvider,
    getSelectedContactUseCase: GetSelectedContactUseCase,
    getSelectedAmountUseCase: GetSelectedAmountUseCase,
    getSelectedNoteUseCase: GetSelectedNoteUseCase,
    private val sendPaymentUseCase: SendPaymentUseCase,
    private val storeSelectedNoteUseCase: StoreSelectedNoteUseCase,
    private val getPrimaryTokenUseCase: GetPrimaryTokenUseCase,
    public val navigation: NavigationLiveEvent,
) : BaseViewModel<ReviewAndSendModelState, ReviewAndSendViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Starts with nothing loaded and no dialog; selectedContact stays null until the loading in
     * init finishes, and onSendButtonClick does nothing until then.
     */
    override val modelState: NonNullMutableLiveData<ReviewAndSendModelState> =
        NonNullMutableLiveData(
            ReviewAndSendModelState(
                isSending = false,
                selectedContact = null,
                amount = null,
                note = null,
                noteError = null,
                sendPaymentDialog = null,
            )
        )

    /**
     * Carries a string resource id for a one-shot warning about the note field, set on each
     * rejected or limit-reaching edit, unlike noteError, which stays in the model state.
     */
    public val showNoteInputWarning: SingleLiveEvent<Int> = SingleLiveEvent()

    init {
        // The three reads start together with async, so they run concurrently on the IO dispatcher
        // and are then awaited in turn; the total wait is that of the slowest read, not the sum.
        viewModelScope.launch {
            val contactDetailsDeferred = async(dispatchers.io) { getSelectedContactUseCase.run() }
            val amountDeferred = async(dispatchers.io) { getSelectedAmountUseCase.run() }
            val noteDeferred = async(dispatchers.io) { getSelectedNoteUseCase.run() }
            val contactDetails = contactDetailsDeferred.await()
            val amount = amountDeferred.await()
            val note = noteDeferred.await()
            // A missing contact makes requireNotNull throw IllegalArgumentException inside this
            // coroutine, so the model state is never filled; amount and note, by contrast, may
            // stay null.
            requireNotNull(contactDetails)
            updateModelState {
                it.copy(
                    selectedContact = contactDetails,
                    amount = amount,
                    note = note,
                )
            }
        }
    }

    /**
     * A contact that has not paid before first gets the warning dialog and the send waits for
     * onDialogClicked; a contact that has paid is sent to at once.
     */
    fun onSendButtonClick() {
        // Returns silently while the contact is still loading, so an early tap neither sends nor
        // shows a dialog.
        val contact = modelState.value.selectedContact ?: return

        when (contact.hasMadePayment) {
            false -> showFirstPaymentConfirmation()
            true -> sendPayment()
        }
    }

    /**
     * This warning is the only dialog state built here with userRequiredToPressButton false; its
     * positive button leads to sendPayment through onDialogClicked and its negative one restarts
     * the flow.
     */
    private fun showFirstPaymentConfirmation() {
        updateModelState {
            it.copy(
                sendPaymentDialog = Dialog(
                    type = DialogType.FIRST_PAYMENT_WARNING,
                    state = ConfirmationDialogViewState(
                        userRequiredToPressButton = false,
                        title = stringProviderForResource(R.string.zelle_keep_your_money_safe),
                        message = stringProviderForResource(R.string.zelle_zelle_should_only_be_sent),
                        positiveButtonText = stringProviderForResource(R.string.zelle_send),
                        negativeButtonText = stringProviderForResource(R.string.zelle_cancel),
                    )
                )
            )
        }
    }

    private fun sendPayment() {
        // isSending is set before the coroutine starts so progress shows right away; every result
        // handler below sets it back to false, the restricted-token one only after its extra token
        // lookup.
        updateModelState { it.copy(isSending = true) }

        viewModelScope.launch {
            val sendPaymentResult = withContext(dispatchers.io) { sendPaymentUseCase.run() }
            // Each SendPaymentResult subtype has its own handler: Success navigates on,
            // HandledError only clears the progress flag, and the rest store a dialog whose type
            // later tells onDialogClicked and onDialogCancelled where to go.
            when (sendPaymentResult) {
                is SendPaymentResult.Success -> onSendPaymentResultSuccess()
                is SendPaymentResult.NotEnoughFunds -> onSendPaymentNotEnoughFunds()
                is SendPaymentResult.LimitExceeded -> onSendPaymentLimitExceeded()
                is SendPaymentResult.VelocityExceeded -> onSendPaymentVelocityExceeded()
                is SendPaymentResult.Blacklisted -> onSendPaymentBlacklisted()
                is SendPaymentResult.RestrictedToken -> onSendPaymentRestrictedToken()
                is SendPaymentResult.RestrictedRecipient -> onSendPaymentRestrictedRecipient()
                is SendPaymentResult.TransactionProhibited -> onSendPaymentTransactionProhibited()
                is SendPaymentResult.UnrecoverableError -> onSendPaymentUnrecoverableError()
                is SendPaymentResult.ServiceUnavailable -> onSendPaymentServiceUnavailable()
                is SendPaymentResult.Error -> onSendPaymentUnhandledError()
                is SendPaymentResult.HandledError -> onSendPaymentHandledError()
            }
        }
    }

    private fun onSendPaymentResultSuccess() {
        updateModelState { it.copy(isSending = false) }
        openConfirmationStep()
    }

    /**
     * This dialog and the limit-exceeded one both lead back to the amount step, on click and on
     * cancel alike, so the user can enter a different amount.
     */
    private fun onSendPaymentNotEnoughFunds() {
        updateModelState {
            it.copy(
                isSending = false,
                sendPaymentDialog = Dialog(
                    type = DialogType.SEND_PAYMENT_NOT_ENOUGH_FUNDS,
                    state = ConfirmationDialogViewState(
                        userRequiredToPressButton = true,
                        title = stringProviderForResource(R.string.zelle_cannot_send),
                        message = stringProviderForResource(R.string.zelle_you_dont_have_enough),
                        positiveButtonText = stringProviderForResource(R.string.zelle_enter_new_amount),
                    )
                )
            )
        }
    }

    private fun onSendPaymentLimitExceeded() {
        updateModelState {
            it.copy(
                isSending = false,
                sendPaymentDialog = Dialog(
                    type = DialogType.SEND_PAYMENT_LIMIT_EXCEEDED,
                    state = ConfirmationDialogViewState(
                        userRequiredToPressButton = true,
                        title = stringProviderForResource(R.string.zelle_cannot_send),
                        message = stringProviderForResource(R.string.zelle_you_exceeded_your_amount_limit),
                        positiveButtonText = stringProviderForResource(R.string.zelle_enter_new_amount),
                    )
                )
            )
        }
    }

    /**
     * Unlike the two amount dialogs, this one closes the whole send-money flow on click or cancel.
     */
    private fun onSendPaymentVelocityExceeded() {
        updateModelState {
            it.copy(
                isSending = false,
                sendPaymentDialog = Dialog(
                    type = DialogType.SEND_PAYMENT_VELOCITY_EXCEEDED,
                    state = ConfirmationDialogViewState(
                        userRequiredToPressButton = true,
                        title = stringProviderForResource(R.string.zelle_cannot_send),
                        message = stringProviderForResource(R.string.zelle_you_exceeded_your_payments_limit),
                        positiveButtonText = stringProviderForResource(R.string.zelle_ok),
                    )
                )
            )
        }
    }

    /**
     * Positive opens institution support, while negative or cancel closes the flow; the
     * transaction-prohibited dialog routes the same way.
     */
    private fun onSendPaymentBlacklisted() {
        updateModelState {
            it.copy(
                isSending = false,
                sendPaymentDialog = Dialog(
                    type = DialogType.SEND_PAYMENT_BLACKLISTED,
                    state = ConfirmationDialogViewState(
                        userRequiredToPressButton = true,
                        title = stringProviderForResource(R.string.zelle_there_was_a_problem),
                        message = stringProviderForResource(R.string.zelle_there_is_an_issue_with_your_zelle_registered_profile),
                        positiveButtonText = stringProviderForResource(R.string.zelle_contact_support),
                        negativeButtonText = stringProviderForResource(R.string.zelle_cancel),
                    )
                )
            )
        }
    }

    /**
     * The message depends on the user's own primary token, so the token is fetched on the IO
     * dispatcher first and only then is isSending cleared and the dialog stored.
     */
    private fun onSendPaymentRestrictedToken() {
        viewModelScope.launch {
            val primaryTokenResult = withContext(dispatchers.io) { getPrimaryTokenUseCase.run() }
            updateModelState {
                // A failed lookup falls back to TokenType.UNKNOWN, which the when below maps to
                // the generic message; a Success holding an EMAIL token picks the email wording,
                // an error result the generic one.
                val tokenType = if (primaryTokenResult is GetPrimaryTokenResult.Success) {
                    primaryTokenResult.primaryToken.token.type
                } else {
                    TokenType.UNKNOWN
                }
                it.copy(
                    isSending = false,
                    sendPaymentDialog = Dialog(
                        type = DialogType.SEND_PAYMENT_RESTRICTED_TOKEN,
                        state = ConfirmationDialogViewState(
                            userRequiredToPressButton = true,
                            title = stringProviderForResource(R.string.zelle_there_was_a_problem),
                            message = when (tokenType) {
                                TokenType.PHONE -> stringProviderForResource(R.string.zelle_there_is_an_issue_with_phone_token_update_profile)
                                TokenType.EMAIL -> stringProviderForResource(R.string.zelle_there_is_an_issue_with_email_token_update_profile)
                                else -> stringProviderForResource(R.string.zelle_there_is_an_issue_with_token_update_profile)
                            },
                            positiveButtonText = stringProviderForResource(R.string.zelle_go_to_settings),
                            negativeButtonText = stringProviderForResource(R.string.zelle_cancel),
                        )
                    )
                )
            }
        }
    }

    /**
     * The message comes from the recipient's token type, not the user's; a null contact or token,
     * or any type but PHONE or EMAIL, gets the generic text. Both its button and a cancel restart
     * the send-money flow.
     */
    private fun onSendPaymentRestrictedRecipient() {
        updateModelState {
            it.copy(
                isSending = false,
                sendPaymentDialog = Dialog(
                    type = DialogType.SEND_PAYMENT_RESTRICTED_RECIPIENT,
                    state = ConfirmationDialogViewState(
                        userRequiredToPressButton = true,
                        title = stringProviderForResource(R.string.zelle_something_went_wrong),
                        message = when (it.selectedContact?.token?.type) {
                            TokenType.PHONE -> stringProviderForResource(R.string.zelle_there_is_an_issue_with_phone_token_contact_recipient)
                            TokenType.EMAIL -> stringProviderForResource(R.string.zelle_there_is_an_issue_with_email_token_contact_recipient)
                            else -> stringProviderForResource(R.string.zelle_there_is_an_issue_with_token_contact_recipient)
                        },
                        positiveButtonText = stringProviderForResource(R.string.zelle_got_it),
                    )
                )
            )
        }
    }

    private fun onSendPaymentTransactionProhibited() {
        updateModelState {
            it.copy(
                isSending = false,
                sendPaymentDialog = Dialog(
                    type = DialogType.SEND_PAYMENT_TRANSACTION_PROHIBITED,
                    state = ConfirmationDialogViewState(
                        userRequiredToPressButton = true,
                        title = stringProviderForResource(R.string.zelle_there_was_a_problem),
                        message = stringProviderForResource(R.string.zelle_there_is_an_issue_with_your_payment_contact_support),
                        positiveButtonText = stringProviderForResource(R.string.zelle_contact_support),
                        negativeButtonText = stringProviderForResource(R.string.zelle_cancel),
                    )
                )
            )
        }
    }

    /**
     * Uses the shared informative() state rather than building one here; clicking or cancelling it
     * closes the flow.
     */
    private fun onSendPaymentUnrecoverableError() {
        updateModelState {
            it.copy(
                isSending = false,
                sendPaymentDialog = Dialog(
                    type = DialogType.SEND_PAYMENT_UNRECOVERABLE_ERROR,
                    state = informative()
                )
            )
        }
    }

    /**
     * Its single OK button and a cancel both close the flow.
     */
    private fun onSendPaymentServiceUnavailable() {
        updateModelState {
            it.copy(
                isSending = false,
                sendPaymentDialog = Dialog(
                    type = DialogType.SEND_PAYMENT_SERVICE_UNAVAILABLE,
                    state = ConfirmationDialogViewState(
                        userRequiredToPressButton = true,
                        title = stringProviderForResource(R.string.zelle_is_unavailable),
                        message = stringProviderForResource(R.string.zelle_we_are_currently_in_maintenance_mode),
                        positiveButtonText = stringProviderForResource(R.string.zelle_ok),
                    )
                )
            )
        }
    }

    /**
     * Unlike HandledError, a plain Error shows a dialog and then closes the flow on click or
     * cancel.
     */
    private fun onSendPaymentUnhandledError() {
        updateModelState {
            it.copy(
                isSending = false,
                sendPaymentDialog = Dialog(
                    type = DialogType.SEND_PAYMENT_UNHANDLED_ERROR,
                    state = ConfirmationDialogViewState(
                        userRequiredToPressButton = true,
                        title = stringProviderForResource(R.string.zelle_unable_to_confirm),
                        message = stringProviderForResource(R.string.zelle_we_were_unable_to_confirm_your_payment),
                        positiveButtonText = stringProviderForResource(R.string.zelle_ok),
                    )
                )
            )
        }
    }

    /**
     * Shows nothing from here; only the progress flag is cleared, which leaves the user on the
     * review screen.
     */
    private fun onSendPaymentHandledError() {
        updateModelState { it.copy(isSending = false) }
    }

    /**
     * The branches are tried in order and the first match wins, so a note that is exactly at
     * MAX_NOTE_LENGTH and contains a link gets both the max-length warning and the URL error.
     */
    public fun onNoteInputUpdated(note: String) {
        when {
            // Length is measured in bytes of the default charset (UTF-8 on Android), not in
            // characters: "é" counts as 2, so 70 of them already reach the limit. Exactly 140
            // bytes is accepted with a warning, unless it has restricted characters.
            note.toByteArray().size == MAX_NOTE_LENGTH && !noteHasZelleRestrictedCharacters(note) -> {
                // A note of exactly MAX_NOTE_LENGTH bytes that does contain restricted characters
                // skips this branch and is reverted by the restricted-character branch instead.
                showNoteInputWarning.value = R.string.zelle_max_memo_length_reached
                updateNote(note, if (noteHasUrl(note)) stringProviderForResource(R.string.zelle_memo_has_url) else null)
            }
            // Over 140 bytes the input is rejected and the last accepted note is written back, so
            // the field reverts. This check runs before the character and URL checks, so an
            // over-long note gets only the length warning.
            note.toByteArray().size > MAX_NOTE_LENGTH -> {
                showNoteInputWarning.value = R.string.zelle_max_memo_length_exceeded
                // Writing the previous note back through updateNote also stores it again, and an
                // empty string replaces a note that was still null.
                updateNote(modelState.value.note ?: "")
            }
            // Any single restricted character rejects the whole edit; if the last accepted note
            // was "50", typing "50%" leaves the field at "50".
            noteHasZelleRestrictedCharacters(note) -> {
                showNoteInputWarning.value = R.string.zelle_memo_special_character
                updateNote(modelState.value.note ?: "")
            }
            // A link does not block the note: it is stored with noteError set, and that error
            // stays until a later update passes null.
            noteHasUrl(note) -> updateNote(note, stringProviderForResource(R.string.zelle_memo_has_url))
            else -> updateNote(note, noteError = null)
        }
    }

    /**
     * Each call updates the model state at once and also launches its own write of the note on the
     * IO dispatcher, so the stored note follows every change, reverts included.
     */
    private fun updateNote(note: String, noteError: StringProvider? = null) {
        updateModelState { it.copy(note = note, noteError = noteError) }
        viewModelScope.launch { withContext(dispatchers.io) { storeSelectedNoteUseCase.run(note) } }
    }

    /**
     * Matches any one of < > % / ~ ` { } | or the literal text &gt or &lt anywhere in the note;
     * "a/b" and "x &lt y" both match.
     */
    private fun noteHasZelleRestrictedCharacters(note: String): Boolean =
        note.contains("<|>|%|/|~|`|\\{|\\}|\\||\\&gt|\\&lt".toRegex())

    /**
     * Linkify.addLinks returns true when it finds at least one web URL, as in "visit example.com";
     * the spans it adds are discarded, and only the Boolean is used.
     */
    private fun noteHasUrl(note: String): Boolean {
        val noteSpannable = SpannableString.valueOf(note)
        return Linkify.addLinks(noteSpannable, Linkify.WEB_URLS)
    }

    private fun dismissDialog() {
        updateModelState { it.copy(sendPaymentDialog = null) }
    }

    /**
     * The open dialog is read before it is cleared because its type picks the route; a click with
     * no stored dialog does nothing.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        val dialog = modelState.value.sendPaymentDialog ?: return
        // The dialog is cleared for every type and button before routing, so a neutral press on
        // the first-payment warning only closes it.
        dismissDialog()
        when (dialog.type) {
            DialogType.SEND_PAYMENT_UNRECOVERABLE_ERROR -> closeSendMoney()
            DialogType.SEND_PAYMENT_UNHANDLED_ERROR -> closeSendMoney()
            DialogType.SEND_PAYMENT_NOT_ENOUGH_FUNDS -> backToEnterAmount()
            DialogType.SEND_PAYMENT_LIMIT_EXCEEDED -> backToEnterAmount()
            DialogType.SEND_PAYMENT_VELOCITY_EXCEEDED -> closeSendMoney()
            DialogType.SEND_PAYMENT_BLACKLISTED -> when (type) {
                DialogButton.POSITIVE -> openInstitutionSupport()
                else -> closeSendMoney()
            }
            DialogType.SEND_PAYMENT_RESTRICTED_TOKEN -> when (type) {
                DialogButton.POSITIVE -> openTokenRegistration()
                else -> closeSendMoney()
            }
            DialogType.SEND_PAYMENT_RESTRICTED_RECIPIENT -> restartSendMoney()
            DialogType.SEND_PAYMENT_TRANSACTION_PROHIBITED -> when (type) {
                DialogButton.POSITIVE -> openInstitutionSupport()
                else -> closeSendMoney()
            }
            DialogType.SEND_PAYMENT_SERVICE_UNAVAILABLE -> closeSendMoney()
            // Positive starts the actual send, negative restarts the flow, and any other button
            // only dismisses the warning.
            DialogType.FIRST_PAYMENT_WARNING -> when (type) {
                DialogButton.POSITIVE -> sendPayment()
                DialogButton.NEGATIVE -> restartSendMoney()
                else -> Unit
            }
            else -> return
        }
    }

    /**
     * Cancelling routes like the negative or single button of each dialog: dialogs with a support
     * or settings option close the flow, the first-payment warning and restricted-recipient
     * dialogs restart it, and the amount errors go back to amount entry. Unlike onDialogClicked,
     * it leaves sendPaymentDialog set.
     */
    override fun onDialogCancelled(tag: String?) {
        val dialog = modelState.value.sendPaymentDialog ?: return
        when (dialog.type) {
            DialogType.SEND_PAYMENT_UNRECOVERABLE_ERROR -> closeSendMoney()
            DialogType.SEND_PAYMENT_UNHANDLED_ERROR -> closeSendMoney()
            DialogType.SEND_PAYMENT_NOT_ENOUGH_FUNDS -> backToEnterAmount()
            DialogType.SEND_PAYMENT_LIMIT_EXCEEDED -> backToEnterAmount()
            DialogType.SEND_PAYMENT_VELOCITY_EXCEEDED -> closeSendMoney()
            DialogType.SEND_PAYMENT_BLACKLISTED -> closeSendMoney()
            DialogType.SEND_PAYMENT_RESTRICTED_TOKEN -> closeSendMoney()
            DialogType.SEND_PAYMENT_RESTRICTED_RECIPIENT -> restartSendMoney()
            DialogType.SEND_PAYMENT_TRANSACTION_PROHIBITED -> closeSendMoney()
            DialogType.SEND_PAYMENT_SERVICE_UNAVAILABLE -> closeSendMoney()
            DialogType.FIRST_PAYMENT_WARNING -> restartSendMoney()
            else -> return
        }
    }

    /**
     * Resets the send-money flow with default SendMoneyFlow.Args, used by the first-payment
     * warning and restricted-recipient dialogs.
     */
    private fun restartSendMoney() {
        navigation.navigate(
            actionId = SendMoneyFlow.reset,
            args = SendMoneyFlow.Args(),
        )
    }

    /**
     * Used only by the not-enough-funds and limit-exceeded dialogs, on both click and cancel.
     */
    private fun backToEnterAmount() {
        navigation.navigate(
            actionId = SendMoneyFlow.ReviewAndSend.toEnterAmount,
            args = SendMoneyFlow.EnterAmount.Args
        )
    }

    /**
     * Pops the whole send-money flow; it is the target of onCloseClicked and of most error
     * dialogs.
     */
    private fun closeSendMoney() {
        navigation.navigate(
            actionId = SendMoneyFlow.pop,
            args = EmptyArgs,
        )
    }

    /**
     * Reached only from the positive button of the restricted-token dialog.
     */
    private fun openTokenRegistration() {
        navigation.navigate(
            actionId = SendMoneyFlow.toTokenRegistration,
            args = TokenRegistrationFlow.Args,
        )
    }

    /**
     * Reached only from the positive button of the blacklisted and transaction-prohibited dialogs.
     */
    private fun openInstitutionSupport() {
        navigation.navigate(
            actionId = SendMoneyFlow.ReviewAndSend.toInstitutionSupport,
            args = Support.Args
        )
    }

    /**
     * Called only from the Success handler, after isSending has been cleared.
     */
    private fun openConfirmationStep() {
        navigation.navigate(
            actionId = SendMoneyFlow.ReviewAndSend.toConfirmation,
            args = Confirmation.Args
        )
    }

    /**
     * Leaves the whole send-money flow the same way most error dialogs do.
     */
    fun onCloseClicked() {
        closeSendMoney()
    }
}

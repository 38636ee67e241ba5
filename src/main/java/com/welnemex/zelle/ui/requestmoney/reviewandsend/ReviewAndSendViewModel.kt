/*
 * Drives the review-and-send step of a money request. On creation it loads the contact, requestor
 * token, amount and note in parallel on the IO dispatcher and merges them into the model state in
 * one update. A send click runs the send use case on IO and turns each result into a navigation or
 * a dialog stored in the model state. The dialog callbacks read the stored dialog's type to pick
 * where to navigate. Note edits are checked for UTF-8 byte length, restricted characters and URLs,
 * and each accepted or restored note is also persisted.
 */
package com.welnemex.zelle.ui.requestmoney.reviewandsend

import android.text.SpannableString
import android.text.util.Linkify

import androidx.lifecycle.viewModelScope

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.request.network.SendRequestResult
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.informative
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import com.welnemex.zelle.ui.requestmoney.GetAmountUseCase
import com.welnemex.zelle.ui.requestmoney.GetContactUseCase
import com.welnemex.zelle.ui.requestmoney.GetNoteUseCase
import com.welnemex.zelle.ui.requestmoney.GetTokenUseCase
import com.welnemex.zelle.ui.requestmoney.SendRequestUseCase
import com.welnemex.zelle.ui.requestmoney.StoreNoteUseCase

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Maximum size of a note, in UTF-8 bytes
private const val MAX_NOTE_SIZE = 140

/**
 * Also serves as the dialog callback target, so the dialog shown from sendRequestDialog reports
 * button clicks and cancellations back here.
 */
class ReviewAndSendViewModel(
    private val dispatchers: DispatcherProvider,
    getContactUseCase: GetContactUseCase,
    getTokenUseCase: GetTokenUseCase,
    getAmountUseCase: GetAmountUseCase,
    getNoteUseCase: GetNoteUseCase,
    private val sendRequestUseCase: SendRequestUseCase,
    private val storeNoteUseCase: StoreNoteUseCase,
    val navigation: NavigationLiveEvent
) : BaseViewModel<ReviewAndSendModelState, ReviewAndSendViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Every constructor argument except the first starts null. The init block later fills contact,
     * token, amount and note, so handlers that run earlier see nulls and must fall back.
     */
    override val modelState = NonNullMutableLiveData(ReviewAndSendModelState(false, null, null, null, null, null, null))

    /**
     * Carries a string resource id for a one-shot warning. It is set only by onNoteInputUpdated,
     * for the restricted-character, limit-reached and limit-exceeded cases.
     */
    val showNoteInputWarning = SingleLiveEvent<Int>()

    init {
        // All four loads start before any await, so they run concurrently. Awaiting them in a
        // fixed order does not make them sequential.
        viewModelScope.launch {
            val loadContact = async(dispatchers.io) { getContactUseCase.run() }
            val loadToken = async(dispatchers.io) { getTokenUseCase.run() }
            val loadAmount = async(dispatchers.io) { getAmountUseCase.run() }
            val loadNote = async(dispatchers.io) { getNoteUseCase.run() }
            val contact = loadContact.await()
            val token = loadToken.await()
            val amount = loadAmount.await()
            val note = loadNote.await()
            // The model state is written once, after all four loads finish, so observers never see
            // a half-loaded mix from this block.
            updateModelState {
                it.copy(
                    selectedContact = contact,
                    requestorToken = token,
                    amount = amount,
                    note = note
                )
            }
        }
    }

    /**
     * isSending is raised synchronously, before the coroutine starts. Every result handler below
     * lowers it again.
     */
    fun onSendButtonClick() {
        updateModelState { it.copy(isSending = true) }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) {
                sendRequestUseCase.run()
            }
            // Each result maps to exactly one handler. Success navigates on. HandledError only
            // clears the sending flag. Every other result stores a Dialog whose type later decides
            // the navigation in onDialogClicked and onDialogCancelled.
            when (result) {
                is SendRequestResult.Success -> onSendRequestResultSuccess()
                is SendRequestResult.Blacklisted -> onSendRequestBlacklisted()
                is SendRequestResult.RestrictedToken -> onSendRequestRestrictedToken()
                is SendRequestResult.RestrictedRecipient -> onSendRequestRestrictedRecipient()
                is SendRequestResult.TransactionProhibited -> onSendRequestTransactionProhibited()
                is SendRequestResult.UnrecoverableError -> onSendRequestUnrecoverableError()
                is SendRequestResult.ServiceUnavailable -> onSendRequestServiceUnavailable()
                is SendRequestResult.Error -> onSendRequestUnhandledError()
                is SendRequestResult.HandledError -> onSendRequestHandledError()
            }
        }
    }

    /**
     * The sending flag is cleared before navigating, so the state is consistent if this screen is
     * shown again.
     */
    private fun onSendRequestResultSuccess() {
        updateModelState { it.copy(isSending = false) }
        openConfirmationStep()
    }

    /**
     * The dialog has a positive and a negative button. onDialogClicked sends POSITIVE to
     * institution support and any other button to close the flow.
     */
    private fun onSendRequestBlacklisted() {
        updateModelState {
            it.copy(
                isSending = false,
                sendRequestDialog = Dialog(
                    type = DialogType.SEND_REQUEST_BLACKLISTED,
                    state = ConfirmationDialogViewState(
                        false,
                        title = stringProviderForResource(R.string.zelle_there_was_a_problem),
                        message = stringProviderForResource(R.string.zelle_there_is_an_issue_with_your_zelle_registered_profile),
                        positiveButtonText = stringProviderForResource(R.string.zelle_contact_support),
                        negativeButtonText = stringProviderForResource(R.string.zelle_cancel)
                    )
                )
            )
        }
    }

    /**
     * Its positive button leads to token registration in onDialogClicked.
     */
    private fun onSendRequestRestrictedToken() {
        updateModelState {
            it.copy(
                isSending = false,
                sendRequestDialog = Dialog(
                    type = DialogType.SEND_REQUEST_RESTRICTED_TOKEN,
                    state = ConfirmationDialogViewState(
                        false,
                        title = stringProviderForResource(R.string.zelle_there_was_a_problem),
                        message = when (it.requestorToken?.token?.type ?: TokenType.UNKNOWN) {
                            TokenType.PHONE ->
                                R.string.zelle_there_is_an_issue_with_phone_token_update_profile

                            TokenType.EMAIL ->
                                R.string.zelle_there_is_an_issue_with_email_token_update_profile

                            else ->
                                R.string.zelle_there_is_an_issue_with_token_update_profile
                        }.asStringProvider(),
                        positiveButtonText = stringProviderForResource(R.string.zelle_go_to_settings),
                        negativeButtonText = stringProviderForResource(R.string.zelle_cancel)
                    )
                )
            )
        }
    }

    /**
     * Only a positive button is set. Both clicking and cancelling this dialog restart the request
     * flow instead of closing it.
     */
    private fun onSendRequestRestrictedRecipient() {
        updateModelState {
            it.copy(
                isSending = false,
                sendRequestDialog = Dialog(
                    type = DialogType.SEND_REQUEST_RESTRICTED_RECIPIENT,
                    state = ConfirmationDialogViewState(
                        false,
                        title = stringProviderForResource(R.string.zelle_something_went_wrong),
                        message = when (it.selectedContact?.token?.type) {
                            TokenType.PHONE ->
                                R.string.zelle_there_is_an_issue_with_phone_token_contact_recipient

                            TokenType.EMAIL ->
                                R.string.zelle_there_is_an_issue_with_email_token_contact_recipient

                            else ->
                                R.string.zelle_there_is_an_issue_with_token_contact_recipient
                        }.asStringProvider(),
                        positiveButtonText = stringProviderForResource(R.string.zelle_got_it)
                    )
                )
            )
        }
    }

    /**
     * Its buttons route the same way as the blacklisted dialog: POSITIVE opens support, anything
     * else closes.
     */
    private fun onSendRequestTransactionProhibited() {
        updateModelState {
            it.copy(
                isSending = false,
                sendRequestDialog = Dialog(
                    type = DialogType.SEND_REQUEST_TRANSACTION_PROHIBITED,
                    state = ConfirmationDialogViewState(
                        false,
                        title = stringProviderForResource(R.string.zelle_there_was_a_problem),
                        message = stringProviderForResource(R.string.zelle_there_is_an_issue_with_your_request_contact_support),
                        positiveButtonText = stringProviderForResource(R.string.zelle_contact_support),
                        negativeButtonText = stringProviderForResource(R.string.zelle_cancel)
                    )
                )
            )
        }
    }

    /**
     * The dialog content comes entirely from informative(). Any button or a cancel closes the
     * flow.
     */
    private fun onSendRequestUnrecoverableError() {
        updateModelState {
            it.copy(
                isSending = false,
                sendRequestDialog = Dialog(
                    type = DialogType.SEND_REQUEST_UNRECOVERABLE_ERROR,
                    state = informative()
                )
            )
        }
    }

    /**
     * A single OK button. Clicking or cancelling closes the flow.
     */
    private fun onSendRequestServiceUnavailable() {
        updateModelState {
            it.copy(
                isSending = false,
                sendRequestDialog = Dialog(
                    type = DialogType.SEND_REQUEST_SERVICE_UNAVAILABLE,
                    state = ConfirmationDialogViewState(
                        false,
                        title = stringProviderForResource(R.string.zelle_is_unavailable),
                        message = stringProviderForResource(R.string.zelle_we_are_currently_in_maintenance_mode),
                        positiveButtonText = stringProviderForResource(R.string.zelle_ok)
                    )
                )
            )
        }
    }

    /**
     * Any outcome of this dialog closes the request flow.
     */
    private fun onSendRequestUnhandledError() {
        updateModelState {
            it.copy(
                isSending = false,
                sendRequestDialog = Dialog(
                    type = DialogType.SEND_REQUEST_UNHANDLED_ERROR,
                    state = ConfirmationDialogViewState(
                        false,
                        title = stringProviderForResource(R.string.zelle_unable_to_confirm),
                        message = stringProviderForResource(R.string.zelle_we_were_unable_to_confirm_your_request),
                        positiveButtonText = stringProviderForResource(R.string.zelle_ok)
                    )
                )
            )
        }
    }

    /**
     * No dialog is stored, so the dialog callbacks do nothing for this result.
     */
    private fun onSendRequestHandledError() {
        updateModelState { it.copy(isSending = false) }
    }

    /**
     * The limit counts UTF-8 bytes, not characters. For example, "€" takes 3 bytes, so 46 of them
     * plus 2 ASCII letters make exactly 140 and hit the limit-reached branch. 47 of them make 141
     * and are rejected, though only 47 characters long.
     */
    fun onNoteInputUpdated(note: String) {
        val noteBytes = note.toByteArray()
        when (noteBytes.size) {
            // Exactly 140 bytes is still accepted and stored, with a warning that the limit is
            // reached, unless it has restricted characters.
            MAX_NOTE_SIZE -> {
                // The restricted-character check runs before the URL check, so such a note is
                // rejected even if it also holds a URL.
                if (noteHasZelleRestrictedCharacters(note)) {
                    showNoteInputWarning.value = R.string.zelle_memo_special_character
                    // Rolls back to the last accepted note. Because noteError defaults to null,
                    // any earlier URL error is cleared too, and the old text is stored again.
                    updateNote(modelState.value.note.orEmpty())
                } else {
                    showNoteInputWarning.value = R.string.zelle_max_memo_length_reached
                    updateNote(
                        noteText = note,
                        noteError = if (noteHasUrl(note)) stringProviderForResource(R.string.zelle_memo_has_url) else null
                    )
                }
            }

            in (MAX_NOTE_SIZE + 1)..Int.MAX_VALUE -> {
                showNoteInputWarning.value = R.string.zelle_max_memo_length_exceeded
                // too long -- restore the last accepted note
                updateNote(modelState.value.note.orEmpty())
            }

            else -> {
                // Below the limit, restricted characters reject the edit, a URL keeps the text but
                // sets an error, and anything else is accepted with no error.
                if (noteHasZelleRestrictedCharacters(note)) {
                    showNoteInputWarning.value = R.string.zelle_memo_special_character
                    // zelle restricted characters -- reset the state change
                    updateNote(modelState.value.note.orEmpty())
                } else if (noteHasUrl(note)) {
                    updateNote(
                        noteText = note,
                        noteError = stringProviderForResource(R.string.zelle_memo_has_url)
                    )
                } else {
                    updateNote(noteText = note, noteError = null)
                }
            }
        }
    }

    /**
     * The model state is updated synchronously so the view sees the text at once. Persisting then
     * runs in its own coroutine on IO, one launch per call.
     */
    private fun updateNote(noteText: String, noteError: StringProvider? = null) {
        updateModelState {
            it.copy(
                note = noteText,
                noteError = noteError
            )
        }
        viewModelScope.launch {
            withContext(dispatchers.io) {
                storeNoteUseCase.run(noteText)
            }
        }
    }

    private fun noteHasZelleRestrictedCharacters(note: String): Boolean {
        // Matches any one of < > % / ~ ` { } | or the literal sequences &gt and &lt. The regex is
        // rebuilt on each call.
        val regex = Regex("<|>|%|/|~|`|\\{|\\}|\\||\\&gt|\\&lt")
        val result = regex.find(note)
        return result != null
    }

    private fun noteHasUrl(note: String): Boolean {
        // addLinks returns true when it found at least one web URL in the wrapped copy of the
        // note. Only that result is used.
        return Linkify.addLinks(SpannableString.valueOf(note), Linkify.WEB_URLS)
    }

    private fun dismissDialog() {
        updateModelState { it.copy(sendRequestDialog = null) }
    }

    /**
     * The dialog is read before it is dismissed, so its type is still known for routing. For the
     * blacklisted, restricted-token and transaction-prohibited dialogs the button matters. For the
     * others, any button leads to the same navigation.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        modelState.value.sendRequestDialog?.let { dialog ->
            dismissDialog()
            when (dialog.type) {
                DialogType.SEND_REQUEST_UNRECOVERABLE_ERROR -> closeRequestMoney()
                DialogType.SEND_REQUEST_UNHANDLED_ERROR -> closeRequestMoney()
                DialogType.SEND_REQUEST_BLACKLISTED ->
                    when (type) {
                        // POSITIVE is the only button that leaves to support. Negative or neutral
                        // close the flow.
                        DialogButton.POSITIVE -> openInstitutionSupport()
                        else -> closeRequestMoney()
                    }

                DialogType.SEND_REQUEST_RESTRICTED_TOKEN ->
                    when (type) {
                        // From the restricted-token dialog, POSITIVE goes to token registration
                        // instead of closing.
                        DialogButton.POSITIVE -> openTokenRegistration()
                        else -> closeRequestMoney()
                    }

                // A restricted recipient restarts the flow whatever button was pressed, so a new
                // recipient can be chosen.
                DialogType.SEND_REQUEST_RESTRICTED_RECIPIENT -> restartRequestMoney()
                DialogType.SEND_REQUEST_TRANSACTION_PROHIBITED ->
                    when (type) {
                        DialogButton.POSITIVE -> openInstitutionSupport()
                        else -> closeRequestMoney()
                    }

                DialogType.SEND_REQUEST_SERVICE_UNAVAILABLE -> closeRequestMoney()
                else -> {} // no-op
            }
        }
    }

    /**
     * Unlike onDialogClicked, this does not clear sendRequestDialog. Every known dialog type
     * closes the flow except restricted recipient, which restarts it.
     */
    override fun onDialogCancelled(tag: String?) {
        modelState.value.sendRequestDialog?.let { dialog ->
            when (dialog.type) {
                DialogType.SEND_REQUEST_UNRECOVERABLE_ERROR -> closeRequestMoney()
                DialogType.SEND_REQUEST_UNHANDLED_ERROR -> closeRequestMoney()
                DialogType.SEND_REQUEST_BLACKLISTED -> closeRequestMoney()
                DialogType.SEND_REQUEST_RESTRICTED_TOKEN -> closeRequestMoney()
                DialogType.SEND_REQUEST_RESTRICTED_RECIPIENT -> restartRequestMoney()
                DialogType.SEND_REQUEST_TRANSACTION_PROHIBITED -> closeRequestMoney()
                DialogType.SEND_REQUEST_SERVICE_UNAVAILABLE -> closeRequestMoney()
                else -> {} // no-op
            }
        }
    }

    /**
     * Resets the request-money flow with fresh default Args.
     */
    private fun restartRequestMoney() {
        navigation.navigate(
            ZelleDestinations.MainFlow.RequestMoneyFlow.reset,
            ZelleDestinations.MainFlow.RequestMoneyFlow.Args()
        )
    }

    /**
     * Pops the whole request-money flow. EmptyArgs passes nothing back.
     */
    private fun closeRequestMoney() {
        navigation.navigate(
            ZelleDestinations.MainFlow.RequestMoneyFlow.pop,
            EmptyArgs
        )
    }

    /**
     * Leaves the request flow for the token registration flow and passes its Args object.
     */
    private fun openTokenRegistration() {
        navigation.navigate(
            ZelleDestinations.MainFlow.RequestMoneyFlow.toTokenRegistration,
            ZelleDestinations.MainFlow.TokenRegistrationFlow.Args
        )
    }

    /**
     * Opens institution support from this step. It is reached from the blacklisted and
     * transaction-prohibited dialogs.
     */
    private fun openInstitutionSupport() {
        navigation.navigate(
            ZelleDestinations.MainFlow.RequestMoneyFlow.ReviewAndSend.toInstitutionSupport,
            InstitutionDestinations.Support.Args
        )
    }

    /**
     * Reached only after a successful send, once isSending has been cleared.
     */
    private fun openConfirmationStep() {
        navigation.navigate(
            ZelleDestinations.MainFlow.RequestMoneyFlow.ReviewAndSend.toConfirmation,
            ZelleDestinations.MainFlow.RequestMoneyFlow.Confirmation.Args
        )
    }

    /**
     * The screen's close action uses the same pop as the error dialogs.
     */
    fun onCloseClicked() {
        closeRequestMoney()
    }
}

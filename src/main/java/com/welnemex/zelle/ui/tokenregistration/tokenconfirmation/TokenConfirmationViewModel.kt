/*
 * Loads the selected token, then the available accounts, pending payments and pending requests in
 * parallel, and stores payments and requests together in the model state as one list, newest
 * first. Each request item carries references to this view model's accept and decline handlers.
 * Accepting navigates to the accept-request flow. Declining first records the request id and shows
 * a confirmation dialog; the dialog callbacks route on the stored dialog type, and a confirmed
 * decline calls the reject use case on the io dispatcher. The outcome then updates the list, the
 * progress message or an error dialog.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleAction
import com.welnemex.android.zelle.navigation.ZelleActions
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.TokenRegistrationFlow
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenConfirmation
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.activity.domain.RejectRequestUseCase
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.payment.model.Payment
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.network.RejectRequestResult
import com.welnemex.zelle.core.token.data.GetAccountsResult
import com.welnemex.zelle.core.token.domain.GetPendingPaymentsUseCase
import com.welnemex.zelle.core.token.domain.GetPendingRequestsUseCase
import com.welnemex.zelle.core.token.domain.GetSelectedTokenUseCase
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.informative
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.TokenConfirmationModelState.Dialog
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items.PendingActivityItem
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the dialog fragment callbacks, so button presses and cancellations on dialogs built
 * from the model state come back through onDialogClicked and onDialogCancelled.
 */
class TokenConfirmationViewModel(
    private val dispatchers: DispatcherProvider,
    private val getSelectedTokenUseCase: GetSelectedTokenUseCase,
    private val getPendingPaymentsUseCase: GetPendingPaymentsUseCase,
    private val getPendingRequestsUseCase: GetPendingRequestsUseCase,
    private val getAccountsUseCase: GetAvailableAccountsUseCase,
    private val rejectRequestUseCase: RejectRequestUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<TokenConfirmationModelState, TokenConfirmationViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks,
    CurrencySyntax {

    /**
     * Starts with no token, no accounts, an empty activity list, no dialog and no progress
     * message, so the screen can render before anything has loaded.
     */
    override val modelState: NonNullMutableLiveData<TokenConfirmationModelState> =
        NonNullMutableLiveData(
            TokenConfirmationModelState(
                token = null,
                pendingActivity = listOf(),
                availableAccounts = null,
                selectedActivityId = null,
                dialog = null,
                progressMessage = null,
            )
        )

    init {
        viewModelScope.launch {
            // The token is fetched on its own and stored before the three other loads start.
            val selectedToken = withContext(dispatchers.io) { getSelectedTokenUseCase.run() }
            updateModelState { it.copy(token = selectedToken) }

            // These three loads run at the same time on the io dispatcher, but their results are
            // only read after the account result is known.
            val accountDeferred = async(dispatchers.io) { getAccountsUseCase.run() }
            val paymentDeferred = async(dispatchers.io) { getPendingPaymentsUseCase.run() }
            val requestDeferred = async(dispatchers.io) { getPendingRequestsUseCase.run() }

            // Accounts are awaited first and stored before the list is built, so payment items can
            // take their account names from modelState.
            val accountResult = accountDeferred.await()

            when (accountResult) {
                is GetAccountsResult.Success -> {
                    updateModelState { oldState -> oldState.copy(availableAccounts = accountResult.accounts) }
                    val paymentActivity = paymentDeferred.await()
                    val requestActivity = requestDeferred.await()
                    showPendingActivity(paymentActivity, requestActivity)
                }
                is GetAccountsResult.Error -> {
                    // On an account error the payment and request results are never read, and the
                    // pending list stays empty; only the error dialog is shown.
                    getAccountsError()
                }
            }
        }
    }

    private fun showPendingActivity(
        paymentActivity: List<Payment>,
        requestActivity: List<Request>
    ) {
        // Each item is paired with its dateTime so payments and requests can be sorted on one key.
        val payments = paymentActivity.map { it.dateTime to pendingActivityForPayment(it) }
        val requests = requestActivity.map { it.dateTime to pendingActivityForRequest(it) }
        // For example, a payment at 10:00 and a request at 11:00 come out as request, then
        // payment. The sort is stable, so on equal times payments stay ahead of requests.
        val pendingActivity = (payments + requests).sortedByDescending { it.first }.map { it.second }
        updateModelState { it.copy(pendingActivity = pendingActivity) }
    }

    private fun pendingActivityForPayment(payment: Payment): PendingActivityItem {
        val amount = payment.amount.format()
        // The name shown on a payment item is the payment sender's first and last name, joined by
        // one space.
        val recipientName = "${payment.sender.firstName} ${payment.sender.lastName}"
        // Without a recipient account id no lookup is made and the item gets a blank account name.
        val accountName = if (payment.recipient.accountId != null) {
            modelState.value.accountName(payment.recipient.accountId!!)
        } else {
            ""
        }
        // A missing note becomes an empty string, so the item always holds a non-null note.
        val note = payment.note ?: ""
        return PendingActivityItem.PendingPayment(
            amount = amount,
            senderName = recipientName,
            accountName = accountName,
            note = note,
            date = payment.dateTime
        )
    }

    private fun pendingActivityForRequest(request: Request): PendingActivityItem {
        val amount = request.amount.format()
        val senderName = "${request.requestor.firstName} ${request.requestor.lastName}"
        val note = request.note ?: ""
        // Arguments are positional: the confirmation id becomes the item's activityId, and the two
        // function references let the item call back into this view model for accept and decline.
        return PendingActivityItem.PendingRequest(
            request.confirmationId.value,
            amount,
            senderName,
            note,
            request.dateTime,
            ::performRequestAction,
            ::performDeclineAction,
        )
    }

    /**
     * Only request items lead anywhere. Their activityId, taken from the request's confirmation
     * id, is passed as the argument of the accept-request flow.
     */
    fun performRequestAction(pendingActivity: PendingActivityItem) {
        when (pendingActivity) {
            is PendingActivityItem.PendingPayment -> {
            }
            is PendingActivityItem.PendingRequest -> {
                // Send the user to accept this zelle request
                val flowArgs = ZelleDestinations.MainFlow.AcceptRequestFlow.Args(pendingActivity.activityId)
                navigation.navigate(
                    actionId = ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenConfirmation.toAcceptRequest,
                    args = flowArgs
                )
            }
        }
    }

    /**
     * Declining does not reject right away; it opens a confirmation dialog and keeps the id for
     * rejectRequest.
     */
    fun performDeclineAction(pendingActivity: PendingActivityItem) {
        when (pendingActivity) {
            is PendingActivityItem.PendingPayment -> {
            }
            is PendingActivityItem.PendingRequest -> {
                // Decline the pending zelle request
                confirmRejectRequest(pendingActivity.activityId)
            }
        }
    }

    /**
     * Opens the activity overview. The Args object takes no values.
     */
    fun onActivityButtonClick() {
        navigation.navigate(
            ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenConfirmation.toActivityOverview,
            ZelleDestinations.MainFlow.ActivityOverview.Args
        )
    }

    /**
     * Leads to the token registration flow so the user can add another token.
     */
    fun onAddNewTokenButtonClick() {
        navigation.navigate(
            actionId = TokenConfirmation.toTokenRegistration,
            args = TokenRegistrationFlow.Args
        )
    }

    /**
     * Opens the Zelle actions screen with send and request money offered, and passes the
     * registration flow id as popUpTo.
     */
    fun onCtaClick() {
        val flowArgs = ZelleDestinations.MainFlow.Args(
            actions = ZelleActions.showActions(ZelleAction.SEND_MONEY, ZelleAction.REQUEST_MONEY),
            popUpTo = TokenRegistrationFlow.id
        )
        navigation.navigate(
            actionId = TokenConfirmation.toZelleActions,
            args = flowArgs
        )
    }

    /**
     * The dialog is read before hideDialog clears it, so its type still decides the branch. If no
     * dialog is in the state, the click is ignored.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        modelState.value.dialog?.let { dialog ->
            hideDialog()
            when (dialog.type) {
                Dialog.Type.REJECT_REQUEST_CONFIRMATION -> when (type) {
                    // Positive confirms the decline; negative clears the stored id and progress
                    // without calling the use case.
                    DialogButton.POSITIVE -> rejectRequest()
                    DialogButton.NEGATIVE -> rejectRequestAborted()
                    DialogButton.NEUTRAL -> Unit // not used
                }
                // Error dialogs have nothing more to do; hiding the dialog above is their whole
                // effect.
                Dialog.Type.REJECT_REQUEST_ERROR -> when (type) {
                    DialogButton.POSITIVE -> {}
                    DialogButton.NEGATIVE -> Unit // not used
                    DialogButton.NEUTRAL -> Unit // not used
                }
                Dialog.Type.GET_ACCOUNTS_ERROR -> {}
            }
        }
    }

    /**
     * Cancelling the confirmation dialog has the same effect as pressing its negative button.
     */
    override fun onDialogCancelled(tag: String?) {
        modelState.value.dialog?.let { dialog ->
            hideDialog()
            when (dialog.type) {
                Dialog.Type.REJECT_REQUEST_CONFIRMATION -> rejectRequestAborted()
                Dialog.Type.REJECT_REQUEST_ERROR -> {} // ignore
                Dialog.Type.GET_ACCOUNTS_ERROR -> {} // ignore
            }
        }
    }

    private fun hideDialog() {
        updateModelState { it.copy(dialog = null) }
    }

    // region getAccounts

    private fun getAccountsError() {
        // Clears any selection and progress message along with showing an informative dialog, so
        // no spinner stays on screen.
        updateModelState {
            it.copy(
                selectedActivityId = null,
                progressMessage = null,
                dialog = Dialog(
                    type = Dialog.Type.GET_ACCOUNTS_ERROR,
                    state = informative()
                )
            )
        }
    }

    // endregion

    // region rejectRequest

    private fun confirmRejectRequest(id: String) {
        // The id stored here is the only link between the decline tap and rejectRequest, which
        // reads it after the positive button is pressed.
        updateModelState {
            it.copy(
                selectedActivityId = id,
                dialog = Dialog(
                    type = Dialog.Type.REJECT_REQUEST_CONFIRMATION,
                    state = ConfirmationDialogViewState(
                        userRequiredToPressButton = false,
                        message = null,
                        title = StringProvider.stringProviderForResource(R.string.zelle_are_you_sure_decline_request),
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_decline_request),
                        negativeButtonText = StringProvider.stringProviderForResource(R.string.zelle_keep_request),
                        neutralButtonText = null
                    )
                )
            )
        }
    }

    private fun rejectRequest() {
        // If no id is stored, for example after an abort, the press does nothing.
        val id = modelState.value.selectedActivityId ?: return
        // The progress message is set before the coroutine starts, so the declining state shows
        // while the io call runs.
        rejectRequestStarted()
        viewModelScope.launch {
            val requestId = RequestId(id)
            val result = withContext(dispatchers.io) { rejectRequestUseCase.run(requestId) }
            // A HandledError is treated like an abort: state is cleared and no error dialog is
            // shown.
            when (result) {
                is RejectRequestResult.Success -> rejectRequestSucceeded(result.request)
                is RejectRequestResult.Error -> rejectRequestFailed()
                is RejectRequestResult.HandledError -> rejectRequestAborted()
            }
        }
    }

    private fun rejectRequestStarted() {
        updateModelState {
            it.copy(progressMessage = StringProvider.stringProviderForResource(R.string.zelle_declining))
        }
    }

    private fun rejectRequestAborted() {
        updateModelState {
            it.copy(
                selectedActivityId = null,
                progressMessage = null,
            )
        }
    }

    /**
     * Removes every request item whose activityId matches the confirmation id of the returned
     * request; payment items are never removed here.
     */
    private fun rejectRequestSucceeded(request: Request) {
        updateModelState {
            it.copy(
                pendingActivity = it.pendingActivity.filterNot { item ->
                    item is PendingActivityItem.PendingRequest && item.activityId == request.confirmationId.value
                },
                selectedActivityId = null,
                progressMessage = null,
            )
        }
    }

    /**
     * Clears selection and progress, then shows an informative error dialog. Its buttons only
     * close it.
     */
    private fun rejectRequestFailed() {
        updateModelState {
            it.copy(
                selectedActivityId = null,
                progressMessage = null,
                dialog = Dialog(
                    type = Dialog.Type.REJECT_REQUEST_ERROR,
                    state = informative()
                )
            )
        }
    }

    // endregion
}

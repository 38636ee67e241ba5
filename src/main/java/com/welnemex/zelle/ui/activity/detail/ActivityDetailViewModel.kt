package com.welnemex.zelle.ui.activity.detail

import androidx.lifecycle.viewModelScope

import arrow.generic.coproduct2.Coproduct2
import arrow.generic.coproduct2.fold
import arrow.generic.coproduct2.first
import arrow.generic.coproduct2.second
import arrow.generic.coproduct2.select

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.activity.domain.CancelPaymentUseCase
import com.welnemex.zelle.core.activity.domain.CancelRequestUseCase
import com.welnemex.zelle.core.activity.domain.GetActivityDetailUseCase
import com.welnemex.zelle.core.activity.domain.RejectRequestUseCase
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.contact.domain.GetContactUseCase
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.payment.model.Payment
import com.welnemex.zelle.core.payment.model.PaymentDetail
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.payment.model.PaymentParty
import com.welnemex.zelle.core.payment.network.CancelPaymentResult
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.request.model.RequestDetail
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.model.RequestParty
import com.welnemex.zelle.core.request.network.CancelRequestResult
import com.welnemex.zelle.core.request.network.RejectRequestResult
import com.welnemex.zelle.core.token.data.GetAccountsResult
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityDetailViewModel(
    val activityId: Coproduct2<PaymentId, RequestId>,
    private val dispatchers: DispatcherProvider,
    private val getActivityDetailUseCase: GetActivityDetailUseCase,
    private val getAvailableAccountsUseCase: GetAvailableAccountsUseCase,
    private val getContactUseCase: GetContactUseCase,
    private val cancelPaymentUseCase: CancelPaymentUseCase,
    private val cancelRequestUseCase: CancelRequestUseCase,
    private val rejectRequestUseCase: RejectRequestUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<ActivityDetailModalState, ActivityDetailViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks,
    CurrencySyntax {

    /**
     * The title is picked from which kind of id this screen was opened with. Text fields start
     * empty and the optional parts start null until loadData fills them.
     */
    override val modelState = NonNullMutableLiveData(
        ActivityDetailModalState(
            activityId,
            false,
            activityId.fold(
                { "Payment".asStringProvider() },
                { "Request".asStringProvider() }
            ),
            null,
            "".asStringProvider(),
            "".asStringProvider(),
            null,
            null,
            emptyList(),
            null,
            null,
            null,
            null
        )
    )

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // The dialog type is read before the dialog is cleared, so the button is routed by the
        // dialog that was showing. A click with no dialog in state does nothing.
        modelState.value.dialog?.type?.let { dialogType ->
            modelState.update { copy(dialog = null) }
            when (dialogType) {
                Dialog.Type.LOAD_DATA_ERROR -> when (type) {
                    // Positive retries the whole load. Negative leaves the screen, because there
                    // is no data to show.
                    DialogButton.POSITIVE -> loadData()
                    DialogButton.NEGATIVE -> navigation.navigateBack()
                    else -> Unit
                }
                Dialog.Type.CANCEL_PAYMENT_CONFIRMATION -> when (type) {
                    DialogButton.POSITIVE -> cancelPayment()
                    else -> Unit
                }
                Dialog.Type.CANCEL_REQUEST_CONFIRMATION -> when (type) {
                    DialogButton.POSITIVE -> cancelRequest()
                    else -> Unit
                }
                Dialog.Type.REJECT_REQUEST_CONFIRMATION -> when (type) {
                    DialogButton.POSITIVE -> rejectRequest()
                    else -> Unit
                }
                else -> Unit
            }
        }
    }

    override fun onDialogCancelled(tag: String?) {
        modelState.value.dialog?.type?.let { dialogType ->
            modelState.update { copy(dialog = null) }
            when (dialogType) {
                // Dismissing the load error also leaves the screen. Dismissing any confirmation
                // only closes it.
                Dialog.Type.LOAD_DATA_ERROR -> navigation.navigateBack()
                else -> Unit
            }
        }
    }

    fun onAction1Clicked() {
        // Each action pairs a label with its handler. A null action makes the click a no-op.
        modelState.value.action1?.second?.invoke()
    }

    fun onAction2Clicked() {
        modelState.value.action2?.second?.invoke()
    }

    fun loadData() {
        // The flag is set before launching so the screen shows loading at once. Every path that
        // ends in success or the error dialog clears it again.
        modelState.update { copy(loading = true) }
        viewModelScope.launch {
            // Both lookups start at once on the io dispatcher and run in parallel. The contact
            // lookup below waits until both have finished.
            val activityResult = async(dispatchers.io) { getActivityDetailUseCase(activityId) }
            val accountsResult = async(dispatchers.io) { getAvailableAccountsUseCase() }

            val activityDetail = (activityResult.await() as? GetActivityDetailUseCase.Result.Success)?.activityDetail
            val accountNamesById = (accountsResult.await() as? GetAccountsResult.Success)?.accounts
                ?.associateBy({ it.id }, { it.displayName })

            // A failure of either lookup alone is enough to show the retry dialog. Partial data is
            // never rendered.
            if (activityDetail == null || accountNamesById == null) {
                onLoadDataError()
                return@launch
            }

            // Without a token there is no contact to look up
            val token: Token? = activityDetail.fold({ it.token }, { it.token })
            // Without a token there is nothing to look up, so the detail renders with no contact.
            // That is a success, not an error.
            if (token == null) {
                onLoadDataSuccess(activityDetail, null, accountNamesById)
                return@launch
            }

            val contactResult = withContext(dispatchers.io) { getContactUseCase(token) }
            // A missing contact is also rendered as success with a null contact. Only Error shows
            // the retry dialog.
            when (contactResult) {
                is GetContactUseCase.Result.Success ->
                    onLoadDataSuccess(activityDetail, contactResult.contact, accountNamesById)
                is GetContactUseCase.Result.Missing -> onLoadDataSuccess(activityDetail, null, accountNamesById)
                is GetContactUseCase.Result.Error -> onLoadDataError()
                is GetContactUseCase.Result.HandledError -> Unit
            }
        }
    }

    internal fun confirmCancelPayment() {
        modelState.update { copy(dialog = Dialog(Dialog.Type.CANCEL_PAYMENT_CONFIRMATION)) }
    }

    private fun cancelPayment() {
        // select yields null when the id is a RequestId, so on a request this does nothing. The
        // same holds for the request actions with a PaymentId.
        activityId.select<PaymentId>().orNull()?.let { paymentId ->
            cancelPaymentStarted()
            viewModelScope.launch {
                val result = withContext(dispatchers.io) { cancelPaymentUseCase(paymentId) }
                when (result) {
                    is CancelPaymentResult.Success -> cancelPaymentSucceeded(result.payment)
                    is CancelPaymentResult.PaymentNotPending -> cancelPaymentNotPending()
                    is CancelPaymentResult.Error -> cancelPaymentFailed()
                    is CancelPaymentResult.HandledError -> cancelPaymentCanceled()
                }
            }
        }
    }

    private fun cancelPaymentStarted() { modelState.update { copy(loading = true) } }
    private fun cancelPaymentCanceled() { modelState.update { copy(loading = false) } }
    private fun cancelPaymentSucceeded(payment: Payment) {
        modelState.update { copy(loading = false) }
        // Reloading picks up the payment's new status and recomputes the actions offered.
        loadData()
    }
    private fun cancelPaymentNotPending() {
        modelState.update { copy(loading = false) }
        // The payment was no longer pending, so the screen reloads to show its current state
        // instead of reporting a failure.
        loadData()
    }
    private fun cancelPaymentFailed() { modelState.update { copy(loading = false) } }

    internal fun confirmCancelRequest() {
        modelState.update { copy(dialog = Dialog(Dialog.Type.CANCEL_REQUEST_CONFIRMATION)) }
    }

    private fun cancelRequest() {
        activityId.select<RequestId>().orNull()?.let { requestId ->
            cancelRequestStarted()
            viewModelScope.launch {
                val result = withContext(dispatchers.io) { cancelRequestUseCase(requestId) }
                when (result) {
                    is CancelRequestResult.Success -> cancelRequestSucceeded(result.request)
                    is CancelRequestResult.Error -> cancelRequestFailed()
                    is CancelRequestResult.HandledError -> cancelRequestCanceled()
                }
            }
        }
    }

    private fun cancelRequestStarted() { modelState.update { copy(loading = true) } }
    private fun cancelRequestCanceled() { modelState.update { copy(loading = false) } }
    private fun cancelRequestSucceeded(request: Request) {
        modelState.update { copy(loading = false) }
        loadData()
    }
    private fun cancelRequestFailed() { modelState.update { copy(loading = false) } }

    internal fun confirmRejectRequest() {
        updateModelState { copy(dialog = Dialog(Dialog.Type.REJECT_REQUEST_CONFIRMATION)) }
    }

    private fun rejectRequest() {
        activityId.select<RequestId>().orNull()?.let { requestId ->
            rejectRequestStarted()
            viewModelScope.launch {
                val result = withContext(dispatchers.io) { rejectRequestUseCase(requestId) }
                when (result) {
                    is RejectRequestResult.Success -> rejectRequestSucceeded(result.request)
                    is RejectRequestResult.Error -> rejectRequestFailed()
                    is RejectRequestResult.HandledError -> rejectRequestCanceled()
                }
            }
        }
    }

    private fun rejectRequestStarted() { updateModelState { copy(loading = true) } }
    private fun rejectRequestCanceled() { updateModelState { copy(loading = false) } }
    private fun rejectRequestSucceeded(request: Request) {
        updateModelState { copy(loading = false) }
        loadData()
    }
    private fun rejectRequestFailed() { updateModelState { copy(loading = false) } }

    internal fun acceptRequest() {
        // Accepting has no confirmation dialog here. It hands the request id to the accept-request
        // flow.
        activityId.select<RequestId>().orNull()?.let { requestId ->
            navigation.navigate(
                ZelleDestinations.MainFlow.ActivityDetail.toAcceptRequest,
                ZelleDestinations.MainFlow.AcceptRequestFlow.Args(requestId)
            )
        }
    }

    private fun onLoadDataSuccess(
        activityDetail: Coproduct2<PaymentDetail, RequestDetail>,
        contact: Contact?,
        accountNamesById: Map<AccountId, String>
    ) {
        activityDetail.fold(
            { onLoadPaymentSuccess(it, contact, accountNamesById) },
            { onLoadRequestSuccess(it, contact, accountNamesById) }
        )
    }

    private fun onLoadPaymentSuccess(
        paymentDetail: PaymentDetail,
        contact: Contact?,
        accountNamesById: Map<AccountId, String>
    ) {
        paymentDetail.run {
            // The user's own side of the payment
            val self = when (party) {
                // Sender is the first case of its coproduct and recipient the second. self is
                // whichever side matches the user's party, and counterparty is the other side.
                PaymentParty.SENDER -> payment.sender.first()
                else -> payment.recipient.second()
            }
            // The other side of the payment
            val counterparty = when (party) {
                PaymentParty.SENDER -> payment.recipient.second()
                else -> payment.sender.first()
            }
            modelState.update {
                copy(
                    loading = false,
                    party = self,
                    counterparty = counterparty,
                    contact = contact,
                    amount = format(payment.amount).asStringProvider(),
                    accountNamesById = accountNamesById,
                    action1 = ("Cancel payment".asStringProvider() to { confirmCancelPayment() })
                        .takeIf { paymentDetail.party == PaymentParty.SENDER }
                )
            }
        }
    }

    private fun onLoadRequestSuccess(
        requestDetail: RequestDetail,
        contact: Contact?,
        accountNamesById: Map<AccountId, String>
    ) {
        requestDetail.run {
            // The other side of the request
            val counterparty = when (party) {
                RequestParty.REQUESTOR -> request.responder.second()
                else -> request.requestor.first()
            }
            modelState.update {
                copy(
                    loading = false,
                    counterparty = counterparty,
                    contact = contact,
                    amount = format(request.amount).asStringProvider(),
                    action1 = if (requestDetail.party == RequestParty.REQUESTOR) {
                        "Cancel request".asStringProvider() to { confirmCancelRequest() }
                    } else {
                        "Accept".asStringProvider() to { acceptRequest() }
                    },
                    action2 = ("Decline".asStringProvider() to { confirmRejectRequest() })
                        .takeIf { requestDetail.party != RequestParty.REQUESTOR }
                )
            }
        }
    }

    private fun onLoadDataError() {
        // Clearing loading and raising the dialog in one update means the retry prompt never
        // appears over a spinner.
        modelState.update { copy(loading = false, dialog = Dialog(Dialog.Type.LOAD_DATA_ERROR)) }
    }

    private fun retryPayment() { }
    private fun retryRequest() { }
}

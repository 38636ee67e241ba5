/*
 * Drives a detail screen for one activity that is either a payment or a request. loadData fetches
 * the activity detail and the user's accounts in parallel on the io dispatcher, looks up the
 * counterparty's contact when a token exists, and turns the outcome into model state through
 * update objects. The cancel and reject actions are two-step: a confirm method puts a dialog into
 * state, and onDialogClicked starts the action only when that dialog gets a positive answer. A
 * successful cancel or reject calls loadData again so the screen shows the new status.
 */
package com.welnemex.zelle.ui.activity.detail

import androidx.lifecycle.viewModelScope

import arrow.generic.coproduct2.Coproduct2
import arrow.generic.coproduct2.First
import arrow.generic.coproduct2.Second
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
import com.welnemex.zelle.core.payment.model.PaymentDetail
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.payment.model.PaymentParty
import com.welnemex.zelle.core.payment.model.PaymentRecipient
import com.welnemex.zelle.core.payment.model.PaymentSender
import com.welnemex.zelle.core.payment.network.CancelPaymentResult
import com.welnemex.zelle.core.request.model.RequestDetail
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.model.RequestParty
import com.welnemex.zelle.core.request.model.RequestRequestor
import com.welnemex.zelle.core.request.model.RequestResponder
import com.welnemex.zelle.core.request.network.CancelRequestResult
import com.welnemex.zelle.core.request.network.RejectRequestResult
import com.welnemex.zelle.core.token.data.GetAccountsResult
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * activityId is a two-case coproduct whose first case is a payment id and second a request id, and
 * every payment-only or request-only action checks which case it holds.
 */
class ActivityDetailViewModel(
    val activityId: Coproduct2<PaymentId, RequestId>,
    private val dispatchers: DispatcherProvider,
    internal val getActivityDetailUseCase: GetActivityDetailUseCase,
    internal val getAvailableAccountsUseCase: GetAvailableAccountsUseCase,
    internal val getContactUseCase: GetContactUseCase,
    internal val cancelPaymentUseCase: CancelPaymentUseCase,
    internal val cancelRequestUseCase: CancelRequestUseCase,
    internal val rejectRequestUseCase: RejectRequestUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<ActivityDetailModalState, ActivityDetailViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks,
    CurrencySyntax {

    /**
     * The title provider is chosen by folding activityId, so the screen has a payment or request
     * title before any data loads; the other fields start empty, null or false.
     */
    override val modelState = NonNullMutableLiveData(
        ActivityDetailModalState(
            activityId,
            false,
            activityId.fold(PaymentTitleProvider, RequestTitleProvider),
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

    /**
     * The dialog type is read before DismissDialogOnClick clears it, so the branch below still
     * knows which dialog was answered; with no dialog in state the click is ignored.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        modelState.value.dialog?.type?.let { dialogType ->
            updateModelState(DismissDialogOnClick)
            when (dialogType) {
                // On a load error, a positive answer retries and a negative one leaves the screen;
                // other buttons only dismiss.
                Dialog.Type.LOAD_DATA_ERROR -> when (type) {
                    DialogButton.POSITIVE -> loadData()
                    DialogButton.NEGATIVE -> navigation.navigateBack()
                    else -> Unit
                }
                // Only a positive answer starts the operation; any other button just closes the
                // confirmation.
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

    /**
     * Cancelling the load-error dialog leaves the screen, while cancelling any other dialog only
     * dismisses it.
     */
    override fun onDialogCancelled(tag: String?) {
        modelState.value.dialog?.type?.let { dialogType ->
            updateModelState(DismissDialogOnCancel)
            when (dialogType) {
                Dialog.Type.LOAD_DATA_ERROR -> navigation.navigateBack()
                else -> Unit
            }
        }
    }

    /**
     * Runs the callback stored as the second component of action1; when action1 or its callback is
     * null, the click does nothing.
     */
    fun onAction1Clicked() {
        modelState.value.action1?.second?.invoke()
    }

    fun onAction2Clicked() {
        modelState.value.action2?.second?.invoke()
    }

    /**
     * LoadData is applied first, then both fetches run concurrently and are awaited together, so
     * total wait is the slower of the two.
     */
    fun loadData() {
        updateModelState(LoadData)
        viewModelScope.launch {
            val activityResult = async(dispatchers.io) { loadActivityResult() }
            val accountsResult = async(dispatchers.io) { accountsResult() }

            // Any result other than Success counts as missing. Accounts become an
            // id-to-display-name map, e.g. accounts A1 "Checking" and A2 "Savings" give
            // {A1="Checking", A2="Savings"}; with duplicate ids associateBy keeps the last one.
            val activityDetail = (activityResult.await() as? GetActivityDetailUseCase.Result.Success)?.activityDetail
            val accountNamesById = (accountsResult.await() as? GetAccountsResult.Success)?.accounts
                ?.associateBy({ it.id }, { it.displayName })

            // Failure of either the detail or the accounts fetch shows the error dialog instead of
            // partial data.
            if (activityDetail == null || accountNamesById == null) {
                onLoadDataError()
                return@launch
            }

            // A null token means there is no contact to look up, so the detail is shown without
            // one.
            val token = activityDetail.fold(PaymentCounterpartyToken, RequestCounterpartyToken)
            if (token == null) {
                onLoadDataSuccess(activityDetail, null, accountNamesById)
                return@launch
            }

            // The contact lookup runs after the others because the token comes from the loaded
            // detail. Missing and HandledError still show the detail without a contact; only Error
            // fails the whole load.
            val contactResult = withContext(dispatchers.io) { loadContactResult(token) }
            when (contactResult) {
                is GetContactUseCase.Result.Success ->
                    onLoadDataSuccess(activityDetail, contactResult.contact, accountNamesById)
                is GetContactUseCase.Result.Missing -> onLoadDataSuccess(activityDetail, null, accountNamesById)
                is GetContactUseCase.Result.Error -> onLoadDataError()
                is GetContactUseCase.Result.HandledError -> onLoadDataSuccess(activityDetail, null, accountNamesById)
            }
        }
    }

    /**
     * Only opens the confirmation dialog; the cancel itself runs from onDialogClicked after a
     * positive answer.
     */
    internal fun confirmCancelPayment() {
        updateModelState(ConfirmCancelPayment)
    }

    private fun cancelPayment() {
        // select returns null for a request id, so on a request this does nothing.
        activityId.select<PaymentId>().orNull()?.let { paymentId ->
            updateModelState(CancelPaymentStarted)
            viewModelScope.launch {
                val result = withContext(dispatchers.io) { cancelPaymentResult(paymentId) }
                // PaymentNotPending also reloads, because the payment's status differs from what
                // is shown; Error and HandledError keep the loaded data and only update state.
                when (result) {
                    is CancelPaymentResult.Success -> {
                        updateModelState(CancelPaymentSucceeded)
                        loadData()
                    }
                    is CancelPaymentResult.PaymentNotPending -> {
                        updateModelState(CancelPaymentNotPending)
                        loadData()
                    }
                    is CancelPaymentResult.Error -> updateModelState(CancelPaymentFailed)
                    is CancelPaymentResult.HandledError -> updateModelState(CancelPaymentCanceled)
                }
            }
        }
    }

    internal fun confirmCancelRequest() {
        updateModelState(ConfirmCancelRequest)
    }

    private fun cancelRequest() {
        // Does nothing when activityId holds a payment id.
        activityId.select<RequestId>().orNull()?.let { requestId ->
            updateModelState(CancelRequestStarted)
            viewModelScope.launch {
                val result = withContext(dispatchers.io) { cancelRequestResult(requestId) }
                // Only Success reloads; both failure kinds leave the current detail in place.
                when (result) {
                    is CancelRequestResult.Success -> {
                        updateModelState(CancelRequestSucceeded)
                        loadData()
                    }
                    is CancelRequestResult.Error -> updateModelState(CancelRequestFailed)
                    is CancelRequestResult.HandledError -> updateModelState(CancelRequestCanceled)
                }
            }
        }
    }

    internal fun confirmRejectRequest() {
        updateModelState(ConfirmRejectRequest)
    }

    private fun rejectRequest() {
        // Does nothing when activityId holds a payment id.
        activityId.select<RequestId>().orNull()?.let { requestId ->
            updateModelState(RejectRequestStartedUpdate)
            viewModelScope.launch {
                // Unlike the cancel calls, this helper receives the view model itself along with
                // the request id.
                val result = withContext(dispatchers.io) { fetchRejectRequestResult(this@ActivityDetailViewModel, requestId) }
                when (result) {
                    is RejectRequestResult.Success -> {
                        updateModelState(RejectRequestSucceededUpdate)
                        loadData()
                    }
                    is RejectRequestResult.Error -> updateModelState(RejectRequestFailedUpdate)
                    is RejectRequestResult.HandledError -> updateModelState(RejectRequestCanceledUpdate)
                }
            }
        }
    }

    /**
     * Hands the raw request id value to the accept-request flow; on a payment nothing happens.
     */
    internal fun acceptRequest() {
        activityId.select<RequestId>().orNull()?.let { requestId ->
            navigation.navigate(
                ZelleDestinations.MainFlow.ActivityDetail.toAcceptRequest,
                ZelleDestinations.MainFlow.AcceptRequestFlow.Args(requestId.value)
            )
        }
    }

    private fun onLoadDataSuccess(
        activityDetail: Coproduct2<PaymentDetail, RequestDetail>,
        contact: Contact?,
        accountNamesById: Map<AccountId, String>
    ) {
        // Picks the payment or request branch; the request branch has no use for account names and
        // drops them.
        activityDetail.fold(
            { onLoadPaymentSuccess(it, contact, accountNamesById) },
            { onLoadRequestSuccess(it, contact) }
        )
    }

    private fun onLoadPaymentSuccess(
        paymentDetail: PaymentDetail,
        contact: Contact?,
        accountNamesById: Map<AccountId, String>
    ) {
        paymentDetail.run {
            // The user's own side of the payment: sender is the first case of the coproduct and
            // recipient the second.
            val self: Coproduct2<PaymentSender, PaymentRecipient> = when (party) {
                // Any party other than SENDER is treated as the recipient side, so the two when
                // expressions always put the user and the counterparty on opposite sides.
                PaymentParty.SENDER -> First(payment.sender)
                else -> Second(payment.recipient)
            }
            // The other side of the payment
            val counterparty: Coproduct2<PaymentSender, PaymentRecipient> = when (party) {
                PaymentParty.SENDER -> Second(payment.recipient)
                else -> First(payment.sender)
            }
            // The same PaymentDetail is passed as both detail and paymentDetail.
            updateModelState(
                PaymentSuccessStateUpdate(
                    detail = paymentDetail,
                    otherParty = counterparty,
                    contact = contact,
                    viewModel = this@ActivityDetailViewModel,
                    userParty = self,
                    paymentDetail = paymentDetail,
                    accountNamesById = accountNamesById,
                )
            )
        }
    }

    private fun onLoadRequestSuccess(
        requestDetail: RequestDetail,
        contact: Contact?,
    ) {
        requestDetail.run {
            // The other side of the request
            val counterparty: Coproduct2<RequestRequestor, RequestResponder> = when (party) {
                // REQUESTOR makes the responder the counterparty; any other party value makes the
                // requestor the counterparty. Unlike the payment path, the user's own side is not
                // computed.
                RequestParty.REQUESTOR -> Second(request.responder)
                else -> First(request.requestor)
            }
            updateModelState(
                OnLoadRequestSuccessStateUpdate(requestDetail, counterparty, contact, this@ActivityDetailViewModel)
            )
        }
    }

    /**
     * The dialog this shows is later handled as LOAD_DATA_ERROR by onDialogClicked and
     * onDialogCancelled.
     */
    private fun onLoadDataError() {
        updateModelState(ShowLoadDataErrorDialog)
    }
}

/*
 * Backs the payment detail screen for both single and recurring payments by keeping one
 * PaymentDetailModelState in LiveData and replacing it through update functions from
 * PaymentDetailModelStateUpdates. Construction reads three configuration values synchronously,
 * builds the initial empty state, then starts loading the payment together with its institution,
 * payee and account. Button, dialog and navigation callbacks either apply further state updates or
 * fire one-shot events for navigation and exit. Deletion emits a progress state first and then a
 * success or failure state, and every Rx subscription is collected in one CompositeDisposable that
 * is released in onCleared.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import androidx.lifecycle.ViewModel
import arrow.core.toOption
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.usecase.ObservePayeeUseCase
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.FuturePaymentId
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelState.PaymentDetailChildViewState
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelState.RecurringPaymentDetailsDialogType
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelStateUpdates.dismissDialog
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelStateUpdates.hideFuturePaymentDetails
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelStateUpdates.showDeletePaymentConfirmation
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelStateUpdates.showDeletePaymentFailure
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelStateUpdates.showDeletePaymentProgress
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelStateUpdates.showDeletePaymentSuccess
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelStateUpdates.showDeleteRecurringPaymentConfirmation
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelStateUpdates.showFuturePaymentDetails
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelStateUpdates.showLoadPaymentFailure
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelStateUpdates.updatePaymentAndDependencies
import com.welnemex.android.payment.usecase.DeletePaymentResult
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetFundModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPaymentResult
import com.welnemex.android.payment.usecase.PaymentService
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.runBlocking
import io.reactivex.Flowable

/**
 * A common implementation for View Model for Payment Detail for both single and recurring payments.
 */
internal class BasePaymentDetailViewModel(
    private val getDateModelPaymentsConfigurationUseCase: GetDateModelPaymentsConfigurationUseCase,
    private val getFundModelPaymentsConfigurationUseCase: GetFundModelPaymentsConfigurationUseCase,
    private val getManageRecurringPaymentsConfigurationUseCase: GetManageRecurringPaymentsConfigurationUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val observePayeeUseCase: ObservePayeeUseCase,
    private val observeAccountUseCase: ObserveAccountUseCase,
    private val schedulers: SchedulerProvider,
    private val paymentService: PaymentService,
    private val paymentId: PaymentId,
) : ViewModel(), PaymentDetailViewModel {
  /**
   * The screen state is declared here but assigned in init, because its initial value needs the
   * configuration flags read there.
   */
  override val viewState: NonNullMutableLiveData<PaymentDetailModelState>
  /**
   * These one-shot events carry the payment id to the host for navigation; exitProcess carries no
   * data and is fired with call().
   */
  override val showEditPayment: SingleLiveEvent<PaymentId> = SingleLiveEvent()
  override val askUsAboutThisPayment: SingleLiveEvent<PaymentId> = SingleLiveEvent()
  override val exitProcess: SingleLiveEvent<Unit> = SingleLiveEvent()
  /**
   * Holds the load and delete subscriptions so that both end together when the view model is
   * cleared.
   */
  private val disposable = CompositeDisposable()

  init {
    // Each runBlocking call blocks the constructing thread until its use case returns, so the
    // configuration values exist before the first state is published.
    val manageRecurringPaymentsEnabled =
        runBlocking { getManageRecurringPaymentsConfigurationUseCase.run() }

    val dateModelConfiguration = runBlocking { getDateModelPaymentsConfigurationUseCase.run() }

    val fundModelConfiguration = runBlocking { getFundModelPaymentsConfigurationUseCase.run() }

    // The first state has no payment, payee, account or fee, and conversations are off until the
    // institution is observed.
    viewState =
        NonNullMutableLiveData(
            PaymentDetailModelState(
                payment = null,
                serviceFee = null,
                payeeName = null,
                payeeType = null,
                accountName = null,
                progressDialogMessage = null,
                dialog = null,
                showingDeleteSuccess = false,
                futurePayment = null,
                canManageRecurringPayments = manageRecurringPaymentsEnabled,
                dateModel = dateModelConfiguration,
                fundModel = fundModelConfiguration,
                conversationsEnabled = false))

    // This runs last because its updates are applied to viewState.value, which must already be
    // assigned.
    loadPaymentAndDependencies()
  }

  override fun onCleared() {
    super.onCleared()
    // Disposing here stops further state updates from the load or delete streams once the view
    // model is gone.
    disposable.dispose()
  }

  /**
   * Up and back behave alike: recurring detail, success and progress exit the screen, while single
   * detail first closes an open future payment.
   */
  override fun onUpClicked() {
    when (viewState.value.viewState) {
      is PaymentDetailChildViewState.RecurringDetail,
      is PaymentDetailChildViewState.Success,
      is PaymentDetailChildViewState.Progress,
      -> exitProcess.call()
      is PaymentDetailChildViewState.SingleDetail,
      -> {
        // A non-null futurePayment means a future occurrence is open over the single payment
        // detail, so this press only closes it.
        if (viewState.value.futurePayment != null) {
          performStateUpdate(hideFuturePaymentDetails())
        } else {
          exitProcess.call()
        }
      }
      else -> Unit
    }
  }

  /**
   * This repeats the onUpClicked rules, so a change to one of them usually needs the same change
   * here.
   */
  override fun onBackClicked() {
    when (viewState.value.viewState) {
      is PaymentDetailChildViewState.RecurringDetail,
      is PaymentDetailChildViewState.Success,
      is PaymentDetailChildViewState.Progress,
      -> exitProcess.call()
      is PaymentDetailChildViewState.SingleDetail,
      -> {
        if (viewState.value.futurePayment != null) {
          performStateUpdate(hideFuturePaymentDetails())
        } else {
          exitProcess.call()
        }
      }
      else -> Unit
    }
  }

  override fun onDialogClicked(
    type: DialogButton,
    tag: String?,
  ) {
    // Each button press is handled according to the type of the dialog currently in the state, not
    // according to the tag.
    when (viewState.value.dialog?.type) {
      RecurringPaymentDetailsDialogType.DELETE_PAYMENT_CONFIRMATION -> {
        when (type) {
          // The dialog is dismissed before deletePayment so the confirmation is already gone when
          // the progress state arrives.
          DialogButton.POSITIVE -> {
            performStateUpdate(dismissDialog())
            deletePayment()
          }
          DialogButton.NEGATIVE -> {
            performStateUpdate(dismissDialog())
          }
          else -> Unit
        }
      }
      // A failed load leaves nothing to show, so any button exits the screen without dismissing
      // the dialog first.
      RecurringPaymentDetailsDialogType.LOAD_PAYMENT_FAILURE -> {
        exitProcess.call()
      }
      RecurringPaymentDetailsDialogType.DELETE_PAYMENT_FAILURE -> {
        performStateUpdate(dismissDialog())
      }
      // When no dialog type is set, the state is still dismissed so that a stray dialog cannot
      // stay on screen.
      null -> {
        performStateUpdate(dismissDialog())
      }
    }
  }

  /**
   * Cancelling follows the button rules, except that cancelling a delete confirmation only
   * dismisses it and never deletes.
   */
  override fun onDialogCancelled(tag: String?) {
    when (viewState.value.dialog?.type) {
      RecurringPaymentDetailsDialogType.DELETE_PAYMENT_CONFIRMATION -> {
        performStateUpdate(dismissDialog())
      }
      RecurringPaymentDetailsDialogType.LOAD_PAYMENT_FAILURE -> {
        exitProcess.call()
      }
      RecurringPaymentDetailsDialogType.DELETE_PAYMENT_FAILURE -> {
        performStateUpdate(dismissDialog())
      }
      null -> {
        performStateUpdate(dismissDialog())
      }
    }
  }

  override fun onEditClicked() {
    showEditPayment.value = paymentId
  }

  override fun onAskUsAboutThisPaymentClicked() {
    askUsAboutThisPayment.value = paymentId
  }

  /**
   * The choice of confirmation dialog depends on the schedule type, so single and recurring
   * payments get different delete prompts.
   */
  override fun onDeleteClicked() {
    // Make sure the payment is loaded before user can attempt to delete
    when (viewState.value.payment?.schedule) {
      is PaymentSchedule.SingleSchedule -> performStateUpdate(showDeletePaymentConfirmation())
      is PaymentSchedule.RecurringSchedule ->
          performStateUpdate(showDeleteRecurringPaymentConfirmation())
      // A null schedule means the payment has not loaded yet, so nothing happens.
      null -> Unit
    }
  }

  /**
   * Showing a future payment sets futurePayment, which onUpClicked and onBackClicked later read to
   * close it instead of exiting.
   */
  override fun onFuturePaymentClicked(id: FuturePaymentId) {
    performStateUpdate(showFuturePaymentDetails(id))
  }

  /**
   * Fires the exit event when the primary action on the success screen is pressed.
   */
  override fun onSuccessPrimaryClicked() {
    exitProcess.call()
  }

  private fun loadPaymentAndDependencies() {
    // For each payment result the stream switches to either a single failure update or a live
    // combination of related data, and it applies each update on the UI thread.
    paymentService
        .getPayment(paymentId)
        .flatMap { result ->
          when (result) {
            is GetPaymentResult.Error -> {
              // A load error becomes one update that shows the LOAD_PAYMENT_FAILURE dialog.
              Flowable.just(showLoadPaymentFailure())
            }
            is GetPaymentResult.Success -> {
              // combineLatest emits only after the institution, payee and account sources have
              // each emitted once, and it then re-emits whenever any of them changes.
              Flowable
                  .combineLatest(
                      observePrimaryInstitutionUseCase.observe().asFlowable(),
                      observePayeeUseCase.observe(result.payment.payeeId).map { it.toOption() }
                          .asFlowable(),
                      observeAccountUseCase.observe(result.payment.accountId).map { it.toOption() }
                          .asFlowable(),
                      { institution, optionPayee, optionAccount ->
                        val payee = optionPayee.orNull()
                        // Payee and account arrive wrapped in Option because RxJava streams cannot
                        // carry null, and here they are unwrapped back to nullable values.
                        val account = optionAccount.orNull()

                        // Person and P2P payees use the P2P fee, while company, unrecognised or
                        // missing payees use the standard fee. For example, a PersonCheck payee
                        // gets billPayP2PFee, and a null payee gets billPayFee, either of which
                        // may be absent and become null.
                        val serviceFee =
                            when (payee?.payeeType) {
                              is PayeeType.PersonElectronic,
                              is PayeeType.PersonCheck,
                              is PayeeType.P2PSMS,
                              is PayeeType.P2PEmail,
                              -> institution.billPayP2PFee.orNull()
                              is PayeeType.CompanyCheck,
                              is PayeeType.CompanyElectronic,
                              null,
                              PayeeType.NotRecognizedByClient,
                              -> institution.billPayFee.orNull()
                            }

                        // Each combined emission returns an update function rather than a state,
                        // so performStateUpdate applies it to whatever the state is at that
                        // moment.
                        updatePaymentAndDependencies(
                            payment = result.payment,
                            serviceFee = serviceFee,
                            payeeName = payee?.nickname,
                            payeeType = payee?.payeeType,
                            accountName = account?.name,
                            conversationsEnabled =
                                institution.abilities.conversationsEnabled,
                        )
                      })
            }
          }
        }
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeByDefault(onNext = this::performStateUpdate)
        .addTo(disposable)
  }

  private fun deletePayment() {
    // startWith makes the progress state appear first, and the single delete result then maps to
    // exactly one success or failure update.
    paymentService
        .deletePayment(paymentId)
        .map { deleteResult ->
          when (deleteResult) {
            is DeletePaymentResult.Success -> showDeletePaymentSuccess()
            is DeletePaymentResult.SubscriberLocked -> {
              // A locked subscriber gets the payments-unavailable resource together with the
              // message supplied in the result.
              showDeletePaymentFailure(
                  R.string.payments_unavailable,
                  deleteResult.userFriendlyMessage.asStringProvider())
            }
            is DeletePaymentResult.Error -> {
              // A generic error uses fixed delete-failure resources for both values.
              showDeletePaymentFailure(
                  R.string.delete_failed,
                  R.string.unable_to_delete_payment.asStringProvider())
            }
            is DeletePaymentResult.BillPayError -> {
              // A bill pay error passes null for the resource and shows only the message supplied
              // in the result.
              showDeletePaymentFailure(
                  null, deleteResult.userFriendlyMessage.asStringProvider())
            }
          }
        }
        .toObservable()
        .startWith(showDeletePaymentProgress())
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeByDefault(onNext = this::performStateUpdate)
        .addTo(disposable)
  }

  /**
   * Every state change goes through this method as a function from old state to new state, which
   * keeps reads and writes in one place.
   */
  private fun performStateUpdate(update: (PaymentDetailModelState) -> PaymentDetailModelState) {
    // LiveData's value setter must run on the main thread, which is why both streams observe on
    // schedulers.ui() before they reach this method.
    viewState.value = update(viewState.value)
  }
}

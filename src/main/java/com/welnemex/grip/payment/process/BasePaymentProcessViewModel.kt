/*
 * Drives a multi-step bill payment flow: payee selection, loading, configuration, frequency, start
 * and end dates, notes, payee address, then creating, updating or deleting a payment. All screen
 * state lives in one PaymentProcessModelState held by modelState, and most changes are made by
 * passing a (state) -> state function, built from PaymentProcessModelStateUpdates and chained with
 * arrow's andThen, to performStateUpdate. Network work runs as Rx chains that first emit a loading
 * or progress update, run on the io scheduler, switch to the ui scheduler and end in
 * performStateUpdate, with every subscription kept in one CompositeDisposable until onCleared. The
 * primary institution, the from-accounts and the payee list filtered by filterState are observed
 * for the view model's whole lifetime. Dialog buttons, dialog cancel and back presses choose their
 * action from the type of the dialog currently in state.
 */
package com.welnemex.grip.payment.process

import androidx.lifecycle.ViewModel
import arrow.core.andThen
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.payment.model.RushOptionChoice
import com.welnemex.android.payment.presentation.payeelist.PayeeFilterState
import com.welnemex.android.payment.usecase.CreatePaymentResult
import com.welnemex.android.payment.usecase.DeletePaymentResult
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetAvailableDeliveryOptionsResult
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPaymentResult
import com.welnemex.android.payment.usecase.GetPaymentsResult
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase
import com.welnemex.android.payment.usecase.PaymentService
import com.welnemex.android.payment.usecase.UpdatePaymentResult
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.R
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.cachePayeeAddressForDuplicatePaymentOverride
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.clearExistingRecurringPayment
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.hideDialog
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.hideProgressDialog
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.initializeWithPayeeAndDependencies
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.initializeWithPaymentAndDependencies
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.navigateToAccounts
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.navigateToConfiguration
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.navigateToFrequencySelection
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.navigateToLoading
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.navigateToNotes
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.navigateToPayeeAddress
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.navigateToPaymentEndSelection
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.navigateToStartSelection
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.saveNotes
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.saveSelectedEndDate
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.saveSelectedFrequency
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.saveSelectedStartDate
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.setDayOfMonthSelection
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.setEndDateSelection
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.setEndFrequency
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.setFirstAndSecondDayOfMonth
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.setSelectedCalendarDate
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.setSelectedEndOption
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.setSelectedFrequency
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.setSelectedRushOptionChoice
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showBillPayError
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showDaysOfMonthSelectionCalendar
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showDeletePaymentConfirmation
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showDeletePaymentFailure
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showDeletePaymentSuccess
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showDeleteProgressDialog
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showDeleteRecurringFailure
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showDeleteRecurringPaymentConfirmation
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showDeleteRecurringProgressDialog
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showDuplicatePaymentErrorDialog
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showEndDateCalendar
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showPayeeDependenciesErrorDialog
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showPaymentDependenciesErrorDialog
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showRecurringPaymentExistsWithContactDetails
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showRecurringPaymentExistsWithManageOptions
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showStartDateCalender
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showSubmitPaymentErrorDialog
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showSubmitPaymentProgressDialog
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.showSubmitPaymentSuccess
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.toggleConfigurationOptions
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.updateAccount
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.updateAmount
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.updateComment
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.updateDependencies
import com.welnemex.grip.payment.process.PaymentProcessModelStateUpdates.updateMemo
import com.welnemex.grip.payment.process.end.EndOption
import com.welnemex.grip.payment.process.end.PaymentEndModelState
import com.welnemex.grip.payment.process.end.PaymentEndOptionScreen
import com.welnemex.grip.payment.process.frequency.PaymentFrequency
import com.welnemex.grip.payment.process.frequency.PaymentFrequencyModelState
import com.welnemex.grip.payment.process.notes.PaymentNotesModelState
import com.welnemex.grip.payment.process.startdate.PaymentStartDateModelState
import com.welnemex.grip.payment.process.startdate.PaymentStartDateScreen
import com.welnemex.grip.payment.process.success.PaymentSuccessModelState
import com.welnemex.grip.transfer.scheduled.FrequencyScreen
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate

/**
 * payeeId and paymentId are plain constructor parameters rather than fields: they seed the initial
 * state and decide in init which load runs.
 */
class BasePaymentProcessViewModel(
  private val getAddRecurringPaymentsConfigurationUseCase: GetAddRecurringPaymentsConfigurationUseCase,
  private val getManageRecurringPaymentsConfigurationUseCase: GetManageRecurringPaymentsConfigurationUseCase,
  private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  private val observePaymentFromAccountsUseCase: ObservePaymentFromAccountsUseCase,
  private val observePaymentLandingListsUseCase: ObservePaymentLandingListsUseCase,
  payeeId: PayeeId?,
  paymentId: PaymentId?,
  private val schedulers: SchedulerProvider,
  private val paymentService: PaymentService,
  private val appEventManager: AppEventManager,
) : ViewModel(), PaymentProcessViewModel {
  /**
   * Built once, during construction, before init runs, so init's loads and observers always find a
   * state to update.
   */
  private val modelState: NonNullMutableLiveData<PaymentProcessModelState> = run {
    // runBlocking suspends nothing here; it blocks whichever thread constructs the view model
    // until each configuration use case returns, and the two calls run one after the other.
    val canAddRecurringPayment = runBlocking {
      getAddRecurringPaymentsConfigurationUseCase.run()
    }

    val canManageRecurringPayment = runBlocking {
      getManageRecurringPaymentsConfigurationUseCase.run()
    }

    // The arguments are positional and must follow PaymentProcessModelState's constructor order.
    // The flow starts at PAYEE_SELECTION with a one-time frequency, an infinite expiration and a
    // filter equal to filterState's starting value, so the two filter copies agree from the start.
    NonNullMutableLiveData(
      PaymentProcessModelState(
        payeeId,
        paymentId,
        null,
        null,
        false,
        false,
        false,
        canAddRecurringPayment,
        canManageRecurringPayment,
        null,
        null,
        null,
        PaymentScheduleFrequency.SingleScheduleFrequency.Once,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        PaymentExpiration.Infinite,
        false,
        null,
        null,
        PayeeFilterState("", true, true, true, false),
        PaymentProcessStep.PAYEE_SELECTION,
        PaymentFrequencyModelState(
          PaymentFrequency.ONCE,
          PaymentFrequency.values().toList(),
          emptyList(),
          FrequencyScreen.LIST,
          null
        ),
        PaymentNotesModelState(false, "", ""),
        PaymentStartDateModelState(
          null,
          PaymentStartDateScreen.AVAILABLE_DELIVERY_OPTION_SELECTION,
          null,
          null,
          null
        ),
        PaymentEndModelState(PaymentEndOptionScreen.LIST, null, null, null, null, null, null),
        PaymentSuccessModelState(
          StringProvider.stringProviderForResource(R.string.payment_submitted),
          null,
          StringProvider.stringProviderForResource(R.string.ok)
        ),
        null
      )
    )
  }
  /**
   * Same object as modelState under a second name, so a write through either one reaches the same
   * observers.
   */
  override val viewState: NonNullMutableLiveData<PaymentProcessModelState> = modelState
  /**
   * One-shot event that asks the UI to open the add-payee flow; fired by onAddPayeeSelected.
   */
  override val showAddPayee = SingleLiveEvent<Unit>()
  /**
   * One-shot event that asks the UI to leave the payment flow, fired from back handling, failure
   * dialogs and the success primary button.
   */
  override val exitProcess = SingleLiveEvent<Unit>()
  /**
   * One-shot event that sends the user to the dashboard; fired only for the
   * UNABLE_TO_CONFIRM_PAYMENT dialog.
   */
  override val exitToDashboard = SingleLiveEvent<Unit>()

  /**
   * Holds every Rx subscription started in this class; disposing it in onCleared stops results
   * from reaching a cleared view model.
   */
  private val disposable = CompositeDisposable()
  /**
   * Live source for the payee list query: each new value makes the payee-list flow in
   * observeDependencies emit again. A copy is also kept in the model state for display, so the
   * filter methods below update both.
   */
  private val filterState = MutableStateFlow(PayeeFilterState("", true, true, true, false))

  /**
   * observeDependencies starts first so the dependency stream runs whatever the entry path. An
   * existing payment wins over a payee when both ids are given; with neither, the flow stays on
   * payee selection.
   */
  init {
    observeDependencies()
    if (paymentId != null) {
      loadPaymentAndDependencies(paymentId)
    } else if (payeeId != null) {
      loadPayeeAndDependencies(payeeId)
    }
  }

  /**
   * combineLatest emits nothing until all three sources have emitted once, then emits again on any
   * later emission using the latest of the other two. Null institutions are filtered out, so no
   * dependency update happens before a primary institution exists. Each emission is turned into an
   * updateDependencies function and applied on the ui scheduler.
   */
  private fun observeDependencies() {
    Observable.combineLatest(
      observePrimaryInstitutionUseCase.observe().filterNotNull().asObservable(),
      observePaymentFromAccountsUseCase.observePaymentFromAccounts().asObservable(),
      observePaymentLandingListsUseCase.buildFlowable(filterState).toObservable()
    ) { primaryInstitution, paymentFromAccounts, payeeList ->
      updateDependencies(primaryInstitution, payeeList, paymentFromAccounts)
    }
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .subscribeByDefault(onNext = ::performStateUpdate)
      .addTo(disposable)
  }

  /**
   * Loads an existing payment, then the delivery options for that payment's payee, and turns the
   * pair into one state update. Example: the payment loads but the options call returns Error, so
   * the state moves to LOADING and then to the payee-dependencies error dialog.
   */
  private fun loadPaymentAndDependencies(paymentId: PaymentId) {
    // first(GetPaymentResult.Error) takes only the first emission and maps a stream that completes
    // empty to Error, so the chain always yields exactly one result.
    paymentService.getPayment(paymentId)
      .first(GetPaymentResult.Error)
      .flatMap { paymentResult ->
        when (paymentResult) {
          is GetPaymentResult.Error -> {
            // Wrapped in Single.just so both branches of the flatMap return a Single of the same
            // update type.
            Single.just(showPaymentDependenciesErrorDialog())
          }
          is GetPaymentResult.Success -> {
            // The options are fetched only after the payment succeeds, because the payee id comes
            // from the loaded payment.
            paymentService.getAvailableDeliveryOptions(paymentResult.payment.payeeId)
              .map { optionsResult ->
                when (optionsResult) {
                  is GetAvailableDeliveryOptionsResult.Error -> showPayeeDependenciesErrorDialog()
                  is GetAvailableDeliveryOptionsResult.Success -> initializeWithPaymentAndDependencies(
                    payment = paymentResult.payment,
                    options = optionsResult.options
                  )
                  is GetAvailableDeliveryOptionsResult.BillPayError ->
                    showBillPayError(optionsResult.userFriendlyMessage)
                }
              }
          }
        }
      }
      .toObservable()
      .startWith(navigateToLoading())
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .subscribeByDefault(onNext = ::performStateUpdate)
      .addTo(disposable)
  }

  /**
   * Loads delivery options for the chosen payee together with the list of all payments, and also
   * backs onPayeeSelected. Single.zip waits for both, and a failed payments list does not block
   * the flow; it only means no existing recurring payment is found.
   */
  private fun loadPayeeAndDependencies(payeeId: PayeeId) {
    // Delivery options decide the outcome: only Success continues into configuration, while Error
    // and BillPayError both end in a dialog.
    val availableOptions = paymentService.getAvailableDeliveryOptions(payeeId)
    // A payments stream that completes empty becomes GetPaymentsResult.Error, which the safe cast
    // below turns into a null recurring id.
    val payments = paymentService.getPayments().first(GetPaymentsResult.Error)
    Single.zip(
      availableOptions,
      payments
    ) { optionsResult: GetAvailableDeliveryOptionsResult, paymentsResult: GetPaymentsResult ->
      when (optionsResult) {
        is GetAvailableDeliveryOptionsResult.Success -> {
          // Example: a payee with one STOPPED recurring payment and one active recurring payment
          // gets the active one's id; a payee with only one-time payments gets null.
          val existingRecurringPaymentId = (paymentsResult as? GetPaymentsResult.Success)?.payments
            ?.filter { it.payeeId == payeeId }
            ?.firstOrNull {
              // Only recurring schedules that are not STOPPED count as an existing recurring
              // payment; one-time payments never do.
              it.schedule is PaymentSchedule.RecurringSchedule && it.status != PaymentPartnerStatus.STOPPED
            }
            ?.id
          // recurringPaymentId is what later drives deleteRecurringPayment and
          // onEditRecurringPaymentClicked.
          initializeWithPayeeAndDependencies(
            payeeId = payeeId,
            options = optionsResult.options,
            recurringPaymentId = existingRecurringPaymentId
          )
        }
        is GetAvailableDeliveryOptionsResult.Error -> showPayeeDependenciesErrorDialog()
        is GetAvailableDeliveryOptionsResult.BillPayError ->
          showBillPayError(
            message = optionsResult.userFriendlyMessage,
            type = PaymentProcessDialogType.PAYEE_DEPENDENCIES_FAILURE
          )
      }
    }.toObservable()
      .startWith(navigateToLoading())
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .subscribeByDefault(onNext = ::performStateUpdate)
      .addTo(disposable)
  }

  /**
   * Builds a PaymentUpdates request from the current state and sends it as an update when the
   * state has a payment id and as a create otherwise. The optional arguments are used only on
   * resubmission after the address step or after accepting a duplicate warning.
   */
  private fun submitPayment(
    cachedPayeeAddressForDuplicatePayment: PayeeAddress? = null,
    duplicatePaymentOverride: Boolean = false
  ) {
    // Reads the state at call time; every caller applies its own state changes first, so this sees
    // them.
    val state = modelState.value

    // Each checkNotNull throws IllegalStateException with the given message when the field is
    // missing, and after it the field is smart-cast to non-null for the request below.
    checkNotNull(state.payeeId) { "payee missing" }
    checkNotNull(state.accountId) { "from account missing" }
    checkNotNull(state.amount) { "amount missing" }
    checkNotNull(state.rushOption) { "rushOption missing" }
    checkNotNull(state.selectedExpiration) { "paymentExpiration missing" }
    // The start date field depends on the delivery options' date model: DUE_DATE uses the arrival
    // date and PROCESSING_DATE the processing date. With no delivery options the result is null
    // and the next check throws.
    val startDate = when (state.deliveryOptions?.dateModel) {
      null -> null
      DateModel.DUE_DATE -> state.startArrivalDate
      DateModel.PROCESSING_DATE -> state.startProcessDate
    }
    checkNotNull(startDate) { "start date missing" }

    // A single frequency produces a SingleSchedule that carries the rush option; a recurring
    // frequency produces a RecurringSchedule with the chosen expiration and an empty
    // futurePayments list.
    val paymentRequest = PaymentUpdates(
      payeeId = state.payeeId,
      payableFromAccountId = state.accountId,
      amount = state.amount,
      schedule = when (state.frequency) {
        is PaymentScheduleFrequency.SingleScheduleFrequency -> PaymentSchedule.SingleSchedule(
          startDate = startDate,
          rushOption = state.rushOption
        )
        is PaymentScheduleFrequency.RecurringScheduleFrequency -> PaymentSchedule.RecurringSchedule(
          frequency = state.frequency,
          startDate = startDate,
          expiration = state.selectedExpiration,
          futurePayments = emptyList()
        )
      },
      comment = state.comment,
      memo = state.memo,
      rushAddress = cachedPayeeAddressForDuplicatePayment,
      allowDuplicate = duplicatePaymentOverride
    )

    // Re-reads the same LiveData value as state above, so the create-or-update choice matches the
    // state the request was built from.
    val paymentId = modelState.value.paymentId
    if (paymentId != null) {
      updatePayment(paymentId, paymentRequest)
    } else {
      createPayment(paymentRequest)
    }
  }

  /**
   * Sends a new payment and turns the result into one composed state update. The progress dialog
   * is shown first through startWith and hidden as part of whatever update the result produces.
   */
  private fun createPayment(request: PaymentUpdates) {
    // The explicit map type lets each branch's update function, and the composed andThen value,
    // share one function type.
    paymentService.createPayment(request)
      .map<(PaymentProcessModelState) -> PaymentProcessModelState> { result ->
        val updateProgressDialog = hideProgressDialog()
        // MustUpdateAddress leads to the payee address step, whose onPayeeAddressProvided submits
        // again. DuplicatePayment opens a dialog whose positive button resubmits with
        // duplicatePaymentOverride set to true.
        val nextProcessStepSuccess = when (result) {
          is CreatePaymentResult.Success -> showSubmitPaymentSuccess(result.payment)
            .also { appEventManager.incrementEventCount(AppEvent.SUCCESSFUL_PAYMENT) }
          is CreatePaymentResult.MustUpdateAddress -> navigateToPayeeAddress()
          is CreatePaymentResult.DuplicatePayment -> showDuplicatePaymentErrorDialog()
          is CreatePaymentResult.InvalidSchedule -> showSubmitPaymentErrorDialog(
            R.string.invalid_schedule,
            result.userFriendlyMessage.asStringProvider()
          )
          is CreatePaymentResult.InvalidAmount -> showSubmitPaymentErrorDialog(
            R.string.invalid_amount,
            result.userFriendlyMessage.asStringProvider()
          )
          is CreatePaymentResult.SubscriberLocked -> showSubmitPaymentErrorDialog(
            R.string.payments_unavailable,
            result.userFriendlyMessage.asStringProvider()
          )
          is CreatePaymentResult.Error -> showSubmitPaymentErrorDialog(
            R.string.unable_to_confirm,
            R.string.unable_to_confirm_payment_error_message.asStringProvider()
          )
          is CreatePaymentResult.BillPayError ->
            showBillPayError(
              message = result.userFriendlyMessage
            )
        }
        // andThen applies hideProgressDialog first and the result update second, so a dialog or
        // screen chosen by the result is not cleared by the progress hide.
        updateProgressDialog andThen nextProcessStepSuccess
      }
      .toObservable()
      .startWith(showSubmitPaymentProgressDialog())
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .subscribeByDefault(onNext = ::performStateUpdate)
      .addTo(disposable)
  }

  /**
   * Same shape as createPayment for an existing payment. UpdatePaymentResult has no
   * duplicate-payment case, and its generic error uses a different message string.
   */
  private fun updatePayment(
    paymentId: PaymentId,
    request: PaymentUpdates
  ) {
    // Only the Success branch records a SUCCESSFUL_PAYMENT app event; it is counted inside map,
    // before the update reaches the UI.
    paymentService.updatePayment(paymentId, request)
      .map<(PaymentProcessModelState) -> PaymentProcessModelState> { result ->
        val updateProgressDialog = hideProgressDialog()
        val nextProcessStepSuccess = when (result) {
          is UpdatePaymentResult.Success -> showSubmitPaymentSuccess(result.payment)
            .also { appEventManager.incrementEventCount(AppEvent.SUCCESSFUL_PAYMENT) }
          is UpdatePaymentResult.MustUpdateAddress -> navigateToPayeeAddress()
          is UpdatePaymentResult.InvalidSchedule -> showSubmitPaymentErrorDialog(
            R.string.invalid_schedule,
            result.userFriendlyError.asStringProvider()
          )
          is UpdatePaymentResult.InvalidAmount -> showSubmitPaymentErrorDialog(
            R.string.invalid_amount,
            result.userFriendlyError.asStringProvider()
          )
          is UpdatePaymentResult.SubscriberLocked -> showSubmitPaymentErrorDialog(
            R.string.payments_unavailable,
            result.userFriendlyError.asStringProvider()
          )
          is UpdatePaymentResult.Error -> showSubmitPaymentErrorDialog(
            R.string.unable_to_confirm,
            R.string.fatal_payment_error_message.asStringProvider()
          )
          is UpdatePaymentResult.BillPayError -> showBillPayError(
            title = R.string.unable_to_confirm.asStringProvider(),
            message = result.userFriendlyMessage
          )
        }
        // Hides the progress dialog before applying the result's update, as in createPayment.
        updateProgressDialog andThen nextProcessStepSuccess
      }
      .toObservable()
      .startWith(showSubmitPaymentProgressDialog())
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .subscribeByDefault(onNext = ::performStateUpdate)
      .addTo(disposable)
  }

  /**
   * Deletes the payment being edited; it is reached only from the positive button of the
   * DELETE_PAYMENT_CONFIRMATION dialog.
   */
  private fun deletePayment(paymentId: PaymentId) {
    // Success leads to the delete-success state; every failure shows a dialog that later closes
    // through hideDialog without leaving the flow.
    paymentService.deletePayment(paymentId)
      .map<(PaymentProcessModelState) -> PaymentProcessModelState> { result ->
        val updateProgressDialog = hideProgressDialog()
        val nextProcessStepSuccess = when (result) {
          is DeletePaymentResult.Success -> showDeletePaymentSuccess()
          is DeletePaymentResult.SubscriberLocked -> showDeletePaymentFailure(
            R.string.payments_unavailable,
            result.userFriendlyMessage.asStringProvider()
          )
          is DeletePaymentResult.Error -> showDeletePaymentFailure(
            R.string.delete_failed,
            R.string.unable_to_delete_payment.asStringProvider()
          )
          is DeletePaymentResult.BillPayError ->
            showBillPayError(
              message = result.userFriendlyMessage
            )
        }
        // The progress dialog is hidden before the result update, so a failure dialog remains
        // visible.
        updateProgressDialog andThen nextProcessStepSuccess
      }
      .toObservable()
      .startWith(showDeleteProgressDialog())
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .subscribeByDefault(onNext = ::performStateUpdate)
      .addTo(disposable)
  }

  /**
   * Uses the same delete call as deletePayment, but for the payee's other recurring payment found
   * in loadPayeeAndDependencies. On success it clears that id from state rather than ending the
   * flow, so the user can continue with the new payment.
   */
  private fun deleteRecurringPayment(recurringPaymentId: PaymentId) {
    // Failures use the recurring-specific failure dialog type, which the dialog handlers only
    // dismiss.
    paymentService.deletePayment(recurringPaymentId)
      .map<(PaymentProcessModelState) -> PaymentProcessModelState> { result ->
        val updateProgressDialog = hideProgressDialog()
        val nextProcessStepSuccess = when (result) {
          is DeletePaymentResult.Success -> clearExistingRecurringPayment()
          is DeletePaymentResult.SubscriberLocked -> showDeleteRecurringFailure(
            R.string.payments_unavailable,
            result.userFriendlyMessage.asStringProvider()
          )
          is DeletePaymentResult.Error -> showDeleteRecurringFailure(
            R.string.delete_failed,
            R.string.unable_to_delete_recurring_payment.asStringProvider()
          )
          is DeletePaymentResult.BillPayError -> showBillPayError(result.userFriendlyMessage)
        }
        // Hides the progress dialog first and then applies the outcome, as in the other submit
        // chains.
        updateProgressDialog andThen nextProcessStepSuccess
      }
      .toObservable()
      .startWith(showDeleteRecurringProgressDialog())
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .subscribeByDefault(onNext = ::performStateUpdate)
      .addTo(disposable)
  }

  /**
   * Stops every running load, submit, delete and dependency subscription, then clears the
   * payee-list use case that was fed filterState.
   */
  override fun onCleared() {
    super.onCleared()
    disposable.dispose()
    observePaymentLandingListsUseCase.clear()
  }

  /**
   * The action depends on the type of the dialog currently in state, and only some types care
   * which button was pressed. Where a follow-up call starts, the dialog is hidden first; because
   * that call's own progress update arrives later on the ui scheduler, it is not overwritten by
   * the hide.
   */
  override fun onDialogClicked(type: DialogButton) {
    // The when covers every enum value plus null, so adding a dialog type means choosing a branch
    // here.
    when (modelState.value.dialog?.type) {
      PaymentProcessDialogType.DELETE_PAYMENT_CONFIRMATION -> {
        when (type) {
          DialogButton.POSITIVE -> {
            performStateUpdate(hideDialog())
            // paymentId is read after hideDialog has run; if the state has no payment id, the
            // dialog just closes and nothing is deleted.
            modelState.value.paymentId?.let { paymentId ->
              deletePayment(paymentId)
            }
          }
          DialogButton.NEGATIVE -> performStateUpdate(hideDialog())
          else -> Unit /* ignore */
        }
      }
      PaymentProcessDialogType.DELETE_RECURRING_PAYMENT_CONFIRMATION -> {
        when (type) {
          DialogButton.POSITIVE -> {
            performStateUpdate(hideDialog())
            // With no recurring payment id in state, confirming only closes the dialog.
            modelState.value.recurringPaymentId?.let { recurringPaymentId ->
              deleteRecurringPayment(recurringPaymentId)
            }
          }
          DialogButton.NEGATIVE -> performStateUpdate(hideDialog())
          else -> Unit /* ignore */
        }
      }
      // Any button on this dialog leaves the flow for the dashboard.
      PaymentProcessDialogType.UNABLE_TO_CONFIRM_PAYMENT -> {
        performStateUpdate(hideDialog())
        exitToDashboard.call()
      }
      // Without a payee or a payment loaded the flow cannot continue, so any button ends the
      // process.
      PaymentProcessDialogType.PAYEE_DEPENDENCIES_FAILURE,
      PaymentProcessDialogType.PAYMENT_DEPENDENCIES_FAILURE -> {
        performStateUpdate(hideDialog())
        exitProcess.call()
      }
      // Positive resubmits the same request with the duplicate override and with whatever address
      // onPayeeAddressProvided cached, or null if none was cached; negative just closes.
      PaymentProcessDialogType.DUPLICATE_PAYMENT_FAILURE -> {
        when (type) {
          DialogButton.POSITIVE -> {
            performStateUpdate(hideDialog())
            submitPayment(
              cachedPayeeAddressForDuplicatePayment = modelState.value.cachedPayeeAddressForDuplicatePayment,
              duplicatePaymentOverride = true
            )
          }
          DialogButton.NEGATIVE -> performStateUpdate(hideDialog())
          else -> Unit /* ignore */
        }
      }
      // These dialogs only need closing, whichever button was pressed.
      PaymentProcessDialogType.DELETE_PAYMENT_FAILURE,
      PaymentProcessDialogType.RECURRING_PAYMENT_EXISTS,
      PaymentProcessDialogType.DELETE_RECURRING_PAYMENT_FAILURE,
      PaymentProcessDialogType.SUBMIT_PAYMENT_FAILURE,
      PaymentProcessDialogType.DISMISS_DIALOG,
      null -> performStateUpdate(hideDialog())
    }
  }

  /**
   * Cancelling, for example by tapping outside, never confirms: confirmation and duplicate dialogs
   * just close, while the three failure types still exit as in onDialogClicked.
   */
  override fun onDialogCancelled() {
    when (modelState.value.dialog?.type) {
      PaymentProcessDialogType.DELETE_PAYMENT_CONFIRMATION,
      PaymentProcessDialogType.DELETE_RECURRING_PAYMENT_CONFIRMATION,
      PaymentProcessDialogType.DUPLICATE_PAYMENT_FAILURE,
      PaymentProcessDialogType.DELETE_PAYMENT_FAILURE,
      PaymentProcessDialogType.RECURRING_PAYMENT_EXISTS,
      PaymentProcessDialogType.DELETE_RECURRING_PAYMENT_FAILURE,
      PaymentProcessDialogType.SUBMIT_PAYMENT_FAILURE,
      PaymentProcessDialogType.DISMISS_DIALOG,
      null -> performStateUpdate(hideDialog())
      PaymentProcessDialogType.UNABLE_TO_CONFIRM_PAYMENT -> {
        performStateUpdate(hideDialog())
        exitToDashboard.call()
      }
      PaymentProcessDialogType.PAYEE_DEPENDENCIES_FAILURE,
      PaymentProcessDialogType.PAYMENT_DEPENDENCIES_FAILURE -> {
        performStateUpdate(hideDialog())
        exitProcess.call()
      }
    }
  }

  override fun onUpClicked() {
    onBackClicked()
  }

  /**
   * Priority order: an open progress dialog swallows back completely; otherwise an open dialog is
   * closed, with the same exits as onDialogClicked for the three failure types; otherwise the
   * current step decides.
   */
  override fun onBackClicked() {
    when {
      // Ignoring back while a request is running keeps the progress dialog on screen until its
      // result update hides it.
      modelState.value.progressDialogMessage != null -> Unit
      modelState.value.dialog != null -> {
        when (modelState.value.dialog?.type) {
          PaymentProcessDialogType.UNABLE_TO_CONFIRM_PAYMENT -> {
            performStateUpdate(hideDialog())
            exitToDashboard.call()
          }
          PaymentProcessDialogType.PAYEE_DEPENDENCIES_FAILURE,
          PaymentProcessDialogType.PAYMENT_DEPENDENCIES_FAILURE -> {
            performStateUpdate(hideDialog())
            exitProcess.call()
          }
          else -> {
            performStateUpdate(hideDialog())
          }
        }
      }
      else -> {
        // Sub-screens return to configuration, while configuration, payee selection, loading and
        // success leave the flow.
        when (modelState.value.step) {
          PaymentProcessStep.PAYEE_ADDRESS,
          PaymentProcessStep.NOTES,
          PaymentProcessStep.END,
          PaymentProcessStep.START_DATE,
          PaymentProcessStep.FREQUENCY,
          PaymentProcessStep.ACCOUNT,
          PaymentProcessStep.MANAGE_RECURRING_PAYMENT ->
            performStateUpdate(navigateToConfiguration())
          PaymentProcessStep.CONFIGURATION,
          PaymentProcessStep.PAYEE_SELECTION,
          PaymentProcessStep.LOADING -> exitProcess.call()
          PaymentProcessStep.SUCCESS -> exitProcess.call()
        }
      }
    }
  }

  /**
   * Reuses the payee loading chain, so a new selection shows the loading step and re-checks for an
   * existing recurring payment.
   */
  override fun onPayeeSelected(payeeId: PayeeId) {
    loadPayeeAndDependencies(payeeId)
  }

  override fun onAddPayeeSelected() {
    showAddPayee.call()
  }

  /**
   * Updates view state directly with applyUpdate instead of going through performStateUpdate; it
   * does not touch filterState.
   */
  override fun showPayeeFilter() {
    viewState.applyUpdate { copy(showPayeeFilterDialog = true) }
  }

  /**
   * Read from the flow rather than from the model state, so it reflects the last value sent to the
   * payee list.
   */
  override val filterViewState: PayeeFilterState get() = filterState.value

  /**
   * Setting the flow makes the payee-list source in observeDependencies emit again; the view state
   * gets the same value and the filter dialog closes.
   */
  override fun applyFilter(newFilterState: PayeeFilterState) {
    filterState.value = newFilterState
    viewState.applyUpdate { copy(filterState = newFilterState, showPayeeFilterDialog = false) }
  }

  override fun onCancelDialog() {
    viewState.applyUpdate { copy(showPayeeFilterDialog = false) }
  }

  /**
   * Inside the applyUpdate lambda, filterState names the model state's own field, not the flow;
   * the two copies are set one after the other to the same query.
   */
  override fun payeeSearchTextChanged(query: String) {
    viewState.applyUpdate { copy(filterState = filterState.copy(query = query)) }
    filterState.value = filterState.value.copy(
      query = query
    )
  }

  /**
   * The flow is reset before the view state here, the reverse of payeeSearchTextChanged; both end
   * with an empty query in each copy.
   */
  override fun clearPayeeSearch() {
    filterState.value = filterState.value.copy(
      query = ""
    )
    viewState.applyUpdate { copy(filterState = filterState.copy(query = "")) }
  }

  /**
   * Only opens the confirmation dialog; the delete itself starts from the positive button in
   * onDialogClicked.
   */
  override fun onDeletePaymentClicked() {
    performStateUpdate(showDeletePaymentConfirmation())
  }

  /**
   * The address is cached in state so a later duplicate-payment override can resend it, and the
   * flow returns to configuration before submitPayment reads the state.
   */
  override fun onPayeeAddressProvided(payeeAddress: PayeeAddress) {
    performStateUpdate(
      cachePayeeAddressForDuplicatePaymentOverride(payeeAddress) andThen
        navigateToConfiguration()
    )
    // Sends the address as rushAddress on this first resubmission.
    submitPayment(cachedPayeeAddressForDuplicatePayment = payeeAddress)
  }

  override fun onAccountClicked() {
    performStateUpdate(navigateToAccounts())
  }

  /**
   * The raw text is handed to updateAmount; submitPayment later requires the stored amount to be
   * non-null.
   */
  override fun onAmountUpdated(amount: String) {
    performStateUpdate(updateAmount(amount))
  }

  override fun onMoreOptionsClicked() {
    performStateUpdate(toggleConfigurationOptions())
  }

  /**
   * canManageRecurringPayment was fixed at construction. Example: with manage permission and
   * another recurring payment, the manage options appear; without permission, the contact details;
   * with no other recurring payment, the frequency list.
   */
  override fun onFrequencyClicked() {
    val canManage = viewState.value.canManageRecurringPayment
    val otherRecurringExists = viewState.value.otherRecurringPaymentExists
    val updateFunction = when {
      canManage && otherRecurringExists -> showRecurringPaymentExistsWithManageOptions()
      otherRecurringExists -> showRecurringPaymentExistsWithContactDetails()
      else -> navigateToFrequencySelection()
    }
    performStateUpdate(updateFunction)
  }

  /**
   * Returns to configuration before showing the confirmation, so closing the dialog leaves the
   * user on configuration.
   */
  override fun onDeleteRecurringPaymentClicked() {
    performStateUpdate(
      navigateToConfiguration() andThen showDeleteRecurringPaymentConfirmation()
    )
  }

  /**
   * Requires recurringPaymentId to be set, since the !! throws NullPointerException otherwise. The
   * load emits navigateToLoading first, so the configuration step set here is replaced by loading
   * until the payment arrives.
   */
  override fun onEditRecurringPaymentClicked() {
    performStateUpdate(navigateToConfiguration())

    // pre-load data for recurring payment
    val recurringPaymentId = modelState.value.recurringPaymentId!!
    loadPaymentAndDependencies(recurringPaymentId)
  }

  override fun onManageRecurringPaymentCancelled() {
    performStateUpdate(navigateToConfiguration())
  }

  /**
   * The success screen's primary button ends the flow.
   */
  override fun onPrimaryButtonClicked() {
    exitProcess.call()
  }

  /**
   * Intentionally a no-op here.
   */
  override fun onSecondaryButtonClicked() {}

  override fun onStartClicked() {
    performStateUpdate(navigateToStartSelection())
  }

  override fun onEndClicked() {
    performStateUpdate(navigateToPaymentEndSelection())
  }

  override fun onNotesClicked() {
    performStateUpdate(navigateToNotes())
  }

  /**
   * Only a STANDARD rush option submits at once; any other value, including null, goes through the
   * payee address step.
   */
  override fun onSubmitClicked() {
    // any rush option other than standard goes through the payee address step first
    if (modelState.value.rushOption == RushOption.STANDARD) {
      submitPayment()
    } else {
      performStateUpdate(navigateToPayeeAddress())
    }
  }

  override fun onFromAccountCancelled() {
    performStateUpdate(navigateToConfiguration())
  }

  override fun onAccountSelected(accountId: AccountId) {
    performStateUpdate(updateAccount(accountId))
  }

  override fun onFrequencyCancelled() {
    performStateUpdate(navigateToConfiguration())
  }

  /**
   * Fixed-interval frequencies are saved at once. Month-based ones first open the day-of-month
   * calendar and are saved in onDayOfMonthConfirmed. TWICE_MONTHLY is only selected and waits for
   * one of the three twice-monthly handlers below.
   */
  override fun onFrequencySelected(frequency: PaymentFrequency) {
    when (frequency) {
      PaymentFrequency.ONCE,
      PaymentFrequency.WEEKLY,
      PaymentFrequency.EVERY_OTHER_WEEK,
      PaymentFrequency.EVERY_FOUR_WEEKS,
      PaymentFrequency.ANNUAL -> performStateUpdate(
        setSelectedFrequency(frequency) andThen
          saveSelectedFrequency() andThen
          navigateToConfiguration()
      )
      // The choice is kept as the selection but not saved, so leaving the calendar without
      // confirming does not change the saved frequency.
      PaymentFrequency.MONTHLY,
      PaymentFrequency.EVERY_OTHER_MONTH,
      PaymentFrequency.EVERT_THREE_MONTHS,
      PaymentFrequency.EVERY_SIX_MONTHS -> performStateUpdate(
        setSelectedFrequency(frequency) andThen showDaysOfMonthSelectionCalendar()
      )
      // Leaves the user on the frequency screen to choose which two days of the month to use.
      PaymentFrequency.TWICE_MONTHLY -> performStateUpdate(setSelectedFrequency(frequency))
    }
  }

  /**
   * Selects, fixes the days to 1 and 15, saves and returns in a single update.
   */
  override fun onFirstAndFifteenthSelected() {
    performStateUpdate(
      setSelectedFrequency(PaymentFrequency.TWICE_MONTHLY) andThen
        setFirstAndSecondDayOfMonth(1, 15) andThen
        saveSelectedFrequency() andThen
        navigateToConfiguration()
    )
  }

  /**
   * Passes days 15 and 31; how setFirstAndSecondDayOfMonth treats 31 is decided there.
   */
  override fun onFifteenthAndLastSelected() {
    performStateUpdate(
      setSelectedFrequency(PaymentFrequency.TWICE_MONTHLY) andThen
        setFirstAndSecondDayOfMonth(15, 31) andThen
        saveSelectedFrequency() andThen
        navigateToConfiguration()
    )
  }

  /**
   * Days are then picked through onDayOfMonthSelection and saved by onDayOfMonthConfirmed.
   */
  override fun onOtherSelected() {
    performStateUpdate(
      setSelectedFrequency(PaymentFrequency.TWICE_MONTHLY) andThen showDaysOfMonthSelectionCalendar()
    )
  }

  /**
   * Commits whatever frequency and days are currently selected, then returns to configuration.
   */
  override fun onDayOfMonthConfirmed() {
    performStateUpdate(
      saveSelectedFrequency() andThen
        navigateToConfiguration()
    )
  }

  /**
   * Records one tapped day; nothing is saved until onDayOfMonthConfirmed.
   */
  override fun onDayOfMonthSelection(day: Int) {
    performStateUpdate(setDayOfMonthSelection(day))
  }

  /**
   * onNotesCancelled and onCancelNotes have the same effect: both return to configuration without
   * calling saveNotes.
   */
  override fun onNotesCancelled() {
    performStateUpdate(navigateToConfiguration())
  }

  /**
   * Memo and comment edits are stored while typing; saveNotes is applied separately by
   * onSaveNotes.
   */
  override fun onMemoUpdated(memo: String?) {
    performStateUpdate(updateMemo(memo = memo))
  }

  override fun onCommentUpdated(comment: String?) {
    performStateUpdate(updateComment(comment = comment))
  }

  /**
   * Applies only saveNotes; unlike the date and frequency saves, there is no
   * navigateToConfiguration here.
   */
  override fun onSaveNotes() {
    performStateUpdate(saveNotes())
  }

  override fun onCancelNotes() {
    performStateUpdate(navigateToConfiguration())
  }

  override fun onStartDateCancelled() {
    performStateUpdate(navigateToConfiguration())
  }

  /**
   * Choosing a delivery option commits the start date and returns in one update, while the
   * calendar path needs onStartDateClicked and then onStartDateSubmitClicked.
   */
  override fun onRushOptionChoiceClicked(rushOptionChoice: RushOptionChoice) {
    performStateUpdate(
      setSelectedRushOptionChoice(rushOptionChoice) andThen
        saveSelectedStartDate() andThen
        navigateToConfiguration()
    )
  }

  /**
   * Opens the calendar for a custom start date; the tapped date is held by onStartDateClicked
   * until it is submitted.
   */
  override fun onScheduleStartDateClicked() {
    performStateUpdate(showStartDateCalender())
  }

  override fun onStartDateClicked(date: LocalDate) {
    performStateUpdate(setSelectedCalendarDate(date))
  }

  /**
   * Commits the calendar selection as the start date that submitPayment later reads.
   */
  override fun onStartDateSubmitClicked() {
    performStateUpdate(
      saveSelectedStartDate() andThen
        navigateToConfiguration()
    )
  }

  override fun onEndDateCancelled() {
    performStateUpdate(navigateToConfiguration())
  }

  /**
   * NEVER needs no further input, so it is saved and the flow returns at once.
   */
  override fun onEndNeverSelected() {
    performStateUpdate(
      setSelectedEndOption(EndOption.NEVER) andThen
        saveSelectedEndDate() andThen
        navigateToConfiguration()
    )
  }

  /**
   * The end date is chosen in the calendar and saved by onEndDateSubmissionClicked.
   */
  override fun onEndDateSelected() {
    performStateUpdate(
      setSelectedEndOption(EndOption.END_DATE) andThen
        showEndDateCalendar()
    )
  }

  /**
   * Waits for a count from onEndFrequencyUpdated and is saved by onSaveEndFrequency.
   */
  override fun onEndFrequencySelected() {
    performStateUpdate(setSelectedEndOption(EndOption.END_ON_FREQUENCY))
  }

  override fun onCancelEndSelection() {
    performStateUpdate(navigateToConfiguration())
  }

  /**
   * The count may be null, for example when the input is empty.
   */
  override fun onEndFrequencyUpdated(number: Int?) {
    performStateUpdate(setEndFrequency(number))
  }

  override fun onSaveEndFrequency() {
    performStateUpdate(
      saveSelectedEndDate() andThen
        navigateToConfiguration()
    )
  }

  /**
   * Only records the tapped date; saving happens in onEndDateSubmissionClicked.
   */
  override fun onEndDateCalendarItemClicked(selectedDate: LocalDate) {
    performStateUpdate(setEndDateSelection(selectedDate = selectedDate))
  }

  override fun onEndDateSubmissionClicked() {
    performStateUpdate(
      saveSelectedEndDate() andThen
        navigateToConfiguration()
    )
  }

  /**
   * Reads the current state, applies the update and writes the result back as one step. Rx results
   * reach it after observeOn(schedulers.ui()), on the same scheduler as the UI callbacks that call
   * it directly.
   */
  private fun performStateUpdate(update: (PaymentProcessModelState) -> PaymentProcessModelState) {
    viewState.value = update(viewState.value)
  }
}

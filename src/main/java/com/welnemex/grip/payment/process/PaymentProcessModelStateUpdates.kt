/*
 * Builds the reducers that the payment flow's view model applies to PaymentProcessModelState as
 * the user moves between the flow's steps. Most are lambdas over copy, and some hand back update
 * values defined elsewhere in the package. Each sub-screen setter runs the matching sub-state
 * update on the current sub-state and writes the result back. A choice made on the frequency or
 * start date sub-screen reaches the payment's own fields only when saveSelectedFrequency or
 * saveSelectedStartDate runs. Every reducer that shows a dialog goes through the private dialog
 * helper, which stores a typed PaymentProcessDialog that hideDialog sets back to null.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency
import com.welnemex.android.payment.model.PaymentScheduleFrequency.SingleScheduleFrequency
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.payment.model.RushOptionChoice
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase.PaymentsLandingLists
import com.welnemex.android.utils.StringUtil
import com.welnemex.grip.R
import com.welnemex.grip.payment.process.end.EndOption
import com.welnemex.grip.payment.process.end.PaymentEndStateUpdates
import com.welnemex.grip.payment.process.frequency.PaymentFrequency
import com.welnemex.grip.payment.process.frequency.PaymentFrequencyStateUpdates
import com.welnemex.grip.payment.process.notes.PaymentNotesModelStateUpdates
import com.welnemex.grip.payment.process.startdate.PaymentStartDateStateUpdates
import com.welnemex.grip.payment.process.startdate.StartDateOption
import com.welnemex.grip.payment.process.success.PaymentSuccessModelState
import org.joda.time.LocalDate

/**
 * Each function returns a reducer of [PaymentProcessModelState] used by [BasePaymentProcessViewModel];
 * copy keeps every field it doesn't name. Sub-screen changes go through the sub-state updates
 * (frequency, start date, end, notes).
 */
internal object PaymentProcessModelStateUpdates {

    /** The payee's own pay-from account, or null when the payee is not loaded or has none. */
    fun PaymentProcessModelState.getPayeeDefaultAccountId(payeeId: PayeeId): AccountId? =
        payees?.find { it.payee.id == payeeId }?.payee?.defaultPayFromAccount

    /**
     * Sets the payee lists, the pay-from accounts and the institution's bill pay fees, with orNull
     * turning an absent fee into null. Example for the fallback below: with payeeId P and no
     * accountId, P's default pay-from B and accounts [A, B], the result is B. If B is missing from
     * the list or P has none, it is A, and with no accounts accountId stays null.
     */
    fun updateDependencies(
        primaryInstitution: PrimaryInstitution,
        payeeList: PaymentsLandingLists,
        paymentFromAccounts: List<Account>,
    ): (PaymentProcessModelState) -> PaymentProcessModelState = {
        val state = it.copy(
            payees = payeeList.displayPayees,
            hasPayees = payeeList.hasPayees,
            canAddPayee = payeeList.payeeCreationEnabled,
            accounts = paymentFromAccounts,
            billPayFee = primaryInstitution.billPayFee.orNull(),
            billPayP2PFee = primaryInstitution.billPayP2PFee.orNull(),
        )
        // A payee given before these arrived (a payment opened from its details) was set up with no accounts to
        // pick from: it takes the account InitializeWithPayeeAndDependenciesUpdate picks, its own or the first.
        if (state.accountId != null || state.payeeId == null) state
        else state.copy(accountId = paymentFromAccounts.find { a -> a.id == state.getPayeeDefaultAccountId(state.payeeId) }?.id ?: paymentFromAccounts.firstOrNull()?.id)
    }

    /**
     * The update object is itself the reducer. The payee, the delivery options and any existing
     * recurring payment id are fixed when this is called, not when the reducer runs.
     */
    fun initializeWithPayeeAndDependencies(
        payeeId: PayeeId,
        options: AvailableDeliveryOptions,
        recurringPaymentId: PaymentId?,
    ): (PaymentProcessModelState) -> PaymentProcessModelState =
        InitializeWithPayeeAndDependenciesUpdate(payeeId, options, recurringPaymentId)

    /**
     * The update takes the options first and the payment second, the reverse of this function's
     * parameters.
     */
    fun initializeWithPaymentAndDependencies(
        payment: Payment,
        options: AvailableDeliveryOptions,
    ): (PaymentProcessModelState) -> PaymentProcessModelState =
        InitializeWithPaymentAndDependenciesUpdate(options, payment)

    /**
     * Only stores the address; the step, the dialog and every other field stay as they were.
     */
    fun cachePayeeAddressForDuplicatePaymentOverride(payeeAddress: PayeeAddress): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(cachedPayeeAddressForDuplicatePayment = payeeAddress)
    }

    /** After the other recurring payment is deleted, the frequency can be picked again. */
    fun clearExistingRecurringPayment(): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(recurringPaymentId = null)
    }

    /**
     * Each of these returns a shared update value rather than a new lambda, so every call hands
     * back the same instance.
     */
    fun navigateToAccounts(): (PaymentProcessModelState) -> PaymentProcessModelState = NavigateToAccountsUpdate
    fun navigateToConfiguration(): (PaymentProcessModelState) -> PaymentProcessModelState = NavigateToConfigurationUpdate
    fun navigateToFrequencySelection(): (PaymentProcessModelState) -> PaymentProcessModelState = NavigateToFrequencySelection
    fun navigateToLoading(): (PaymentProcessModelState) -> PaymentProcessModelState = NavigateToLoading
    fun navigateToNotes(): (PaymentProcessModelState) -> PaymentProcessModelState = NavigateToNotes
    fun navigateToPayeeAddress(): (PaymentProcessModelState) -> PaymentProcessModelState = NavigateToPayeeAddress
    fun navigateToPaymentEndSelection(): (PaymentProcessModelState) -> PaymentProcessModelState = NavigateToPaymentEndSelection
    fun navigateToStartSelection(): (PaymentProcessModelState) -> PaymentProcessModelState = NavigateToStartSelection
    fun saveNotes(): (PaymentProcessModelState) -> PaymentProcessModelState = SaveNotes
    /**
     * saveNotes and saveSelectedEndDate are shared values like the navigation ones, unlike
     * saveSelectedFrequency and saveSelectedStartDate below, which are written out here.
     */
    fun saveSelectedEndDate(): (PaymentProcessModelState) -> PaymentProcessModelState = SaveSelectedEndDate

    /**
     * Flips the current value, so two calls in a row restore the original expansion.
     */
    fun toggleConfigurationOptions(): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(optionsExpanded = !it.optionsExpanded)
    }

    /** Picking an account also closes the account step. */
    fun updateAccount(accountId: AccountId): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(accountId = accountId, step = PaymentProcessStep.CONFIGURATION)
    }

    /** The typed text is read as cents filling from the right; text without digits clears the amount. */
    fun updateAmount(amount: String): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(amount = StringUtil.sanitizeCurrencyAmount(amount).toBigDecimalOrNull())
    }

    /**
     * The memo update runs on the current notes sub-state and its result replaces it. The comment,
     * frequency, start date and end setters below follow the same pattern.
     */
    fun updateMemo(memo: String?): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(paymentNotesState = PaymentNotesModelStateUpdates.updateMemo(memo)(it.paymentNotesState))
    }

    fun updateComment(comment: String?): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(paymentNotesState = PaymentNotesModelStateUpdates.updateComment(comment)(it.paymentNotesState))
    }

    // Frequency

    fun setSelectedFrequency(frequency: PaymentFrequency): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(paymentFrequencyState = PaymentFrequencyStateUpdates.setSelectedFrequency(frequency)(it.paymentFrequencyState))
    }

    /**
     * Order is left to saveSelectedFrequency, which sorts daysOfMonth: if it holds [20, 5], the
     * saved schedule is TwiceMonthly(5, 20).
     */
    fun setFirstAndSecondDayOfMonth(first: Int, second: Int): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(paymentFrequencyState = PaymentFrequencyStateUpdates.setSelectedDaysOfMonth(listOf(first, second))(it.paymentFrequencyState))
    }

    fun setDayOfMonthSelection(day: Int): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(paymentFrequencyState = PaymentFrequencyStateUpdates.setDayOfMonthSelection(day)(it.paymentFrequencyState))
    }

    /**
     * Only the frequency sub-state changes here; the payment's frequency field waits for
     * saveSelectedFrequency.
     */
    fun showDaysOfMonthSelectionCalendar(): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(paymentFrequencyState = PaymentFrequencyStateUpdates.navigateToDayOfMonthSelection()(it.paymentFrequencyState))
    }

    /**
     * Turns the frequency sub-state's choice into the payment's schedule frequency. Month-based
     * frequencies take their day(s) from the days picked; without them the frequency is kept.
     */
    fun saveSelectedFrequency(): (PaymentProcessModelState) -> PaymentProcessModelState = { state ->
        val days = state.paymentFrequencyState.daysOfMonth
        val frequency = when (state.paymentFrequencyState.selectedFrequency) {
            // Frequencies without a day of month map one to one and never produce null.
            PaymentFrequency.ONCE -> SingleScheduleFrequency.Once
            PaymentFrequency.WEEKLY -> RecurringScheduleFrequency.Weekly
            PaymentFrequency.EVERY_OTHER_WEEK -> RecurringScheduleFrequency.EveryOtherWeek
            PaymentFrequency.EVERY_FOUR_WEEKS -> RecurringScheduleFrequency.EveryFourWeeks
            PaymentFrequency.ANNUAL -> RecurringScheduleFrequency.Annual
            // Only the first picked day counts: days [15, 28] with MONTHLY save Monthly(15), and
            // an empty list gives null. The three month-based cases below work the same way.
            PaymentFrequency.MONTHLY -> days.firstOrNull()?.let { RecurringScheduleFrequency.Monthly(it) }
            PaymentFrequency.EVERY_OTHER_MONTH -> days.firstOrNull()?.let { RecurringScheduleFrequency.EveryOtherMonth(it) }
            PaymentFrequency.EVERT_THREE_MONTHS -> days.firstOrNull()?.let { RecurringScheduleFrequency.EveryThreeMonths(it) }
            PaymentFrequency.EVERY_SIX_MONTHS -> days.firstOrNull()?.let { RecurringScheduleFrequency.EverySixMonths(it) }
            // Needs two days. After sorting, the two smallest are used, so [28, 1, 15] saves
            // TwiceMonthly(1, 15), and a single day gives null.
            PaymentFrequency.TWICE_MONTHLY -> if (days.size >= 2) {
                days.sorted().let { sorted -> RecurringScheduleFrequency.TwiceMonthly(sorted[0], sorted[1]) }
            } else {
                null
            }
        }
        state.copy(frequency = frequency ?: state.frequency)
    }

    // Start date

    fun setSelectedRushOptionChoice(rushOptionChoice: RushOptionChoice): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(paymentStartDateState = PaymentStartDateStateUpdates.setSelectedRushOptionChoice(rushOptionChoice)(it.paymentStartDateState))
    }

    /**
     * Like the other start date setters, this changes only the sub-state; startProcessDate and the
     * related fields are set by saveSelectedStartDate.
     */
    fun setSelectedCalendarDate(date: LocalDate): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(paymentStartDateState = PaymentStartDateStateUpdates.setSelectedCalendarDate(date)(it.paymentStartDateState))
    }

    fun showStartDateCalender(): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(paymentStartDateState = PaymentStartDateStateUpdates.showCalendarDatePicker()(it.paymentStartDateState))
    }

    /**
     * Copies the start chosen in the start date sub-state into the payment. A rush choice brings
     * its own method and fee; an exact date is a standard delivery. Nothing chosen keeps the state.
     */
    fun saveSelectedStartDate(): (PaymentProcessModelState) -> PaymentProcessModelState = { state ->
        when (val option = state.paymentStartDateState.selectedStartDateOption) {
            is StartDateOption.OneTimeDeliveryOption -> state.copy(
                startProcessDate = option.rushOptionChoice.processDate,
                startArrivalDate = option.rushOptionChoice.estimatedArrivalDate,
                rushOption = option.rushOptionChoice.rushOption,
                paymentMethod = option.rushOptionChoice.paymentMethod,
                deliveryFee = option.rushOptionChoice.fee,
            )
            is StartDateOption.ExactDate -> {
                // For an exact date, the standard delivery choice supplies the method and the fee.
                // With no delivery options or no STANDARD entry, standard is null.
                val standard = state.deliveryOptions?.rushOptionChoices?.find { it.rushOption == RushOption.STANDARD }
                // paymentMethod falls back to the current one, but deliveryFee has no fallback, so
                // a fee left by an earlier rush choice is cleared when standard is missing.
                state.copy(
                    startProcessDate = option.processingDate,
                    startArrivalDate = option.arrivalDate,
                    rushOption = RushOption.STANDARD,
                    paymentMethod = standard?.paymentMethod ?: state.paymentMethod,
                    deliveryFee = standard?.fee,
                )
            }
            null -> state
        }
    }

    // End

    fun setSelectedEndOption(option: EndOption): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(paymentEndState = PaymentEndStateUpdates.setSelectedEndOption(option)(it.paymentEndState))
    }

    /**
     * A null count is handed to the end sub-state unchanged.
     */
    fun setEndFrequency(numberOfPayments: Int?): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(paymentEndState = PaymentEndStateUpdates.setEndFrequency(numberOfPayments)(it.paymentEndState))
    }

    fun setEndDateSelection(selectedDate: LocalDate): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(paymentEndState = PaymentEndStateUpdates.setEndDate(selectedDate)(it.paymentEndState))
    }

    /**
     * Opens the calendar inside the end sub-state; the top-level payment fields don't change.
     */
    fun showEndDateCalendar(): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(paymentEndState = PaymentEndStateUpdates.showEndDateCalendar()(it.paymentEndState))
    }

    // Progress, dialogs and results

    fun hideDialog(): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(dialog = null)
    }

    /**
     * Clears only the progress message; an open dialog is left in place.
     */
    fun hideProgressDialog(): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(progressDialogMessage = null)
    }

    /**
     * The progress message is a separate field from dialog, so both can be set at once, and each
     * has its own reducer to clear it.
     */
    fun showSubmitPaymentProgressDialog(): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(progressDialogMessage = stringProviderForResource(R.string.submitting_payment_ellipses))
    }

    fun showDeleteProgressDialog(): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(progressDialogMessage = stringProviderForResource(R.string.deleting_payment_ellipses))
    }

    /**
     * Shows the same message as showDeleteProgressDialog; only the caller tells a recurring delete
     * from a single one.
     */
    fun showDeleteRecurringProgressDialog(): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(progressDialogMessage = stringProviderForResource(R.string.deleting_payment_ellipses))
    }

    /**
     * Records the new payment's id and moves to the success step. The success state has a title
     * and an OK button but no message.
     */
    fun showSubmitPaymentSuccess(payment: Payment): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(
            step = PaymentProcessStep.SUCCESS,
            paymentId = payment.id,
            paymentSuccessState = PaymentSuccessModelState(
                title = stringProviderForResource(R.string.payment_submitted),
                message = null,
                button = stringProviderForResource(R.string.ok),
            ),
        )
    }

    /**
     * Unlike a submit success, paymentId is left as it was.
     */
    fun showDeletePaymentSuccess(): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(
            step = PaymentProcessStep.SUCCESS,
            paymentSuccessState = PaymentSuccessModelState(
                title = stringProviderForResource(R.string.payment_deleted),
                message = stringProviderForResource(R.string.payment_has_been_deleted),
                button = stringProviderForResource(R.string.ok),
            ),
        )
    }

    /**
     * Same buttons as the recurring delete confirmation below; the dialog type is what tells the
     * two apart.
     */
    fun showDeletePaymentConfirmation(): (PaymentProcessModelState) -> PaymentProcessModelState = dialog(
        PaymentProcessDialogType.DELETE_PAYMENT_CONFIRMATION,
        ConfirmationDialogViewState(
            title = stringProviderForResource(R.string.delete_payment),
            message = stringProviderForResource(R.string.are_you_sure_you_want_to_delete_this_payment),
            positiveButtonText = stringProviderForResource(R.string.delete),
            negativeButtonText = stringProviderForResource(R.string.cancel),
        )
    )

    fun showDeleteRecurringPaymentConfirmation(): (PaymentProcessModelState) -> PaymentProcessModelState = dialog(
        PaymentProcessDialogType.DELETE_RECURRING_PAYMENT_CONFIRMATION,
        ConfirmationDialogViewState(
            title = stringProviderForResource(R.string.delete_recurring_payment),
            message = stringProviderForResource(R.string.are_you_sure_you_want_to_delete_this_recurring_payment),
            positiveButtonText = stringProviderForResource(R.string.delete),
            negativeButtonText = stringProviderForResource(R.string.cancel),
        )
    )

    /**
     * The title comes as a resource id wrapped by asStringProvider, and the message as a ready
     * string provider.
     */
    fun showDeletePaymentFailure(titleRes: Int, message: StringProvider): (PaymentProcessModelState) -> PaymentProcessModelState =
        dialog(PaymentProcessDialogType.DELETE_PAYMENT_FAILURE, okDialog(titleRes.asStringProvider(), message))

    /**
     * Built the same way as the delete failure above, apart from the dialog type.
     */
    fun showDeleteRecurringFailure(titleRes: Int, message: StringProvider): (PaymentProcessModelState) -> PaymentProcessModelState =
        dialog(PaymentProcessDialogType.DELETE_RECURRING_PAYMENT_FAILURE, okDialog(titleRes.asStringProvider(), message))

    /**
     * An "unable to confirm" failure leaves it unknown whether the payment went through, so its
     * dialog is the one that exits to the dashboard.
     */
    fun showSubmitPaymentErrorDialog(titleRes: Int, message: StringProvider): (PaymentProcessModelState) -> PaymentProcessModelState =
        dialog(
            if (titleRes == R.string.unable_to_confirm) {
                // Only an exact match on R.string.unable_to_confirm gives this type. Any other
                // title id gives SUBMIT_PAYMENT_FAILURE with the same OK dialog.
                PaymentProcessDialogType.UNABLE_TO_CONFIRM_PAYMENT
            } else {
                PaymentProcessDialogType.SUBMIT_PAYMENT_FAILURE
            },
            okDialog(titleRes.asStringProvider(), message)
        )

    /**
     * With the defaults this is an untitled DISMISS_DIALOG carrying a plain message string. It is
     * the only dialog here built with userRequiredToPressButton set.
     */
    fun showBillPayError(
        message: String,
        title: StringProvider? = null,
        type: PaymentProcessDialogType = PaymentProcessDialogType.DISMISS_DIALOG,
    ): (PaymentProcessModelState) -> PaymentProcessModelState =
        dialog(
            type,
            ConfirmationDialogViewState(
                userRequiredToPressButton = true,
                title = title,
                message = message.asStringProvider(),
                positiveButtonText = stringProviderForResource(R.string.ok),
            )
        )

    /**
     * Two buttons, submit anyway and cancel, unlike the single OK of the failure dialogs.
     */
    fun showDuplicatePaymentErrorDialog(): (PaymentProcessModelState) -> PaymentProcessModelState = dialog(
        PaymentProcessDialogType.DUPLICATE_PAYMENT_FAILURE,
        ConfirmationDialogViewState(
            title = stringProviderForResource(R.string.duplicate_payment),
            message = stringProviderForResource(R.string.duplicate_payment_message),
            positiveButtonText = stringProviderForResource(R.string.submit_anyway),
            negativeButtonText = stringProviderForResource(R.string.cancel),
        )
    )

    /**
     * Same texts as showPaymentDependenciesErrorDialog below; only the dialog type separates the
     * two cases.
     */
    fun showPayeeDependenciesErrorDialog(): (PaymentProcessModelState) -> PaymentProcessModelState =
        dialog(
            PaymentProcessDialogType.PAYEE_DEPENDENCIES_FAILURE,
            okDialog(stringProviderForResource(R.string.payment_loading_error_title), stringProviderForResource(R.string.payment_loading_error_message))
        )

    fun showPaymentDependenciesErrorDialog(): (PaymentProcessModelState) -> PaymentProcessModelState =
        dialog(
            PaymentProcessDialogType.PAYMENT_DEPENDENCIES_FAILURE,
            okDialog(stringProviderForResource(R.string.payment_loading_error_title), stringProviderForResource(R.string.payment_loading_error_message))
        )

    /** Without the right to manage recurring payments, the user is told to contact the institution. */
    fun showRecurringPaymentExistsWithContactDetails(): (PaymentProcessModelState) -> PaymentProcessModelState =
        dialog(
            PaymentProcessDialogType.RECURRING_PAYMENT_EXISTS,
            okDialog(stringProviderForResource(R.string.recurring_payment_exists), stringProviderForResource(R.string.recurring_payment_exists_contact_message))
        )

    /** Opens the manage step, where the other recurring payment can be edited or deleted. */
    fun showRecurringPaymentExistsWithManageOptions(): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(step = PaymentProcessStep.MANAGE_RECURRING_PAYMENT)
    }

    /**
     * A single OK button with no negative button. The title is nullable, yet every caller in this
     * object passes one.
     */
    private fun okDialog(title: StringProvider?, message: StringProvider) = ConfirmationDialogViewState(
        title = title,
        message = message,
        positiveButtonText = stringProviderForResource(R.string.ok),
    )

    /**
     * Sets the dialog without changing the step, so it shows over the current screen; a later call
     * replaces any dialog already set.
     */
    private fun dialog(
        type: PaymentProcessDialogType,
        state: ConfirmationDialogViewState,
    ): (PaymentProcessModelState) -> PaymentProcessModelState = {
        it.copy(dialog = PaymentProcessDialog(type, state))
    }
}

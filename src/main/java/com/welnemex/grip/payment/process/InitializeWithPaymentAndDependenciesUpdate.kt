/*
 * Loads an existing payment into the process state, as a function object that returns an updated
 * copy. It first checks whether the payment's date is still offered by the delivery options. If it
 * is not, the method, fee, both start dates and the rush option are cleared so they must be chosen
 * again. Payee, account, amount, notes, frequency and expiration are copied regardless. The
 * frequency sub-state is rebuilt directly, while the start date and end sub-states get the options
 * through their own update functions.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.model.RushOption
import com.welnemex.grip.payment.process.end.PaymentEndStateUpdates
import com.welnemex.grip.payment.process.frequency.PaymentFrequency
import com.welnemex.grip.payment.process.startdate.PaymentStartDateStateUpdates

/**
 * Holds the options and payment given at construction, and every call to invoke reads that same
 * pair.
 */
internal class InitializeWithPaymentAndDependenciesUpdate(
    private val options: AvailableDeliveryOptions,
    private val payment: Payment
) : (PaymentProcessModelState) -> PaymentProcessModelState {
    /**
     * The validity test passes when a rush choice matches the payment's rush option, process date,
     * fee and method, or when the process date is a standard delivery date. For example, a payment
     * on a standard date passes even if its fee matches no choice.
     */
    override fun invoke(state: PaymentProcessModelState): PaymentProcessModelState {
        // The payment's date, rush option, method and fee are kept only while they are still offered
        val validAnticipatedSingleDate =
            options.rushOptionChoices.any {
                // A recurring schedule makes the cast null, so the rush option is compared with
                // null. The method test uses the choice's method.
                it.rushOption == (payment.schedule as? PaymentSchedule.SingleSchedule)?.rushOption &&
                        it.processDate == payment.processDate &&
                        it.fee == payment.fee &&
                        it.paymentMethod == payment.paymentMethod
            } || options.standardDeliveryDates.any { it == payment.processDate }

        // When the test fails, method, fee, both start dates and rushOption are null. A recurring
        // schedule's rush option is STANDARD. Empty memo or comment strings become null, both here
        // and in the notes sub-state. A schedule that is not recurring gets an Infinite
        // expiration.
        return state.copy(
            step = if (state.step == PaymentProcessStep.LOADING) {
                // Only the first load moves on from LOADING; later calls keep the current step.
                PaymentProcessStep.CONFIGURATION
            } else {
                state.step
            },
            payeeId = payment.payeeId,
            paymentId = payment.id,
            accountId = payment.accountId,
            paymentMethod = payment.paymentMethod.takeIf { validAnticipatedSingleDate },
            deliveryFee = payment.fee.takeIf { validAnticipatedSingleDate },
            startProcessDate = payment.processDate.takeIf { validAnticipatedSingleDate },
            startArrivalDate = payment.estimatedArrival.takeIf { validAnticipatedSingleDate },
            deliveryOptions = options,
            rushOption = when (val schedule = payment.schedule) {
                is PaymentSchedule.SingleSchedule -> schedule.rushOption
                else -> RushOption.STANDARD
            }.takeIf { validAnticipatedSingleDate },
            amount = payment.amount,
            memo = payment.memo?.takeIf { it.isNotEmpty() },
            comment = payment.comment?.takeIf { it.isNotEmpty() },
            frequency = payment.schedule.frequency,
            paymentFrequencyState = state.paymentFrequencyState.copy(
                selectedFrequency = when (payment.schedule.frequency) {
                    is PaymentScheduleFrequency.SingleScheduleFrequency.Once -> PaymentFrequency.ONCE
                    is PaymentScheduleFrequency.RecurringScheduleFrequency.Weekly -> PaymentFrequency.WEEKLY
                    is PaymentScheduleFrequency.RecurringScheduleFrequency.EveryOtherWeek -> PaymentFrequency.EVERY_OTHER_WEEK
                    is PaymentScheduleFrequency.RecurringScheduleFrequency.EveryFourWeeks -> PaymentFrequency.EVERY_FOUR_WEEKS
                    is PaymentScheduleFrequency.RecurringScheduleFrequency.Monthly -> PaymentFrequency.MONTHLY
                    is PaymentScheduleFrequency.RecurringScheduleFrequency.TwiceMonthly -> PaymentFrequency.TWICE_MONTHLY
                    is PaymentScheduleFrequency.RecurringScheduleFrequency.EveryOtherMonth -> PaymentFrequency.EVERY_OTHER_MONTH
                    is PaymentScheduleFrequency.RecurringScheduleFrequency.EveryThreeMonths -> PaymentFrequency.EVERT_THREE_MONTHS
                    is PaymentScheduleFrequency.RecurringScheduleFrequency.EverySixMonths -> PaymentFrequency.EVERY_SIX_MONTHS
                    is PaymentScheduleFrequency.RecurringScheduleFrequency.Annual -> PaymentFrequency.ANNUAL
                },
                frequencies = if (payment.schedule.frequency is PaymentScheduleFrequency.SingleScheduleFrequency.Once) {
                    // A one-time payment can only stay one-time.
                    listOf(PaymentFrequency.ONCE)
                } else {
                    // A recurring payment may switch among all other frequencies but never to
                    // ONCE.
                    PaymentFrequency.values().toList().minus(PaymentFrequency.ONCE)
                },
                availableDeliveryOptions = options
            ),
            paymentNotesState = state.paymentNotesState.copy(
                memo = payment.memo?.takeIf { it.isNotEmpty() },
                comment = payment.comment?.takeIf { it.isNotEmpty() }
            ),
            paymentStartDateState = PaymentStartDateStateUpdates.setAvailableDeliveryOptions(options)(state.paymentStartDateState),
            paymentEndState = PaymentEndStateUpdates.setAvailableDeliveryOptions(options)(state.paymentEndState),
            selectedExpiration = (payment.schedule as? PaymentSchedule.RecurringSchedule)?.expiration
                ?: PaymentExpiration.Infinite
        )
    }
}

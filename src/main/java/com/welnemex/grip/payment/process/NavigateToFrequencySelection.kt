/*
 * Builds the state for the frequency-choice step from the payment being configured. The current
 * schedule frequency is mapped to its PaymentFrequency counterpart and preselected. The list of
 * offered frequencies is narrowed by whether an existing payment is being edited and whether
 * recurring payments may be added. Any days of the month stored in the frequency are carried over,
 * and the screen always opens on its list with the payment's delivery options passed along.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency
import com.welnemex.android.payment.model.PaymentScheduleFrequency.SingleScheduleFrequency
import com.welnemex.grip.payment.process.frequency.PaymentFrequency
import com.welnemex.grip.payment.process.frequency.PaymentFrequencyModelState
import com.welnemex.grip.transfer.scheduled.FrequencyScreen

internal object NavigateToFrequencySelection : (PaymentProcessModelState) -> PaymentProcessModelState {

    override fun invoke(
        oldState: PaymentProcessModelState,
    ): PaymentProcessModelState = with(oldState) {
        // The first when has no else branch, so each schedule frequency type must be listed there.
        // For daysOfMonth, TwiceMonthly yields two days; Monthly, EveryOtherMonth,
        // EveryThreeMonths and EverySixMonths yield one; every other frequency gives an empty
        // list.
        copy(
            step = PaymentProcessStep.FREQUENCY,
            paymentFrequencyState = PaymentFrequencyModelState(
                selectedFrequency = when (frequency) {
                    is SingleScheduleFrequency.Once -> PaymentFrequency.ONCE
                    is RecurringScheduleFrequency.Weekly -> PaymentFrequency.WEEKLY
                    is RecurringScheduleFrequency.EveryOtherWeek -> PaymentFrequency.EVERY_OTHER_WEEK
                    is RecurringScheduleFrequency.EveryFourWeeks -> PaymentFrequency.EVERY_FOUR_WEEKS
                    is RecurringScheduleFrequency.Monthly -> PaymentFrequency.MONTHLY
                    is RecurringScheduleFrequency.TwiceMonthly -> PaymentFrequency.TWICE_MONTHLY
                    is RecurringScheduleFrequency.EveryOtherMonth -> PaymentFrequency.EVERY_OTHER_MONTH
                    is RecurringScheduleFrequency.EveryThreeMonths -> PaymentFrequency.EVERT_THREE_MONTHS
                    is RecurringScheduleFrequency.EverySixMonths -> PaymentFrequency.EVERY_SIX_MONTHS
                    is RecurringScheduleFrequency.Annual -> PaymentFrequency.ANNUAL
                },
                frequencies = when {
                    /* Cannot change a One Time to Recurring when editing a single Payment */
                    paymentId != null && frequency is SingleScheduleFrequency.Once -> {
                        listOf(PaymentFrequency.ONCE)
                    }
                    /* Cannot change from Recurring to Once when editing a single Payment */
                    paymentId != null -> {
                        // List subtraction keeps the enum order without ONCE, so an edited
                        // recurring payment can still switch between any of the recurring
                        // frequencies.
                        PaymentFrequency.values().toList() - PaymentFrequency.ONCE
                    }
                    // Reached only for a new payment, because both edit branches above are checked
                    // first; the flag has no effect while editing.
                    canAddRecurringPayment -> {
                        PaymentFrequency.values().toList()
                    }
                    else -> {
                        // A new payment that may not be recurring is limited to the single
                        // one-time choice.
                        listOf(PaymentFrequency.ONCE)
                    }
                },
                daysOfMonth =
                    when (val selectedFrequency = frequency) {
                        is RecurringScheduleFrequency.TwiceMonthly -> listOf(
                            selectedFrequency.firstDayOfMonth,
                            selectedFrequency.secondDayOfMonth,
                        )
                        is RecurringScheduleFrequency.Monthly ->
                            listOf(selectedFrequency.dayOfMonth)
                        is RecurringScheduleFrequency.EveryOtherMonth ->
                            listOf(selectedFrequency.dayOfMonth)
                        is RecurringScheduleFrequency.EveryThreeMonths ->
                            listOf(selectedFrequency.dayOfMonth)
                        is RecurringScheduleFrequency.EverySixMonths ->
                            listOf(selectedFrequency.dayOfMonth)
                        else -> emptyList()
                    },
                screen = FrequencyScreen.LIST,
                availableDeliveryOptions = deliveryOptions,
            ),
        )
    }
}

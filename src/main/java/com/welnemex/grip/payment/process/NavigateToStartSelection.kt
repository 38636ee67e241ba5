/*
 * Opens the start-date step, choosing the first screen from the frequency and preselecting the
 * start the payment already has. A one-time payment starts on the delivery option list, while a
 * recurring one opens a calendar picker. The existing start is first matched against the offered
 * rush option choices and otherwise kept as an exact pair of dates. The day-of-month fields are
 * filled from monthly-style frequencies so the picker can show them.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency
import com.welnemex.android.payment.model.PaymentScheduleFrequency.SingleScheduleFrequency
import com.welnemex.grip.payment.process.startdate.PaymentStartDateModelState
import com.welnemex.grip.payment.process.startdate.PaymentStartDateScreen
import com.welnemex.grip.payment.process.startdate.StartDateOption

internal object NavigateToStartSelection : (PaymentProcessModelState) -> PaymentProcessModelState {

    override fun invoke(
        oldState: PaymentProcessModelState,
    ): PaymentProcessModelState = with(oldState) {
        // For example, a TwiceMonthly with days 1 and 15 gives firstDayOfMonth 1 and
        // secondDayOfMonth 15, while a Monthly on day 5 gives 5 and null.
        copy(
            step = PaymentProcessStep.START_DATE,
            paymentStartDateState = PaymentStartDateModelState(
                availableDeliveryOptions = oldState.deliveryOptions,
                screen = if (oldState.frequency ==
                    SingleScheduleFrequency.Once
                ) {
                    PaymentStartDateScreen.AVAILABLE_DELIVERY_OPTION_SELECTION
                } else {
                    PaymentStartDateScreen.CALENDAR_DATE_PICKER
                },
                selectedStartDateOption = run {
                    // A choice counts only when its rush option, process date and estimated
                    // arrival date all equal the state's values; the first such match wins.
                    oldState.deliveryOptions
                        ?.rushOptionChoices
                        ?.firstOrNull {
                            it.rushOption == oldState.rushOption &&
                                it.processDate == oldState.startProcessDate &&
                                it.estimatedArrivalDate == oldState.startArrivalDate
                        }
                        ?.let {
                            // If no choice matches, or there are no delivery options at all, the
                            // elvis fallback builds an ExactDate. It does so only when both start
                            // dates are set; otherwise no start option is preselected.
                            StartDateOption.OneTimeDeliveryOption(
                                rushOptionChoice = it,
                            )
                        }
                        ?: oldState.startProcessDate?.let { startProcessDate ->
                            oldState.startArrivalDate?.let { startArrivalDate ->
                                StartDateOption.ExactDate(
                                    processingDate = startProcessDate,
                                    arrivalDate = startArrivalDate,
                                )
                            }
                        }
                },
                firstDayOfMonth = when (frequency) {
                    is RecurringScheduleFrequency.TwiceMonthly ->
                        frequency.firstDayOfMonth
                    is RecurringScheduleFrequency.Monthly ->
                        frequency.dayOfMonth
                    is RecurringScheduleFrequency.EveryOtherMonth ->
                        frequency.dayOfMonth
                    is RecurringScheduleFrequency.EveryThreeMonths ->
                        frequency.dayOfMonth
                    is RecurringScheduleFrequency.EverySixMonths ->
                        frequency.dayOfMonth
                    // These objects are matched by equality. Neither when has an else branch, so
                    // every frequency type must be listed, and only TwiceMonthly supplies a second
                    // day.
                    SingleScheduleFrequency.Once,
                    RecurringScheduleFrequency.Weekly,
                    RecurringScheduleFrequency.EveryOtherWeek,
                    RecurringScheduleFrequency.EveryFourWeeks,
                    RecurringScheduleFrequency.Annual,
                    -> null
                },
                secondDayOfMonth = when (frequency) {
                    is RecurringScheduleFrequency.TwiceMonthly ->
                        frequency.secondDayOfMonth
                    is RecurringScheduleFrequency.Monthly,
                    is RecurringScheduleFrequency.EveryOtherMonth,
                    is RecurringScheduleFrequency.EveryThreeMonths,
                    is RecurringScheduleFrequency.EverySixMonths,
                    SingleScheduleFrequency.Once,
                    RecurringScheduleFrequency.Weekly,
                    RecurringScheduleFrequency.EveryOtherWeek,
                    RecurringScheduleFrequency.EveryFourWeeks,
                    RecurringScheduleFrequency.Annual,
                    -> null
                },
            ),
        )
    }
}

/*
 * Holds the state of the payment-frequency day picker and derives its labels and checks from the
 * chosen frequency, the picked days of month and the optional delivery options. The frequency sets
 * how many days must be picked (0, 1 or 2), and that count controls the submit flag, the preview
 * text and which days are disabled. The sub-header and preview wording also depends on the
 * delivery options' date model, and both are null when the delivery options or the date model are
 * missing. The options and the disabled days are worked out lazily on first read; every other
 * value is set when the state is built.
 */
package com.welnemex.grip.payment.process.frequency

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.DateModel
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.FrequencyScreen
import com.welnemex.grip.util.DaysOfMonthUtil

data class PaymentFrequencyModelState(
        override val selectedFrequency: PaymentFrequency,
        override val frequencies: List<PaymentFrequency>,
        override val daysOfMonth: List<Int>,
        override val screen: FrequencyScreen,
        val availableDeliveryOptions: AvailableDeliveryOptions?
): PaymentFrequencyViewState {

    /**How many days of month are required to be selected for this frequency*/
    val daysRequired = when(selectedFrequency) {
        // Frequencies that are not tied to a day of the month need no picked days.
        PaymentFrequency.ONCE,
        PaymentFrequency.WEEKLY,
        PaymentFrequency.EVERY_OTHER_WEEK,
        PaymentFrequency.EVERY_FOUR_WEEKS,
        PaymentFrequency.ANNUAL -> 0
        PaymentFrequency.MONTHLY,
        PaymentFrequency.EVERY_OTHER_MONTH,
        PaymentFrequency.EVERT_THREE_MONTHS,
        PaymentFrequency.EVERY_SIX_MONTHS -> 1
        // Two picks are needed, for example the 1st and the 15th.
        PaymentFrequency.TWICE_MONTHLY -> 2
    }

    override val options by lazy {
        // Built once, on first access, from the frequency and the picked days.
        createTwiceAMonthOptions(selectedFrequency, daysOfMonth)
    }

    override val disabledDaysOfMonth by lazy {
        // Days are disabled only partway through a twice-monthly pick, when exactly one day is
        // chosen and delivery options exist; in every other case no day is disabled.
        if (availableDeliveryOptions != null
                && daysRequired == 2
                && daysOfMonth.size == 1) {
            // The picked day and the minimum twice-monthly gap together decide which other days
            // are blocked.
            DaysOfMonthUtil.getDisabledDaysFromSelectedDay(
                    selectedDay = daysOfMonth.first(),
                    offset = availableDeliveryOptions.minimumDaysDifferenceForTwiceMonthly)
        } else {
            listOf()
        }
    }

    override val daySubHeaderText =
        when(selectedFrequency) {
            PaymentFrequency.ONCE,
            PaymentFrequency.WEEKLY,
            PaymentFrequency.EVERY_OTHER_WEEK,
            PaymentFrequency.EVERY_FOUR_WEEKS,
            PaymentFrequency.ANNUAL -> null
            PaymentFrequency.MONTHLY,
            PaymentFrequency.EVERY_OTHER_MONTH,
            PaymentFrequency.EVERT_THREE_MONTHS,
            PaymentFrequency.EVERY_SIX_MONTHS ->
                availableDeliveryOptions?.dateModel?.let {
                    when(it) {
                        DateModel.PROCESSING_DATE -> StringProvider.stringProviderForResource(R.string.select_a_day_to_send_your_payment_on)
                        DateModel.DUE_DATE -> StringProvider.stringProviderForResource(R.string.select_a_day_for_your_payment_to_arrive_by)
                    }
                }
            PaymentFrequency.TWICE_MONTHLY ->
                availableDeliveryOptions?.dateModel?.let {
                    when(it) {
                        DateModel.PROCESSING_DATE -> StringProvider.stringProviderForResource(R.string.select_two_days_to_send_your_payment_on)
                        DateModel.DUE_DATE -> StringProvider.stringProviderForResource(R.string.select_two_days_for_your_payment_to_arrive_by)
                    }
                }
        }

    override val dayHeaderText =
        when(selectedFrequency) {
            PaymentFrequency.ONCE,
            PaymentFrequency.WEEKLY,
            PaymentFrequency.EVERY_OTHER_WEEK,
            PaymentFrequency.EVERY_FOUR_WEEKS,
            PaymentFrequency.ANNUAL -> null
            PaymentFrequency.MONTHLY,
            PaymentFrequency.EVERY_OTHER_MONTH,
            PaymentFrequency.EVERT_THREE_MONTHS,
            PaymentFrequency.EVERY_SIX_MONTHS -> StringProvider.stringProviderForResource(R.string.monthly)
            PaymentFrequency.TWICE_MONTHLY -> StringProvider.stringProviderForResource(R.string.twice_a_month)
        }

    /**
     * For example, monthly with one day picked gives 1 == 1, so submit is enabled; ONCE with a
     * stray picked day gives 1 != 0, so it is disabled.
     */
    override val daySubmitEnabled = daysOfMonth.size == daysRequired

    /**
     * This is null until the pick count matches, so twice monthly with one day gives no preview;
     * it also needs a date model, and the formatted days fill the string's argument.
     */
    override val dayPreviewText =
        DaysOfMonthUtil.getDaysOfMonthPreviewText(daysOfMonth)
                .takeIf { daysOfMonth.size == daysRequired }
                ?.let { days ->
                    availableDeliveryOptions?.dateModel?.let { model ->
                        when(model) {
                            DateModel.PROCESSING_DATE -> StringProvider.stringProviderForResource(R.string.sends_on_the_with_arg, days)
                            DateModel.DUE_DATE -> StringProvider.stringProviderForResource(R.string.arrives_by_the_with_arg, days)
                        }
                    }
                }


}

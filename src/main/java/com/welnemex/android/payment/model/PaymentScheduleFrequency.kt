/*
 * Models how often a payment runs as a sealed hierarchy with a one-time branch and a recurring
 * branch, so a `when` over either branch can be exhaustive. Fixed-interval cases are singleton
 * objects, while the month-based cases carry their day of month and compare by value.
 */
package com.welnemex.android.payment.model

sealed class PaymentScheduleFrequency {

    sealed class SingleScheduleFrequency : PaymentScheduleFrequency() {
        object Once : SingleScheduleFrequency()
    }

    sealed class RecurringScheduleFrequency : PaymentScheduleFrequency() {
        object Weekly : RecurringScheduleFrequency()
        object EveryOtherWeek : RecurringScheduleFrequency()
        object EveryFourWeeks : RecurringScheduleFrequency()
        data class Monthly(
            val dayOfMonth: Int
        ) : RecurringScheduleFrequency()

        /**
         * The two days are not checked here, so their order and range are not enforced.
         */
        data class TwiceMonthly(
            val firstDayOfMonth: Int,
            val secondDayOfMonth: Int
        ) : RecurringScheduleFrequency()

        data class EveryOtherMonth(
            val dayOfMonth: Int
        ) : RecurringScheduleFrequency()

        data class EveryThreeMonths(
            val dayOfMonth: Int
        ) : RecurringScheduleFrequency()

        data class EverySixMonths(
            val dayOfMonth: Int
        ) : RecurringScheduleFrequency()

        object Annual : RecurringScheduleFrequency()
    }
}

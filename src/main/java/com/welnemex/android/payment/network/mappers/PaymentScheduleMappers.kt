package com.welnemex.android.payment.network.mappers

import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency
import com.welnemex.android.payment.model.PaymentScheduleFrequency.SingleScheduleFrequency
import com.welnemex.android.payment.network.NetworkFuturePayment
import com.welnemex.android.payment.network.NetworkPaymentSchedule
import com.google.gson.JsonParseException
import org.joda.time.LocalDate

/**
 * Builds the result in two passes: it resolves the frequency first, and only then decides the
 * schedule shape from that frequency's kind.
 */
fun NetworkPaymentSchedule.toDomain(): PaymentSchedule {
    // Inside this initializer, frequency still means the network string, which is why the error
    // messages print the raw value; after this statement the name refers to the parsed domain
    // frequency.
    val frequency = when (frequency) {
        "Weekly" -> RecurringScheduleFrequency.Weekly
        "EveryOtherWeek" -> RecurringScheduleFrequency.EveryOtherWeek
        "Every4Weeks" -> RecurringScheduleFrequency.EveryFourWeeks
        "TwiceMonthly" -> {
            // TwiceMonthly needs both list entries: daysOfMonth of null or [1] fails, [1, 15]
            // gives days 1 and 15, and any entries past index 1 are ignored.
            val firstDayOfMonth = daysOfMonth?.getOrNull(0) ?: error(
                "invalid daysOfMonth[0] for '${frequency}' frequency. (daysOfMonth: $daysOfMonth)"
            )
            val secondDayOfMonth = daysOfMonth?.getOrNull(1) ?: error(
                "invalid daysOfMonth[1] for '${frequency}' frequency. (daysOfMonth: $daysOfMonth)"
            )
            RecurringScheduleFrequency.TwiceMonthly(
                firstDayOfMonth = firstDayOfMonth,
                secondDayOfMonth = secondDayOfMonth
            )
        }
        "EveryOtherMonth" -> {
            // The single-day kinds here and below read only index 0, so [15, 30] yields day 15 and
            // silently drops 30; a null or empty list fails.
            val dayOfMonth = daysOfMonth?.getOrNull(0) ?: error(
                "invalid daysOfMonth[0] for '${frequency}' frequency. (daysOfMonth: $daysOfMonth)"
            )
            RecurringScheduleFrequency.EveryOtherMonth(dayOfMonth = dayOfMonth)
        }
        "Monthly" -> {
            val dayOfMonth = daysOfMonth?.getOrNull(0) ?: error(
                "invalid daysOfMonth[0] for '${frequency}' frequency. (daysOfMonth: $daysOfMonth)"
            )
            RecurringScheduleFrequency.Monthly(dayOfMonth = dayOfMonth)
        }
        "Every3Months" -> {
            val dayOfMonth = daysOfMonth?.getOrNull(0) ?: error(
                "invalid daysOfMonth[0] for '${frequency}' frequency. (daysOfMonth: $daysOfMonth)"
            )
            RecurringScheduleFrequency.EveryThreeMonths(dayOfMonth = dayOfMonth)
        }
        "Every6Months" -> {
            val dayOfMonth = daysOfMonth?.getOrNull(0) ?: error(
                "invalid daysOfMonth[0] for '${frequency}' frequency. (daysOfMonth: $daysOfMonth)"
            )
            RecurringScheduleFrequency.EverySixMonths(dayOfMonth = dayOfMonth)
        }
        "Annual" -> RecurringScheduleFrequency.Annual
        "Once" -> SingleScheduleFrequency.Once
        else -> throw JsonParseException("invalid frequency for payment schedule. ($frequency)")
    }
    // No else is needed because the compiler accepts these two kinds as covering every frequency.
    return when (frequency) {
        is SingleScheduleFrequency -> {
            // Only startDate and rushOption are read for a single schedule, and any occurrences,
            // expiration or future payments in the payload are dropped. toRushOption turns unknown
            // strings into STANDARD, so only a null rushOption reaches the error.
            PaymentSchedule.SingleSchedule(
                startDate = LocalDate.parse(startDate),
                rushOption = rushOption?.toRushOption()
                    ?: error("rush option required for single scheduled payment")
            )
        }
        is RecurringScheduleFrequency -> {
            // If startDate is not a parseable date string, LocalDate.parse throws. A null
            // futurePayments list becomes an empty list, so the domain schedule never holds null
            // there.
            PaymentSchedule.RecurringSchedule(
                frequency = frequency,
                startDate = LocalDate.parse(startDate),
                expiration = when {
                    // occurrences takes precedence over the date: with occurrences 12 and an
                    // expirationDate both present, the result is Occurrences(12) and the date is
                    // discarded; with neither present, the schedule never expires.
                    occurrences != null -> PaymentExpiration.Occurrences(occurrences = occurrences)
                    expirationDate != null -> PaymentExpiration.ExpirationDate(expirationDate = LocalDate.parse(expirationDate))
                    else -> PaymentExpiration.Infinite
                },
                futurePayments = futurePayments
                    ?.map(NetworkFuturePayment::toDomain)
                    .orEmpty(),
            )
        }
    }
}

fun PaymentSchedule.toNetwork(): NetworkPaymentSchedule {
    return when (this) {
        is PaymentSchedule.SingleSchedule -> when (frequency) {
            is SingleScheduleFrequency.Once -> NetworkPaymentSchedule(
                frequency = "Once",
                startDate = startDate.toNetworkDate(),
                rushOption = rushOption.toNetwork(),
                daysOfMonth = null,
                occurrences = null,
                expirationDate = null,
                futurePayments = null,
            )
        }
        is PaymentSchedule.RecurringSchedule -> {
            val occurrences = (expiration as? PaymentExpiration.Occurrences)?.occurrences
            val expirationDate = (expiration as? PaymentExpiration.ExpirationDate)?.expirationDate
                ?.toNetworkDate()
            when (frequency) {
                RecurringScheduleFrequency.Weekly -> NetworkPaymentSchedule(
                    frequency = "Weekly",
                    startDate = startDate.toNetworkDate(),
                    rushOption = null,
                    daysOfMonth = null,
                    occurrences = occurrences,
                    expirationDate = expirationDate,
                    futurePayments = null,
                )
                RecurringScheduleFrequency.EveryOtherWeek -> NetworkPaymentSchedule(
                    frequency = "EveryOtherWeek",
                    startDate = startDate.toNetworkDate(),
                    rushOption = null,
                    daysOfMonth = null,
                    occurrences = occurrences,
                    expirationDate = expirationDate,
                    futurePayments = null,
                )
                RecurringScheduleFrequency.EveryFourWeeks -> NetworkPaymentSchedule(
                    frequency = "Every4Weeks",
                    startDate = startDate.toNetworkDate(),
                    rushOption = null,
                    daysOfMonth = null,
                    occurrences = occurrences,
                    expirationDate = expirationDate,
                    futurePayments = null,
                )
                is RecurringScheduleFrequency.Monthly -> NetworkPaymentSchedule(
                    frequency = "Monthly",
                    startDate = startDate.toNetworkDate(),
                    rushOption = null,
                    daysOfMonth = listOf(frequency.dayOfMonth),
                    occurrences = occurrences,
                    expirationDate = expirationDate,
                    futurePayments = null,
                )
                is RecurringScheduleFrequency.TwiceMonthly -> NetworkPaymentSchedule(
                    frequency = "TwiceMonthly",
                    startDate = startDate.toNetworkDate(),
                    rushOption = null,
                    daysOfMonth = listOf(frequency.firstDayOfMonth, frequency.secondDayOfMonth),
                    occurrences = occurrences,
                    expirationDate = expirationDate,
                    futurePayments = null,
                )
                is RecurringScheduleFrequency.EveryOtherMonth -> NetworkPaymentSchedule(
                    frequency = "EveryOtherMonth",
                    startDate = startDate.toNetworkDate(),
                    rushOption = null,
                    daysOfMonth = listOf(frequency.dayOfMonth),
                    occurrences = occurrences,
                    expirationDate = expirationDate,
                    futurePayments = null,
                )
                is RecurringScheduleFrequency.EveryThreeMonths -> NetworkPaymentSchedule(
                    frequency = "Every3Months",
                    startDate = startDate.toNetworkDate(),
                    rushOption = null,
                    daysOfMonth = listOf(frequency.dayOfMonth),
                    occurrences = occurrences,
                    expirationDate = expirationDate,
                    futurePayments = null,
                )
                is RecurringScheduleFrequency.EverySixMonths -> NetworkPaymentSchedule(
                    frequency = "Every6Months",
                    startDate = startDate.toNetworkDate(),
                    rushOption = null,
                    daysOfMonth = listOf(frequency.dayOfMonth),
                    occurrences = occurrences,
                    expirationDate = expirationDate,
                    futurePayments = null,
                )
                RecurringScheduleFrequency.Annual -> NetworkPaymentSchedule(
                    frequency = "Annual",
                    startDate = startDate.toNetworkDate(),
                    rushOption = null,
                    daysOfMonth = null,
                    occurrences = occurrences,
                    expirationDate = expirationDate,
                    futurePayments = null,
                )
            }
        }
    }
}

private fun LocalDate.toNetworkDate(): String {
    return toString("yyyy-MM-dd")
}

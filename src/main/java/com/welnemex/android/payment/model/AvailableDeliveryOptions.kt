/*
 * Immutable holder that pairs the standard delivery dates and rush choices with the fund and date
 * models and two integer settings.
 */
package com.welnemex.android.payment.model

import org.joda.time.LocalDate

data class AvailableDeliveryOptions(
    val standardDeliveryDates: List<LocalDate>,
    val rushOptionChoices: List<RushOptionChoice>,
    val estimatedStandardDeliveryOffsetForArrival: Int,
    val fundModel: FundModel,
    val dateModel: DateModel,
    val minimumDaysDifferenceForTwiceMonthly: Int
)

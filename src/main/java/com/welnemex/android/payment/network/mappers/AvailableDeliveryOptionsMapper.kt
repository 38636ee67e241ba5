/*
 * Converts network delivery options into the domain model: each standard date string is parsed as
 * a Joda LocalDate, and rush options, fund model and date model go through their own mappers. The
 * other two values are copied unchanged.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.network.NetworkAvailableDeliveryOptions

import org.joda.time.LocalDate

/**
 * A single malformed date string makes LocalDate.parse throw and fails the whole conversion.
 */
internal fun NetworkAvailableDeliveryOptions.toDomain(): AvailableDeliveryOptions =
    AvailableDeliveryOptions(
        standardDeliveryDates = standardDeliveryDates.map { LocalDate.parse(it) },
        rushOptionChoices = rushOptionChoices.map { it.toDomain() },
        estimatedStandardDeliveryOffsetForArrival = estimatedStandardDeliveryOffsetForArrival,
        fundModel = fundModel.toFundModel(),
        dateModel = dateModel.toDateModel(),
        minimumDaysDifferenceForTwiceMonthly = minimumDaysDifferenceForTwiceMonthly,
    )

/*
 * Converts travel notices between the network model, which holds dates as year-month-day text and
 * no card id, and the domain model, which holds Date values and a CardId supplied by the caller.
 */
package com.welnemex.android.travelnotice.network.mappers

import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.travelnotice.network.NetworkTravelNotice
import org.joda.time.LocalDate

internal fun NetworkTravelNotice.toDomain(cardId: String): TravelNotice {
    val parsedCardId = CardId((cardId))
    val comment = comment
    val startDate = LocalDate.parse(startDate).toDate()
    val endDate = LocalDate.parse(endDate).toDate()

    return TravelNotice((parsedCardId), comment, startDate, endDate)
}

internal fun TravelNotice.toNetwork(): NetworkTravelNotice {
    val comment = comment
    // Only the calendar day is sent: fromDateFields drops the time of day held in the Date before
    // it is formatted.
    val startDate = LocalDate.fromDateFields(startDate).toString("yyyy-MM-dd")
    val endDate = LocalDate.fromDateFields(endDate).toString("yyyy-MM-dd")

    return NetworkTravelNotice(comment, startDate, endDate)
}

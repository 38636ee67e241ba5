/*
 * Models the two exclusive start date choices: a one-time rush delivery option, or an exact
 * processing and arrival date pair.
 */
package com.welnemex.grip.payment.process.startdate

import com.welnemex.android.payment.model.RushOptionChoice
import org.joda.time.LocalDate

sealed class StartDateOption {
    data class OneTimeDeliveryOption(val rushOptionChoice: RushOptionChoice) : StartDateOption()
    data class ExactDate(val processingDate: LocalDate, val arrivalDate: LocalDate) : StartDateOption()
}

/*
 * Sorts travel-notice create-or-update data into successes and failures.
 */
package com.welnemex.android.travelnotice.model

data class CreateTravelNoticesResult(
  val successes: List<TravelNoticeCreateOrUpdateData>,
  val failures: List<TravelNoticeCreateOrUpdateData>,
)

/**
 * Needs at least one success and no failure, so two empty lists give false.
 */
fun CreateTravelNoticesResult.allSucceeded(): Boolean =
  successes.isNotEmpty() && failures.isEmpty()

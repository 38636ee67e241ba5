package com.welnemex.android.travelnotice.model

/**
 * Success carries the updated data. Failure is a singleton and carries no error details.
 */
sealed class UpdateTravelNoticeResult {
  /**
   * Travel notice was updated successfully.
   */
  data class Success(
    /**
     * The updated travel notice data.
     */
    val data: TravelNoticeCreateOrUpdateData,
  ) : UpdateTravelNoticeResult()

  /**
   * Failed to update the travel notice.
   */
  object Failure : UpdateTravelNoticeResult()
}

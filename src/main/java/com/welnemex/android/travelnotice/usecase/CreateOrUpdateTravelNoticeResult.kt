package com.welnemex.android.travelnotice.usecase

/**
 * The possible outcomes of attempting to create or update a single Travel Notice.
 */
sealed class CreateOrUpdateTravelNoticeResult {
    /**
     * Neither outcome carries any detail, so callers learn only success or failure.
     */
    object Success : CreateOrUpdateTravelNoticeResult()
    object Error : CreateOrUpdateTravelNoticeResult()
}

package com.welnemex.android.travelnotice.usecase

/**
 * The possible outcomes of deleting a Travel Notice.
 */
sealed class DeleteTravelNoticeResult {
    /**
     * Neither outcome carries any detail, so callers learn only success or failure.
     */
    object Success : DeleteTravelNoticeResult()
    object Error : DeleteTravelNoticeResult()
}

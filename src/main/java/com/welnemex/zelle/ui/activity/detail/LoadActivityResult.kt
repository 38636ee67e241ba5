package com.welnemex.zelle.ui.activity.detail

/**
 * Runs getActivityDetailUseCase for the screen's activityId and returns its result directly.
 */
suspend fun ActivityDetailViewModel.loadActivityResult() =
  getActivityDetailUseCase.run(activityId)

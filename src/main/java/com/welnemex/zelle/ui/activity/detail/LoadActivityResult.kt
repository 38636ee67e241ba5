package com.welnemex.zelle.ui.activity.detail

/**
 * Runs getActivityDetailUseCase for the current getActivityId() and returns its result directly.
 */
suspend fun ActivityDetailViewModel.loadActivityResult() =
  getActivityDetailUseCase.run(getActivityId())

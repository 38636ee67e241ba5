/*
 * Two-outcome result of a marketing clickthrough, with no payload on either branch.
 */
package com.welnemex.android.dashboard.usecase

sealed class MarketingClickthroughUseCaseResult {
  object Success : MarketingClickthroughUseCaseResult()
  object Failure : MarketingClickthroughUseCaseResult()
}

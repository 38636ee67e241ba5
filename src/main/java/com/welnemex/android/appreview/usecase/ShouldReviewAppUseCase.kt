/*
 * Maps each stream of per-event counts to a boolean saying whether to ask for an app review. Every
 * entry in a count map is checked against its own threshold, a 24-hour wait after
 * timeOfRateRequest, and the ignore flag.
 */
package com.welnemex.android.appreview.usecase

import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class ShouldReviewAppUseCase(
  val manager: AppEventManager,
  schedulers: SchedulerProvider
) : ObservingUseCase<Unit, Boolean>(schedulers) {

  /**
   * The time and ignore checks are read only when a new count map arrives, so changing them alone
   * emits nothing.
   */
  override fun buildFlowable(input: Unit): Flowable<Boolean> =
    manager
      .observeEventCounts()
      .toFlowable(BackpressureStrategy.LATEST)
      .map { eventsToCounts ->
        val criteria = eventsToCounts.map {
          val eventCountFulfilled = it.key hasMetEventCountThresholdWith it.value
          val timeFulfilled = manager.timeOfRateRequest.plusHours(24).isBeforeNow
          val notIgnoringEvents = !manager.isIgnoringFutureEvents
          eventCountFulfilled && timeFulfilled && notIgnoringEvents
        }
        // An empty map gives false, and one qualifying entry is enough for true.
        return@map criteria.any { it }
      }

  private infix fun AppEvent.hasMetEventCountThresholdWith(count: Int): Boolean {
    // If the event has a special count threshold different from the default count of 3
    val threshold = when (this) {
      // For example, two SUCCESSFUL_RDC events meet this threshold, while two SUCCESSFUL_TRANSFER
      // events fall short of 3.
      AppEvent.SUCCESSFUL_RDC -> 2
      AppEvent.SUCCESSFUL_ACCOUNT_RENAME,
      AppEvent.SUCCESSFUL_CONFIGURE_DASHBOARD,
      AppEvent.SUCCESSFUL_RECURRING_TRANSFER_SCHEDULE -> 1
      AppEvent.SUCCESSFUL_TRANSFER,
      AppEvent.SUCCESSFUL_PAYMENT -> 3
    }
    return count >= threshold
  }
}

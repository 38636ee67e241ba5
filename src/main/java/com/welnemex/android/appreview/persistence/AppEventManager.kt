package com.welnemex.android.appreview.persistence

import com.welnemex.android.appreview.AppEvent
import io.reactivex.Observable
import org.joda.time.DateTime

interface AppEventManager {
  // Stores how many times the event has occurred
  fun incrementEventCount(event: AppEvent)

  var isIgnoringFutureEvents: Boolean
  fun clearAllEvents()

  /**
   * ShouldReviewAppUseCase returns false until 24 hours after this time.
   */
  var timeOfRateRequest: DateTime
  fun observeEventCounts(): Observable<Map<AppEvent, Int>>
}

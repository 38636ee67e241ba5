package com.welnemex.conversations.sync

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registry for screens to tell us when they come on screen and when they are no longer on screen.
 */
class ScreenRegistry(
  private val parentJob: Job,
  private val delayAfterLeavingScreen: Long
) {

  /**
   * Holds every registration currently on screen. It starts empty, so observers first see
   * NOT_ON_SCREEN.
   */
  private val screenState: BehaviorProcessor<Set<Registration>> =
    BehaviorProcessor.createDefault(emptySet())
  private val cancellations: MutableMap<Registration, Job> = mutableMapOf()

  fun registerOnScreen(registration: Registration) {
    // If this registration's delayed removal is still pending, cancelling it here keeps a quick
    // return from being undone.
    cancellations[registration]?.cancel()
    synchronized(screenState) { screenState.onNext(screenState.value.orEmpty() + registration) }
  }

  fun registerOffScreen(registration: Registration) {
    val remaining = screenState.value.orEmpty() - registration

    if (remaining.isEmpty()) {
      // The last screen leaving is only applied after a delay, so a quick return can cancel it
      val job =
        GlobalScope.launch(context = parentJob + Dispatchers.Default) {
          delay(delayAfterLeavingScreen)
          // Recomputes from the set as it is when the delay ends, so registrations added meanwhile
          // are kept.
          synchronized(screenState) { screenState.onNext(screenState.value.orEmpty() - registration) }
        }
      cancellations[registration] = job
    } else {
      synchronized(screenState) { screenState.onNext(screenState.value.orEmpty() - registration) }
    }
  }

  internal fun observeScreenState(): Flowable<ScreenState> = screenState.map {
    if (it.isEmpty())
      ScreenState.NOT_ON_SCREEN
    else
      ScreenState.ON_SCREEN
  }

  /**
   * This has no equals override, so each instance is a distinct key.
   */
  class Registration
}

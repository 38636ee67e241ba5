/*
 * Holds a value in a BehaviorProcessor that starts with initialValue, so sync always has a value
 * to return. update emits the function applied to the current value. Each new observer first
 * receives the latest value.
 */
package com.welnemex.android.utils

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * A managed object internally saved as a [BehaviorProcessor]
 * externally managed by a [Flowable].
 */
class ObservableProperty<T>(val scheduler: SchedulerProvider, initialValue: T) {

    private val backingFlowable: BehaviorProcessor<T> = BehaviorProcessor.createDefault(initialValue)

    fun update(update: (T) -> T) = backingFlowable.run {
        onNext(update(requiredValue(this)))
    }

    val sync: T
        get() = requiredValue(backingFlowable)

    /**
     * A slow observer keeps only the newest pending value and skips the ones before it. Values are
     * delivered on the io scheduler.
     */
    fun observe(): Flowable<T> = backingFlowable.onBackpressureLatest().observeOn(scheduler.io())

    private fun requiredValue(flowable: BehaviorProcessor<T>): T =
        flowable.value!!
}

/*
 * Kotlin extensions over RxJava 2 Flowables that unwrap Arrow Option emissions, subscribe with
 * defaulted lambda callbacks, and run a ten-source combineLatest that restores each element type.
 * Each helper wraps a single call to the standard Flowable API.
 */
package com.welnemex.android.utils

import arrow.core.Option
import arrow.core.Some

import io.reactivex.Flowable
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Drops None emissions by keeping only Some instances. The cast to T is unchecked, so a wrong
 * element type surfaces downstream where the value is used.
 */
fun <T> Flowable<Option<T>>.ofSomeType(): Flowable<T> =
    this.ofType(Some::class.java).map { it.value as T }
/**
 * The lambdas are wrapped in RxJava Consumer and Action, and any omitted callback falls back to
 * onErrorThrow, onCompleteUnit or onNextUnit.
 */
@CheckReturnValue @SchedulerSupport(SchedulerSupport.NONE)
fun <T> Flowable<T>.subscribeByDefault(
    onError: (Throwable) -> Unit = onErrorThrow,
    onComplete: () -> Unit = onCompleteUnit,
    onNext: (T) -> Unit = onNextUnit
): Disposable = this.subscribe(Consumer(onNext), Consumer(onError), Action(onComplete))

@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> combineLatestFlowables(
    source1: Flowable<T1>,
    source2: Flowable<T2>,
    source3: Flowable<T3>,
    source4: Flowable<T4>,
    source5: Flowable<T5>,
    source6: Flowable<T6>,
    source7: Flowable<T7>,
    source8: Flowable<T8>,
    source9: Flowable<T9>,
    source10: Flowable<T10>,
    combineFunction: Function10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R>
): Flowable<R> {
    // The list overload hands the combiner an untyped array in source order, so index k holds the
    // latest value of source k+1. Nothing is emitted until all ten sources have emitted at least
    // once.
    return Flowable.combineLatest(
        listOf(
            source1, source2, source3, source4, source5,
            source6, source7, source8, source9, source10
        )
    ) { arr ->
        @Suppress("UNCHECKED_CAST")
        combineFunction(
            arr[0] as T1,
            arr[1] as T2,
            arr[2] as T3,
            arr[3] as T4,
            arr[4] as T5,
            arr[5] as T6,
            arr[6] as T7,
            arr[7] as T8,
            arr[8] as T9,
            arr[9] as T10
        )
    }
}

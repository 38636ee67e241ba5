package com.welnemex.android.utils

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.disposables.Disposable

/**
 * Default observable functions to be used for subscribing.
 * Will throw the error by default. Replace onError with a custom handler.
 * If unspecifed, action is a no-op.
 *
 * @see [subscribeByDefault]
 */
val onErrorThrow: (Throwable) -> Unit = { throw it }

val onCompleteUnit: () -> Unit = { }

val onNextUnit: (Any?) -> Unit = { }

/**
 * Convert an Observable<None | Some<T>> into an Observable<R> using [ifEmpty] for None and [some] to map the values inside Some.
 */
fun <T, R> Observable<Option<T>>.foldOption(ifEmpty: () -> R, some: (T) -> R): Observable<R> =
    map {
        // Option has only None and Some, so this when needs no else branch.
        when (it) {
            is None -> ifEmpty()
            is Some -> some(it.value)
        }
    }

/**
 * Convert an Observable<None | Some<T>> into an Observable<None | Some<R>> using a function [f] to map the values inside Some.
 */
fun <T, R> Observable<Option<T>>.mapOption(f: (T) -> R): Observable<Option<R>> =
    map {
        // None passes through unchanged and f is never called for it.
        when (it) {
            is None -> None
            is Some -> Some(f(it.value))
        }
    }

/**
 * Convert an Observable<Option<T>> into an Observable<T>. Maps None -> Empty, Some<T> -> T
 */
fun <T> Observable<Option<T>>.ofSomeType(): Observable<T> =
    ofType(arrow.core.Some::class.java).map { (it as arrow.core.Some<T>).value }

/**
 * Extension allows [Observable]s to be subscribed to by default.
 */
@SchedulerSupport(SchedulerSupport.NONE)
@CheckReturnValue
fun <T : Any> Observable<T>.subscribeByDefault(
    onError: (Throwable) -> Unit = onErrorThrow,
    onComplete: () -> Unit = onCompleteUnit,
    onNext: (T) -> Unit = onNextUnit,
): Disposable {
    // Wrapping the Kotlin lambdas adapts them to the Rx callback types. A throw from the default
    // onError does not reach the caller of subscribe; RxJava passes it to RxJavaPlugins.onError.
    return this.subscribe({ onNext(it) }, { onError(it) }, { onComplete() })
}

/**
 * Extension allows [Single]s to be subscribed to by default.
 */
@SchedulerSupport(SchedulerSupport.NONE)
@CheckReturnValue
fun <T : Any> Single<T>.subscribeByDefault(
    onError: (Throwable) -> Unit = onErrorThrow,
    onSuccess: (T) -> Unit = onNextUnit,
): Disposable =
    this.subscribe({ onSuccess(it) }, { onError(it) })

/**
 * Extension allows [Maybe]s to be subscribed to by default.
 */
@SchedulerSupport(SchedulerSupport.NONE)
@CheckReturnValue
fun <T : Any> Maybe<T>.subscribeByDefault(
    onError: (Throwable) -> Unit = onErrorThrow,
    onSuccess: (T) -> Unit = onNextUnit,
): Disposable =
    this.subscribe({ onSuccess(it) }, { onError(it) })

/**
 * Extension allows [Completable]s to be subscribed to by default.
 */
@SchedulerSupport(SchedulerSupport.NONE)
@CheckReturnValue
fun Completable.subscribeByDefault(
    onError: (Throwable) -> Unit = onErrorThrow,
    onComplete: () -> Unit = onCompleteUnit,
): Disposable =
    this.subscribe({ onComplete() }, { onError(it) })

/**
 * Function to combine ten [Observable]s into one [Observable] emitting the result of
 * [combineFunction] applied to their latest values.
 */
@SchedulerSupport(SchedulerSupport.NONE)
@CheckReturnValue
inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any, T9 : Any, T10 : Any, R> combineLatestObservables(
    source1: Observable<T1>,
    source2: Observable<T2>,
    source3: Observable<T3>,
    source4: Observable<T4>,
    source5: Observable<T5>,
    source6: Observable<T6>,
    source7: Observable<T7>,
    source8: Observable<T8>,
    source9: Observable<T9>,
    source10: Observable<T10>,
    crossinline combineFunction: (
        T1,
        T2,
        T3,
        T4,
        T5,
        T6,
        T7,
        T8,
        T9,
        T10,
    ) -> R,
): Observable<R> {
    // Nothing is emitted until all ten sources have emitted at least once. If any source completes
    // without emitting, the result completes empty. Index i holds the latest value of source i+1,
    // which is what the casts rely on. For example, it[2] is the value from source3.
    return Observable.combineLatest(
        listOf(
            source1,
            source2,
            source3,
            source4,
            source5,
            source6,
            source7,
            source8,
            source9,
            source10,
        ),
    ) { combineFunction(it[0] as T1, it[1] as T2, it[2] as T3, it[3] as T4, it[4] as T5, it[5] as T6, it[6] as T7, it[7] as T8, it[8] as T9, it[9] as T10) }
}

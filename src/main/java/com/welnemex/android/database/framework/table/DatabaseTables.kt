package com.welnemex.android.database.framework.table

import com.welnemex.android.database.framework.view.DatabaseView
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Debounce window in milliseconds; changes arriving closer together than this produce a single
 * read.
 */
const val DATABASE_READ_DEBOUNCE: Long = 200
@ExperimentalCoroutinesApi
fun DatabaseTable.onContentsChangedFlow(): Flow<Unit> = mTableContentsChanged.map { Unit }

/**
 * Emits a value using [read] for every emission of the table's
 * contents-changed state.
 */
@ExperimentalCoroutinesApi
fun <T> DatabaseTable.flowingRead(read: () -> T) =
    mTableContentsChanged.map { read() }

/**
 * Emits a value using [read] when subscribed to and then again with [read]
 * when "contents changed", debounced by [DATABASE_READ_DEBOUNCE].
 */
@ExperimentalCoroutinesApi
@FlowPreview
fun <T> DatabaseView.flowingRead(read: () -> T) = flow {
    // Read when subscribed to
    emit(read())
    // Read when the contents change
    mTableChannels.run {
        // Skip the initial emission of each table's state flow
        merge()
            .drop(size)
            .debounce(DATABASE_READ_DEBOUNCE)
            .map { read() }
            .also { emitAll(it) }
    }
}

/**
 * Same details as [DatabaseView.flowingRead]
 */
@ExperimentalCoroutinesApi
@FlowPreview
fun <T> Iterable<DatabaseTable>.flowingRead(read: () -> T) = flow {
    // Read when subscribed to
    emit(read())
    // Read when any of these tables change
    map { it.mTableContentsChanged }.run {
        // Each state flow emits its current value when collected, so one emission per table is
        // dropped to avoid repeating the read emitted above.
        merge()
            .drop(size)
            .debounce(DATABASE_READ_DEBOUNCE)
            .map { read() }
            .also { emitAll(it) }
    }
}

/**
 * onBackpressureLatest keeps only the newest pending change, so a slow read skips intermediate
 * notifications but still sees the last one.
 */
@Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
fun <T> DatabaseTable.observingRead(read: () -> T) = onContentsChanged()
    .onBackpressureLatest()
    .observeOn(mSchedulerProvider.io())
    .map { read() }
    .startWith(Publisher<T> { subscriber ->
        try {
            // This initial read runs on the subscribing thread, because observeOn sits upstream of
            // startWith.
            subscriber.onNext(read())
            // Completing lets startWith move on to the change stream.
            subscriber.onComplete()
        } catch (exception: Throwable) {
            // A failing initial read ends the whole stream with that error.
            subscriber.onError(exception)
        }
    })

fun <T> DatabaseView.observingRead(read: () -> T) = onContentsChanged()
    .onBackpressureLatest()
    .observeOn(mSchedulerProvider.io())
    .map { read() }
    .startWith(Publisher<T> { subscriber ->
        try {
            subscriber.onNext(read())
            subscriber.onComplete()
        } catch (exception: Throwable) {
            subscriber.onError(exception)
        }
    })
/**
 * Same as [DatabaseTable.observingRead], for several tables.
 */
fun <T> Iterable<DatabaseTable>.observingRead(read: () -> T) =
    Flowable.merge(map { it.onContentsChanged() })
        .onBackpressureLatest()
        .observeOn(first().mSchedulerProvider.io())
        .map { read() }
        .startWith(Publisher<T> { subscriber ->
            try {
                subscriber.onNext(read())
                subscriber.onComplete()
            } catch (exception: Throwable) {
                subscriber.onError(exception)
            }
        })

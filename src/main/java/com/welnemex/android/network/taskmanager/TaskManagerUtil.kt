/*
 * Ties RxJava streams to a TaskManager. Applying the transformer registers a fresh non-cancelable
 * task when the stream is composed, and doFinally unregisters it once the stream completes, errors
 * or is disposed. When register returns false, Flowable and Observable become empty streams, while
 * Single and Completable fail with TaskManagerCanceledException.
 */
package com.welnemex.android.network.taskmanager

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import org.reactivestreams.Publisher

class TaskManagerUtil {
    /**
     * A new instance is created for each apply call, so each stream registers and unregisters its
     * own task.
     */
    class RXRegisterableTask : TaskManager.RegisterableTask {
        override fun cancel() {
            throw IllegalStateException("Non-Cancelable registry told to cancel")
        }

        override fun isCancelable(): Boolean {
            return false
        }
    }

    /**
     * One instance can be passed to compose on any of the four RxJava types, and each apply call
     * registers independently.
     */
    class TaskManagerTransformer<T>(val taskManager: TaskManager) :
            FlowableTransformer<T, T>, ObservableTransformer<T, T>, SingleTransformer<T, T>,
            CompletableTransformer {
        override fun apply(upstream: Flowable<T>): Publisher<T> {
            val task = RXRegisterableTask()
            return if (taskManager.register(task)) {
                upstream.doFinally { taskManager.unregister(task) }
            } else {
                Flowable.empty()
            }
        }

        override fun apply(observable: Observable<T>): ObservableSource<T> {
            val task = RXRegisterableTask()
            return if (taskManager.register(task)) {
                observable.doFinally { taskManager.unregister(task) }
            } else {
                Observable.empty()
            }
        }

        override fun apply(single: Single<T>): SingleSource<T> {
            val task = RXRegisterableTask()
            return if (taskManager.register(task)) {
                single.doFinally { taskManager.unregister(task) }
            } else {
                // A Single cannot finish without a value, so a refused registration is signalled
                // as an error instead of an empty result.
                Single.error(TaskManagerCanceledException())
            }
        }

        override fun apply(completable: Completable): CompletableSource {
            val task = RXRegisterableTask()
            return if (taskManager.register(task)) {
                completable.doFinally { taskManager.unregister(task) }
            } else {
                Completable.error(TaskManagerCanceledException())
            }
        }
    }

    class TaskManagerCanceledException : Exception()
}

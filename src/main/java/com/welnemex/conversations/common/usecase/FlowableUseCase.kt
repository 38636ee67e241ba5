/*
 * Builds a Flowable from a subclass, subscribes to it on the io scheduler and delivers its events
 * on the ui scheduler to a DefaultFlowableObserver. Every subscription goes into one
 * CompositeDisposable, so clear() disposes all of them at once. On error, the observer is called
 * first and the error is logged after.
 */
package com.welnemex.conversations.common.usecase

import com.welnemex.android.utils.UseCase
import com.welnemex.conversations.common.util.Logger
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

abstract class FlowableUseCase<OUT, in Params> constructor(
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler,
        private val logger: Logger): UseCase {

    private var disposables: CompositeDisposable = CompositeDisposable()

    abstract fun buildObservable(params: Params): Flowable<OUT>

    fun execute(
            params: Params,
            observer: DefaultFlowableObserver<OUT> = DefaultFlowableObserver()) {
        val flowable: Flowable<OUT> = this.buildObservable(params)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)

        val disposable = flowable.subscribe({
            observer.onNext(it)
        }, {
            observer.onError(it)
            logger.log("Error executing " + this::class)
            logger.logError(it)
        }, {
            observer.onComplete()
        })
        this.disposables.add(disposable)
    }

    override fun clear() {
        disposables.clear()
    }

    override fun isCleared(): Boolean {
        // This is true only while no subscriptions are held, because a completed stream is not
        // removed from the CompositeDisposable until clear() runs.
        return disposables.size() == 0
    }
}

inline fun <T> FlowableUseCase<T, Unit>.execute(crossinline onNext: (T) -> Unit) = execute(Unit, onNext)

/**
 * Wraps a single onNext lambda in an observer, so errors and completion go to the no-op defaults;
 * the lambda is crossinline because the anonymous object captures it.
 */
inline fun <T, PARAMS> FlowableUseCase<T, PARAMS>.execute(params: PARAMS, crossinline onNext: (T) -> Unit) = execute(params, object: DefaultFlowableObserver<T>() {
    override fun onNext(t: T) {
        super.onNext(t)
        onNext(t)
    }
})

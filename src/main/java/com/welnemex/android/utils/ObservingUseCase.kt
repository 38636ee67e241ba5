package com.welnemex.android.utils

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

/**
 * UseCase to convert a subscription of a [Flowable] into a C/P of
 * [Flowable] -> [io.reactivex.disposables.Disposable] to notify subscribers as a finished product
 *
 * @param INPUT the input parameter
 * @param RESULT the type returned by [Flowable]
 */
abstract class ObservingUseCase<in INPUT, out RESULT>(
    val schedulers: SchedulerProvider,
) : UseCase {

    private val disposables: CompositeDisposable = CompositeDisposable()

    open fun observe(input: INPUT, observer: (RESULT) -> Unit) {
        // Work runs on io and results arrive on ui. An error is logged with tag "usecase" instead
        // of thrown, and that subscription ends.
        val disposable = buildFlowable(input)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ observer(it) },
                { Logs.logException("usecase", it) })
        // Each call adds another subscription, so observing twice delivers results to both
        // observers.
        disposables.add(disposable)
    }

    abstract fun buildFlowable(input: INPUT): Flowable<out RESULT>

    /**
     * clear disposes the subscriptions but keeps the composite usable, so observe still works
     * afterwards.
     */
    override fun clear() = disposables.clear()

    /**
     * Completed subscriptions stay in the composite until clear, so this reads false after any
     * observe.
     */
    override fun isCleared(): Boolean = disposables.size() == 0
}

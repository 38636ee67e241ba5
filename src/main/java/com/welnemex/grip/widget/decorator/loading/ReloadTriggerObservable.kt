/*
 * Emits Unit to each subscriber whenever a ReloadTrigger fires, while keeping at most one
 * attachment to the trigger. The first subscriber attaches a shared reloadable and starts
 * listening. Later subscribers only join the list that the shared reloadable fans out to. When the
 * last subscription is disposed, listening stops and the trigger is detached. Subscribing must
 * happen on the main thread.
 */
package com.welnemex.grip.widget.decorator.loading

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ReloadTriggerObservable(val reloadTrigger: ReloadTrigger) : Observable<Unit>() {

    // Subscribers of this observable share one reloadable attached to the trigger.
    private val reloadables = mutableListOf<ReloadTrigger.Reloadable>()

    private val sharedReloadable = object : ReloadTrigger.Reloadable {
        override fun reload() {
            // Iterates over a copy, so a subscriber that disposes itself inside onNext can remove
            // itself from the list without breaking this loop.
            reloadables.toList().forEach { it.reload() }
        }
    }

    override fun subscribeActual(observer: Observer<in Unit>) {
        MainThreadDisposable.verifyMainThread()
        observer.onSubscribe(DisposableReloadable(observer, reloadTrigger))
    }

    private inner class DisposableReloadable(val observer: Observer<in Unit>,
                                       val reloadTrigger: ReloadTrigger)
        : MainThreadDisposable(), ReloadTrigger.Reloadable {

        init {
            // Checked before the add, so only the subscription that turns an empty list non-empty
            // attaches and starts the trigger.
            val first = reloadables.isEmpty()
            reloadables.add(this)
            if (first) {
                reloadTrigger.attachTo(sharedReloadable)
                reloadTrigger.startListening()
            }
        }

        override fun reload() {
            observer.onNext(Unit)
        }

        /**
         * MainThreadDisposable runs this on the main thread, which keeps the list accesses on the
         * same thread as subscribeActual.
         */
        override fun onDispose() {
            reloadables.remove(this)
            if (reloadables.isEmpty()) {
                reloadTrigger.stopListening()
                reloadTrigger.detach()
            }
        }
    }
}

package com.welnemex.grip.widget.decorator.loading

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ReloadTriggerObservable(val reloadTrigger: ReloadTrigger) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        // Throws if subscribed off the main thread; MainThreadDisposable also runs onDispose on
        // the main thread.
        MainThreadDisposable.verifyMainThread()
        observer.onSubscribe(DisposableReloadable(observer, reloadTrigger))
    }

    private class DisposableReloadable(val observer: Observer<in Unit>,
                                       val reloadTrigger: ReloadTrigger)
        : MainThreadDisposable(), ReloadTrigger.Reloadable {

        init {
            // Attached before listening starts, so any reload reaches this observer.
            reloadTrigger.attachTo(this)
            reloadTrigger.startListening()
        }

        override fun reload() {
            observer.onNext(Unit)
        }

        override fun onDispose() {
            // Undoes init in reverse order: stop listening, then detach.
            reloadTrigger.stopListening()
            reloadTrigger.detach()
        }
    }
}

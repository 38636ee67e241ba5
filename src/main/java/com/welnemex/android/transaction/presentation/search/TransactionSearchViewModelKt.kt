package com.welnemex.android.transaction.presentation.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable

/**
 * Moved to RESUMED once and never moved on, so observers bound to it stay active for the process
 * lifetime.
 */
private val ALWAYS_ON = object : LifecycleOwner {
    private val registry = LifecycleRegistry(this).apply {
        handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        handleLifecycleEvent(Lifecycle.Event.ON_START)
        handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override val lifecycle: Lifecycle get() = registry
}

/**
 * A null current value stays null and update is never called.
 */
private fun <T> MutableLiveData<T>.update(update: (T) -> T) {
    val curVal = value
    value = if (curVal == null) null else update(curVal)
}

private fun <T> LiveData<T>.toFlowable(): Flowable<T> =
    Flowable.fromPublisher(LiveDataReactiveStreams.toPublisher(ALWAYS_ON, this))

package com.welnemex.android.transaction.presentation.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import io.reactivex.Flowable

private val ALWAYS_ON = object : LifecycleOwner {
    private val registry = LifecycleRegistry(this).apply {
        handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        handleLifecycleEvent(Lifecycle.Event.ON_START)
        handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override val lifecycle: Lifecycle get() = registry
}

/**
 * The publisher observes through ALWAYS_ON, so emission never pauses with a screen's lifecycle.
 */
private fun <T> LiveData<T>.toFlowable(): Flowable<T> =
    Flowable.fromPublisher(LiveDataReactiveStreams.toPublisher(ALWAYS_ON, this))

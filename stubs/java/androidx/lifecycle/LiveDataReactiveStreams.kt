package androidx.lifecycle

import androidx.arch.core.executor.ArchTaskExecutor
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Stand-in for lifecycle-reactivestreams' LiveDataReactiveStreams (only a Kotlin-facade release
 * is served, not callable in this form): adapts a LiveData to a Reactive Streams Publisher.
 */
object LiveDataReactiveStreams {

    /**
     * Each subscriber observes the LiveData with the given lifecycle once it requests values.
     * Values arriving while nothing is requested are held back, the latest one only, and handed on
     * at the next request.
     */
    @JvmStatic
    fun <T> toPublisher(lifecycle: LifecycleOwner, liveData: LiveData<T>): Publisher<T> =
        Publisher { subscriber -> subscriber.onSubscribe(LiveDataSubscription(subscriber, lifecycle, liveData)) }

    private class LiveDataSubscription<T>(
        private val subscriber: Subscriber<in T>,
        private val lifecycle: LifecycleOwner,
        private val liveData: LiveData<T>
    ) : Subscription, Observer<T> {
        @Volatile
        private var canceled = false
        private var observing = false
        private var requested = 0L
        private var hasLatest = false
        private var latest: T? = null

        override fun onChanged(value: T) {
            if (canceled) return
            if (requested > 0) {
                hasLatest = false
                latest = null
                subscriber.onNext(value)
                if (requested != Long.MAX_VALUE) requested--
            } else {
                hasLatest = true
                latest = value
            }
        }

        override fun request(n: Long) {
            if (canceled) return
            ArchTaskExecutor.getInstance().executeOnMainThread {
                if (canceled) return@executeOnMainThread
                if (n <= 0L) {
                    cancelOnMainThread()
                    subscriber.onError(IllegalArgumentException("Non-positive request"))
                    return@executeOnMainThread
                }
                requested = if (requested + n < requested) Long.MAX_VALUE else requested + n
                if (!observing) {
                    observing = true
                    liveData.observe(lifecycle, this)
                } else if (hasLatest) {
                    @Suppress("UNCHECKED_CAST")
                    onChanged(latest as T)
                }
            }
        }

        override fun cancel() {
            if (canceled) return
            canceled = true
            ArchTaskExecutor.getInstance().executeOnMainThread { cancelOnMainThread() }
        }

        private fun cancelOnMainThread() {
            canceled = true
            if (observing) {
                liveData.removeObserver(this)
                observing = false
            }
            latest = null
        }
    }
}

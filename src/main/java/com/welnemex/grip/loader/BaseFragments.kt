/*
 * Wires a loading mechanism and its reload trigger to a fragment's lifecycle: loaded data goes to
 * the consumer, loading and trigger run while the fragment is resumed, and both stop on pause.
 */
@file:JvmName("BaseFragmentsKt")

package com.welnemex.grip.loader

import com.welnemex.android.utils.Consumer
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.widget.decorator.LoadingMechanism
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger

fun <T> BaseFragment.bindLoadingToFragment(
    loadingMechanism: LoadingMechanism<T?>,
    reloadTrigger: ReloadTrigger,
    dataConsumer: Consumer<T?>
) {
    loadingMechanism.setDataListener(object : LoadingMechanism.DataListener<T?> {
        override fun onDataLoaded(data: T?) {
            dataConsumer.accept(data)
        }

        override fun onLoading() {}
    })

    // The loading mechanism must also implement ReloadTrigger.Reloadable, otherwise this cast
    // throws ClassCastException.
    reloadTrigger.attachTo(loadingMechanism as ReloadTrigger.Reloadable)

    registerLifecycleListener(object : BaseFragment.LifecycleListener {
        // Runs on every resume, including the first, so data is fetched again each time the
        // fragment returns to the foreground.
        override fun onResume() {
            loadingMechanism.reload()
            reloadTrigger.startListening()
        }

        override fun onPause() {
            loadingMechanism.stop()
            reloadTrigger.stopListening()
        }

        override fun onViewDestroyed() {}
    })
}

/*
 * Starts every change processor when connectivity turns CONNECTED and stops them on NOT_CONNECTED,
 * ignoring repeated equal statuses. Reactions and the final stop from stop() both run on the
 * single scheduler.
 */
package com.welnemex.android.changeprocessor

import com.welnemex.android.utils.ConnectionStatus
import com.welnemex.android.utils.ConnectivityMonitor
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.subscribeByDefault
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Coordinates the start/stop processing of a list of {@link CoroutineChangeProcessor}
 */
class SyncLayer(
    private val connectivityMonitor: ConnectivityMonitor,
    private val schedulers: SchedulerProvider,
    private val changeProcessors: List<CoroutineChangeProcessor<*>>
) {

    /**
     * Begins disposed, so isActive is false until start() subscribes.
     */
    private var disposable: Disposable = Disposables.disposed()

    private val isActive get() = disposable.isDisposed.not()

    fun start() {
        // A second start() while subscribed returns early instead of subscribing twice.
        if (isActive) return

        disposable = connectivityMonitor.observeConnectivity()
                .observeOn(schedulers.io())
                .distinctUntilChanged()
                .observeOn(schedulers.single())
                .subscribeByDefault {
                    when (it) {
                        ConnectionStatus.CONNECTED -> changeProcessors.forEach { it.start() }
                        ConnectionStatus.NOT_CONNECTED -> changeProcessors.forEach { it.stop() }
                    }
                }
    }

    fun stop() {
        disposable.dispose()
        // Stops processors even if the last status was CONNECTED, since disposing ends further
        // connectivity reactions.
        schedulers.single().scheduleDirect {
            changeProcessors.forEach { it.stop() }
        }
    }
}

/*
 * Event-bus contract for posting events, optionally on the main thread, registering and
 * unregistering instances, toggling the enabled state, and replay registration, with an empty
 * nested interface as a marker type.
 */
package com.welnemex.android.utils

interface GripBus {
    fun post(event: Any)
    fun postToMainThread(event: Any)
    fun register(instance: Any)
    fun unregister(instance: Any)
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)

    fun registerForReplay(instance: Any)

    interface GripBusReplayEvent {

    }
}

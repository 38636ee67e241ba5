package com.welnemex.grip

import com.welnemex.android.network.event.UnauthorizedEvent
import com.welnemex.android.utils.Logs
import com.squareup.otto.Subscribe

// when an UnauthorizedEvent is posted on the Otto bus this hook is registered with,
// onUnauthorized will be invoked
internal class UnAuthorizedBusEventHook(val onUnauthorized: () -> Unit) {

    /**
     * Otto delivers posts to this method by its parameter type, once this hook is registered.
     */
    @Subscribe
    fun onUnauthorized(event: UnauthorizedEvent) {
        Logs.logMessage("UserSessionManager UnAuthorizedBusEventHook due to event")
        onUnauthorized.invoke()
    }
}

/*
 * Request body that carries a push registration id to the network.
 */
package com.welnemex.android.device.network

data class NetworkUpdatePushRegistration(
    val pushRegistrationId: String
)

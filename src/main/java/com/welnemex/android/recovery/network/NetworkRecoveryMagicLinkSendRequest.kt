/*
 * Request body for sending a recovery magic link, naming the delivery method and the device.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.device.network.NetworkDeviceInfo

data class NetworkRecoveryMagicLinkSendRequest(
    val method: String,
    val deviceId: String,
    val deviceInfo: NetworkDeviceInfo
)

/*
 * Request body for verifying a recovery magic link, carrying institution and device identity.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.device.network.NetworkDeviceInfo

data class NetworkRecoveryMagicLinkVerifyRequest(
    val institutionId: String,
    val deviceId: String,
    val deviceInfo: NetworkDeviceInfo
)

package com.welnemex.android.recovery.network

import com.welnemex.android.device.network.NetworkDeviceInfo

// region Internal input data

data class NetworkRecoveryUserLookupByUsernameRequest(
    val username: String,
    val email: String,
    val institutionId: String,
    val deviceId: String,
    val deviceInfo: NetworkDeviceInfo,
    val nuDataPayload: String?
)

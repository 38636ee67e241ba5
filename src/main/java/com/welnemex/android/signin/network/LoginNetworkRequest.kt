package com.welnemex.android.signin.network

import com.welnemex.android.device.network.NetworkDeviceInfo

data class LoginNetworkRequest(
    val institutionId: String,
    val username: String,
    val password: String,
    val deviceId: String,
    val deviceInfo: NetworkDeviceInfo,
    val nuDataPayload: String?
)

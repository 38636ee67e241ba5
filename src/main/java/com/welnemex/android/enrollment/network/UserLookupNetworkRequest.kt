/*
 * Carries a user lookup call's fields: identity, account and contact details, device data and an
 * optional NuData payload.
 */
package com.welnemex.android.enrollment.network

import com.welnemex.android.device.network.NetworkDeviceInfo

data class UserLookupNetworkRequest(
    val identifier: String,
    val institutionId: String,
    val accountNumber: String,
    val phone: String,
    val email: String,
    val deviceId: String,
    val deviceInfo: NetworkDeviceInfo,
    val nuDataPayload: String?
)

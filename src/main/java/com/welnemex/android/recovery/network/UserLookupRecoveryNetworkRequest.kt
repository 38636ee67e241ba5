/*
 * Holds the body of the recovery lookup call, where only nuDataPayload may be null.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.device.network.NetworkDeviceInfo

data class UserLookupRecoveryNetworkRequest(
    val identifier: String,
    val institutionId: String,
    val accountNumber: String,
    val deviceId: String,
    val deviceInfo: NetworkDeviceInfo,
    val nuDataPayload: String?
)

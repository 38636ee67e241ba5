/*
 * Serializable request body that bundles a user's identifiers, contact fields and device details;
 * nuDataPayload may be null but, with no default, is still always set.
 */
package com.welnemex.android.enrollment.network

import com.welnemex.android.device.network.NetworkDeviceInfo
import kotlinx.serialization.Serializable

@Serializable
data class LookupUserRequest(
    val identifier: String,
    val institutionId: String,
    val accountNumber: String,
    val phone: String,
    val email: String,
    val deviceId: String,
    val deviceInfo: NetworkDeviceInfo,
    val nuDataPayload: String?,
)

/*
 * Body for code verification: the code plus an optional NuData payload.
 */
package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

@Serializable
internal data class VerifyCodeNetworkRequest(
    val code: String,
    val nuDataPayload: String?
)

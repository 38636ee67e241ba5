/*
 * Serializable model carrying only the challenge type, kept as a raw string.
 */
package com.welnemex.android.highrisk.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkHighRiskChallengeResponse(
    val challengeType: String
)

/*
 * Serializable model with a single string field, challengeType, converted by
 * kotlinx.serialization.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkVerifyChallengeResponse(
    val challengeType: String
)

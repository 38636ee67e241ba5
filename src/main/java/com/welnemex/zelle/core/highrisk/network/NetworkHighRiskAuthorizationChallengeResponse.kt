/*
 * Body of a 202 check response naming the required challenge.
 */
package com.welnemex.zelle.core.highrisk.network

data class NetworkHighRiskAuthorizationChallengeResponse(
    val challengeType: String,
)

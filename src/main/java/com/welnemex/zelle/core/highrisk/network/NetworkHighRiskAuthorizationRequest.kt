/*
 * Request body that carries the user's credentials as the challenge answer.
 */
package com.welnemex.zelle.core.highrisk.network

data class NetworkHighRiskAuthorizationRequest(
    val credentials: Credentials,
)

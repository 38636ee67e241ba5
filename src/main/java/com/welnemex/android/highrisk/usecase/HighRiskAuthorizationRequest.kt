/*
 * Carries a request id and the credentials used for high-risk authorization.
 */
package com.welnemex.android.highrisk.usecase

import java.util.UUID

data class HighRiskAuthorizationRequest(
    val requestId: UUID,
    val username: String,
    val password: String
)

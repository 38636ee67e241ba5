/*
 * Carries the funding account id and optional note for accepting a request.
 */
package com.welnemex.zelle.core.request.network

data class AcceptRequestRequest(
    val fundingAccountId: String,
    val note: String?
)

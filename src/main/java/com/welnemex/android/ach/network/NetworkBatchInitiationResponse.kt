/*
 * Reports success with a message; only confirmationNumber is nullable, so callers must handle
 * null.
 */
package com.welnemex.android.ach.network

data class NetworkBatchInitiationResponse(
    val successful: Boolean,
    val message: String,
    val confirmationNumber: String?
)

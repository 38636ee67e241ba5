package com.welnemex.android.externaltransferaccount.pending.usecase

import kotlinx.serialization.Serializable

/**
 * Serializable response body that holds a single error string.
 */
@Serializable
data class NetworkCreateExternalTransferAccountFailureResponse(
    val error: String
)

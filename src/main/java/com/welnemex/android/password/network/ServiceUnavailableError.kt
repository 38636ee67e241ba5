/*
 * Decoded 503 body whose type string decides between MemoMode and Error.
 */
package com.welnemex.android.password.network

import kotlinx.serialization.Serializable

@Serializable
data class ServiceUnavailableError(val type: String)

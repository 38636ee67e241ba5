/*
 * Internal serializable model carrying a single error string from an error response.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkAuthyError(val error: String)

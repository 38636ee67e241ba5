/*
 * Public serializable data class holding one authMethod string, with value-based equality and
 * copy.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkSupportedAuthMethod(val authMethod: String)

/*
 * Internal serializable model carrying a list of error message strings.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkAuthyErrors(
  val messages: List<String>,
)

/*
 * Request body naming the chosen out-of-band channel and its details.
 */
package com.welnemex.android.signin.network

data class NetworkChannelSelection(val details: String, val channel: String)

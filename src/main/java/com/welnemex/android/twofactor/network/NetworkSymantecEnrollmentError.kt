/*
 * Internal serializable data class holding one error string, compared by value like its data
 * siblings.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkSymantecEnrollmentError(val error: String)

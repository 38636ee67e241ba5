/*
 * Serializable request naming the credential to add, with an optional friendly name that defaults
 * to null.
 */
package com.welnemex.android.multiauth.twofactor.model

import kotlinx.serialization.Serializable

@Serializable
data class SymantecAddTokenRequest(
    val credentialId: String,
    val friendlyName: String? = null
)

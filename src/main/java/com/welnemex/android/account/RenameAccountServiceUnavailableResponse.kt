/*
 * Serializable holder whose optional type string becomes null when the field is absent from
 * decoded input.
 */
package com.welnemex.android.account

import kotlinx.serialization.Serializable

@Serializable
data class RenameAccountServiceUnavailableResponse(val type: String? = null)

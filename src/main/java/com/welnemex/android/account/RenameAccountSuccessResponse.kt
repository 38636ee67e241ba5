/*
 * Serializable holder for one required newAccountName string; decoding fails if that field is
 * missing.
 */
package com.welnemex.android.account

import kotlinx.serialization.Serializable

@Serializable
data class RenameAccountSuccessResponse(val newAccountName: String)

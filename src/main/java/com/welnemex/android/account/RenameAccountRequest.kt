/*
 * Serializable body for the rename PUT, holding the new name.
 */
package com.welnemex.android.account

import kotlinx.serialization.Serializable

@Serializable
data class RenameAccountRequest(
    val name: String
)

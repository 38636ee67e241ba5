/*
 * Holds one email string, which kotlinx.serialization encodes under the key "email".
 */
package com.welnemex.android.user

import kotlinx.serialization.Serializable

@Serializable
data class UpdateEmailRequest(val email: String)

/*
 * Request body with verified credentials for an institution, with a fixed type tag.
 */
package com.welnemex.android.verification.network

class UserVerifiedUsernamePassword(
    val username: String,
    val password: String,
    val institutionId: String
) {
    val type = "UserVerifiedUsernamePassword"
}

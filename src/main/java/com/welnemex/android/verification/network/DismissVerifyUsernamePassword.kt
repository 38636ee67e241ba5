/*
 * Request body for dismissing username/password verification, with a fixed type tag.
 */
package com.welnemex.android.verification.network

class DismissVerifyUsernamePassword(
    val username: String?,
    val institutionId: String
) {
    val type = "DismissUsernamePasswordVerification"
}

/*
 * Request body for patching a user; preferredName is nullable.
 */
package com.welnemex.android.user.network

class PatchUserBody(
    val preferredName: String?,
)

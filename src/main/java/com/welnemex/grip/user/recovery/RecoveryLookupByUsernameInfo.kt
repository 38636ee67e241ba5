/*
 * Username and email entered for the username variant of recovery lookup.
 */
package com.welnemex.grip.user.recovery

data class RecoveryLookupByUsernameInfo(
    val username: String,
    val email: String
)

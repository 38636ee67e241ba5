/*
 * Address fields for an update; only streetAddress2 may be null.
 */
package com.welnemex.android.user.network

data class UpdatedAddress(
    val streetAddress1: String,
    val streetAddress2: String?,
    val city: String,
    val state: String,
    val zip: String
)

/*
 * Pairs a free-text label with a phone number string, both non-null.
 */
package com.welnemex.android.user.model

data class UserPhoneNumber(
    val label: String,
    val phoneNumber: String,
)

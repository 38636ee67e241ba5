/*
 * Holds a user profile update as a kotlinx-serializable value, where only email and userType are
 * required and every other field may be null.
 */
package com.welnemex.android.user

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserProfileRequest(
    val email: String,
    val userType: String,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val businessName: String?,
    val phoneNumber: String?,
    val address: UpdateUserProfileRequestAddress?
)

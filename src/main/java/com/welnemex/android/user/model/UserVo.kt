/*
 * Holds one user's profile as an immutable value. Only welnemexId, userType, userAddedDateTime and
 * userVerified are non-nullable, and organization, lacking @JvmField, is read from Java through a
 * getter.
 */
package com.welnemex.android.user.model

/**
 * As a data class, equality, hashCode and copy cover all sixteen properties.
 */
data class UserVo(
    @JvmField val welnemexId: String,
    @JvmField val passcode: String?,
    @JvmField val firstName: String?,
    @JvmField val middleName: String?,
    @JvmField val lastName: String?,
    @JvmField val preferredName: String?,
    @JvmField val email: String?,
    @JvmField val phoneNumber: String?,
    @JvmField val businessName: String?,
    @JvmField val username: String?,
    @JvmField val address: Address?,
    @JvmField val userType: UserType,
    @JvmField val userAddedDateTime: Long,
    @JvmField val lastEulaAcceptedEulaId: String?,
    @JvmField val userVerified: Boolean,
    val organization: Organization?
)

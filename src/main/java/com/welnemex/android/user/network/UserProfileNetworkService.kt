/*
 * Declares suspending calls that push changes to a user's profile, each keyed by UserId, and one
 * call that reads back the phone numbers. The full-profile update and the photo upload return
 * Either of the bare UserProfileError or UserProfileSuccess, so the caller learns only whether the
 * call worked. The address, email and phone-list updates return their own result types instead.
 */
package com.welnemex.android.user.network

import arrow.core.Either
import arrow.core.NonEmptyList
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserPhoneNumber
import java.io.File

interface UserProfileNetworkService {
    suspend fun updateIndividualUserProfile(
        userId: UserId,
        email: String,
        firstName: String,
        middleName: String?,
        lastName: String,
        phoneNumber: String,
        address: Address?
    ): Either<UserProfileError, UserProfileSuccess>

    suspend fun updateUserAddress(
        userId: UserId,
        address: Address,
        note: String,
        conversationsBackupEnabled: Boolean
    ): UpdateUserAddressResult

    suspend fun updateUserEmail(
        userId: UserId,
        email: String
    ): UpdateUserEmailResult

    suspend fun updateUserPhoneNumbers(
        userId: UserId,
        phoneNumbers: List<UserPhoneNumber>
    ): UpdateUserPhoneResult

    suspend fun updateUserProfilePhoto(
        userId: UserId,
        newPhoto: File
    ): Either<UserProfileError, UserProfileSuccess>

    /**
     * A success always holds at least one phone number, since the right side is a NonEmptyList.
     */
    suspend fun getUserPhoneNumbers(
        userId: UserId
    ): Either<UserProfileError, NonEmptyList<UserPhoneNumber>>
}

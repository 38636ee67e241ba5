/*
 * Declares synchronous access to the stored current user: updates to the whole record or to single
 * fields, reads that return Option beside require variants that return a non-null value, and a
 * Flowable of the required user. It also keeps the transaction and payment last-updated values as
 * Long. It extends CurrentUserProvider and re-declares requireCurrentUser.
 */
package com.welnemex.android.user.persistence

import arrow.core.Option
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.EncryptedUserId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.network.UpdatedAddress
import io.reactivex.Flowable

interface UserDao: CurrentUserProvider {
    fun updateUser(user: UserVo)
    fun setUserEncryptedId(encryptedId: EncryptedUserId)
    fun updateUserEmail(email: String)
    fun updateUserPhoneNumber(phoneNumber: String)
    fun updateUserAddress(address: Address)
    @Deprecated("Dao should work in terms of Domain Models, use updateUserAddress(address: Address) instead.")
    fun updateUserAddress(address: UpdatedAddress) {
        updateUserAddress(
            Address(
                streetAddress = address.streetAddress1,
                streetAddress2 = address.streetAddress2,
                city = address.city,
                state = address.state,
                zip = address.zip
            )
        )
    }
    fun updateUserPreferredName(preferredName: String?)
    fun updateUserPasscode(passcode: String)
    fun setUserProfilePhotoLastUpdated(currentTimeMillis: Long)
    fun observeRequiredCurrentUser(): Flowable<UserVo>
    fun readCurrentUserWelnemexId(): Option<String>
    /**
     * Unlike readCurrentUserWelnemexId, this returns a plain String, so an implementation has to
     * return a value or throw when no user is stored.
     */
    fun requireCurrentUserWelnemexId(): String
    fun readCurrentUser(): Option<UserVo>
    fun readTransactionsUpdatedSince(): Long?
    fun updateTransactionsUpdatedSince(lastUpdated: Long)
    fun readPaymentsUpdatedSince(): Long?
    fun updatePaymentsUpdatedSince(lastUpdated: Long)
    override fun requireCurrentUser(): UserVo

    /**
     * Built from requireCurrentUserWelnemexId, so it behaves like that call when no user is stored.
     */
    fun readCurrentUserId(): UserId = UserId(requireCurrentUserWelnemexId())
}

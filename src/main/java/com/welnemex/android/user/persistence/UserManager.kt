/*
 * Declares the store of local user entries, each keyed by a local UUID, with one active user and a
 * signed-in subset. Single reads return Option for a user who may be missing, and RxJava
 * Observables report changes. Most methods take the local UUID, but two lookups take the
 * server-side UserId instead. UserEntry is an immutable data class whose with-methods return
 * changed copies rather than editing an entry in place.
 */
package com.welnemex.android.user.persistence

import arrow.core.Option
import com.welnemex.android.user.model.EncryptedUserId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserVo
import io.reactivex.Observable
import java.util.UUID

interface UserManager {
    fun getActiveUser(): Option<UserEntry>
    fun observeActiveUser(): Observable<Option<UserEntry>>
    fun getActiveUserId(): Option<UUID>
    fun getAllUsers(): Map<UUID, UserEntry>
    /**
     * Replaces the whole map, which is keyed by local UUID.
     */
    fun setAllUsers(users: Map<UUID, UserEntry>)
    fun getAllSignedInUsers(): Map<UUID, UserEntry>
    fun observeAllSignedInUsers(): Observable<Map<UUID, UserEntry>>
    fun getUser(localId: UUID): Option<UserEntry>
    fun observeUser(localUserId: UUID): Observable<Option<UserEntry>>
    fun setActiveUser(localId: UUID)
    fun setUserEncryptedId(
        localUId: UUID,
        encryptedId: EncryptedUserId
    )
    fun setUserProfilePhotoLastUpdated(
        localUId: UUID,
        lastUpdated: Long
    )
    fun populateUserDetails(localId: UUID, user: UserVo)
    fun getSignedInUserLocalId(userWelnemexId: UserId): Option<UUID>
    fun getSignedInUser(userWelnemexId: UserId): Option<UserEntry>
    fun setUserPreferredName(
        localUId: UUID,
        preferredName: Option<String>
    )
    fun clear()
    fun findExistingSignedInUserWithUserId(localId: UUID, userId: String): Option<UserEntry>
    fun addUser(user: UserEntry)
    fun setUserIsPendingRemoval(localUId: UUID)
    fun removeUser(localId: UUID)
    fun createBlankUserEntry(): UserEntry
    fun getAllUsersString(): String?

    data class UserEntry(
        val localId: UUID,
        val userId: Option<String>,
        val username: Option<String>,
        val firstName: Option<String>,
        val lastName: Option<String>,
        val preferredName: Option<String>,
        val pendingRemoval: Boolean,
        val profilePhotoLastUpdated: Long,
        val encryptedId: Option<EncryptedUserId>
    ) {
        // Copies the user id, the username and the three names from the UserVo, and keeps localId,
        // pendingRemoval, profilePhotoLastUpdated and encryptedId unchanged. The nullable fields
        // become None when they are null.
        fun withUserDetails(user: UserVo) = copy(
            userId = Option(user.welnemexId),
            username = Option.fromNullable(user.username),
            firstName = Option.fromNullable(user.firstName),
            lastName = Option.fromNullable(user.lastName),
            preferredName = Option.fromNullable(user.preferredName)
        )

        // Each with-method changes one field through copy and leaves the rest as they were.
        fun withPreferredName(preferredName: Option<String>) = copy(preferredName = preferredName)

        fun withPendingRemoval(pendingRemoval: Boolean) = copy(pendingRemoval = pendingRemoval)

        fun withProfilePhotoLastUpdated(lastUpdated: Long) = copy(profilePhotoLastUpdated = lastUpdated)

        // These methods return the matching constructor properties as Java-style getters beside
        // the generated Kotlin ones; preferredName and encryptedId have no such method.
        fun localId(): UUID = localId

        fun userId(): Option<String> = userId

        fun username(): Option<String> = username

        fun firstName(): Option<String> = firstName

        fun lastName(): Option<String> = lastName

        fun pendingRemoval(): Boolean = pendingRemoval

        fun profilePhotoLastUpdated(): Long = profilePhotoLastUpdated
    }
}

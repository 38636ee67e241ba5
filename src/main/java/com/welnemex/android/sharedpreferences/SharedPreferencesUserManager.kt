/*
 * Keeps the device's list of local user entries as one JSON map under a single preference key,
 * plus the active user's local UUID under a second key. Every read goes through getAllUsers, which
 * parses the whole map again. Every change builds a new map and hands it to setAllUsers, which
 * writes it back as JSON and signals a PublishProcessor. Observers created by observeChanges
 * re-run their getter when they subscribe and after each signal, so they always re-read storage
 * rather than holding a copy.
 */
package com.welnemex.android.sharedpreferences

import android.content.SharedPreferences

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import arrow.core.toOption

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceManager
import com.welnemex.android.user.model.EncryptedUserId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserManager.UserEntry
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.orElseThrow
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor

import java.lang.reflect.Type
import java.util.UUID

/**
 * All state lives in the two preference entries created in init; the instance itself caches no
 * users.
 */
public class SharedPreferencesUserManager(preferences: SharedPreferences) : SharedPreferenceManager(preferences), UserManager {

    /**
     * Turns one JSON object back into a UserEntry using the same field names
     * PreferenceUserSerializer writes, so both classes must be changed together.
     */
    private class PreferenceUserDeserializer : JsonNodeDeserializer<UserEntry>(UserEntry::class.java) {

        override fun deserialize(safeJsonNode: SafeJsonNode): UserEntry {
            try {
                // localId is required and must be valid UUID text; a missing or malformed value
                // throws and goes to the catch below.
                val localId = UUID.fromString(safeJsonNode.getText("localId"))
                return UserEntry(localId,
                                 userId = safeJsonNode.getOptionalText("userId"),
                                 username = safeJsonNode.getOptionalText("username"),
                                 firstName = safeJsonNode.getOptionalText("firstName"),
                                 lastName = safeJsonNode.getOptionalText("lastName"),
                                 preferredName = safeJsonNode.getOptionalText("preferredName"),
                                 pendingRemoval = safeJsonNode.getBoolean("pendingRemoval"),
                                 profilePhotoLastUpdated = when (val timestamp = safeJsonNode.getOptionalLong("profilePhotoLastUpdated")) {
                                     is Some -> timestamp.value
                                     is None -> 0L
                                 },
                                 encryptedId = when (val encryptedIdString = safeJsonNode.getOptionalText("encryptedId")) {
                                     is Some -> EncryptedUserId(encryptedIdString.value).toOption()
                                     is None -> none()
                                 })
            } catch (e: Exception) {
                // The exception is logged and rethrown, so one corrupt entry makes the whole
                // getAllUsers call fail rather than skipping that user.
                Logs.reportException(e)
                throw e
            }
        }
    }

    /**
     * Writes every UserEntry field; pendingRemoval and localId are read back as required values,
     * so they must always be written.
     */
    private class PreferenceUserSerializer : JsonNodeSerializer<UserEntry>(UserEntry::class.java) {

        override fun serialize(user: UserEntry, jsonGenerator: GripJsonGenerator) {
            jsonGenerator.writeStringField("localId", user.localId.toString())
            jsonGenerator.writeOptionalStringField("userId", user.userId.orNull())
            jsonGenerator.writeOptionalStringField("username", user.username.orNull())
            jsonGenerator.writeOptionalStringField("firstName", user.firstName.orNull())
            jsonGenerator.writeOptionalStringField("lastName", user.lastName.orNull())
            jsonGenerator.writeOptionalStringField("preferredName", user.preferredName.orNull())
            jsonGenerator.writeBooleanField("pendingRemoval", user.pendingRemoval)
            jsonGenerator.writeLongField("profilePhotoLastUpdated", user.profilePhotoLastUpdated)
            // Only the inner id string of the encrypted id is stored, and the deserializer wraps
            // it again in EncryptedUserId.
            jsonGenerator.writeOptionalStringField("encryptedId", user.encryptedId.map { it.id }.orNull())
        }
    }

    /**
     * Subclassing TypeToken keeps the generic Map<UUID, UserEntry> type at runtime, so Gson can
     * apply the registered UserEntry adapters to the map values.
     */
    private class UserMapToken : TypeToken<Map<UUID, UserEntry>>()

    /**
     * A PublishProcessor replays nothing, so it only reaches current subscribers; observeChanges
     * adds the initial value itself with startWith.
     */
    private val changeProcessor: PublishProcessor<Unit> = PublishProcessor.create<Unit>()
    private val mGson: Gson
    private val mActiveUser: SharedPreferenceEntry<String?>
    private val mAllUsers: SharedPreferenceEntry<String?>

    init {
        val userDeserializer = PreferenceUserDeserializer()
        val userSerializer = PreferenceUserSerializer()
        // Both adapters are registered for UserEntry, one for reading and one for writing;
        // serializeNulls keeps null values in the output instead of dropping them.
        mGson = GsonBuilder()
                .registerTypeAdapter(userDeserializer.targetClass, userDeserializer)
                .registerTypeAdapter(userSerializer.inputClass, userSerializer)
                .serializeNulls()
                .create()
        // No user is active until setActiveUser stores one.
        mActiveUser = createEntry("userManager.activeUser", null as String?)
        // The default is an empty string, for which Gson returns null, which is why getAllUsers
        // falls back to an empty HashMap.
        mAllUsers = createEntry("userManager.allUsers", "")
    }

    /**
     * A stored value that is not valid UUID text makes UUID.fromString throw here.
     */
    override fun getActiveUserId(): Option<UUID> =
        mActiveUser.get().toOption().map(UUID::fromString)

    override fun getActiveUser(): Option<UserEntry> {
        // An active id with no matching entry gives None, not an error.
        return getActiveUserId().flatMap(localIdToUser())
    }

    /**
     * Parses the full stored JSON on every call and returns a new map, so changing the result does
     * not change storage.
     */
    override fun getAllUsers(): Map<UUID, UserEntry> =
        mGson.fromJson<Map<UUID, UserEntry>>(mAllUsers.get(), sMapTypeToken) ?: HashMap()

    /**
     * The signal is sent after the write, so getters run by observers already see the new map.
     */
    override fun setAllUsers(users: Map<UUID, UserEntry>) {
        mAllUsers.set(mGson.toJson(users, sMapTypeToken))
        changeProcessor.onNext(Unit)
    }

    /**
     * An empty store gives "" rather than "{}". With one user, the output is "{", then a block
     * holding the key, localId, userId and pendingRemoval, then "\n}". userId is printed through
     * the Option's own toString.
     */
    override fun getAllUsersString(): String {
        val users = getAllUsers()
        if (users.isEmpty()) return ""
        val strBuilder = StringBuilder("{")
        for (user in users) {
            strBuilder.append(String.format(  "\n  %s: {\n", user.key))
            strBuilder.append(String.format(  "    localId: %s,\n", user.value.localId))
            strBuilder.append(String.format(  "    userId: %s,\n", user.value.userId))
            strBuilder.append(String.format(  "    pendingRemoval: %s\n  }", user.value.pendingRemoval))
        }
        return strBuilder.append("\n}").toString()
    }

    /**
     * Signed in means the entry has a userId and is not pending removal. For example, an entry
     * with userId "u1" and pendingRemoval true is left out.
     */
    override fun getAllSignedInUsers(): Map<UUID, UserEntry> =
        getAllUsers().filter { it.value.userId.isDefined() && !it.value.pendingRemoval }

    /**
     * The entry gets a new random localId and is not stored until it is passed to addUser.
     */
    override fun createBlankUserEntry(): UserEntry =
        UserEntry(
            localId = UUID.randomUUID(),
            userId = none(),
            username = none(),
            firstName = none(),
            lastName = none(),
            preferredName = none(),
            pendingRemoval = false,
            profilePhotoLastUpdated = 0L,
            encryptedId = none()
        )

    /**
     * Map plus a pair replaces the entry with the same localId or adds it, then writes and signals
     * through setAllUsers.
     */
    private fun updateUserInSet(users: Map<UUID, UserEntry>, user: UserEntry) {
        setAllUsers(users + (user.localId to user))
    }

    override fun addUser(user: UserEntry) {
        val users = getAllUsers()
        // require throws IllegalArgumentException, so a duplicate localId leaves storage
        // unchanged.
        require(!users.containsKey(user.localId)) { "Adding user that already exists" }
        updateUserInSet(users, user)
    }

    override fun removeUser(localId: UUID) {
        val users = getAllUsers().toMutableMap()
        require(users.containsKey(localId)) { "Removing user that doesn't exist" }
        // The active user cannot be removed; another user must be made active first.
        require(getActiveUserId() != Some(localId)) { "Attempting to remove active user" }
        users.remove(localId)
        setAllUsers(users)
    }

    /**
     * Looks for a different signed-in entry with the same userId. With A and B both signed in as
     * "u1", passing A's localId and "u1" returns B; if only A has "u1", it returns None.
     */
    override fun findExistingSignedInUserWithUserId(localId: UUID, userId: String): Option<UserEntry> =
        getAllSignedInUsers().firstNotNullOfOrNull { if (it.value.userId == Option.fromNullable(userId) && it.value.localId != localId) it.value else null }.toOption()

    /**
     * Each setter below follows the same steps: look up by localId, apply a copy-style change,
     * throw IllegalArgumentException if the user is missing, then write the whole map back.
     */
    override fun populateUserDetails(localId: UUID, user: UserVo) {
        val users = getAllUsers()
        val updatedUser = Option.fromNullable(users[localId])
            .map(withUserDetails(user))
            .orElseThrow { IllegalArgumentException("User not found") }
        updateUserInSet(users, updatedUser)
    }

    /**
     * After this call the user no longer appears in getAllSignedInUsers or the lookups built on
     * it, but stays in getAllUsers.
     */
    override fun setUserIsPendingRemoval(localUId: UUID) {
        val users = getAllUsers()
        val updatedUser = Option.fromNullable(users[localUId])
            .map(withIsPendingRemoval())
            .orElseThrow { IllegalArgumentException("User not found") }
        updateUserInSet(users, updatedUser)
    }

    override fun setUserProfilePhotoLastUpdated(localUId: UUID, lastUpdated: Long) {
        val users = getAllUsers()
        val updatedUser = Option.fromNullable(users[localUId])
            .map(withProfilePhotoLastUpdated(lastUpdated))
            .orElseThrow { IllegalArgumentException("User not found") }
        updateUserInSet(users, updatedUser)
    }

    override fun setUserPreferredName(localUId: UUID, preferredName: Option<String>) {
        val users = getAllUsers()
        val updatedUser = Option.fromNullable(users[localUId])
            .map(withPreferredName(preferredName))
            .orElseThrow { IllegalArgumentException("User not found") }
        updateUserInSet(users, updatedUser)
    }

    override fun setUserEncryptedId(localUId: UUID, encryptedId: EncryptedUserId) {
        val users = getAllUsers()
        val updatedUser = Option.fromNullable(users[localUId])
            .map { it.copy(encryptedId = encryptedId.some()) }
            .orElseThrow { IllegalArgumentException("User not found") }
        updateUserInSet(users, updatedUser)
    }

    /**
     * Only checks that an entry exists, not that it is signed in; it signals so observeActiveUser
     * emits the new user.
     */
    override fun setActiveUser(localId: UUID) {
        require(getAllUsers().containsKey(localId)) { "User does not exist" }
        mActiveUser.set(localId.toString())
        changeProcessor.onNext(Unit)
    }

    // Emits the getter's value immediately and again after every stored change
    private fun <R> observeChanges(getter: () -> R): Observable<R> =
        changeProcessor
                .startWith(Unit)
                .map { getter() }
                .toObservable()

    override fun observeActiveUser(): Observable<Option<UserEntry>> {
        return observeChanges { getActiveUser() }
    }

    /**
     * Emits None while the user is missing, and emits again after any change to the store, even
     * one that does not touch this user.
     */
    override fun observeUser(localUserId: UUID): Observable<Option<UserEntry>> {
        return observeChanges { getUser(localUserId) }
    }

    override fun getUser(localId: UUID): Option<UserEntry> {
        return Option.fromNullable(getAllUsers()[localId])
    }

    /**
     * Compares the stored userId text with the id inside UserId; only signed-in entries are
     * searched.
     */
    override fun getSignedInUser(userWelnemexId: UserId): Option<UserEntry> =
        getAllSignedInUsers().values.find { it.userId.orNull() == userWelnemexId.id }.toOption()

    override fun getSignedInUserLocalId(userWelnemexId: UserId): Option<UUID> =
        getSignedInUser(userWelnemexId).map { it.localId }

    override fun observeAllSignedInUsers(): Observable<Map<UUID, UserEntry>> {
        return observeChanges { getAllSignedInUsers() }
    }

    /**
     * Clearing goes to the base class and does not signal changeProcessor, so observers are not
     * told about it.
     */
    override fun clear() {
        super.clear()
    }

    /**
     * Each call of the returned function reads the full user map again.
     */
    private fun localIdToUser(): (UUID) -> Option<UserEntry> {
        return { localId: UUID -> Option.fromNullable(getAllUsers()[localId]) }
    }

    private fun withUserDetails(userDetails: UserVo): (UserEntry) -> UserEntry {
        return { user: UserEntry -> user.withUserDetails(userDetails) }
    }

    private fun withIsPendingRemoval(): (UserEntry) -> UserEntry {
        return { user: UserEntry -> user.withPendingRemoval(true) }
    }

    private fun withProfilePhotoLastUpdated(lastUpdated: Long): (UserEntry) -> UserEntry {
        return { user: UserEntry -> user.withProfilePhotoLastUpdated(lastUpdated) }
    }

    private fun withPreferredName(preferredName: Option<String>): (UserEntry) -> UserEntry {
        return { user: UserEntry -> user.withPreferredName(preferredName) }
    }

    companion object {
        /**
         * Built once and shared by every instance, because the type never changes.
         */
        private val sMapTypeToken: Type = UserMapToken().type
    }
}

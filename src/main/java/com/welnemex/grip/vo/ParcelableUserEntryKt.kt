/*
 * Converts between the domain UserManager.UserEntry, whose optional fields are Option values, and
 * ParcelableUserEntry, whose optional fields are nullable. Both functions return null for a null
 * receiver, and the encrypted id travels as its plain id string.
 */
package com.welnemex.grip.vo

import arrow.core.Option
import arrow.core.toOption
import com.welnemex.android.user.model.EncryptedUserId
import com.welnemex.android.user.persistence.UserManager

/**
 * Map to a [ParcelableUserEntry]
 */
fun UserManager.UserEntry?.toParcelable(): ParcelableUserEntry? {
    // Each Option becomes its value or null, and a present encrypted id is unwrapped to its id
    // string before orNull.
    return this?.let {
        ParcelableUserEntry(
            localId = it.localId,
            userId = it.userId.orNull(),
            username = it.username.orNull(),
            firstName = it.firstName.orNull(),
            lastName = it.lastName.orNull(),
            preferredName = it.preferredName.orNull(),
            pendingRemoval = it.pendingRemoval,
            profilePhotoLastUpdated = it.profilePhotoLastUpdated,
            encryptedId = it.encryptedId.map { encryptedUserId ->
                encryptedUserId.id
            }.orNull()
        )
    }
}

/**
 * Map to a [UserManager.UserEntry]
 */
fun ParcelableUserEntry?.toDomain(): UserManager.UserEntry? {
    // Null strings become empty Options, and a present encrypted id string is wrapped back in
    // EncryptedUserId, so a round trip through toParcelable keeps every field.
    return this?.let {
        UserManager.UserEntry(
            localId = it.localId,
            userId = Option.fromNullable(it.userId),
            username = Option.fromNullable(it.username),
            firstName = Option.fromNullable(it.firstName),
            lastName = Option.fromNullable(it.lastName),
            preferredName = Option.fromNullable(it.preferredName),
            pendingRemoval = it.pendingRemoval,
            profilePhotoLastUpdated = it.profilePhotoLastUpdated,
            encryptedId = it.encryptedId.toOption().map { encryptedId ->
                EncryptedUserId(encryptedId)
            }
        )
    }
}

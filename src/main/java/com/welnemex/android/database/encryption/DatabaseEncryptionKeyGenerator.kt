package com.welnemex.android.database.encryption

import android.content.Context
import android.util.Base64
import androidx.core.content.edit
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID

/**
 * Supplies the SQLCipher keys of the local user's database.
 *
 * [databaseSecret] is 32 random bytes made on first use and kept, Base64-encoded, in the user's
 * private preferences; [staticSecret] is the key that databases made before the key migration were
 * opened with, derived from the app's package and the local user id. Both are ASCII, so they pass
 * through SQLiteDatabase.getChars unchanged.
 */
class DatabaseEncryptionKeyGenerator(
    context: Context,
    private val localUserId: UUID
) : UserScopedSharedPreferencesManager(context, localUserId) {

    private val packageName: String = context.packageName

    val databaseSecret: ByteArray
        @Synchronized get() {
            val preferences = getPreferences()
            val stored = preferences.getString(DATABASE_SECRET_KEY, null)
            val secret = stored ?: Base64.encodeToString(
                ByteArray(SECRET_LENGTH).also { SecureRandom().nextBytes(it) },
                Base64.NO_WRAP
            ).also { preferences.edit(commit = true) { putString(DATABASE_SECRET_KEY, it) } }
            return secret.toByteArray(Charsets.US_ASCII)
        }

    val staticSecret: ByteArray
        get() {
            val digest = MessageDigest.getInstance("SHA-256")
                .digest("$packageName:$localUserId".toByteArray(Charsets.UTF_8))
            return Base64.encodeToString(digest, Base64.NO_WRAP).toByteArray(Charsets.US_ASCII)
        }

    /**
     * Forgets the database secret; the next [databaseSecret] makes a new one. Called when the
     * database file is deleted after it could not be created.
     */
    @Synchronized
    fun reset() {
        getPreferences().edit(commit = true) { remove(DATABASE_SECRET_KEY) }
    }

    private companion object {
        const val DATABASE_SECRET_KEY = "database_encryption_secret"
        const val SECRET_LENGTH = 32
    }
}

/*
 * Keeps the migrated database version in the preferences that the base class provides for the
 * given user id. A missing key reads as 0, and any value of 0 or below comes back as None, so
 * callers treat the version as unknown. Reset removes the key, so the next read also gives None.
 */
package com.welnemex.android.database.framework.migration

import android.content.Context
import androidx.core.content.edit
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import java.util.UUID

class DatabaseMigrationStorage(
    context: Context,
    localUserId: UUID,
) : UserScopedSharedPreferencesManager(context, localUserId) {

    fun currentDatabaseVersion(): Option<Int> {
        val preferences = getPreferences()
        val version = preferences.getInt(CURRENT_VERSION_KEY, /* default */ 0)
        // For example, a stored 165 gives Some(165), while 0 or -3 gives None.
        return if (version > 0) Some(version) else None
    }

    fun setCurrentDatabaseVersion(newVersion: Int) {
        val preferences = getPreferences()
        preferences.edit {
            putInt(CURRENT_VERSION_KEY, newVersion)
        }
    }

    fun reset() {
        val preferences = getPreferences()
        preferences.edit {
            remove(CURRENT_VERSION_KEY)
        }
    }

    private companion object {
        const val CURRENT_VERSION_KEY = "database_current_version_key"
    }
}

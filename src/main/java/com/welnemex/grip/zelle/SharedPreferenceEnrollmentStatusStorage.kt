/*
 * Keeps the enrollment status in a shared-preferences boolean entry that the manager scopes to the
 * given user ID. Reads, writes and clears all go through the one entry created at construction.
 */
package com.welnemex.grip.zelle

import android.content.Context

import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage

import java.util.UUID

internal class SharedPreferenceEnrollmentStatusStorage(
    appContext: Context,
    userId: UUID,
) : UserScopedSharedPreferencesManager(appContext, userId), EnrollmentStatusStorage {
    /**
     * The key "zelle.status" defaults to false when nothing has been stored.
     */
    val enrollmentStatusEntry: SharedPreferenceEntry<Boolean> =
        createEntry("zelle.status", false)

    override val enrollmentStatus: Boolean
        get() = enrollmentStatusEntry.get()

    override fun storeEnrollmentStatus(status: Boolean) {
        enrollmentStatusEntry.set(status)
    }

    /**
     * Clearing writes false rather than removing the entry, so later reads return the same value
     * as an unset key.
     */
    override fun clearEnrollmentStatus() {
        enrollmentStatusEntry.set(false)
    }
}

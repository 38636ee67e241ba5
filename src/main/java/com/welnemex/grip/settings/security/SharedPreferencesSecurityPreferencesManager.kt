/*
 * Per-user security settings stored in shared preferences, covering whether screenshots are
 * enabled. A single entry, created with the value true, backs both the property and the observable
 * stream.
 */
package com.welnemex.grip.settings.security

import android.content.Context
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import io.reactivex.Observable
import java.util.UUID

class SharedPreferencesSecurityPreferencesManager(context: Context, localUserId: UUID) :
    UserScopedSharedPreferencesManager(context, localUserId), SecurityPreferencesManager {

    private val entry: SharedPreferenceEntry<Boolean> =
        createEntry(KEY_SCREENSHOTS_ENABLED, true)

    override var screenshotsEnabled: Boolean by entry

    override fun observeScreenshotsEnabled(): Observable<Boolean> =
        entry.observe().distinctUntilChanged()

    companion object {
        private const val KEY_SCREENSHOTS_ENABLED = "securityPreferencesManager.screenshotsEnabled"
    }
}

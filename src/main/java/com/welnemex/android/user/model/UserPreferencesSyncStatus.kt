/*
 * Two sync states, NONE or UPDATED, carried inside UserPreferences as syncStatus.
 */
package com.welnemex.android.user.model

enum class UserPreferencesSyncStatus {
    NONE,
    UPDATED
}

/*
 * Holds the running-balance setting together with its sync status and sync timestamp.
 */
package com.welnemex.android.user.model

data class UserPreferences(
    val runningBalanceEnabled: Boolean,
    val syncStatus: UserPreferencesSyncStatus,
    val syncTimestamp: Long,
)

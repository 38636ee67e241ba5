/*
 * Converts network models and raw server strings into domain types. The string mappers match
 * exact, case-sensitive text and fall back to NOT_RECOGNIZED_BY_CLIENT, so an unknown server value
 * never throws.
 */
package com.welnemex.android.user.network

import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.OrganizationUserStatus
import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.user.model.UserPreferences
import com.welnemex.android.user.model.UserPreferencesSyncStatus

/**
 * Copies label and phoneNumber unchanged.
 */
fun NetworkUserPhoneNumber.toDomain(): UserPhoneNumber = UserPhoneNumber(
    label = label,
    phoneNumber = phoneNumber
)

/**
 * Only runningBalanceEnabled comes from the server; sync status starts as NONE and the sync timestamp as 0.
 */
fun NetworkUserPreferences.toDomain(): UserPreferences = UserPreferences(
    runningBalanceEnabled = runningBalanceEnabled,
    syncStatus = UserPreferencesSyncStatus.NONE,
    syncTimestamp = 0L
)

/**
 * For example, "admin" in lowercase maps to NOT_RECOGNIZED_BY_CLIENT, not ADMIN.
 */
fun String.toAdminLevel(): AdminLevel = when (this) {
    "Viewer" -> AdminLevel.VIEWER
    "User" -> AdminLevel.USER
    "Admin" -> AdminLevel.ADMIN
    else -> AdminLevel.NOT_RECOGNIZED_BY_CLIENT
}

/**
 * Only the exact spellings below match. For example, "Password Expired" with a space becomes
 * NOT_RECOGNIZED_BY_CLIENT.
 */
fun String.toOrganizationUserStatus(): OrganizationUserStatus = when (this) {
    "Locked" -> OrganizationUserStatus.LOCKED
    "Dormant" -> OrganizationUserStatus.DORMANT
    "Reset" -> OrganizationUserStatus.RESET
    "Disabled" -> OrganizationUserStatus.DISABLED
    "PasswordExpired" -> OrganizationUserStatus.PASSWORD_EXPIRED
    "Pending" -> OrganizationUserStatus.PENDING
    "Active" -> OrganizationUserStatus.ACTIVE
    else -> OrganizationUserStatus.NOT_RECOGNIZED_BY_CLIENT
}

/*
 * Three enrollment dialog kinds: help, moving to the security list, or dismissal.
 */
package com.welnemex.android.settings.presentation

enum class SettingsSymantecEnrollmentDialogType {
    HELP,
    NAVIGATE_TO_SECURITY_LIST,
    DISMISS
}

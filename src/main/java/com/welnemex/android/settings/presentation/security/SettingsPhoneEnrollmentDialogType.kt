/*
 * Distinguishes the help and error dialogs for settings phone enrollment.
 */
package com.welnemex.android.settings.presentation.security

enum class SettingsPhoneEnrollmentDialogType {
    HELP,
    ERROR,
}

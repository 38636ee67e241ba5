/*
 * Distinguishes the help and error dialogs for settings email enrollment.
 */
package com.welnemex.android.settings.presentation.security

enum class SettingsEmailEnrollmentDialogType {
    HELP,
    ERROR,
}

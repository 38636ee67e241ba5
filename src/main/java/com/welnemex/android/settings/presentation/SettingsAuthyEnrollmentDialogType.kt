/*
 * Two dialog kinds for this enrollment flow: a help dialog and an error dialog.
 */
package com.welnemex.android.settings.presentation

enum class SettingsAuthyEnrollmentDialogType {
    HELP,
    ERROR
}

/*
 * Two verification dialog kinds, help and error, for callers to switch on.
 */
package com.welnemex.android.settings.presentation

enum class SettingsSymantecVerificationDialogType {
    HELP,
    ERROR
}

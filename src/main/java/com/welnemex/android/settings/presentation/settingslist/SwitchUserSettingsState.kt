/*
 * Names the three switch-user modes used by settings rows and view state.
 */
package com.welnemex.android.settings.presentation.settingslist

enum class SwitchUserSettingsState { DISABLED, SINGLE_USER, MULTI_USER }

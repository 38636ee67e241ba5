/*
 * Which removal indicator a device item shows in the list.
 */
package com.welnemex.android.settings.presentation.devices

enum class RemoveDeviceActionState {
    SHOW_NOTHING, SHOW_ACTION, SHOW_PROGRESS, SHOW_ERROR
}

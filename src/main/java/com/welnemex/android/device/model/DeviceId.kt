package com.welnemex.android.device.model

/**
 * Id of this device (the platform's device id). Two DeviceIds are equal when their ids match.
 */
data class DeviceId(val id: String)

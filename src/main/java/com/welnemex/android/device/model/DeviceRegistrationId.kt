package com.welnemex.android.device.model

/**
 * Id that uniquely identifies a device registration.
 */
data class DeviceRegistrationId internal constructor(internal val id: String)

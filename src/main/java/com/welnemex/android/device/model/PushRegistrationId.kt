package com.welnemex.android.device.model

/**
 * Id the push notification provider gave this device.
 */
data class PushRegistrationId(val id: String)

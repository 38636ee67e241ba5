package com.welnemex.android.device.persistence

import com.welnemex.android.device.model.PushRegistrationId

/**
 * Single-method source of the push registration id.
 */
interface PushNotificationInfoProvider {
    /**
     * Provides the identifier used for push notification
     */
    fun pushRegistrationId(): PushRegistrationId?
}

/*
 * Declares what an Android Application subclass must supply to the library: device and push
 * notification providers, build and test flags, app name, environment, a user manager, and
 * per-user session components and session-activity checks keyed by local user UUID.
 */
package com.welnemex.grip

import android.app.Application
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.device.persistence.PushNotificationInfoProvider
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.grip.di.UserSessionComponent
import java.util.UUID

abstract class GripLibApplication : Application() {

    abstract val deviceProvider: DeviceProvider
    abstract val pushNotificationInfoProvider: PushNotificationInfoProvider
    abstract val isApplicationTestRun: Boolean
    abstract val isDebug: Boolean
    abstract val applicationName: String
    abstract val environment: Environment
    abstract fun userManager(): UserManager

    abstract fun requireUserComponent(localUserId: UUID): UserSessionComponent

    abstract fun isUserSessionActive(localUserId: UUID): Boolean

}

/*
 * Wraps the OneSignal SDK. It creates the default notification channel, configures and initializes
 * the SDK once per process, and reports the push subscription state and registration id. Two flags
 * persisted in SharedPreferences outlast restarts. The constructor seeds the user-scoped flag once
 * from whether anyone is already signed in, and init() reads that flag to decide whether to switch
 * push on. An in-memory companion flag stops the SDK setup from repeating within a process, while
 * channel creation repeats on every init call.
 */
package com.welnemex.grip.notification

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationCompat
import com.welnemex.android.device.model.PushRegistrationId
import com.welnemex.android.settings.persistence.PushNotificationManager
import com.welnemex.android.sharedpreferences.framework.BooleanSharedPreferenceProperty
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceManager
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.Logs
import com.welnemex.grip.CurrentEnvironment
import com.welnemex.grip.Environment
import com.onesignal.OSDeviceState
import com.onesignal.OneSignal

class OneSignalPushNotificationManager(
    preferences: SharedPreferences,
      userManager: UserManager

) :
    SharedPreferenceManager(preferences),
    PushNotificationManager {

  /**
   * Stays false only for installs with no signed-in users until init() first enables push.
   */
  private var hasDoneInitialSetup by BooleanSharedPreferenceProperty(
    "pushNotificationManager.hasDoneInitialSetup",
    false
  )

  /**
   * Guards the one-time seeding in the constructor so that it runs once per preferences store.
   */
  private var hasDoneInitialNonUserScopedSetup by BooleanSharedPreferenceProperty(
    "pushNotificationManager.hasDoneInitialNonUserScopedSetup",
    false
  )

  /**
   * Queried from OneSignal on every access, so the values derived from it are always live.
   */
  private val deviceState: OSDeviceState?
    get() = OneSignal.getDeviceState()

  /**
   * Null when OneSignal has no device state yet or no user id.
   */
  val pushRegistrationId: PushRegistrationId?
    get() = deviceState?.userId?.let { PushRegistrationId(it) }

  init {
    if (!hasDoneInitialNonUserScopedSetup) {
      // Users who already signed in before are treated as having done the initial setup.
      hasDoneInitialSetup = userManager.getAllSignedInUsers().isNotEmpty()

      // Set last so the seeding is never redone, even if users sign in or out later.
      hasDoneInitialNonUserScopedSetup = true
    }
  }

  /**
   * Reads false when no device state exists. Setting it flips the SDK's disable flag, so true
   * becomes disablePush(false).
   */
  override var isUserNotificationsEnabled: Boolean
    get() = deviceState?.isSubscribed ?: false
    set(userNotificationsEnabled) {
      OneSignal.disablePush(!userNotificationsEnabled)
    }

  private fun createNotificationChannel(context: Context) {
    val notificationManager =
      context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    if (notificationManager == null) {
      Logs.logMessage("No available NotificationManager for creating notification channel")
    } else {
      val defaultNotificationChannel =
        NotificationChannel(
          OneSignalPushNotificationUtil.ID_DEFAULT_NOTIFICATION_CHANNEL.value,
          "Example Bank",
          NotificationManager.IMPORTANCE_DEFAULT
        )
      // Lets the notification show on a secure lock screen while hiding its content.
      defaultNotificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
      notificationManager.createNotificationChannel(defaultNotificationChannel)
    }
  }

  fun init(application: Application) {
    // Notification channels exist only from Android O, so older devices skip channel creation.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createNotificationChannel(application)
    }
    if (!hasDoneOneSignalInitialization) {
      // UAT logs at debug level and production logs errors only. Other environments keep the SDK
      // defaults.
      when (CurrentEnvironment.ENVIRONMENT) {
        Environment.UAT ->
          OneSignal.setLogLevel(OneSignal.LOG_LEVEL.DEBUG, OneSignal.LOG_LEVEL.NONE)
        Environment.PRODUCTION ->
          OneSignal.setLogLevel(OneSignal.LOG_LEVEL.ERROR, OneSignal.LOG_LEVEL.NONE)
        else -> {}
      }

      OneSignal.initWithContext(application)

      OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
      OneSignal.setNotificationOpenedHandler(WelnemexNotificationOpenedHandler(application))
      // On a fresh install with no signed-in users, push is enabled once. Upgraded installs keep
      // their existing setting.
      if (!hasDoneInitialSetup) {
        // Notifications are turned on during the first setup
        isUserNotificationsEnabled = true
        hasDoneInitialSetup = true
      }
      hasDoneOneSignalInitialization = true
    }
  }

  companion object {
    /**
     * Held in memory only, so it is shared by all instances and resets when the process restarts.
     */
    private var hasDoneOneSignalInitialization = false
  }
}

/*
 * Sets up Sentry crash reporting once at construction, then forwards exceptions and breadcrumbs to
 * it. The init block configures the SDK and registers an event processor. That processor stamps
 * events that lack the institution tag with the active user id, the user list, the app version,
 * the fixed institution tags and a removable-storage flag. logException and logBreadcrumb only
 * call the Sentry statics, so they rely on that setup having succeeded.
 */
package com.welnemex.grip.logging

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.Logs
import com.welnemex.grip.CurrentEnvironment
import com.welnemex.grip.versioninfo.AppVersion
import io.sentry.android.core.SentryAndroid
import io.sentry.core.Sentry
import io.sentry.core.SentryEvent
import io.sentry.core.protocol.Message
import io.sentry.core.protocol.User
import java.util.concurrent.TimeUnit

class CrashReporter(
  context: Context,
  private val userManager: UserManager,
  institutionId: InstitutionId,
  institutionName: String,
  appVersion: AppVersion
) {
  private val institutionIdTag = "institution-id"
  private val institutionNameTag = "institution-name"

  private val tags =
    mapOf(
      institutionIdTag to institutionId.id,
      institutionNameTag to institutionName,
    )

  init {
    try {
      // Computed once at construction, so every event reports storage as it was at startup. On O
      // and later it is true if any storage volume is removable.
      val hasExternalStorage =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
          (context.getSystemService(Context.STORAGE_SERVICE) as StorageManager).storageVolumes.any {
            it.isRemovable
          }
        else @Suppress("DEPRECATION") Environment.isExternalStorageRemovable()
      SentryAndroid.init(context) { options ->
        options.dsn = SENTRY_DSN
        options.isEnableNdk = false
        options.anrTimeoutIntervalMillis = TimeUnit.SECONDS.toMillis(5)
        options.maxBreadcrumbs = MAX_BREAD_CRUMBS
        options.environment =
          when (CurrentEnvironment.ENVIRONMENT) {
            com.welnemex.grip.Environment.UAT -> "UAT"
            com.welnemex.grip.Environment.PRODUCTION -> "Production"
          }
        options.addEventProcessor { event, _ ->
          if (event.getTag(institutionIdTag) == null) {
            val user = User()
            user.id = activeUserWelnemexId()
            event.user = user

            val msg = Message()
            msg.message = userManager.getAllUsersString()
            event.message = msg
            event.release = appVersion.name

            // The plus operator builds a new map, so the shared tags map keeps its two entries and
            // only the event gets the third.
            event.setTags(tags + ("hasRemovableStorage" to hasExternalStorage.toString()))
          }
          event
        }
      }
    } catch (e: Exception) {
      // Any failure during setup, including the storage lookup, is only logged, and construction
      // still completes.
      Logs.logMessage("Application not set up for crash reporting")
    }
  }

  fun logException(throwable: Throwable) {
    Sentry.captureEvent(SentryEvent(throwable))
  }

  fun logBreadcrumb(category: String, message: String) {
    Sentry.addBreadcrumb(message, category)
  }

  private fun activeUserWelnemexId(): String {
    val userEntryOpt = userManager.getActiveUser().flatMap { it.userId }
    // Returns "none" when there is no active user or when the active user has no id.
    return when (userEntryOpt) {
      is None -> "none"
      is Some -> userEntryOpt.value
    }
  }

  private companion object {
    const val SENTRY_DSN =
      "https://SENTRY_DSN_KEY@crash-reports.example/5"
    const val MAX_BREAD_CRUMBS = 1000
  }
}

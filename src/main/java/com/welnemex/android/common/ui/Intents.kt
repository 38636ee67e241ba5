/*
 * Launches other apps and system screens through intents: Play Store pages, file viewers, the
 * dialer, feedback email, image picking and capture, links, and date-time or notification-channel
 * settings. Local files are handed out as content URIs built with the package-derived FileProvider
 * authority, with read permission granted on the intent where the flag is set. shareDocument and
 * launchExternalViewer catch launch failures and fall back to a log entry and a toast.
 * callPhoneNumber catches a missing dialer and shows a dialog instead. The other launchers let
 * exceptions from startActivity reach the caller.
 */
package com.welnemex.android.common.ui

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import arrow.core.Either
import com.welnemex.android.utils.Logs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File

/**
 * Builds the authority from the package name, so "com.example.app" gives
 * "com.example.app.fileProvider"; getUriForFile throws if no provider with that authority covers
 * the file's path.
 */
private val FILE_PROVIDER_AUTHORITY: (String) -> String = { packageName -> "$packageName.fileProvider" }

fun Context.openPlayStore(packageName: String) {
  startActivity(
      Intent(
          Intent.ACTION_VIEW,
          "https://play.google.com/store/apps/details?id=$packageName".toUri()
      )
  )
}

fun Context.openExternalFile(file: File, mimeType: String?) {
  // Without the read-URI grant the viewing app could not read the content URI; if no viewer
  // exists, ActivityNotFoundException reaches the caller.
  startActivity(
      Intent(Intent.ACTION_VIEW)
          .setDataAndType(
              FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY(packageName), file),
              mimeType
          )
          .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
  )
}

fun Context.shareDocument(document: File) {
  // Uses ACTION_VIEW, so the chooser offers apps that can view the document, and the user picks
  // one each time.
  val intent = Intent(Intent.ACTION_VIEW).apply {
    data = FileProvider.getUriForFile(this@shareDocument, FILE_PROVIDER_AUTHORITY(packageName), document)
    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
  }
  try {
    startActivity(Intent.createChooser(intent, getString(R.string.open_with)))
  } catch (e: Exception) {
    val message = "Unable to share document"
    Logs.logMessage(message)
    Toast.makeText(this, R.string.viewing_pdfs_unavailable, Toast.LENGTH_LONG).show()
  }
}

fun Context.launchAuthyAppDownload() {
  openPlayStore("com.authy.authy")
}

fun Context.callPhoneNumber(phoneNumber: String) {
  try {
    val intent = Intent(Intent.ACTION_DIAL, "tel:$phoneNumber".toUri())
      .apply {
        // NEW_TASK lets this start from a context that is not an activity; ACTION_DIAL only fills
        // in the number and leaves placing the call to the user.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
    startActivity(intent)
  } catch (e: ActivityNotFoundException) {
    // No dialer available: show the number so the user can call it another way
    MaterialAlertDialogBuilder(this, R.style.AppTheme_Dialog)
      .setTitle(R.string.here_to_help)
      .setMessage(getString(R.string.dialer_unavailable, phoneNumber))
      .setPositiveButton(R.string.close, null)
      .create().show()
  }
}

fun Context.launchSendFeedback(supportEmails: List<String>, report: Either<File, String>) {
  // EXTRA_EMAIL expects an array of recipient addresses, hence toTypedArray.
  val intent = Intent(Intent.ACTION_SEND).setType("plain/text")
    .putExtra(Intent.EXTRA_EMAIL, supportEmails.toTypedArray())
    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support_email_subject, getStringFromAttr(R.attr.app_name)))
  // Left attaches the report file as a stream; Right puts the log text inline below the standard
  // message body.
  when (report) {
    is Either.Left ->
      intent.putExtra(
        Intent.EXTRA_STREAM,
        FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY(packageName), report.value)
      )
    is Either.Right -> intent.putExtra(Intent.EXTRA_TEXT, getFeedbackMessageBody(report.value))
  }
  startActivity(Intent.createChooser(intent, getString(R.string.send_mail)))
}

fun Context.goToSystemDateAndTimeSettings() {
  startActivity(getSystemDateAndTimeSettingsIntent())
}

fun Context.getImageChooserIntent(title: String?): Intent =
  Intent
    .createChooser(
      Intent(Intent.ACTION_GET_CONTENT)
        .setType("image/*"),
      title
    )

/**
 * @param tempFile A File that the taken image will be stored into.
 * @param frontFacingCamera If `true`, asks for the front-facing camera.
 *
 * The front-facing camera is requested through several extras, since devices recognise different ones.
 */
fun Context.getImageCaptureIntent(tempFile: File, frontFacingCamera: Boolean): Intent {

  // The camera app writes the full-size image to this URI, so the caller reads the result from
  // tempFile.
  val uri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY(packageName), tempFile)

  return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
    .apply {

      /**
       * Unofficial extras for front-facing camera compatibility.
       */
      if (frontFacingCamera) {
        putExtra("android.intent.extras.CAMERA_FACING", 1)
        putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
        putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
      }

    }
}

fun Context.launchExternalViewer(url: String) {
  val intent = Intent(Intent.ACTION_VIEW).apply {
    // Uri.parse does not validate, so a URL that no app can handle fails at startActivity and
    // lands in the catch.
    data = Uri.parse(url)
  }
  try {
    startActivity(intent)
  } catch (e: Exception) {
    val message = "Unable to launch an intent for URL '$url'"
    Logs.logMessage(message)
    Toast.makeText(this, R.string.opening_link_unavailable, Toast.LENGTH_LONG).show()
  }
}

/**
 * Opens the system settings screen of the given notification channel, so the user can change it.
 */
fun Context.goToNotificationChannelSettings(channelId: NotificationChannelId) {
  val notificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  val channel = notificationManager.getNotificationChannel(channelId.value)
  // The settings screen needs both the package and the channel id to open this app's specific
  // channel.
  Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    putExtra(Settings.EXTRA_CHANNEL_ID, channel.id)
  }.let(::startActivity)
}

/**
 * The four line breaks after the first message leave space for the user to write before the
 * notices and the appended log data.
 */
private fun Context.getFeedbackMessageBody(logData: String) =
    "${getString(R.string.fill_in_the_blank_message)}\n\n\n\n" +
        "${getString(R.string.email_is_not_secure_message)}\n\n" +
        "${getString(R.string.debug_data_explanation_message)}\n\n" +
        logData

private fun getSystemDateAndTimeSettingsIntent(): Intent = Intent(Settings.ACTION_DATE_SETTINGS)

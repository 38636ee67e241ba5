/*
 * Notification choice: email address, phone number, or none; sealed, so when can be exhaustive.
 */
package com.welnemex.android.document.model

sealed class DocumentsNotificationSettings {
  data class Email(val email: String) : DocumentsNotificationSettings()

  data class Phone(val phone: String) : DocumentsNotificationSettings()

  object NoNotify : DocumentsNotificationSettings()
}

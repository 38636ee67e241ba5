package com.welnemex.android.document.model

/**
 * Represents the choice between the notification method options available in the app.
 */
enum class DocumentsNotificationMethod {
  /**
   * Names the same three choices as DocumentsNotificationSettings, but carries no email or phone
   * value.
   */
  EMAIL,
  PHONE,
  NO_NOTIFY,
}

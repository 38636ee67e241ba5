package com.welnemex.android.document.model

/**
 * Enrollment is read from deliveryMethod alone, whatever notifications holds.
 */
data class DocumentsSettings(
  /** The user's desired delivery method of documents. */
  val deliveryMethod: DocumentsDeliveryMethod,

  /** Null indicates you do not have any notification method settings. */
  val notifications: DocumentsNotificationSettings?,
)

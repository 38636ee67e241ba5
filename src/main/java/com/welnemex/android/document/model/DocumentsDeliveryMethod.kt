package com.welnemex.android.document.model

/**
 * Represents how [Document]s will be delivered to the user if they use the electronic document
 * features.
 */
enum class DocumentsDeliveryMethod {
  /**
   * PAPER is the only value that isEnrolled treats as not enrolled.
   */
  PAPER,
  ELECTRONIC,

  /** Get both paper documents and access them electronically through the app. */
  BOTH_PAPER_AND_ELECTRONIC,
}

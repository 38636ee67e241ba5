/*
 * Holds disclosure terms text, its identifier and a Long creation date.
 */
package com.welnemex.android.document.model

data class DocumentDisclosure(
  val id: DocumentDisclosureId,
  val terms: String,
  val createdDate: Long,
)

/*
 * Holds one document's metadata; a document may belong to several accounts.
 */
package com.welnemex.android.document.model

import com.welnemex.android.account.model.AccountId
import java.time.LocalDate
import java.time.Year

data class Document(
  val id: DocumentId,
  val accountIds: Set<AccountId>,
  val type: DocumentType,
  val title: String,
  val description: String?,
  val date: LocalDate,
  val filename: String,
) {
  /**
   * Derived from date at construction, so it is outside equals and copy parameters.
   */
  val year: Year = Year.from(date)
}

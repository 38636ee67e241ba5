/*
 * Pairs one account's identifier with its document settings.
 */
package com.welnemex.android.document.model

import com.welnemex.android.account.model.AccountId

data class AccountDocumentsSettings(
  val accountId: AccountId,
  val settings: DocumentsSettings,
)

/*
 * Declares the navigation calls for account-related screens, leaving each destination to the
 * implementer. No method returns a value, so callers pass only identifiers, names or flags.
 */
package com.welnemex.grip.navigation

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.transaction.model.TransactionId

interface AccountNavigation {
  fun showRenameAccount(
    accountId: AccountId,
    currentName: String,
    accountNameCharacterLimit: Int,
    startedFromSettings: Boolean
  )
  fun showAccount(accountId: AccountId)
  fun showTransaction(accountId: AccountId, transactionId: TransactionId)
  fun showAddUser()
  fun showAddConnection()
  fun showOpenAccount()
  /**
   * Unlike the other account calls, this one takes a raw String instead of an AccountId, so
   * callers convert it themselves.
   */
  fun showManageAlertsForAccount(accountId: String)
  fun showAllAccounts()
  fun showCardAlertsAndProtections(cardId: CardId)
}

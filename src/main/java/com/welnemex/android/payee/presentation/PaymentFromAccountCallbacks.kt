/*
 * Receives the ID of the account picked in PaymentFromAccountView.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.account.model.AccountId

interface PaymentFromAccountCallbacks {
  fun onAccountSelected(accountId: AccountId)
}

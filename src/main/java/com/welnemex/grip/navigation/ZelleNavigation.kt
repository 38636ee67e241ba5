/*
 * Declares two calls, and showZelleActions may omit its AccountId, which then defaults to null.
 */
package com.welnemex.grip.navigation

import com.welnemex.android.account.model.AccountId

interface ZelleNavigation {
  fun showZelleActions(accountId: AccountId? = null)
  fun showZelleActivity()
}

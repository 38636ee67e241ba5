/*
 * Declares deposit navigation calls, and only showDepositDetails needs an argument, a DepositId.
 */
package com.welnemex.grip.navigation

import com.welnemex.android.deposit.model.DepositId

interface DepositNavigation {
  fun showDeposit()
  fun startDeposit()
  fun showDepositDetails(depositId: DepositId)
  fun showAddDepositAccount()
}

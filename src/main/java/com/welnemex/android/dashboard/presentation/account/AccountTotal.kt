/*
 * Summary of one account type: the number of accounts, how many failed to update, and the balance
 * already formatted as text.
 */
package com.welnemex.android.dashboard.presentation.account

import com.welnemex.android.account.model.DisplayAccountType

data class AccountTotal(val type: DisplayAccountType,
                        val numberOfAccounts: Int,
                        val numberOfAccountsFailedToUpdate: Int,
                        val formattedBalance: String)

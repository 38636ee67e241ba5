/*
 * Carries one account's alert, totals, visibility and ordering settings, where only sortIndex may
 * be null.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountId
import java.math.BigDecimal

data class UpdateAccountRequest(
    val accountId: AccountId,
    val lowFundsAlertEnabled: Boolean,
    val lowFundsAlertThreshold: BigDecimal,
    val contributesToAggregateTotals: Boolean,
    val hidden: Boolean,
    val sortIndex: Int?
)

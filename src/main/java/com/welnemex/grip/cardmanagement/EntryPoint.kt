/*
 * Sealed type for the two ways card management can be entered: DashboardCard carries an account
 * and card id, AccountDetails only an account id.
 */
package com.welnemex.grip.cardmanagement

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.paymentcard.model.CardId

sealed class EntryPoint {
    data class DashboardCard(val accountId: AccountId, val cardId: CardId): EntryPoint()
    data class AccountDetails(val accountId: AccountId): EntryPoint()
}

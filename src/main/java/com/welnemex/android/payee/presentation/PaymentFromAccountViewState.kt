/*
 * Read-only state for the pay-from account picker: an optional account list, an optional selected
 * account id, and a header text provider.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.StringProvider

interface PaymentFromAccountViewState {
    val accounts: List<Account>?
    val selectedAccountId: AccountId?
    val header: StringProvider
}

/*
 * Pairs a card with its linked accounts and picks the account label shown for it in the selection
 * list.
 */
package com.welnemex.grip.travelnotice.creation.presentation

import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.grip.R

data class TravelNoticeSelectableCardViewState(val card: Card, val associatedAccounts: List<Account>) {
    /**
     * Only a size of exactly one shows that account's name; zero accounts and two or more both
     * fall to the multiple-accounts string.
     */
    val accountNameProvider: StringProvider = when(associatedAccounts.size) {
        1 -> associatedAccounts.first().name.asStringProvider()
        else -> StringProvider.stringProviderForResource(R.string.multiple_accounts)
    }
}

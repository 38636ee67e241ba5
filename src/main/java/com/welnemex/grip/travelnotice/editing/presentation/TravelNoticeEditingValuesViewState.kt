/*
 * Holds the loaded values of the travel notice being edited: description, date pair, card and the
 * card's linked accounts.
 */
package com.welnemex.grip.travelnotice.editing.presentation

import com.welnemex.android.account.model.Account
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.grip.R
import java.util.Date

internal data class TravelNoticeEditingValuesViewState(
    val description: String,
    val dates: Pair<Date, Date>,
    val card: Card,
    val associatedAccounts: List<Account>
) {
    /**
     * One linked account shows its own name; zero or several show the generic multiple-accounts
     * string, so an empty list never reaches first().
     */
    val accountNameProvider: StringProvider =
        if (associatedAccounts.size == 1) associatedAccounts.first().name.asStringProvider()
        else StringProvider.stringProviderForResource(R.string.multiple_accounts)
}

/*
 * Describes the balances screen as either Loading or Loaded, where Loaded holds the primary label
 * and amount, an optional secondary pair, hold rows and a closing message.
 */
package com.welnemex.android.account.presentation.balances

import com.welnemex.android.common.ui.StringProvider

sealed class AccountBalancesViewState {
    object Loading : AccountBalancesViewState()
    data class Loaded(
        val primaryLabel: StringProvider,
        val primaryAmount: String,
        val secondaryLabelAndAmount: Pair<StringProvider, StringProvider>?,
        val holdItems: List<Pair<StringProvider, StringProvider>>,
        val additionalMessage: StringProvider,
    ) : AccountBalancesViewState()
}

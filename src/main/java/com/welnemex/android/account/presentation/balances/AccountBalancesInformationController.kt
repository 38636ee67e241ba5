/*
 * Turns the loaded balances view state into an ordered list of recycler row models. Assigning
 * viewState goes through RebuildProperty and starts out null. While it is null, createModels
 * returns an empty list. Rows are added in a fixed order: the secondary balance and its hold rows
 * first, then the primary balance, then the message. Fixed ids let the list keep track of each
 * row.
 */
package com.welnemex.android.account.presentation.balances

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

internal class AccountBalancesInformationController : RecyclerController() {

    var viewState: AccountBalancesViewState.Loaded? by RebuildProperty<AccountBalancesViewState.Loaded?>(null)

    /**
     * A fresh list is built on every call, so rows do not carry over between builds.
     */
    override fun createModels(): List<RecyclerModel<*>> = mutableListOf<RecyclerModel<*>>().also { cmodels ->
        viewState?.secondaryLabelAndAmount?.let { (label, amount) ->
            cmodels.add(ViewHoldsListItemModel(label to amount).id(SECONDARY_BALANCE))
            // Hold rows are nested under the secondary entry, so with no secondary entry no holds
            // are shown, even if holdItems is non-empty.
            viewState?.holdItems?.let { holds ->
                cmodels.addAll(holds.map { ViewHoldsListItemModel(it).id(it.second.toString()) })
            }
        }

        // The primary row appears only when both label and amount are non-null.
        viewState?.primaryLabel?.let { label ->
            viewState?.primaryAmount?.let { amount ->
                cmodels.add(PrimaryBalanceListItemModel(label, amount).id(PRIMARY_BALANCE))
            }
        }

        viewState?.additionalMessage?.let {
            cmodels.add(AdditionalMessageListItemModel(it).id(ADDITIONAL_MESSAGE))
        }
    }

    /**
     * Constant row ids. Hold rows instead take their id from the string form of each pair's second
     * element.
     */
    companion object {
        private const val SECONDARY_BALANCE = "SECONDARY_BALANCE"
        private const val PRIMARY_BALANCE = "PRIMARY_BALANCE"
        private const val ADDITIONAL_MESSAGE = "ADDITIONAL_MESSAGE"
    }
}

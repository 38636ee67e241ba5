package com.welnemex.android.ensenta.deposit.presentation

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

/**
 * EpoxyController for displaying a list of deposit accounts.
 *
 * @param itemSelectedListener The listener that is called when an item is clicked.
 */
internal class DepositAccountSelectionListController(private val itemSelectedListener: (DisplayDepositAccount) -> Unit) : RecyclerController() {

    var listItems: List<DisplayDepositAccount> by RebuildProperty(emptyList())

    var selectedItemId: String? by RebuildProperty(null)

    /**
     * Models are keyed by account id so rebuilds match rows across updates. An account shows as
     * selected only when its id equals selectedItemId, so null selects none.
     */
    override fun createModels(): List<RecyclerModel<*>> = listItems.map { displayDepositAccount ->
        DepositAccountItemModel(
            displayDepositAccount = displayDepositAccount,
            isSelected = displayDepositAccount.id == selectedItemId,
            itemSelectedListener = itemSelectedListener
        ).id(displayDepositAccount.id)
    }

}

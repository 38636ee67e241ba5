/*
 * Turns the current list of selectable accounts into recycler models, one per entry, each wired to
 * the same selection callback given at construction.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.zelle.ui.tokenregistration.accountselection.items.SelectableAccount
import com.welnemex.zelle.ui.tokenregistration.accountselection.items.SelectableAccountModel

class AccountSelectionController(
        private val onAccountSelected: (SelectableAccount) -> Unit
) : RecyclerController() {

    var data: List<SelectableAccount> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> {
        return data.map {
            // The model id comes from the entry's account value, so two entries with equal account
            // values get the same id.
            SelectableAccountModel(it, onAccountSelected).id(it.account)
        }
    }
}

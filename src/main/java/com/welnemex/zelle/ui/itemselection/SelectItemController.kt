/*
 * Turns a list of item view states into one recycler model per item, and gives each model the
 * shared click callback.
 */
package com.welnemex.zelle.ui.itemselection

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class SelectItemController(
    private val onItem: (ItemViewState) -> Unit
) : RecyclerController() {

    var data: List<ItemViewState> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> {
        // Each model's id is the item's name.
        return data.map { item ->
            ItemModel(item, onItem).id(item.name)
        }
    }
}

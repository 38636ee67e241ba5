/*
 * Turns each renderable creation type item into one row model that shares the same click listener
 * and is keyed by the item's name. Rows follow the order of data.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.payee.navigation.PayeeSelectionType
import com.welnemex.android.payee.view.typeselection.PayeeSelectionTypeItemModel

class PayeeCreationTypeSelectionController(
    private val clickListener: (PayeeSelectionType) -> Unit
) : RecyclerController() {
    var data: List<RenderablePayeeCreationTypeListItem> by RebuildProperty<List<RenderablePayeeCreationTypeListItem>>(emptyList())

    /**
     * With the default empty list, no rows are produced.
     */
    override fun createModels(): List<RecyclerModel<*>> = data.map { data ->
        PayeeSelectionTypeItemModel(data, clickListener)
            .id(data.name)
    }
}

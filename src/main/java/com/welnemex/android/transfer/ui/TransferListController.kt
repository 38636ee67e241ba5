/*
 * Turns a list of transfers into recycler models, one per transfer, all sharing the same click
 * callback.
 */
package com.welnemex.android.transfer.ui

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.transfer.model.Transfer

class TransferListController(
    private val clickListener: () -> Unit
) : RecyclerController() {

    var data: List<Transfer> by RebuildProperty(emptyList())

    /**
     * Ids come from list position, so the third transfer gets id 2 whatever its content.
     */
    override fun createModels() = data.mapIndexed { i, transfer ->
        TransferRecyclerModel(transfer, clickListener).id(i)
    }
}

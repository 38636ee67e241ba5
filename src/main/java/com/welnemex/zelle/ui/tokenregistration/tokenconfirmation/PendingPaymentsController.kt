/*
 * Builds one recycler model per pending activity item, in list order, from the current value of
 * data.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items.PendingActivityItem
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items.PendingPaymentViewStateModel

class PendingPaymentsController : RecyclerController() {

    /**
     * Starts empty, so createModels yields no models until a list is assigned.
     */
    var data: List<PendingActivityItem> by RebuildProperty(listOf())

    override fun createModels(): List<RecyclerModel<*>> {
        // The list index goes into each id, so items that share amount and date can still get
        // distinct ids.
        return data.mapIndexed { index, pendingActivityItem ->
            PendingPaymentViewStateModel(pendingActivityItem)
                .id(pendingActivityItem.amount + pendingActivityItem.date + index)
        }
    }
}

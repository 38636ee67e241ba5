/*
 * Maps renderable delivery methods to recycler models, one row per item, all sharing one click
 * callback.
 */
package com.welnemex.android.auth.twofactor

import com.welnemex.android.auth.twofactor.presentation.RenderableDeliveryMethod
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

internal class TwoFactorSelectionDeliveryMethodController(
    private val clickListener: (Pair<DeliveryMethod, TwoFactorEnrolledMethod>) -> Unit
) : RecyclerController() {

    /**
     * Starts empty, so createModels yields no rows until a list is assigned.
     */
    var data: List<RenderableDeliveryMethod> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> {
        // Each model id is the item's toString(), so items with equal string forms get equal ids.
        return data.map { activationItem ->
            TwoFactorDeliveryMethodItemModel(activationItem, clickListener)
                .id(activationItem.toString())
        }
    }
}

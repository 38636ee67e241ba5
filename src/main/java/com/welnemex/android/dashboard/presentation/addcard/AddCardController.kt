/*
 * Turns the availableCards list into one row model per card for the add-card list. Each row takes
 * the card's id as its identity and shares the icon resolver and click callback passed in.
 */
package com.welnemex.android.dashboard.presentation.addcard

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.icons.IconResolver
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.databinding.RowAddCardListItemBinding
import com.welnemex.android.dashboard.model.DashboardCard

class AddCardController(
        private val iconResolver: IconResolver,
        private val addCardClickListener: (DashboardCard) -> Unit
) : RecyclerController() {

    /**
     * Starts empty, so createModels yields no rows until a list is assigned.
     */
    var availableCards: List<DashboardCard> by RebuildProperty(emptyList())

    @Suppress("MagicNumber")
    override fun createModels(): List<RecyclerModel<ViewBindingRecyclerHolder<RowAddCardListItemBinding>>> = availableCards
        .map { AddCardListItemModel(iconResolver, it, addCardClickListener).id(it.id.id) }
}

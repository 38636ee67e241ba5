/*
 * Turns the current detail view state into the recycler's list of models. Assigning state goes
 * through RebuildProperty, and createModels reads its history list each time models are built. A
 * null state or history shows a single loading row. Otherwise each history entry becomes one card
 * row, keyed by its list index. Its section (top, middle or bottom) is chosen from its position.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.activity.detail.items.ActivityDetailWithActionModel
import com.welnemex.zelle.ui.activity.detail.items.ActivityDetailWithHistoryModel
import com.welnemex.zelle.ui.activity.detail.items.ActivityDetailWithValueModel

class ActivityDetailController : RecyclerController() {

    /**
     * Starts null, so the first build shows only the loading row.
     */
    var state: ActivityDetailViewState? by RebuildProperty(null)

    /**
     * Built once and reused on every build, with a fixed string id.
     */
    private val loadingModel: RecyclerModel<RecyclerHolder> = SingleViewEpoxyModel(R.layout.zelle_item_activity_loading).id(ID_LOADING)

    override fun createModels(): List<RecyclerModel<*>> = createItems(state?.historyStates)

    private fun createItems(detail: List<HistoryItemViewState>?): List<RecyclerModel<out RecyclerHolder>> =
            when (detail) {
                // A null list shows the loading row, but an empty list yields no models at all.
                null -> listOf(loadingModel)
                else -> detail.mapIndexed { index, viewState ->
                    val section = when (index) {
                        // Index 0 is checked first, so a one-item list gets TOP, not BOTTOM. Three
                        // items map to TOP, MIDDLE, BOTTOM.
                        0 -> CardBackground.Section.TOP
                        detail.lastIndex -> CardBackground.Section.BOTTOM
                        else -> CardBackground.Section.MIDDLE
                    }
                    // Each subtype yields exactly one model with the row index as its id. The
                    // per-entry lists are then flattened into one list.
                    when (viewState) {
                        is HistoryItemViewState.TimelineEntry -> listOfNotNull(ActivityDetailWithHistoryModel(section, viewState).id(index))
                        is HistoryItemViewState.TimelineNote -> listOf(ActivityDetailWithValueModel(section, viewState).id(index))
                        is HistoryItemViewState.TimelineAction -> listOf(ActivityDetailWithActionModel(section, viewState).id(index))
                    }
                }.flatten()
            }

    companion object {

        private const val ID_BUTTON = "Button"
        private const val ID_DETAIL = "Detail"
        private const val ID_PAYMENT = "Payment"
        private const val ID_ACTIONS = "Actions"
        private const val ID_REQUEST = "Request"
        private const val ID_LOADING = "Loading"
        private const val ID_EMPTY = "Empty"
        private const val ID_TITLE_AND_TABS = "TitleAndTabs"
    }
}

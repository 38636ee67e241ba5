/*
 * Builds the list of recycler models for the activity overview screen from an optional view state.
 * createModels always starts with a fixed button model and a title-and-tabs model. It then adds
 * either a loading row, a single empty row, or pending and history groups with headers. Each model
 * gets a string id built from the constants below plus, for activity rows, the payment or request
 * id and the row index. Clicks go back out through the constructor's listeners.
 */
package com.welnemex.zelle.ui.activity

import arrow.generic.coproduct2.Coproduct2
import arrow.generic.coproduct2.fold
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.activity.items.ActivityButtonModel
import com.welnemex.zelle.ui.activity.items.ActivityEmptyGroupModel
import com.welnemex.zelle.ui.activity.items.ActivityEmptyModel
import com.welnemex.zelle.ui.activity.items.ActivityGroupHeaderModel
import com.welnemex.zelle.ui.activity.items.ActivityItemModel
import com.welnemex.zelle.ui.activity.items.ActivityTitleAndTabsModel
import com.welnemex.zelle.ui.activity.items.ActivityWithButtonModel

class ActivityOverviewController(
    buttonClickListener: () -> Unit,
    private val tabSelectedListener: (Int) -> Unit,
    private val viewToggleClickListener: (Tab) -> Unit,
    private val activityItemClickListener: (Coproduct2<PaymentId, RequestId>) -> Unit
) :
    RecyclerController() {

    /**
     * Fixed model ids. Some are used on more than one model: ID_EMPTY_ACTIVITY labels the
     * empty-group row in both groups, and ID_MORE_PENDING labels both the view-more and the
     * view-less toggle.
     */
    private companion object {
        private const val ID_BUTTON = "Button"
        private const val ID_EMPTY = "Empty"

        private const val ID_TITLE_AND_TABS = "TitleAndTabs"

        private const val ID_LOADING = "Loading"

        private const val ID_DETAIL = "Detail"

        private const val ID_MORE_PENDING = "ViewMorePending"

        private const val ID_EMPTY_ACTIVITY = "EmptyActivity"

        private const val ID_PAYMENT = "Payment"
        private const val ID_REQUEST = "Request"
    }

    /**
     * Holds the state that createModels reads, and is backed by RebuildProperty. A null state
     * renders a loading title row and a loading item row.
     */
    var state: ActivityOverviewViewState? by RebuildProperty(null)

    /**
     * Built once with a fixed id, so every rebuild reuses the same button model instance.
     */
    private val buttonModel = ActivityButtonModel(buttonClickListener).id(ID_BUTTON)

    /**
     * The button and title rows always come first. The remaining rows depend only on
     * activityOverview.
     */
    override fun createModels(): List<RecyclerModel<*>> {
        return listOf(
            buttonModel,
            createTitleAndTab(state)
        ) + createItems(state?.activityOverview)
    }

    private val loadingModel = SingleViewEpoxyModel(R.layout.zelle_item_activity_loading).id(ID_LOADING)

    /**
     * With no state, the row shows as loading (true) and has no tabs.
     */
    private fun createTitleAndTab(state: ActivityOverviewViewState?) = ActivityTitleAndTabsModel(
        state?.activityLoading ?: true,
        state?.activityTabs ?: listOf(),
        tabSelectedListener
    ).id(ID_TITLE_AND_TABS)


    /**
     * Chooses among three layouts. If both lists are null, it shows the loading row. If both are
     * empty, it shows one ActivityEmptyModel. Otherwise it shows a pending header and rows, then a
     * history header and rows. Because the both-empty case is handled first, at most one of the
     * two group-level empty rows can appear.
     */
    private fun createItems(overview: ActivityOverview?): List<RecyclerModel<*>> {
        return if (overview?.pendingActivity == null && overview?.pastActivity == null) {
            listOf(loadingModel)
        } else if (overview!!.pendingActivity!!.isEmpty() && overview.pastActivity!!.isEmpty()) {
            listOf(
                ActivityEmptyModel(overview.emptyString).id(ID_EMPTY)
            )
        } else {
            createActivityHeader(
                if (overview.pendingActivity!!.size == 0) {
                    StringProvider.stringProviderForResource(R.string.zelle_pending)
                } else {
                    StringProvider.stringProviderForResource(R.string.zelle_pending_arg, overview.pendingActivity!!.size)
                }
            ) + createPendingActivity(overview.pendingActivity!!, overview.tab, overview.limitPending) +
                    createActivityHeader(StringProvider.stringProviderForResource(R.string.zelle_history)) +
                    createPastActivity(overview.emptyCompletedString, overview.emptyCompletedIcon, overview.pastActivity!!)

        }
    }


    /**
     * The prefix keeps a payment and a request with equal ids from producing the same model key.
     */
    private fun toEpoxyKey(key: Coproduct2<PaymentId, RequestId>) =
        key.fold({ ID_PAYMENT + it }, { ID_REQUEST + it })


    /**
     * The header's id comes from the StringProvider's toString, so two headers only get distinct
     * ids if those strings differ.
     */
    private fun createActivityHeader(title: StringProvider) = listOf(
        ActivityGroupHeaderModel(title).id(title.toString())
    )

    /**
     * Every pending row uses the MIDDLE section, so the pending group never gets a BOTTOM row.
     */
    private fun createPendingActivity(
        pendingActivity: List<ActivityItem>,
        tab: Tab,
        limitPending: Boolean
    ) =
        if (pendingActivity.isEmpty()) {
            listOf(
                ActivityEmptyGroupModel(
                    StringProvider.stringProviderForResource(R.string.zelle_no_pending_activity),
                    R.drawable.zelle_icon_cash,
                    CardBackground.Section.MIDDLE
                )
                    .id(ID_EMPTY_ACTIVITY)
            )
        } else if (pendingActivity.size > 3) {
            // Example: 5 pending items with limitPending true produce 3 item rows plus the toggle,
            // 4 models in all. take(3) counts items because createActivityItem returns exactly one
            // model per item. Both toggle branches call viewToggleClickListener with the current
            // tab.
            if (limitPending) {
                // Only the first three pending items are shown, followed by a "view more" toggle
                pendingActivity
                    .flatMapIndexed { idx, activity ->
                        createActivityItem(
                            activity,
                            idx,
                            CardBackground.Section.MIDDLE
                        )
                    }
                    .take(3) +
                        ActivityWithButtonModel(StringProvider.stringProviderForResource(R.string.zelle_view_more_pending)) {
                            viewToggleClickListener.invoke(tab)
                        }.id(ID_MORE_PENDING)
            } else {
                pendingActivity
                    .flatMapIndexed { idx, activity ->
                        createActivityItem(
                            activity,
                            idx,
                            CardBackground.Section.MIDDLE
                        )
                    } +
                        ActivityWithButtonModel(StringProvider.stringProviderForResource(R.string.zelle_view_less_pending)) {
                            viewToggleClickListener.invoke(tab)
                        }.id(ID_MORE_PENDING)
            }
        } else {
            // With 1 to 3 items there is no toggle, whatever limitPending is.
            pendingActivity
                .flatMapIndexed { idx, activity ->
                    createActivityItem(activity, idx, CardBackground.Section.MIDDLE)
                }

        }

    /**
     * The empty text and icon come from the overview, unlike the pending group, which uses fixed
     * resources.
     */
    private fun createPastActivity(
        emptyString: StringProvider,
        emptyIcon: Int,
        pastActivity: List<ActivityItem>
    ) =
        if (pastActivity.isEmpty()) {
            listOf(
                ActivityEmptyGroupModel(
                    emptyString,
                    emptyIcon,
                    CardBackground.Section.MIDDLE
                )
                    .id(ID_EMPTY_ACTIVITY)
            )
        } else {
            // Only the last row closes the card. Example: 3 items get MIDDLE, MIDDLE, BOTTOM.
            pastActivity
                .flatMapIndexed { idx, activity ->
                    createActivityItem(
                        activity,
                        idx,
                        if (idx == pastActivity.lastIndex)
                            CardBackground.Section.BOTTOM
                        else
                            CardBackground.Section.MIDDLE
                    )
                }
        }


    /**
     * Returns a one-element list so callers can use flatMapIndexed. The boolean is false only for
     * the first row of each group. The id joins ID_DETAIL, the keyed activity id and the index, so
     * the same activity at a different position gets a different id.
     */
    private fun createActivityItem(
        item: ActivityItem,
        index: Int,
        itemSection: CardBackground.Section
    ) =
        listOf(
            ActivityItemModel(
                itemSection,
                index != 0,
                item
            ) { activityItemClickListener.invoke(item.activityId) }
                .id(ID_DETAIL, toEpoxyKey(item.activityId), index.toString())
        )
}

/*
 * Binds the activity header: it shows a progress indicator while loading, rebuilds the tabs from
 * the model's list, and sends tab selections to onClickListener through the holder's callback
 * property.
 */
package com.welnemex.zelle.ui.activity.items

import android.view.View
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.zelle.ui.activity.ActivityTab
import com.welnemex.zelle.ui.databinding.ZelleItemActivityTitleAndTabsBinding

/*
    Each time this model is bound, it rebuilds the tab list and sets a new listener,
    so the tab layout is effectively brand new on every bind.
*/
data class ActivityTitleAndTabsModel(
    val activityLoading: Boolean,
    val activityTabs: List<ActivityTab>,
    val onClickListener: (Int) -> Unit,
) : CustomViewBindingRecyclerModel<ZelleItemActivityTitleAndTabsBinding, ActivityTitleAndTabsHolder>(
    ZelleItemActivityTitleAndTabsBinding::inflate
) {
    override fun createNewHolder(): ActivityTitleAndTabsHolder = ActivityTitleAndTabsHolder()

    override fun bind(holder: ActivityTitleAndTabsHolder): Unit = with(holder) {
        super.bind(holder)
        // The listener is cleared first because adding a tab with selected set to true selects it
        // and fires onTabSelected. Without this, rebuilding would report the model's preselected
        // tab as a selection.
        tabSelectedListener = null
        views.progress.visibility = if (activityLoading) View.VISIBLE else View.GONE
        views.tabs.apply {
            removeAllTabs()
            activityTabs.forEachIndexed { index, activityTab ->
                newTab().apply {
                    text = activityTab.title.provideString(context)
                    // The index keeps the tabs in list order. If several tabs are marked selected,
                    // each later one takes the selection.
                    addTab(this, index, activityTab.selected)
                }
            }
        }
        tabSelectedListener = onClickListener
    }

    override fun unbind(holder: ActivityTitleAndTabsHolder): Unit = with(holder) {
        super.unbind(holder)
        // Cleared so that a recycled holder cannot call this model's callback.
        tabSelectedListener = null
    }
}

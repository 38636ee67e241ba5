/*
 * Wraps the title-and-tabs row and registers one tab listener when the view is bound. That
 * listener reads the mutable callback only when a tab is selected, so models can swap or clear the
 * callback without touching the TabLayout.
 */
package com.welnemex.zelle.ui.activity.items

import android.view.View
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.zelle.ui.databinding.ZelleItemActivityTitleAndTabsBinding
import com.google.android.material.tabs.TabLayout

class ActivityTitleAndTabsHolder : CustomViewBindingRecyclerHolder<ZelleItemActivityTitleAndTabsBinding>() {

    // Invoked with the position of each newly selected tab.
    var tabSelectedListener: ((Int) -> Unit)? = null

    override fun bindView(itemView: View) {
        super.bindView(itemView)

        views.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabSelectedListener?.invoke(tab.position)
            }
            // Unselect and reselect events are ignored, so only new selections reach the callback.
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }
}

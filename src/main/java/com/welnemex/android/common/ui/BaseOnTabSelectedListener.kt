/*
 * Tab listener base that ignores unselect and reselect events, so subclasses implement only
 * onTabSelected.
 */
package com.welnemex.android.common.ui

import com.google.android.material.tabs.TabLayout

abstract class BaseOnTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) { /* Not Implemented */ }
    override fun onTabReselected(tab: TabLayout.Tab) { /* Not Implemented */ }
}

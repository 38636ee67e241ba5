/*
 * Adds a lambda-based tab listener to TabLayout that receives only tab selection events.
 */
package com.welnemex.android.common.ui

import com.google.android.material.tabs.TabLayout

fun TabLayout.addOnTabSelectedListener(listener: (tab: TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : BaseOnTabSelectedListener() {
        override fun onTabSelected(tab: TabLayout.Tab) {
            listener(tab)
        }

    })

}

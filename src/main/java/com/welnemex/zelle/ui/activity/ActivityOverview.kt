/*
 * Immutable view data for an activity screen, holding its pending and past item lists.
 */
package com.welnemex.zelle.ui.activity

import com.welnemex.android.common.ui.StringProvider

/**
 * Both item lists are nullable, so a null list is distinct from an empty one.
 */
data class ActivityOverview(
    val emptyString: StringProvider,
    val emptyCompletedString: StringProvider,
    val emptyCompletedIcon: Int,
    val pendingActivity: List<ActivityItem>?,
    val pastActivity: List<ActivityItem>?,
    val limitPending: Boolean,
    val tab: Tab
)

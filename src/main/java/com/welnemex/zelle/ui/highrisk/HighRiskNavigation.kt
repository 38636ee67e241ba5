/*
 * Callbacks a host implements to move the high-risk flow forward or back.
 */
package com.welnemex.zelle.ui.highrisk

import com.welnemex.android.common.ui.navigation.NavigationLiveEvent

interface HighRiskNavigation {
    fun navigateForward(event: NavigationLiveEvent)
    fun navigateBack(event: NavigationLiveEvent)
}

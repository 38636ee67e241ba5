/*
 * Defines the state the overview screen renders: tabs, loading flag, overview content, and an
 * optional progress message and confirmation dialog.
 */
package com.welnemex.zelle.ui.activity

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface ActivityOverviewViewState {
    val activityTabs: List<ActivityTab>
    val activityLoading: Boolean
    val activityOverview: ActivityOverview
    val progressMessage: StringProvider?

    val dialogState: ConfirmationDialogViewState?
}

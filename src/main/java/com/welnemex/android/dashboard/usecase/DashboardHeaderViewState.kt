/*
 * Bundles the dashboard header's inputs: account view state, user, sync statuses, and flags for
 * adding connections, switching users and requiring a user profile.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.presentation.account.AccountViewState
import com.welnemex.android.sync.model.SyncStatuses
import com.welnemex.android.user.model.UserVo

data class DashboardHeaderViewState(
    val accountViewState: AccountViewState,
    val addConnectionEnabled: Boolean,
    val switchUserEnabled: Boolean,
    val user: UserVo,
    val syncStatuses: SyncStatuses,
    val requiresUserProfile: Boolean,
)

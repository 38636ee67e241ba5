/*
 * Carries the user footer's display data: optional user id, name and optional username text, and
 * profilePhotoLastUpdated.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.user.model.UserId

data class NavigationDrawerUserFooterState(
    val userId: UserId?,
    val profilePhotoLastUpdated: Long,
    val nameText: StringProvider,
    val usernameText: StringProvider?
)

/*
 * Builds a ViewModel factory that captures the starting user id and passes it to each dual-pane
 * view model it creates.
 */
package com.welnemex.android.organization.presentation.userlist

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.user.model.UserId

class OrganizationUserDualPaneViewModelFactory {
  fun create(startingUserId: UserId?): ViewModelProvider.Factory =
    viewModelFactory {
      OrganizationUserDualPaneViewModel(startingUserId)
    }
}

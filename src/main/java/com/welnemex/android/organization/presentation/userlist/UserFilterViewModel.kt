/*
 * Holds the filter dialog's state. The current sets start equal to the starting sets, so Apply
 * begins disabled. The toggle and clear handlers replace viewState with an updated copy, and
 * onApplyClicked sends the current state through applyChanges.
 */
package com.welnemex.android.organization.presentation.userlist

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.OrganizationUserStatus
import com.welnemex.android.utils.toggle

class UserFilterViewModel(
  startingAdminLevelFilters: Set<AdminLevel>,
  startingUserStatusFilters: Set<OrganizationUserStatus>
) : ViewModel() {

  val viewState = NonNullMutableLiveData(UserFilterDialogViewState(
    startingAdminLevelFilters = startingAdminLevelFilters,
    startingUserStatusFilters = startingUserStatusFilters,
    adminLevelFilters = startingAdminLevelFilters,
    userStatusFilters = startingUserStatusFilters
  ))
  val applyChanges = SingleLiveEvent<UserFilterDialogViewState>()

  fun onAdminLevelToggled(adminLevel: AdminLevel) {
    viewState.update {
      // Only the current set changes; the starting set stays as it was for the Apply comparison.
      it.copy(adminLevelFilters = it.adminLevelFilters.toggle(adminLevel))
    }
  }

  fun onUserStatusToggled(userStatus: OrganizationUserStatus) {
    viewState.update {
      it.copy(userStatusFilters = it.userStatusFilters.toggle(userStatus))
    }
  }

  fun onApplyClicked() {
    // This sends the whole state and does not check applyButtonEnabled.
    applyChanges.value = viewState.value
  }

  fun onClearAllClicked() {
    // Clearing keeps the starting sets, so Apply stays enabled only when a starting set was
    // non-empty.
    viewState.update { 
      it.copy(adminLevelFilters = emptySet(), userStatusFilters = emptySet()) 
    }
  }
}

/*
 * Holds which user a two-pane layout shows details for, starting from an optional id. Null means
 * no details are shown.
 */
package com.welnemex.android.organization.presentation.userlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnemex.android.user.model.UserId

class OrganizationUserDualPaneViewModel(startingUserId: UserId?) : ViewModel() {
  val selectedUserId: MutableLiveData<UserId?> = MutableLiveData(startingUserId)
  fun showUserDetails(userId: UserId?) {
    // postValue can be called from any thread. Observers get the value later on the main thread,
    // and quick repeated posts may keep only the last one.
    selectedUserId.postValue(userId)
  }

  fun removeUserDetails() {
    selectedUserId.postValue(null)
  }
}

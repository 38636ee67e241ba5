/*
 * Holds the state for the switch-user sheet: the signed-in users, any pending deletion
 * confirmation and a one-shot delete event. In init it subscribes to the user manager's signed-in
 * users on the io scheduler and publishes each emission to users on the ui scheduler. A deletion
 * goes through three steps: onRequestUserDeletion stores the UUID and dialog content, a button
 * click clears that state, and on a positive click the user is dropped from the list and
 * deleteUser is emitted. Adding a user and switching users go straight to UserProfileManager.
 */
package com.welnemex.android.user.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.user.R
import com.welnemex.android.user.UserEntryUtil
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserProfileManager
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID

class SwitchUserBottomSheetViewModel(
    private val userProfileManager: UserProfileManager,
    private val userManager: UserManager,
    private val schedulers: SchedulerProvider
) : ViewModel() {

    /**
     * Carries the UUID the fragment should hand to the host for deletion once it is confirmed.
     */
    val deleteUser: SingleLiveEvent<UUID> = SingleLiveEvent()
    /**
     * Null when no confirmation is pending; otherwise holds the UUID being confirmed, paired with
     * the dialog content.
     */
    val dialogViewState = MutableLiveData<Pair<UUID, ConfirmationDialogViewState>?>(null)
    val users = NonNullMutableLiveData<List<UserManager.UserEntry>>(emptyList())

    /**
     * Holds the users subscription so onCleared can dispose it.
     */
    val disposables = CompositeDisposable()

    init {
        // Each emission is a map; only its values become the list, in the map's iteration order.
        userManager.observeAllSignedInUsers()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault { users.value = it.values.toList() }
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun onDialogButtonClicked(button: DialogButton) {
        // If no confirmation is pending, for example after a second click, the method returns
        // without doing anything.
        val uuid = dialogViewState.value?.first ?: return

        // The state is cleared before the button is handled, so every button closes the dialog.
        dialogViewState.value = null

        when (button) {
            DialogButton.POSITIVE -> {
                // Drops the user from the shown list right away; a later emission from the user
                // stream replaces this list.
                users.value = users.value.filter { it.localId != uuid }
                deleteUser.value = uuid
            }
            DialogButton.NEGATIVE -> Unit
            DialogButton.NEUTRAL -> Unit
        }
    }

    fun onDialogCancelled() {
        dialogViewState.value = null
    }

    fun onRequestUserDeletion(localUserId: UUID) {
        // UUIDs that are not in the current list are ignored, so no dialog appears for them.
        val user = users.value.find { it.localId == localUserId } ?: return

        dialogViewState.value = user.localId to ConfirmationDialogViewState(
            title = StringProvider.stringProviderForResource(R.string.remove_profile),
            message = StringProvider.stringProviderForResource(
                R.string.remove_profile_confirmation,
                UserEntryUtil.getMaskedUsername(user)
            ),
            positiveButtonText = StringProvider.stringProviderForResource(R.string.remove),
            negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),
        )
    }

    fun onAddProfile() {
        userProfileManager.addUser()
    }

    fun onUserClicked(localUserId: UUID) {
        // Tapping the active user does nothing; when there is no active user, orNull gives null
        // and any tap switches.
        if (userManager.getActiveUserId().orNull() != localUserId) {
            userProfileManager.switchUser(localUserId)
        }
    }

    class Factory(
        private val userProfileManager: UserProfileManager,
        private val userManager: UserManager,
        private val schedulers: SchedulerProvider
    ) : ViewModelProvider.Factory {

        /**
         * Whatever modelClass is requested, this factory always returns a
         * SwitchUserBottomSheetViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SwitchUserBottomSheetViewModel(userProfileManager, userManager, schedulers) as T
        }
    }
}

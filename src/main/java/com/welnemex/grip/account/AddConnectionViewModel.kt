/*
 * Declares the contract between an add-connection screen and its view model. The screen reports
 * user actions through the on-methods and reads results from three observable streams:
 * connection-process events, navigation events and the full view state.
 */
package com.welnemex.grip.account

import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.model.InstitutionLink

interface AddConnectionViewModel {

    val connectionProcess: SingleLiveEvent<ConnectionProcess>
    val navigate: NavigationLiveEvent
    val viewState: NonNullMutableLiveData<AddConnectionViewState>

    fun onInstitutionLinkSelected(link: InstitutionLink)

    fun onAddExternalTransferAccountSelected()

    fun onAddUserSelected()

    fun onAddAccountSelected()

    fun onDialogCancelled()

    fun onDialogClicked(type: DialogButton)

    /**
     * Each creation variant needs the hosting Fragment to build the view model.
     */
    interface Factory {
        fun create(fragment: Fragment): AddConnectionViewModel

        fun createForJustInstitutionLinks(fragment: Fragment): AddConnectionViewModel

        fun createForAddUser(fragment: Fragment): AddConnectionViewModel
    }
}

/*
 * Exposes the merged account list to the UI and turns user actions into navigation events. On
 * construction it starts observing the use case's stream of pending and verified accounts. Each
 * emission replaces both lists in the model state through copy, which rebuilds the sorted rows.
 * The view reads state through viewState, which is typed only as the view-state interface. The
 * Factory builds instances from the same use case and dispatchers.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Args
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations.ExternalTransferAccountList
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.ui.usecase.ExternalTransferAccountListUseCase
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.utils.DispatcherProvider

public class ExternalTransferAccountListViewModel(
    externalTransferAccountListUseCase: ExternalTransferAccountListUseCase,
    dispatchers: DispatcherProvider
) : ViewModel() {
    /**
     * Starts with two empty lists, so the value is never null and isEmpty is true until the first
     * emission arrives.
     */
    private val modelState = NonNullMutableLiveData(ExternalTransferAccountListModelState(emptyList(), emptyList()))

    public val viewState: NonNullMutableLiveData<out ExternalTransferAccountListViewState> = modelState

    public val navigation: NavigationLiveEvent = NavigationLiveEvent()

    init {
        externalTransferAccountListUseCase.observe()
            .observeWithViewModel(this, dispatchers) { (pendingAccounts, accounts) ->
                modelState.value = modelState.value.copy(externalTransferAccounts = accounts, pendingExternalTransferAccounts = pendingAccounts)
            }
    }

    public fun onItemSelected(itemId: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>) {
        when(itemId) {
            is Either.Left -> {
                navigation.navigate(ExternalTransferAccountList.toExternalTransferAccountDetails, Args(null, itemId.value.id))
            }
            is Either.Right -> {
                navigation.navigate(ExternalTransferAccountList.toExternalTransferAccountDetails, Args(itemId.value.id, null))
            }
        }
    }

    public fun addAccountSelected() {
        navigation.navigate(ExternalTransferAccountList.toExternalTransferAccountCreation, CreateExternalTransferAccountProcess.Args)
    }

    public class Factory(
        private val externalTransferAccountListUseCase: ExternalTransferAccountListUseCase,
        private val dispatchers: DispatcherProvider
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ExternalTransferAccountListViewModel(
                externalTransferAccountListUseCase = externalTransferAccountListUseCase,
                dispatchers = dispatchers
            ) as T
    }
}

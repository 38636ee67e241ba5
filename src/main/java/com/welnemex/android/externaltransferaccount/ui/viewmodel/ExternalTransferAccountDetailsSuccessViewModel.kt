/*
 * Loads a pending or verified external account for the success screen and exposes it as view
 * state, or leaves the screen when the use case reports no account. At construction it starts
 * observing the use case for the given id. Each Some replaces the model state, while None triggers
 * back navigation. The Factory turns two nullable ids into one Either, preferring the pending id,
 * and builds the ViewModel from it.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.left
import arrow.core.right

import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.ui.usecase.GetEitherPendingOrVerifiedExternalAccountUseCase
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.utils.DispatcherProvider

/**
 * Note: This view model decides whether or not to pop the back stack based on an empty result from
 * [GetEitherPendingOrVerifiedExternalAccountUseCase].
 */
class ExternalTransferAccountDetailsSuccessViewModel(
    accountId: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>,
    getEitherPendingOrVerifiedExternalAccountUseCase: GetEitherPendingOrVerifiedExternalAccountUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    val navigation = NavigationLiveEvent()

    /**
     * Starts at null, so the view has no state until the first account arrives; the view reads it
     * through viewState.
     */
    private val modelState = MutableLiveData<ExternalTransferAccountDetailsSuccessModelState?>(null)

    /**
     * Exposes the same LiveData typed by the view-state interface, so the view does not depend on
     * the model class.
     */
    val viewState: MutableLiveData<out ExternalTransferAccountDetailsSuccessViewState?> = modelState

    init {
        getEitherPendingOrVerifiedExternalAccountUseCase.observe(accountId).observeWithViewModel(
            this,
            dispatchers,
        ) { maybeAccountEither ->
            when (maybeAccountEither) {
                is None -> {
                    // An empty result pops the screen off the back stack and leaves the current
                    // state unchanged.
                    navigation.navigateBack()
                }
                is Some -> {
                    val any = maybeAccountEither.value
                    // Whether copied from the old state or built fresh, the result equals a model
                    // state constructed from the new account, since every property is derived at
                    // construction.
                    modelState.value = modelState.value?.copy(any)
                        ?: ExternalTransferAccountDetailsSuccessModelState(any)
                }
            }
        }
    }

    fun onPrimaryButtonClicked() {
        navigation.navigateBack()
    }

    class Factory(
        private val getEitherPendingOrVerifiedExternalAccountUseCase: GetEitherPendingOrVerifiedExternalAccountUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create(
            pendingExternalTransferAccountId: PendingExternalTransferAccountId?,
            externalTransferAccountId: ExternalTransferAccountId?,
        ): ViewModelProvider.Factory {
            // For example, if both ids are non-null the result is Left(pending id); if only the
            // verified id is set it is Right; if both are null, IllegalStateException is thrown.
            val accountId: Either<PendingExternalTransferAccountId, ExternalTransferAccountId> =
                pendingExternalTransferAccountId?.left()
                    ?: externalTransferAccountId?.right()
                    ?: throw IllegalStateException("attempting to create a details success ViewModel without a proper id")

            // The id check above runs when create is called, before any ViewModel is built; the
            // returned factory reuses the resolved Either.
            return viewModelFactory {
                ExternalTransferAccountDetailsSuccessViewModel(
                    accountId = accountId,
                    getEitherPendingOrVerifiedExternalAccountUseCase =
                    getEitherPendingOrVerifiedExternalAccountUseCase,
                    dispatchers = dispatchers,
                )
            }
        }
    }
}

/*
 * Loads the request's contact, amount and confirmation id at the same time on the IO dispatcher
 * and stores them in the model state in one update. Done, up and back all pop the request-money
 * flow with empty arguments.
 */
package com.welnemex.zelle.ui.requestmoney.confirmation

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import com.welnemex.zelle.ui.requestmoney.GetAmountUseCase
import com.welnemex.zelle.ui.requestmoney.GetConfirmationIdUseCase
import com.welnemex.zelle.ui.requestmoney.GetContactUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RequestMoneyConfirmationViewModel(
    dispatchers: DispatcherProvider,
    getContactUseCase: GetContactUseCase,
    getAmountUseCase: GetAmountUseCase,
    getConfirmationIdUseCase: GetConfirmationIdUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<RequestMoneyConfirmationModelState, RequestMoneyConfirmationViewState>() {

    /**
     * All three fields start null and stay so until the init coroutine finishes.
     */
    override val modelState = NonNullMutableLiveData(RequestMoneyConfirmationModelState(null, null, null
    ))

    init {
        // Runs in viewModelScope, so the loading is cancelled when the view model is cleared.
        viewModelScope.launch {
            val defContact = async(dispatchers.io) { getContactUseCase.run() }
            val defAmount = async(dispatchers.io) { getAmountUseCase.run() }
            val defReqConfirmId = async(dispatchers.io) { getConfirmationIdUseCase.run() }

            // All three loads are already running, so awaiting them in this order does not make
            // them run one after another.
            val contact = defContact.await()
            val amount = defAmount.await()
            val confirmationId = defReqConfirmId.await()

            // A null contact throws here, so the model state is never updated, while a null amount
            // or confirmation id is stored as it is.
            requireNotNull(contact)

            updateModelState {
                it.copy(selectedContact = contact, amount = amount, confirmationId = confirmationId)
            }
        }
    }

    fun onDoneButtonClick() {
        navigation.navigate(ZelleDestinations.MainFlow.RequestMoneyFlow.pop, EmptyArgs)
    }

    fun onUpClick() {
        navigation.navigate(ZelleDestinations.MainFlow.RequestMoneyFlow.pop, EmptyArgs)
    }

    fun onBackClick() {
        navigation.navigate(ZelleDestinations.MainFlow.RequestMoneyFlow.pop, EmptyArgs)
    }
}

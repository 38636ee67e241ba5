/*
 * Loads the chosen contact, amount and confirmation id for a finished send-money flow, exposes
 * them as model state, and sends every exit action back out of that flow. On creation it starts
 * all three lookups at once on the io dispatcher. It waits for each one before making a single
 * state update, so observers see either the empty state or the full one. Done, up and back all
 * navigate to the same pop destination with no arguments.
 */
package com.welnemex.zelle.ui.sendmoney.confirmation

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedAmountUseCase
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedContactUseCase
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedPaymentConfirmationIdUseCase
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SendMoneyConfirmationViewModel(
    dispatchers: DispatcherProvider,
    getSelectedContactUseCase: GetSelectedContactUseCase,
    getSelectedAmountUseCase: GetSelectedAmountUseCase,
    getSelectedPaymentConfirmationIdUseCase: GetSelectedPaymentConfirmationIdUseCase,
    val navigation: NavigationLiveEvent
) : BaseViewModel<SendMoneyConfirmationModelState, SendMoneyConfirmationViewState>() {

    // Starts empty so there is always a model to observe until the selection has been loaded
    override val modelState: NonNullMutableLiveData<SendMoneyConfirmationModelState> =
        NonNullMutableLiveData(SendMoneyConfirmationModelState(null, null, null))

    init {
        viewModelScope.launch {
            // The three async calls run at the same time, and the awaits come only after all have
            // started, so the total wait is close to the slowest lookup rather than the sum of all
            // three.
            val contactDeferred = async(dispatchers.io) { getSelectedContactUseCase.run() }
            val amountDeferred = async(dispatchers.io) { getSelectedAmountUseCase.run() }
            val paymentConfirmationDeferred = async(dispatchers.io) {
                getSelectedPaymentConfirmationIdUseCase.run()
            }

            val contactDetails = contactDeferred.await()
            val amount = amountDeferred.await()
            val paymentConfirmation = paymentConfirmationDeferred.await()

            // A missing contact throws IllegalArgumentException inside the coroutine and the model
            // state is never filled. The amount and confirmation id are allowed to stay null.
            requireNotNull(contactDetails)
            updateModelState {
                it.copy(
                    selectedContact = contactDetails,
                    amount = amount,
                    confirmationId = paymentConfirmation
                )
            }
        }
    }

    /**
     * This handler and the two below each build their own direction, so changing one exit path
     * leaves the others unchanged.
     */
    fun onDoneButtonClick() {
        val direction = ZelleDestinations.MainFlow.SendMoneyFlow.pop
        navigation.navigate(direction, EmptyArgs)
    }

    fun onUpClick() {
        val direction = ZelleDestinations.MainFlow.SendMoneyFlow.pop
        navigation.navigate(direction, EmptyArgs)
    }

    fun onBackClick() {
        val direction = ZelleDestinations.MainFlow.SendMoneyFlow.pop
        navigation.navigate(direction, EmptyArgs)
    }
}

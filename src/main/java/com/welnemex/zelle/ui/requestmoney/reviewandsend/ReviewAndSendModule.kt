/*
 * Registers, in a Kodein module, how the review-and-send step's view model factory is built. The
 * factory lambda assembles a ReviewAndSendViewModel from dispatchers, navigation and use cases,
 * each of those use cases taking the RequestMoneyFlowStorage that the container resolves.
 */
package com.welnemex.zelle.ui.requestmoney.reviewandsend

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.ui.requestmoney.GetAmountUseCase
import com.welnemex.zelle.ui.requestmoney.GetContactUseCase
import com.welnemex.zelle.ui.requestmoney.GetNoteUseCase
import com.welnemex.zelle.ui.requestmoney.GetTokenUseCase
import com.welnemex.zelle.ui.requestmoney.RequestMoneyFlowStorage
import com.welnemex.zelle.ui.requestmoney.SendRequestUseCase
import com.welnemex.zelle.ui.requestmoney.StoreNoteUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun reviewAndSendModule() = Kodein.Module {

    // The tag must match at lookup, so an untagged request for ViewModelProvider.Factory will not
    // find this binding; singleton keeps one factory per container.
    bind<ViewModelProvider.Factory>("StepQualifier") with singleton {
        viewModelFactory {
            // Resolved inside the factory lambda rather than when the module is declared.
            val dispatcherProvider = instance<DispatcherProvider>()
            ReviewAndSendViewModel(
                dispatchers = dispatcherProvider,
                getContactUseCase = GetContactUseCase(instance<RequestMoneyFlowStorage>()),
                getTokenUseCase = GetTokenUseCase(instance<RequestMoneyFlowStorage>()),
                getAmountUseCase = GetAmountUseCase(instance<RequestMoneyFlowStorage>()),
                getNoteUseCase = GetNoteUseCase(instance<RequestMoneyFlowStorage>()),
                storeNoteUseCase = StoreNoteUseCase(instance<RequestMoneyFlowStorage>()),
                sendRequestUseCase = SendRequestUseCase(
                    userIdStorage = instance(),
                    requestService = instance(),
                    requestMoneyFlowStorage = instance()
                ),
                navigation = instance()
            )
        }
    }
}

/*
 * Registers the review-and-send step of the send-money flow with Kodein. Use cases that read the
 * chosen amount and note, store a note, send a payment and pick a primary token are bound as
 * providers. A singleton factory tagged "StepQualifier" builds ReviewAndSendViewModel from them.
 * Resolution fails unless SendMoneyFlowStorage, UserIdStorage, ZellePaymentsService,
 * ZelleSyncUtil, ZelleTokenService, DispatcherProvider and NavigationLiveEvent are bound in the
 * same container.
 */
package com.welnemex.zelle.ui.sendmoney.reviewandsend

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.common.persistence.ZelleSyncUtil
import com.welnemex.zelle.core.payment.network.ZellePaymentsService
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedAmountUseCase
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedContactUseCase
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedNoteUseCase
import com.welnemex.zelle.core.sendmoney.domain.SendPaymentUseCase
import com.welnemex.zelle.core.sendmoney.domain.StoreSelectedNoteUseCase
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.domain.GetPrimaryTokenUseCase
import com.welnemex.zelle.core.token.network.ZelleTokenService
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

fun reviewAndSendModule() = Kodein.Module {
    // Provider bindings build a fresh use case on every lookup, so any state shared between these
    // use cases has to live in the injected SendMoneyFlowStorage.
    bind<GetSelectedAmountUseCase>() with provider {
        GetSelectedAmountUseCase(
            instance<SendMoneyFlowStorage>()
        )
    }

    bind<GetSelectedNoteUseCase>() with provider {
        GetSelectedNoteUseCase(
            instance<SendMoneyFlowStorage>()
        )
    }

    // Payment sending combines the user id, the flow's stored selections, the payments service and
    // the sync utility in one use case.
    bind<SendPaymentUseCase>() with provider {
        SendPaymentUseCase(
            userIdStorage = instance<UserIdStorage>(),
            sendMoneyFlowStorage = instance<SendMoneyFlowStorage>(),
            paymentsService = instance<ZellePaymentsService>(),
            syncUtil = instance<ZelleSyncUtil>()
        )
    }

    bind<StoreSelectedNoteUseCase>() with provider {
        StoreSelectedNoteUseCase(
            instance<SendMoneyFlowStorage>()
        )
    }

    bind<GetAvailableTokensUseCase>() with provider {
        GetAvailableTokensUseCase(
            service = instance<ZelleTokenService>(),
            userIdStorage = instance<UserIdStorage>()
        )
    }

    // The token use case is resolved through the container, so it receives the provider-built
    // GetAvailableTokensUseCase bound just above.
    bind<GetPrimaryTokenUseCase>() with provider {
        GetPrimaryTokenUseCase(
            getAvailableTokensUseCase = instance<GetAvailableTokensUseCase>()
        )
    }

    // Singleton means one factory per container, and callers must ask for it with the
    // "StepQualifier" tag or this binding is not matched.
    bind<ViewModelProvider.Factory>("StepQualifier") with singleton {
        viewModelFactory {
            // GetSelectedContactUseCase has no binding in this module and is constructed inline
            // from the storage.
            ReviewAndSendViewModel(
                dispatchers = instance<DispatcherProvider>(),
                getSelectedContactUseCase = GetSelectedContactUseCase(
                    storage = instance<SendMoneyFlowStorage>()
                ),
                getSelectedAmountUseCase = instance<GetSelectedAmountUseCase>(),
                getSelectedNoteUseCase = instance<GetSelectedNoteUseCase>(),
                sendPaymentUseCase = instance<SendPaymentUseCase>(),
                storeSelectedNoteUseCase = instance<StoreSelectedNoteUseCase>(),
                getPrimaryTokenUseCase = instance<GetPrimaryTokenUseCase>(),
                navigation = instance<NavigationLiveEvent>()
            )
        }
    }
}

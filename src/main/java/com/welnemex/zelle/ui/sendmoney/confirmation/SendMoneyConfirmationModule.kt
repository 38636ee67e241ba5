/*
 * Builds a Kodein module for the send-money confirmation screen. The two use cases are bound as
 * providers, so each lookup creates a new instance, while the view-model factory is a singleton
 * tagged "StepQualifier" that builds SendMoneyConfirmationViewModel from container-resolved
 * dependencies.
 */
package com.welnemex.zelle.ui.sendmoney.confirmation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedAmountUseCase
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedContactUseCase
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedPaymentConfirmationIdUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

fun sendMoneyConfirmationModule() = Kodein.Module(
    allowSilentOverride = false) {

    bind<GetSelectedAmountUseCase>() with provider {
        GetSelectedAmountUseCase(instance())
    }

    bind<GetSelectedPaymentConfirmationIdUseCase>() with provider {
        GetSelectedPaymentConfirmationIdUseCase(instance())
    }

    // Lookups must use the "StepQualifier" tag, because the binding is tagged.
    bind<ViewModelProvider.Factory>("StepQualifier") with singleton {
        viewModelFactory {
            SendMoneyConfirmationViewModel(
                instance(),
                GetSelectedContactUseCase(instance()),
                instance(),
                instance(),
                instance()
            )
        }
    }
}

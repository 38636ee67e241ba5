/*
 * Registers, in a Kodein module, use cases for listing available accounts and for reading and
 * storing the selected account id, plus a ViewModel factory that builds the account selection
 * ViewModel from injected dependencies.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.token.domain.GetSelectedAccountIdUseCase
import com.welnemex.zelle.core.token.domain.StoreSelectedAccountIdUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * With allowSilentOverride set to false, binding one of these types again without an explicit
 * override makes Kodein fail instead of replacing the binding.
 */
fun accountSelectionModule() = Kodein.Module(allowSilentOverride = false) {

    // A provider builds a new use case on each lookup, and both constructor arguments are resolved
    // by type from the container.
    bind<GetAvailableAccountsUseCase>() with provider {
        GetAvailableAccountsUseCase(
            instance(),
            instance()
        )
    }

    bind<GetSelectedAccountIdUseCase>() with provider {
        GetSelectedAccountIdUseCase(instance())
    }

    bind<StoreSelectedAccountIdUseCase>() with provider {
        StoreSelectedAccountIdUseCase(instance())
    }

    // As a singleton, one factory is shared, and callers must request it with the "StepQualifier"
    // tag to get this binding.
    bind<ViewModelProvider.Factory>("StepQualifier") with singleton {
        viewModelFactory {
            AccountSelectionViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
    }
}

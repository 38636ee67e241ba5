/*
 * Registers the dependency wiring for the enter-amount step of the money-request flow, exposing a
 * single view-model factory that builds EnterAmountViewModel. Each use case is constructed inline
 * around collaborators resolved from the container by the type its constructor parameter expects.
 * This module binds none of those use cases itself, so only the dependencies they wrap must be
 * bound elsewhere.
 */
package com.welnemex.zelle.ui.requestmoney.enteramount

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.ui.requestmoney.GetAccountIdUseCase
import com.welnemex.zelle.ui.requestmoney.GetAmountUseCase
import com.welnemex.zelle.ui.requestmoney.GetContactUseCase
import com.welnemex.zelle.ui.requestmoney.GetTokenUseCase
import com.welnemex.zelle.ui.requestmoney.StoreAmountUseCase
import com.welnemex.zelle.ui.requestmoney.StoreTokenUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * With allowSilentOverride set to false, a second binding for the same type and tag makes Kodein
 * fail instead of replacing this one.
 */
fun enterAmountModule() = Kodein.Module(allowSilentOverride = false) {
    // Consumers must request the factory with the "StepQualifier" tag, since this binding is not
    // registered untagged.
    bind<ViewModelProvider.Factory>("StepQualifier") with singleton {
        viewModelFactory {
            // Each instance() call is resolved by the parameter type it fills, so every required
            // type needs exactly one matching binding.
            EnterAmountViewModel(
                dispatchers = instance(),
                getContactUseCase = GetContactUseCase(instance()),
                getAmountUseCase = GetAmountUseCase(instance()),
                getTokenUseCase = GetTokenUseCase(instance()),
                getAccountIdUseCase = GetAccountIdUseCase(instance()),
                getAvailableTokensUseCase = GetAvailableTokensUseCase(instance(), instance()),
                getAvailableAccountsUseCase = GetAvailableAccountsUseCase(instance(), instance()),
                storeAmountUseCase = StoreAmountUseCase(instance()),
                storeTokenUseCase = StoreTokenUseCase(instance()),
                navigation = instance()
            )
        }
    }
}

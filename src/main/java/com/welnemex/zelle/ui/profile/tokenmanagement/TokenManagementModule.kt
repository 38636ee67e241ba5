/*
 * Registers a Kodein binding that supplies a view-model factory for token management, building the
 * view model from the disclaimer flag, injected dependencies and four token and account use cases
 * created inline.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.token.domain.DeleteTokenUseCase
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.domain.UpdateTokenUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * With silent override disallowed, another binding of the same type and tag must declare an
 * explicit override, or Kodein fails.
 */
fun tokenManagementModule(showTooManyTokensDisclaimer: Boolean) = Kodein.Module(allowSilentOverride = false) {

    // Lookups must use this tag; as a singleton, the factory is created once per container.
    bind<ViewModelProvider.Factory>("StepQualifier") with singleton {
        viewModelFactory {
            TokenManagementViewModel(
                showTooManyTokensDisclaimer,
                instance(),
                GetAvailableTokensUseCase(instance(), instance()),
                GetAvailableAccountsUseCase(instance(), instance()),
                UpdateTokenUseCase(instance(), instance()),
                DeleteTokenUseCase(instance(), instance()),
                instance())
        }
    }
}

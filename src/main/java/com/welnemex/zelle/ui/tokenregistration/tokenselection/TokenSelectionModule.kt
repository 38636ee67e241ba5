/*
 * Registers the token-selection screen's dependencies in a Kodein module: three token use cases
 * and a ViewModel factory that builds TokenSelectionViewModel from them plus shared dispatcher and
 * navigation bindings. The use cases are bound with provider, so each lookup creates a new
 * instance.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.domain.GetSelectedTokenUseCase
import com.welnemex.zelle.core.token.domain.StoreSelectedTokenUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * allowSilentOverride = false makes any binding here that repeats an existing type and tag fail
 * instead of replacing it.
 */
fun tokenSelectionModule() = Kodein.Module(allowSilentOverride = false) {
    bind<GetAvailableTokensUseCase>() with provider {
        GetAvailableTokensUseCase(
            instance(),
            instance()
        )
    }
    bind<GetSelectedTokenUseCase>() with provider {
        GetSelectedTokenUseCase(storage = instance())
    }
    bind<StoreSelectedTokenUseCase>() with provider {
        StoreSelectedTokenUseCase(storage = instance())
    }
    // Consumers must request this factory with the "StepQualifier" tag, because an untagged lookup
    // does not match it.
    bind<ViewModelProvider.Factory>(tag = "StepQualifier") with singleton {
        viewModelFactory {
            TokenSelectionViewModel(
                dispatchers = instance<DispatcherProvider>(),
                getAvailableTokenUseCase = instance(),
                getSelectedTokenUseCase = instance(),
                storeSelectedTokenUseCase = instance(),
                navigation = instance<NavigationLiveEvent>()
            )
        }
    }
}

/*
 * Builds a Kodein module that wires the token validation step. One tagged, singleton factory
 * creates TokenValidationViewModel, giving it use cases built on the spot from services, user id
 * storage, token registration flow storage and an institution data source pulled from the
 * container. Three use cases for storing and reading the selected token and account are bound
 * separately so other code can inject them.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenvalidation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.domain.GetInstitutionNameUseCase
import com.welnemex.zelle.core.token.domain.GetSelectedAccountIdUseCase
import com.welnemex.zelle.core.token.domain.GetSelectedTokenUseCase
import com.welnemex.zelle.core.token.domain.SendVerificationCodeUseCase
import com.welnemex.zelle.core.token.domain.StoreSelectedAccountIdUseCase
import com.welnemex.zelle.core.token.domain.StoreSelectedTokenUseCase
import com.welnemex.zelle.core.token.domain.SubmitVerificationCodeUseCase
import com.welnemex.zelle.core.token.domain.TakeOverTokenUseCase
import org.kodein.di.Kodein
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * Kodein module providing the token validation view model factory and the token selection use cases.
 */
fun tokenValidationModule() = Kodein.Module {
  // Bound under the "StepQualifier" tag, so callers must ask for the factory with that same tag.
  // Being a singleton, one factory is shared for the life of the container.
  bind<ViewModelProvider.Factory>("StepQualifier") with singleton {
    viewModelFactory {
      // These use cases are created here instead of being bound, so only this view model receives
      // them. Each instance() is resolved by its expected parameter type when this block runs, so
      // a missing binding fails then.
      TokenValidationViewModel(
        dispatchers = instance(),
        getSelectedTokenUseCase = GetSelectedTokenUseCase(storage = instance()),
        sendVerificationCodeUseCase = SendVerificationCodeUseCase(
          service = instance(),
          userIdStorage = instance(),
          tokenRegistrationFlowStorage = instance()
        ),
        submitVerificationCodeUseCase = SubmitVerificationCodeUseCase(
          service = instance(),
          userIdStorage = instance(),
          tokenRegistrationFlowStorage = instance()
        ),
        takeOverTokenUseCase = TakeOverTokenUseCase(
          service = instance(),
          userIdStorage = instance(),
          tokenRegistrationFlowStorage = instance()
        ),
        getInstitutionNameUseCase = GetInstitutionNameUseCase(
          institutionDataSource = instance()
        ),
        getAvailableTokensUseCase = GetAvailableTokensUseCase(
          service = instance(),
          userIdStorage = instance()
        ),
        navigation = instance()
      )
    }
  }

  // Provider bindings build a new use case on every lookup. Any shared selection state lives in
  // the injected storage, not in the use case objects.
  bind<StoreSelectedTokenUseCase>() with provider { StoreSelectedTokenUseCase(storage = instance()) }
  bind<StoreSelectedAccountIdUseCase>() with provider { StoreSelectedAccountIdUseCase(storage = instance()) }
  bind<GetSelectedAccountIdUseCase>() with provider { GetSelectedAccountIdUseCase(storage = instance()) }
}

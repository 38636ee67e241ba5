/*
 * Registers the dependency-injection bindings for the enter-amount step of sending money. Each use
 * case is bound with a provider, so every lookup builds a fresh instance whose constructor
 * arguments are resolved by type from the container this module is imported into. A tagged
 * view-model factory, bound as a singleton, pulls those use cases together into an
 * EnterAmountViewModel.
 */
package com.welnemex.zelle.ui.sendmoney.enteramount

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.account.domain.DoNotShowRegDAgainUseCase
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.account.domain.GetPrimaryAccountUseCase
import com.welnemex.zelle.core.account.domain.GetRegDNoticeUseCase
import com.welnemex.zelle.core.account.domain.IsRegDNoticeRequiredUseCase
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedAmountUseCase
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedContactUseCase
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedFundingAccountUseCase
import com.welnemex.zelle.core.sendmoney.domain.StoreSelectedAmountUseCase
import com.welnemex.zelle.core.sendmoney.domain.StoreSelectedFundingAccountUseCase
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.domain.GetPrimaryTokenUseCase
import com.welnemex.zelle.core.token.domain.GetTokenPrimaryAccountUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

fun enterAmountModule(): Kodein.Module =
  Kodein.Module {
    // A provider binding creates a new instance on every request, so two holders of a use case
    // never share one object.
    bind<GetSelectedAmountUseCase>() with provider { GetSelectedAmountUseCase(instance()) }
    bind<GetSelectedFundingAccountUseCase>() with
      // Each instance() call is resolved from the inferred type of the matching constructor
      // parameter, so a binding for each of those types must exist in the container.
      provider { GetSelectedFundingAccountUseCase(instance(), instance(), instance()) }
    bind<GetAvailableTokensUseCase>() with
      provider { GetAvailableTokensUseCase(instance(), instance()) }
    bind<GetTokenPrimaryAccountUseCase>() with provider { GetTokenPrimaryAccountUseCase(instance()) }
    bind<GetAvailableAccountsUseCase>() with
      provider { GetAvailableAccountsUseCase(instance(), instance()) }
    bind<GetPrimaryTokenUseCase>() with provider { GetPrimaryTokenUseCase(instance()) }
    bind<GetPrimaryAccountUseCase>() with provider { GetPrimaryAccountUseCase(instance(), instance()) }
    bind<StoreSelectedAmountUseCase>() with provider { StoreSelectedAmountUseCase(instance()) }
    bind<StoreSelectedFundingAccountUseCase>() with provider { StoreSelectedFundingAccountUseCase(instance()) }
    bind<IsRegDNoticeRequiredUseCase>() with provider { IsRegDNoticeRequiredUseCase(instance()) }
    bind<DoNotShowRegDAgainUseCase>() with provider { DoNotShowRegDAgainUseCase(instance()) }
    bind<GetRegDNoticeUseCase>() with provider { GetRegDNoticeUseCase(instance(), instance()) }
    // The factory is retrieved only through the "StepQualifier" tag; a lookup without that exact
    // tag will not match this binding.
    bind<ViewModelProvider.Factory>(tag = "StepQualifier") with singleton {
      viewModelFactory {
        // Arguments are positional and each instance() is typed by the constructor parameter in
        // that position. GetSelectedContactUseCase is built inline here and has no binding in this
        // module.
        EnterAmountViewModel(
          instance(),
          GetSelectedContactUseCase(instance()),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
        )
      }
    }
  }

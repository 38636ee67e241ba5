package com.welnemex.zelle.ui.tokenregistration.addnewtoken

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.token.domain.StoreSelectedTokenUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.*

fun addNewTokenModule() = Kodein.Module {

  bind<StoreSelectedTokenUseCase>() with provider { StoreSelectedTokenUseCase(instance()) }

  // This factory is bound under the "StepQualifier" tag, so a caller must request that tag to get
  // it.
  bind<ViewModelProvider.Factory>("StepQualifier") with singleton {
    // Kodein resolves all three constructor arguments from the container by type.
    viewModelFactory { AddNewTokenViewModel(instance(), instance(), instance()) }
  }
}

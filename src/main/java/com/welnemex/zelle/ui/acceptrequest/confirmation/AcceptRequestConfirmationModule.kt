/*
 * Provides the Kodein binding that supplies the accept-request confirmation view model through a
 * ViewModelProvider.Factory. The use-case chain is assembled inline. Only the leaf dependencies
 * (dispatchers, storage, user id storage, services, navigation) are resolved from other container
 * bindings.
 */
package com.welnemex.zelle.ui.acceptrequest.confirmation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.contact.domain.GetContactUseCase
import com.welnemex.zelle.core.request.domain.GetRequestUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRequestAndContactUseCase
import com.welnemex.zelle.ui.acceptrequest.GetPaymentIdUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun acceptRequestConfirmationModule() =
  Kodein.Module {

    // The tag keeps this factory distinct from other ViewModelProvider.Factory bindings, and
    // singleton keeps one factory per container.
    bind<ViewModelProvider.Factory>(tag = "StepQualifier") with singleton {
      viewModelFactory {
        // The use cases are built here rather than bound, so no other binding shares these
        // instances.
        AcceptRequestConfirmationViewModel(
          dispatchers = instance(),
          getOrFetchRequestAndContactUseCase = GetOrFetchRequestAndContactUseCase(
            storage = instance(),
            getRequestUseCase = GetRequestUseCase(
              userIdStorage = instance(),
              service = instance()
            ),
            getContactUseCase = GetContactUseCase(
              userIdStorage = instance(),
              service = instance()
            )
          ),
          getPaymentIdUseCase = GetPaymentIdUseCase(storage = instance()),
          navigation = instance()
        )
      }
    }
  }

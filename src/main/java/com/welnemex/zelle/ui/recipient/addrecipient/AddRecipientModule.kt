/*
 * Builds a Kodein module that binds one tagged ViewModel factory, which creates
 * AddRecipientViewModel from injected dependencies plus the navigation graph id given by the
 * caller.
 */
package com.welnemex.zelle.ui.recipient.addrecipient

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.contact.domain.AddContactUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Because silent override is disabled, importing this module where the same type and tag are
 * already bound fails unless an override is explicitly declared.
 */
fun addRecipientModule(navigationGraphId: Int) = Kodein.Module(allowSilentOverride = false) {
    // As a singleton, one factory instance is shared within the container.
    bind<ViewModelProvider.Factory>(tag = "StepQualifier") with singleton {
        viewModelFactory {
            // AddContactUseCase is constructed here from two resolved instances rather than looked
            // up as a binding.
            AddRecipientViewModel(
                navigationGraphId = navigationGraphId,
                dispatchers = instance(),
                addContactUseCase = AddContactUseCase(instance(), instance()),
                getSelectedContactUseCase = instance(),
                storeSelectedContactUseCase = instance(),
                addRecipientConfiguration = instance(),
                navigation = instance(),
            )
        }
    }
}

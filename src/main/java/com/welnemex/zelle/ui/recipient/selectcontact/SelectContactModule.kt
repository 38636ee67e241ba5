/*
 * Builds a Kodein module whose singleton ViewModelProvider.Factory, tagged "StepQualifier",
 * creates SelectContactViewModel with the given navigation graph id and dependencies resolved from
 * the enclosing container.
 */
package com.welnemex.zelle.ui.recipient.selectcontact

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.contact.domain.GetDeviceContactsUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun selectContactModule(navigationGraphId: Int) = Kodein.Module {
    bind<ViewModelProvider.Factory>("StepQualifier") with singleton {
        viewModelFactory {
            SelectContactViewModel(
                navigationGraphId = navigationGraphId,
                dispatchers = instance(),
                getDeviceContactsUseCase = GetDeviceContactsUseCase(instance()),
                storeSelectedContactUseCase = instance(),
                navigation = instance()
            )
        }
    }
}

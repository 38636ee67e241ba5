/*
 * Builds a Kodein module that binds a singleton ViewModel factory under the "StepQualifier" tag.
 * The factory produces a ViewRecipientViewModel for the given contact. The two use cases are built
 * here, with their dependencies resolved from the enclosing graph.
 */
package com.welnemex.zelle.ui.managerecipients.viewrecipient

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.contact.domain.DeleteContactUseCase
import com.welnemex.zelle.core.contact.domain.GetContactUseCase
import com.welnemex.zelle.core.contact.model.Contact
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun viewRecipientModule(contact: Contact) = Kodein.Module("viewRecipientModule") {
    // As a singleton, the factory is created once for each graph built with a given contact.
    bind<ViewModelProvider.Factory>("StepQualifier") with singleton {
        viewModelFactory {
            ViewRecipientViewModel(
                contact,
                instance(),
                GetContactUseCase(
                    instance(),
                    instance()
                ),
                DeleteContactUseCase(
                    instance(),
                    instance()
                ),
                instance()
            )
        }
    }
}

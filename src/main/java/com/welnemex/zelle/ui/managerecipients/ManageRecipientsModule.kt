/*
 * Builds a Kodein module that wires the manage-recipients flow. One contact variable, captured by
 * this block, is read and written by two singleton use cases, and both switch to the context bound
 * under the "zelle.ui" tag. Three navigation objects route the select, high-risk and add-recipient
 * screens. Forward paths lead to view recipient, or to add recipient from high risk, while back
 * paths pop or reset the manage-recipient flow. The get use case returns null until the store use
 * case has run at least once.
 */
package com.welnemex.zelle.ui.managerecipients

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.android.zelle.navigation.toParcelable
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.recipient.domain.GetSelectedContactUseCase
import com.welnemex.zelle.core.recipient.domain.StoreSelectedContactUseCase
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.highrisk.HighRiskNavigation
import com.welnemex.zelle.ui.recipient.addrecipient.AddRecipientConfiguration
import com.welnemex.zelle.ui.recipient.selectrecipient.SelectRecipientConfiguration
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import org.kodein.di.Kodein
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Provides configuration implementations for manage recipients.
 */
fun manageRecipientsModule(): Kodein.Module = Kodein.Module {
    // Shared between the get and store use cases below.
    var selectedContact: Contact? = null

    // Returns null until StoreSelectedContactUseCase has stored a contact; the value is read
    // inside the "zelle.ui" context on each call rather than cached in this object.
    bind<GetSelectedContactUseCase>() with singleton {
        object : GetSelectedContactUseCase {
            override suspend fun run(params: Unit): Contact? {
                return withContext(instance<CoroutineContext>(tag = "zelle.ui")) {
                    selectedContact
                }
            }
        }
    }

    // Each call replaces the previous contact, so the latest stored contact wins; nothing in this
    // module sets it back to null.
    bind<StoreSelectedContactUseCase>() with singleton {
        object : StoreSelectedContactUseCase {
            override suspend fun run(params: Contact) {
                return withContext(instance<CoroutineContext>(tag = "zelle.ui")) {
                    selectedContact = params
                }
            }
        }
    }

    bind<SelectRecipientConfiguration>() with singleton {
        object : SelectRecipientConfiguration {
            override val title: StringProvider =
                StringProvider.stringProviderForResource(R.string.zelle_manage_recipients)

            /**
             * Always reads false, the same value the add-recipient configuration below returns.
             */
            override val nameMismatchEnabled: Boolean
                get() = false

            /**
             * Converts the chosen contact to its parcelable form, because the view-recipient
             * destination takes it as an argument.
             */
            override fun navigateForward(navigationLiveEvent: NavigationLiveEvent, contact: Contact) {
                navigationLiveEvent.navigate(
                    ZelleDestinations.MainFlow.ManageRecipientFlow.toViewRecipient,
                    ZelleDestinations.MainFlow.ManageRecipientFlow.ViewRecipient.Args(
                        contact = contact.toParcelable()
                    )
                )
            }

            /**
             * Pops within the manage-recipient flow with empty args, whereas the high-risk and
             * add-recipient back paths reset that flow instead.
             */
            override fun navigateBack(navigationLiveEvent: NavigationLiveEvent) {
                navigationLiveEvent.navigate(
                    ZelleDestinations.MainFlow.ManageRecipientFlow.pop,
                    EmptyArgs
                )
            }
        }
    }

    bind<HighRiskNavigation>() with singleton {
        object : HighRiskNavigation {
            override fun navigateForward(navigationLiveEvent: NavigationLiveEvent) {
                // Passes the manage-recipient flow id as scopedNavigationGraphId to the
                // add-recipient destination, which is declared under SelectRecipientFlow.
                navigationLiveEvent.navigate(
                    ZelleDestinations.SelectRecipientFlow.SelectRecipientHighRisk.toAddRecipient,
                    ZelleDestinations.SelectRecipientFlow.AddRecipient.Args(
                        scopedNavigationGraphId = ZelleDestinations.MainFlow.ManageRecipientFlow.id
                    )
                )
            }

            override fun navigateBack(navigationLiveEvent: NavigationLiveEvent) {
                // Resets the manage-recipient flow using its Args object rather than popping a
                // single step.
                navigationLiveEvent.navigate(
                    ZelleDestinations.MainFlow.ManageRecipientFlow.reset,
                    ZelleDestinations.MainFlow.ManageRecipientFlow.Args
                )
            }
        }
    }

    bind<AddRecipientConfiguration>() with singleton {
        object : AddRecipientConfiguration {
            /**
             * Uses the same destination and argument conversion as the select-recipient forward
             * path above.
             */
            override fun navigateForward(navigationLiveEvent: NavigationLiveEvent, contact: Contact) {
                navigationLiveEvent.navigate(
                    ZelleDestinations.MainFlow.ManageRecipientFlow.toViewRecipient,
                    ZelleDestinations.MainFlow.ManageRecipientFlow.ViewRecipient.Args(
                        contact = contact.toParcelable()
                    )
                )
            }

            override fun navigateBack(navigationLiveEvent: NavigationLiveEvent) {
                navigationLiveEvent.navigate(
                    ZelleDestinations.MainFlow.ManageRecipientFlow.reset,
                    ZelleDestinations.MainFlow.ManageRecipientFlow.Args
                )
            }

            override val nameMismatchEnabled: Boolean
                get() = false
        }
    }
}

/*
 * Builds a Kodein module that wires the request-money flow from an optional starting contact and
 * account. One storage object is created from those two values, and both selected-contact use
 * cases are built by Kodein with their constructor argument resolved through instance(). Three
 * anonymous navigation objects then route the shared recipient and high-risk screens into this
 * flow's destinations. Every binding is a singleton, so each container built from this module
 * creates at most one instance of each type, on first request.
 */
package com.welnemex.zelle.ui.requestmoney

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.RequestMoneyFlow
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.RequestMoneyFlow.EnterAmount
import com.welnemex.android.zelle.navigation.ZelleDestinations.SelectRecipientFlow.AddRecipient
import com.welnemex.android.zelle.navigation.ZelleDestinations.SelectRecipientFlow.SelectRecipientHighRisk
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.recipient.domain.GetSelectedContactUseCase
import com.welnemex.zelle.core.recipient.domain.StoreSelectedContactUseCase
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.highrisk.HighRiskNavigation
import com.welnemex.zelle.ui.recipient.addrecipient.AddRecipientConfiguration
import com.welnemex.zelle.ui.recipient.selectrecipient.SelectRecipientConfiguration
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Kodein dependency injection module for the request money flow.
 *
 * @param contact Optional contact stored in the [RequestMoneyFlowStorage].
 * @param accountId Optional accountId stored in the [RequestMoneyFlowStorage].
 */
fun requestMoneyModule(
    contact: Contact?,
    accountId: AccountId?,
) =
    Kodein.Module {
        // Captures the contact and accountId passed to requestMoneyModule, so either one may be
        // null when the flow starts without a preselected value.
        bind<RequestMoneyFlowStorage>() with
            singleton {
                RequestMoneyFlowStorage(contact, accountId)
            }
        // The argument comes from instance(), which Kodein resolves by the constructor's parameter
        // type from this container's bindings.
        bind<GetSelectedContactUseCase>() with
            singleton {
                GetContactUseCase(instance())
            }
        // Built the same way as the getter above, with its own argument resolved by instance().
        bind<StoreSelectedContactUseCase>() with
            singleton {
                StoreContactUseCase(instance())
            }
        // Adapts the generic select-recipient screen to this flow, with name-mismatch handling
        // switched off and a title taken from a string resource.
        bind<SelectRecipientConfiguration>() with
            singleton {
                object : SelectRecipientConfiguration {
                    override val nameMismatchEnabled: Boolean = false
                    override val title: StringProvider =
                        StringProvider.stringProviderForResource(R.string.zelle_select_recipient)

                    /**
                     * Ignores the chosen contact and always moves to the amount screen with the
                     * fixed EnterAmount.Args object.
                     */
                    override fun navigateForward(
                        navigationLiveEvent: NavigationLiveEvent,
                        contact: Contact,
                    ) {
                        navigationLiveEvent.navigate(
                            actionId = RequestMoneyFlow.toEnterAmount,
                            args = EnterAmount.Args,
                        )
                    }

                    /**
                     * Pops the request-money flow, unlike the other two configurations here, which
                     * reset it.
                     */
                    override fun navigateBack(navigationLiveEvent: NavigationLiveEvent) {
                        navigationLiveEvent.navigate(
                            actionId = RequestMoneyFlow.pop,
                            args = EmptyArgs,
                        )
                    }
                }
            }
        // Sends the high-risk screen forward to adding a recipient and backward to a reset of this
        // flow.
        bind<HighRiskNavigation>() with
            singleton {
                object : HighRiskNavigation {
                    override fun navigateForward(navigationLiveEvent: NavigationLiveEvent) {
                        // Passing RequestMoneyFlow.id as scopedNavigationGraphId ties the
                        // add-recipient screen to this flow's navigation graph.
                        navigationLiveEvent.navigate(
                            actionId = SelectRecipientHighRisk.toAddRecipient,
                            args =
                                AddRecipient.Args(
                                    scopedNavigationGraphId = RequestMoneyFlow.id,
                                ),
                        )
                    }

                    /**
                     * Resets the flow with a newly built default RequestMoneyFlow.Args().
                     */
                    override fun navigateBack(navigationLiveEvent: NavigationLiveEvent) {
                        navigationLiveEvent.navigate(
                            actionId = RequestMoneyFlow.reset,
                            args = RequestMoneyFlow.Args(),
                        )
                    }
                }
            }
        // Like the select-recipient configuration, except that going back resets the flow.
        bind<AddRecipientConfiguration>() with
            singleton {
                object : AddRecipientConfiguration {
                    override val nameMismatchEnabled = false

                    override fun navigateForward(
                        navigationLiveEvent: NavigationLiveEvent,
                        contact: Contact,
                    ) {
                        navigationLiveEvent.navigate(
                            actionId = RequestMoneyFlow.toEnterAmount,
                            args =
                                EnterAmount.Args,
                        )
                    }

                    /**
                     * Same reset as the high-risk back action, again with default Args.
                     */
                    override fun navigateBack(navigationLiveEvent: NavigationLiveEvent) {
                        navigationLiveEvent.navigate(
                            actionId = RequestMoneyFlow.reset,
                            args = RequestMoneyFlow.Args(),
                        )
                    }
                }
            }
    }

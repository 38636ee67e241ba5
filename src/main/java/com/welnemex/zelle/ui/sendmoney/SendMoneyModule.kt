/*
 * Builds a Kodein module for one send-money flow: a flow storage seeded with an optional
 * preselected contact and funding account, contact use cases, and navigation callbacks for the
 * select-recipient, high-risk and add-recipient screens. Every binding is a singleton, so anything
 * resolving from the same container shares one storage and one instance of each callback object.
 * Selecting or adding a recipient leads to the enter-amount step, while backing out either pops or
 * resets the send-money graph. The storage captures the arguments given here, so a flow with
 * different preselections needs a newly built module.
 */
package com.welnemex.zelle.ui.sendmoney

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedContactUseCase
import com.welnemex.zelle.core.sendmoney.domain.StoreSelectedContactUseCase
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.highrisk.HighRiskNavigation
import com.welnemex.zelle.ui.recipient.addrecipient.AddRecipientConfiguration
import com.welnemex.zelle.ui.recipient.selectrecipient.SelectRecipientConfiguration
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * With allowSilentOverride false, a binding here that clashes with one already in the container,
 * and has no explicit override, makes Kodein fail when the container is built.
 */
fun sendMoneyModule(
  contact: Contact?,
  fundingAccountId: AccountId?,
) = Kodein.Module(allowSilentOverride = false) {
  // Created on first request and reused afterwards; contact and fundingAccountId may each be null
  // and are passed through as given.
  bind<SendMoneyFlowStorage>() with singleton {
    SendMoneyFlowStorage(contact, fundingAccountId)
  }

  bind<com.welnemex.zelle.core.recipient.domain.GetSelectedContactUseCase>() with singleton {
    // instance() resolves the constructor argument from the container when this singleton is first
    // requested.
    GetSelectedContactUseCase(instance())
  }

  bind<com.welnemex.zelle.core.recipient.domain.StoreSelectedContactUseCase>() with singleton {
    StoreSelectedContactUseCase(instance())
  }

  bind<SelectRecipientConfiguration>() with singleton {
    object: SelectRecipientConfiguration {

      override val title = StringProvider.stringProviderForResource(R.string.zelle_select_recipient)

      override val nameMismatchEnabled: Boolean = true

      /**
       * The select and add screens both lead to the same enter-amount destination with its fixed
       * Args object.
       */
      override fun navigateForward(navigationLiveEvent: NavigationLiveEvent, contact: Contact) {
        navigationLiveEvent.navigate(
            ZelleDestinations.MainFlow.SendMoneyFlow.toEnterAmount,
            ZelleDestinations.MainFlow.SendMoneyFlow.EnterAmount.Args
        )
      }

      override fun navigateBack(navigationLiveEvent: NavigationLiveEvent) {

        // Back from selection pops the send-money graph, whereas the high-risk and add-recipient
        // screens navigate to its reset destination with default Args.
        navigationLiveEvent.navigate(ZelleDestinations.MainFlow.SendMoneyFlow.pop, EmptyArgs)
      }
    }
  }

  bind<HighRiskNavigation>() with singleton {
    object: HighRiskNavigation {
      override fun navigateForward(navigationLiveEvent: NavigationLiveEvent) {
        // The add-recipient screen receives the send-money graph id as its scoped navigation
        // graph.
        navigationLiveEvent.navigate(
            ZelleDestinations.SelectRecipientFlow.SelectRecipientHighRisk.toAddRecipient,
            ZelleDestinations.SelectRecipientFlow.AddRecipient.Args(
                scopedNavigationGraphId = ZelleDestinations.MainFlow.SendMoneyFlow.id
            )
        )
      }

      override fun navigateBack(navigationLiveEvent: NavigationLiveEvent) {
        navigationLiveEvent.navigate(
            ZelleDestinations.MainFlow.SendMoneyFlow.reset,
            ZelleDestinations.MainFlow.SendMoneyFlow.Args()
        )
      }
    }
  }

  bind<AddRecipientConfiguration>() with singleton {
    object: AddRecipientConfiguration {
      override val nameMismatchEnabled: Boolean = true

      override fun navigateForward(navigationLiveEvent: NavigationLiveEvent, contact: Contact) {
        navigationLiveEvent.navigate(
            ZelleDestinations.MainFlow.SendMoneyFlow.toEnterAmount,
            ZelleDestinations.MainFlow.SendMoneyFlow.EnterAmount.Args
        )
      }

      override fun navigateBack(navigationLiveEvent: NavigationLiveEvent) {
        navigationLiveEvent.navigate(
            ZelleDestinations.MainFlow.SendMoneyFlow.reset,
            ZelleDestinations.MainFlow.SendMoneyFlow.Args()
        )
      }
    }
  }
}

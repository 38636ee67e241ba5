/*
 * Keeps the account menu's view state in step with the observed account list and institution. The
 * state starts with both labels empty and organizing hidden. Each emission from the use case is
 * split into active accounts and institution, and copy rebuilds all three fields from that
 * emission alone.
 */
package com.welnemex.android.dashboard.presentation.account

import androidx.lifecycle.ViewModel
import arrow.core.none
import arrow.core.toOption
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.institutionlink.usecase.InstitutionConnectionUtil
import com.welnemex.android.utils.DispatcherProvider

internal class AccountMenuViewModel(
    observingAccountListModelStateUseCase: ObservingAccountListModelStateUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts with no labels and organizing hidden until the first emission arrives.
     */
    val viewState = NonNullMutableLiveData(
        AccountMenuViewState(
            none(),
            none(),
            false
        )
    )

    init {
        observeWithViewModel(
            flow = observingAccountListModelStateUseCase.observe(),
            viewModel = this,
            dispatchers = dispatchers
        ) { (activeAccounts, institution) ->
            viewState.applyUpdate {
                // The open-account label is kept only when the institution has account opening
                // links. showOrganizeAccounts is true only when there are two or more active
                // accounts.
                copy(
                    // Only show the account opening label if an account opening link exists
                    openAccountLabel = institution.messages.accountOpeningLinksLabelText.takeIf {
                        InstitutionConnectionUtil.hasOpenAccountInstitutionLinks(institution.institutionLinks)
                    }
                        ?.asStringProvider()
                        .toOption(),

                    connectAccountLabel =
                    (if (institution.abilities.externalAccountsEnabled &&
                        (institution.abilities.externalTransferInbound ||
                                institution.abilities.externalTransferOutbound)
                    ) {
                        // The external-transfer wording needs external accounts enabled plus
                        // inbound or outbound transfers. External accounts alone get the plain
                        // wording, and neither case gives an empty Option.
                        StringProvider.stringProviderForResource(R.string.connect_an_account_with_external_description)
                    } else if (institution.abilities.externalAccountsEnabled) {
                        StringProvider.stringProviderForResource(R.string.connect_an_account_description)
                    } else {
                        null
                    }).toOption(),

                    showOrganizeAccounts = activeAccounts.size > 1
                )
            }
        }
    }
}

/*
 * Registers a Kodein module that supplies the view-model factory for the token confirmation
 * screen, building TokenConfirmationViewModel from injected dispatchers and navigation plus use
 * cases wired to storages and services. Every instance() call resolves by type from the container
 * this module joins, so those bindings must exist there.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.activity.domain.RejectRequestUseCase
import com.welnemex.zelle.core.token.domain.GetPendingPaymentsUseCase
import com.welnemex.zelle.core.token.domain.GetPendingRequestsUseCase
import com.welnemex.zelle.core.token.domain.GetSelectedTokenUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun tokenConfirmationModule() = Kodein.Module {
    // The binding is tagged, so a consumer must ask for ViewModelProvider.Factory with the same
    // "StepQualifier" tag; an untagged lookup will not match it.
    bind<ViewModelProvider.Factory>("StepQualifier") with singleton {
        viewModelFactory {
            // The use cases are constructed here rather than bound in Kodein, so only this view
            // model receives them.
            TokenConfirmationViewModel(
                dispatchers = instance(),
                getSelectedTokenUseCase = GetSelectedTokenUseCase(
                    storage = instance()
                ),
                getPendingPaymentsUseCase = GetPendingPaymentsUseCase(
                    tokenRegistrationFlowStorage = instance()
                ),
                getPendingRequestsUseCase = GetPendingRequestsUseCase(
                    storage = instance()
                ),
                getAccountsUseCase = GetAvailableAccountsUseCase(
                    userIdStorage = instance(),
                    accountDataSource = instance()
                ),
                rejectRequestUseCase = RejectRequestUseCase(
                    service = instance(),
                    userIdStorage = instance()
                ),
                navigation = instance()
            )
        }
    }
}

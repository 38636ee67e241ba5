/*
 * Registers a Kodein module that supplies the view model factory for the accept-request loading
 * step. The factory builds an AcceptRequestLoadingViewModel together with its whole chain of use
 * cases, written out by hand as nested constructor calls. Only the leaf dependencies (dispatchers,
 * storage, user id storage, network services, account data source and navigation) are taken from
 * the container through instance(). So any new constructor parameter must either be built inline
 * here or have a matching binding elsewhere in the container.
 */
package com.welnemex.zelle.ui.acceptrequest.loading

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.account.domain.GetPrimaryAccountUseCase
import com.welnemex.zelle.core.account.domain.GetRegDNoticeUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.contact.domain.GetContactUseCase
import com.welnemex.zelle.core.contact.network.ZelleContactService
import com.welnemex.zelle.core.enrollment.network.ZelleEnrollmentService
import com.welnemex.zelle.core.request.domain.GetRequestUseCase
import com.welnemex.zelle.core.request.network.ZelleRequestsService
import com.welnemex.zelle.core.token.data.AccountDataSource
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.domain.GetPrimaryTokenUseCase
import com.welnemex.zelle.core.token.domain.GetTokenPrimaryAccountUseCase
import com.welnemex.zelle.core.token.network.ZelleTokenService
import com.welnemex.zelle.ui.acceptrequest.AcceptRequestFlowStorage
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchFundingAccountUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRegDNoticeUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRequestAndContactUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Returns a new Module value on each call, so every Kodein container that imports it gets its own
 * bindings.
 */
fun acceptRequestLoadingModule() = Kodein.Module {
    // Consumers must ask for ViewModelProvider.Factory with this exact tag, because an untagged
    // lookup will not match this binding; singleton means one factory object per container, built
    // the first time it is retrieved.
    bind<ViewModelProvider.Factory>(tag = "StepQualifier") with singleton {
        // Every object constructed inside this lambda is new each time the lambda runs; none of
        // the use cases below is bound on its own, so none of them can be injected or shared
        // elsewhere.
        viewModelFactory {
            // Each instance() call takes its type from the parameter it fills, so the several
            // service = instance() arguments resolve whatever bindings match their own
            // constructors' service types, not one shared service.
            AcceptRequestLoadingViewModel(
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
                getOrFetchFundingAccountUseCase = GetOrFetchFundingAccountUseCase(
                    storage = instance(),
                    getPrimaryAccountUseCase = GetPrimaryAccountUseCase(
                        getPrimaryTokenUseCase = GetPrimaryTokenUseCase(
                            getAvailableTokensUseCase = GetAvailableTokensUseCase(
                                userIdStorage = instance(),
                                service = instance()
                            )
                        ),
                        getTokenPrimaryAccountUseCase = GetTokenPrimaryAccountUseCase(
                            getAvailableAccountsUseCase = GetAvailableAccountsUseCase(
                                userIdStorage = instance(),
                                accountDataSource = instance()
                            )
                        )
                    )
                ),
                getOrFetchRegDNoticeUseCase = GetOrFetchRegDNoticeUseCase(
                    storage = instance(),
                    getRegDNoticeUseCase = GetRegDNoticeUseCase(
                        userIdStorage = instance(),
                        service = instance()
                    )
                ),
                navigation = instance()
            )
        }
    }
}

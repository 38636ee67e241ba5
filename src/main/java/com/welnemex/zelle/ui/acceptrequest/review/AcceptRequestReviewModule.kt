/*
 * Wires the accept-request review screen into Kodein by binding a tagged view model factory that
 * builds AcceptRequestReviewViewModel. Every use case the view model needs is constructed by hand
 * inside the factory lambda. Only the leaf dependencies (dispatchers, storages, services, user id
 * storage, data sources, sync util and navigation) are resolved from the container through
 * instance(). Kodein infers the type of each of those calls from the constructor parameter it
 * fills.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.zelle.core.account.domain.DoNotShowRegDAgainUseCase
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.account.domain.GetPrimaryAccountUseCase
import com.welnemex.zelle.core.account.domain.GetRegDNoticeUseCase
import com.welnemex.zelle.core.account.domain.IsRegDNoticeRequiredUseCase
import com.welnemex.zelle.core.contact.domain.GetContactUseCase
import com.welnemex.zelle.core.request.domain.GetRequestUseCase
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.domain.GetPrimaryTokenUseCase
import com.welnemex.zelle.core.token.domain.GetTokenPrimaryAccountUseCase
import com.welnemex.zelle.ui.acceptrequest.AcceptRequestUseCase
import com.welnemex.zelle.ui.acceptrequest.GetNoteUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchContactUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchFundingAccountUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRegDNoticeUseCase
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRequestUseCase
import com.welnemex.zelle.ui.acceptrequest.StoreFundingAccountUseCase
import com.welnemex.zelle.ui.acceptrequest.StoreNoteUseCase

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * The returned module only compiles a recipe. The container it is imported into must also bind
 * every leaf type requested by instance() below, or resolving them fails.
 */
fun acceptRequestReviewModule() = Kodein.Module {

    // The "StepQualifier" tag is part of the binding key, so callers must ask for a
    // ViewModelProvider.Factory with this exact tag. The singleton scope keeps one factory object
    // per container.
    bind<ViewModelProvider.Factory>("StepQualifier") with singleton {
        // viewModelFactory comes from the shared UI library and receives the block that creates
        // the view model.
        viewModelFactory {
            // The use cases are plain constructor calls rather than bindings, so none of them is
            // shared through the container. The GetOrFetch wrappers each pair a storage with a use
            // case that calls a service. GetContactUseCase is written fully qualified because the
            // imported core class has the same simple name; this one takes only storage.
            // GetAvailableAccountsUseCase is built twice, once inside the primary-account chain
            // and once passed directly, giving two separate objects.
            AcceptRequestReviewViewModel(
                dispatchers = instance(),
                getOrFetchRequestUseCase = GetOrFetchRequestUseCase(
                    storage = instance(),
                    getRequestUseCase = GetRequestUseCase(
                        userIdStorage = instance(),
                        service = instance()
                    )
                ),
                getOrFetchContactUseCase = GetOrFetchContactUseCase(
                    storage = instance(),
                    getContactUseCase = GetContactUseCase(
                        userIdStorage = instance(),
                        service = instance()
                    )
                ),
                getContactUseCase = com.welnemex.zelle.ui.acceptrequest.GetContactUseCase(
                    storage = instance()
                ),
                getOrFetchFundingAccountUseCase = GetOrFetchFundingAccountUseCase(
                    storage = instance(),
                    getPrimaryAccountUseCase = GetPrimaryAccountUseCase(
                        getPrimaryTokenUseCase = GetPrimaryTokenUseCase(
                            getAvailableTokensUseCase = GetAvailableTokensUseCase(
                                service = instance(),
                                userIdStorage = instance()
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
                storeFundingAccountUseCase = StoreFundingAccountUseCase(
                    storage = instance()
                ),
                getNoteUseCase = GetNoteUseCase(
                    storage = instance()
                ),
                storeNoteUseCase = StoreNoteUseCase(
                    storage = instance()
                ),
                isRegDNoticeRequiredUseCase = IsRegDNoticeRequiredUseCase(
                    regDUserSettingsDataSource = instance()
                ),
                doNotShowRegDAgainUseCase = DoNotShowRegDAgainUseCase(
                    regDUserSettingsDataSource = instance()
                ),
                getOrFetchRegDNoticeUseCase = GetOrFetchRegDNoticeUseCase(
                    storage = instance(),
                    getRegDNoticeUseCase = GetRegDNoticeUseCase(
                        userIdStorage = instance(),
                        service = instance()
                    )
                ),
                getAvailableAccountsUseCase = GetAvailableAccountsUseCase(
                    userIdStorage = instance(),
                    accountDataSource = instance()
                ),
                acceptRequestUseCase = AcceptRequestUseCase(
                    userIdStorage = instance(),
                    acceptRequestFlowStorage = instance(),
                    requestService = instance(),
                    syncUtil = instance()
                ),
                navigation = instance()
            )
        }
    }
}

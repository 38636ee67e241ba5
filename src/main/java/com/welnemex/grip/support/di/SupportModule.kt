/*
 * Supplies the support screen's view model factory to Dagger. It builds the factory from the
 * institution lookup and sync use cases, the new-conversation use case and the dispatcher
 * provider, all of which Dagger resolves elsewhere in the graph.
 */
package com.welnemex.grip.support.di

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import com.welnemex.grip.support.presentation.SupportViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class SupportModule {

    /**
     * This method has no scope annotation, so Dagger builds a fresh factory for each injection.
     * The arguments are passed by name, so the wiring stays correct even though the parameter
     * order differs from the order in the constructor call.
     */
    @Provides
    fun supportViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
        observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase,
        createNewConversationUseCase: CreateNewConversationUseCase,
        dispatchers: DispatcherProvider,
    ): SupportViewModelFactory =
        SupportViewModelFactory(
            observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
            observeInstitutionDetailsUseCase = observeInstitutionDetailsUseCase,
            syncInstitutionDetailsUseCase = syncInstitutionDetailsUseCase,
            createNewConversationUseCase = createNewConversationUseCase,
            dispatchers = dispatchers,
        )
}

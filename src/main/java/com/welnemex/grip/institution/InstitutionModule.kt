/*
 * Tells Dagger how to build the institution view model factories and providers from bindings found
 * elsewhere in the graph. The two methods marked @Singleton hand out one cached instance for the
 * life of the singleton-scoped component, and the other two build a new object on every injection.
 * No method calls another. Dagger fills each parameter from other bindings, so each parameter type
 * needs its own binding somewhere in the graph.
 */
package com.welnemex.grip.institution

import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.verification.usecase.DismissUsernamePasswordVerificationUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionViewModel
import com.welnemex.grip.loader.dataprovider.ActiveUserEntryProvider
import com.welnemex.grip.loader.dataprovider.InstitutionAbilityProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class InstitutionModule {

    /**
     * All consumers share one factory. The injected arguments are passed in a different order from
     * the parameter list, because the Factory constructor takes the application first.
     */
    @Provides
    @Singleton
    fun institutionLinkCardSelectionViewModel(
        institutionLinkService: InstitutionLinkService,
        schedulers: SchedulerProvider,
        application: GripApplication
    ): InstitutionLinkCardSelectionViewModel.Factory =
        InstitutionLinkCardSelectionViewModel.Factory(
            application,
            institutionLinkService,
            schedulers
        )

    /**
     * This provider is unscoped, so each injection point gets its own factory instance.
     */
    @Provides
    fun verifyUsernamePasswordViewModel(
        dispatchers: DispatcherProvider,
        institutionDeleteUseCase: InstitutionDeleteUseCase,
        dismissUsernamePasswordVerificationUseCase: DismissUsernamePasswordVerificationUseCase
    ): VerifyUsernamePasswordViewModel.Factory =
        VerifyUsernamePasswordViewModel.Factory(
            dispatchers,
            institutionDeleteUseCase,
            dismissUsernamePasswordVerificationUseCase
        )

    @Provides
    @Singleton
    fun buildLevelInstitutionProvider(): BuildLevelInstitutionProvider {
        // The anonymous object returns the same fixed institution id to every caller. That id is
        // set at build time and is not read from any other source.
        return object : BuildLevelInstitutionProvider {
            override val buildLevelInstitutionId = InstitutionId("e3c9ada0-02b9-11e7-82de-2efcdbf7aaae")
        }
    }

    @Provides
    fun provideInstitutionAbilityProvider(
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        activeUserEntryProvider: ActiveUserEntryProvider
    ): InstitutionAbilityProvider {
        return InstitutionAbilityProvider(requirePrimaryInstitutionUseCase, activeUserEntryProvider)
    }
}

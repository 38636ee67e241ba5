/*
 * Wires the developer options screen. A fragment factory receives two view-model factories and the
 * theme collaborators, and each view-model factory is assembled from use cases, managers and
 * dispatchers. The developer options factory also receives a fixed `false` flag and the current
 * environment's name as a string. All three providers are unscoped, so Dagger builds new factories
 * on each request.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.common.ui.theme.AppThemeManager
import com.welnemex.android.common.ui.theme.InstitutionThemesProvider
import com.welnemex.android.developeroptions.DeveloperOptionsFragmentFactory
import com.welnemex.android.developeroptions.presentation.DeveloperInstitutionConfigurationViewModel
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.UpdatePrimaryInstitutionUseCase
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase
import com.welnemex.android.sync.usecase.SyncInstitution
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.CurrentEnvironment
import dagger.Module
import dagger.Provides

@Module
class DeveloperOptionsDi {

    /**
     * The two view-model factories passed here come from the providers below. No return type is
     * declared, so Dagger binds the inferred concrete `DeveloperOptionsFragmentFactory`.
     */
    @Provides
    fun fragmentFactory(
        developerOptionsViewModelFactory: DeveloperOptionsViewModel.Factory,
        institutionConfigurationViewModelFactory: DeveloperInstitutionConfigurationViewModel.Factory,
        appThemeManager: AppThemeManager,
        themesProvider: InstitutionThemesProvider
    ) = DeveloperOptionsFragmentFactory(
        developerOptionsViewModelFactory,
        institutionConfigurationViewModelFactory,
        appThemeManager,
        themesProvider
    )

    @Provides
    fun developerOptionsViewModelFactory(
        getDiagnosticReportUseCase: GetDiagnosticReportUseCase,
        addTransactionTestDataUseCase: AddTransactionTestDataUseCase,
        developerOptionsManager: DeveloperOptionsManager,
        syncInstitution: SyncInstitution,
        dispatchers: DispatcherProvider
    ) = DeveloperOptionsViewModel.Factory(
        getDiagnosticReportUseCase,
        addTransactionTestDataUseCase,
        developerOptionsManager,
        syncInstitution,
        dispatchers,
        false,
        CurrentEnvironment.ENVIRONMENT.name
    )

    /**
     * The shared `GripBus` is injected together with both the require and update
     * primary-institution use cases, so this view model can read and change the primary
     * institution.
     */
    @Provides
    fun institutionConfigurationViewModelFactory(
        bus: GripBus,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        updatePrimaryInstitutionUseCase: UpdatePrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider
    ) = DeveloperInstitutionConfigurationViewModel.Factory(
        bus,
        requirePrimaryInstitutionUseCase,
        updatePrimaryInstitutionUseCase,
        dispatchers
    )
}

/*
 * Dagger module that builds the view model factories for the password screens, passing each
 * injected dependency by name into the factory constructor. The management factory is
 * singleton-scoped, so one instance is shared within the component. The sync-credentials provider
 * is unscoped and open, so each request builds a new factory and a subclass can override the
 * binding. That provider receives PasswordService through dagger.Lazy, which defers resolving the
 * service until get() is first called.
 */
package com.welnemex.grip.password

import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.password.usecase.PasswordService
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.GripApplication
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class PasswordModule {

    @Provides
    @Singleton
    fun passwordManagementViewModelFactory(
        passwordService: PasswordService,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        bus: GripBus,
        schedulers: SchedulerProvider,
        dispatchers: DispatcherProvider,
        application: GripApplication,
        smartLockUtil: SmartLockUtil,
    ): PasswordManagementViewModelFactory {
        return PasswordManagementViewModelFactory(
            passwordService = passwordService,
            observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
            bus = bus,
            schedulers = schedulers,
            dispatchers = dispatchers,
            application = application,
            smartLockUtil = smartLockUtil,
        )
    }

    /**
     * With no scope annotation, every injection of SyncCredentialsViewModel.Factory calls this
     * method again and returns a new instance.
     */
    @Provides
    open fun syncCredentialsViewModelFactory(
        application: GripApplication,
        userManager: UserManager,
        passwordService: Lazy<PasswordService>,
        syncUtil: SyncUtil,
        schedulers: SchedulerProvider,
    ): SyncCredentialsViewModel.Factory {
        // passwordService stays wrapped in Lazy here, so no PasswordService is created until the
        // factory calls get(); later calls return that same instance.
        return SyncCredentialsViewModel.Factory(
            application = application,
            userManager = userManager,
            passwordService = passwordService,
            syncUtil = syncUtil,
            schedulers = schedulers,
        )
    }
}

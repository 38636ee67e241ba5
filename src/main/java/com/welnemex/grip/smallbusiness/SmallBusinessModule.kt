/*
 * Supplies the small-business screens with their view-model factories through Dagger. Each factory
 * is built from injected services plus scheduler or dispatcher providers. Both providers are
 * singletons, so one factory of each kind is reused by every screen that asks for it.
 */
package com.welnemex.grip.smallbusiness

import com.welnemex.android.ach.usecase.AchBatchService
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.wire.usecase.WireService
import com.welnemex.grip.GripApplication
import com.welnemex.grip.smallbusiness.achbatch.AchBatchesViewModel
import com.welnemex.grip.smallbusiness.wire.WireViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SmallBusinessModule {
    /**
     * Unlike the wire factory, the ACH factory also takes the application object along with the
     * batch service and schedulers.
     */
    @Provides
    @Singleton
    fun achBatchesViewModelFactory(
        application: GripApplication,
        achBatchService: AchBatchService,
        schedulers: SchedulerProvider
    ) : AchBatchesViewModel.Factory =
        AchBatchesViewModel.BaseFactory(application, achBatchService, schedulers)

    @Provides
    @Singleton
    fun wireViewModelFactory(
        wireService: WireService,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        schedulers: SchedulerProvider,
        dispatchers: DispatcherProvider,
    ) : WireViewModel.Factory =
        WireViewModel.BaseFactory(wireService, observePrimaryInstitutionUseCase, schedulers, dispatchers)

}

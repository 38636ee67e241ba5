/*
 * Dagger module that supplies the factories for the member-transfer and scheduled-transfer view
 * models, building each from injected use cases, services and helpers. Each provider passes its
 * parameters straight to the factory constructor in the same order, so every dependency must
 * already be bound elsewhere in the graph.
 */
package com.welnemex.grip.transfer

import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.membertransfer.usecase.CreateMemberTransferUseCase
import com.welnemex.android.membertransfer.usecase.GetMemberTransferAccountsUseCase
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.transfer.member.MemberTransferViewModel
import com.welnemex.grip.transfer.scheduled.ScheduledTransferService
import com.welnemex.grip.transfer.scheduled.ScheduledTransferViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class TransferModule {

  /**
   * Unscoped, so each injection site gets a new MemberTransferViewModel.Factory; it needs only the
   * two member-transfer use cases and SyncUtil.
   */
  @Provides
  fun memberTransferViewModelFactory(
    getMemberTransferAccountsUseCase: GetMemberTransferAccountsUseCase,
    createMemberTransferUseCase: CreateMemberTransferUseCase,
    syncUtil: SyncUtil,
  ): MemberTransferViewModel.Factory =
    MemberTransferViewModel.Factory(
      getMemberTransferAccountsUseCase,
      createMemberTransferUseCase,
      syncUtil,
    )

  @Provides
  @Singleton
  fun scheduledTransferViewModelFactory(
    schedulers: SchedulerProvider,
    dispatchers: DispatcherProvider,
    scheduledTransferService: ScheduledTransferService,
    highRiskAuthorizationService: HighRiskAuthorizationService,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    getCurrentUserUseCase: GetCurrentUserUseCase,
    syncUtil: SyncUtil,
    appEventManager: AppEventManager,
  ): ScheduledTransferViewModel.Factory =
    ScheduledTransferViewModel.Factory(
      schedulers,
      dispatchers,
      scheduledTransferService,
      highRiskAuthorizationService,
      observePrimaryInstitutionUseCase,
      getCurrentUserUseCase,
      syncUtil,
      appEventManager,
    )
}

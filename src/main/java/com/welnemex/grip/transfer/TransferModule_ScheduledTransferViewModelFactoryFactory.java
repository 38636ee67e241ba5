/*
 * Supplies a ScheduledTransferViewModel.Factory to Dagger by delegating to TransferModule's
 * scheduledTransferViewModelFactory method with eight dependencies. Each dependency is held as a
 * Provider and is resolved only when get() runs. The static scheduledTransferViewModelFactory
 * makes the actual module call and null check. It takes already-resolved values, so it can also be
 * called without going through any Provider. create and the constructor take identical arguments
 * and produce equivalent objects.
 */
package com.welnemex.grip.transfer;

import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferService;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferModule_ScheduledTransferViewModelFactoryFactory implements Factory<ScheduledTransferViewModel.Factory> {
  /**
   * Module instance that receives the delegated call; shared by every get() on this object.
   */
  private final TransferModule module;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<ScheduledTransferService> scheduledTransferServiceProvider;

  private final Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<AppEventManager> appEventManagerProvider;

  /**
   * The constructor only stores the providers and resolves none of them, so building this object
   * creates no dependency instances.
   */
  public TransferModule_ScheduledTransferViewModelFactoryFactory(TransferModule module,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ScheduledTransferService> scheduledTransferServiceProvider,
      Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<AppEventManager> appEventManagerProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.scheduledTransferServiceProvider = scheduledTransferServiceProvider;
    this.highRiskAuthorizationServiceProvider = highRiskAuthorizationServiceProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.appEventManagerProvider = appEventManagerProvider;
  }

  @Override
  public ScheduledTransferViewModel.Factory get() {
    // All eight Provider.get() calls happen on every invocation, so each argument is whatever its
    // Provider yields at that moment. Nothing is cached between calls.
    return scheduledTransferViewModelFactory(module, schedulersProvider.get(), dispatchersProvider.get(), scheduledTransferServiceProvider.get(), highRiskAuthorizationServiceProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), syncUtilProvider.get(), appEventManagerProvider.get());
  }

  /**
   * Static creation path equivalent to calling the constructor with the same module and providers.
   */
  public static TransferModule_ScheduledTransferViewModelFactoryFactory create(TransferModule module,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ScheduledTransferService> scheduledTransferServiceProvider,
      Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<AppEventManager> appEventManagerProvider) {
    return new TransferModule_ScheduledTransferViewModelFactoryFactory(module, schedulersProvider, dispatchersProvider, scheduledTransferServiceProvider, highRiskAuthorizationServiceProvider, observePrimaryInstitutionUseCaseProvider, getCurrentUserUseCaseProvider, syncUtilProvider, appEventManagerProvider);
  }

  /**
   * The last parameter, appEvents, carries the AppEventManager resolved from
   * appEventManagerProvider. It is passed through to the module unchanged, like the other seven
   * values.
   */
  public static ScheduledTransferViewModel.Factory scheduledTransferViewModelFactory(
      TransferModule instance, SchedulerProvider schedulers, DispatcherProvider dispatchers,
      ScheduledTransferService scheduledTransferService,
      HighRiskAuthorizationService highRiskAuthorizationService,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase, SyncUtil syncUtil, AppEventManager appEvents) {
    // A null from the module method makes checkNotNullFromProvides throw instead of returning, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.scheduledTransferViewModelFactory(schedulers, dispatchers, scheduledTransferService, highRiskAuthorizationService, observePrimaryInstitutionUseCase, getCurrentUserUseCase, syncUtil, appEvents));
  }
}

/*
 * Supplies InternalHighRiskAuthorizationViewModel.Factory through the HighRiskDi module from five
 * inputs: the high-risk authorization service, the observe-user and primary-institution use cases,
 * a scheduler provider and a dispatcher provider. The factory keeps the module and five Providers.
 * It resolves all five on every get() call, in parameter order, and hands them to the static
 * builder. Its output type is the one that HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory
 * takes from its Provider.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.highrisk.ui.presentation.InternalHighRiskAuthorizationViewModel;
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService;
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase;
import com.welnemex.android.user.usecase.ObserveUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HighRiskDi_InternalHighRiskAuthorizationViewModelFactoryFactory implements Factory<InternalHighRiskAuthorizationViewModel.Factory> {
  private final HighRiskDi module;

  private final Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider;

  private final Provider<ObserveUserUseCase> observeUserUseCaseProvider;

  private final Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider;

  /**
   * A SchedulerProvider and a DispatcherProvider are both supplied. They are separate types,
   * passed to the module as the schedulers and dispatchers arguments.
   */
  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public HighRiskDi_InternalHighRiskAuthorizationViewModelFactoryFactory(HighRiskDi module,
      Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.highRiskAuthorizationServiceProvider = highRiskAuthorizationServiceProvider;
    this.observeUserUseCaseProvider = observeUserUseCaseProvider;
    this.getPrimaryInstitutionUseCaseProvider = getPrimaryInstitutionUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public InternalHighRiskAuthorizationViewModel.Factory get() {
    // All five providers are queried again on each call, and none of the resolved values are
    // stored in this factory.
    return internalHighRiskAuthorizationViewModelFactory(module, highRiskAuthorizationServiceProvider.get(), observeUserUseCaseProvider.get(), getPrimaryInstitutionUseCaseProvider.get(), schedulersProvider.get(), dispatchersProvider.get());
  }

  /**
   * create() only stores its arguments; no provider is touched until get() runs.
   */
  public static HighRiskDi_InternalHighRiskAuthorizationViewModelFactoryFactory create(
      HighRiskDi module,
      Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new HighRiskDi_InternalHighRiskAuthorizationViewModelFactoryFactory(module, highRiskAuthorizationServiceProvider, observeUserUseCaseProvider, getPrimaryInstitutionUseCaseProvider, schedulersProvider, dispatchersProvider);
  }

  public static InternalHighRiskAuthorizationViewModel.Factory internalHighRiskAuthorizationViewModelFactory(HighRiskDi instance,
      HighRiskAuthorizationService highRiskAuthorizationService,
      ObserveUserUseCase observeUserUseCase,
      GetPrimaryInstitutionUseCase getPrimaryInstitutionUseCase, SchedulerProvider schedulers,
      DispatcherProvider dispatchers) {
    // Delegates to the module with the inputs in the order received and throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.internalHighRiskAuthorizationViewModelFactory(highRiskAuthorizationService, observeUserUseCase, getPrimaryInstitutionUseCase, schedulers, dispatchers));
  }
}

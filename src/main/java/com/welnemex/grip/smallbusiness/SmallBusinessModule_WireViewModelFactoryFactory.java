/*
 * Supplies a WireViewModel.Factory by handing four dependencies to
 * SmallBusinessModule.wireViewModelFactory. get() asks the wire service, primary-institution use
 * case, scheduler and dispatcher providers for one value each. It passes them in that order to the
 * static wireViewModelFactory helper, which calls the module and rejects a null result. Nothing is
 * cached here, so every get() call builds through the module again, and any sharing of instances
 * depends on how the providers and the module are bound.
 */
package com.welnemex.grip.smallbusiness;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.android.wire.usecase.WireService;
import com.welnemex.grip.smallbusiness.wire.WireViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmallBusinessModule_WireViewModelFactoryFactory implements Factory<WireViewModel.Factory> {
  private final SmallBusinessModule module;

  private final Provider<WireService> wireServiceProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * The module and the four providers are only stored; no provider is called at construction, so
   * building this object does no work beyond keeping references.
   */
  public SmallBusinessModule_WireViewModelFactoryFactory(SmallBusinessModule module,
      Provider<WireService> wireServiceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.wireServiceProvider = wireServiceProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public WireViewModel.Factory get() {
    return wireViewModelFactory(module, wireServiceProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), schedulersProvider.get(), dispatchersProvider.get());
  }

  public static SmallBusinessModule_WireViewModelFactoryFactory create(SmallBusinessModule module,
      Provider<WireService> wireServiceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SmallBusinessModule_WireViewModelFactoryFactory(module, wireServiceProvider, observePrimaryInstitutionUseCaseProvider, schedulersProvider, dispatchersProvider);
  }

  /**
   * Both the schedulers and the dispatchers are passed on to the module. A null return from the
   * module method makes checkNotNullFromProvides throw a NullPointerException instead of
   * returning.
   */
  public static WireViewModel.Factory wireViewModelFactory(SmallBusinessModule instance,
      WireService wireService,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      SchedulerProvider schedulerProvider, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.wireViewModelFactory(wireService, observePrimaryInstitutionUseCase, schedulerProvider, dispatchers));
  }
}

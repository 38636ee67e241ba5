/*
 * Supplies an AddConnectionViewModel.Factory by passing five resolved dependencies to
 * AccountsModule.addConnectionViewModelFactory: the primary-institution observer, the institution
 * link service, the scheduler and dispatcher helpers, and the GripApplication. The constructor and
 * create only store the module and the five Providers. get() resolves them in order and hands off
 * to the static method, which rejects a null result.
 */
package com.welnemex.grip.account;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.GripApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountsModule_AddConnectionViewModelFactoryFactory implements Factory<AddConnectionViewModel.Factory> {
  /**
   * Held as a plain reference and reused by every get(); if it is null, get() fails with a
   * NullPointerException when the module method is called.
   */
  private final AccountsModule module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<InstitutionLinkService> institutionLinkServiceProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<GripApplication> applicationProvider;

  public AccountsModule_AddConnectionViewModelFactoryFactory(AccountsModule module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<InstitutionLinkService> institutionLinkServiceProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GripApplication> applicationProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.institutionLinkServiceProvider = institutionLinkServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddConnectionViewModel.Factory get() {
    // Providers are resolved left to right on every call, and nothing is stored, so two get()
    // calls can yield distinct factories unless the Providers or the module return shared objects.
    return addConnectionViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), institutionLinkServiceProvider.get(), schedulersProvider.get(), dispatchersProvider.get(), applicationProvider.get());
  }

  /**
   * Gives the same result as calling the constructor; keep this parameter list and the
   * constructor's in the same order so create stays a plain pass-through.
   */
  public static AccountsModule_AddConnectionViewModelFactoryFactory create(
      AccountsModule module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<InstitutionLinkService> institutionLinkServiceProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GripApplication> applicationProvider) {
    return new AccountsModule_AddConnectionViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, institutionLinkServiceProvider, schedulersProvider, dispatchersProvider, applicationProvider);
  }

  public static AddConnectionViewModel.Factory addConnectionViewModelFactory(AccountsModule instance,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      InstitutionLinkService institutionLinkService, SchedulerProvider schedulers,
      DispatcherProvider dispatchers, GripApplication application) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.addConnectionViewModelFactory(observePrimaryInstitutionUseCase, institutionLinkService, schedulers, dispatchers, application));
  }
}

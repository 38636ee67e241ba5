/*
 * Supplies a GetCurrentUserContactInfoUseCase by passing a CurrentUserProvider and a
 * DispatcherProvider to the module. The DispatcherProvider type is also an input of the fragment
 * factory above, but here it arrives through this factory's own provider field.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoUseCase;
import com.welnemex.android.user.persistence.CurrentUserProvider;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertConfigDi_ProvideGetCurrentUserContactInfoUseCaseFactory implements Factory<GetCurrentUserContactInfoUseCase> {
  private final AlertConfigDi module;

  private final Provider<CurrentUserProvider> currentUserProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public AlertConfigDi_ProvideGetCurrentUserContactInfoUseCaseFactory(AlertConfigDi module,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetCurrentUserContactInfoUseCase get() {
    // Resolves the current-user provider before the dispatcher provider, in the module method's
    // parameter order. Both are resolved anew each call.
    return provideGetCurrentUserContactInfoUseCase(module, currentUserProvider.get(), dispatchersProvider.get());
  }

  public static AlertConfigDi_ProvideGetCurrentUserContactInfoUseCaseFactory create(
      AlertConfigDi module, Provider<CurrentUserProvider> currentUserProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AlertConfigDi_ProvideGetCurrentUserContactInfoUseCaseFactory(module, currentUserProvider, dispatchersProvider);
  }

  public static GetCurrentUserContactInfoUseCase provideGetCurrentUserContactInfoUseCase(
      AlertConfigDi instance, CurrentUserProvider currentUserProvider,
      DispatcherProvider dispatchers) {
    // Delegates to the module and converts a null result into a NullPointerException, so the use
    // case handed to the fragment factory is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentUserContactInfoUseCase(currentUserProvider, dispatchers));
  }
}

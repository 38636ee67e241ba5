/*
 * Supplies a StartupViewModel.Factory by resolving a GetCurrentUserUseCase and a
 * DispatcherProvider from their providers and passing both to
 * StartupModule.startupViewModelFactory. Nothing is cached here: each get() resolves both
 * providers again and calls the module method again. A null result from the module is rejected.
 */
package com.welnemex.grip.startup;

import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_StartupViewModelFactoryFactory implements Factory<StartupViewModel.Factory> {
  private final StartupModule module;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public StartupModule_StartupViewModelFactoryFactory(StartupModule module,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public StartupViewModel.Factory get() {
    // The use case is resolved before the dispatcher provider; if either provider throws, the
    // module method is not called.
    return startupViewModelFactory(module, getCurrentUserUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static StartupModule_StartupViewModelFactoryFactory create(StartupModule module,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new StartupModule_StartupViewModelFactoryFactory(module, getCurrentUserUseCaseProvider, dispatchersProvider);
  }

  public static StartupViewModel.Factory startupViewModelFactory(StartupModule instance,
      GetCurrentUserUseCase gcuuc, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null, and
    // throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.startupViewModelFactory(gcuuc, dispatcherProvider));
  }
}

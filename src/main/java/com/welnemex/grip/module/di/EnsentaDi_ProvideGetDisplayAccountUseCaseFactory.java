/*
 * Builds a SingleUseCase that turns Unit input into GetDisplayAccountsResult by delegating to
 * EnsentaDi.provideGetDisplayAccountUseCase, which the Dagger graph calls through this Factory.
 * The account-listing use case goes to the module as a Provider, not as a ready instance, while
 * the DispatcherProvider is resolved before the module runs. The module's return value is checked
 * for null before it is handed back.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsResult;
import com.welnemex.android.ensenta.usecase.GetAccountsResult;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;

public final class EnsentaDi_ProvideGetDisplayAccountUseCaseFactory implements Factory<SingleUseCase<Unit, GetDisplayAccountsResult>> {
  private final EnsentaDi module;

  /**
   * Passed on unresolved, so the module decides whether and how often to obtain the
   * GetAccountsResult use case rather than receiving one fixed instance at build time.
   */
  private final Provider<SingleUseCase<Unit, GetAccountsResult>> getAccountUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public EnsentaDi_ProvideGetDisplayAccountUseCaseFactory(EnsentaDi module,
      Provider<SingleUseCase<Unit, GetAccountsResult>> getAccountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SingleUseCase<Unit, GetDisplayAccountsResult> get() {
    // Each call runs the module method again, and this class keeps no cached result, so whether
    // callers share one use case depends on scoping outside this class.
    return provideGetDisplayAccountUseCase(module, getAccountUseCaseProvider, dispatchersProvider.get());
  }

  public static EnsentaDi_ProvideGetDisplayAccountUseCaseFactory create(EnsentaDi module,
      Provider<SingleUseCase<Unit, GetAccountsResult>> getAccountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new EnsentaDi_ProvideGetDisplayAccountUseCaseFactory(module, getAccountUseCaseProvider, dispatchersProvider);
  }

  public static SingleUseCase<Unit, GetDisplayAccountsResult> provideGetDisplayAccountUseCase(EnsentaDi instance,
      Provider<SingleUseCase<Unit, GetAccountsResult>> getAccountUseCaseProvider,
      DispatcherProvider dispatchers) {
    // Dagger's checkNotNullFromProvides throws NullPointerException when the module returns null,
    // so a broken module binding fails here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDisplayAccountUseCase(getAccountUseCaseProvider, dispatchers));
  }
}

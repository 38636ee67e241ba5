/*
 * Supplies an ObserveWhenUserEncryptedIdChangesUseCase to Dagger. It resolves a local user UUID, a
 * UserManager and a SchedulerProvider from their providers and passes them to the DashboardDi
 * module's factory method. get() forwards to the static method, which callers that already hold
 * the three values can also use directly.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.usecase.ObserveWhenUserEncryptedIdChangesUseCase;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class DashboardDi_ObserveWhenUserEncryptedIdChangesUseCaseFactory implements Factory<ObserveWhenUserEncryptedIdChangesUseCase> {
  private final DashboardDi module;

  /**
   * The UUID is read from this provider on every get(), so each new use case receives whatever id
   * the provider yields at that moment.
   */
  private final Provider<UUID> localUserIdProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public DashboardDi_ObserveWhenUserEncryptedIdChangesUseCaseFactory(DashboardDi module,
      Provider<UUID> localUserIdProvider, Provider<UserManager> userManagerProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.localUserIdProvider = localUserIdProvider;
    this.userManagerProvider = userManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveWhenUserEncryptedIdChangesUseCase get() {
    // Providers are read only here, in parameter order, so building this factory creates no
    // dependencies; nothing is cached, and each call asks the module for a fresh result.
    return observeWhenUserEncryptedIdChangesUseCase(module, localUserIdProvider.get(), userManagerProvider.get(), schedulersProvider.get());
  }

  public static DashboardDi_ObserveWhenUserEncryptedIdChangesUseCaseFactory create(DashboardDi module,
      Provider<UUID> localUserIdProvider, Provider<UserManager> userManagerProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new DashboardDi_ObserveWhenUserEncryptedIdChangesUseCaseFactory(module, localUserIdProvider, userManagerProvider, schedulersProvider);
  }

  public static ObserveWhenUserEncryptedIdChangesUseCase observeWhenUserEncryptedIdChangesUseCase(
      DashboardDi instance, UUID localUserId, UserManager userManager,
      SchedulerProvider schedulers) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // use case never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.observeWhenUserEncryptedIdChangesUseCase(localUserId, userManager, schedulers));
  }
}

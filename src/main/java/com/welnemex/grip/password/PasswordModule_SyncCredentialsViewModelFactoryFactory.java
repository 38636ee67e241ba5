/*
 * Supplies SyncCredentialsViewModel.Factory to PasswordModule.syncCredentialsViewModelFactory. The
 * application, user manager, sync utility and schedulers are resolved immediately, while the
 * password service is passed as a Lazy that resolves it later. Providers are stored at
 * construction and read only inside get().
 */
package com.welnemex.grip.password;

import com.welnemex.android.password.usecase.PasswordService;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.GripApplication;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordModule_SyncCredentialsViewModelFactoryFactory implements Factory<SyncCredentialsViewModel.Factory> {
  private final PasswordModule module;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Kept as a Provider and never read directly in this class. get() wraps it in a Lazy instead of
   * calling it.
   */
  private final Provider<PasswordService> passwordServiceProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public PasswordModule_SyncCredentialsViewModelFactoryFactory(PasswordModule module,
      Provider<GripApplication> applicationProvider, Provider<UserManager> userManagerProvider,
      Provider<PasswordService> passwordServiceProvider, Provider<SyncUtil> syncUtilProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.passwordServiceProvider = passwordServiceProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SyncCredentialsViewModel.Factory get() {
    // DoubleCheck.lazy runs the password service provider only on the first Lazy.get() and then
    // reuses that value. A factory that calls get() twice therefore triggers one provider call,
    // and one that never calls it triggers none. A fresh Lazy is created on each get() of this
    // class, so that caching does not span calls.
    return syncCredentialsViewModelFactory(module, applicationProvider.get(), userManagerProvider.get(), DoubleCheck.lazy(passwordServiceProvider), syncUtilProvider.get(), schedulersProvider.get());
  }

  /**
   * Equivalent to the constructor, with no validation of the providers passed in.
   */
  public static PasswordModule_SyncCredentialsViewModelFactoryFactory create(
      PasswordModule module, Provider<GripApplication> applicationProvider,
      Provider<UserManager> userManagerProvider, Provider<PasswordService> passwordServiceProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new PasswordModule_SyncCredentialsViewModelFactoryFactory(module, applicationProvider, userManagerProvider, passwordServiceProvider, syncUtilProvider, schedulersProvider);
  }

  /**
   * Takes Lazy<PasswordService> rather than the service, so the module's factory decides when the
   * service is resolved. A null result from the module raises a NullPointerException.
   */
  public static SyncCredentialsViewModel.Factory syncCredentialsViewModelFactory(
      PasswordModule instance, GripApplication application, UserManager userManager,
      Lazy<PasswordService> passwordService, SyncUtil syncUtil, SchedulerProvider schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.syncCredentialsViewModelFactory(application, userManager, passwordService, syncUtil, schedulers));
  }
}

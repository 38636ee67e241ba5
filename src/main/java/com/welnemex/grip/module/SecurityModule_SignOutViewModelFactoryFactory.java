/*
 * Supplies a SignOutViewModel.Factory by resolving an application, a user manager and a scheduler
 * provider, then handing them to SecurityModule.signOutViewModelFactory. The constructor and
 * create only store the module and providers, so nothing is resolved until get is called. Each get
 * call resolves all three providers and calls the module method again; this class keeps no result
 * between calls.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.signout.SignOutViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityModule_SignOutViewModelFactoryFactory implements Factory<SignOutViewModel.Factory> {
  private final SecurityModule module;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public SecurityModule_SignOutViewModelFactoryFactory(SecurityModule module,
      Provider<GripApplication> applicationProvider, Provider<UserManager> userManagerProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userManagerProvider = userManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SignOutViewModel.Factory get() {
    // Java evaluates arguments left to right, so the application provider is asked first, then the
    // user manager, then the schedulers. If any provider throws, the module method is never
    // reached.
    return signOutViewModelFactory(module, applicationProvider.get(), userManagerProvider.get(), schedulersProvider.get());
  }

  public static SecurityModule_SignOutViewModelFactoryFactory create(SecurityModule module,
      Provider<GripApplication> applicationProvider, Provider<UserManager> userManagerProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new SecurityModule_SignOutViewModelFactoryFactory(module, applicationProvider, userManagerProvider, schedulersProvider);
  }

  public static SignOutViewModel.Factory signOutViewModelFactory(SecurityModule instance,
      GripApplication application, UserManager userManager, SchedulerProvider schedulers) {
    // This static form serves callers that already hold the three objects and need no providers.
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.signOutViewModelFactory(application, userManager, schedulers));
  }
}

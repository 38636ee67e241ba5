/*
 * Supplies SwitchUserBottomSheetViewModel.Factory objects built by a UserDi module method from a
 * UserProfileManager, a UserManager and a SchedulerProvider. Construction only stores the module
 * and the three providers. get() resolves the providers in that order and passes them through the
 * static helper, which invokes the module and rejects null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.persistence.UserProfileManager;
import com.welnemex.android.user.view.SwitchUserBottomSheetViewModel;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_SwitchUserBottomSheetViewModelFactoryFactory implements Factory<SwitchUserBottomSheetViewModel.Factory> {
  private final UserDi module;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Holds a Provider of SchedulerProvider. get() unwraps it once per call to obtain the
   * SchedulerProvider that is passed on.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserDi_SwitchUserBottomSheetViewModelFactoryFactory(UserDi module,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SwitchUserBottomSheetViewModel.Factory get() {
    return switchUserBottomSheetViewModelFactory(module, userProfileManagerProvider.get(), userManagerProvider.get(), schedulerProvider.get());
  }

  public static UserDi_SwitchUserBottomSheetViewModelFactoryFactory create(UserDi module,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new UserDi_SwitchUserBottomSheetViewModelFactoryFactory(module, userProfileManagerProvider, userManagerProvider, schedulerProvider);
  }

  public static SwitchUserBottomSheetViewModel.Factory switchUserBottomSheetViewModelFactory(
      UserDi instance, UserProfileManager userProfileManager, UserManager userManager,
      SchedulerProvider schedulerProvider) {
    // Preconditions.checkNotNullFromProvides turns a null returned by the module into a
    // NullPointerException, so the bottom-sheet view model factory handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.switchUserBottomSheetViewModelFactory(userProfileManager, userManager, schedulerProvider));
  }
}

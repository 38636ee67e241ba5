/*
 * Supplies a UserFragmentFactory built by the UserDi module from a UserProfileUtil and two
 * view-model factories. The UserProfileUtil is resolved up front, but the two view-model factories
 * are not. Instead, get() wraps their providers in Lazy handles, so the module receives objects it
 * can resolve only when a fragment needs them. The static userFragmentFactory makes the module
 * call and checks for null, while create and the constructor only store the providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.UserProfileUtil;
import com.welnemex.android.user.presentation.EditPreferredNameViewModel;
import com.welnemex.android.user.view.SwitchUserBottomSheetViewModel;
import com.welnemex.android.user.view.UserFragmentFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_UserFragmentFactoryFactory implements Factory<UserFragmentFactory> {
  private final UserDi module;

  private final Provider<UserProfileUtil> userProfileUtilProvider;

  private final Provider<SwitchUserBottomSheetViewModel.Factory> switchUserBottomSheetViewModelFactoryProvider;

  private final Provider<EditPreferredNameViewModel.Factory> editPreferredNameViewModelFactoryProvider;

  public UserDi_UserFragmentFactoryFactory(UserDi module,
      Provider<UserProfileUtil> userProfileUtilProvider,
      Provider<SwitchUserBottomSheetViewModel.Factory> switchUserBottomSheetViewModelFactoryProvider,
      Provider<EditPreferredNameViewModel.Factory> editPreferredNameViewModelFactoryProvider) {
    this.module = module;
    this.userProfileUtilProvider = userProfileUtilProvider;
    this.switchUserBottomSheetViewModelFactoryProvider = switchUserBottomSheetViewModelFactoryProvider;
    this.editPreferredNameViewModelFactoryProvider = editPreferredNameViewModelFactoryProvider;
  }

  @Override
  public UserFragmentFactory get() {
    // userProfileUtilProvider is resolved immediately. DoubleCheck.lazy turns each view-model
    // factory provider into a Lazy that calls the provider at most once, on its first get(), and
    // returns that same instance afterward. Neither view-model factory is therefore built unless
    // the fragment factory asks for it.
    return userFragmentFactory(module, userProfileUtilProvider.get(), DoubleCheck.lazy(switchUserBottomSheetViewModelFactoryProvider), DoubleCheck.lazy(editPreferredNameViewModelFactoryProvider));
  }

  public static UserDi_UserFragmentFactoryFactory create(UserDi module,
      Provider<UserProfileUtil> userProfileUtilProvider,
      Provider<SwitchUserBottomSheetViewModel.Factory> switchUserBottomSheetViewModelFactoryProvider,
      Provider<EditPreferredNameViewModel.Factory> editPreferredNameViewModelFactoryProvider) {
    return new UserDi_UserFragmentFactoryFactory(module, userProfileUtilProvider, switchUserBottomSheetViewModelFactoryProvider, editPreferredNameViewModelFactoryProvider);
  }

  public static UserFragmentFactory userFragmentFactory(UserDi instance,
      UserProfileUtil userProfileUtil,
      Lazy<SwitchUserBottomSheetViewModel.Factory> switchUserBottomSheetViewModelFactory,
      Lazy<EditPreferredNameViewModel.Factory> editPreferredNameViewModelFactory) {
    // Takes Lazy handles rather than instances, matching what the module method expects. A null
    // return from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.userFragmentFactory(userProfileUtil, switchUserBottomSheetViewModelFactory, editPreferredNameViewModelFactory));
  }
}

/*
 * Injects a SignInAggregationUserProfileFragment with four dependencies under Dagger's
 * MembersInjector contract: a GripBus, a UserProfileUtil and two view-model factories, one for
 * sign-in and one for the profile screen. injectMembers reads each provider once per call and
 * writes the values in a fixed order. The bus goes through the base-fragment injector, and the
 * other three are set by this class's static helpers.
 */
package com.welnemex.grip.user.profile;

import com.welnemex.android.user.UserProfileUtil;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInAggregationUserProfileFragment_MembersInjector implements MembersInjector<SignInAggregationUserProfileFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<UserProfileUtil> userProfileUtilProvider;

  private final Provider<SignInViewModelFactory> signInViewModelFactoryProvider;

  /**
   * This factory builds the profile screen's own view model, separate from the sign-in factory
   * above.
   */
  private final Provider<SignInAggregationUserProfileViewModelFactory> userProfileViewModelFactoryProvider;

  public SignInAggregationUserProfileFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<UserProfileUtil> userProfileUtilProvider,
      Provider<SignInViewModelFactory> signInViewModelFactoryProvider,
      Provider<SignInAggregationUserProfileViewModelFactory> userProfileViewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.userProfileUtilProvider = userProfileUtilProvider;
    this.signInViewModelFactoryProvider = signInViewModelFactoryProvider;
    this.userProfileViewModelFactoryProvider = userProfileViewModelFactoryProvider;
  }

  public static MembersInjector<SignInAggregationUserProfileFragment> create(
      Provider<GripBus> mBusProvider, Provider<UserProfileUtil> userProfileUtilProvider,
      Provider<SignInViewModelFactory> signInViewModelFactoryProvider,
      Provider<SignInAggregationUserProfileViewModelFactory> userProfileViewModelFactoryProvider) {
    return new SignInAggregationUserProfileFragment_MembersInjector(mBusProvider, userProfileUtilProvider, signInViewModelFactoryProvider, userProfileViewModelFactoryProvider);
  }

  /**
   * Order of writes: bus, then profile util, then sign-in factory, then profile factory. Each
   * provider is queried exactly once per call, so all four values come from the same injection
   * pass.
   */
  @Override
  public void injectMembers(SignInAggregationUserProfileFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectUserProfileUtil(instance, userProfileUtilProvider.get());
    injectSignInViewModelFactory(instance, signInViewModelFactoryProvider.get());
    injectUserProfileViewModelFactory(instance, userProfileViewModelFactoryProvider.get());
  }

  /**
   * A direct assignment that needs userProfileUtil to be package-visible on the fragment.
   */
  public static void injectUserProfileUtil(SignInAggregationUserProfileFragment instance,
      UserProfileUtil userProfileUtil) {
    instance.userProfileUtil = userProfileUtil;
  }

  /**
   * The fragment keeps the sign-in factory in a separate field from the profile factory, so each
   * helper touches only its own field.
   */
  public static void injectSignInViewModelFactory(
      SignInAggregationUserProfileFragment instance, SignInViewModelFactory signInViewModelFactory) {
    instance.signInViewModelFactory = signInViewModelFactory;
  }

  /**
   * Sets the profile view-model factory. Like the other helpers, it can be called on its own
   * without touching the remaining fields.
   */
  public static void injectUserProfileViewModelFactory(
      SignInAggregationUserProfileFragment instance,
      SignInAggregationUserProfileViewModelFactory userProfileViewModelFactory) {
    instance.userProfileViewModelFactory = userProfileViewModelFactory;
  }
}

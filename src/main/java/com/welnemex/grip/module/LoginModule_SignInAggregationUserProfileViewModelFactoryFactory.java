/*
 * Supplies SignInAggregationUserProfileViewModelFactory objects from LoginModule, built from a
 * user-reading use case, separate update use cases for profile data and profile photo, and a
 * UserProfileUtil. This class is a Dagger Factory whose product is itself a factory type. get()
 * resolves the four Providers in argument order and delegates to the static helper, which calls
 * the module method and rejects a null return. No instance is kept, so each get() repeats the
 * module call.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.UserProfileUtil;
import com.welnemex.android.user.usecase.ReadUserUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase;
import com.welnemex.grip.user.profile.SignInAggregationUserProfileViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_SignInAggregationUserProfileViewModelFactoryFactory implements Factory<SignInAggregationUserProfileViewModelFactory> {
  private final LoginModule module;

  private final Provider<ReadUserUseCase> readUserUseCaseProvider;

  /**
   * Supplies the profile-data update use case, which is separate from the photo update use case
   * held in the next field.
   */
  private final Provider<UpdateUserProfileUseCase> updateProfileUseCaseProvider;

  private final Provider<UpdateUserProfilePhotoUseCase> updateUserProfilePhotoUseCaseProvider;

  private final Provider<UserProfileUtil> userProfileUtilProvider;

  public LoginModule_SignInAggregationUserProfileViewModelFactoryFactory(LoginModule module,
      Provider<ReadUserUseCase> readUserUseCaseProvider,
      Provider<UpdateUserProfileUseCase> updateProfileUseCaseProvider,
      Provider<UpdateUserProfilePhotoUseCase> updateUserProfilePhotoUseCaseProvider,
      Provider<UserProfileUtil> userProfileUtilProvider) {
    this.module = module;
    this.readUserUseCaseProvider = readUserUseCaseProvider;
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
    this.updateUserProfilePhotoUseCaseProvider = updateUserProfilePhotoUseCaseProvider;
    this.userProfileUtilProvider = userProfileUtilProvider;
  }

  @Override
  public SignInAggregationUserProfileViewModelFactory get() {
    // The read use case is resolved first and UserProfileUtil last, and all four must succeed
    // before the module method is called.
    return signInAggregationUserProfileViewModelFactory(module, readUserUseCaseProvider.get(), updateProfileUseCaseProvider.get(), updateUserProfilePhotoUseCaseProvider.get(), userProfileUtilProvider.get());
  }

  public static LoginModule_SignInAggregationUserProfileViewModelFactoryFactory create(
      LoginModule module, Provider<ReadUserUseCase> readUserUseCaseProvider,
      Provider<UpdateUserProfileUseCase> updateProfileUseCaseProvider,
      Provider<UpdateUserProfilePhotoUseCase> updateUserProfilePhotoUseCaseProvider,
      Provider<UserProfileUtil> userProfileUtilProvider) {
    return new LoginModule_SignInAggregationUserProfileViewModelFactoryFactory(module, readUserUseCaseProvider, updateProfileUseCaseProvider, updateUserProfilePhotoUseCaseProvider, userProfileUtilProvider);
  }

  public static SignInAggregationUserProfileViewModelFactory signInAggregationUserProfileViewModelFactory(
      LoginModule instance, ReadUserUseCase readUserUseCase,
      UpdateUserProfileUseCase updateProfileUseCase,
      UpdateUserProfilePhotoUseCase updateUserProfilePhotoUseCase,
      UserProfileUtil userProfileUtil) {
    // Only the returned object is checked for null here; the four arguments go to the module
    // method without a null check.
    return Preconditions.checkNotNullFromProvides(instance.signInAggregationUserProfileViewModelFactory(readUserUseCase, updateProfileUseCase, updateUserProfilePhotoUseCase, userProfileUtil));
  }
}

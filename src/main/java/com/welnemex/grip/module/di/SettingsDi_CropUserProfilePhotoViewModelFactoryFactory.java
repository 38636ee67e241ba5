/*
 * Supplies a CropUserProfilePhotoViewModelFactory by combining an UpdateUserProfilePhotoUseCase
 * and a UserProfileUtil through SettingsDi.cropUserProfilePhotoViewModelFactory. The constructor
 * and create only store the module and the two providers. get() resolves both providers, use case
 * first, and passes them to the static method, which calls the module and throws a
 * NullPointerException if it returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory;
import com.welnemex.android.user.UserProfileUtil;
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_CropUserProfilePhotoViewModelFactoryFactory implements Factory<CropUserProfilePhotoViewModelFactory> {
  private final SettingsDi module;

  private final Provider<UpdateUserProfilePhotoUseCase> updateUserProfilePhotoUseCaseProvider;

  private final Provider<UserProfileUtil> userProfileUtilProvider;

  public SettingsDi_CropUserProfilePhotoViewModelFactoryFactory(SettingsDi module,
      Provider<UpdateUserProfilePhotoUseCase> updateUserProfilePhotoUseCaseProvider,
      Provider<UserProfileUtil> userProfileUtilProvider) {
    this.module = module;
    this.updateUserProfilePhotoUseCaseProvider = updateUserProfilePhotoUseCaseProvider;
    this.userProfileUtilProvider = userProfileUtilProvider;
  }

  @Override
  public CropUserProfilePhotoViewModelFactory get() {
    // No result is cached, so each get() resolves both providers again and calls the module again.
    // Whether the same objects come back depends on their own bindings.
    return cropUserProfilePhotoViewModelFactory(module, updateUserProfilePhotoUseCaseProvider.get(), userProfileUtilProvider.get());
  }

  public static SettingsDi_CropUserProfilePhotoViewModelFactoryFactory create(SettingsDi module,
      Provider<UpdateUserProfilePhotoUseCase> updateUserProfilePhotoUseCaseProvider,
      Provider<UserProfileUtil> userProfileUtilProvider) {
    return new SettingsDi_CropUserProfilePhotoViewModelFactoryFactory(module, updateUserProfilePhotoUseCaseProvider, userProfileUtilProvider);
  }

  /**
   * Can be used with ready instances when no Provider is at hand.
   */
  public static CropUserProfilePhotoViewModelFactory cropUserProfilePhotoViewModelFactory(
      SettingsDi module, UpdateUserProfilePhotoUseCase updateUserProfilePhotoUseCase,
      UserProfileUtil userProfileUtil) {
    return Preconditions.checkNotNullFromProvides(module.cropUserProfilePhotoViewModelFactory(updateUserProfilePhotoUseCase, userProfileUtil));
  }
}

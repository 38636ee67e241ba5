/*
 * Provides an EditPhoneViewModelFactory built by SettingsDi.editPhoneViewModelFactory from a
 * single UpdateUserPhoneNumbersUseCase. On each call, get resolves that one provider and forwards
 * it, together with the stored module, to the static helper.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.presentation.phone.EditPhoneViewModelFactory;
import com.welnemex.android.user.usecase.UpdateUserPhoneNumbersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_EditPhoneViewModelFactoryFactory implements Factory<EditPhoneViewModelFactory> {
  private final SettingsDi module;

  private final Provider<UpdateUserPhoneNumbersUseCase> updateUserPhoneNumbersUseCaseProvider;

  public SettingsDi_EditPhoneViewModelFactoryFactory(SettingsDi module,
      Provider<UpdateUserPhoneNumbersUseCase> updateUserPhoneNumbersUseCaseProvider) {
    this.module = module;
    this.updateUserPhoneNumbersUseCaseProvider = updateUserPhoneNumbersUseCaseProvider;
  }

  @Override
  public EditPhoneViewModelFactory get() {
    return editPhoneViewModelFactory(module, updateUserPhoneNumbersUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor. A null module or provider is not caught here and only fails
   * once get is called.
   */
  public static SettingsDi_EditPhoneViewModelFactoryFactory create(SettingsDi module,
      Provider<UpdateUserPhoneNumbersUseCase> updateUserPhoneNumbersUseCaseProvider) {
    return new SettingsDi_EditPhoneViewModelFactoryFactory(module, updateUserPhoneNumbersUseCaseProvider);
  }

  public static EditPhoneViewModelFactory editPhoneViewModelFactory(SettingsDi instance,
      UpdateUserPhoneNumbersUseCase updateUserPhoneNumbersUseCase) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.editPhoneViewModelFactory(updateUserPhoneNumbersUseCase));
  }
}

/*
 * Supplies an EditEmailViewModelFactory by reading a ReadUserUseCase and an UpdateUserEmailUseCase
 * from their providers and passing them to SettingsDi.editEmailViewModelFactory. The constructor
 * and create only store references, and resolution waits until get. The static helper makes the
 * module call and the non-null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.presentation.email.EditEmailViewModelFactory;
import com.welnemex.android.user.usecase.ReadUserUseCase;
import com.welnemex.android.user.usecase.UpdateUserEmailUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_EditEmailViewModelFactoryFactory implements Factory<EditEmailViewModelFactory> {
  private final SettingsDi module;

  private final Provider<ReadUserUseCase> readUserUseCaseProvider;

  private final Provider<UpdateUserEmailUseCase> updateUserEmailUseCaseProvider;

  public SettingsDi_EditEmailViewModelFactoryFactory(SettingsDi module,
      Provider<ReadUserUseCase> readUserUseCaseProvider,
      Provider<UpdateUserEmailUseCase> updateUserEmailUseCaseProvider) {
    this.module = module;
    this.readUserUseCaseProvider = readUserUseCaseProvider;
    this.updateUserEmailUseCaseProvider = updateUserEmailUseCaseProvider;
  }

  @Override
  public EditEmailViewModelFactory get() {
    // The read-user use case is resolved before the update-email one, matching the helper's
    // parameter order. Both are fetched anew on every get.
    return editEmailViewModelFactory(module, readUserUseCaseProvider.get(), updateUserEmailUseCaseProvider.get());
  }

  public static SettingsDi_EditEmailViewModelFactoryFactory create(SettingsDi module,
      Provider<ReadUserUseCase> readUserUseCaseProvider,
      Provider<UpdateUserEmailUseCase> updateUserEmailUseCaseProvider) {
    return new SettingsDi_EditEmailViewModelFactoryFactory(module, readUserUseCaseProvider, updateUserEmailUseCaseProvider);
  }

  public static EditEmailViewModelFactory editEmailViewModelFactory(SettingsDi instance,
      ReadUserUseCase readUserUseCase, UpdateUserEmailUseCase updateUserEmailUseCase) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.editEmailViewModelFactory(readUserUseCase, updateUserEmailUseCase));
  }
}

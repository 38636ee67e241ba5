/*
 * Supplies a SettingsAggregationUserProfileViewModelFactory to Dagger by pairing a SettingsDi
 * module with providers for the read-user, observe-user and update-profile use cases. The
 * constructor or create stores the module and the three providers without resolving anything. Each
 * get() resolves the three providers and hands the instances to the static method, which calls the
 * module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewModelFactory;
import com.welnemex.android.user.usecase.ObserveUserUseCase;
import com.welnemex.android.user.usecase.ReadUserUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsAggregationUserProfileViewModelFactoryFactory implements Factory<SettingsAggregationUserProfileViewModelFactory> {
  private final SettingsDi module;

  private final Provider<ReadUserUseCase> readUserUseCaseProvider;

  private final Provider<ObserveUserUseCase> observeUserUseCaseProvider;

  private final Provider<UpdateUserProfileUseCase> updateProfileUseCaseProvider;

  public SettingsDi_SettingsAggregationUserProfileViewModelFactoryFactory(SettingsDi module,
      Provider<ReadUserUseCase> readUserUseCaseProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<UpdateUserProfileUseCase> updateProfileUseCaseProvider) {
    this.module = module;
    this.readUserUseCaseProvider = readUserUseCaseProvider;
    this.observeUserUseCaseProvider = observeUserUseCaseProvider;
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
  }

  @Override
  public SettingsAggregationUserProfileViewModelFactory get() {
    // Each call resolves all three providers again and calls the module again, because this class
    // keeps no result; any reuse depends on how the providers and the module are bound. Java
    // evaluates arguments left to right, so the providers resolve in the order read, observe,
    // update.
    return settingsAggregationUserProfileViewModelFactory(module, readUserUseCaseProvider.get(), observeUserUseCaseProvider.get(), updateProfileUseCaseProvider.get());
  }

  public static SettingsDi_SettingsAggregationUserProfileViewModelFactoryFactory create(
      SettingsDi module, Provider<ReadUserUseCase> readUserUseCaseProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<UpdateUserProfileUseCase> updateProfileUseCaseProvider) {
    return new SettingsDi_SettingsAggregationUserProfileViewModelFactoryFactory(module, readUserUseCaseProvider, observeUserUseCaseProvider, updateProfileUseCaseProvider);
  }

  public static SettingsAggregationUserProfileViewModelFactory settingsAggregationUserProfileViewModelFactory(
      SettingsDi instance, ReadUserUseCase readUserUseCase, ObserveUserUseCase observeUserUseCase,
      UpdateUserProfileUseCase updateProfileUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands null to the graph.
    return Preconditions.checkNotNullFromProvides(instance.settingsAggregationUserProfileViewModelFactory(readUserUseCase, observeUserUseCase, updateProfileUseCase));
  }
}

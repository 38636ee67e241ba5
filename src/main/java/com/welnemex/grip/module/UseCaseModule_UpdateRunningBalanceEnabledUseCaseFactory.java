/*
 * Supplies UpdateRunningBalanceEnabledUseCase from a single UserPreferencesLocalDataSource
 * dependency, delegating construction to UseCaseModule.updateRunningBalanceEnabledUseCase.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_UpdateRunningBalanceEnabledUseCaseFactory implements Factory<UpdateRunningBalanceEnabledUseCase> {
  private final UseCaseModule module;

  private final Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider;

  public UseCaseModule_UpdateRunningBalanceEnabledUseCaseFactory(UseCaseModule module,
      Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider) {
    this.module = module;
    this.userPreferencesLocalDataSourceProvider = userPreferencesLocalDataSourceProvider;
  }

  @Override
  public UpdateRunningBalanceEnabledUseCase get() {
    // The data source is resolved on each call, so whether successive use cases share one data
    // source depends on how its Provider is scoped.
    return updateRunningBalanceEnabledUseCase(module, userPreferencesLocalDataSourceProvider.get());
  }

  public static UseCaseModule_UpdateRunningBalanceEnabledUseCaseFactory create(
      UseCaseModule module,
      Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider) {
    // Only wraps the arguments; the data source Provider is not touched until get() runs.
    return new UseCaseModule_UpdateRunningBalanceEnabledUseCaseFactory(module, userPreferencesLocalDataSourceProvider);
  }

  public static UpdateRunningBalanceEnabledUseCase updateRunningBalanceEnabledUseCase(
      UseCaseModule instance,
      UserPreferencesLocalDataSource userPreferencesLocalDataSource) {
    // Turns a null return from the module method into a NullPointerException, so get() never
    // yields null.
    return Preconditions.checkNotNullFromProvides(instance.updateRunningBalanceEnabledUseCase(userPreferencesLocalDataSource));
  }
}

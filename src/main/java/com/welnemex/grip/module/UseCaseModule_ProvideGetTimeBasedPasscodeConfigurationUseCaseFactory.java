/*
 * Produces a GetTimeBasedPasscodeConfigurationUseCase from a TokenLocalDataSource. get() pulls the
 * data source from its Provider and goes through the static method, which calls
 * UseCaseModule.provideGetTimeBasedPasscodeConfigurationUseCase and null-checks the result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.grip.webview.GetTimeBasedPasscodeConfigurationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetTimeBasedPasscodeConfigurationUseCaseFactory implements Factory<GetTimeBasedPasscodeConfigurationUseCase> {
  private final UseCaseModule module;

  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  public UseCaseModule_ProvideGetTimeBasedPasscodeConfigurationUseCaseFactory(UseCaseModule module,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider) {
    this.module = module;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
  }

  @Override
  public GetTimeBasedPasscodeConfigurationUseCase get() {
    // Each call resolves the data source again and builds a fresh result through the module; this
    // class keeps no instance between calls.
    return provideGetTimeBasedPasscodeConfigurationUseCase(module, tokenLocalDataSourceProvider.get());
  }

  /**
   * Takes the same arguments as the public constructor and returns a new factory; it stores the
   * Providers without resolving them.
   */
  public static UseCaseModule_ProvideGetTimeBasedPasscodeConfigurationUseCaseFactory create(
      UseCaseModule module, Provider<TokenLocalDataSource> tokenLocalDataSourceProvider) {
    return new UseCaseModule_ProvideGetTimeBasedPasscodeConfigurationUseCaseFactory(module, tokenLocalDataSourceProvider);
  }

  public static GetTimeBasedPasscodeConfigurationUseCase provideGetTimeBasedPasscodeConfigurationUseCase(
      UseCaseModule module, TokenLocalDataSource tokenLocalDataSource) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGetTimeBasedPasscodeConfigurationUseCase(tokenLocalDataSource));
  }
}

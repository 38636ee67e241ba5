/*
 * Supplies a GetJwtUseCase by fetching a TokenLocalDataSource from its Provider and passing it to
 * UseCaseModule.provideGetJwtUseCase, then rejecting a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.grip.webview.GetJwtUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetJwtUseCaseFactory implements Factory<GetJwtUseCase> {
  private final UseCaseModule module;

  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  public UseCaseModule_ProvideGetJwtUseCaseFactory(UseCaseModule module,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider) {
    this.module = module;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
  }

  @Override
  public GetJwtUseCase get() {
    // The data source is fetched only here and not in the constructor, so the constructor only
    // stores the Provider and never resolves it.
    return provideGetJwtUseCase(module, tokenLocalDataSourceProvider.get());
  }

  public static UseCaseModule_ProvideGetJwtUseCaseFactory create(UseCaseModule module,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider) {
    return new UseCaseModule_ProvideGetJwtUseCaseFactory(module, tokenLocalDataSourceProvider);
  }

  public static GetJwtUseCase provideGetJwtUseCase(UseCaseModule module,
      TokenLocalDataSource tokenLocalDataSource) {
    // A null from the module method becomes a NullPointerException at this point instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideGetJwtUseCase(tokenLocalDataSource));
  }
}

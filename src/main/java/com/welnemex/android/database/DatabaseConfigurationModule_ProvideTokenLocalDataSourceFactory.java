/*
 * Builds a TokenLocalDataSource from a TokenDao through
 * DatabaseConfigurationModule.provideTokenLocalDataSource. get() resolves the DAO Provider on
 * every call and delegates to the static method, which also guards against a null result.
 */
package com.welnemex.android.database;

import com.welnemex.android.network.persistence.TokenDao;
import com.welnemex.android.network.persistence.TokenLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTokenLocalDataSourceFactory
    implements Factory<TokenLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<TokenDao> tokenDaoProvider;

  public DatabaseConfigurationModule_ProvideTokenLocalDataSourceFactory(
          DatabaseConfigurationModule module, Provider<TokenDao> tokenDaoProvider) {
    this.module = module;
    this.tokenDaoProvider = tokenDaoProvider;
  }

  @Override
  public TokenLocalDataSource get() {
    // Each call asks tokenDaoProvider again, so whether two data sources share one DAO depends on
    // the Provider passed in, not on this class.
    return provideTokenLocalDataSource(module, tokenDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTokenLocalDataSourceFactory create(
          DatabaseConfigurationModule module, Provider<TokenDao> tokenDaoProvider) {
    return new DatabaseConfigurationModule_ProvideTokenLocalDataSourceFactory(
        module, tokenDaoProvider);
  }

  public static TokenLocalDataSource provideTokenLocalDataSource(
          DatabaseConfigurationModule instance, TokenDao tokenDao) {
    // A null from the module method becomes a NullPointerException here instead of a null handed
    // to whoever injected the data source.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenLocalDataSource(tokenDao));
  }
}

/*
 * Supplies a TokenDao by calling DatabaseConfigurationModule.provideTokenDao with a database
 * manager and a token table. The instance get() pulls both inputs from their Providers on every
 * call and passes them to the static provideTokenDao, which makes the module call and rejects a
 * null result. create() only wraps the constructor. Nothing is cached here, so each get() builds a
 * new DAO unless the module method itself returns a shared one.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.network.TokenTable;
import com.welnemex.android.network.persistence.TokenDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTokenDaoFactory
    implements Factory<TokenDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<TokenTable> tokenTableProvider;

  public DatabaseConfigurationModule_ProvideTokenDaoFactory(
          DatabaseConfigurationModule module,
          Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
          Provider<TokenTable> tokenTableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tokenTableProvider = tokenTableProvider;
  }

  @Override
  public TokenDao get() {
    // The manager is resolved before the table because Java evaluates arguments left to right, so
    // if resolving the manager throws, the table Provider is never touched.
    return provideTokenDao(
        module, androidDatabaseManagerProvider.get(), tokenTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTokenDaoFactory create(
          DatabaseConfigurationModule module,
          Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
          Provider<TokenTable> tokenTableProvider) {
    return new DatabaseConfigurationModule_ProvideTokenDaoFactory(
        module, androidDatabaseManagerProvider, tokenTableProvider);
  }

  public static TokenDao provideTokenDao(
          DatabaseConfigurationModule instance,
          AndroidDatabaseManager androidDatabaseManager,
          TokenTable tokenTable) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing DAO fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTokenDao(androidDatabaseManager, tokenTable));
  }
}

/*
 * Supplies a TagDao by passing an AndroidDatabaseManager, the tag table, the account table and a
 * TagTransactionAccountView to DatabaseConfigurationModule.provideTagDao. get() resolves those
 * four providers on every call and forwards the results through the static provideTagDao, which
 * rejects a null DAO. TagTable and AccountTable are also requested by this package's table-list
 * factory, so whether both receive the same instances depends on how those types are bound.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.transaction.TagTable;
import com.welnemex.android.database.transaction.TagTransactionAccountView;
import com.welnemex.android.transaction.persistence.TagDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTagDaoFactory implements Factory<TagDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<TagTable> tagTableProvider;

  private final Provider<AccountTable> accountTableProvider;

  private final Provider<TagTransactionAccountView> tagTransactionAccountViewProvider;

  /**
   * Only stores the module and the providers; none of them is called until get().
   */
  public DatabaseConfigurationModule_ProvideTagDaoFactory(DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<TagTable> tagTableProvider, Provider<AccountTable> accountTableProvider,
      Provider<TagTransactionAccountView> tagTransactionAccountViewProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tagTableProvider = tagTableProvider;
    this.accountTableProvider = accountTableProvider;
    this.tagTransactionAccountViewProvider = tagTransactionAccountViewProvider;
  }

  @Override
  public TagDao get() {
    // Arguments are evaluated left to right, so the database manager is obtained before the tables
    // and the view. An exception from any provider stops the remaining ones, and the module method
    // is not called.
    return provideTagDao(module, androidDatabaseManagerProvider.get(), tagTableProvider.get(), accountTableProvider.get(), tagTransactionAccountViewProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTagDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<TagTable> tagTableProvider, Provider<AccountTable> accountTableProvider,
      Provider<TagTransactionAccountView> tagTransactionAccountViewProvider) {
    return new DatabaseConfigurationModule_ProvideTagDaoFactory(module, androidDatabaseManagerProvider, tagTableProvider, accountTableProvider, tagTransactionAccountViewProvider);
  }

  /**
   * Builds the DAO from dependencies that are already resolved, with no Provider wrappers
   * involved.
   */
  public static TagDao provideTagDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, TagTable tagTable, AccountTable accountTable,
      TagTransactionAccountView tagTransactionAccountView) {
    // A null DAO from the module raises NullPointerException here; a non-null one is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideTagDao(androidDatabaseManager, tagTable, accountTable, tagTransactionAccountView));
  }
}

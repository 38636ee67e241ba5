/*
 * Dagger factory for AccountDao, which the module's provideAccountDao builds from five
 * dependencies. These are the database manager, the account table, the account-institution view,
 * the institution table and an InstitutionDao. get resolves all five providers and calls the
 * module on every call, keeping no result. The account DAO is thus built from an InstitutionDao
 * that comes from a provider, like the tables and view.
 */
package com.welnemex.android.database;

import com.welnemex.android.account.persistence.AccountDao;
import com.welnemex.android.database.account.AccountInstitutionView;
import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.institution.persistence.InstitutionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseConfigurationModule_ProvideAccountDaoFactory implements Factory<AccountDao> {
  private final DatabaseConfigurationModule module;

  // Named differently from the static method's databaseManager parameter, but it supplies that
  // same argument.
  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<AccountTable> accountTableProvider;

  private final Provider<AccountInstitutionView> accountInstitutionViewProvider;

  private final Provider<InstitutionTable> institutionTableProvider;

  // Unlike the other four providers, this one yields a DAO rather than a table, view or manager.
  private final Provider<InstitutionDao> institutionDaoProvider;

  public DatabaseConfigurationModule_ProvideAccountDaoFactory(DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<AccountTable> accountTableProvider,
      Provider<AccountInstitutionView> accountInstitutionViewProvider,
      Provider<InstitutionTable> institutionTableProvider,
      Provider<InstitutionDao> institutionDaoProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.accountTableProvider = accountTableProvider;
    this.accountInstitutionViewProvider = accountInstitutionViewProvider;
    this.institutionTableProvider = institutionTableProvider;
    this.institutionDaoProvider = institutionDaoProvider;
  }

  @Override
  public AccountDao get() {
    // Providers are resolved left to right, from the database manager through to the institution
    // DAO, before the module is called.
    return provideAccountDao(module, androidDatabaseManagerProvider.get(), accountTableProvider.get(), accountInstitutionViewProvider.get(), institutionTableProvider.get(), institutionDaoProvider.get());
  }

  // create takes the same six arguments as the constructor, in the same order, and only forwards
  // them.
  public static DatabaseConfigurationModule_ProvideAccountDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<AccountTable> accountTableProvider,
      Provider<AccountInstitutionView> accountInstitutionViewProvider,
      Provider<InstitutionTable> institutionTableProvider,
      Provider<InstitutionDao> institutionDaoProvider) {
    return new DatabaseConfigurationModule_ProvideAccountDaoFactory(module, androidDatabaseManagerProvider, accountTableProvider, accountInstitutionViewProvider, institutionTableProvider, institutionDaoProvider);
  }

  public static AccountDao provideAccountDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager databaseManager, AccountTable accountTable,
      AccountInstitutionView accountInstitutionView, InstitutionTable institutionTable,
      InstitutionDao institutionDao) {
    // The module's result must be non-null; a null is reported as a NullPointerException instead
    // of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDao(databaseManager, accountTable, accountInstitutionView, institutionTable, institutionDao));
  }
}

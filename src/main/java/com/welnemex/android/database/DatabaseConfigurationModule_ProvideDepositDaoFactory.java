/*
 * Assembles the DepositDao from six inputs: the database manager, the deposit table, the
 * deposit-account table, the deposit-with-account view, the deposit-account local data source and
 * a current-time source. Each get() resolves all six in that order and hands them to the static
 * provideDepositDao, which calls the module and rejects a null result with a NullPointerException.
 * Nothing is cached here, so every get() means one fresh module call. Besides the database pieces,
 * the DAO also receives a time source and the deposit-account data source, and both come from
 * their own providers like the rest.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.deposit.DepositAccountTable;
import com.welnemex.android.database.deposit.DepositTable;
import com.welnemex.android.database.deposit.DepositWithAccountView;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.deposit.persistence.DepositDao;
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;
import com.welnemex.android.utils.DateUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideDepositDaoFactory implements Factory<DepositDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<DepositTable> depositTableProvider;

  private final Provider<DepositAccountTable> depositAccountTableProvider;

  private final Provider<DepositWithAccountView> depositWithAccountViewProvider;

  /**
   * This data source is built from the deposit-account DAO, so resolving it can pull in the
   * database manager as well, depending on how that type is bound.
   */
  private final Provider<DepositAccountLocalDataSource> depositAccountLocalDataSourceProvider;

  /**
   * Supplies the DateUtil.CurrentTimeProvider handed to the DAO. The factory itself never reads
   * the time.
   */
  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProvider;

  public DatabaseConfigurationModule_ProvideDepositDaoFactory(DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<DepositTable> depositTableProvider,
      Provider<DepositAccountTable> depositAccountTableProvider,
      Provider<DepositWithAccountView> depositWithAccountViewProvider,
      Provider<DepositAccountLocalDataSource> depositAccountLocalDataSourceProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.depositTableProvider = depositTableProvider;
    this.depositAccountTableProvider = depositAccountTableProvider;
    this.depositWithAccountViewProvider = depositWithAccountViewProvider;
    this.depositAccountLocalDataSourceProvider = depositAccountLocalDataSourceProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public DepositDao get() {
    // Six provider calls run in order: manager, deposit table, account table, view, account data
    // source, time provider. If any call throws, the module method is never reached.
    return provideDepositDao(module, androidDatabaseManagerProvider.get(), depositTableProvider.get(), depositAccountTableProvider.get(), depositWithAccountViewProvider.get(), depositAccountLocalDataSourceProvider.get(), currentTimeProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideDepositDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<DepositTable> depositTableProvider,
      Provider<DepositAccountTable> depositAccountTableProvider,
      Provider<DepositWithAccountView> depositWithAccountViewProvider,
      Provider<DepositAccountLocalDataSource> depositAccountLocalDataSourceProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    // Stores the seven arguments as given. None of the providers is called until get().
    return new DatabaseConfigurationModule_ProvideDepositDaoFactory(module, androidDatabaseManagerProvider, depositTableProvider, depositAccountTableProvider, depositWithAccountViewProvider, depositAccountLocalDataSourceProvider, currentTimeProvider);
  }

  public static DepositDao provideDepositDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, DepositTable depositTable,
      DepositAccountTable depositAccountTable,
      DepositWithAccountView depositWithAccountView,
      DepositAccountLocalDataSource depositAccountLocalDataSource,
      DateUtil.CurrentTimeProvider currentTimeProvider) {
    // Arguments are forwarded in the module method's parameter order, and the null check applies
    // to the returned DAO only, not to the inputs.
    return Preconditions.checkNotNullFromProvides(instance.provideDepositDao(androidDatabaseManager, depositTable, depositAccountTable, depositWithAccountView, depositAccountLocalDataSource, currentTimeProvider));
  }
}

/*
 * Dagger factory for PayeeDao. get takes an AndroidDatabaseManager and a PayeeTable from their
 * providers and lets the module's payeeDao method build the DAO from them, calling the module
 * again on every get.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.payee.PayeeTable;
import com.welnemex.android.payee.persistence.PayeeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseConfigurationModule_PayeeDaoFactory implements Factory<PayeeDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<PayeeTable> payeeTableProvider;

  // Only stores the module and providers; nothing is resolved or created until get.
  public DatabaseConfigurationModule_PayeeDaoFactory(DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> databaseManagerProvider,
      Provider<PayeeTable> payeeTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.payeeTableProvider = payeeTableProvider;
  }

  @Override
  public PayeeDao get() {
    // Arguments are evaluated left to right, so the database manager is fetched before the payee
    // table.
    return payeeDao(module, databaseManagerProvider.get(), payeeTableProvider.get());
  }

  public static DatabaseConfigurationModule_PayeeDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> databaseManagerProvider,
      Provider<PayeeTable> payeeTableProvider) {
    return new DatabaseConfigurationModule_PayeeDaoFactory(module, databaseManagerProvider, payeeTableProvider);
  }

  public static PayeeDao payeeDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager databaseManager, PayeeTable payeeTable) {
    // checkNotNullFromProvides makes a null return from the module fail here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.payeeDao(databaseManager, payeeTable));
  }
}

/*
 * Builds a PaymentCardDao for Dagger from four inputs: a database manager, the card table, the
 * account-to-card table and a CurrentTimeProvider. get() draws one value from each provider and
 * passes all four, with the stored module, to the static provideCardDao. That method forwards them
 * in the same order to the module's provideCardDao and null-checks the result. The constructor and
 * create() only store the references, so no provider is called until get().
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.paymentcard.AccountToCardTable;
import com.welnemex.android.database.paymentcard.CardTable;
import com.welnemex.android.paymentcard.persistence.PaymentCardDao;
import com.welnemex.android.utils.DateUtil.CurrentTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideCardDaoFactory implements Factory<PaymentCardDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<CardTable> cardTableProvider;

  private final Provider<AccountToCardTable> accountToCardTableProvider;

  private final Provider<CurrentTimeProvider> currentTimeProvider;

  public DatabaseConfigurationModule_ProvideCardDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<CardTable> cardTableProvider,
      Provider<AccountToCardTable> accountToCardTableProvider,
      Provider<CurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.cardTableProvider = cardTableProvider;
    this.accountToCardTableProvider = accountToCardTableProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public PaymentCardDao get() {
    // The four providers are queried in argument order: manager, card table, account-to-card
    // table, time source. If an earlier one throws, the rest and the module method are skipped.
    // This class caches nothing, so each call repeats every lookup and builds a new DAO through
    // the module.
    return provideCardDao(module, androidDatabaseManagerProvider.get(), cardTableProvider.get(), accountToCardTableProvider.get(), currentTimeProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideCardDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<CardTable> cardTableProvider,
      Provider<AccountToCardTable> accountToCardTableProvider,
      Provider<CurrentTimeProvider> currentTimeProvider) {
    return new DatabaseConfigurationModule_ProvideCardDaoFactory(module, androidDatabaseManagerProvider, cardTableProvider, accountToCardTableProvider, currentTimeProvider);
  }

  public static PaymentCardDao provideCardDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, CardTable cardTable,
      AccountToCardTable accountToCardTable, CurrentTimeProvider currentTimeProvider) {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of handing null to the requester.
    return Preconditions.checkNotNullFromProvides(instance.provideCardDao(androidDatabaseManager, cardTable, accountToCardTable, currentTimeProvider));
  }
}

/*
 * Supplies a TransactionDao by passing twelve inputs to
 * DatabaseConfigurationModule.provideTransactionDao: the database manager, the transaction,
 * merchant, account, tag and image tables, three views, a merchant data source, and tag and image
 * DAOs. The constructor stores only Providers, so no input is built until get() runs. get()
 * resolves all twelve in parameter order and hands them to the static provideTransactionDao, which
 * makes the module call and rejects a null result. Nothing is cached, so every get() resolves
 * every input again.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.merchant.MerchantTable;
import com.welnemex.android.database.transaction.FilteringView;
import com.welnemex.android.database.transaction.TagTable;
import com.welnemex.android.database.transaction.TransactionImageTable;
import com.welnemex.android.database.transaction.TransactionMerchantAccountView;
import com.welnemex.android.database.transaction.TransactionMerchantView;
import com.welnemex.android.database.transaction.TransactionTable;
import com.welnemex.android.merchant.persistence.MerchantLocalDataSource;
import com.welnemex.android.transaction.persistence.TagDao;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.persistence.TransactionImageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTransactionDaoFactory
    implements Factory<TransactionDao> {
  /**
   * The same module instance serves every get() call, so any state it holds is shared by all DAOs
   * this factory builds.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<TransactionTable> transactionTableProvider;

  private final Provider<MerchantTable> merchantTableProvider;

  private final Provider<AccountTable> accountTableProvider;

  /**
   * Unlike the table inputs, this is a data source and not a table, so resolving it can build its
   * own chain of dependencies before the DAO exists.
   */
  private final Provider<MerchantLocalDataSource> merchantLocalDataSourceProvider;

  /**
   * The DAO depends on other DAOs as well as on tables; this one and transactionImageDaoProvider
   * are resolved in full before provideTransactionDao runs.
   */
  private final Provider<TagDao> tagDaoProvider;

  private final Provider<TagTable> tagTableProvider;

  /**
   * TransactionImageDao is also the output of the module's provideTransactionImageDao, so the
   * transaction DAO is built on an object of the same kind that method returns.
   */
  private final Provider<TransactionImageDao> transactionImageDaoProvider;

  /**
   * This and the next two view Providers are passed through untouched; the factory gives views no
   * treatment different from tables.
   */
  private final Provider<TransactionMerchantView> transactionMerchantViewProvider;

  private final Provider<FilteringView> filteringViewProvider;

  private final Provider<TransactionMerchantAccountView> transactionMerchantAccountViewProvider;

  /**
   * Both the image table and the image DAO reach provideTransactionDao, which takes the two as
   * separate parameters.
   */
  private final Provider<TransactionImageTable> transactionImageTableProvider;

  /**
   * Every Provider has a different type argument, so passing two of them in swapped positions is a
   * compile error rather than a silent miswiring.
   */
  public DatabaseConfigurationModule_ProvideTransactionDaoFactory(
          DatabaseConfigurationModule module,
          Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
          Provider<TransactionTable> transactionTableProvider,
          Provider<MerchantTable> merchantTableProvider,
          Provider<AccountTable> accountTableProvider,
          Provider<MerchantLocalDataSource> merchantLocalDataSourceProvider,
          Provider<TagDao> tagDaoProvider,
          Provider<TagTable> tagTableProvider,
          Provider<TransactionImageDao> transactionImageDaoProvider,
          Provider<TransactionMerchantView> transactionMerchantViewProvider,
          Provider<FilteringView> filteringViewProvider,
          Provider<TransactionMerchantAccountView> transactionMerchantAccountViewProvider,
          Provider<TransactionImageTable> transactionImageTableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.transactionTableProvider = transactionTableProvider;
    this.merchantTableProvider = merchantTableProvider;
    this.accountTableProvider = accountTableProvider;
    this.merchantLocalDataSourceProvider = merchantLocalDataSourceProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.tagTableProvider = tagTableProvider;
    this.transactionImageDaoProvider = transactionImageDaoProvider;
    this.transactionMerchantViewProvider = transactionMerchantViewProvider;
    this.filteringViewProvider = filteringViewProvider;
    this.transactionMerchantAccountViewProvider = transactionMerchantAccountViewProvider;
    this.transactionImageTableProvider = transactionImageTableProvider;
  }

  @Override
  public TransactionDao get() {
    // Arguments are evaluated left to right, so inputs are resolved in the listed order; if one
    // throws, for example accountTableProvider, the seven after it are never resolved and no DAO
    // is built.
    return provideTransactionDao(
        module,
        androidDatabaseManagerProvider.get(),
        transactionTableProvider.get(),
        merchantTableProvider.get(),
        accountTableProvider.get(),
        merchantLocalDataSourceProvider.get(),
        tagDaoProvider.get(),
        tagTableProvider.get(),
        transactionImageDaoProvider.get(),
        transactionMerchantViewProvider.get(),
        filteringViewProvider.get(),
        transactionMerchantAccountViewProvider.get(),
        transactionImageTableProvider.get());
  }

  /**
   * Takes the same thirteen arguments in the same order as the constructor and adds no checks of
   * its own.
   */
  public static DatabaseConfigurationModule_ProvideTransactionDaoFactory create(
          DatabaseConfigurationModule module,
          Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
          Provider<TransactionTable> transactionTableProvider,
          Provider<MerchantTable> merchantTableProvider,
          Provider<AccountTable> accountTableProvider,
          Provider<MerchantLocalDataSource> merchantLocalDataSourceProvider,
          Provider<TagDao> tagDaoProvider,
          Provider<TagTable> tagTableProvider,
          Provider<TransactionImageDao> transactionImageDaoProvider,
          Provider<TransactionMerchantView> transactionMerchantViewProvider,
          Provider<FilteringView> filteringViewProvider,
          Provider<TransactionMerchantAccountView> transactionMerchantAccountViewProvider,
          Provider<TransactionImageTable> transactionImageTableProvider) {
    return new DatabaseConfigurationModule_ProvideTransactionDaoFactory(
        module,
        androidDatabaseManagerProvider,
        transactionTableProvider,
        merchantTableProvider,
        accountTableProvider,
        merchantLocalDataSourceProvider,
        tagDaoProvider,
        tagTableProvider,
        transactionImageDaoProvider,
        transactionMerchantViewProvider,
        filteringViewProvider,
        transactionMerchantAccountViewProvider,
        transactionImageTableProvider);
  }

  /**
   * Takes ready objects instead of Providers, so a caller that already holds all twelve inputs can
   * build the DAO without wrapping each one.
   */
  public static TransactionDao provideTransactionDao(
          DatabaseConfigurationModule instance,
          AndroidDatabaseManager androidDatabaseManager,
          TransactionTable transactionTable,
          MerchantTable merchantTable,
          AccountTable accountTable,
          MerchantLocalDataSource merchantLocalDataSource,
          TagDao tagDao,
          TagTable tagTable,
          TransactionImageDao transactionImageDao,
          TransactionMerchantView transactionMerchantView,
          FilteringView filteringView,
          TransactionMerchantAccountView transactionMerchantAccountView,
          TransactionImageTable transactionImageTable) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // DAO fails here and never reaches injection.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTransactionDao(
            androidDatabaseManager,
            transactionTable,
            merchantTable,
            accountTable,
            merchantLocalDataSource,
            tagDao,
            tagTable,
            transactionImageDao,
            transactionMerchantView,
            filteringView,
            transactionMerchantAccountView,
            transactionImageTable));
  }
}

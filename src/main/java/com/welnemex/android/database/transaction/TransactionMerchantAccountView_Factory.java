/*
 * Builds TransactionMerchantAccountView instances for Dagger. It stores providers for the
 * transaction, merchant and account tables and for the SchedulerProvider. get constructs the view
 * from the resolved tables, which sets up the joins, and then injects the scheduler provider into
 * the DatabaseView base through DatabaseView_MembersInjector. The static create wraps the four
 * providers, and newInstance performs only the construction.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.framework.view.DatabaseView_MembersInjector;
import com.welnemex.android.database.merchant.MerchantTable;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionMerchantAccountView_Factory implements Factory<TransactionMerchantAccountView> {
  private final Provider<TransactionTable> transactionTableProvider;

  private final Provider<MerchantTable> merchantTableProvider;

  private final Provider<AccountTable> accountTableProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  public TransactionMerchantAccountView_Factory(
      Provider<TransactionTable> transactionTableProvider,
      Provider<MerchantTable> merchantTableProvider,
      Provider<AccountTable> accountTableProvider,
      Provider<SchedulerProvider> mSchedulerProvider) {
    this.transactionTableProvider = transactionTableProvider;
    this.merchantTableProvider = merchantTableProvider;
    this.accountTableProvider = accountTableProvider;
    this.mSchedulerProvider = mSchedulerProvider;
  }

  @Override
  public TransactionMerchantAccountView get() {
    // Resolves the tables in the constructor's order, with the transaction table first, then the
    // merchant table, then the account table.
    TransactionMerchantAccountView instance = newInstance(transactionTableProvider.get(), merchantTableProvider.get(), accountTableProvider.get());
    // Happens after construction, so the scheduler provider is not yet set while the constructor
    // runs setupView.
    DatabaseView_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
    return instance;
  }

  public static TransactionMerchantAccountView_Factory create(
      Provider<TransactionTable> transactionTableProvider,
      Provider<MerchantTable> merchantTableProvider,
      Provider<AccountTable> accountTableProvider,
      Provider<SchedulerProvider> mSchedulerProvider) {
    return new TransactionMerchantAccountView_Factory(transactionTableProvider, merchantTableProvider, accountTableProvider, mSchedulerProvider);
  }

  public static TransactionMerchantAccountView newInstance(TransactionTable transactionTable,
      MerchantTable merchantTable, AccountTable accountTable) {
    // Constructs the view without injecting the scheduler provider; callers other than get must
    // inject it themselves.
    return new TransactionMerchantAccountView(transactionTable, merchantTable, accountTable);
  }
}

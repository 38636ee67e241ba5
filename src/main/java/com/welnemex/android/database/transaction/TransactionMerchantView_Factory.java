/*
 * Builds TransactionMerchantView instances for Dagger. get() takes a TransactionTable and a
 * MerchantTable from their providers and passes them to the constructor through newInstance. It
 * then sets the scheduler provider field declared on DatabaseView through
 * DatabaseView_MembersInjector. The constructor only stores the three providers, so nothing is
 * resolved until get() runs, and each call to get() asks every provider again.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.database.framework.view.DatabaseView_MembersInjector;
import com.welnemex.android.database.merchant.MerchantTable;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionMerchantView_Factory implements Factory<TransactionMerchantView> {
  private final Provider<TransactionTable> transactionTableProvider;

  private final Provider<MerchantTable> merchantTableProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  public TransactionMerchantView_Factory(
      Provider<TransactionTable> transactionTableProvider,
      Provider<MerchantTable> merchantTableProvider,
      Provider<SchedulerProvider> mSchedulerProvider) {
    this.transactionTableProvider = transactionTableProvider;
    this.merchantTableProvider = merchantTableProvider;
    this.mSchedulerProvider = mSchedulerProvider;
  }

  @Override
  public TransactionMerchantView get() {
    TransactionMerchantView instance = newInstance(transactionTableProvider.get(), merchantTableProvider.get());
    // Field injection can only happen once the object exists, so the constructor, including its
    // setupView call, has already run before the scheduler provider is set here.
    DatabaseView_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
    return instance;
  }

  public static TransactionMerchantView_Factory create(
      Provider<TransactionTable> transactionTableProvider,
      Provider<MerchantTable> merchantTableProvider,
      Provider<SchedulerProvider> mSchedulerProvider) {
    return new TransactionMerchantView_Factory(transactionTableProvider, merchantTableProvider, mSchedulerProvider);
  }

  /**
   * newInstance takes tables that are already resolved and only constructs the view; it skips the
   * scheduler injection that get() adds.
   */
  public static TransactionMerchantView newInstance(TransactionTable transactionTable,
      MerchantTable merchantTable) {
    return new TransactionMerchantView(transactionTable, merchantTable);
  }
}

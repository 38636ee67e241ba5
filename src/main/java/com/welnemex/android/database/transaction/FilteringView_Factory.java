/*
 * Builds FilteringView instances for Dagger in two phases. It holds one Provider for each of the
 * five tables the view joins, plus one for the SchedulerProvider. On get it first calls
 * newInstance with freshly resolved tables, which runs the FilteringView constructor and therefore
 * setupView. Only after that does it inject the scheduler provider into the DatabaseView base
 * through DatabaseView_MembersInjector. The static create method wraps six providers into a
 * factory.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.framework.view.DatabaseView_MembersInjector;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.database.merchant.MerchantTable;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteringView_Factory implements Factory<FilteringView> {
  private final Provider<TransactionTable> transactionTableProvider;

  private final Provider<MerchantTable> merchantTableProvider;

  private final Provider<TagTable> tagTableProvider;

  private final Provider<AccountTable> accountTableProvider;

  private final Provider<InstitutionTable> institutionTableProvider;

  /**
   * Kept apart from the table providers because the scheduler provider is a field of the
   * DatabaseView base and is not a constructor argument of FilteringView.
   */
  private final Provider<SchedulerProvider> mSchedulerProvider;

  public FilteringView_Factory(
      Provider<TransactionTable> transactionTableProvider,
      Provider<MerchantTable> merchantTableProvider,
      Provider<TagTable> tagTableProvider,
      Provider<AccountTable> accountTableProvider,
      Provider<InstitutionTable> institutionTableProvider,
      Provider<SchedulerProvider> mSchedulerProvider) {
    this.transactionTableProvider = transactionTableProvider;
    this.merchantTableProvider = merchantTableProvider;
    this.tagTableProvider = tagTableProvider;
    this.accountTableProvider = accountTableProvider;
    this.institutionTableProvider = institutionTableProvider;
    this.mSchedulerProvider = mSchedulerProvider;
  }

  @Override
  public FilteringView get() {
    // Resolves the providers in the same order as the constructor parameters (transaction,
    // merchant, tag, account, institution); newInstance expects exactly that order.
    FilteringView instance = newInstance(transactionTableProvider.get(), merchantTableProvider.get(), tagTableProvider.get(), accountTableProvider.get(), institutionTableProvider.get());
    // Field injection can only happen once the object exists, so the scheduler provider is set
    // after the constructor has returned, and the constructor runs without it.
    DatabaseView_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor; the five table providers come first
   * and the scheduler provider comes last.
   */
  public static FilteringView_Factory create(
      Provider<TransactionTable> transactionTableProvider,
      Provider<MerchantTable> merchantTableProvider,
      Provider<TagTable> tagTableProvider,
      Provider<AccountTable> accountTableProvider,
      Provider<InstitutionTable> institutionTableProvider,
      Provider<SchedulerProvider> mSchedulerProvider) {
    return new FilteringView_Factory(transactionTableProvider, merchantTableProvider, tagTableProvider, accountTableProvider, institutionTableProvider, mSchedulerProvider);
  }

  /**
   * Passes the resolved tables straight to the constructor without injecting the scheduler
   * provider, so a caller of this method alone must inject it.
   */
  public static FilteringView newInstance(TransactionTable transactionTable,
      MerchantTable merchantTable, TagTable tagTable, AccountTable accountTable,
      InstitutionTable institutionTable) {
    return new FilteringView(transactionTable, merchantTable, tagTable, accountTable, institutionTable);
  }
}

/*
 * Builds TagTransactionAccountView instances for Dagger. It holds providers for the tag,
 * transaction and account tables and for the SchedulerProvider. On get it constructs the view from
 * the three resolved tables, which runs setupView, and then injects the scheduler provider into
 * the DatabaseView base. create packages four providers into a factory, and newInstance performs
 * only the construction step.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.framework.view.DatabaseView_MembersInjector;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagTransactionAccountView_Factory implements Factory<TagTransactionAccountView> {
  private final Provider<TagTable> tagTableProvider;

  private final Provider<TransactionTable> transactionTableProvider;

  private final Provider<AccountTable> accountTableProvider;

  /**
   * Separate from the table providers because it feeds a base-class field rather than a
   * constructor parameter.
   */
  private final Provider<SchedulerProvider> mSchedulerProvider;

  public TagTransactionAccountView_Factory(Provider<TagTable> tagTableProvider,
      Provider<TransactionTable> transactionTableProvider,
      Provider<AccountTable> accountTableProvider,
      Provider<SchedulerProvider> mSchedulerProvider) {
    this.tagTableProvider = tagTableProvider;
    this.transactionTableProvider = transactionTableProvider;
    this.accountTableProvider = accountTableProvider;
    this.mSchedulerProvider = mSchedulerProvider;
  }

  @Override
  public TagTransactionAccountView get() {
    // Provider order matches the constructor's order, with the tag table first, then the
    // transaction table, then the account table.
    TagTransactionAccountView instance = newInstance(tagTableProvider.get(), transactionTableProvider.get(), accountTableProvider.get());
    // Runs only after construction, so the view's constructor and its setupView call execute
    // before the scheduler provider is set.
    DatabaseView_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
    return instance;
  }

  public static TagTransactionAccountView_Factory create(Provider<TagTable> tagTableProvider,
      Provider<TransactionTable> transactionTableProvider,
      Provider<AccountTable> accountTableProvider,
      Provider<SchedulerProvider> mSchedulerProvider) {
    return new TagTransactionAccountView_Factory(tagTableProvider, transactionTableProvider, accountTableProvider, mSchedulerProvider);
  }

  public static TagTransactionAccountView newInstance(TagTable tagTable,
      TransactionTable transactionTable, AccountTable accountTable) {
    // Does not inject the scheduler provider; get adds that step afterwards.
    return new TagTransactionAccountView(tagTable, transactionTable, accountTable);
  }
}

/*
 * Injects the SchedulerProvider into an existing TransactionMerchantAccountView by forwarding to
 * DatabaseView_MembersInjector. The view declares no injected fields of its own, so the only field
 * filled is the scheduler provider on the DatabaseView base.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.database.framework.view.DatabaseView_MembersInjector;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionMerchantAccountView_MembersInjector implements MembersInjector<TransactionMerchantAccountView> {
  private final Provider<SchedulerProvider> mSchedulerProvider;

  public TransactionMerchantAccountView_MembersInjector(
      Provider<SchedulerProvider> mSchedulerProvider) {
    this.mSchedulerProvider = mSchedulerProvider;
  }

  public static MembersInjector<TransactionMerchantAccountView> create(
      Provider<SchedulerProvider> mSchedulerProvider) {
    return new TransactionMerchantAccountView_MembersInjector(mSchedulerProvider);
  }

  @Override
  public void injectMembers(TransactionMerchantAccountView instance) {
    // Pulls a new value from the provider for each call and writes it into the base-class field.
    DatabaseView_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
  }
}

/*
 * Sets the scheduler provider on a TransactionMerchantView that already exists by delegating to
 * DatabaseView_MembersInjector, the same step the factory's get() performs after construction.
 * create() wraps the provider, and injectMembers asks it for a fresh value on each call.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.database.framework.view.DatabaseView_MembersInjector;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionMerchantView_MembersInjector implements MembersInjector<TransactionMerchantView> {
  private final Provider<SchedulerProvider> mSchedulerProvider;

  public TransactionMerchantView_MembersInjector(Provider<SchedulerProvider> mSchedulerProvider) {
    this.mSchedulerProvider = mSchedulerProvider;
  }

  public static MembersInjector<TransactionMerchantView> create(
      Provider<SchedulerProvider> mSchedulerProvider) {
    return new TransactionMerchantView_MembersInjector(mSchedulerProvider);
  }

  @Override
  public void injectMembers(TransactionMerchantView instance) {
    DatabaseView_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
  }
}

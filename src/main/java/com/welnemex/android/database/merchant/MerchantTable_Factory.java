/*
 * A Dagger factory for MerchantTable. get() resolves the SchedulerProvider and passes it through
 * newInstance, so each call builds a new table.
 */
package com.welnemex.android.database.merchant;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantTable_Factory implements Factory<MerchantTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public MerchantTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MerchantTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static MerchantTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new MerchantTable_Factory(schedulerProvider);
  }

  public static MerchantTable newInstance(SchedulerProvider schedulerProvider) {
    // The scheduler goes straight into DatabaseTable's constructor, through MerchantTable's
    // constructor.
    return new MerchantTable(schedulerProvider);
  }
}

/*
 * Dagger Factory that turns a Provider of SchedulerProvider into TokenTable instances. get()
 * resolves the provider on every call and hands the scheduler to newInstance, which calls the
 * TokenTable constructor directly; create() wraps a provider.
 */
package com.welnemex.android.database.network;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenTable_Factory implements Factory<TokenTable> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public TokenTable_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TokenTable get() {
    return newInstance(schedulerProvider.get());
  }

  public static TokenTable_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new TokenTable_Factory(schedulerProvider);
  }

  public static TokenTable newInstance(SchedulerProvider schedulerProvider) {
    return new TokenTable(schedulerProvider);
  }
}

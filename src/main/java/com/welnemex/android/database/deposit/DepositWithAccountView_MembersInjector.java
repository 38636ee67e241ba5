/*
 * Fills the mSchedulerProvider field of a DepositWithAccountView that already exists, for
 * instances that were built without the factory's injection step. The field is declared on
 * DatabaseView, so the work is handed to DatabaseView_MembersInjector.
 */
package com.welnemex.android.database.deposit;

import com.welnemex.android.database.framework.view.DatabaseView_MembersInjector;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositWithAccountView_MembersInjector implements MembersInjector<DepositWithAccountView> {
  private final Provider<SchedulerProvider> mSchedulerProvider;

  public DepositWithAccountView_MembersInjector(
      Provider<SchedulerProvider> mSchedulerProvider) {
    this.mSchedulerProvider = mSchedulerProvider;
  }

  public static MembersInjector<DepositWithAccountView> create(
      Provider<SchedulerProvider> mSchedulerProvider) {
    return new DepositWithAccountView_MembersInjector(mSchedulerProvider);
  }

  /**
   * The scheduler is resolved on every call, and only the scheduler field is set; the join tables
   * must already have been passed to the constructor.
   */
  @Override
  public void injectMembers(DepositWithAccountView instance) {
    DatabaseView_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
  }
}

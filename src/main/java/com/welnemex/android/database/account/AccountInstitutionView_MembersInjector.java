/*
 * Sets the scheduler provider on an existing AccountInstitutionView by delegating to
 * DatabaseView_MembersInjector. This is the same step AccountInstitutionView_Factory performs
 * after construction.
 */
package com.welnemex.android.database.account;

import com.welnemex.android.database.framework.view.DatabaseView_MembersInjector;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInstitutionView_MembersInjector implements MembersInjector<AccountInstitutionView> {
  private final Provider<SchedulerProvider> mSchedulerProvider;

  public AccountInstitutionView_MembersInjector(
      Provider<SchedulerProvider> mSchedulerProvider) {
    this.mSchedulerProvider = mSchedulerProvider;
  }

  public static MembersInjector<AccountInstitutionView> create(
      Provider<SchedulerProvider> mSchedulerProvider) {
    return new AccountInstitutionView_MembersInjector(mSchedulerProvider);
  }

  @Override
  public void injectMembers(AccountInstitutionView instance) {
    // The provider is called on every injection, so each instance receives whatever it returns at
    // that moment.
    DatabaseView_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
  }
}

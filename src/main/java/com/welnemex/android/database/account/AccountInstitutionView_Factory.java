/*
 * Builds AccountInstitutionView objects in two steps. get() first constructs the view from the
 * account and institution tables, then sets its scheduler provider through
 * DatabaseView_MembersInjector. Because the scheduler is set after construction, the view's
 * constructor cannot use it.
 */
package com.welnemex.android.database.account;

import com.welnemex.android.database.framework.view.DatabaseView_MembersInjector;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInstitutionView_Factory implements Factory<AccountInstitutionView> {
  private final Provider<AccountTable> accountTableProvider;

  private final Provider<InstitutionTable> institutionTableProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  public AccountInstitutionView_Factory(Provider<AccountTable> accountTableProvider,
      Provider<InstitutionTable> institutionTableProvider,
      Provider<SchedulerProvider> mSchedulerProvider) {
    this.accountTableProvider = accountTableProvider;
    this.institutionTableProvider = institutionTableProvider;
    this.mSchedulerProvider = mSchedulerProvider;
  }

  @Override
  public AccountInstitutionView get() {
    // newInstance runs the constructor, which already calls setupView to join the two tables,
    // before any scheduler is set.
    AccountInstitutionView instance = newInstance(accountTableProvider.get(), institutionTableProvider.get());
    // newInstance alone does not set the scheduler; without this step a view built here would keep
    // the field at its default.
    DatabaseView_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
    return instance;
  }

  public static AccountInstitutionView_Factory create(
      Provider<AccountTable> accountTableProvider,
      Provider<InstitutionTable> institutionTableProvider,
      Provider<SchedulerProvider> mSchedulerProvider) {
    return new AccountInstitutionView_Factory(accountTableProvider, institutionTableProvider, mSchedulerProvider);
  }

  /**
   * A view returned here has no scheduler set, so callers using it directly must inject one
   * themselves, as get() does.
   */
  public static AccountInstitutionView newInstance(AccountTable accountTable,
      InstitutionTable institutionTable) {
    return new AccountInstitutionView(accountTable, institutionTable);
  }
}

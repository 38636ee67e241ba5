package com.welnemex.android.database.deposit;

import com.welnemex.android.database.framework.view.DatabaseView_MembersInjector;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DepositWithAccountView for Dagger in two steps. It first constructs the view from a
 * DepositTable and a DepositAccountTable, which sets up the join. It then injects the scheduler
 * into the view's mSchedulerProvider field through DatabaseView_MembersInjector.
 */
public final class DepositWithAccountView_Factory implements Factory<DepositWithAccountView> {
  private final Provider<DepositTable> depositTableProvider;

  private final Provider<DepositAccountTable> depositAccountTableProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  public DepositWithAccountView_Factory(Provider<DepositTable> depositTableProvider,
      Provider<DepositAccountTable> depositAccountTableProvider,
      Provider<SchedulerProvider> mSchedulerProvider) {
    this.depositTableProvider = depositTableProvider;
    this.depositAccountTableProvider = depositAccountTableProvider;
    this.mSchedulerProvider = mSchedulerProvider;
  }

  @Override
  public DepositWithAccountView get() {
    // The view's constructor runs before the scheduler field is set, so the constructor and
    // setupView cannot rely on mSchedulerProvider.
    DepositWithAccountView instance = newInstance(depositTableProvider.get(), depositAccountTableProvider.get());
    DatabaseView_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
    return instance;
  }

  public static DepositWithAccountView_Factory create(
      Provider<DepositTable> depositTableProvider,
      Provider<DepositAccountTable> depositAccountTableProvider,
      Provider<SchedulerProvider> mSchedulerProvider) {
    return new DepositWithAccountView_Factory(depositTableProvider, depositAccountTableProvider, mSchedulerProvider);
  }

  /**
   * This builds the view without field injection, so a caller that uses it directly must still
   * inject mSchedulerProvider, for example with DepositWithAccountView_MembersInjector.
   */
  public static DepositWithAccountView newInstance(DepositTable depositTable,
      DepositAccountTable depositAccountTable) {
    return new DepositWithAccountView(depositTable, depositAccountTable);
  }
}

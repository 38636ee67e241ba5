/*
 * Supplies ObserveDashboardHeaderViewStateUseCase by gathering the user dashboard configuration
 * use case, an ObserveAccountsViewStateUseCase, a UserDao, the primary institution use case and a
 * SyncStatusModel, and passing them to DashboardDi.observeDashboardHeaderViewStateUseCase. One of
 * its inputs is a use case built in this package:
 * DashboardDi_ObserveAccountsViewStateUseCaseFactory can fill the accounts view state provider. In
 * that case a get() here in turn resolves that factory's six dependencies. Each get() resolves the
 * five providers in field order, and the static helper rejects a null module result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.usecase.ObserveAccountsViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveDashboardHeaderViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveUserDashboardConfigurationUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ObserveDashboardHeaderViewStateUseCaseFactory implements Factory<ObserveDashboardHeaderViewStateUseCase> {
  private final DashboardDi module;

  private final Provider<ObserveUserDashboardConfigurationUseCase> observeUserDashboardConfigurationUseCaseProvider;

  /**
   * Holding a Provider rather than an instance means the accounts view state use case, with its
   * own chain of dependencies, is only built when get() runs.
   */
  private final Provider<ObserveAccountsViewStateUseCase> observeAccountsViewStateUseCaseProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * The accounts view state use case also takes a SyncStatusModel. If its factory fills the
   * provider above, one get() here asks for a SyncStatusModel twice, once directly and once
   * through that use case. Whether both calls return the same object depends on the provider's
   * scope.
   */
  private final Provider<SyncStatusModel> syncStatusModelProvider;

  /**
   * Stores the module and the five providers without checks; nothing is resolved until get().
   */
  public DashboardDi_ObserveDashboardHeaderViewStateUseCaseFactory(DashboardDi module,
      Provider<ObserveUserDashboardConfigurationUseCase> observeUserDashboardConfigurationUseCaseProvider,
      Provider<ObserveAccountsViewStateUseCase> observeAccountsViewStateUseCaseProvider,
      Provider<UserDao> userDaoProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider) {
    this.module = module;
    this.observeUserDashboardConfigurationUseCaseProvider = observeUserDashboardConfigurationUseCaseProvider;
    this.observeAccountsViewStateUseCaseProvider = observeAccountsViewStateUseCaseProvider;
    this.userDaoProvider = userDaoProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
  }

  @Override
  public ObserveDashboardHeaderViewStateUseCase get() {
    // Trace: five provider lookups run left to right, then one module call uses those five values.
    // If the accounts view state provider is the factory in this package, the second lookup itself
    // performs six lookups and a module call before this method continues.
    return observeDashboardHeaderViewStateUseCase(module, observeUserDashboardConfigurationUseCaseProvider.get(), observeAccountsViewStateUseCaseProvider.get(), userDaoProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), syncStatusModelProvider.get());
  }

  public static DashboardDi_ObserveDashboardHeaderViewStateUseCaseFactory create(
      DashboardDi module,
      Provider<ObserveUserDashboardConfigurationUseCase> observeUserDashboardConfigurationUseCaseProvider,
      Provider<ObserveAccountsViewStateUseCase> observeAccountsViewStateUseCaseProvider,
      Provider<UserDao> userDaoProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider) {
    return new DashboardDi_ObserveDashboardHeaderViewStateUseCaseFactory(module, observeUserDashboardConfigurationUseCaseProvider, observeAccountsViewStateUseCaseProvider, userDaoProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
  }

  /**
   * Entry point for callers with resolved dependencies; a null module result throws
   * NullPointerException instead of being returned.
   */
  public static ObserveDashboardHeaderViewStateUseCase observeDashboardHeaderViewStateUseCase(
      DashboardDi instance,
      ObserveUserDashboardConfigurationUseCase observeUserDashboardConfigurationUseCase,
      ObserveAccountsViewStateUseCase observeAccountsViewStateUseCase, UserDao userDao,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      SyncStatusModel syncStatusModel) {
    // The null check covers only the module's return value; the five arguments are passed on to
    // the module as given.
    return Preconditions.checkNotNullFromProvides(instance.observeDashboardHeaderViewStateUseCase(observeUserDashboardConfigurationUseCase, observeAccountsViewStateUseCase, userDao, observePrimaryInstitutionUseCase, syncStatusModel));
  }
}

/*
 * Supplies ObserveDashboardListViewStateUseCase by passing eleven resolved dependencies to
 * DashboardDi.observeDashboardListViewStateUseCase. Two of them match types produced by other
 * factories in this package: ObserveCardManagementViewStateUseCase and
 * ObserveAdCardViewStateUseCase. The factory stores the module and its eleven providers at
 * construction and resolves all of them in field order on each get(). It then routes through the
 * static helper, so the module's result is checked for null. When those factories fill the
 * matching providers, building the list use case also builds theirs, with all their dependencies.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.usecase.ObserveAdCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveCardManagementViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveDashboardListViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveDashboardMessagesUseCase;
import com.welnemex.android.dashboard.usecase.ObserveDepositsCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObservePaymentCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObservePluginFrameworkCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveTransactionCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveTransfersCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveUserDashboardConfigurationUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ObserveDashboardListViewStateUseCaseFactory implements Factory<ObserveDashboardListViewStateUseCase> {
  private final DashboardDi module;

  /**
   * The header factory in this package also takes this configuration use case, so header and list
   * can share one instance if the provider hands out the same object.
   */
  private final Provider<ObserveUserDashboardConfigurationUseCase> observeUserDashboardConfigurationUseCaseProvider;

  /**
   * The card management and header factories in this package request
   * ObservePrimaryInstitutionUseCase as well, so one get() here may resolve it through several
   * paths.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Type produced by DashboardDi_ObserveCardManagementViewStateUseCaseFactory; when that factory
   * fills this slot, resolving it pulls four more providers and calls the module once more.
   */
  private final Provider<ObserveCardManagementViewStateUseCase> observeCardManagementViewStateUseCaseProvider;

  private final Provider<ObserveTransactionCardViewStateUseCase> observeTransactionCardViewStateUseCaseProvider;

  private final Provider<ObserveDepositsCardViewStateUseCase> observeDepositsCardViewStateUseCaseProvider;

  private final Provider<ObservePaymentCardViewStateUseCase> observePaymentCardViewStateUseCaseProvider;

  private final Provider<ObservePluginFrameworkCardViewStateUseCase> observePluginFrameworkCardViewStateUseCaseProvider;

  private final Provider<ObserveDashboardMessagesUseCase> observeDashboardMessagesUseCaseProvider;

  private final Provider<ObserveTransfersCardViewStateUseCase> observeTransfersCardViewStateUseCaseProvider;

  /**
   * Type produced by DashboardDi_ObserveAdCardViewStateUseCaseFactory, which resolves its own
   * GetDashboardAdUseCase and SchedulerProvider.
   */
  private final Provider<ObserveAdCardViewStateUseCase> observeAdCardViewStateUseCaseProvider;

  /**
   * The ad card use case also takes a SchedulerProvider, so the list and its ad card use the same
   * schedulers object only if this provider hands out one instance.
   */
  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * Eleven providers plus the module make twelve parameters, stored as given. All eleven
   * dependency types are distinct, so misordered arguments fail to compile.
   */
  public DashboardDi_ObserveDashboardListViewStateUseCaseFactory(DashboardDi module,
      Provider<ObserveUserDashboardConfigurationUseCase> observeUserDashboardConfigurationUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ObserveCardManagementViewStateUseCase> observeCardManagementViewStateUseCaseProvider,
      Provider<ObserveTransactionCardViewStateUseCase> observeTransactionCardViewStateUseCaseProvider,
      Provider<ObserveDepositsCardViewStateUseCase> observeDepositsCardViewStateUseCaseProvider,
      Provider<ObservePaymentCardViewStateUseCase> observePaymentCardViewStateUseCaseProvider,
      Provider<ObservePluginFrameworkCardViewStateUseCase> observePluginFrameworkCardViewStateUseCaseProvider,
      Provider<ObserveDashboardMessagesUseCase> observeDashboardMessagesUseCaseProvider,
      Provider<ObserveTransfersCardViewStateUseCase> observeTransfersCardViewStateUseCaseProvider,
      Provider<ObserveAdCardViewStateUseCase> observeAdCardViewStateUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.observeUserDashboardConfigurationUseCaseProvider = observeUserDashboardConfigurationUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.observeCardManagementViewStateUseCaseProvider = observeCardManagementViewStateUseCaseProvider;
    this.observeTransactionCardViewStateUseCaseProvider = observeTransactionCardViewStateUseCaseProvider;
    this.observeDepositsCardViewStateUseCaseProvider = observeDepositsCardViewStateUseCaseProvider;
    this.observePaymentCardViewStateUseCaseProvider = observePaymentCardViewStateUseCaseProvider;
    this.observePluginFrameworkCardViewStateUseCaseProvider = observePluginFrameworkCardViewStateUseCaseProvider;
    this.observeDashboardMessagesUseCaseProvider = observeDashboardMessagesUseCaseProvider;
    this.observeTransfersCardViewStateUseCaseProvider = observeTransfersCardViewStateUseCaseProvider;
    this.observeAdCardViewStateUseCaseProvider = observeAdCardViewStateUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveDashboardListViewStateUseCase get() {
    // Worked trace: eleven provider get() calls run left to right, from the configuration use case
    // to the schedulers. Only then does the static helper run with twelve arguments, counting the
    // module. An exception from any provider stops the sequence before later providers are touched
    // and before the module is called.
    return observeDashboardListViewStateUseCase(module, observeUserDashboardConfigurationUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), observeCardManagementViewStateUseCaseProvider.get(), observeTransactionCardViewStateUseCaseProvider.get(), observeDepositsCardViewStateUseCaseProvider.get(), observePaymentCardViewStateUseCaseProvider.get(), observePluginFrameworkCardViewStateUseCaseProvider.get(), observeDashboardMessagesUseCaseProvider.get(), observeTransfersCardViewStateUseCaseProvider.get(), observeAdCardViewStateUseCaseProvider.get(), schedulersProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same twelve parameters in the same order.
   */
  public static DashboardDi_ObserveDashboardListViewStateUseCaseFactory create(DashboardDi module,
      Provider<ObserveUserDashboardConfigurationUseCase> observeUserDashboardConfigurationUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ObserveCardManagementViewStateUseCase> observeCardManagementViewStateUseCaseProvider,
      Provider<ObserveTransactionCardViewStateUseCase> observeTransactionCardViewStateUseCaseProvider,
      Provider<ObserveDepositsCardViewStateUseCase> observeDepositsCardViewStateUseCaseProvider,
      Provider<ObservePaymentCardViewStateUseCase> observePaymentCardViewStateUseCaseProvider,
      Provider<ObservePluginFrameworkCardViewStateUseCase> observePluginFrameworkCardViewStateUseCaseProvider,
      Provider<ObserveDashboardMessagesUseCase> observeDashboardMessagesUseCaseProvider,
      Provider<ObserveTransfersCardViewStateUseCase> observeTransfersCardViewStateUseCaseProvider,
      Provider<ObserveAdCardViewStateUseCase> observeAdCardViewStateUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new DashboardDi_ObserveDashboardListViewStateUseCaseFactory(module, observeUserDashboardConfigurationUseCaseProvider, observePrimaryInstitutionUseCaseProvider, observeCardManagementViewStateUseCaseProvider, observeTransactionCardViewStateUseCaseProvider, observeDepositsCardViewStateUseCaseProvider, observePaymentCardViewStateUseCaseProvider, observePluginFrameworkCardViewStateUseCaseProvider, observeDashboardMessagesUseCaseProvider, observeTransfersCardViewStateUseCaseProvider, observeAdCardViewStateUseCaseProvider, schedulersProvider);
  }

  /**
   * Takes already-built dependencies, so callers can construct the list use case without
   * providers; a null module throws NullPointerException on the call below.
   */
  public static ObserveDashboardListViewStateUseCase observeDashboardListViewStateUseCase(
      DashboardDi instance,
      ObserveUserDashboardConfigurationUseCase observeUserDashboardConfigurationUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      ObserveCardManagementViewStateUseCase observeCardManagementViewStateUseCase,
      ObserveTransactionCardViewStateUseCase observeTransactionCardViewStateUseCase,
      ObserveDepositsCardViewStateUseCase observeDepositsCardViewStateUseCase,
      ObservePaymentCardViewStateUseCase observePaymentCardViewStateUseCase,
      ObservePluginFrameworkCardViewStateUseCase observePluginFrameworkCardViewStateUseCase,
      ObserveDashboardMessagesUseCase observeDashboardMessagesUseCase,
      ObserveTransfersCardViewStateUseCase observeTransfersCardViewStateUseCase,
      ObserveAdCardViewStateUseCase observeAdCardViewStateUseCase, SchedulerProvider schedulers) {
    // The module's return value passes through checkNotNullFromProvides, so a null result surfaces
    // here as NullPointerException instead of being returned from get().
    return Preconditions.checkNotNullFromProvides(instance.observeDashboardListViewStateUseCase(observeUserDashboardConfigurationUseCase, observePrimaryInstitutionUseCase, observeCardManagementViewStateUseCase, observeTransactionCardViewStateUseCase, observeDepositsCardViewStateUseCase, observePaymentCardViewStateUseCase, observePluginFrameworkCardViewStateUseCase, observeDashboardMessagesUseCase, observeTransfersCardViewStateUseCase, observeAdCardViewStateUseCase, schedulers));
  }
}

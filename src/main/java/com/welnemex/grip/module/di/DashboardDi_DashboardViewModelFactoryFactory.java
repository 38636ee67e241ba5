/*
 * Supplies a DashboardViewModelFactory built by the DashboardDi module from eleven dependencies:
 * nine use cases and services covering the header, the list, configuration updates, conversations,
 * marketing clickthroughs, encrypted-id changes, the primary institution, payment cards and plugin
 * card URLs, plus a SchedulerProvider and a DispatcherProvider. The constructor or create stores
 * the module and providers. Each get resolves every provider at once, with no Lazy handles, and
 * passes the values to the static dashboardViewModelFactory, which calls the module and rejects
 * null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory;
import com.welnemex.android.dashboard.usecase.ObserveDashboardHeaderViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveDashboardListViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObservePluginCardActionUrlUseCase;
import com.welnemex.android.dashboard.usecase.ObserveWhenUserEncryptedIdChangesUseCase;
import com.welnemex.android.dashboard.usecase.ReportMarketingClickthroughUseCase;
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.paymentcard.usecase.PaymentCardService;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_DashboardViewModelFactoryFactory implements Factory<DashboardViewModelFactory> {
  private final DashboardDi module;

  /**
   * Each field holds a provider rather than an instance, so the value behind it is looked up anew
   * on every get.
   */
  private final Provider<ObserveDashboardHeaderViewStateUseCase> observeDashboardHeaderViewStateUseCaseProvider;

  private final Provider<ObserveDashboardListViewStateUseCase> observeDashboardListViewStateUseCaseProvider;

  private final Provider<UpdateUserDashboardConfigurationUseCase> updateUserDashboardConfigurationUseCaseProvider;

  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  private final Provider<ReportMarketingClickthroughUseCase> reportMarketingClickthroughUseCaseProvider;

  private final Provider<ObserveWhenUserEncryptedIdChangesUseCase> observeWhenUserEncryptedIdChangesUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<PaymentCardService> paymentCardServiceProvider;

  private final Provider<ObservePluginCardActionUrlUseCase> observePluginCardActionUrlUseCaseProvider;

  /**
   * Both a SchedulerProvider and a DispatcherProvider are kept and forwarded; the module method
   * receives both as its last two arguments.
   */
  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the module and the eleven providers; none is called here. The parameter order must
   * match the order get passes values to dashboardViewModelFactory and that method's order to the
   * module, since the values are forwarded positionally.
   */
  public DashboardDi_DashboardViewModelFactoryFactory(DashboardDi module,
      Provider<ObserveDashboardHeaderViewStateUseCase> observeDashboardHeaderViewStateUseCaseProvider,
      Provider<ObserveDashboardListViewStateUseCase> observeDashboardListViewStateUseCaseProvider,
      Provider<UpdateUserDashboardConfigurationUseCase> updateUserDashboardConfigurationUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<ReportMarketingClickthroughUseCase> reportMarketingClickthroughUseCaseProvider,
      Provider<ObserveWhenUserEncryptedIdChangesUseCase> observeWhenUserEncryptedIdChangesUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<PaymentCardService> paymentCardServiceProvider,
      Provider<ObservePluginCardActionUrlUseCase> observePluginCardActionUrlUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeDashboardHeaderViewStateUseCaseProvider = observeDashboardHeaderViewStateUseCaseProvider;
    this.observeDashboardListViewStateUseCaseProvider = observeDashboardListViewStateUseCaseProvider;
    this.updateUserDashboardConfigurationUseCaseProvider = updateUserDashboardConfigurationUseCaseProvider;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
    this.reportMarketingClickthroughUseCaseProvider = reportMarketingClickthroughUseCaseProvider;
    this.observeWhenUserEncryptedIdChangesUseCaseProvider = observeWhenUserEncryptedIdChangesUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.paymentCardServiceProvider = paymentCardServiceProvider;
    this.observePluginCardActionUrlUseCaseProvider = observePluginCardActionUrlUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DashboardViewModelFactory get() {
    // All eleven providers are resolved eagerly on every call, left to right, before the module
    // method runs; a throwing provider stops the chain before the module is reached. Nothing is
    // cached, so each call asks the module for a DashboardViewModelFactory again.
    return dashboardViewModelFactory(module, observeDashboardHeaderViewStateUseCaseProvider.get(), observeDashboardListViewStateUseCaseProvider.get(), updateUserDashboardConfigurationUseCaseProvider.get(), createNewConversationUseCaseProvider.get(), reportMarketingClickthroughUseCaseProvider.get(), observeWhenUserEncryptedIdChangesUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), paymentCardServiceProvider.get(), observePluginCardActionUrlUseCaseProvider.get(), schedulersProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static shorthand for the constructor with the same eleven providers in the same order and no
   * extra checks.
   */
  public static DashboardDi_DashboardViewModelFactoryFactory create(DashboardDi module,
      Provider<ObserveDashboardHeaderViewStateUseCase> observeDashboardHeaderViewStateUseCaseProvider,
      Provider<ObserveDashboardListViewStateUseCase> observeDashboardListViewStateUseCaseProvider,
      Provider<UpdateUserDashboardConfigurationUseCase> updateUserDashboardConfigurationUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<ReportMarketingClickthroughUseCase> reportMarketingClickthroughUseCaseProvider,
      Provider<ObserveWhenUserEncryptedIdChangesUseCase> observeWhenUserEncryptedIdChangesUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<PaymentCardService> paymentCardServiceProvider,
      Provider<ObservePluginCardActionUrlUseCase> observePluginCardActionUrlUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new DashboardDi_DashboardViewModelFactoryFactory(module, observeDashboardHeaderViewStateUseCaseProvider, observeDashboardListViewStateUseCaseProvider, updateUserDashboardConfigurationUseCaseProvider, createNewConversationUseCaseProvider, reportMarketingClickthroughUseCaseProvider, observeWhenUserEncryptedIdChangesUseCaseProvider, observePrimaryInstitutionUseCaseProvider, paymentCardServiceProvider, observePluginCardActionUrlUseCaseProvider, schedulersProvider, dispatchersProvider);
  }

  /**
   * The value from observeDashboardListViewStateUseCaseProvider arrives here under the parameter
   * name observeDashboardCommandListUseCase; it is the second argument, and only its position
   * decides where the module receives it.
   */
  public static DashboardViewModelFactory dashboardViewModelFactory(DashboardDi instance,
      ObserveDashboardHeaderViewStateUseCase observeDashboardHeaderViewStateUseCase,
      ObserveDashboardListViewStateUseCase observeDashboardCommandListUseCase,
      UpdateUserDashboardConfigurationUseCase updateUserDashboardConfigurationUseCase,
      CreateNewConversationUseCase createNewConversationUseCase,
      ReportMarketingClickthroughUseCase reportMarketingClickthroughUseCase,
      ObserveWhenUserEncryptedIdChangesUseCase observeWhenUserEncryptedIdChangesUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      PaymentCardService paymentCardService,
      ObservePluginCardActionUrlUseCase observePluginCardActionUrlUseCase,
      SchedulerProvider schedulerProvider, DispatcherProvider dispatcherProvider) {
    // Throws a NullPointerException if the module returns null, so a null view-model factory never
    // leaves this class.
    return Preconditions.checkNotNullFromProvides(instance.dashboardViewModelFactory(observeDashboardHeaderViewStateUseCase, observeDashboardCommandListUseCase, updateUserDashboardConfigurationUseCase, createNewConversationUseCase, reportMarketingClickthroughUseCase, observeWhenUserEncryptedIdChangesUseCase, observePrimaryInstitutionUseCase, paymentCardService, observePluginCardActionUrlUseCase, schedulerProvider, dispatcherProvider));
  }
}

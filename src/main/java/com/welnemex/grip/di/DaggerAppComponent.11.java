package com.welnemex.grip.di;
import android.content.Context;
import com.welnemex.android.account.persistence.AccountEntitlementsDao;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase;
import com.welnemex.android.alert.network.AlertApi;
import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.dashboard.persistence.DashboardCardDao;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.database.DatabaseConfigurationModule_DashboardCardDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_PayeeDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAccountEntitlementsDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideCardDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideConversationsAbilitiesDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDocumentSettingsDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideMerchantDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideMerchantLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideMessageDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvidePaymentCardLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTagDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransactionDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransactionImageDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransferDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransferLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTravelNoticeDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTravelNoticeLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideUserPreferencesDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideUserPreferencesLocalDataSourceFactory;
import com.welnemex.android.database.account.AccountEntitlementsTable;
import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable;
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable;
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.database.merchant.MerchantTable;
import com.welnemex.android.database.message.MessageTable;
import com.welnemex.android.database.payee.PayeeTable;
import com.welnemex.android.database.paymentcard.AccountToCardTable;
import com.welnemex.android.database.paymentcard.CardTable;
import com.welnemex.android.database.transaction.FilteringView;
import com.welnemex.android.database.transaction.FilteringView_Factory;
import com.welnemex.android.database.transaction.TagTransactionAccountView_Factory;
import com.welnemex.android.database.transaction.TransactionMerchantAccountView_Factory;
import com.welnemex.android.database.transaction.TransactionMerchantView_Factory;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.device.network.DeviceApi;
import com.welnemex.android.device.persistence.DeviceProvider;
import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentSettingsDao;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.EtagInterceptor;
import com.welnemex.android.network.interceptor.AuthenticationInterceptor;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.persistence.PayeeDao;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.usecase.BillPayFetchUseCase;
import com.welnemex.android.paymentcard.persistence.PaymentCardDao;
import com.welnemex.android.sync.persistence.AppVersionProvider;
import com.welnemex.android.sync.usecase.AppUpdateCheck;
import com.welnemex.android.sync.usecase.BillPayFetch;
import com.welnemex.android.sync.usecase.SyncStarter;
import com.welnemex.android.user.model.UserId;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase;
import com.welnemex.grip.GripLibApplication;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibMiscModule_AppVersionProviderFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideFirebasePerformanceFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideShouldCollectAnalyticsFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideSyncTimingCoordinatorFactory;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideDeviceProvider$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideOnTasksCancelledListener$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideOnTasksCompletedListener$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvidePushNotificationInfoProvider$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_ActiveUserIdFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.ManagerModule_DocumentDisclosureManagerFactory;
import com.welnemex.grip.module.ManagerModule_ProvideDeveloperOptionsManagerFactory;
import com.welnemex.grip.module.ManagerModule_ProvideEulaManagerFactory;
import com.welnemex.grip.module.ManagerModule_ProvidePaymentsConfigurationLocalDataSourceFactory;
import com.welnemex.grip.module.ModelModule;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideAlertApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDashboardApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDeviceApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDocumentApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideExternalTransferAccountsApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideHttpClientFactory;
import com.welnemex.grip.module.OperationModule_ProvideMessageApiFactory;
import com.welnemex.grip.module.OperationModule_ProvidePayeeApiFactory;
import com.welnemex.grip.module.OperationModule_ProvidePaymentApiFactory;
import com.welnemex.grip.module.OperationModule_ProvidePaymentCardApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideSyncApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTaskManagerFactory;
import com.welnemex.grip.module.OperationModule_ProvideUserAgreementApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideUserApiFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_BillPayFetchUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncAlertsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncMessagesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPayeesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPaymentsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncUserPreferencesUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_GetAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetEnabledDisplayAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DashboardDi_ProvideDashboardCardLocalDataSourceFactory;
import com.welnemex.grip.module.di.DashboardDi_SyncDashboardUseCaseFactory;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageLocalDataSourceFactory;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PayeeDi_PayeeLocalDataSourceFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeRetrofitServiceFactory;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TransactionDi_SyncAccountsTransactionsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionNetworkServiceFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionSyncModelFactory;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.UserDi_GetCurrentUserUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UserLocalDataSourceFactory;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.remotedeposit.RemoteDepositModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.sync.SyncModule_BillPayFetchFactory;
import com.welnemex.grip.sync.SyncModule_CheckAppVersionFactory;
import com.welnemex.grip.sync.SyncModule_FetchFactory;
import com.welnemex.grip.sync.SyncModule_SyncAccountEntitlementsFactory;
import com.welnemex.grip.sync.SyncModule_SyncAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncAlertsFactory;
import com.welnemex.grip.sync.SyncModule_SyncCardsFactory;
import com.welnemex.grip.sync.SyncModule_SyncConversationsAbilitiesFactory;
import com.welnemex.grip.sync.SyncModule_SyncDashboardFactory;
import com.welnemex.grip.sync.SyncModule_SyncDepositsFactory;
import com.welnemex.grip.sync.SyncModule_SyncDeviceAndRegistrationFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentAccountSettingsFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentDisclosureAcceptanceFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentsDisclosureFactory;
import com.welnemex.grip.sync.SyncModule_SyncInstitutionDocumentSettingsFactory;
import com.welnemex.grip.sync.SyncModule_SyncInstitutionFactory;
import com.welnemex.grip.sync.SyncModule_SyncMessagesFactory;
import com.welnemex.grip.sync.SyncModule_SyncPayeesFactory;
import com.welnemex.grip.sync.SyncModule_SyncPaymentsConfigurationFactory;
import com.welnemex.grip.sync.SyncModule_SyncPaymentsFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransactionsFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransactionsV2Factory;
import com.welnemex.grip.sync.SyncModule_SyncTransferAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransfersFactory;
import com.welnemex.grip.sync.SyncModule_SyncUserFactory;
import com.welnemex.grip.sync.SyncModule_SyncUserPreferencesFactory;
import com.welnemex.grip.sync.SyncModule_UpdatedSinceLocalDataSourceFactory;
import com.welnemex.grip.transfer.TransferModule;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import java.util.UUID;

import javax.inject.Provider;

import okhttp3.CookieJar;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Held by the outer component rather than by a session. Session code reaches it through
   * DaggerAppComponent.this, as the user sync and the active user id do below.
   */
  private Provider<UserManager> provideUserManagerProvider;

  /**
   * Graph for one user session. Providers wrapped in DoubleCheck yield one instance per instance
   * of this class, and the others build a fresh object on every get(). As an inner class, it reads
   * app-level providers from the enclosing DaggerAppComponent.
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
    private Provider<AccountEntitlementsTable> accountEntitlementsTableProvider;

    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

    private Provider<AccountTable> accountTableProvider;

    private Provider<AccountToCardTable> accountToCardTableProvider;

    private Provider<UserId> activeUserIdProvider;

    private Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider;

    private Provider<AppVersionProvider> appVersionProvider;

    private Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider;

    private Provider<BillPayFetch> billPayFetchProvider;

    private Provider<BillPayFetchUseCase> billPayFetchUseCaseProvider;

    private Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider;

    private Provider<CardTable> cardTableProvider;

    private Provider<AppUpdateCheck> checkAppVersionProvider;

    private Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider;

    private Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider;

    private Provider<DashboardCardDao> dashboardCardDaoProvider;

    private Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

    private Provider<SyncStarter> fetchProvider;

    private Provider<FilteringView> filteringViewProvider;

    private Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

    private Provider<GripLibApplication> getApplication$application_productionBpfcuReleaseProvider;

    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

    private Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider;

    private Provider<GetRemoteConversationsUseCase> getRemoteConversationsUseCaseProvider;

    private Provider<InstitutionDocumentSettingsTable> institutionDocumentSettingsTableProvider;

    private Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

    private Provider<InstitutionTable> institutionTableProvider;

    private Provider<MerchantTable> merchantTableProvider;

    private Provider<MessageTable> messageTableProvider;

    private Provider<PayeeDao> payeeDaoProvider;

    private Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

    private Provider<PayeeApiService> payeeRetrofitServiceProvider;

    private Provider<PayeeTable> payeeTableProvider;

    private Provider<PerAccountDocumentSettingsTable> perAccountDocumentSettingsTableProvider;

    private Provider<AccountEntitlementsDao> provideAccountEntitlementsDaoProvider;

    private Provider<AlertApi> provideAlertApiProvider;

    private Provider<AlertLocalDataSource> provideAlertLocalDataSourceProvider;

    private Provider<AuthenticationInterceptor> provideAuthenticationInterceptorProvider;

    private Provider<PaymentCardDao> provideCardDaoProvider;

    private Provider<ChuckerInterceptor> provideChuckerInterceptorProvider;

    private Provider<Context> provideContext$application_productionBpfcuReleaseProvider;

    private Provider<ConversationsAbilitiesDao> provideConversationsAbilitiesDaoProvider;

    private Provider<CookieJar> provideCookieJarProvider;

    private Provider<DateUtil.CurrentTimeProvider> provideCurrentTimeProvider;

    private Provider<DashboardApi> provideDashboardApiProvider;

    private Provider<DashboardCardLocalDataSource> provideDashboardCardLocalDataSourceProvider;

    private Provider<AndroidDatabaseManager> provideDatabaseManagerProvider;

    private Provider<DepositLocalDataSource> provideDepositLocalDataSourceProvider;

    private Provider<DeveloperOptionsManager> provideDeveloperOptionsManagerProvider;

    private Provider<DeviceApi> provideDeviceApiProvider;

    private Provider<DeviceProvider> provideDeviceProvider$application_productionBpfcuReleaseProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<DocumentApi> provideDocumentApiProvider;

    private Provider<DocumentSettingsDao> provideDocumentSettingsDaoProvider;

    private Provider<DocumentSettingsLocalDataSource>
        provideDocumentSettingsLocalDataSourceProvider;

    private Provider<EtagInterceptor> provideEtagInterceptorProvider;

    private Provider<EtagRepository> provideEtagRepositoryProvider;

    private Provider<EulaManager> provideEulaManagerProvider;

    private Provider<ExternalTransferAccountsApi> provideExternalTransferAccountsApiProvider;

    private Provider<GripBus> provideGripBusProvider;

    /**
     * Second wiring pass for the session graph. Each field is assigned before any later line
     * passes it on, because a factory's create call receives the field's value at that moment.
     * Moving an assignment below its first use would hand the factory null, and that only shows up
     * as a NullPointerException on the first get(). Fields read here but not assigned here must
     * already be set when this method runs. These include provideOkHttpClientProvider,
     * provideUserDaoProvider, provideDatabaseManagerProvider, provideDispatcherProvider,
     * syncStatusModelProvider and provideSchedulerProvider. No real objects are created here;
     * every line only builds providers, and instances appear on the first get().
     */
    private void initialize2(
        AccountsModule accountsModule,
        ActivityModule activityModule,
        AlertsConfigurationModule alertsConfigurationModule,
        BillPayModule billPayModule,
        CardManagementModule cardManagementModule,
        ConversationsIntegrationModule conversationsIntegrationModule,
        DatabaseConfigurationModule databaseConfigurationModule,
        DatabaseConfigurationFieldsModule databaseConfigurationFieldsModule,
        DecoratorModule decoratorModule,
        FragmentModule fragmentModule,
        GripLibModule gripLibModule,
        GripLibMiscModule gripLibMiscModule,
        LibraryModule libraryModule,
        ManagerModule managerModule,
        SyncModule syncModule,
        SyncLayerModule syncLayerModule,
        UseCaseModule useCaseModule,
        InstitutionModule institutionModule,
        InstitutionLocationsModule institutionLocationsModule,
        LoginModule loginModule,
        OperationModule operationModule,
        PasswordModule passwordModule,
        MessageModule messageModule,
        ModelModule modelModule,
        NavigationModule navigationModule,
        AccountDi accountDi,
        AchDi achDi,
        AlertConfigDi alertConfigDi,
        AuthDi authDi,
        OrganizationDi organizationDi,
        CoilDi coilDi,
        DashboardDi dashboardDi,
        DeveloperOptionsDi developerOptionsDi,
        DialogDi dialogDi,
        DocumentDi documentDi,
        EnsentaDi ensentaDi,
        ExternalTransferAccountDi externalTransferAccountDi,
        HighRiskDi highRiskDi,
        InstitutionDi institutionDi,
        MessageDi messageDi,
        PayeeDi payeeDi,
        PaymentDi paymentDi,
        RecoveryDi recoveryDi,
        SettingsDi settingsDi,
        TransactionDi transactionDi,
        TwoFactorDi twoFactorDi,
        UserDi userDi,
        ZelleDi zelleDi,
        RemoteDepositModule remoteDepositModule,
        SecurityModule securityModule,
        ServiceModule serviceModule,
        SettingsModule settingsModule,
        SmallBusinessModule smallBusinessModule,
        StartupModule startupModule,
        TransferModule transferModule,
        UtilModule utilModule,
        UUID uuid) {
      // These three form a chain: the analytics flag feeds the performance provider, which feeds
      // the sync timing coordinator. They must stay in this sequence.
      provideShouldCollectAnalyticsProvider =
          DoubleCheck.provider(
              GripLibMiscModule_ProvideShouldCollectAnalyticsFactory.create(
                  gripLibMiscModule, getApplication$application_productionBpfcuReleaseProvider));
      // Because the flag provider is scoped, the value it returns is computed once per session
      // component. This instance is built from that cached value.
      provideFirebasePerformanceProvider =
          DoubleCheck.provider(
              GripLibMiscModule_ProvideFirebasePerformanceFactory.create(
                  gripLibMiscModule, provideShouldCollectAnalyticsProvider));
      // Built once per session from the application and the performance instance above. Every task
      // that takes it shares one coordinator.
      provideSyncTimingCoordinatorProvider =
          DoubleCheck.provider(
              GripLibMiscModule_ProvideSyncTimingCoordinatorFactory.create(
                  gripLibMiscModule,
                  getApplication$application_productionBpfcuReleaseProvider,
                  provideFirebasePerformanceProvider));
      provideDashboardApiProvider =
          OperationModule_ProvideDashboardApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // One DAO per session over the three dashboard tables. The unscoped local data source below
      // wraps this same instance every time it is built.
      dashboardCardDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_DashboardCardDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  availableDashboardCardsTableProvider,
                  dashboardCardConfigurationsTableProvider,
                  dashboardConfigurationTableProvider));
      // Each get() makes a new data source, always over the single dashboard DAO.
      provideDashboardCardLocalDataSourceProvider =
          DashboardDi_ProvideDashboardCardLocalDataSourceFactory.create(
              dashboardDi, dashboardCardDaoProvider);
      // Needs the user DAO, the primary-institution requirement and the error handler, all set
      // before this method. The dashboard sync task wraps this use case.
      syncDashboardUseCaseProvider =
          DashboardDi_SyncDashboardUseCaseFactory.create(
              dashboardDi,
              provideDashboardApiProvider,
              provideDashboardCardLocalDataSourceProvider,
              provideUserDaoProvider,
              requirePrimaryInstitutionUseCaseProvider,
              defaultApiErrorHandlerProvider);
      syncDashboardProvider =
          SyncModule_SyncDashboardFactory.create(syncModule, syncDashboardUseCaseProvider);
      provideSyncApiProvider =
          OperationModule_ProvideSyncApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // Account sync is the one task in this method that takes the sync timing coordinator, so the
      // coordinator must be assigned above it.
      syncAccountsProvider =
          SyncModule_SyncAccountsFactory.create(
              syncModule,
              provideSyncApiProvider,
              provideUserDaoProvider,
              accountLocalDataSourceProvider,
              provideEtagRepositoryProvider,
              provideSyncTimingCoordinatorProvider,
              provideGripBusProvider,
              defaultApiErrorHandlerProvider);
      // Scoped DAO. The entitlements sync also needs
      // provideInstitutionLinkLocalDataSourceProvider, set before this method.
      provideAccountEntitlementsDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideAccountEntitlementsDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  accountEntitlementsTableProvider));
      syncAccountEntitlementsProvider =
          SyncModule_SyncAccountEntitlementsFactory.create(
              syncModule,
              provideSyncApiProvider,
              provideUserDaoProvider,
              provideAccountEntitlementsDaoProvider,
              provideInstitutionLinkLocalDataSourceProvider,
              defaultApiErrorHandlerProvider);
      provideUserApiProvider =
          OperationModule_ProvideUserApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      provideUserAgreementApiProvider =
          OperationModule_ProvideUserAgreementApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // Scoped per session and built from the context and the local user id. The user sync and the
      // institution sync further down both use this one EulaManager.
      provideEulaManagerProvider =
          DoubleCheck.provider(
              ManagerModule_ProvideEulaManagerFactory.create(
                  managerModule,
                  provideContext$application_productionBpfcuReleaseProvider,
                  provideLocalUserId$application_productionBpfcuReleaseProvider));
      // Combines the app-level UserManager with the session-scoped EulaManager, so the manager
      // must be assigned above.
      syncUserProvider =
          SyncModule_SyncUserFactory.create(
              syncModule,
              provideUserApiProvider,
              provideUserAgreementApiProvider,
              provideEtagRepositoryProvider,
              provideUserDaoProvider,
              DaggerAppComponent.this.provideUserManagerProvider,
              provideEulaManagerProvider,
              defaultApiErrorHandlerProvider);
      // The DAO, its local data source and the preferences use case depend on each other in this
      // order. The DAO also takes the current-time provider.
      provideUserPreferencesDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideUserPreferencesDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  userPreferencesTableProvider,
                  provideCurrentTimeProvider));
      provideUserPreferencesLocalDataSourceProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideUserPreferencesLocalDataSourceFactory.create(
                  databaseConfigurationModule, provideUserPreferencesDaoProvider));
      syncUserPreferencesUseCaseProvider =
          UseCaseModule_SyncUserPreferencesUseCaseFactory.create(
              useCaseModule,
              provideUserApiProvider,
              defaultApiErrorHandlerProvider,
              provideUserDaoProvider,
              provideUserPreferencesLocalDataSourceProvider,
              provideEtagRepositoryProvider,
              provideGripBusProvider);
      syncUserPreferencesProvider =
          SyncModule_SyncUserPreferencesFactory.create(
              syncModule, syncUserPreferencesUseCaseProvider);
      // The merchant DAO and data source are both scoped. The transaction DAO further down
      // receives this same data source.
      provideMerchantDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideMerchantDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  merchantTableProvider));
      provideMerchantLocalDataSourceProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideMerchantLocalDataSourceFactory.create(
                  databaseConfigurationModule, provideMerchantDaoProvider));
      // Scoped, so the tag DAO below receives this same view instance. It reads the tag,
      // transaction and account tables and the scheduler provider, which are all set before this
      // method.
      tagTransactionAccountViewProvider =
          DoubleCheck.provider(
              TagTransactionAccountView_Factory.create(
                  tagTableProvider,
                  transactionTableProvider,
                  accountTableProvider,
                  provideSchedulerProvider));
      // Receives the scoped tag view built just above, so the view must stay first.
      provideTagDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideTagDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  tagTableProvider,
                  accountTableProvider,
                  tagTransactionAccountViewProvider));
      provideTransactionImageDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideTransactionImageDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  transactionImageTableProvider));
      // Joins transactions with merchants. Together with the filtering and merchant-account views,
      // it must exist before the transaction DAO.
      transactionMerchantViewProvider =
          DoubleCheck.provider(
              TransactionMerchantView_Factory.create(
                  transactionTableProvider, merchantTableProvider, provideSchedulerProvider));
      // Spans five tables (transaction, merchant, tag, account and institution), so all five table
      // providers must exist before the first get().
      filteringViewProvider =
          DoubleCheck.provider(
              FilteringView_Factory.create(
                  transactionTableProvider,
                  merchantTableProvider,
                  tagTableProvider,
                  accountTableProvider,
                  institutionTableProvider,
                  provideSchedulerProvider));
      transactionMerchantAccountViewProvider =
          DoubleCheck.provider(
              TransactionMerchantAccountView_Factory.create(
                  transactionTableProvider,
                  merchantTableProvider,
                  accountTableProvider,
                  provideSchedulerProvider));
      // The transaction DAO takes twelve providers besides the module. They include the merchant
      // data source, the tag and image DAOs and the three views, and all of them must be assigned
      // above it. It is scoped, so both transaction sync tasks below share this one DAO.
      provideTransactionDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideTransactionDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  transactionTableProvider,
                  merchantTableProvider,
                  accountTableProvider,
                  provideMerchantLocalDataSourceProvider,
                  provideTagDaoProvider,
                  tagTableProvider,
                  provideTransactionImageDaoProvider,
                  transactionMerchantViewProvider,
                  filteringViewProvider,
                  transactionMerchantAccountViewProvider,
                  transactionImageTableProvider));
      // Shared input for the transaction sync and the payments sync use case, so it must sit above
      // both. It is not scoped, so each consumer gets its own instance over the user DAO.
      updatedSinceLocalDataSourceProvider =
          SyncModule_UpdatedSinceLocalDataSourceFactory.create(syncModule, provideUserDaoProvider);
      // Two transaction sync tasks are wired in this method. This one works over the sync API with
      // ETag and updated-since state. The V2 task below goes through the enabled display accounts
      // and the per-account use case.
      syncTransactionsProvider =
          SyncModule_SyncTransactionsFactory.create(
              syncModule,
              provideSyncApiProvider,
              provideTransactionDaoProvider,
              provideUserDaoProvider,
              updatedSinceLocalDataSourceProvider,
              provideEtagRepositoryProvider,
              defaultApiErrorHandlerProvider);
      // Scoped. One user data source serves the V2 transaction use case, the V2 sync task and the
      // current-user use case.
      userLocalDataSourceProvider =
          DoubleCheck.provider(UserDi_UserLocalDataSourceFactory.create(userDi, provideUserDaoProvider));
      getAccountsUseCaseProvider =
          AccountDi_GetAccountsUseCaseFactory.create(accountDi, accountLocalDataSourceProvider);
      // Derived from the accounts use case, which therefore must be assigned first.
      getEnabledDisplayAccountsUseCaseProvider =
          AccountDi_GetEnabledDisplayAccountsUseCaseFactory.create(
              accountDi, getAccountsUseCaseProvider);
      // Every API provider in this method builds on provideOkHttpClientProvider, but this client
      // is assembled here from separate pieces. Those are the authentication, time-based passcode,
      // ETag, cookie-jar and Chucker providers. It is not wrapped in DoubleCheck, so each get()
      // builds a new client. Here its one consumer is the transaction network service.
      provideHttpClientProvider =
          OperationModule_ProvideHttpClientFactory.create(
              operationModule,
              provideAuthenticationInterceptorProvider,
              provideTimeBasedPasscodeInterceptorProvider,
              provideEtagInterceptorProvider,
              provideCookieJarProvider,
              provideChuckerInterceptorProvider);
      // Not scoped, so every get() returns a new service built over a client from the provider
      // above.
      transactionNetworkServiceProvider =
          TransactionDi_TransactionNetworkServiceFactory.create(
              transactionDi, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // Scoped: one sync model lives for the whole session, and every V2 transaction use case
      // built from this component uses it.
      transactionSyncModelProvider =
          DoubleCheck.provider(TransactionDi_TransactionSyncModelFactory.create(transactionDi));
      syncAccountsTransactionsUseCaseProvider =
          TransactionDi_SyncAccountsTransactionsUseCaseFactory.create(
              transactionDi,
              userLocalDataSourceProvider,
              provideTransactionDaoProvider,
              transactionNetworkServiceProvider,
              transactionSyncModelProvider);
      // Needs the user data source, the enabled display accounts and the per-account use case, so
      // all three must be assigned first.
      syncTransactionsV2Provider =
          SyncModule_SyncTransactionsV2Factory.create(
              syncModule,
              userLocalDataSourceProvider,
              getEnabledDisplayAccountsUseCaseProvider,
              syncAccountsTransactionsUseCaseProvider);
      provideAlertApiProvider =
          OperationModule_ProvideAlertApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      syncAlertsUseCaseProvider =
          UseCaseModule_SyncAlertsUseCaseFactory.create(
              useCaseModule,
              provideAlertApiProvider,
              defaultApiErrorHandlerProvider,
              provideAlertLocalDataSourceProvider,
              provideUserDaoProvider);
      syncAlertsProvider = SyncModule_SyncAlertsFactory.create(syncModule, syncAlertsUseCaseProvider);
      providePayeeApiProvider =
          OperationModule_ProvidePayeeApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // This payee service feeds both the payee sync and the bill pay fetch use case. It is
      // unscoped, so each of them is built over its own instance.
      payeeRetrofitServiceProvider =
          PayeeDi_PayeeRetrofitServiceFactory.create(
              payeeDi, providePayeeApiProvider, defaultApiErrorHandlerProvider);
      // Scoped DAO. The payee local data source below is not scoped, so each one built wraps this
      // same DAO.
      payeeDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_PayeeDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  payeeTableProvider));
      payeeLocalDataSourceProvider =
          PayeeDi_PayeeLocalDataSourceFactory.create(payeeDi, payeeDaoProvider);
      syncPayeesUseCaseProvider =
          UseCaseModule_SyncPayeesUseCaseFactory.create(
              useCaseModule,
              payeeRetrofitServiceProvider,
              payeeLocalDataSourceProvider,
              provideUserDaoProvider);
      syncPayeesProvider = SyncModule_SyncPayeesFactory.create(syncModule, syncPayeesUseCaseProvider);
      billPayFetchUseCaseProvider =
          UseCaseModule_BillPayFetchUseCaseFactory.create(
              useCaseModule,
              payeeRetrofitServiceProvider,
              provideUserDaoProvider,
              provideDispatcherProvider);
      billPayFetchProvider =
          SyncModule_BillPayFetchFactory.create(syncModule, billPayFetchUseCaseProvider);
      provideMessageApiProvider =
          OperationModule_ProvideMessageApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // Takes the current-time provider along with the message table. The message data source and
      // message sync are wired in this order on top of it.
      provideMessageDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideMessageDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  messageTableProvider,
                  provideCurrentTimeProvider));
      provideMessageLocalDataSourceProvider =
          MessageDi_ProvideMessageLocalDataSourceFactory.create(messageDi, provideMessageDaoProvider);
      syncMessagesUseCaseProvider =
          UseCaseModule_SyncMessagesUseCaseFactory.create(
              useCaseModule,
              provideMessageApiProvider,
              defaultApiErrorHandlerProvider,
              provideMessageLocalDataSourceProvider,
              provideUserDaoProvider);
      // Like deposits, transfers and cards, the message sync also takes syncStatusModelProvider,
      // which must be set before this method.
      syncMessagesProvider =
          SyncModule_SyncMessagesFactory.create(
              syncModule, syncMessagesUseCaseProvider, syncStatusModelProvider);
      providePaymentApiProvider =
          OperationModule_ProvidePaymentApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // Payments sync uses both the updated-since state and the ETag repository. It also needs
      // providePaymentDaoProvider, assigned before this method.
      syncPaymentsUseCaseProvider =
          UseCaseModule_SyncPaymentsUseCaseFactory.create(
              useCaseModule,
              providePaymentApiProvider,
              defaultApiErrorHandlerProvider,
              providePaymentDaoProvider,
              provideUserDaoProvider,
              updatedSinceLocalDataSourceProvider,
              provideEtagRepositoryProvider,
              provideDispatcherProvider);
      syncPaymentsProvider =
          SyncModule_SyncPaymentsFactory.create(syncModule, syncPaymentsUseCaseProvider);
      // Placeholder whose delegate is set later, so dependents can be wired before the executor exists.
      taskExecutorProvider = new DelegateFactory<>();
      // taskExecutorProvider is still an empty DelegateFactory at this point. Passing it in is
      // fine because the factory only keeps the provider. Calling get() on it before setDelegate
      // has run throws IllegalStateException, though. So no deposit, transfer, transfer-account or
      // fetch task may be resolved until the delegate is installed.
      syncDepositsProvider =
          SyncModule_SyncDepositsFactory.create(
              syncModule,
              provideSyncApiProvider,
              taskExecutorProvider,
              provideUserDaoProvider,
              provideDepositLocalDataSourceProvider,
              provideEtagRepositoryProvider,
              syncStatusModelProvider,
              provideGripBusProvider,
              defaultApiErrorHandlerProvider);
      providePaymentCardApiProvider =
          OperationModule_ProvidePaymentCardApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // Spans the card and account-to-card tables plus the current-time provider. The card local
      // data source and the card sync depend on it.
      provideCardDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideCardDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  cardTableProvider,
                  accountToCardTableProvider,
                  provideCurrentTimeProvider));
      providePaymentCardLocalDataSourceProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvidePaymentCardLocalDataSourceFactory.create(
                  databaseConfigurationModule, provideCardDaoProvider));
      provideTravelNoticeDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideTravelNoticeDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  travelNoticeTableProvider));
      provideTravelNoticeLocalDataSourceProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideTravelNoticeLocalDataSourceFactory.create(
                  databaseConfigurationModule, provideTravelNoticeDaoProvider));
      // Card sync combines the payment-card and travel-notice data sources, so both DAO and data
      // source pairs above must come first.
      syncCardsProvider =
          SyncModule_SyncCardsFactory.create(
              syncModule,
              providePaymentCardApiProvider,
              syncStatusModelProvider,
              provideUserDaoProvider,
              providePaymentCardLocalDataSourceProvider,
              provideTravelNoticeLocalDataSourceProvider,
              provideGripBusProvider,
              defaultApiErrorHandlerProvider);
      provideTransferDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideTransferDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  transferTableProvider));
      provideTransferLocalDataSourceProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideTransferLocalDataSourceFactory.create(
                  databaseConfigurationModule, provideTransferDaoProvider));
      // Takes the same task executor placeholder as the deposit sync, with the same rule: resolve
      // only after its delegate is set.
      syncTransfersProvider =
          SyncModule_SyncTransfersFactory.create(
              syncModule,
              provideSyncApiProvider,
              provideEtagRepositoryProvider,
              provideUserDaoProvider,
              provideTransferLocalDataSourceProvider,
              syncStatusModelProvider,
              taskExecutorProvider,
              provideGripBusProvider,
              defaultApiErrorHandlerProvider);
      // Also holds the unset task executor placeholder, so it cannot be resolved before the
      // delegate is installed.
      syncTransferAccountsProvider =
          SyncModule_SyncTransferAccountsFactory.create(
              syncModule,
              provideSyncApiProvider,
              taskExecutorProvider,
              provideUserDaoProvider,
              provideEtagRepositoryProvider,
              provideGripBusProvider,
              defaultApiErrorHandlerProvider);
      provideDeviceApiProvider =
          OperationModule_ProvideDeviceApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // Scoped, so every device registration use case built here reads the same device provider.
      // The push notification info provider below is scoped the same way.
      provideDeviceProvider$application_productionBpfcuReleaseProvider =
          DoubleCheck.provider(
              GripLibModule_ProvideDeviceProvider$application_productionBpfcuReleaseFactory.create(
                  gripLibModule));
      providePushNotificationInfoProvider$application_productionBpfcuReleaseProvider =
          DoubleCheck.provider(
              GripLibModule_ProvidePushNotificationInfoProvider$application_productionBpfcuReleaseFactory
                  .create(gripLibModule));
      // Needs both scoped providers above plus the device API, error handler, user DAO and
      // dispatcher.
      syncDeviceAndRegistrationUseCaseProvider =
          UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory.create(
              useCaseModule,
              provideDeviceApiProvider,
              defaultApiErrorHandlerProvider,
              provideUserDaoProvider,
              provideDeviceProvider$application_productionBpfcuReleaseProvider,
              providePushNotificationInfoProvider$application_productionBpfcuReleaseProvider,
              provideDispatcherProvider);
      syncDeviceAndRegistrationProvider =
          SyncModule_SyncDeviceAndRegistrationFactory.create(
              syncModule, syncDeviceAndRegistrationUseCaseProvider);
      provideDocumentApiProvider =
          OperationModule_ProvideDocumentApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // One DAO per session over three document settings tables: institution, per-account and
      // all-accounts.
      provideDocumentSettingsDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideDocumentSettingsDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  institutionDocumentSettingsTableProvider,
                  perAccountDocumentSettingsTableProvider,
                  allAccountsDocumentSettingsTableProvider));
      // Four sync tasks take this data source: institution settings, disclosure, disclosure
      // acceptance and account settings. It is unscoped, so each task's get() builds its own data
      // source, but all of them wrap the one DAO above.
      provideDocumentSettingsLocalDataSourceProvider =
          DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory.create(
              documentDi, provideDocumentSettingsDaoProvider);
      syncInstitutionDocumentSettingsProvider =
          SyncModule_SyncInstitutionDocumentSettingsFactory.create(
              syncModule,
              provideDocumentApiProvider,
              provideUserDaoProvider,
              provideDocumentSettingsLocalDataSourceProvider,
              defaultApiErrorHandlerProvider);
      // Scoped and built from the context and the local user id. The disclosure sync and the
      // acceptance sync share this one manager.
      documentDisclosureManagerProvider =
          DoubleCheck.provider(
              ManagerModule_DocumentDisclosureManagerFactory.create(
                  managerModule,
                  provideContext$application_productionBpfcuReleaseProvider,
                  provideLocalUserId$application_productionBpfcuReleaseProvider));
      syncDocumentsDisclosureProvider =
          SyncModule_SyncDocumentsDisclosureFactory.create(
              syncModule,
              provideDocumentApiProvider,
              provideDocumentSettingsLocalDataSourceProvider,
              documentDisclosureManagerProvider,
              provideUserDaoProvider,
              defaultApiErrorHandlerProvider);
      syncDocumentDisclosureAcceptanceProvider =
          SyncModule_SyncDocumentDisclosureAcceptanceFactory.create(
              syncModule,
              provideDocumentApiProvider,
              provideUserDaoProvider,
              provideDocumentSettingsLocalDataSourceProvider,
              documentDisclosureManagerProvider,
              defaultApiErrorHandlerProvider);
      syncDocumentAccountSettingsProvider =
          SyncModule_SyncDocumentAccountSettingsFactory.create(
              syncModule,
              provideDocumentApiProvider,
              provideUserDaoProvider,
              provideDocumentSettingsLocalDataSourceProvider,
              defaultApiErrorHandlerProvider);
      // Scoped per session and built from the context and the local user id, like the EULA,
      // disclosure and developer options managers.
      providePaymentsConfigurationLocalDataSourceProvider =
          DoubleCheck.provider(
              ManagerModule_ProvidePaymentsConfigurationLocalDataSourceFactory.create(
                  managerModule,
                  provideContext$application_productionBpfcuReleaseProvider,
                  provideLocalUserId$application_productionBpfcuReleaseProvider));
      syncPaymentsConfigurationUseCaseProvider =
          UseCaseModule_SyncPaymentsConfigurationUseCaseFactory.create(
              useCaseModule,
              providePaymentApiProvider,
              defaultApiErrorHandlerProvider,
              providePaymentsConfigurationLocalDataSourceProvider,
              provideUserDaoProvider);
      syncPaymentsConfigurationProvider =
          SyncModule_SyncPaymentsConfigurationFactory.create(
              syncModule, syncPaymentsConfigurationUseCaseProvider);
      // DoubleCheck caches the first UserId this returns. For the rest of this session component's
      // life, every get() gives back that same object, even if the app-level UserManager changes
      // afterwards.
      activeUserIdProvider =
          DoubleCheck.provider(
              LibraryModule_ActiveUserIdFactory.create(
                  libraryModule,
                  DaggerAppComponent.this.provideUserManagerProvider,
                  provideLocalUserId$application_productionBpfcuReleaseProvider));
      // Fetch is the fourth holder of the task executor placeholder. It also takes the cached
      // active user id from just above, so that assignment must come first.
      fetchProvider =
          SyncModule_FetchFactory.create(
              syncModule,
              provideSyncApiProvider,
              provideGripBusProvider,
              requirePrimaryInstitutionUseCaseProvider,
              activeUserIdProvider,
              taskExecutorProvider,
              defaultApiErrorHandlerProvider);
      // Scoped, so the version read from versionModelProvider is taken once per session component.
      appVersionProvider =
          DoubleCheck.provider(
              GripLibMiscModule_AppVersionProviderFactory.create(
                  gripLibMiscModule, versionModelProvider));
      // Also needs institutionLocalDataSourceProvider and buildLevelInstitutionProvider, both set
      // before this method.
      checkAppVersionProvider =
          SyncModule_CheckAppVersionFactory.create(
              syncModule,
              provideSyncApiProvider,
              appVersionProvider,
              institutionLocalDataSourceProvider,
              defaultApiErrorHandlerProvider,
              buildLevelInstitutionProvider);
      provideDeveloperOptionsManagerProvider =
          DoubleCheck.provider(
              ManagerModule_ProvideDeveloperOptionsManagerFactory.create(
                  managerModule,
                  provideContext$application_productionBpfcuReleaseProvider,
                  provideLocalUserId$application_productionBpfcuReleaseProvider));
      // Pulls in both the EULA manager and the developer options manager, so each of them must be
      // assigned above.
      syncInstitutionProvider =
          SyncModule_SyncInstitutionFactory.create(
              syncModule,
              provideSyncApiProvider,
              institutionLocalDataSourceProvider,
              provideUserDaoProvider,
              provideEtagRepositoryProvider,
              provideEulaManagerProvider,
              provideDeveloperOptionsManagerProvider,
              provideGripBusProvider,
              defaultApiErrorHandlerProvider,
              buildLevelInstitutionProvider);
      getCurrentUserUseCaseProvider =
          UserDi_GetCurrentUserUseCaseFactory.create(userDi, userLocalDataSourceProvider);
      provideOnTasksCancelledListener$application_productionBpfcuReleaseProvider =
          DoubleCheck.provider(
              GripLibModule_ProvideOnTasksCancelledListener$application_productionBpfcuReleaseFactory
                  .create(gripLibModule));
      provideOnTasksCompletedListener$application_productionBpfcuReleaseProvider =
          DoubleCheck.provider(
              GripLibModule_ProvideOnTasksCompletedListener$application_productionBpfcuReleaseFactory
                  .create(gripLibModule));
      // Scoped. It takes both scoped listener providers above, which must therefore be assigned
      // first.
      provideTaskManagerProvider =
          DoubleCheck.provider(
              OperationModule_ProvideTaskManagerFactory.create(
                  operationModule,
                  provideOnTasksCancelledListener$application_productionBpfcuReleaseProvider,
                  provideOnTasksCompletedListener$application_productionBpfcuReleaseProvider,
                  provideDispatcherProvider));
      // Built from the module alone; it takes no other providers.
      getRemoteConversationsUseCaseProvider =
          ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory.create(
              conversationsIntegrationModule);
      provideConversationsAbilitiesDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideConversationsAbilitiesDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  conversationsAbilitiesTableProvider));
      // Needs the scoped conversations abilities DAO just above, plus the sync API and error
      // handler.
      syncConversationsAbilitiesProvider =
          SyncModule_SyncConversationsAbilitiesFactory.create(
              syncModule,
              provideSyncApiProvider,
              provideConversationsAbilitiesDaoProvider,
              defaultApiErrorHandlerProvider);
      provideExternalTransferAccountsApiProvider =
          OperationModule_ProvideExternalTransferAccountsApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
    }
  }
}

package com.welnemex.grip.di;

import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.deposit.usecase.ReadDepositsFromPast30DaysUseCase;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.device.network.DeviceApi;
import com.welnemex.android.device.persistence.DeviceProvider;
import com.welnemex.android.device.persistence.PushNotificationInfoProvider;
import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase;
import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentSettingsDao;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.TaskExecutor;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.payment.persistence.PaymentDao;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase;
import com.welnemex.android.paymentcard.network.PaymentCardApi;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.sync.persistence.AppVersionProvider;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.android.sync.usecase.AppUpdateCheck;
import com.welnemex.android.sync.usecase.SyncAchEntitlements;
import com.welnemex.android.sync.usecase.SyncCards;
import com.welnemex.android.sync.usecase.SyncConversationsAbilities;
import com.welnemex.android.sync.usecase.SyncDeposits;
import com.welnemex.android.sync.usecase.SyncDeviceAndRegistration;
import com.welnemex.android.sync.usecase.SyncDocumentAccountSettings;
import com.welnemex.android.sync.usecase.SyncDocumentDisclosureAcceptance;
import com.welnemex.android.sync.usecase.SyncDocumentsDisclosure;
import com.welnemex.android.sync.usecase.SyncExternalTransferAccounts;
import com.welnemex.android.sync.usecase.SyncInstitution;
import com.welnemex.android.sync.usecase.SyncInstitutionDocumentSettings;
import com.welnemex.android.sync.usecase.SyncPayments;
import com.welnemex.android.sync.usecase.SyncPaymentsConfiguration;
import com.welnemex.android.sync.usecase.SyncRunner;
import com.welnemex.android.sync.usecase.SyncStarter;
import com.welnemex.android.sync.usecase.SyncTransferAccounts;
import com.welnemex.android.sync.usecase.SyncTransfers;
import com.welnemex.android.task.network.TaskApi;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import com.welnemex.android.user.model.UserId;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideDeviceApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.OperationModule_ProvideDocumentApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideExternalTransferAccountsApiFactory;
import com.welnemex.grip.module.OperationModule_ProvidePaymentCardApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTaskApiFactory;
import com.welnemex.grip.module.OperationModule_TaskExecutorFactory;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_CreateDisplayDepositAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideReadDepositsFromPast30DaysUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncExternalTransferAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_GetAccountUseCaseFactory;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AchDi_AchNetworkServiceFactory;
import com.welnemex.grip.module.di.AchDi_SyncAchEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.UserDi_GetCurrentUserUseCaseFactory;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.sync.SyncModule_CheckAppVersionFactory;
import com.welnemex.grip.sync.SyncModule_FetchFactory;
import com.welnemex.grip.sync.SyncModule_SyncAchEntitlementsFactory;
import com.welnemex.grip.sync.SyncModule_SyncCardsFactory;
import com.welnemex.grip.sync.SyncModule_SyncConversationsAbilitiesFactory;
import com.welnemex.grip.sync.SyncModule_SyncDepositsFactory;
import com.welnemex.grip.sync.SyncModule_SyncDeviceAndRegistrationFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentAccountSettingsFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentDisclosureAcceptanceFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentsDisclosureFactory;
import com.welnemex.grip.sync.SyncModule_SyncExternalTransferAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncInstitutionDocumentSettingsFactory;
import com.welnemex.grip.sync.SyncModule_SyncInstitutionFactory;
import com.welnemex.grip.sync.SyncModule_SyncPaymentsConfigurationFactory;
import com.welnemex.grip.sync.SyncModule_SyncPaymentsFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransferAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransfersFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Application-wide component. User-session bindings are built by the inner
 * UserSessionComponentImpl.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Per-session graph. It is an inner, non-static class, so each instance belongs to one
   * DaggerAppComponent. Objects returned by the private builder methods below are not stored:
   * every call runs the module factory again. Only the Provider fields are the place to hold
   * anything shared.
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {

    /**
     * Module instances are final and passed as the first argument to every matching factory call.
     * A factory always receives its own module, so these must be set before any builder method
     * runs.
     */
    private final OperationModule operationModule;

    private final SyncModule syncModule;

    private final UseCaseModule useCaseModule;

    private final AccountDi accountDi;

    private final UserDi userDi;

    private final AchDi achDi;

    private final DocumentDi documentDi;

    /**
     * Provider fields are used by calling get() at the point of use. Whether two get() calls
     * return the same object depends on how each provider was created. Code here should not cache
     * the result itself.
     */
    private Provider<UserId> activeUserIdProvider;

    /**
     * The field name, suffix included, is kept as it stands, because the builder methods refer to
     * it by exactly this name.
     */
    private Provider<PushNotificationInfoProvider>
        providePushNotificationInfoProvider$application_productionBpfcuReleaseProvider;

    private Provider<DeviceProvider>
        provideDeviceProvider$application_productionBpfcuReleaseProvider;

    private Provider<AppVersionProvider> appVersionProvider;

    private Provider<UserLocalDataSource> userLocalDataSourceProvider;

    private Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider;

    private Provider<EulaManager> provideEulaManagerProvider;

    private Provider<SyncTimingCoordinator> provideSyncTimingCoordinatorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<GripBus> provideGripBusProvider;

    private Provider<SyncRunner> syncRunnerProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider;

    private Provider<TravelNoticeLocalDataSource> provideTravelNoticeLocalDataSourceProvider;

    private Provider<PaymentCardLocalDataSource> providePaymentCardLocalDataSourceProvider;

    private Provider<DeveloperOptionsManager> provideDeveloperOptionsManagerProvider;

    private Provider<EtagRepository> provideEtagRepositoryProvider;

    private Provider<TransferLocalDataSource> provideTransferLocalDataSourceProvider;

    private Provider<ExternalTransferAccountLocalDataSource>
        provideExternalTransferAccountLocalDataSourceProvider;

    private Provider<TransferAccountLocalDataSource> provideTransferAccountLocalDataSourceProvider;

    private Provider<PendingExternalTransferAccountLocalDataSource>
        providePendingExternalTransferAccountLocalDataSourceProvider;

    private Provider<PaymentDao> providePaymentDaoProvider;

    private Provider<DepositLocalDataSource> provideDepositLocalDataSourceProvider;

    private Provider<PaymentsConfigurationLocalDataSource>
        providePaymentsConfigurationLocalDataSourceProvider;

    private Provider<SyncStatusModel> syncStatusModelProvider;

    private Provider<UserDao> provideUserDaoProvider;

    private Provider<TransactionDao> provideTransactionDaoProvider;

    private Provider<ConversationsAbilitiesDao> provideConversationsAbilitiesDaoProvider;

    private Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

    private Provider<DocumentSettingsDao> provideDocumentSettingsDaoProvider;

    /**
     * Every builder method passes its arguments by position. They must follow the factory's
     * parameter order, and adding a dependency means changing both sides together.
     */
    private SyncPayments syncPayments() {
      return SyncModule_SyncPaymentsFactory.syncPayments(
          syncModule, syncPaymentsUseCase());
    }

    /**
     * The dispatcher provider is resolved inline on each call instead of through a stored field.
     * So every API built here gets whatever OperationModule returns at that moment.
     */
    private TaskApi taskApi() {
      return OperationModule_ProvideTaskApiFactory.provideTaskApi(
          operationModule,
          provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(
              operationModule));
    }

    /**
     * Each call builds a new TaskApi and passes it to a new executor. syncDeposits, syncTransfers,
     * syncTransferAccounts and syncStarter each call this, so they do not share one executor.
     * SyncRunner is wrapped in DoubleCheck.lazy so that building an executor does not fetch the
     * runner up front. The provider is asked once, on the first get() of that Lazy, and the result
     * is reused by that executor afterwards.
     */
    private TaskExecutor taskExecutor() {
      return OperationModule_TaskExecutorFactory.taskExecutor(
          operationModule,
          taskApi(),
          provideGripBusProvider.get(),
          alertLocalDataSource(),
          accountLocalDataSource(),
          provideDepositLocalDataSourceProvider.get(),
          getInstitutionLocalDataSource(),
          providePaymentDaoProvider.get(),
          syncStatusModelProvider.get(),
          provideSyncTimingCoordinatorProvider.get(),
          DoubleCheck.lazy(syncRunnerProvider),
          provideTransactionDaoProvider.get(),
          provideTransferAccountLocalDataSourceProvider.get(),
          provideTransferLocalDataSourceProvider.get(),
          provideUserDaoProvider.get(),
          provideDeveloperOptionsManagerProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    /**
     * syncApi() and taskExecutor() are evaluated in argument order on every call. The deposit data
     * source, ETag store and status model come from the shared providers.
     */
    private SyncDeposits syncDeposits() {
      return SyncModule_SyncDepositsFactory.syncDeposits(
          syncModule,
          syncApi(),
          taskExecutor(),
          provideUserDaoProvider.get(),
          provideDepositLocalDataSourceProvider.get(),
          provideEtagRepositoryProvider.get(),
          syncStatusModelProvider.get(),
          provideGripBusProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    /**
     * The API shape matches taskApi, deviceApi, documentApi and externalTransferAccountsApi: the
     * shared OkHttpClient from provideOkHttpClientProvider plus the module's dispatcher provider.
     * A change to how these clients are built has to be repeated in each of them.
     */
    private PaymentCardApi paymentCardApi() {
      return OperationModule_ProvidePaymentCardApiFactory.providePaymentCardApi(
          operationModule,
          provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(
              operationModule));
    }

    /**
     * Card sync writes both payment-card and travel-notice data, so it needs both local data
     * sources alongside the card API.
     */
    private SyncCards syncCards() {
      return SyncModule_SyncCardsFactory.syncCards(
          syncModule,
          paymentCardApi(),
          syncStatusModelProvider.get(),
          provideUserDaoProvider.get(),
          providePaymentCardLocalDataSourceProvider.get(),
          provideTravelNoticeLocalDataSourceProvider.get(),
          provideGripBusProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncTransfers syncTransfers() {
      return SyncModule_SyncTransfersFactory.syncTransfers(
          syncModule,
          syncApi(),
          provideEtagRepositoryProvider.get(),
          provideUserDaoProvider.get(),
          provideTransferLocalDataSourceProvider.get(),
          syncStatusModelProvider.get(),
          taskExecutor(),
          provideGripBusProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncTransferAccounts syncTransferAccounts() {
      return SyncModule_SyncTransferAccountsFactory.syncTransferAccounts(
          syncModule,
          syncApi(),
          taskExecutor(),
          provideUserDaoProvider.get(),
          provideEtagRepositoryProvider.get(),
          provideGripBusProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    /**
     * The API is rebuilt on every call to syncDeviceAndRegistrationUseCase. No DeviceApi instance
     * outlives the use case that received it.
     */
    private DeviceApi deviceApi() {
      return OperationModule_ProvideDeviceApiFactory.provideDeviceApi(
          operationModule,
          provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(
              operationModule));
    }

    /**
     * Device and push-notification info come through the suffixed provider fields, read with get()
     * at the moment the use case is built.
     */
    private SyncDeviceAndRegistrationUseCase syncDeviceAndRegistrationUseCase() {
      return UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory.syncDeviceAndRegistrationUseCase(
          useCaseModule,
          deviceApi(),
          defaultApiErrorHandlerProvider.get(),
          provideUserDaoProvider.get(),
          provideDeviceProvider$application_productionBpfcuReleaseProvider.get(),
          providePushNotificationInfoProvider$application_productionBpfcuReleaseProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(
              operationModule));
    }

    private SyncDeviceAndRegistration syncDeviceAndRegistration() {
      return SyncModule_SyncDeviceAndRegistrationFactory.syncDeviceAndRegistration(
          syncModule, syncDeviceAndRegistrationUseCase());
    }

    /**
     * The four document sync methods below each call documentApi() and
     * documentSettingsLocalDataSource() separately. They get their own API and data-source objects
     * while sharing the DAO behind provideDocumentSettingsDaoProvider.
     */
    private DocumentApi documentApi() {
      return OperationModule_ProvideDocumentApiFactory.provideDocumentApi(
          operationModule,
          provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(
              operationModule));
    }

    /**
     * A new local data source wraps the DAO from provideDocumentSettingsDaoProvider each time. Any
     * state that must be shared between document syncs has to live in the DAO, not in this
     * wrapper.
     */
    private DocumentSettingsLocalDataSource documentSettingsLocalDataSource() {
      return DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory.provideDocumentSettingsLocalDataSource(
          documentDi, provideDocumentSettingsDaoProvider.get());
    }

    /**
     * Institution-level document settings need no disclosure manager. Compare
     * syncDocumentsDisclosure and syncDocumentDisclosureAcceptance, which both take one.
     */
    private SyncInstitutionDocumentSettings syncInstitutionDocumentSettings() {
      return SyncModule_SyncInstitutionDocumentSettingsFactory.syncInstitutionDocumentSettings(
          syncModule,
          documentApi(),
          provideUserDaoProvider.get(),
          documentSettingsLocalDataSource(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncDocumentsDisclosure syncDocumentsDisclosure() {
      return SyncModule_SyncDocumentsDisclosureFactory.syncDocumentsDisclosure(
          syncModule,
          documentApi(),
          documentSettingsLocalDataSource(),
          documentDisclosureManagerProvider.get(),
          provideUserDaoProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncDocumentDisclosureAcceptance syncDocumentDisclosureAcceptance() {
      return SyncModule_SyncDocumentDisclosureAcceptanceFactory.syncDocumentDisclosureAcceptance(
          syncModule,
          documentApi(),
          provideUserDaoProvider.get(),
          documentSettingsLocalDataSource(),
          documentDisclosureManagerProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncDocumentAccountSettings syncDocumentAccountSettings() {
      return SyncModule_SyncDocumentAccountSettingsFactory.syncDocumentAccountSettings(
          syncModule,
          documentApi(),
          provideUserDaoProvider.get(),
          documentSettingsLocalDataSource(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncPaymentsConfigurationUseCase syncPaymentsConfigurationUseCase() {
      return UseCaseModule_SyncPaymentsConfigurationUseCaseFactory.syncPaymentsConfigurationUseCase(
          useCaseModule,
          paymentApi(),
          defaultApiErrorHandlerProvider.get(),
          providePaymentsConfigurationLocalDataSourceProvider.get(),
          provideUserDaoProvider.get());
    }

    private SyncPaymentsConfiguration syncPaymentsConfiguration() {
      return SyncModule_SyncPaymentsConfigurationFactory.syncPaymentsConfiguration(
          syncModule, syncPaymentsConfigurationUseCase());
    }

    /**
     * The active user id is passed as a Lazy. The id provider is read only when the starter first
     * calls get(), not when it is built. The value is then kept for the life of this SyncStarter.
     */
    private SyncStarter syncStarter() {
      return SyncModule_FetchFactory.fetch(
          syncModule,
          syncApi(),
          provideGripBusProvider.get(),
          requirePrimaryInstitutionUseCase(),
          DoubleCheck.<UserId>lazy(activeUserIdProvider),
          taskExecutor(),
          defaultApiErrorHandlerProvider.get());
    }

    /**
     * The version check reads institution data through getInstitutionLocalDataSource() and the
     * build-level institution provider, but not the user DAO.
     */
    private AppUpdateCheck appUpdateCheck() {
      return SyncModule_CheckAppVersionFactory.checkAppVersion(
          syncModule,
          syncApi(),
          appVersionProvider.get(),
          getInstitutionLocalDataSource(),
          defaultApiErrorHandlerProvider.get(),
          buildLevelInstitutionProvider.get());
    }

    /**
     * Institution sync takes the EULA manager and developer options manager as well as the ETag
     * store. Removing either argument changes what this step can update.
     */
    private SyncInstitution syncInstitution() {
      return SyncModule_SyncInstitutionFactory.syncInstitution(
          syncModule,
          syncApi(),
          getInstitutionLocalDataSource(),
          provideUserDaoProvider.get(),
          provideEtagRepositoryProvider.get(),
          provideEulaManagerProvider.get(),
          provideDeveloperOptionsManagerProvider.get(),
          provideGripBusProvider.get(),
          defaultApiErrorHandlerProvider.get(),
          buildLevelInstitutionProvider.get());
    }

    private GetCurrentUserUseCase getCurrentUserUseCase() {
      return UserDi_GetCurrentUserUseCaseFactory.getCurrentUserUseCase(
          userDi, userLocalDataSourceProvider.get());
    }

    private SyncConversationsAbilities syncConversationsAbilities() {
      return SyncModule_SyncConversationsAbilitiesFactory.syncConversationsAbilities(
          syncModule,
          syncApi(),
          provideConversationsAbilitiesDaoProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private ExternalTransferAccountsApi externalTransferAccountsApi() {
      return OperationModule_ProvideExternalTransferAccountsApiFactory.provideExternalTransferAccountsApi(
          operationModule,
          provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(
              operationModule));
    }

    private SyncExternalTransferAccountsUseCase syncExternalTransferAccountsUseCase() {
      return UseCaseModule_SyncExternalTransferAccountsUseCaseFactory.syncExternalTransferAccountsUseCase(
          useCaseModule,
          externalTransferAccountsApi(),
          provideUserDaoProvider.get(),
          providePendingExternalTransferAccountLocalDataSourceProvider.get(),
          provideExternalTransferAccountLocalDataSourceProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncExternalTransferAccounts syncExternalTransferAccounts() {
      return SyncModule_SyncExternalTransferAccountsFactory.syncExternalTransferAccounts(
          syncModule, syncExternalTransferAccountsUseCase());
    }

    /**
     * The ACH service takes its client from httpClient(), not from provideOkHttpClientProvider
     * like the other APIs here. Changes to one client are not seen by the other.
     */
    private AchNetworkService achNetworkService() {
      return AchDi_AchNetworkServiceFactory.achNetworkService(
          achDi, httpClient(), defaultApiErrorHandlerProvider.get());
    }

    private SyncAchEntitlementsUseCase syncAchEntitlementsUseCase() {
      return AchDi_SyncAchEntitlementsUseCaseFactory.syncAchEntitlementsUseCase(
          achDi,
          userLocalDataSourceProvider.get(),
          achEntitlementsLocalDataSourceProvider.get(),
          achNetworkService());
    }

    /**
     * The SyncModule wrappers (payments, device, payments configuration, external transfer
     * accounts, ACH) each take a single freshly built use case. The wrapper owns that instance,
     * and nothing else holds it.
     */
    private SyncAchEntitlements syncAchEntitlements() {
      return SyncModule_SyncAchEntitlementsFactory.syncAchEntitlements(
          syncModule, syncAchEntitlementsUseCase());
    }

    private ReadDepositsFromPast30DaysUseCase readDepositsFromPast30DaysUseCase() {
      return UseCaseModule_ProvideReadDepositsFromPast30DaysUseCaseFactory.provideReadDepositsFromPast30DaysUseCase(
          useCaseModule, provideDepositLocalDataSourceProvider.get());
    }

    private GetAccountUseCase getAccountUseCase() {
      return AccountDi_GetAccountUseCaseFactory.getAccountUseCase(
          accountDi, accountLocalDataSource());
    }

    /**
     * getAccountUseCase() is built anew here, so this use case does not share an account use case
     * with any other caller.
     */
    private CreateDisplayDepositAccountUseCase createDisplayDepositAccountUseCase() {
      return UseCaseModule_CreateDisplayDepositAccountUseCaseFactory.createDisplayDepositAccountUseCase(
          useCaseModule, getAccountUseCase());
    }
  }
}

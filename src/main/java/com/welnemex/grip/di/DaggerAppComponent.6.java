package com.welnemex.grip.di;
import com.welnemex.android.account.persistence.AccountDao;
import com.welnemex.android.account.persistence.AccountEntitlementsDao;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase;
import com.welnemex.android.alert.network.AlertApi;
import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.alert.usecase.SyncAlertsUseCase;
import com.welnemex.android.dashboard.persistence.DashboardCardDao;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import com.welnemex.android.message.network.MessageApi;
import com.welnemex.android.message.persistence.MessageDao;
import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.usecase.SyncMessagesUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.EtagInterceptor;
import com.welnemex.android.network.interceptor.AuthenticationInterceptor;
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.payee.PayeeApi;
import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.persistence.PayeeDao;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.usecase.BillPayFetchUseCase;
import com.welnemex.android.payee.usecase.SyncPayeesUseCase;
import com.welnemex.android.payment.network.PaymentApi;
import com.welnemex.android.payment.persistence.PaymentDao;
import com.welnemex.android.payment.usecase.SyncPaymentsUseCase;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.android.sync.usecase.BillPayFetch;
import com.welnemex.android.sync.usecase.SyncAccountEntitlements;
import com.welnemex.android.sync.usecase.SyncAccounts;
import com.welnemex.android.sync.usecase.SyncAlerts;
import com.welnemex.android.sync.usecase.SyncDashboard;
import com.welnemex.android.sync.usecase.SyncMessages;
import com.welnemex.android.sync.usecase.SyncPayees;
import com.welnemex.android.sync.usecase.SyncTransactions;
import com.welnemex.android.sync.usecase.SyncTransactionsV2;
import com.welnemex.android.sync.usecase.SyncUser;
import com.welnemex.android.sync.usecase.SyncUserPreferences;
import com.welnemex.android.transaction.TransactionSyncModel;
import com.welnemex.android.transaction.network.TransactionNetworkService;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;
import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase;
import com.welnemex.android.useragreement.network.UserAgreementApi;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideAlertApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideAuthenticationInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.OperationModule_ProvideHttpClientFactory;
import com.welnemex.grip.module.OperationModule_ProvideMessageApiFactory;
import com.welnemex.grip.module.OperationModule_ProvidePayeeApiFactory;
import com.welnemex.grip.module.OperationModule_ProvidePaymentApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideSyncApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTimeBasedPasscodeGeneratorFactory;
import com.welnemex.grip.module.OperationModule_ProvideTimeBasedPasscodeInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideUserAgreementApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideUserApiFactory;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_BillPayFetchUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncAlertsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncMessagesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPayeesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPaymentsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncUserPreferencesUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_AccountLocalDataSourceFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetEnabledDisplayAccountsUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DashboardDi_ProvideDashboardCardLocalDataSourceFactory;
import com.welnemex.grip.module.di.DashboardDi_SyncDashboardUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_RequirePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.MessageDi_ProvideAlertLocalDataSourceFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageLocalDataSourceFactory;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PayeeDi_PayeeLocalDataSourceFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeRetrofitServiceFactory;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TransactionDi_SyncAccountsTransactionsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionNetworkServiceFactory;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.sync.SyncModule_BillPayFetchFactory;
import com.welnemex.grip.sync.SyncModule_SyncAccountEntitlementsFactory;
import com.welnemex.grip.sync.SyncModule_SyncAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncAlertsFactory;
import com.welnemex.grip.sync.SyncModule_SyncDashboardFactory;
import com.welnemex.grip.sync.SyncModule_SyncMessagesFactory;
import com.welnemex.grip.sync.SyncModule_SyncPayeesFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransactionsFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransactionsV2Factory;
import com.welnemex.grip.sync.SyncModule_SyncUserFactory;
import com.welnemex.grip.sync.SyncModule_SyncUserPreferencesFactory;
import com.welnemex.grip.sync.SyncModule_UpdatedSinceLocalDataSourceFactory;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import dagger.internal.DoubleCheck;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * Top-level component. It holds app-wide providers and contains the per-session component
 * implementation.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Held by the app component, not by the session, so every session reaches the user manager
   * through this one provider.
   */
  private Provider<UserManager> provideUserManagerProvider;

  /**
   * Object graph for one user session. It is a non-static inner class so it can read app-level
   * providers of DaggerAppComponent, such as the user manager. Provider fields are not final and
   * must be assigned before any builder method here runs; an unassigned one fails with a
   * NullPointerException on its first get().
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
    private Provider<AccountDao> provideAccountDaoProvider;

    private Provider<AccountEntitlementsDao> provideAccountEntitlementsDaoProvider;

    private Provider<AlertDao> provideAlertDaoProvider;

    private Provider<DateUtil.CurrentTimeProvider> provideCurrentTimeProvider;

    private Provider<DashboardCardDao> dashboardCardDaoProvider;

    private DashboardCardLocalDataSource dashboardCardLocalDataSource() {
      return DashboardDi_ProvideDashboardCardLocalDataSourceFactory.provideDashboardCardLocalDataSource(dashboardDi,
          dashboardCardDaoProvider.get());
    }

    private RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase() {
      return InstitutionDi_RequirePrimaryInstitutionUseCaseFactory.requirePrimaryInstitutionUseCase(institutionDi,
          getInstitutionLocalDataSource());
    }

    /**
     * Combines the dashboard API and card store with the primary institution lookup. The UserDao
     * and error handler come from their providers.
     */
    private SyncDashboardUseCase syncDashboardUseCase() {
      return DashboardDi_SyncDashboardUseCaseFactory.syncDashboardUseCase(dashboardDi,
          dashboardApi(),
          dashboardCardLocalDataSource(),
          provideUserDaoProvider.get(),
          requirePrimaryInstitutionUseCase(),
          defaultApiErrorHandlerProvider.get());
    }

    /**
     * Hands the use case to the sync module; every call builds the use case and its dependencies
     * again. The alert, payee, bill pay, preferences and message wrappers below work the same way.
     */
    private SyncDashboard syncDashboard() {
      return SyncModule_SyncDashboardFactory.syncDashboard(syncModule, syncDashboardUseCase());
    }

    /**
     * Each call invokes the module method again and nothing here caches the result, so
     * syncAccounts(), syncAccountEntitlements() and syncTransactions() each get their own SyncApi.
     * The dispatcher provider is also made per call, with no Provider or scope around it.
     */
    private SyncApi syncApi() {
      return OperationModule_ProvideSyncApiFactory.provideSyncApi(operationModule, provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private AccountLocalDataSource accountLocalDataSource() {
      return AccountDi_AccountLocalDataSourceFactory.accountLocalDataSource(accountDi, provideAccountDaoProvider.get());
    }

    /**
     * Besides the API and DAOs, this takes the timing coordinator and the bus from their
     * providers.
     */
    private SyncAccounts syncAccounts() {
      return SyncModule_SyncAccountsFactory.syncAccounts(syncModule,
          syncApi(),
          provideUserDaoProvider.get(),
          accountLocalDataSource(),
          provideEtagRepositoryProvider.get(),
          provideSyncTimingCoordinatorProvider.get(),
          provideGripBusProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    /**
     * Takes the institution link store from its provider along with the entitlements DAO.
     */
    private SyncAccountEntitlements syncAccountEntitlements() {
      return SyncModule_SyncAccountEntitlementsFactory.syncAccountEntitlements(syncModule,
          syncApi(),
          provideUserDaoProvider.get(),
          provideAccountEntitlementsDaoProvider.get(),
          provideInstitutionLinkLocalDataSourceProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private UserApi userApi() {
      return OperationModule_ProvideUserApiFactory.provideUserApi(operationModule, provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private UserAgreementApi userAgreementApi() {
      return OperationModule_ProvideUserAgreementApiFactory.provideUserAgreementApi(operationModule, provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * Needs both the user API and the user agreement API plus the EULA manager. The user manager
     * is read from the app component rather than the session.
     */
    private SyncUser syncUser() {
      return SyncModule_SyncUserFactory.syncUser(syncModule,
          userApi(),
          userAgreementApi(),
          provideEtagRepositoryProvider.get(),
          provideUserDaoProvider.get(),
          DaggerAppComponent.this.provideUserManagerProvider.get(),
          provideEulaManagerProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncUserPreferencesUseCase syncUserPreferencesUseCase() {
      return UseCaseModule_SyncUserPreferencesUseCaseFactory.syncUserPreferencesUseCase(useCaseModule,
          userApi(),
          defaultApiErrorHandlerProvider.get(),
          provideUserDaoProvider.get(),
          provideUserPreferencesLocalDataSourceProvider.get(),
          provideEtagRepositoryProvider.get(),
          provideGripBusProvider.get());
    }

    private SyncUserPreferences syncUserPreferences() {
      return SyncModule_SyncUserPreferencesFactory.syncUserPreferences(syncModule, syncUserPreferencesUseCase());
    }

    private Provider<SyncTimingCoordinator> provideSyncTimingCoordinatorProvider;

    private Provider<EulaManager> provideEulaManagerProvider;

    private Provider<GripBus> provideGripBusProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<InstitutionLinkLocalDataSource> provideInstitutionLinkLocalDataSourceProvider;

    /**
     * Called by both syncTransactions() and syncPaymentsUseCase(). Each call builds its own
     * instance over the UserDao from the same provider.
     */
    private UpdatedSinceLocalDataSource updatedSinceLocalDataSource() {
      return SyncModule_UpdatedSinceLocalDataSourceFactory.updatedSinceLocalDataSource(syncModule, provideUserDaoProvider.get());
    }

    private SyncTransactions syncTransactions() {
      return SyncModule_SyncTransactionsFactory.syncTransactions(syncModule,
          syncApi(),
          provideTransactionDaoProvider.get(),
          provideUserDaoProvider.get(),
          updatedSinceLocalDataSource(),
          provideEtagRepositoryProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private GetAccountsUseCase getAccountsUseCase() {
      return AccountDi_GetAccountsUseCaseFactory.getAccountsUseCase(accountDi, accountLocalDataSource());
    }

    /**
     * Builds the whole chain on every call: an AccountLocalDataSource inside a GetAccountsUseCase
     * inside this use case.
     */
    private GetEnabledDisplayAccountsUseCase getEnabledDisplayAccountsUseCase() {
      return AccountDi_GetEnabledDisplayAccountsUseCaseFactory.getEnabledDisplayAccountsUseCase(accountDi, getAccountsUseCase());
    }

    private Provider<CookieJar> provideCookieJarProvider;

    /**
     * Each call builds a new interceptor. The token source and clock are wrapped in
     * DoubleCheck.lazy, so neither is resolved until the interceptor first calls get(). After
     * that, the same Lazy keeps returning the value it resolved first.
     */
    private AuthenticationInterceptor authenticationInterceptor() {
      return OperationModule_ProvideAuthenticationInterceptorFactory.provideAuthenticationInterceptor(operationModule,
          DoubleCheck.lazy(provideTokenLocalDataSourceProvider), DoubleCheck.lazy(provideCurrentTimeProvider));
    }

    private Provider<TokenLocalDataSource> provideTokenLocalDataSourceProvider;

    /**
     * This gets its own Lazy over the token source, separate from the one in
     * authenticationInterceptor(). If that provider is not scoped, the two interceptors may read
     * different TokenLocalDataSource instances. The passcode generator comes straight from its
     * module method on every call.
     */
    private TimeBasedPasscodeInterceptor timeBasedPasscodeInterceptor() {
      return OperationModule_ProvideTimeBasedPasscodeInterceptorFactory.provideTimeBasedPasscodeInterceptor(operationModule,
          DoubleCheck.lazy(provideTokenLocalDataSourceProvider),
          OperationModule_ProvideTimeBasedPasscodeGeneratorFactory.provideTimeBasedPasscodeGenerator(operationModule));
    }

    private Provider<EtagInterceptor> provideEtagInterceptorProvider;

    private Provider<ChuckerInterceptor> provideChuckerInterceptorProvider;

    /**
     * Builds a Ktor HttpClient on every call, with a new authentication interceptor and passcode
     * interceptor each time. Only the ETag interceptor, cookie jar and Chucker interceptor come
     * from providers. Only transactionNetworkService() uses this client; the other APIs here are
     * built on the OkHttpClient provider.
     */
    private HttpClient httpClient() {
      return OperationModule_ProvideHttpClientFactory.provideHttpClient(operationModule, authenticationInterceptor(),
          timeBasedPasscodeInterceptor(), provideEtagInterceptorProvider.get(), provideCookieJarProvider.get(),
          provideChuckerInterceptorProvider.get());
    }

    /**
     * Each call also builds a new HttpClient, which brings its own authentication and passcode
     * interceptors.
     */
    private TransactionNetworkService transactionNetworkService() {
      return TransactionDi_TransactionNetworkServiceFactory.transactionNetworkService(transactionDi, httpClient(),
          defaultApiErrorHandlerProvider.get());
    }

    private Provider<UserLocalDataSource> userLocalDataSourceProvider;

    private Provider<TransactionDao> provideTransactionDaoProvider;

    private Provider<TransactionSyncModel> transactionSyncModelProvider;

    private SyncAccountsTransactionsUseCase syncAccountsTransactionsUseCase() {
      return TransactionDi_SyncAccountsTransactionsUseCaseFactory.syncAccountsTransactionsUseCase(transactionDi,
          userLocalDataSourceProvider.get(),
          provideTransactionDaoProvider.get(),
          transactionNetworkService(),
          transactionSyncModelProvider.get());
    }

    /**
     * This transaction sync goes through the Ktor client via syncAccountsTransactionsUseCase().
     * syncTransactions() reaches transactions through SyncApi on OkHttp instead. Both take the
     * transaction DAO from the same provider.
     */
    private SyncTransactionsV2 syncTransactionsV2() {
      return SyncModule_SyncTransactionsV2Factory.syncTransactionsV2(syncModule,
          userLocalDataSourceProvider.get(),
          getEnabledDisplayAccountsUseCase(),
          syncAccountsTransactionsUseCase());
    }

    private AlertApi alertApi() {
      return OperationModule_ProvideAlertApiFactory.provideAlertApi(operationModule, provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private AlertLocalDataSource alertLocalDataSource() {
      return MessageDi_ProvideAlertLocalDataSourceFactory.provideAlertLocalDataSource(messageDi, provideAlertDaoProvider.get());
    }

    private SyncAlertsUseCase syncAlertsUseCase() {
      return UseCaseModule_SyncAlertsUseCaseFactory.syncAlertsUseCase(useCaseModule,
          alertApi(),
          defaultApiErrorHandlerProvider.get(),
          alertLocalDataSource(),
          provideUserDaoProvider.get());
    }

    private SyncAlerts syncAlerts() {
      return SyncModule_SyncAlertsFactory.syncAlerts(syncModule, syncAlertsUseCase());
    }

    private PayeeApi payeeApi() {
      return OperationModule_ProvidePayeeApiFactory.providePayeeApi(operationModule, provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * Used by both syncPayeesUseCase() and billPayFetchUseCase(). Each call wraps a PayeeApi,
     * itself obtained per call, with the error handler.
     */
    private PayeeApiService payeeApiService() {
      return PayeeDi_PayeeRetrofitServiceFactory.payeeRetrofitService(payeeDi, payeeApi(), defaultApiErrorHandlerProvider.get());
    }

    private PayeeLocalDataSource payeeLocalDataSource() {
      return PayeeDi_PayeeLocalDataSourceFactory.payeeLocalDataSource(payeeDi, payeeDaoProvider.get());
    }

    private SyncPayeesUseCase syncPayeesUseCase() {
      return UseCaseModule_SyncPayeesUseCaseFactory.syncPayeesUseCase(useCaseModule, payeeApiService(), payeeLocalDataSource(),
          provideUserDaoProvider.get());
    }

    private SyncPayees syncPayees() {
      return SyncModule_SyncPayeesFactory.syncPayees(syncModule, syncPayeesUseCase());
    }

    /**
     * Unlike syncPayeesUseCase(), this takes a dispatcher provider and no local data source.
     */
    private BillPayFetchUseCase billPayFetchUseCase() {
      return UseCaseModule_BillPayFetchUseCaseFactory.billPayFetchUseCase(useCaseModule, payeeApiService(),
          provideUserDaoProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private BillPayFetch billPayFetch() {
      return SyncModule_BillPayFetchFactory.billPayFetch(syncModule, billPayFetchUseCase());
    }

    private MessageApi messageApi() {
      return OperationModule_ProvideMessageApiFactory.provideMessageApi(operationModule, provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private MessageLocalDataSource messageLocalDataSource() {
      return MessageDi_ProvideMessageLocalDataSourceFactory.provideMessageLocalDataSource(messageDi, provideMessageDaoProvider.get());
    }

    private SyncMessagesUseCase syncMessagesUseCase() {
      return UseCaseModule_SyncMessagesUseCaseFactory.syncMessagesUseCase(useCaseModule,
          messageApi(),
          defaultApiErrorHandlerProvider.get(),
          messageLocalDataSource(),
          provideUserDaoProvider.get());
    }

    /**
     * The only sync entry point here that also receives the SyncStatusModel.
     */
    private SyncMessages syncMessages() {
      return SyncModule_SyncMessagesFactory.syncMessages(syncModule, syncMessagesUseCase(), syncStatusModelProvider.get());
    }

    /**
     * Read only by syncMessages().
     */
    private Provider<SyncStatusModel> syncStatusModelProvider;

    private PaymentApi paymentApi() {
      return OperationModule_ProvidePaymentApiFactory.providePaymentApi(operationModule, provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * Like syncTransactions(), this takes its own UpdatedSinceLocalDataSource and an ETag
     * repository from the shared provider. It also takes a dispatcher provider made per call.
     */
    private SyncPaymentsUseCase syncPaymentsUseCase() {
      return UseCaseModule_SyncPaymentsUseCaseFactory.syncPaymentsUseCase(useCaseModule,
          paymentApi(),
          defaultApiErrorHandlerProvider.get(),
          providePaymentDaoProvider.get(),
          provideUserDaoProvider.get(),
          updatedSinceLocalDataSource(),
          provideEtagRepositoryProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private Provider<PayeeDao> payeeDaoProvider;

    private Provider<PaymentDao> providePaymentDaoProvider;

    private Provider<MessageDao> provideMessageDaoProvider;

    /**
     * Backs the sync, user, user agreement, alert, payee, message and payment APIs. The Ktor
     * client in httpClient() does not use it.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Passed to nearly every sync step, so the scope of this provider decides whether those steps
     * share one UserDao.
     */
    private Provider<UserDao> provideUserDaoProvider;

    private Provider<UserPreferencesLocalDataSource> provideUserPreferencesLocalDataSourceProvider;

    private Provider<EtagRepository> provideEtagRepositoryProvider;

    /**
     * Module instances are final and fixed when this component is built. Every builder method
     * passes one of them as the first factory argument.
     */
    private final OperationModule operationModule;

    private final AccountDi accountDi;

    private final SyncModule syncModule;

    private final UseCaseModule useCaseModule;

    private final DashboardDi dashboardDi;

    private final InstitutionDi institutionDi;

    private final TransactionDi transactionDi;

    private final PayeeDi payeeDi;

    private final MessageDi messageDi;
  }
}

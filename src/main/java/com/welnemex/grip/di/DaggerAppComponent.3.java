package com.welnemex.grip.di;

import coil.ImageLoader;
import com.welnemex.android.account.usecase.GetAccountNumberUseCase;
import com.welnemex.android.account.usecase.GetAccountRewardsUseCase;
import com.welnemex.android.alertconfig.usecase.GetAccountAlertUseCase;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesUseCase;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategoryUseCase;
import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoUseCase;
import com.welnemex.android.alertconfig.usecase.GetUserAlertUseCase;
import com.welnemex.android.alertconfig.usecase.GetUserAlertsUseCase;
import com.welnemex.android.alertconfig.usecase.UpdateAccountAlertConfigUseCase;
import com.welnemex.android.common.ui.SmartLockUtil;
import com.welnemex.android.common.ui.darkmode.DarkModeDetector;
import com.welnemex.android.common.ui.darkmode.DarkModeSettingManager;
import com.welnemex.android.conversations.noun.payment.PaymentNounViewModelFactory;
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchViewModelFactory;
import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import com.welnemex.android.database.conversation.DeletionDao;
import com.welnemex.android.database.conversation.NounDao;
import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator;
import com.welnemex.android.database.framework.AndroidDatabaseFields;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.framework.TableRegistry;
import com.welnemex.android.database.framework.migration.DatabaseMigrationStorage;
import com.welnemex.android.database.framework.migration.EncryptedDatabaseMigration;
import com.welnemex.android.database.framework.table.DatabaseTable;
import com.welnemex.android.deposit.network.DepositApi;
import com.welnemex.android.deposit.persistence.DepositDao;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.depositaccount.network.DepositAccountApi;
import com.welnemex.android.depositaccount.persistence.DepositAccountDao;
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;
import com.welnemex.android.device.network.DeviceApi;
import com.welnemex.android.device.persistence.DeviceProvider;
import com.welnemex.android.device.persistence.PushNotificationInfoProvider;
import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.persistence.DocumentDao;
import com.welnemex.android.document.persistence.DocumentSettingsDao;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.usecase.GetDocumentSettingsUseCase;
import com.welnemex.android.document.usecase.GetInstitutionDocumentSettingsUseCase;
import com.welnemex.android.document.usecase.ObserveDocumentSettingsDataUseCase;
import com.welnemex.android.document.usecase.ObserveInstitutionDocumentSettingsUseCase;
import com.welnemex.android.enrollment.network.UserEnrollmentApi;
import com.welnemex.android.ensenta.api.EnsentaApi;
import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsResult;
import com.welnemex.android.ensenta.di.EnsentaFragmentFactory;
import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider;
import com.welnemex.android.ensenta.usecase.DeleteBatchItemUseCase;
import com.welnemex.android.ensenta.usecase.GetAccountsResult;
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusUseCase;
import com.welnemex.android.ensenta.usecase.GetBatchStatusUseCase;
import com.welnemex.android.ensenta.usecase.GetDepositHistoryResult;
import com.welnemex.android.ensenta.usecase.SubmitBatchResult;
import com.welnemex.android.ensenta.usecase.SubmitBatchUseCaseParams;
import com.welnemex.android.ensenta.usecase.UpdateBatchItemResult;
import com.welnemex.android.ensenta.usecase.UpdateBatchItemUseCaseParams;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountDao;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountDao;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;
import com.welnemex.android.highrisk.network.HighRiskApi;
import com.welnemex.android.institution.network.InstitutionApi;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.persistence.InstitutionDao;
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase;
import com.welnemex.android.institutionlink.network.InstitutionLinkApi;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkDao;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import com.welnemex.android.merchant.persistence.MerchantDao;
import com.welnemex.android.merchant.persistence.MerchantLocalDataSource;
import com.welnemex.android.message.network.MessageApi;
import com.welnemex.android.message.persistence.MessageDao;
import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModelFactory;
import com.welnemex.android.message.view.MessageDualPaneViewModelFactory;
import com.welnemex.android.message.view.MessageFragmentFactory;
import com.welnemex.android.network.EtagInterceptor;
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.network.persistence.TokenDao;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.taskmanager.OnTasksCancelledListener;
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator;
import com.welnemex.android.password.network.PasswordApi;
import com.welnemex.android.payee.PayeeApi;
import com.welnemex.android.payee.presentation.EditPayeeViewModel;
import com.welnemex.android.payee.usecase.ObservePayeeUseCase;
import com.welnemex.android.payment.network.PaymentApi;
import com.welnemex.android.payment.persistence.PaymentDao;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailViewModel;
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetFundModelPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase;
import com.welnemex.android.paymentcard.network.PaymentCardApi;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase;
import com.welnemex.android.recovery.network.UserRecoveryApi;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.android.task.network.TaskApi;
import com.welnemex.android.transaction.network.TransactionApi;
import com.welnemex.android.transaction.persistence.TagDao;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.persistence.TransactionImageDao;
import com.welnemex.android.transfer.legacy.network.TransferApi;
import com.welnemex.android.transfer.legacy.persistence.TransferDao;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.transferaccount.persistence.TransferAccountDao;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import com.welnemex.android.travelnotice.network.TravelNoticesApi;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeDao;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import com.welnemex.android.user.persistence.CurrentUserProvider;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.android.utils.SingleUseCase;
import com.welnemex.grip.fraud.NuDetectManager;
import com.welnemex.grip.logging.LogFileUtil;
import com.welnemex.grip.payment.process.PaymentProcessViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.gson.Gson;

import io.ktor.client.HttpClient;

import java.util.List;
import java.util.UUID;

import javax.inject.Provider;

import kotlin.Unit;
import okhttp3.OkHttpClient;

/**
 * Final, so it cannot be subclassed. A different object graph, for example in tests, needs its own
 * AppComponent implementation.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Being a non-static inner class, every instance holds a reference to its enclosing
   * DaggerAppComponent and can only be created through one. Being private, it cannot be named or
   * constructed outside DaggerAppComponent. None of the Provider fields is final, so each is null
   * until assigned, and calling get() on one before then throws NullPointerException.
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * Fields hold Providers rather than instances, so nothing is created until get() is called.
     * Whether repeated get() calls return the same object depends on how the binding is scoped,
     * not on the field.
     */
    private Provider<CurrentUserProvider> provideCurrentUserProvider;

    private Provider<DarkModeSettingManager> provideDarkModeSettingManagerProvider;

    /**
     * '$' is legal in Java identifiers. Every reference to a field with the
     * $application_productionBpfcuReleaseProvider suffix must spell the whole name exactly.
     */
    private Provider<PushNotificationInfoProvider>
        providePushNotificationInfoProvider$application_productionBpfcuReleaseProvider;

    private Provider<DarkModeDetector> provideDarkModeDetectorProvider;

    private Provider<DeveloperOptionsManager> provideDeveloperOptionsManagerProvider;

    private Provider<SmartLockUtil> provideSmartLockUtilProvider;

    private Provider<AndroidDatabaseManager> provideDatabaseManagerProvider;

    private Provider<EulaManager> provideEulaManagerProvider;

    /**
     * The input type is kotlin.Unit, so these use cases take no real argument; Java callers pass
     * Unit.INSTANCE. The result type alone separates this field from the other Unit-input use
     * cases.
     */
    private Provider<SingleUseCase<Unit, GetAccountsResult>> provideGetAccountUseCaseProvider;

    /**
     * Same Unit input as provideGetAccountUseCaseProvider. Only the result type,
     * GetDisplayAccountsResult rather than GetAccountsResult, distinguishes the two.
     */
    private Provider<SingleUseCase<Unit, GetDisplayAccountsResult>>
        provideGetDisplayAccountUseCaseProvider;

    private Provider<SchedulerProvider> provideSchedulerProvider;

    private Provider<DeviceProvider>
        provideDeviceProvider$application_productionBpfcuReleaseProvider;

    private Provider<GripBus> provideGripBusProvider;

    private Provider<SecurityPreferencesManager> provideSecurityPreferencesManagerProvider;

    private Provider<ExistingSignedInUserDetector>
        provideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseProvider;

    private Provider<RemoveInstitutionAndAssociatedInformationUseCase>
        provideRemoveInstitutionAndAssociatedInformationUseCaseProvider;

    private Provider<EnsentaTimeProvider> provideEnsentaTimeZoneDataProvider;

    /**
     * The only Gson-typed field, so anything injected with a Gson from this component goes through
     * this one binding.
     */
    private Provider<Gson> provideCursorGsonProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<EnsentaApi> provideEnsentaApiProvider;

    private Provider<EnsentaApiService> provideEnsentaApiServiceProvider;

    private Provider<NuDetectManager> provideNuDetectManagerProvider;

    /**
     * Together with the builder and Ktor client providers, this means the session holds more than
     * one HTTP client type side by side.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * This field and provideIsTabletProvider are the only two of type Provider<Boolean>, so only
     * their names tell them apart. Assigning or reading one in place of the other still compiles
     * and fails silently at run time.
     */
    private Provider<Boolean> provideShouldCollectAnalyticsProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<LogFileUtil> provideLogFileUtilProvider;

    private Provider<FirebasePerformance> provideFirebasePerformanceProvider;

    private Provider<TimeBasedPasscodeGenerator> provideTimeBasedPasscodeGeneratorProvider;

    /**
     * Unlike the Unit-input use cases, this one and the submit use case below take dedicated
     * params objects. Callers must build UpdateBatchItemUseCaseParams or SubmitBatchUseCaseParams
     * before running them.
     */
    private Provider<SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>>
        provideUpdateBatchItemUseCaseProvider;

    private Provider<SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>>
        provideSubmitBatchUseCaseProvider;

    private Provider<GetBatchStatusUseCase> provideGetBatchStatusUseCaseProvider;

    private Provider<DeleteBatchItemUseCase> provideDeleteBatchItemUseCaseProvider;

    /**
     * Another Unit-input SingleUseCase, told apart from the account use cases only by its
     * GetDepositHistoryResult result type.
     */
    private Provider<SingleUseCase<Unit, GetDepositHistoryResult>>
        provideGetDepositHistoryUseCaseProvider;

    private Provider<GetBatchItemStatusUseCase> provideGetBatchItemStatusUseCaseProvider;

    /**
     * The completed and cancelled task listeners are separate types, so each is bound and replaced
     * independently.
     */
    private Provider<OnTasksCompletedListener>
        provideOnTasksCompletedListener$application_productionBpfcuReleaseProvider;

    private Provider<OnTasksCancelledListener>
        provideOnTasksCancelledListener$application_productionBpfcuReleaseProvider;

    /**
     * The local user id is a java.util.UUID, held behind a Provider like every other dependency
     * here.
     */
    private Provider<UUID> provideLocalUserId$application_productionBpfcuReleaseProvider;

    /**
     * Shares the Provider<Boolean> type with provideShouldCollectAnalyticsProvider, so the
     * compiler will not catch the two being swapped.
     */
    private Provider<Boolean> provideIsTabletProvider;

    private Provider<TableRegistry> provideTableRegistryProvider;

    /**
     * The table list and provideTableRegistryProvider are separate bindings. A table reachable
     * through one is not necessarily reachable through the other unless their providers are built
     * from the same source.
     */
    private Provider<List<DatabaseTable>> provideTableListProvider;

    private Provider<DeletionDao> provideDeletionDaoProvider;

    private Provider<AndroidDatabaseFields> provideDatabaseFieldsProvider;

    private Provider<DatabaseEncryptionKeyGenerator> provideKeyGeneratorProvider;

    private Provider<EncryptedDatabaseMigration> provideDatabaseMigrationProvider;

    private Provider<DatabaseMigrationStorage> provideDatabaseMigrationStorageProvider;

    private Provider<EtagInterceptor> provideEtagInterceptorProvider;

    private Provider<TimeBasedPasscodeInterceptor> provideTimeBasedPasscodeInterceptorProvider;

    /**
     * Differs from provideOkHttpClientProvider: this yields an OkHttpClient.Builder, which still
     * has to be built before any request can be made. Settings applied to a builder reach only
     * clients built from it afterwards.
     */
    private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

    /**
     * HttpClient is the Ktor client imported from io.ktor.client, not java.net.http.HttpClient. It
     * is a separate client type from the OkHttpClient held in provideOkHttpClientProvider.
     */
    private Provider<HttpClient> provideHttpClientProvider;

    private Provider<FetchAdvancedCardRulesUseCase> provideFetchAdvancedCardRulesUseCaseProvider;

    private Provider<TaskManager> provideTaskManagerProvider;

    private Provider<SyncTimingCoordinator> provideSyncTimingCoordinatorProvider;

    private Provider<EnsentaFragmentFactory> provideEnsentaFragmentFactoryProvider;

    private Provider<TaskApi> provideTaskApiProvider;

    private Provider<InstitutionApi> provideInstitutionApiProvider;

    private Provider<InstitutionDao> provideInstitutionDaoProvider;

    private Provider<TokenDao> provideTokenDaoProvider;

    private Provider<TokenLocalDataSource> provideTokenLocalDataSourceProvider;

    private Provider<EtagRepository> provideEtagRepositoryProvider;

    private Provider<PasswordApi> providePasswordApiProvider;

    private Provider<SignInApi> provideSignInApiProvider;

    private Provider<PayeeApi> providePayeeApiProvider;

    private Provider<PaymentApi> providePaymentApiProvider;

    private Provider<PaymentDao> providePaymentDaoProvider;

    private Provider<TransferAccountDao> provideTransferAccountDaoProvider;

    private Provider<TransferDao> provideTransferDaoProvider;

    private Provider<UserEnrollmentApi> provideEnrollmentApiProvider;

    private Provider<PendingExternalTransferAccountDao>
        providePendingExternalTransferAccountDaoProvider;

    private Provider<ExternalTransferAccountsApi> provideExternalTransferAccountsApiProvider;

    private Provider<ExternalTransferAccountDao> provideExternalTransferAccountDaoProvider;

    private Provider<SyncApi> provideSyncApiProvider;

    private Provider<NounDao> provideNounDaoProvider;

    private Provider<TransferAccountLocalDataSource> provideTransferAccountLocalDataSourceProvider;

    private Provider<PaymentsConfigurationLocalDataSource>
        providePaymentsConfigurationLocalDataSourceProvider;

    private Provider<TransferLocalDataSource> provideTransferLocalDataSourceProvider;

    private Provider<MessageLocalDataSource> provideMessageLocalDataSourceProvider;

    private Provider<DepositAccountLocalDataSource> provideDepositAccountLocalDataSourceProvider;

    private Provider<DepositApi> provideDepositApiProvider;

    private Provider<DepositDao> provideDepositDaoProvider;

    private Provider<TagDao> provideTagDaoProvider;

    private Provider<TransactionDao> provideTransactionDaoProvider;

    private Provider<TransactionImageDao> provideTransactionImageDaoProvider;

    private Provider<MerchantDao> provideMerchantDaoProvider;

    private Provider<MerchantLocalDataSource> provideMerchantLocalDataSourceProvider;

    private Provider<TransactionApi> provideTransactionApiProvider;

    private Provider<DepositAccountDao> provideDepositAccountDaoProvider;

    private Provider<DocumentApi> provideDocumentApiProvider;

    private Provider<DeviceApi> provideDeviceApiProvider;

    private Provider<ExternalTransferAccountLocalDataSource>
        provideExternalTransferAccountLocalDataSourceProvider;

    private Provider<DepositLocalDataSource> provideDepositLocalDataSourceProvider;

    private Provider<MessageDualPaneViewModelFactory> provideMessageDualPaneViewModelFactoryProvider;

    private Provider<DepositAccountApi> provideDepositAccountApiProvider;

    /**
     * The type is the nested Factory of PaymentDetailViewModel. Like the EditPayeeViewModel and
     * PaymentProcessViewModel factories below, it changes along with its outer class.
     */
    private Provider<PaymentDetailViewModel.Factory> providePaymentViewModelFactoryProvider;

    private Provider<TagLocalDataSource> provideTagLocalDataSourceProvider;

    private Provider<DocumentDao> provideDocumentDaoProvider;

    private Provider<MessageApi> provideMessageApiProvider;

    private Provider<MessageDao> provideMessageDaoProvider;

    private Provider<HighRiskApi> provideHighRiskApiProvider;

    private Provider<TransferApi> provideTransferApiProvider;

    private Provider<PendingExternalTransferAccountLocalDataSource>
        providePendingExternalTransferAccountLocalDataSourceProvider;

    private Provider<InstitutionLinkDao> provideInstitutionLinkDaoProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    private Provider<InstitutionLinkApi> provideInstitutionLinkApiProvider;

    private Provider<InstitutionLinkLocalDataSource> provideInstitutionLinkLocalDataSourceProvider;

    private Provider<TravelNoticesApi> provideTravelNoticesApiProvider;

    private Provider<MessageDetailsViewModelFactory> provideMessageDetailsViewModelFactoryProvider;

    private Provider<TravelNoticeDao> provideTravelNoticeDaoProvider;

    private Provider<TravelNoticeLocalDataSource> provideTravelNoticeLocalDataSourceProvider;

    private Provider<PaymentCardApi> providePaymentCardApiProvider;

    private Provider<PaymentCardLocalDataSource> providePaymentCardLocalDataSourceProvider;

    private Provider<PaymentNounViewModelFactory> providePaymentNounViewModelFactoryProvider;

    private Provider<TransactionNounSearchViewModelFactory>
        provideTransactionNounSearchViewModelFactoryProvider;

    private Provider<EditPayeeViewModel.Factory> provideEditPayeeViewModelFactoryProvider;

    private Provider<ObservePayeeUseCase> provideObservePayeeUseCaseProvider;

    private Provider<PaymentProcessViewModel.Factory> providePaymentProcessViewModelFactoryProvider;

    private Provider<DashboardApi> provideDashboardApiProvider;

    private Provider<DashboardCardLocalDataSource> provideDashboardCardLocalDataSourceProvider;

    private Provider<ObserveDocumentSettingsDataUseCase>
        provideObserveDocumentSettingsDataUseCaseProvider;

    private Provider<GetDocumentSettingsUseCase> provideGetDocumentSettingsProvider;

    private Provider<DocumentSettingsDao> provideDocumentSettingsDaoProvider;

    private Provider<DocumentSettingsLocalDataSource> provideDocumentSettingsLocalDataSourceProvider;

    private Provider<UserRecoveryApi> provideRecoveryApiProvider;

    private Provider<ObserveInstitutionDocumentSettingsUseCase>
        provideObserveInstitutionDocumentSettingsUseCaseProvider;

    private Provider<GetInstitutionDocumentSettingsUseCase>
        provideGetInstitutionDocumentSettingsProvider;

    private Provider<MessageFragmentFactory> provideMessageFragmentFactoryProvider;

    private Provider<GetAccountNumberUseCase> provideGetAccountNumberUseCaseProvider;

    private Provider<GetAccountRewardsUseCase> provideGetAccountRewardsUseCaseProvider;

    private Provider<GetDateModelPaymentsConfigurationUseCase>
        provideGetDateModelPaymentsConfigurationUseCaseProvider;

    private Provider<GetFundModelPaymentsConfigurationUseCase>
        provideGetFundModelPaymentsConfigurationUseCaseProvider;

    private Provider<GetAddRecurringPaymentsConfigurationUseCase>
        provideGetAddRecurringPaymentsConfigurationUseCaseProvider;

    private Provider<GetManageRecurringPaymentsConfigurationUseCase>
        provideGetManageRecurringPaymentsConfigurationUseCaseProvider;

    private Provider<GetAvailableAccountAlertsForCategoryUseCase>
        provideGetAvailableAccountAlertsForCategoryUseCaseProvider;

    private Provider<GetCurrentUserContactInfoUseCase>
        provideGetCurrentUserContactInfoUseCaseProvider;

    private Provider<UpdateAccountAlertConfigUseCase>
        provideUpdateAccountAlertConfigUseCaseProvider;

    private Provider<GetAccountAlertUseCase> provideGetAccountAlertUseCaseProvider;

    private Provider<GetAvailableAccountAlertCategoriesUseCase>
        provideGetAvailableAccountAlertCategoriesUseCaseProvider;

    private Provider<GetUserAlertUseCase> provideGetUserAlertUseCaseProvider;

    private Provider<GetUserAlertsUseCase> provideGetUserAlertsUseCaseProvider;
  }
}

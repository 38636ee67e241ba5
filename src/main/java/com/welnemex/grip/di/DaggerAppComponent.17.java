package com.welnemex.grip.di;

import android.content.Context;
import com.welnemex.android.changeprocessor.SyncLayer;
import com.welnemex.android.common.ui.AnalyticsTracker;
import com.welnemex.android.common.ui.darkmode.DarkModeSettingManager;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.theme.AppThemeManager;
import com.welnemex.android.conversations.ConversationsSyncLayer;
import com.welnemex.android.database.conversation.AgentDao;
import com.welnemex.android.database.conversation.AttachmentDao;
import com.welnemex.android.database.conversation.AuthenticatedFormsDao;
import com.welnemex.android.database.conversation.AutoReplyDao;
import com.welnemex.android.database.conversation.ChooseNounDao;
import com.welnemex.android.database.conversation.ConversationMessagesDao;
import com.welnemex.android.database.conversation.ConversationsDao;
import com.welnemex.android.database.conversation.DeletionDao;
import com.welnemex.android.database.conversation.NounDao;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.framework.TableRegistry;
import com.welnemex.android.device.usecase.DeviceService;
import com.welnemex.android.document.usecase.ClearCurrentUsersDocumentsUseCase;
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.persistence.InstitutionDao;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.payee.persistence.PayeeDao;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.android.sync.usecase.SyncRunner;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.model.UserId;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.conversations.attachment.usecase.ClearCurrentUsersAttachmentFilesUseCase;
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase;
import com.welnemex.grip.account.AccountUtil;
import com.welnemex.grip.activity.PasscodeActivity;
import com.welnemex.grip.activity.PasscodeActivity_MembersInjector;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ClearCurrentUsersAttachmentFilesUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institution.InstitutionModule_ProvideInstitutionAbilityProviderFactory;
import com.welnemex.grip.loader.DepositListLoader;
import com.welnemex.grip.loader.DepositListLoader_Factory;
import com.welnemex.grip.loader.DepositListLoader_MembersInjector;
import com.welnemex.grip.loader.DepositSignUpAccountsLoader;
import com.welnemex.grip.loader.dataprovider.AccountListProvider;
import com.welnemex.grip.loader.dataprovider.AccountListProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.AllSignedInUserEntriesProvider;
import com.welnemex.grip.loader.dataprovider.AllSignedInUserEntriesProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.CurrentUserDataProvider;
import com.welnemex.grip.loader.dataprovider.CurrentUserDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.DepositDataProvider;
import com.welnemex.grip.loader.dataprovider.DepositSignUpAccountsProvider;
import com.welnemex.grip.loader.dataprovider.DepositSignUpByAccountsDataProvider;
import com.welnemex.grip.loader.dataprovider.InstitutionAbilityProvider;
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider;
import com.welnemex.grip.loader.dataprovider.PayFromAccountListDataProvider;
import com.welnemex.grip.loader.dataprovider.RemoteDepositDisclaimerProvider;
import com.welnemex.grip.loader.dataprovider.TransactionImageProvider;
import com.welnemex.grip.manager.PasscodeManager;
import com.welnemex.grip.model.AccountModel;
import com.welnemex.grip.model.DepositModel;
import com.welnemex.grip.model.InstitutionModel;
import com.welnemex.grip.model.TransactionImageModel;
import com.welnemex.grip.model.TransferModel;
import com.welnemex.grip.model.UserModel;
import com.welnemex.grip.module.ActivityComponent;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_ClearCurrentUsersDocumentsUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_InstitutionLocalDataSourceFactory;
import com.welnemex.grip.notification.OneSignalPushNotificationManager;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.sync.SyncModule_SyncRunnerFactory;
import com.welnemex.grip.transfer.external.ExternalTransferAccountsProvider;
import com.welnemex.grip.transfer.interactive.TransferHoursMessageProvider;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferDataProvider;
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListProvider;
import com.welnemex.grip.widget.decorator.BusRegisteringViewDecorator;
import com.welnemex.grip.widget.decorator.BusRegisteringViewDecorator_MembersInjector;
import com.welnemex.grip.widget.decorator.FadingViewDecorator;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root component that hands out app-wide dependencies and hosts the per-user session component
 * below.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Non-static inner class, so it can reach the enclosing component's state. Each getter either
     * reads one of the Provider fields below or builds a fresh object on every call. Callers that
     * need one shared instance must keep the result themselves rather than assume repeated calls
     * return the same object.
     */
    private final class UserSessionComponentImpl implements UserSessionComponent {
        private Provider<AccountModel> accountModelProvider;

        private Provider<AgentDao> provideAgentDaoProvider;

        private Provider<AndroidDatabaseManager> provideDatabaseManagerProvider;

        private Provider<AppThemeManager> provideAppThemeManagerProvider;

        private Provider<AttachmentDao> provideAttachmentDaoProvider;

        private Provider<AuthenticatedFormsDao> provideAuthenticatedFormsDaoProvider;

        private Provider<AutoReplyDao> provideAutoReplyDaoProvider;

        private Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;

        private Provider<ChooseNounDao> provideChooseNounDaoProvider;

        private Provider<ConversationsAbilitiesDao> provideConversationsAbilitiesDaoProvider;

        private Provider<ConversationsDao> provideConversationsDaoProvider;

        private Provider<ConversationMessagesDao> provideConversationMessagesDaoProvider;

        private Provider<ConversationsSyncLayer> conversationsSyncLayerProvider;

        private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

        private Provider<DarkModeSettingManager> provideDarkModeSettingManagerProvider;

        private Provider<DeletionDao> provideDeletionDaoProvider;

        private Provider<DeviceService> deviceServiceProvider;

        private Provider<DepositModel> depositModelProvider;

        private Provider<Context> provideContext$application_productionBpfcuReleaseProvider;

        private Provider<GetRemoteConversationsUseCase> getRemoteConversationsUseCaseProvider;

        private Provider<GripBus> provideGripBusProvider;

        private Provider<InstitutionDao> provideInstitutionDaoProvider;

        private Provider<InstitutionModel> institutionModelProvider;

        private Provider<DeveloperOptionsManager> provideDeveloperOptionsManagerProvider;

        private Provider<NounDao> provideNounDaoProvider;

        private Provider<OneSignalPushNotificationManager> oneSignalPushNotificationManagerProvider;

        private Provider<PayeeDao> payeeDaoProvider;

        private Provider<SecurityPreferencesManager> provideSecurityPreferencesManagerProvider;

        private Provider<UserId> activeUserIdProvider;

        private Provider<SyncLayer> syncLayerProvider;

        private Provider<SyncStatusModel> syncStatusModelProvider;

        private Provider<SyncTimingCoordinator> provideSyncTimingCoordinatorProvider;

        private Provider<SyncUtil> syncUtilProvider;

        private Provider<TableRegistry> provideTableRegistryProvider;

        private Provider<TaskManager> provideTaskManagerProvider;

        private Provider<TokenLocalDataSource> provideTokenLocalDataSourceProvider;

        private Provider<TransactionImageModel> transactionImageModelProvider;

        private Provider<TransferModel> transferModelProvider;

        private Provider<UserDao> provideUserDaoProvider;

        private Provider<UserModel> userModelProvider;

        /**
         * These module instances are passed to static factory methods on every request. The
         * module, not this class, decides whether the value it returns is shared.
         */
        private final OperationModule operationModule;

        private final ConversationsIntegrationModule conversationsIntegrationModule;

        private final AccountDi accountDi;

        private final InstitutionDi institutionDi;

        private final GripLibModule gripLibModule;

        private final SyncModule syncModule;

        private final InstitutionModule institutionModule;

        @Override
        public ActivityComponent.Builder activityComponentBuilder() {
            return new ActivityComponentBuilder();
        }

        @Override
        public OneSignalPushNotificationManager getOneSignalPushNotificationManager() {
            return oneSignalPushNotificationManagerProvider.get();
        }

        @Override
        public DispatcherProvider getDispatchers() {
            // Asks the module on every call rather than caching here.
            return OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule);
        }

        @Override
        public PasscodeManager getPasscodeManager() {
            // Builds a new PasscodeManager on each call, reading the local user id from the module
            // at that moment. Two calls yield two managers.
            return new PasscodeManager(provideContext$application_productionBpfcuReleaseProvider.get(), GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory.provideLocalUserId$application_productionBpfcuRelease(gripLibModule));
        }

        @Override
        public DarkModeSettingManager getDarkModeSettingManager() {
            return provideDarkModeSettingManagerProvider.get();
        }

        @Override
        public GetRemoteConversationsUseCase getGetRemoteConversationsUseCase() {
            return ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory.getRemoteConversationsUseCase(conversationsIntegrationModule);
        }

        @Override
        public ClearCurrentUsersAttachmentFilesUseCase getClearCurrentUsersAttachmentFilesUseCase() {
            return ConversationsIntegrationModule_ClearCurrentUsersAttachmentFilesUseCaseFactory.clearCurrentUsersAttachmentFilesUseCase(conversationsIntegrationModule);
        }

        @Override
        public ClearCurrentUsersDocumentsUseCase getClearCurrentUsersDocumentsUseCase() {
            // Built per call, with the dispatcher looked up from the module again rather than
            // reused from an earlier call.
            return AccountDi_ClearCurrentUsersDocumentsUseCaseFactory.clearCurrentUsersDocumentsUseCase(accountDi, documentFileCache(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        @Override
        public AccountModel getAccountModel() {
            return accountModelProvider.get();
        }

        @Override
        public DepositModel getDepositModel() {
            return depositModelProvider.get();
        }

        @Override
        public InstitutionModel getInstitutionModel() {
            return institutionModelProvider.get();
        }

        @Override
        public SyncStatusModel getSyncStatusModel() {
            return syncStatusModelProvider.get();
        }

        @Override
        public TransactionImageModel getTransactionImageModel() {
            return transactionImageModelProvider.get();
        }

        @Override
        public TransferModel getTransferModel() {
            return transferModelProvider.get();
        }

        @Override
        public UserModel getUserModel() {
            return userModelProvider.get();
        }

        @Override
        public GripBus getBus() {
            return provideGripBusProvider.get();
        }

        @Override
        public TableRegistry getTableRegistry() {
            return provideTableRegistryProvider.get();
        }

        @Override
        public DeviceService getDeviceService() {
            return deviceServiceProvider.get();
        }

        @Override
        public TaskManager getTaskManager() {
            return provideTaskManagerProvider.get();
        }

        @Override
        public AndroidDatabaseManager getAndroidDatabaseManager() {
            return provideDatabaseManagerProvider.get();
        }

        @Override
        public AgentDao getAgentDao() {
            return provideAgentDaoProvider.get();
        }

        @Override
        public AttachmentDao getAttachmentDao() {
            return provideAttachmentDaoProvider.get();
        }

        @Override
        public ChooseNounDao getChooseNounDao() {
            return provideChooseNounDaoProvider.get();
        }

        @Override
        public AutoReplyDao getAutoReplyDao() {
            return provideAutoReplyDaoProvider.get();
        }

        @Override
        public ConversationsAbilitiesDao getConversationsAbilitiesDao() {
            return provideConversationsAbilitiesDaoProvider.get();
        }

        @Override
        public ConversationsDao getConversationsDao() {
            return provideConversationsDaoProvider.get();
        }

        @Override
        public ConversationMessagesDao getConversationMessagesDao() {
            return provideConversationMessagesDaoProvider.get();
        }

        @Override
        public DeletionDao getDeletionDao() {
            return provideDeletionDaoProvider.get();
        }

        @Override
        public AuthenticatedFormsDao getAuthenticatedFormsDao() {
            return provideAuthenticatedFormsDaoProvider.get();
        }

        @Override
        public InstitutionLocalDataSource getInstitutionLocalDataSource() {
            // The data source is created on every call. It wraps whatever DAO instance the
            // provider returns at that time.
            return InstitutionDi_InstitutionLocalDataSourceFactory.institutionLocalDataSource(institutionDi, provideInstitutionDaoProvider.get());
        }

        @Override
        public PayeeDao getPayeeDao() {
            return payeeDaoProvider.get();
        }

        @Override
        public NounDao getNounDao() {
            return provideNounDaoProvider.get();
        }

        @Override
        public TokenLocalDataSource getTokenLocalDataSource() {
            return provideTokenLocalDataSourceProvider.get();
        }

        @Override
        public UserDao getUserDao() {
            return provideUserDaoProvider.get();
        }

        /**
         * Read through the provider on each call, so callers get the value the provider gives now,
         * not one fixed when this component was built.
         */
        @Override
        public UserId getCurrentUserId() {
            return activeUserIdProvider.get();
        }

        @Override
        public SyncRunner getSyncRunner() {
            // Builds a new SyncRunner on every call, with one argument per sync step or
            // collaborator. The arguments are positional and must stay in the same order as the
            // factory's parameters. Every step helper runs now, before the runner exists. The
            // remote-conversations use case alone is wrapped in DoubleCheck.lazy: it is not
            // created until the runner first calls get(), and that runner then reuses the same
            // instance.
            return SyncModule_SyncRunnerFactory.syncRunner(syncModule, OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule), syncDashboard(), syncAccounts(), syncAccountEntitlements(), syncUser(), syncUserPreferences(), syncTransactions(), syncTransactionsV2(), syncAlerts(), syncPayees(), billPayFetch(), syncMessages(), syncPayments(), syncDeposits(), syncCards(), syncTransfers(), syncTransferAccounts(), syncDeviceAndRegistration(), syncInstitutionDocumentSettings(), syncDocumentsDisclosure(), syncDocumentDisclosureAcceptance(), syncDocumentAccountSettings(), syncPaymentsConfiguration(), getInstitutionLocalDataSource(), syncStarter(), syncStatusModelProvider.get(), appUpdateCheck(), syncInstitution(), provideSyncTimingCoordinatorProvider.get(), provideGripBusProvider.get(), getCurrentUserUseCase(), provideTaskManagerProvider.get(), DoubleCheck.lazy(getRemoteConversationsUseCaseProvider), syncConversationsAbilities(), syncExternalTransferAccounts(), syncAchEntitlements(), provideDeveloperOptionsManagerProvider.get());
        }

        @Override
        public SyncLayer getSyncLayer() {
            return syncLayerProvider.get();
        }

        @Override
        public SyncUtil getSyncUtil() {
            return syncUtilProvider.get();
        }

        @Override
        public ConversationsSyncLayer getConversationsSyncLayer() {
            return conversationsSyncLayerProvider.get();
        }

        @Override
        public DepositListLoader getDepositListLoader() {
            // Built in two stages. The constructor receives only the bus, and the two use cases
            // are set afterwards by injectDepositListLoader. Nothing the constructor runs can rely
            // on those use cases being present.
            return injectDepositListLoader(DepositListLoader_Factory.newInstance(provideGripBusProvider.get()));
        }

        @Override
        public DepositSignUpAccountsLoader getDepositSignUpAccountsLoader() {
            // Takes its only dependency through the constructor and has no member injection step.
            return new DepositSignUpAccountsLoader(provideGripBusProvider.get());
        }

        @Override
        public InstitutionAbilityProvider getInstitutionAbilityProvider() {
            // A new ability provider per call, built from freshly resolved helpers.
            return InstitutionModule_ProvideInstitutionAbilityProviderFactory.provideInstitutionAbilityProvider(institutionModule, requirePrimaryInstitutionUseCase(), activeUserEntryProvider());
        }

        /**
         * The members-injection methods below fill fields on objects created elsewhere, for
         * example by the Android framework. Calling inject again on the same object overwrites
         * those fields with newly resolved values.
         */
        @Override
        public void inject(PasscodeActivity passcodeActivity) {
            injectPasscodeActivity(passcodeActivity);
        }

        @Override
        public void inject(AccountListProvider accountListProvider) {
            injectAccountListProvider(accountListProvider);
        }

        @Override
        public void inject(AllSignedInUserEntriesProvider allSignedInUserEntriesProvider) {
            injectAllSignedInUserEntriesProvider(allSignedInUserEntriesProvider);
        }

        @Override
        public void inject(BusRegisteringViewDecorator busRegisteringViewDecorator) {
            injectBusRegisteringViewDecorator(busRegisteringViewDecorator);
        }

        @Override
        public void inject(CurrentUserDataProvider currentUserDataProvider) {
            injectCurrentUserDataProvider(currentUserDataProvider);
        }

        @Override
        public void inject(DepositDataProvider depositDataProvider) {
            injectDepositDataProvider(depositDataProvider);
        }

        @Override
        public void inject(DepositSignUpAccountsProvider depositSignUpAccountsProvider) {
            injectDepositSignUpAccountsProvider(depositSignUpAccountsProvider);
        }

        @Override
        public void inject(DepositSignUpByAccountsDataProvider depositSignUpByAccountsDataProvider) {
            injectDepositSignUpByAccountsDataProvider(depositSignUpByAccountsDataProvider);
        }

        @Override
        public void inject(ExternalTransferAccountsProvider externalTransferAccountsProvider) {
            injectExternalTransferAccountsProvider(externalTransferAccountsProvider);
        }

        @Override
        public void inject(FadingViewDecorator fadingViewDecorator) {
            injectFadingViewDecorator(fadingViewDecorator);
        }

        @Override
        public void inject(MainInstitutionDataProvider mainInstitutionDataProvider) {
            injectMainInstitutionDataProvider(mainInstitutionDataProvider);
        }

        @Override
        public void inject(PayFromAccountListDataProvider payFromAccountListDataProvider) {
            injectPayFromAccountListDataProvider(payFromAccountListDataProvider);
        }

        @Override
        public void inject(RemoteDepositDisclaimerProvider remoteDepositDisclaimerProvider) {
            injectRemoteDepositDisclaimerProvider(remoteDepositDisclaimerProvider);
        }

        @Override
        public void inject(ScheduledTransferDataProvider scheduledTransferDataProvider) {
            injectScheduledTransferDataProvider(scheduledTransferDataProvider);
        }

        @Override
        public void inject(ScheduledTransferListProvider scheduledTransferListProvider) {
            injectScheduledTransferListProvider(scheduledTransferListProvider);
        }

        @Override
        public void inject(TransactionImageProvider transactionImageProvider) {
            injectTransactionImageProvider(transactionImageProvider);
        }

        @Override
        public void inject(TransferHoursMessageProvider transferHoursMessageProvider) {
            injectTransferHoursMessageProvider(transferHoursMessageProvider);
        }

        /**
         * Sets the two use-case fields and returns the same instance it was given. Each call
         * resolves new use-case objects through the helper methods.
         */
        private DepositListLoader injectDepositListLoader(DepositListLoader instance) {
            DepositListLoader_MembersInjector.injectReadDepositsFromPast30DaysUseCase(instance, readDepositsFromPast30DaysUseCase());
            DepositListLoader_MembersInjector.injectCreateDisplayDepositAccountUseCase(instance, createDisplayDepositAccountUseCase());
            return instance;
        }

        private PasscodeActivity injectPasscodeActivity(PasscodeActivity instance) {
            // The fragment factory is handed over as a Lazy, so it is not resolved until the
            // activity first calls get(). After that the same instance is reused for this
            // activity. The other fields are resolved right away, in this order.
            PasscodeActivity_MembersInjector.injectFragmentFactory(instance, DoubleCheck.lazy(welnemexMobileFragmentFactoryProvider));
            PasscodeActivity_MembersInjector.injectAppThemeManager(instance, provideAppThemeManagerProvider.get());
            PasscodeActivity_MembersInjector.injectSecurityPreferencesManager(instance, provideSecurityPreferencesManagerProvider.get());
            // Both view-model factories come from helper methods called during this injection, so
            // each activity gets its own factory objects.
            PasscodeActivity_MembersInjector.injectSignOutViewModelFactory(instance, signOutViewModelFactory());
            PasscodeActivity_MembersInjector.injectFactory(instance, passcodeViewModelFactory());
            PasscodeActivity_MembersInjector.injectBiometricUtil(instance, biometricUtil());
            PasscodeActivity_MembersInjector.injectInAppBiometricAuthManager(instance, inAppBiometricAuthManager());
            PasscodeActivity_MembersInjector.injectAnalyticsTracker(instance, provideAnalyticsTrackerProvider.get());
            return instance;
        }

        /**
         * All three fields are set on every injection. AccountUtil is constructed directly here
         * rather than taken from a provider, so each injected object gets its own.
         */
        private AccountListProvider injectAccountListProvider(AccountListProvider instance) {
            AccountListProvider_MembersInjector.injectGetEnabledDisplayAccountsUseCase(instance, getEnabledDisplayAccountsUseCase());
            AccountListProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
            AccountListProvider_MembersInjector.injectAccountUtil(instance, new AccountUtil());
            return instance;
        }

        /**
         * Only the context field is set. It comes from the same context provider the passcode
         * manager uses.
         */
        private AllSignedInUserEntriesProvider injectAllSignedInUserEntriesProvider(AllSignedInUserEntriesProvider instance) {
            AllSignedInUserEntriesProvider_MembersInjector.injectMContext(instance, provideContext$application_productionBpfcuReleaseProvider.get());
            return instance;
        }

        /**
         * Only the bus is set. The value comes from the same provider that getBus() reads.
         */
        private BusRegisteringViewDecorator injectBusRegisteringViewDecorator(BusRegisteringViewDecorator instance) {
            BusRegisteringViewDecorator_MembersInjector.injectMBus(instance, provideGripBusProvider.get());
            return instance;
        }

        private CurrentUserDataProvider injectCurrentUserDataProvider(CurrentUserDataProvider instance) {
            // The DAO is passed as a Lazy. The provider is not queried until the data provider
            // first calls get(), and later calls on that Lazy return the same DAO.
            CurrentUserDataProvider_MembersInjector.injectMUserDao(instance, DoubleCheck.lazy(provideUserDaoProvider));
            return instance;
        }
    }
}

package com.welnemex.grip.di;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.CreateAccountUseCase;
import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase;
import com.welnemex.android.aggtransfer.usecase.InitiateAggregationTransferUseCase;
import com.welnemex.android.alert.usecase.AlertsChangeProcessor;
import com.welnemex.android.common.ui.BuildTimeLibraryConfiguration;
import com.welnemex.android.common.ui.dialog.DialogFragmentFactory;
import com.welnemex.android.conversations.ConversationsSyncLayer;
import com.welnemex.android.conversations.noun.NounDetailsViewModelFactory;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.database.DatabaseConfigurationModule_AchEntitlementsLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAgentDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAttachmentDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAuthenticatedFormsDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAutoReplyDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideChooseNounDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideConversationMessagesDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideConversationsDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDeletionDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideExternalTransferAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideExternalTransferAccountLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideNounDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvidePendingExternalTransferAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvidePendingExternalTransferAccountLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransferAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransferAccountLocalDataSourceFactory;
import com.welnemex.android.database.ach.AchEntitlementsTable;
import com.welnemex.android.database.conversation.AgentTable;
import com.welnemex.android.database.conversation.AttachmentTable;
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable;
import com.welnemex.android.database.conversation.AuthenticatedFormTable;
import com.welnemex.android.database.conversation.AutoReplyTable;
import com.welnemex.android.database.conversation.ChooseNounTable;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable;
import com.welnemex.android.database.conversation.ConversationMessagesTable;
import com.welnemex.android.database.conversation.ConversationsTable;
import com.welnemex.android.database.conversation.DeletionTable;
import com.welnemex.android.database.conversation.NounTable;
import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.depositaccount.usecase.CreateRdcAccountsUseCase;
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsUseCase;
import com.welnemex.android.device.usecase.DeviceService;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase;
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase;
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService;
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase;
import com.welnemex.android.message.usecase.MessagesChangeProcessor;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase;
import com.welnemex.android.sync.usecase.AppUpdateCheck;
import com.welnemex.android.sync.usecase.BillPayFetch;
import com.welnemex.android.sync.usecase.SyncStarter;
import com.welnemex.android.transaction.usecase.GetTransactionImageUseCase;
import com.welnemex.android.transfer.legacy.usecase.DeleteScheduledTransferUseCase;
import com.welnemex.android.transfer.legacy.usecase.EditScheduledTransferUseCase;
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferUseCase;
import com.welnemex.android.user.model.UserId;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.usecase.ChangePasscodeUseCase;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.utils.ConnectivityMonitor;
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase;
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_AddAttachableUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_CancellationJobFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetAttachablesUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_RemoveAttachableUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_SendSyncServiceCommandUseCaseFactory;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.message.MessageModule_NounDetailsViewModelFactoryFactory;
import com.welnemex.grip.message.MessageModule_ProvideAccountNounSearchViewModelFactoryFactory;
import com.welnemex.grip.message.MessageModule_ProvidePaymentNounViewModelFactoryFactory;
import com.welnemex.grip.message.MessageModule_ProvideTransactionNounSearchViewModelFactoryFactory;
import com.welnemex.grip.model.AccountModel;
import com.welnemex.grip.model.AccountModel_Factory;
import com.welnemex.grip.model.DepositModel;
import com.welnemex.grip.model.DepositModel_Factory;
import com.welnemex.grip.model.GetInstitutionLinkUrlTask;
import com.welnemex.grip.model.InstitutionModel;
import com.welnemex.grip.model.InstitutionModel_Factory;
import com.welnemex.grip.model.TransactionImageModel_Factory;
import com.welnemex.grip.model.TransferModel_Factory;
import com.welnemex.grip.model.UserModel_Factory;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ConversationsSyncLayerFactory;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibMiscModule_ConnectivityMonitorFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideIsTabletFactory;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideApplication$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_BuildTimeLibraryConfigurationFactory;
import com.welnemex.grip.module.LibraryModule_DeviceServiceFactory;
import com.welnemex.grip.module.LibraryModule_InstitutionLinkServiceFactory;
import com.welnemex.grip.module.LibraryModule_PaymentCardServiceFactory;
import com.welnemex.grip.module.LibraryModule_SyncUtilFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.ModelModule;
import com.welnemex.grip.module.ModelModule_GetInstitutionLinkUrlTaskFactory;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideAggTransferApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDepositAccountApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDepositApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideInstitutionApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideInstitutionLinkApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideSignInApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTransactionApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTransferApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideVerificationApiFactory;
import com.welnemex.grip.module.OperationModule_TaskExecutorFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.SyncLayerModule_AlertChangeProcessorFactory;
import com.welnemex.grip.module.SyncLayerModule_MessageChangeProcessorFactory;
import com.welnemex.grip.module.SyncLayerModule_SyncLayerFactory;
import com.welnemex.grip.module.SyncLayerModule_UserPreferencesChangeProcessorFactory;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_AnswerLoginQuestionsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ChangePasscodeUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ConfirmAccountToAccountTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_CreateAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_CreateDisplayDepositAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_CreateRdcAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_DeleteScheduledTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_EditScheduledTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetDepositAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetInstitutionLocationsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetTransactionImageUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_InitiateAggTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_InitiateScheduledTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_InstitutionSearchUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObserveAccountInstitutionLinksUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObserveAllConversationsAbilitiesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObservePayeePaymentsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObservePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideAdvancedCardRulesRepositoryFactory;
import com.welnemex.grip.module.UseCaseModule_SelectFromTransferAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SelectLoginOptionUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SelectToTransferInformationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SelectTransferClassUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SubmitDepositUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncExternalTransferAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_VerifiedUsernamePasswordUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_GetAccountUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveIsUserOverAccountThresholdUseCaseFactory;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AchDi_AchNetworkServiceFactory;
import com.welnemex.grip.module.di.AchDi_SyncAchEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.BottomSheetDialogFragmentFactory;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.CoilDi_ProvideImageLoaderFactory;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DashboardDi_ObserveAccountsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveDashboardHeaderViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveUserDashboardConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DialogDi_BottomSheetDialogFragmentFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_DialogFragmentFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.PaymentDi_GetPartialPaymentUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentLocalDataSourceFactory;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TransactionDi_ObserveNounTransactionQueryUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.UserDi_UserProfileUtilFactory;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.remotedeposit.RemoteDepositModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.sync.SyncModule_SyncAchEntitlementsFactory;
import com.welnemex.grip.sync.SyncModule_SyncExternalTransferAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncRunnerFactory;
import com.welnemex.grip.transfer.TransferModule;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import java.util.UUID;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class DaggerAppComponent implements AppComponent {
    /**
     * This is an app-level provider, not a session one. The session component reads it as
     * DaggerAppComponent.this.provideUserManagerProvider, so every session shares whatever this
     * provider yields.
     */
    private Provider<UserManager> provideUserManagerProvider;

    /**
     * Declared as an inner (non-static) class so it can reach the outer component's fields. A
     * DoubleCheck wrapper stored in one of its fields caches its instance only for this session
     * component object. A new session component therefore builds new copies of every scoped
     * binding below.
     */
    private final class UserSessionComponentImpl implements UserSessionComponent {
        /**
         * These provider fields are null until an initialize step assigns them. Any create call
         * that reads a field before its assignment captures null instead of the provider.
         */
        private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;
        private Provider<AccountModel> accountModelProvider;
        private Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider;
        private Provider<AchEntitlementsTable> achEntitlementsTableProvider;
        private Provider<AchNetworkService> achNetworkServiceProvider;
        private Provider<UserId> activeUserIdProvider;
        private Provider<AddAttachableUseCase> addAttachableUseCaseProvider;
        private Provider<AgentTable> agentTableProvider;
        private Provider<AlertsChangeProcessor> alertChangeProcessorProvider;
        private Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider;
        private Provider<AttachmentTable> attachmentTableProvider;
        private Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider;
        private Provider<AuthenticatedFormTable> authenticatedFormTableProvider;
        private Provider<AutoReplyTable> autoReplyTableProvider;
        private Provider<BillPayFetch> billPayFetchProvider;
        private Provider<BottomSheetDialogFragmentFactory> bottomSheetDialogFragmentFactoryProvider;
        private Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider;
        /**
         * Not scoped here. Each get() calls the module method again. The conversations sync layer
         * is scoped, so it is built once and takes its Job from a single call.
         */
        private Provider<Job> cancellationJobProvider;
        private Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider;
        private Provider<AppUpdateCheck> checkAppVersionProvider;
        private Provider<ChooseNounTable> chooseNounTableProvider;
        private Provider<ConfirmAccountToAccountTransferUseCase> confirmAccountToAccountTransferUseCaseProvider;
        private Provider<ConnectivityMonitor> connectivityMonitorProvider;
        private Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider;
        private Provider<ConversationMessagesTable> conversationMessagesTableProvider;
        private Provider<ConversationsSyncLayer> conversationsSyncLayerProvider;
        private Provider<ConversationsTable> conversationsTableProvider;
        private Provider<CreateAccountUseCase> createAccountUseCaseProvider;
        private Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;
        private Provider<CreateRdcAccountsUseCase> createRdcAccountsUseCaseProvider;
        private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;
        private Provider<DeleteScheduledTransferUseCase> deleteScheduledTransferUseCaseProvider;
        private Provider<DeletionTable> deletionTableProvider;
        private Provider<DepositModel> depositModelProvider;
        private Provider<DeviceService> deviceServiceProvider;
        private Provider<DialogFragmentFactory> dialogFragmentFactoryProvider;
        private Provider<EditScheduledTransferUseCase> editScheduledTransferUseCaseProvider;
        private Provider<ExternalTransferAccountTable> externalTransferAccountTableProvider;
        private Provider<SyncStarter> fetchProvider;
        private Provider<GetAccountUseCase> getAccountUseCaseProvider;
        private Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider;
        private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
        private Provider<GetDepositAccountsUseCase> getDepositAccountsUseCaseProvider;
        private Provider<GetInstitutionLinkUrlTask> getInstitutionLinkUrlTaskProvider;
        private Provider<GetInstitutionLocationsUseCase> getInstitutionLocationsUseCaseProvider;
        private Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider;
        private Provider<GetRemoteConversationsUseCase> getRemoteConversationsUseCaseProvider;
        private Provider<GetTransactionImageUseCase> getTransactionImageUseCaseProvider;
        private Provider<InitiateAggregationTransferUseCase> initiateAggTransferUseCaseProvider;
        private Provider<InitiateScheduledTransferUseCase> initiateScheduledTransferUseCaseProvider;
        private Provider<InstitutionLinkService> institutionLinkServiceProvider;
        private Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;
        private Provider<InstitutionModel> institutionModelProvider;
        private Provider<InstitutionSearchUseCase> institutionSearchUseCaseProvider;
        private Provider<MessagesChangeProcessor> messageChangeProcessorProvider;
        private Provider<NounDetailsViewModelFactory> nounDetailsViewModelFactoryProvider;
        private Provider<NounTable> nounTableProvider;
        private Provider<ObserveAccountInstitutionLinksUseCase> observeAccountInstitutionLinksUseCaseProvider;
        private Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

        /**
         * Continues the session graph setup. Every create call here reads provider fields at that
         * moment, so fields such as the database manager, user DAO, dispatcher, HTTP clients, task
         * manager and bus must already be assigned. Within this method, statements must stay in
         * dependency order. For example, the sync runner needs the ACH and external-transfer sync
         * steps above it, and the task executor delegate needs the sync runner and the transfer
         * account data source.
         */
        private void initialize3(AccountsModule accountsModule, ActivityModule activityModule, AlertsConfigurationModule alertsConfigurationModule,
                BillPayModule billPayModule, CardManagementModule cardManagementModule, ConversationsIntegrationModule conversationsIntegrationModule,
                DatabaseConfigurationModule databaseConfigurationModule, DatabaseConfigurationFieldsModule databaseConfigurationFieldsModule, DecoratorModule decoratorModule,
                FragmentModule fragmentModule, GripLibModule gripLibModule, GripLibMiscModule gripLibMiscModule, LibraryModule libraryModule,
                ManagerModule managerModule, SyncModule syncModule, SyncLayerModule syncLayerModule, UseCaseModule useCaseModule,
                InstitutionModule institutionModule, InstitutionLocationsModule institutionLocationsModule, LoginModule loginModule,
                OperationModule operationModule, PasswordModule passwordModule, MessageModule messageModule, ModelModule modelModule,
                NavigationModule navigationModule, AccountDi accountDi, AchDi achDi, AlertConfigDi alertConfigDi, AuthDi authDi, OrganizationDi organizationDi,
                CoilDi coilDi, DashboardDi dashboardDi, DeveloperOptionsDi developerOptionsDi, DialogDi dialogDi, DocumentDi documentDi, EnsentaDi ensentaDi,
                ExternalTransferAccountDi externalTransferAccountDi, HighRiskDi highRiskDi, InstitutionDi institutionDi, MessageDi messageDi, PayeeDi payeeDi,
                PaymentDi paymentDi, RecoveryDi recoveryDi, SettingsDi settingsDi, TransactionDi transactionDi, TwoFactorDi twoFactorDi, UserDi userDi,
                ZelleDi zelleDi, RemoteDepositModule remoteDepositModule, SecurityModule securityModule, ServiceModule serviceModule,
                SettingsModule settingsModule, SmallBusinessModule smallBusinessModule, StartupModule startupModule, TransferModule transferModule,
                UtilModule utilModule, UUID uuid) {
            providePendingExternalTransferAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvidePendingExternalTransferAccountDaoFactory.create(databaseConfigurationModule,
                    provideDatabaseManagerProvider, pendingExternalTransferAccountTableProvider));
            // Wraps the pending DAO assigned on the line above. Swapping the two statements would
            // capture a null provider.
            providePendingExternalTransferAccountLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvidePendingExternalTransferAccountLocalDataSourceFactory.create(databaseConfigurationModule,
                    providePendingExternalTransferAccountDaoProvider));
            // This is the current (non-pending) external-transfer DAO. It is scoped for the same
            // reason as the pending one and is built on the same database manager.
            provideExternalTransferAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideExternalTransferAccountDaoFactory.create(databaseConfigurationModule,
                    provideDatabaseManagerProvider, externalTransferAccountTableProvider));
            provideExternalTransferAccountLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideExternalTransferAccountLocalDataSourceFactory.create(databaseConfigurationModule,
                    provideExternalTransferAccountDaoProvider));
            // Unscoped, so each get() builds a new use case. It reads both the pending and the
            // current external-transfer data sources, so both must be assigned first.
            syncExternalTransferAccountsUseCaseProvider = UseCaseModule_SyncExternalTransferAccountsUseCaseFactory.create(useCaseModule,
                    provideExternalTransferAccountsApiProvider, provideUserDaoProvider,
                    providePendingExternalTransferAccountLocalDataSourceProvider,
                    provideExternalTransferAccountLocalDataSourceProvider, defaultApiErrorHandlerProvider);
            syncExternalTransferAccountsProvider = SyncModule_SyncExternalTransferAccountsFactory.create(syncModule,
                    syncExternalTransferAccountsUseCaseProvider);
            // Scoped, so the ACH sync use case and any other reader share one local data source.
            achEntitlementsLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_AchEntitlementsLocalDataSourceFactory.create(databaseConfigurationModule,
                    provideDatabaseManagerProvider, achEntitlementsTableProvider));
            // Unscoped. Each get() creates a network service from the shared HTTP client and error
            // handler.
            achNetworkServiceProvider = AchDi_AchNetworkServiceFactory.create(achDi,
                    provideHttpClientProvider, defaultApiErrorHandlerProvider);
            // Combines the user data, the ACH local store and the network service. The three
            // providers must be assigned before this line.
            syncAchEntitlementsUseCaseProvider = AchDi_SyncAchEntitlementsUseCaseFactory.create(achDi,
                    userLocalDataSourceProvider, achEntitlementsLocalDataSourceProvider, achNetworkServiceProvider);
            syncAchEntitlementsProvider = SyncModule_SyncAchEntitlementsFactory.create(syncModule,
                    syncAchEntitlementsUseCaseProvider);
            // Collects every sync step into one runner. It is unscoped, so each get() builds a new
            // runner from the current step providers. It must be assigned here, before the task
            // executor delegate that reads syncRunnerProvider. Moving it below that point would
            // hand the executor null.
            syncRunnerProvider = SyncModule_SyncRunnerFactory.create(syncModule, provideDispatcherProvider,
                    syncDashboardProvider, syncAccountsProvider, syncAccountEntitlementsProvider, syncUserProvider,
                    syncUserPreferencesProvider, syncTransactionsProvider, syncTransactionsV2Provider,
                    syncAlertsProvider, syncPayeesProvider, billPayFetchProvider, syncMessagesProvider,
                    syncPaymentsProvider, syncDepositsProvider, syncCardsProvider, syncTransfersProvider,
                    syncTransferAccountsProvider, syncDeviceAndRegistrationProvider,
                    syncInstitutionDocumentSettingsProvider, syncDocumentsDisclosureProvider,
                    syncDocumentDisclosureAcceptanceProvider, syncDocumentAccountSettingsProvider,
                    syncPaymentsConfigurationProvider, institutionLocalDataSourceProvider, fetchProvider,
                    syncStatusModelProvider, checkAppVersionProvider, syncInstitutionProvider,
                    provideSyncTimingCoordinatorProvider, provideGripBusProvider, getCurrentUserUseCaseProvider,
                    provideTaskManagerProvider, getRemoteConversationsUseCaseProvider,
                    syncConversationsAbilitiesProvider, syncExternalTransferAccountsProvider,
                    syncAchEntitlementsProvider, provideDeveloperOptionsManagerProvider);
            // Must be assigned before the task executor delegate is set below, because that
            // factory captures this field's current value. The DAO also takes the current-time
            // provider.
            provideTransferAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTransferAccountDaoFactory.create(databaseConfigurationModule,
                    provideDatabaseManagerProvider, transferAccountTableProvider, provideCurrentTimeProvider));
            // Scoped local data source over the scoped DAO above. It is captured by the task
            // executor delegate, so it must precede it.
            provideTransferAccountLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTransferAccountLocalDataSourceFactory.create(databaseConfigurationModule,
                    provideTransferAccountDaoProvider));
            // The task executor provider was created as a DelegateFactory earlier; its real factory is set here.
            DelegateFactory.setDelegate(taskExecutorProvider,
                    OperationModule_TaskExecutorFactory.create(operationModule, provideTaskApiProvider, provideGripBusProvider,
                    provideAlertLocalDataSourceProvider, accountLocalDataSourceProvider,
                    provideDepositLocalDataSourceProvider, institutionLocalDataSourceProvider,
                    providePaymentDaoProvider, syncStatusModelProvider, provideSyncTimingCoordinatorProvider,
                    syncRunnerProvider, provideTransactionDaoProvider, provideTransferAccountLocalDataSourceProvider,
                    provideTransferLocalDataSourceProvider, provideUserDaoProvider,
                    provideDeveloperOptionsManagerProvider, defaultApiErrorHandlerProvider));
            // This use case gets taskExecutorProvider, which is the DelegateFactory itself. Calls
            // reach the real executor only through get(), and this works because the delegate was
            // set just above. Dagger's DelegateFactory throws if get() is called before
            // setDelegate, and it allows only one setDelegate call.
            createAccountUseCaseProvider = UseCaseModule_CreateAccountUseCaseFactory.create(useCaseModule,
                    provideAccountApiProvider, provideUserDaoProvider, requirePrimaryInstitutionUseCaseProvider,
                    provideGripBusProvider, defaultApiErrorHandlerProvider, taskExecutorProvider);
            // All models built here with DoubleCheck exist once per session component and are
            // created lazily on the first get().
            accountModelProvider = DoubleCheck.provider(AccountModel_Factory.create(provideGripBusProvider,
                    createAccountUseCaseProvider, provideTaskManagerProvider));
            provideDepositAccountApiProvider = OperationModule_ProvideDepositAccountApiFactory.create(operationModule,
                    provideOkHttpClientProvider, provideDispatcherProvider);
            getDepositAccountsUseCaseProvider = UseCaseModule_GetDepositAccountsUseCaseFactory.create(useCaseModule,
                    provideDepositAccountApiProvider, defaultApiErrorHandlerProvider,
                    provideUserDaoProvider, provideDispatcherProvider);
            getAccountUseCaseProvider = AccountDi_GetAccountUseCaseFactory.create(accountDi,
                    accountLocalDataSourceProvider);
            createDisplayDepositAccountUseCaseProvider = UseCaseModule_CreateDisplayDepositAccountUseCaseFactory.create(useCaseModule,
                    getAccountUseCaseProvider);
            provideDepositApiProvider = OperationModule_ProvideDepositApiFactory.create(operationModule,
                    provideOkHttpClientProvider, provideDispatcherProvider);
            // Goes through the task executor delegate, like the account and transfer use cases.
            submitDepositUseCaseProvider = UseCaseModule_SubmitDepositUseCaseFactory.create(useCaseModule,
                    provideDepositApiProvider, provideUserDaoProvider,
                    defaultApiErrorHandlerProvider, taskExecutorProvider, provideDispatcherProvider);
            createRdcAccountsUseCaseProvider = UseCaseModule_CreateRdcAccountsUseCaseFactory.create(useCaseModule,
                    provideDepositAccountApiProvider, defaultApiErrorHandlerProvider, provideUserDaoProvider,
                    provideDispatcherProvider);
            // The deposit model needs all four deposit use cases above. Each is unscoped, so the
            // model gets them from the factory rather than from a shared cache.
            depositModelProvider = DoubleCheck.provider(DepositModel_Factory.create(provideGripBusProvider,
                    getDepositAccountsUseCaseProvider, createDisplayDepositAccountUseCaseProvider,
                    submitDepositUseCaseProvider, createRdcAccountsUseCaseProvider, provideTaskManagerProvider,
                    provideDispatcherProvider));
            // One API provider serves both institution search and institution locations.
            provideInstitutionApiProvider = OperationModule_ProvideInstitutionApiFactory.create(operationModule,
                    provideOkHttpClientProvider, provideDispatcherProvider);
            institutionSearchUseCaseProvider = UseCaseModule_InstitutionSearchUseCaseFactory.create(useCaseModule,
                    provideInstitutionApiProvider, defaultApiErrorHandlerProvider,
                    provideDispatcherProvider, provideDeveloperOptionsManagerProvider);
            getInstitutionLocationsUseCaseProvider = UseCaseModule_GetInstitutionLocationsUseCaseFactory.create(useCaseModule,
                    provideInstitutionApiProvider, requirePrimaryInstitutionUseCaseProvider,
                    defaultApiErrorHandlerProvider, provideDispatcherProvider);
            provideInstitutionLinkApiProvider = OperationModule_ProvideInstitutionLinkApiFactory.create(operationModule,
                    provideOkHttpClientProvider, provideDispatcherProvider);
            // Scoped, so all link operations in this session use one service. That service is
            // bound to the active user id.
            institutionLinkServiceProvider = DoubleCheck.provider(LibraryModule_InstitutionLinkServiceFactory.create(libraryModule,
                    provideInstitutionLinkApiProvider, defaultApiErrorHandlerProvider,
                    activeUserIdProvider, provideTaskManagerProvider));
            // Unscoped. Each get() produces a new link-URL task built on the scoped link service.
            getInstitutionLinkUrlTaskProvider = ModelModule_GetInstitutionLinkUrlTaskFactory.create(modelModule,
                    provideTaskManagerProvider, provideGripBusProvider, institutionLinkServiceProvider,
                    provideSchedulerProvider);
            // The institution model combines search, locations and the link-URL task. It is scoped
            // like the other models.
            institutionModelProvider = DoubleCheck.provider(InstitutionModel_Factory.create(provideGripBusProvider,
                    institutionSearchUseCaseProvider, getInstitutionLocationsUseCaseProvider,
                    getInstitutionLinkUrlTaskProvider, provideTaskManagerProvider));
            provideTransactionApiProvider = OperationModule_ProvideTransactionApiFactory.create(operationModule,
                    provideOkHttpClientProvider, provideDispatcherProvider);
            // Reads transactions and cached images from local DAOs and fetches missing images
            // through the transaction API.
            getTransactionImageUseCaseProvider = UseCaseModule_GetTransactionImageUseCaseFactory.create(useCaseModule,
                    provideUserDaoProvider, provideTransactionDaoProvider, provideTransactionApiProvider,
                    provideTransactionImageDaoProvider, provideDispatcherProvider);
            transactionImageModelProvider = DoubleCheck.provider(TransactionImageModel_Factory.create(provideGripBusProvider,
                    getTransactionImageUseCaseProvider, provideTaskManagerProvider));
            // A single aggregation-transfer API provider feeds the initiate use case and the four
            // select/confirm use cases below.
            provideAggTransferApiProvider = OperationModule_ProvideAggTransferApiFactory.create(operationModule,
                    provideOkHttpClientProvider, provideDispatcherProvider);
            // The three scheduled-transfer use cases below also receive the task executor delegate
            // and the bus in the same way.
            initiateAggTransferUseCaseProvider = UseCaseModule_InitiateAggTransferUseCaseFactory.create(useCaseModule,
                    provideUserDaoProvider, provideAggTransferApiProvider, provideGripBusProvider, taskExecutorProvider,
                    provideDispatcherProvider);
            // This API provider is shared by the initiate, delete and edit scheduled-transfer use
            // cases.
            provideTransferApiProvider = OperationModule_ProvideTransferApiFactory.create(operationModule,
                    provideOkHttpClientProvider, provideDispatcherProvider);
            initiateScheduledTransferUseCaseProvider = UseCaseModule_InitiateScheduledTransferUseCaseFactory.create(useCaseModule,
                    provideUserDaoProvider, provideTransferApiProvider, provideGripBusProvider, taskExecutorProvider,
                    provideDispatcherProvider);
            deleteScheduledTransferUseCaseProvider = UseCaseModule_DeleteScheduledTransferUseCaseFactory.create(useCaseModule,
                    provideUserDaoProvider, provideTransferApiProvider, provideGripBusProvider, taskExecutorProvider,
                    provideDispatcherProvider);
            editScheduledTransferUseCaseProvider = UseCaseModule_EditScheduledTransferUseCaseFactory.create(useCaseModule,
                    provideUserDaoProvider, provideTransferApiProvider, provideGripBusProvider, taskExecutorProvider,
                    provideDispatcherProvider);
            // The select and confirm steps use the error handler but not the task executor, unlike
            // the initiate, delete and edit use cases.
            selectTransferClassUseCaseProvider = UseCaseModule_SelectTransferClassUseCaseFactory.create(useCaseModule,
                    provideAggTransferApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider,
                    provideDispatcherProvider);
            selectFromTransferAccountUseCaseProvider = UseCaseModule_SelectFromTransferAccountUseCaseFactory.create(useCaseModule,
                    provideAggTransferApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider,
                    provideDispatcherProvider);
            selectToTransferInformationUseCaseProvider = UseCaseModule_SelectToTransferInformationUseCaseFactory.create(useCaseModule,
                    provideAggTransferApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider,
                    provideDispatcherProvider);
            confirmAccountToAccountTransferUseCaseProvider = UseCaseModule_ConfirmAccountToAccountTransferUseCaseFactory.create(useCaseModule,
                    provideAggTransferApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider,
                    provideDispatcherProvider);
            // The transfer model needs all nine transfer use cases, so every one of them must be
            // assigned before this line.
            transferModelProvider = DoubleCheck.provider(TransferModel_Factory.create(provideGripBusProvider,
                    provideTaskManagerProvider, initiateAggTransferUseCaseProvider,
                    initiateScheduledTransferUseCaseProvider, deleteScheduledTransferUseCaseProvider,
                    editScheduledTransferUseCaseProvider, selectTransferClassUseCaseProvider,
                    selectFromTransferAccountUseCaseProvider, selectToTransferInformationUseCaseProvider,
                    confirmAccountToAccountTransferUseCaseProvider));
            // One verification API provider backs both login questions and the username/password
            // check.
            provideVerificationApiProvider = OperationModule_ProvideVerificationApiFactory.create(operationModule,
                    provideOkHttpClientProvider, provideDispatcherProvider);
            answerLoginQuestionsUseCaseProvider = UseCaseModule_AnswerLoginQuestionsUseCaseFactory.create(useCaseModule,
                    provideVerificationApiProvider, provideUserDaoProvider,
                    defaultApiErrorHandlerProvider, provideDispatcherProvider);
            provideSignInApiProvider = OperationModule_ProvideSignInApiFactory.create(operationModule,
                    provideOkHttpClientProvider, provideDispatcherProvider);
            selectLoginOptionUseCaseProvider = UseCaseModule_SelectLoginOptionUseCaseFactory.create(useCaseModule,
                    provideSignInApiProvider, provideUserDaoProvider,
                    defaultApiErrorHandlerProvider, provideDispatcherProvider);
            verifiedUsernamePasswordUseCaseProvider = UseCaseModule_VerifiedUsernamePasswordUseCaseFactory.create(useCaseModule,
                    provideVerificationApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider,
                    provideDispatcherProvider);
            // Needs only the user DAO and the dispatcher, with no API provider.
            changePasscodeUseCaseProvider = UseCaseModule_ChangePasscodeUseCaseFactory.create(useCaseModule,
                    provideUserDaoProvider, provideDispatcherProvider);
            // The user model bundles the four login and passcode use cases above.
            userModelProvider = DoubleCheck.provider(UserModel_Factory.create(provideGripBusProvider,
                    provideTaskManagerProvider, answerLoginQuestionsUseCaseProvider, selectLoginOptionUseCaseProvider,
                    verifiedUsernamePasswordUseCaseProvider, changePasscodeUseCaseProvider));
            // Scoped device service. It combines the device API, the user DAO and the task
            // manager.
            deviceServiceProvider = DoubleCheck.provider(LibraryModule_DeviceServiceFactory.create(libraryModule,
                    provideDeviceApiProvider, defaultApiErrorHandlerProvider, provideUserDaoProvider,
                    provideTaskManagerProvider));
            // The agent DAO spans two tables, agents and conversation-agent join times. All
            // conversation DAOs below are scoped and share one database manager.
            provideAgentDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAgentDaoFactory.create(databaseConfigurationModule,
                    provideDatabaseManagerProvider, agentTableProvider, conversationAgentJoinTimesTableProvider));
            provideAttachmentDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAttachmentDaoFactory.create(databaseConfigurationModule,
                    provideDatabaseManagerProvider, attachmentTableProvider));
            provideChooseNounDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideChooseNounDaoFactory.create(databaseConfigurationModule,
                    provideDatabaseManagerProvider, chooseNounTableProvider));
            provideAutoReplyDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAutoReplyDaoFactory.create(databaseConfigurationModule,
                    provideDatabaseManagerProvider, autoReplyTableProvider));
            provideConversationsDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideConversationsDaoFactory.create(databaseConfigurationModule,
                    provideDatabaseManagerProvider, conversationsTableProvider));
            provideConversationMessagesDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideConversationMessagesDaoFactory.create(databaseConfigurationModule,
                    provideDatabaseManagerProvider, conversationMessagesTableProvider));
            provideDeletionDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDeletionDaoFactory.create(databaseConfigurationModule,
                    provideDatabaseManagerProvider, deletionTableProvider));
            // This DAO spans both the forms table and the form submissions table.
            provideAuthenticatedFormsDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAuthenticatedFormsDaoFactory.create(databaseConfigurationModule,
                    provideDatabaseManagerProvider, authenticatedFormTableProvider,
                    authenticatedFormSubmissionTableProvider));
            provideNounDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideNounDaoFactory.create(databaseConfigurationModule,
                    provideDatabaseManagerProvider, nounTableProvider));
            connectivityMonitorProvider = GripLibMiscModule_ConnectivityMonitorFactory.create(gripLibMiscModule,
                    provideContext$application_productionBpfcuReleaseProvider);
            messageChangeProcessorProvider = SyncLayerModule_MessageChangeProcessorFactory.create(syncLayerModule,
                    provideUserDaoProvider, provideMessageApiProvider, provideMessageLocalDataSourceProvider,
                    defaultApiErrorHandlerProvider);
            alertChangeProcessorProvider = SyncLayerModule_AlertChangeProcessorFactory.create(syncLayerModule,
                    provideUserDaoProvider, provideAlertApiProvider, provideAlertLocalDataSourceProvider,
                    defaultApiErrorHandlerProvider);
            userPreferencesChangeProcessorProvider = SyncLayerModule_UserPreferencesChangeProcessorFactory.create(syncLayerModule,
                    provideUserDaoProvider, provideUserApiProvider, provideUserPreferencesLocalDataSourceProvider,
                    defaultApiErrorHandlerProvider);
            // Scoped, so the connectivity monitor and the three processors are resolved once, when
            // the layer is first requested.
            syncLayerProvider = DoubleCheck.provider(SyncLayerModule_SyncLayerFactory.create(syncLayerModule,
                    connectivityMonitorProvider, provideSchedulerProvider, provideDispatcherProvider,
                    messageChangeProcessorProvider, alertChangeProcessorProvider, userPreferencesChangeProcessorProvider));
            // Scoped. It is keyed by the local user id provider and shares the application
            // context.
            syncUtilProvider = DoubleCheck.provider(LibraryModule_SyncUtilFactory.create(libraryModule,
                    provideContext$application_productionBpfcuReleaseProvider,
                    provideLocalUserId$application_productionBpfcuReleaseProvider));
            sendSyncServiceCommandUseCaseProvider = ConversationsIntegrationModule_SendSyncServiceCommandUseCaseFactory.create(conversationsIntegrationModule);
            // Reused by the conversations sync layer, noun search, conversation abilities and
            // dashboard use cases. It must stay above all of those lines.
            observePrimaryInstitutionUseCaseProvider = UseCaseModule_ObservePrimaryInstitutionUseCaseFactory.create(useCaseModule,
                    institutionLocalDataSourceProvider);
            cancellationJobProvider = ConversationsIntegrationModule_CancellationJobFactory.create(conversationsIntegrationModule);
            // Uses the app-level user manager through the outer instance and the per-session
            // cancellation Job. It is built once per session component.
            conversationsSyncLayerProvider = DoubleCheck.provider(ActivityModule_ConversationsSyncLayerFactory.create(activityModule,
                    sendSyncServiceCommandUseCaseProvider, DaggerAppComponent.this.provideUserManagerProvider,
                    provideSchedulerProvider, provideLocalUserId$application_productionBpfcuReleaseProvider,
                    observePrimaryInstitutionUseCaseProvider, cancellationJobProvider));
            dialogFragmentFactoryProvider = DialogDi_DialogFragmentFactoryFactory.create(dialogDi);
            provideApplication$application_productionBpfcuReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideApplication$application_productionBpfcuReleaseFactory.create(gripLibModule));
            // The get, add and remove attachable providers are shared by all three noun view model
            // factories.
            getAttachablesUseCaseProvider = ConversationsIntegrationModule_GetAttachablesUseCaseFactory.create(conversationsIntegrationModule);
            addAttachableUseCaseProvider = ConversationsIntegrationModule_AddAttachableUseCaseFactory.create(conversationsIntegrationModule);
            removeAttachableUseCaseProvider = ConversationsIntegrationModule_RemoveAttachableUseCaseFactory.create(conversationsIntegrationModule);
            observePayeePaymentsUseCaseProvider = UseCaseModule_ObservePayeePaymentsUseCaseFactory.create(useCaseModule,
                    providePaymentDaoProvider, accountLocalDataSourceProvider, payeeLocalDataSourceProvider,
                    providePaymentsConfigurationLocalDataSourceProvider, provideSchedulerProvider);
            providePaymentNounViewModelFactoryProvider = MessageModule_ProvidePaymentNounViewModelFactoryFactory.create(messageModule,
                    provideApplication$application_productionBpfcuReleaseProvider, getAttachablesUseCaseProvider,
                    addAttachableUseCaseProvider, removeAttachableUseCaseProvider, observePayeePaymentsUseCaseProvider);
            // The enabled-display-accounts use case wraps this one. It is reused by noun search,
            // the account threshold check and the accounts view state.
            observeAccountsUseCaseProvider = AccountDi_ObserveAccountsUseCaseFactory.create(accountDi,
                    accountLocalDataSourceProvider);
            observeEnabledDisplayAccountsUseCaseProvider = AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory.create(accountDi,
                    observeAccountsUseCaseProvider);
            provideAccountNounSearchViewModelFactoryProvider = MessageModule_ProvideAccountNounSearchViewModelFactoryFactory.create(messageModule,
                    provideApplication$application_productionBpfcuReleaseProvider, getAttachablesUseCaseProvider,
                    addAttachableUseCaseProvider, removeAttachableUseCaseProvider,
                    observePrimaryInstitutionUseCaseProvider, observeEnabledDisplayAccountsUseCaseProvider,
                    syncStatusModelProvider, provideDispatcherProvider);
            observeNounTransactionQueryUseCaseProvider = TransactionDi_ObserveNounTransactionQueryUseCaseFactory.create(transactionDi,
                    accountLocalDataSourceProvider, provideTransactionDaoProvider, provideSchedulerProvider);
            provideTransactionNounSearchViewModelFactoryProvider = MessageModule_ProvideTransactionNounSearchViewModelFactoryFactory.create(messageModule,
                    getAttachablesUseCaseProvider, addAttachableUseCaseProvider, removeAttachableUseCaseProvider,
                    observeNounTransactionQueryUseCaseProvider, provideDispatcherProvider);
            paymentLocalDataSourceProvider = PaymentDi_PaymentLocalDataSourceFactory.create(paymentDi,
                    providePaymentDaoProvider);
            getPartialPaymentUseCaseProvider = PaymentDi_GetPartialPaymentUseCaseFactory.create(paymentDi,
                    paymentLocalDataSourceProvider);
            observeAllConversationsAbilitiesUseCaseProvider = UseCaseModule_ObserveAllConversationsAbilitiesUseCaseFactory.create(useCaseModule,
                    provideConversationsAbilitiesDaoProvider, observePrimaryInstitutionUseCaseProvider,
                    provideSchedulerProvider);
            // Combines noun and transaction DAOs with the account, partial-payment and
            // conversation-abilities use cases.
            nounDetailsViewModelFactoryProvider = MessageModule_NounDetailsViewModelFactoryFactory.create(messageModule,
                    provideNounDaoProvider, provideTransactionDaoProvider, getAccountUseCaseProvider,
                    getPartialPaymentUseCaseProvider, observeAllConversationsAbilitiesUseCaseProvider,
                    provideDispatcherProvider);
            // Takes all four noun view model factories. Each must be assigned before this line, or
            // null is captured.
            bottomSheetDialogFragmentFactoryProvider = DialogDi_BottomSheetDialogFragmentFactoryFactory.create(dialogDi,
                    providePaymentNounViewModelFactoryProvider, provideAccountNounSearchViewModelFactoryProvider,
                    provideTransactionNounSearchViewModelFactoryProvider, nounDetailsViewModelFactoryProvider);
            // Scoped image loader. It reuses the shared OkHttp client rather than building its
            // own.
            provideImageLoaderProvider = DoubleCheck.provider(CoilDi_ProvideImageLoaderFactory.create(coilDi,
                    provideApplication$application_productionBpfcuReleaseProvider, provideOkHttpClientProvider));
            // Combines the app-level user manager with the session's image loader.
            userProfileUtilProvider = UserDi_UserProfileUtilFactory.create(userDi,
                    DaggerAppComponent.this.provideUserManagerProvider, provideImageLoaderProvider);
            // Unscoped. Each get() calls the module method again with the current context.
            provideIsTabletProvider = GripLibMiscModule_ProvideIsTabletFactory.create(gripLibMiscModule,
                    provideContext$application_productionBpfcuReleaseProvider);
            // Uses the developer options manager together with the enabled display accounts.
            observeIsUserOverAccountThresholdUseCaseProvider = AccountDi_ObserveIsUserOverAccountThresholdUseCaseFactory.create(accountDi,
                    provideDeveloperOptionsManagerProvider, observeEnabledDisplayAccountsUseCaseProvider);
            // Needs the tablet flag and the account-threshold check, so both are assigned just
            // above.
            observeUserDashboardConfigurationUseCaseProvider = DashboardDi_ObserveUserDashboardConfigurationUseCaseFactory.create(dashboardDi,
                    provideDashboardCardLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider,
                    provideIsTabletProvider, observeIsUserOverAccountThresholdUseCaseProvider);
            // Scoped, so the accounts view state reads one configuration object per session.
            buildTimeLibraryConfigurationProvider = DoubleCheck.provider(LibraryModule_BuildTimeLibraryConfigurationFactory.create(libraryModule));
            observeAccountInstitutionLinksUseCaseProvider = UseCaseModule_ObserveAccountInstitutionLinksUseCaseFactory.create(useCaseModule,
                    provideInstitutionLinkLocalDataSourceProvider);
            observeAccountsViewStateUseCaseProvider = DashboardDi_ObserveAccountsViewStateUseCaseFactory.create(dashboardDi,
                    observeEnabledDisplayAccountsUseCaseProvider, institutionLocalDataSourceProvider,
                    syncStatusModelProvider, buildTimeLibraryConfigurationProvider,
                    provideDocumentSettingsLocalDataSourceProvider, observeAccountInstitutionLinksUseCaseProvider);
            // The header view state depends on the dashboard configuration and accounts view state
            // built just above.
            observeDashboardHeaderViewStateUseCaseProvider = DashboardDi_ObserveDashboardHeaderViewStateUseCaseFactory.create(dashboardDi,
                    observeUserDashboardConfigurationUseCaseProvider, observeAccountsViewStateUseCaseProvider,
                    provideUserDaoProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
            // Scoped, so the payment card service and any other consumer share one rules
            // repository.
            provideAdvancedCardRulesRepositoryProvider = DoubleCheck.provider(UseCaseModule_ProvideAdvancedCardRulesRepositoryFactory.create(useCaseModule,
                    provideSchedulerProvider));
            // Scoped card service. It reads the repository above, so the repository must be
            // assigned first.
            paymentCardServiceProvider = DoubleCheck.provider(LibraryModule_PaymentCardServiceFactory.create(libraryModule,
                    provideUserDaoProvider, providePaymentCardApiProvider, provideTaskManagerProvider,
                    defaultApiErrorHandlerProvider, provideAdvancedCardRulesRepositoryProvider,
                    providePaymentCardLocalDataSourceProvider, provideGripBusProvider, provideSchedulerProvider));
        }
    }
}

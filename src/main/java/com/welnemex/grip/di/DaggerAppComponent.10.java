package com.welnemex.grip.di;
import android.content.Context;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.persistence.AccountDao;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.common.ui.darkmode.DarkModeSettingManager;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule_ProvideDatabaseFieldsFactory;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAlertDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideCursorGsonFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDatabaseManagerFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDatabaseMigrationFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDepositAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDepositAccountLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDepositDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDepositLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideInstitutionDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideInstitutionLinkDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideInstitutionLinkLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideKeyGeneratorFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvidePaymentDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTableListFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTableRegistryFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTokenDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTokenLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideUserDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideViewListFactory;
import com.welnemex.android.database.account.AccountEntitlementsTable;
import com.welnemex.android.database.account.AccountEntitlementsTable_Factory;
import com.welnemex.android.database.account.AccountInstitutionView;
import com.welnemex.android.database.account.AccountInstitutionView_Factory;
import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.account.AccountTable_Factory;
import com.welnemex.android.database.ach.AchEntitlementsTable;
import com.welnemex.android.database.ach.AchEntitlementsTable_Factory;
import com.welnemex.android.database.alert.AlertTable;
import com.welnemex.android.database.alert.AlertTable_Factory;
import com.welnemex.android.database.conversation.AgentTable;
import com.welnemex.android.database.conversation.AgentTable_Factory;
import com.welnemex.android.database.conversation.AttachmentTable;
import com.welnemex.android.database.conversation.AttachmentTable_Factory;
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable;
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable_Factory;
import com.welnemex.android.database.conversation.AuthenticatedFormTable;
import com.welnemex.android.database.conversation.AuthenticatedFormTable_Factory;
import com.welnemex.android.database.conversation.AutoReplyTable;
import com.welnemex.android.database.conversation.AutoReplyTable_Factory;
import com.welnemex.android.database.conversation.ChooseNounTable;
import com.welnemex.android.database.conversation.ChooseNounTable_Factory;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable_Factory;
import com.welnemex.android.database.conversation.ConversationMessagesTable;
import com.welnemex.android.database.conversation.ConversationMessagesTable_Factory;
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable;
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable_Factory;
import com.welnemex.android.database.conversation.ConversationsTable;
import com.welnemex.android.database.conversation.ConversationsTable_Factory;
import com.welnemex.android.database.conversation.DeletionTable;
import com.welnemex.android.database.conversation.DeletionTable_Factory;
import com.welnemex.android.database.conversation.NounTable;
import com.welnemex.android.database.conversation.NounTable_Factory;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable_Factory;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable_Factory;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable_Factory;
import com.welnemex.android.database.deposit.DepositAccountTable;
import com.welnemex.android.database.deposit.DepositAccountTable_Factory;
import com.welnemex.android.database.deposit.DepositTable;
import com.welnemex.android.database.deposit.DepositTable_Factory;
import com.welnemex.android.database.deposit.DepositWithAccountView;
import com.welnemex.android.database.deposit.DepositWithAccountView_Factory;
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable;
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable_Factory;
import com.welnemex.android.database.document.DocumentsTable;
import com.welnemex.android.database.document.DocumentsTable_Factory;
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable;
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable_Factory;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable_Factory;
import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable;
import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable_Factory;
import com.welnemex.android.database.framework.AndroidDatabaseFields;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager;
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager_Factory;
import com.welnemex.android.database.framework.migration.DatabaseMigrationStorage;
import com.welnemex.android.database.framework.migration.EncryptedDatabaseMigration;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.database.institution.InstitutionTable_Factory;
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable;
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable_Factory;
import com.welnemex.android.database.merchant.MerchantTable;
import com.welnemex.android.database.merchant.MerchantTable_Factory;
import com.welnemex.android.database.message.MessageTable;
import com.welnemex.android.database.message.MessageTable_Factory;
import com.welnemex.android.database.network.TokenTable_Factory;
import com.welnemex.android.database.payee.BillTable;
import com.welnemex.android.database.payee.BillTable_Factory;
import com.welnemex.android.database.payee.PayeeTable;
import com.welnemex.android.database.payee.PayeeTable_Factory;
import com.welnemex.android.database.payment.FuturePaymentTable;
import com.welnemex.android.database.payment.FuturePaymentTable_Factory;
import com.welnemex.android.database.payment.PaymentTable;
import com.welnemex.android.database.payment.PaymentTable_Factory;
import com.welnemex.android.database.paymentcard.AccountToCardTable;
import com.welnemex.android.database.paymentcard.AccountToCardTable_Factory;
import com.welnemex.android.database.paymentcard.CardTable;
import com.welnemex.android.database.paymentcard.CardTable_Factory;
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable;
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable_Factory;
import com.welnemex.android.database.transaction.TagTable_Factory;
import com.welnemex.android.database.transaction.TransactionImageTable_Factory;
import com.welnemex.android.database.transaction.TransactionTable_Factory;
import com.welnemex.android.database.transfer.TransferTable_Factory;
import com.welnemex.android.database.transferaccount.TransferAccountTable_Factory;
import com.welnemex.android.database.travelnotice.TravelNoticeTable_Factory;
import com.welnemex.android.database.user.UserPreferencesTable_Factory;
import com.welnemex.android.database.user.UserTable_Factory;
import com.welnemex.android.depositaccount.persistence.DepositAccountDao;
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.interceptor.AuthenticationInterceptor;
import com.welnemex.android.sharedpreferences.SharedPreferencesEtagRepository;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.grip.GripLibApplication;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institution.InstitutionModule_BuildLevelInstitutionProviderFactory;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ProvideDarkModeSettingManagerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibMiscModule_ProvideCurrentTimeProviderFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideGripBusFactory;
import com.welnemex.grip.module.GripLibMiscModule_SyncStatusModelFactory;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_GetApplication$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideContext$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_DefaultApiErrorHandlerFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.ManagerModule_EtagModelFactory;
import com.welnemex.grip.module.ManagerModule_VersionModelFactory;
import com.welnemex.grip.module.ModelModule;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideAccountApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideAuthenticationInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideChuckerInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideCookieJarFactory;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.OperationModule_ProvideEtagInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideEtagRepositoryFactory;
import com.welnemex.grip.module.OperationModule_ProvideOkHttpClientBuilderFactory;
import com.welnemex.grip.module.OperationModule_ProvideOkHttpClientFactory;
import com.welnemex.grip.module.OperationModule_ProvideTaskApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTimeBasedPasscodeGeneratorFactory;
import com.welnemex.grip.module.OperationModule_ProvideTimeBasedPasscodeInterceptorFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.UtilModule_OneSignalPushNotificationManagerFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_AccountLocalDataSourceFactory;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_InstitutionLocalDataSourceFactory;
import com.welnemex.grip.module.di.InstitutionDi_RequirePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.MessageDi_ProvideAlertLocalDataSourceFactory;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.notification.OneSignalPushNotificationManager;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.remotedeposit.RemoteDepositModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.transfer.TransferModule;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import java.util.UUID;

import javax.inject.Provider;

import okhttp3.CookieJar;

/**
 * Object graph for the application. Each Provider field hands out instances to the classes that
 * depend on them. Providers wrapped in DoubleCheck build their instance on the first get() and
 * return that same instance afterwards, so they act as one per component. Providers that are not
 * wrapped build a new instance on every get().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Held by the outer component so every UserSessionComponentImpl uses this one provider. A
   * UserManager cached here is therefore shared across sessions, not rebuilt for each one.
   */
  private Provider<UserManager> provideUserManagerProvider;

  /**
   * Session-level graph. It is an inner class so it can reach the outer component's providers
   * through DaggerAppComponent.this. Its DoubleCheck caches belong to one instance of this class.
   * A new session component gets its own tables, database manager, DAOs and HTTP client. It does
   * not reuse the ones from a previous session.
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
    private Provider<AccountEntitlementsTable> accountEntitlementsTableProvider;

    private Provider<AccountInstitutionView> accountInstitutionViewProvider;

    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

    private Provider<AccountTable> accountTableProvider;

    private Provider<AccountToCardTable> accountToCardTableProvider;

    private Provider<AchEntitlementsTable> achEntitlementsTableProvider;

    private Provider<AgentTable> agentTableProvider;

    private Provider<AlertTable> alertTableProvider;

    private Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider;

    private Provider<AttachmentTable> attachmentTableProvider;

    private Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider;

    private Provider<AuthenticatedFormTable> authenticatedFormTableProvider;

    private Provider<AutoReplyTable> autoReplyTableProvider;

    private Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider;

    private Provider<BillTable> billTableProvider;

    private Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider;

    private Provider<CardTable> cardTableProvider;

    private Provider<ChooseNounTable> chooseNounTableProvider;

    private Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider;

    private Provider<ConversationMessagesTable> conversationMessagesTableProvider;

    private Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider;

    private Provider<ConversationsTable> conversationsTableProvider;

    private Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider;

    private Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider;

    private Provider<DatabaseBuilderManager> databaseBuilderManagerProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DeletionTable> deletionTableProvider;

    private Provider<DepositAccountTable> depositAccountTableProvider;

    private Provider<DepositTable> depositTableProvider;

    private Provider<DepositWithAccountView> depositWithAccountViewProvider;

    private Provider<DocumentsTable> documentsTableProvider;

    private Provider<SharedPreferencesEtagRepository> etagModelProvider;

    private Provider<ExternalTransferAccountTable> externalTransferAccountTableProvider;

    private Provider<FuturePaymentTable> futurePaymentTableProvider;

    private Provider<GripLibApplication> getApplication$application_productionBpfcuReleaseProvider;

    private Provider<InstitutionDocumentSettingsTable> institutionDocumentSettingsTableProvider;

    private Provider<InstitutionLinkTable> institutionLinkTableProvider;

    private Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

    private Provider<InstitutionTable> institutionTableProvider;

    private Provider<MerchantTable> merchantTableProvider;

    private Provider<MessageTable> messageTableProvider;

    private Provider<NounTable> nounTableProvider;

    private Provider<OneSignalPushNotificationManager> oneSignalPushNotificationManagerProvider;

    private Provider<PayeeTable> payeeTableProvider;

    private Provider<PaymentTable> paymentTableProvider;

    private Provider<PendingExternalTransferAccountTable> pendingExternalTransferAccountTableProvider;

    private Provider<PerAccountDocumentSettingsTable> perAccountDocumentSettingsTableProvider;

    private Provider<AccountApi> provideAccountApiProvider;

    private Provider<AccountDao> provideAccountDaoProvider;

    private Provider<AlertDao> provideAlertDaoProvider;

    private Provider<AlertLocalDataSource> provideAlertLocalDataSourceProvider;

    private Provider<AuthenticationInterceptor> provideAuthenticationInterceptorProvider;

    private Provider<ChuckerInterceptor> provideChuckerInterceptorProvider;

    private Provider<Context> provideContext$application_productionBpfcuReleaseProvider;

    private Provider<CookieJar> provideCookieJarProvider;

    private Provider<DateUtil.CurrentTimeProvider> provideCurrentTimeProvider;

    private Provider<Gson> provideCursorGsonProvider;

    private Provider<DarkModeSettingManager> provideDarkModeSettingManagerProvider;

    private Provider<AndroidDatabaseFields> provideDatabaseFieldsProvider;

    private Provider<AndroidDatabaseManager> provideDatabaseManagerProvider;

    private Provider<EncryptedDatabaseMigration> provideDatabaseMigrationProvider;

    private Provider<DatabaseMigrationStorage> provideDatabaseMigrationStorageProvider;

    private Provider<DepositAccountDao> provideDepositAccountDaoProvider;

    private Provider<DepositAccountLocalDataSource> provideDepositAccountLocalDataSourceProvider;

    /**
     * Wires every session provider in dependency order. A factory's create() takes in the Provider
     * objects passed to it at that moment. Any field passed here must already be assigned above
     * its first use. If a line is moved above the assignment of a field it reads, that factory
     * would take in null and fail only later, on get(). Nothing is built here: instances are made
     * lazily on the first get().
     */
    private void initialize(final AccountsModule accountsModuleParam,
        final ActivityModule activityModuleParam,
        final AlertsConfigurationModule alertsConfigurationModuleParam,
        final BillPayModule billPayModuleParam,
        final CardManagementModule cardManagementModuleParam,
        final ConversationsIntegrationModule conversationsIntegrationModuleParam,
        final DatabaseConfigurationModule databaseConfigurationModuleParam,
        final DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam,
        final DecoratorModule decoratorModuleParam, final FragmentModule fragmentModuleParam,
        final GripLibModule gripLibModuleParam, final GripLibMiscModule gripLibMiscModuleParam,
        final LibraryModule libraryModuleParam, final ManagerModule managerModuleParam,
        final SyncModule syncModuleParam, final SyncLayerModule syncLayerModuleParam,
        final UseCaseModule useCaseModuleParam,
        final InstitutionModule institutionModuleParam,
        final InstitutionLocationsModule institutionLocationsModuleParam,
        final LoginModule loginModuleParam, final OperationModule operationModuleParam,
        final PasswordModule passwordModuleParam, final MessageModule messageModuleParam,
        final ModelModule modelModuleParam, final NavigationModule navigationModuleParam,
        final AccountDi accountDiParam, final AchDi achDiParam,
        final AlertConfigDi alertConfigDiParam, final AuthDi authDiParam,
        final OrganizationDi organizationDiParam, final CoilDi coilDiParam,
        final DashboardDi dashboardDiParam, final DeveloperOptionsDi developerOptionsDiParam,
        final DialogDi dialogDiParam, final DocumentDi documentDiParam,
        final EnsentaDi ensentaDiParam,
        final ExternalTransferAccountDi externalTransferAccountDiParam,
        final HighRiskDi highRiskDiParam, final InstitutionDi institutionDiParam,
        final MessageDi messageDiParam, final PayeeDi payeeDiParam, final PaymentDi paymentDiParam,
        final RecoveryDi recoveryDiParam, final SettingsDi settingsDiParam,
        final TransactionDi transactionDiParam, final TwoFactorDi twoFactorDiParam,
        final UserDi userDiParam, final ZelleDi zelleDiParam,
        final RemoteDepositModule remoteDepositModuleParam, final SecurityModule securityModuleParam,
        final ServiceModule serviceModuleParam, final SettingsModule settingsModuleParam,
        final SmallBusinessModule smallBusinessModuleParam,
        final StartupModule startupModuleParam, final TransferModule transferModuleParam,
        final UtilModule utilModuleParam, final UUID userIdParamParam) {
      // The context provider is assigned inside this argument list, as a side effect, before the
      // push notification manager factory takes it. Later lines (dark mode, version model, etag
      // model, Chucker interceptor) read the field and rely on this assignment coming first. Keep
      // it on or above this line if the statement is split.
      this.oneSignalPushNotificationManagerProvider = DoubleCheck.provider(UtilModule_OneSignalPushNotificationManagerFactory.create(utilModuleParam, provideContext$application_productionBpfcuReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideContext$application_productionBpfcuReleaseFactory.create(gripLibModuleParam)), DaggerAppComponent.this.provideUserManagerProvider));
      // Not wrapped in DoubleCheck, so the module method runs again on every get(). Callers that
      // compare ids must compare values, not references.
      this.provideLocalUserId$application_productionBpfcuReleaseProvider = GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory.create(gripLibModuleParam);
      // Cached, so this component has one dark mode manager. It is built from the shared context
      // and the local user id.
      this.provideDarkModeSettingManagerProvider = DoubleCheck.provider(ActivityModule_ProvideDarkModeSettingManagerFactory.create(activityModuleParam, provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider));
      // Unscoped. Each table factory below receives this same Provider and calls it when it is
      // built. The shown code does not prove that all tables share one scheduler object.
      this.provideSchedulerProvider = ActivityModule_ProvideSchedulerProviderFactory.create(activityModuleParam);
      this.provideGripBusProvider = DoubleCheck.provider(GripLibMiscModule_ProvideGripBusFactory.create(gripLibMiscModuleParam));
      // Has no dependencies. Cached so that the database manager at 459 gets the single builder
      // manager of this component.
      this.databaseBuilderManagerProvider = DoubleCheck.provider(DatabaseBuilderManager_Factory.create());
      this.userTableProvider = DoubleCheck.provider(UserTable_Factory.create(provideSchedulerProvider));
      // Must be assigned before InstitutionTable on the next line, which takes it in.
      this.buildLevelInstitutionProvider = DoubleCheck.provider(InstitutionModule_BuildLevelInstitutionProviderFactory.create(institutionModuleParam));
      // Every table below must be assigned before the table list at 451 and the view list at 453
      // take them in.
      this.institutionTableProvider = DoubleCheck.provider(InstitutionTable_Factory.create(buildLevelInstitutionProvider, provideSchedulerProvider));
      this.accountToCardTableProvider = DoubleCheck.provider(AccountToCardTable_Factory.create(provideSchedulerProvider));
      this.accountTableProvider = DoubleCheck.provider(AccountTable_Factory.create(provideSchedulerProvider));
      this.accountEntitlementsTableProvider = DoubleCheck.provider(AccountEntitlementsTable_Factory.create(provideSchedulerProvider));
      this.merchantTableProvider = DoubleCheck.provider(MerchantTable_Factory.create(provideSchedulerProvider));
      this.alertTableProvider = DoubleCheck.provider(AlertTable_Factory.create(provideSchedulerProvider));
      this.billTableProvider = DoubleCheck.provider(BillTable_Factory.create(provideSchedulerProvider));
      this.transactionTableProvider = DoubleCheck.provider(TransactionTable_Factory.create(provideSchedulerProvider));
      this.messageTableProvider = DoubleCheck.provider(MessageTable_Factory.create(provideSchedulerProvider));
      this.externalTransferAccountTableProvider = DoubleCheck.provider(ExternalTransferAccountTable_Factory.create(provideSchedulerProvider));
      this.pendingExternalTransferAccountTableProvider = DoubleCheck.provider(PendingExternalTransferAccountTable_Factory.create(provideSchedulerProvider));
      this.paymentTableProvider = DoubleCheck.provider(PaymentTable_Factory.create(provideSchedulerProvider));
      this.tagTableProvider = DoubleCheck.provider(TagTable_Factory.create(provideSchedulerProvider));
      this.transactionImageTableProvider = DoubleCheck.provider(TransactionImageTable_Factory.create(provideSchedulerProvider));
      this.depositTableProvider = DoubleCheck.provider(DepositTable_Factory.create(provideSchedulerProvider));
      this.depositAccountTableProvider = DoubleCheck.provider(DepositAccountTable_Factory.create(provideSchedulerProvider));
      this.cardTableProvider = DoubleCheck.provider(CardTable_Factory.create(provideSchedulerProvider));
      this.transferAccountTableProvider = DoubleCheck.provider(TransferAccountTable_Factory.create(provideSchedulerProvider));
      this.transferTableProvider = DoubleCheck.provider(TransferTable_Factory.create(provideSchedulerProvider));
      this.institutionDocumentSettingsTableProvider = DoubleCheck.provider(InstitutionDocumentSettingsTable_Factory.create(provideSchedulerProvider));
      this.userPreferencesTableProvider = DoubleCheck.provider(UserPreferencesTable_Factory.create(provideSchedulerProvider));
      this.institutionLinkTableProvider = DoubleCheck.provider(InstitutionLinkTable_Factory.create(provideSchedulerProvider));
      this.perAccountDocumentSettingsTableProvider = DoubleCheck.provider(PerAccountDocumentSettingsTable_Factory.create(provideSchedulerProvider));
      this.allAccountsDocumentSettingsTableProvider = DoubleCheck.provider(AllAccountsDocumentSettingsTable_Factory.create(provideSchedulerProvider));
      this.documentsTableProvider = DoubleCheck.provider(DocumentsTable_Factory.create(provideSchedulerProvider));
      this.tokenTableProvider = DoubleCheck.provider(TokenTable_Factory.create(provideSchedulerProvider));
      this.conversationMessagesTableProvider = DoubleCheck.provider(ConversationMessagesTable_Factory.create(provideSchedulerProvider));
      this.conversationsTableProvider = DoubleCheck.provider(ConversationsTable_Factory.create(provideSchedulerProvider));
      this.conversationAgentJoinTimesTableProvider = DoubleCheck.provider(ConversationAgentJoinTimesTable_Factory.create(provideSchedulerProvider));
      this.agentTableProvider = DoubleCheck.provider(AgentTable_Factory.create(provideSchedulerProvider));
      this.attachmentTableProvider = DoubleCheck.provider(AttachmentTable_Factory.create(provideSchedulerProvider));
      this.futurePaymentTableProvider = DoubleCheck.provider(FuturePaymentTable_Factory.create(provideSchedulerProvider));
      this.chooseNounTableProvider = DoubleCheck.provider(ChooseNounTable_Factory.create(provideSchedulerProvider));
      this.autoReplyTableProvider = DoubleCheck.provider(AutoReplyTable_Factory.create(provideSchedulerProvider));
      this.nounTableProvider = DoubleCheck.provider(NounTable_Factory.create(provideSchedulerProvider));
      this.conversationsAbilitiesTableProvider = DoubleCheck.provider(ConversationsAbilitiesTable_Factory.create(provideSchedulerProvider));
      this.travelNoticeTableProvider = DoubleCheck.provider(TravelNoticeTable_Factory.create(provideSchedulerProvider));
      this.availableDashboardCardsTableProvider = DoubleCheck.provider(AvailableDashboardCardsTable_Factory.create(provideSchedulerProvider));
      this.dashboardCardConfigurationsTableProvider = DoubleCheck.provider(DashboardCardConfigurationsTable_Factory.create(provideSchedulerProvider));
      this.dashboardConfigurationTableProvider = DoubleCheck.provider(DashboardConfigurationTable_Factory.create(provideSchedulerProvider));
      this.deletionTableProvider = DoubleCheck.provider(DeletionTable_Factory.create(provideSchedulerProvider));
      this.authenticatedFormTableProvider = DoubleCheck.provider(AuthenticatedFormTable_Factory.create(provideSchedulerProvider));
      this.authenticatedFormSubmissionTableProvider = DoubleCheck.provider(AuthenticatedFormSubmissionTable_Factory.create(provideSchedulerProvider));
      this.payeeTableProvider = DoubleCheck.provider(PayeeTable_Factory.create(provideSchedulerProvider));
      this.achEntitlementsTableProvider = DoubleCheck.provider(AchEntitlementsTable_Factory.create(provideSchedulerProvider));
      // The table list takes in the 46 table providers in the order given here. Adding a table
      // means adding its provider both here and in the module method's parameters, in matching
      // positions. Every provider passed must already be assigned on one of the lines above.
      this.provideTableListProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTableListFactory.create(databaseConfigurationModuleParam, userTableProvider, institutionTableProvider, accountToCardTableProvider, accountTableProvider, accountEntitlementsTableProvider, merchantTableProvider, alertTableProvider, billTableProvider, transactionTableProvider, messageTableProvider, externalTransferAccountTableProvider, pendingExternalTransferAccountTableProvider, paymentTableProvider, tagTableProvider, transactionImageTableProvider, depositTableProvider, depositAccountTableProvider, cardTableProvider, transferAccountTableProvider, transferTableProvider, institutionDocumentSettingsTableProvider, userPreferencesTableProvider, institutionLinkTableProvider, perAccountDocumentSettingsTableProvider, allAccountsDocumentSettingsTableProvider, documentsTableProvider, tokenTableProvider, conversationMessagesTableProvider, conversationsTableProvider, conversationAgentJoinTimesTableProvider, agentTableProvider, attachmentTableProvider, futurePaymentTableProvider, chooseNounTableProvider, autoReplyTableProvider, nounTableProvider, conversationsAbilitiesTableProvider, travelNoticeTableProvider, availableDashboardCardsTableProvider, dashboardCardConfigurationsTableProvider, dashboardConfigurationTableProvider, deletionTableProvider, authenticatedFormTableProvider, authenticatedFormSubmissionTableProvider, payeeTableProvider, achEntitlementsTableProvider));
      this.accountInstitutionViewProvider = DoubleCheck.provider(AccountInstitutionView_Factory.create(accountTableProvider, institutionTableProvider, provideSchedulerProvider));
      // Views are built from eight of the tables above. They are kept in a list separate from the
      // table list.
      this.provideViewListProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideViewListFactory.create(databaseConfigurationModuleParam, accountTableProvider, institutionTableProvider, merchantTableProvider, paymentTableProvider, transactionTableProvider, tagTableProvider, depositTableProvider, depositAccountTableProvider));
      // Combines the cached table list and view list. Because the result is cached, the database
      // manager and the migration share one fields object.
      this.provideDatabaseFieldsProvider = DoubleCheck.provider(DatabaseConfigurationFieldsModule_ProvideDatabaseFieldsFactory.create(databaseConfigurationFieldsModuleParam, provideTableListProvider, provideViewListProvider));
      // Takes no tables. It is built only from the module.
      this.provideTableRegistryProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTableRegistryFactory.create(databaseConfigurationModuleParam));
      // Unscoped and keyed by the local user id. It is rebuilt each time the migration provider is
      // called.
      this.provideDatabaseMigrationStorageProvider = DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory.create(databaseConfigurationModuleParam, provideLocalUserId$application_productionBpfcuReleaseProvider);
      // Cached, so the migration (458) and the database manager (459) get the same key generator
      // instance.
      this.provideKeyGeneratorProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideKeyGeneratorFactory.create(databaseConfigurationModuleParam));
      // Unscoped. A new migration object is built each time it is requested. In the shown code
      // that happens only when the cached database manager is first built.
      this.provideDatabaseMigrationProvider = DatabaseConfigurationModule_ProvideDatabaseMigrationFactory.create(databaseConfigurationModuleParam, provideDatabaseFieldsProvider, provideDatabaseMigrationStorageProvider, provideKeyGeneratorProvider);
      this.provideDatabaseManagerProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDatabaseManagerFactory.create(databaseConfigurationModuleParam, databaseBuilderManagerProvider, provideDatabaseFieldsProvider, provideTableRegistryProvider, provideDatabaseMigrationProvider, provideKeyGeneratorProvider));
      // Token DAO over the shared database manager and token table. It must come before the token
      // data source on the next line.
      this.provideTokenDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTokenDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, tokenTableProvider));
      // Cached token data source. Both the authentication interceptor and the passcode interceptor
      // read tokens through this same instance.
      this.provideTokenLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTokenLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideTokenDaoProvider));
      this.provideCurrentTimeProvider = DoubleCheck.provider(GripLibMiscModule_ProvideCurrentTimeProviderFactory.create(gripLibMiscModuleParam));
      // Unscoped. Each get() builds a new interceptor, but all of them share the cached token
      // source and clock.
      this.provideAuthenticationInterceptorProvider = OperationModule_ProvideAuthenticationInterceptorFactory.create(operationModuleParam, provideTokenLocalDataSourceProvider, provideCurrentTimeProvider);
      // Unscoped. Each passcode interceptor built on the next line gets a new generator.
      this.provideTimeBasedPasscodeGeneratorProvider = OperationModule_ProvideTimeBasedPasscodeGeneratorFactory.create(operationModuleParam);
      this.provideTimeBasedPasscodeInterceptorProvider = OperationModule_ProvideTimeBasedPasscodeInterceptorFactory.create(operationModuleParam, provideTokenLocalDataSourceProvider, provideTimeBasedPasscodeGeneratorProvider);
      // Cached per session and built from the context and the local user id. The etag model on the
      // next line depends on it.
      this.versionModelProvider = DoubleCheck.provider(ManagerModule_VersionModelFactory.create(managerModuleParam, provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider));
      // Chain: version model, then etag model (467), then etag repository (468), then etag
      // interceptor (469). Each step is cached and must be assigned before the next one takes it
      // in.
      this.etagModelProvider = DoubleCheck.provider(ManagerModule_EtagModelFactory.create(managerModuleParam, provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider, versionModelProvider));
      this.provideEtagRepositoryProvider = DoubleCheck.provider(OperationModule_ProvideEtagRepositoryFactory.create(operationModuleParam, etagModelProvider));
      this.provideEtagInterceptorProvider = DoubleCheck.provider(OperationModule_ProvideEtagInterceptorFactory.create(operationModuleParam, provideEtagRepositoryProvider));
      // Cached, so every client built from this component sees the same cookie store.
      this.provideCookieJarProvider = DoubleCheck.provider(OperationModule_ProvideCookieJarFactory.create(operationModuleParam));
      // Built from the shared context. Cached so the client builder gets a single instance.
      this.provideChuckerInterceptorProvider = DoubleCheck.provider(OperationModule_ProvideChuckerInterceptorFactory.create(operationModuleParam, provideContext$application_productionBpfcuReleaseProvider));
      // Unscoped builder. Each get() makes a new builder with the authentication, passcode, etag,
      // cookie and Chucker parts wired in. All five providers must be assigned above this line.
      this.provideOkHttpClientBuilderProvider = OperationModule_ProvideOkHttpClientBuilderFactory.create(operationModuleParam, provideAuthenticationInterceptorProvider, provideTimeBasedPasscodeInterceptorProvider, provideEtagInterceptorProvider, provideCookieJarProvider, provideChuckerInterceptorProvider);
      // Cached, so the builder above is asked only once for this client. The account API (475) and
      // the task API (484) share this one client.
      this.provideOkHttpClientProvider = DoubleCheck.provider(OperationModule_ProvideOkHttpClientFactory.create(operationModuleParam, provideOkHttpClientBuilderProvider));
      // Unscoped. A new dispatcher provider is handed to each API built below.
      this.provideDispatcherProvider = OperationModule_ProvideDispatcherProviderFactory.create(operationModuleParam);
      // Unscoped. Each get() builds a new account API over the cached client.
      this.provideAccountApiProvider = OperationModule_ProvideAccountApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // The user DAO reaches into the outer component's UserManager provider, so it works against
      // the shared user manager, not a session copy.
      this.provideUserDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideUserDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, userTableProvider, DaggerAppComponent.this.provideUserManagerProvider, provideLocalUserId$application_productionBpfcuReleaseProvider));
      this.provideInstitutionLinkDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideInstitutionLinkDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, institutionLinkTableProvider, provideCurrentTimeProvider));
      // Cached link data source. The institution DAO (480) depends on it, so it must be assigned
      // first.
      this.provideInstitutionLinkLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideInstitutionLinkLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideInstitutionLinkDaoProvider));
      // Cached Gson instance. In the shown code only the institution DAO uses it.
      this.provideCursorGsonProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideCursorGsonFactory.create(databaseConfigurationModuleParam));
      // The institution DAO is built from the link data source, the institution table and Gson.
      // AccountDao at 487 depends on it.
      this.provideInstitutionDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideInstitutionDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, provideInstitutionLinkLocalDataSourceProvider, institutionTableProvider, provideCursorGsonProvider));
      // Unscoped. Each get() wraps the cached institution DAO in a new data source.
      this.institutionLocalDataSourceProvider = InstitutionDi_InstitutionLocalDataSourceFactory.create(institutionDiParam, provideInstitutionDaoProvider);
      // Unscoped. It asks the data source provider above for an instance each time it is built.
      this.requirePrimaryInstitutionUseCaseProvider = InstitutionDi_RequirePrimaryInstitutionUseCaseFactory.create(institutionDiParam, institutionLocalDataSourceProvider);
      this.defaultApiErrorHandlerProvider = DoubleCheck.provider(LibraryModule_DefaultApiErrorHandlerFactory.create(libraryModuleParam, provideGripBusProvider));
      // Unscoped. Each get() builds a new task API over the same cached client as the account API.
      this.provideTaskApiProvider = OperationModule_ProvideTaskApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // Needs the clock from 462 and the alert table from 411.
      this.provideAlertDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAlertDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, alertTableProvider, provideCurrentTimeProvider));
      // Unscoped. Each get() wraps the cached alert DAO in a new data source.
      this.provideAlertLocalDataSourceProvider = MessageDi_ProvideAlertLocalDataSourceFactory.create(messageDiParam, provideAlertDaoProvider);
      // The account DAO provider is assigned inside this argument, as a side effect, so the field
      // is set before the account data source factory takes it in. It depends on the
      // account-institution view (452) and the institution DAO (480), so both must already be
      // assigned.
      this.accountLocalDataSourceProvider = AccountDi_AccountLocalDataSourceFactory.create(accountDiParam, provideAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAccountDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, accountTableProvider, accountInstitutionViewProvider, institutionTableProvider, provideInstitutionDaoProvider)));
      // View over the deposit and deposit account tables. It must come before the deposit DAO at
      // 491.
      this.depositWithAccountViewProvider = DoubleCheck.provider(DepositWithAccountView_Factory.create(depositTableProvider, depositAccountTableProvider, provideSchedulerProvider));
      this.provideDepositAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDepositAccountDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, depositAccountTableProvider));
      // Cached. The deposit DAO on the next line takes this instance, so its order relative to 491
      // matters.
      this.provideDepositAccountLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDepositAccountLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideDepositAccountDaoProvider));
      // The deposit DAO needs the deposit tables, the view from 488, the deposit account source
      // from 490 and the clock. All of them must be assigned above this line.
      this.provideDepositDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDepositDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, depositTableProvider, depositAccountTableProvider, depositWithAccountViewProvider, provideDepositAccountLocalDataSourceProvider, provideCurrentTimeProvider));
      this.provideDepositLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDepositLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideDepositDaoProvider));
      // Payment DAO over both the payment table and the future payment table. In the shown code,
      // the future payment table is used only here and in the table list.
      this.providePaymentDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvidePaymentDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, paymentTableProvider, futurePaymentTableProvider));
      // Cached sync status model. It depends on the account data source provider assigned at 487,
      // so it must stay below that line.
      this.syncStatusModelProvider = DoubleCheck.provider(GripLibMiscModule_SyncStatusModelFactory.create(gripLibMiscModuleParam, accountLocalDataSourceProvider, provideSchedulerProvider, provideGripBusProvider));
      // Unscoped. The module method runs on every get(). Whether it returns the same application
      // object each time is decided by that method.
      this.getApplication$application_productionBpfcuReleaseProvider = GripLibModule_GetApplication$application_productionBpfcuReleaseFactory.create(gripLibModuleParam);
    }
  }
}

package com.welnemex.grip.di;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModelFactory;
import com.welnemex.android.account.presentation.details.AccountDetailsViewModelFactory;
import com.welnemex.android.account.presentation.list.AccountListViewModel;
import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel;
import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel;
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory;
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase;
import com.welnemex.android.account.usecase.AccountListReorderUseCase;
import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase;
import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase;
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase;
import com.welnemex.android.account.view.AccountDualPaneViewModelFactory;
import com.welnemex.android.account.view.AccountFragmentFactory;
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase;
import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory;
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModelFactory;
import com.welnemex.android.dashboard.usecase.GetDashboardAdUseCase;
import com.welnemex.android.dashboard.view.DashboardFragmentFactory;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDocumentDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTagLocalDataSourceFactory;
import com.welnemex.android.database.document.DocumentsTable;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.document.di.DocumentFragmentFactory;
import com.welnemex.android.document.network.DocumentNetworkService;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentFileCache;
import com.welnemex.android.document.persistence.DocumentLocalDataSource;
import com.welnemex.android.document.presentation.DocumentDisclosureViewModel;
import com.welnemex.android.document.presentation.DocumentEnrollmentViewModel;
import com.welnemex.android.document.presentation.DocumentListViewModel;
import com.welnemex.android.document.presentation.DocumentRoutingViewModel;
import com.welnemex.android.document.usecase.AcceptDocumentDisclosureUseCase;
import com.welnemex.android.document.usecase.DownloadDocumentUseCase;
import com.welnemex.android.document.usecase.GetDocumentDisclosureUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionUseCase;
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.transaction.presentation.tags.EditTagsViewModelFactory;
import com.welnemex.android.transaction.usecase.BackfillTransactionsUseCase;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.transaction.usecase.GetProviderCheckImagesUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionTagsDataUseCase;
import com.welnemex.android.transaction.usecase.list.AccountTransactionBoundaryCallback;
import com.welnemex.android.user.model.UserId;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.presentation.EditPreferredNameViewModel;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.account.AccountsModule_ObserveAccountUseCaseFactory;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_CreateNewConversationUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetConversationsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ProvideAppThemeManagerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideDarkModeDetectorFactory;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_UserProfileManagerFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_TransactionServiceFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.ModelModule;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.ServiceModule_ObserveMessagesUseCaseFactory;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_AcceptDocumentDisclosureUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetDocumentDisclosureUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetInstitutionLinkForAccountUrlUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetInstitutionLinkUrlUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetAccountNumberUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetAccountRewardsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ReadPreferredNameUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_RefreshDocumentsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_UpdateAccountDocumentSettingsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_UpdatePreferredNameUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_AccountBalancesInformationViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountListReorderUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_AccountListUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_AccountListViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountReorderViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountRewardsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountSettingsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_FragmentFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountSettingsManageAlertsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountSettingsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAllAlertsForAccountUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveAccountDetailsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveEnabledDisplayAccountUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_UpdateAccountUseCaseFactory;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DashboardDi_AccountMenuViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_CardManagementCardMenuViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_DashboardFragmentFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_DashboardViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_GetDashboardAdUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_IconResolverFactory;
import com.welnemex.grip.module.di.DashboardDi_MessageCardMenuViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveAdCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveAvailableDashboardCardsUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveCardManagementViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveDashboardListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveDashboardMessagesUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveDepositsCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObservePaymentCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObservePluginCardActionUrlUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObservePluginFrameworkCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveTransactionCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveTransfersCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveWhenUserEncryptedIdChangesUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_OrganizeDashboardViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_PluginCardActionViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_ReportMarketingClickthroughUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_UpdateUserDashboardConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.DocumentDi_DocumentDisclosureViewModelFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentFileCacheFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentFragmentFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentListViewModelFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentLocalDataSourceFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentNetworkServiceFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentRoutingViewModelFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DownloadDocumentUseCaseFactory;
import com.welnemex.grip.module.di.DocumentDi_ObserveDocumentsForAccountsByDateUseCaseFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideGetDocumentSettingsFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideGetInstitutionDocumentSettingsFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideObserveDocumentSettingsDataUseCaseFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideObserveInstitutionDocumentSettingsUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_GetInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi_GetPrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TransactionDi_AccountTransactionBoundaryCallbackFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_BackfillTransactionsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_EditTagsViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_EditTransactionUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_GetEditTagsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_GetProviderCheckImagesUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObservePagedTransactionsByAccountUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObservePagedTransactionsByAccountUseCaseV2Factory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionDetailsStateUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionListContentViewStateUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionListContentViewStateUseCaseV2Factory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionListHeaderViewStateUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionListHeaderViewStateUseCaseV2Factory;
import com.welnemex.grip.module.di.TransactionDi_SyncMoreTransactionsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionCameraViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionDuelPaneModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionImagesCacheFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionListViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionListViewModelFactoryV2Factory;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.UserDi_EditPreferredNameViewModelFactoryFactory;
import com.welnemex.grip.module.di.UserDi_SwitchUserBottomSheetViewModelFactoryFactory;
import com.welnemex.grip.module.di.UserDi_UserFragmentFactoryFactory;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.remotedeposit.RemoteDepositModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.transfer.TransferModule;
import dagger.internal.DoubleCheck;
import java.util.UUID;

import javax.inject.Provider;

/**
 * Root component. It owns providers that live longer than any one signed-in user, such as
 * provideUserManagerProvider, and hosts the per-user UserSessionComponentImpl.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by the session component through DaggerAppComponent.this. It must be assigned before any
   * session's initialize4 runs.
   */
  private Provider<UserManager> provideUserManagerProvider;

  /**
   * Non-static inner class, so each session can reach the root component's providers through
   * DaggerAppComponent.this. Its own fields hold providers for one user session. Unless a provider
   * is wrapped in DoubleCheck, each get() calls the module method again.
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
    private Provider<AcceptDocumentDisclosureUseCase> acceptDocumentDisclosureUseCaseProvider;

    private Provider<AccountBalancesInformationViewModelFactory> accountBalancesInformationViewModelFactoryProvider;

    private Provider<AccountDetailsViewModelFactory> accountDetailsViewModelFactoryProvider;

    private Provider<AccountDualPaneViewModelFactory> accountDualPaneViewModelFactoryProvider;

    private Provider<AccountListReorderUseCase> accountListReorderUseCaseProvider;

    /**
     * Holds an ObservingAccountListModelStateUseCase even though the field name says account list
     * use case. The account menu and the account reorder screens both receive this provider.
     */
    private Provider<ObservingAccountListModelStateUseCase> accountListUseCaseProvider;

    private Provider<AccountListViewModel.Factory> accountListViewModelFactoryProvider;

    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

    private Provider<AccountMenuViewModelFactory> accountMenuViewModelFactoryProvider;

    private Provider<AccountReorderViewModel.Factory> accountReorderViewModelFactoryProvider;

    private Provider<AccountRewardsViewModel.Factory> accountRewardsViewModelFactoryProvider;

    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

    private Provider<AccountTransactionBoundaryCallback.Factory> accountTransactionBoundaryCallbackFactoryProvider;

    private Provider<UserId> activeUserIdProvider;

    private Provider<BackfillTransactionsUseCase> backfillTransactionsUseCaseProvider;

    private Provider<CardManagementCardMenuViewModelFactory> cardManagementCardMenuViewModelFactoryProvider;

    private Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;

    private Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

    private Provider<DashboardFragmentFactory> dashboardFragmentFactoryProvider;

    private Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

    private Provider<DocumentDisclosureViewModel.Factory> documentDisclosureViewModelFactoryProvider;

    private Provider<DocumentEnrollmentViewModel.Factory> documentEnrollmentViewModelFactoryProvider;

    private Provider<DocumentFileCache> documentFileCacheProvider;

    private Provider<DocumentFragmentFactory> documentFragmentFactoryProvider;

    private Provider<DocumentListViewModel.Factory> documentListViewModelFactoryProvider;

    private Provider<DocumentLocalDataSource> documentLocalDataSourceProvider;

    private Provider<DocumentNetworkService> documentNetworkServiceProvider;

    private Provider<DocumentRoutingViewModel.Factory> documentRoutingViewModelFactoryProvider;

    private Provider<DocumentsTable> documentsTableProvider;

    private Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider;

    private Provider<EditPreferredNameViewModel.Factory> editPreferredNameViewModelFactoryProvider;

    private Provider<EditTagsViewModelFactory> editTagsViewModelFactoryProvider;

    private Provider<EditTransactionUseCase> editTransactionUseCaseProvider;

    private Provider<AccountFragmentFactory> fragmentFactoryProvider;

    private Provider<GetAccountSettingsManageAlertsViewStateUseCase> getAccountSettingsManageAlertsViewStateUseCaseProvider;

    private Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider;

    private Provider<GetAccountUseCase> getAccountUseCaseProvider;

    private Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

    private Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider;

    private Provider<GetConversationsUseCase> getConversationsUseCaseProvider;

    private Provider<GetDashboardAdUseCase> getDashboardAdUseCaseProvider;

    private Provider<GetDocumentDisclosureUseCase> getDocumentDisclosureUseCaseProvider;

    /**
     * Holds a GetTransactionTagsDataUseCase. The edit-tags view model factory reads it together
     * with the tag local data source.
     */
    private Provider<GetTransactionTagsDataUseCase> getEditTagsViewStateUseCaseProvider;

    private Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider;

    private Provider<GetInstitutionLinkForAccountUrlUseCase> getInstitutionLinkForAccountUrlUseCaseProvider;

    private Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

    private Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider;

    private Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider;

    private Provider<GetProviderCheckImagesUseCase> getProviderCheckImagesUseCaseProvider;

    /**
     * Builds the dashboard, document, user, account and transaction providers for this session.
     * Every provider field this method reads but does not assign (for example
     * accountLocalDataSourceProvider, provideUserDaoProvider, provideDispatcherProvider) must
     * already hold its provider when this runs. Each create call stores the Provider reference it
     * is given, so a field that is still null at that moment stays null inside the factory and
     * only fails later, when get() is called. The same rule applies inside this method: a provider
     * must be assigned above the line that passes it on.
     */
    private void initialize4(final AccountsModule accountsModuleParam, final ActivityModule activityModuleParam, final AlertsConfigurationModule alertsConfigurationModuleParam, final BillPayModule billPayModuleParam, final CardManagementModule cardManagementModuleParam, final ConversationsIntegrationModule conversationsIntegrationModuleParam, final DatabaseConfigurationModule databaseConfigurationModuleParam, final DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam, final DecoratorModule decoratorModuleParam, final FragmentModule fragmentModuleParam, final GripLibModule gripLibModuleParam, final GripLibMiscModule gripLibMiscModuleParam, final LibraryModule libraryModuleParam, final ManagerModule managerModuleParam, final SyncModule syncModuleParam, final SyncLayerModule syncLayerModuleParam, final UseCaseModule useCaseModuleParam, final InstitutionModule institutionModuleParam, final InstitutionLocationsModule institutionLocationsModuleParam, final LoginModule loginModuleParam, final OperationModule operationModuleParam, final PasswordModule passwordModuleParam, final MessageModule messageModuleParam, final ModelModule modelModuleParam, final NavigationModule navigationModuleParam, final AccountDi accountDiParam, final AchDi achDiParam, final AlertConfigDi alertConfigDiParam, final AuthDi authDiParam, final OrganizationDi organizationDiParam, final CoilDi coilDiParam, final DashboardDi dashboardDiParam, final DeveloperOptionsDi developerOptionsDiParam, final DialogDi dialogDiParam, final DocumentDi documentDiParam, final EnsentaDi ensentaDiParam, final ExternalTransferAccountDi externalTransferAccountDiParam, final HighRiskDi highRiskDiParam, final InstitutionDi institutionDiParam, final MessageDi messageDiParam, final PayeeDi payeeDiParam, final PaymentDi paymentDiParam, final RecoveryDi recoveryDiParam, final SettingsDi settingsDiParam, final TransactionDi transactionDiParam, final TwoFactorDi twoFactorDiParam, final UserDi userDiParam, final ZelleDi zelleDiParam, final RemoteDepositModule remoteDepositModuleParam, final SecurityModule securityModuleParam, final ServiceModule serviceModuleParam, final SettingsModule settingsModuleParam, final SmallBusinessModule smallBusinessModuleParam, final StartupModule startupModuleParam, final TransferModule transferModuleParam, final UtilModule utilModuleParam, final UUID uuidParam) {
      // Dashboard
      this.observeCardManagementViewStateUseCaseProvider = DashboardDi_ObserveCardManagementViewStateUseCaseFactory.create(dashboardDiParam, providePaymentCardLocalDataSourceProvider, observeAccountsUseCaseProvider, paymentCardServiceProvider, observePrimaryInstitutionUseCaseProvider);
      this.observeTransactionCardViewStateUseCaseProvider = DashboardDi_ObserveTransactionCardViewStateUseCaseFactory.create(dashboardDiParam, accountLocalDataSourceProvider, provideTransactionDaoProvider, provideSchedulerProvider);
      this.observeDepositsCardViewStateUseCaseProvider = DashboardDi_ObserveDepositsCardViewStateUseCaseFactory.create(dashboardDiParam, provideDepositLocalDataSourceProvider, createDisplayDepositAccountUseCaseProvider);
      this.observePaymentCardViewStateUseCaseProvider = DashboardDi_ObservePaymentCardViewStateUseCaseFactory.create(dashboardDiParam, providePaymentDaoProvider, payeeLocalDataSourceProvider, providePaymentsConfigurationLocalDataSourceProvider, provideSchedulerProvider);
      this.observePluginFrameworkCardViewStateUseCaseProvider = DashboardDi_ObservePluginFrameworkCardViewStateUseCaseFactory.create(dashboardDiParam, provideSchedulerProvider, institutionLinkServiceProvider, provideTaskManagerProvider);
      this.observeMessagesUseCaseProvider = ServiceModule_ObserveMessagesUseCaseFactory.create(serviceModuleParam, provideMessageLocalDataSourceProvider);
      // The conversation factories take only the module instance, so these providers have no
      // dependencies from this session's graph.
      this.getConversationsUseCaseProvider = ConversationsIntegrationModule_GetConversationsUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.observeInstitutionDetailsUseCaseProvider = ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.syncInstitutionDetailsUseCaseProvider = ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory.create(conversationsIntegrationModuleParam);
      // Needs observeMessagesUseCaseProvider and the three conversation providers from the lines
      // just above. Moving this line above them would leave those arguments null inside the
      // factory.
      this.observeDashboardMessagesUseCaseProvider = DashboardDi_ObserveDashboardMessagesUseCaseFactory.create(dashboardDiParam, observePrimaryInstitutionUseCaseProvider, observeMessagesUseCaseProvider, provideAlertLocalDataSourceProvider, getConversationsUseCaseProvider, observeInstitutionDetailsUseCaseProvider, syncInstitutionDetailsUseCaseProvider);
      this.observeTransfersCardViewStateUseCaseProvider = DashboardDi_ObserveTransfersCardViewStateUseCaseFactory.create(dashboardDiParam, observePrimaryInstitutionUseCaseProvider, provideTransferLocalDataSourceProvider, provideTransferAccountLocalDataSourceProvider, observeAccountsUseCaseProvider);
      this.getDashboardAdUseCaseProvider = DashboardDi_GetDashboardAdUseCaseFactory.create(dashboardDiParam, provideDashboardApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      // The ad card uses getDashboardAdUseCaseProvider from the line above, so the two lines must
      // stay in this order.
      this.observeAdCardViewStateUseCaseProvider = DashboardDi_ObserveAdCardViewStateUseCaseFactory.create(dashboardDiParam, getDashboardAdUseCaseProvider, provideSchedulerProvider);
      // Combines every dashboard card's view state provider with the header configuration and
      // scheduler. A new card type needs its use case provider assigned above this line before it
      // is passed here. Passing a provider assigned further down would hand the factory a null.
      this.observeDashboardListViewStateUseCaseProvider = DashboardDi_ObserveDashboardListViewStateUseCaseFactory.create(dashboardDiParam, observeUserDashboardConfigurationUseCaseProvider, observePrimaryInstitutionUseCaseProvider, observeCardManagementViewStateUseCaseProvider, observeTransactionCardViewStateUseCaseProvider, observeDepositsCardViewStateUseCaseProvider, observePaymentCardViewStateUseCaseProvider, observePluginFrameworkCardViewStateUseCaseProvider, observeDashboardMessagesUseCaseProvider, observeTransfersCardViewStateUseCaseProvider, observeAdCardViewStateUseCaseProvider, provideSchedulerProvider);
      this.updateUserDashboardConfigurationUseCaseProvider = DashboardDi_UpdateUserDashboardConfigurationUseCaseFactory.create(dashboardDiParam, provideDashboardApiProvider, provideDashboardCardLocalDataSourceProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider);
      this.createNewConversationUseCaseProvider = ConversationsIntegrationModule_CreateNewConversationUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.reportMarketingClickthroughUseCaseProvider = DashboardDi_ReportMarketingClickthroughUseCaseFactory.create(dashboardDiParam, provideDashboardApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      // Reads the user manager provider from the enclosing DaggerAppComponent, not from this
      // session. The encrypted-id watcher therefore talks to the same user manager that outlives
      // this session, and it pairs that manager with this session's local user id provider.
      this.observeWhenUserEncryptedIdChangesUseCaseProvider = DashboardDi_ObserveWhenUserEncryptedIdChangesUseCaseFactory.create(dashboardDiParam, provideLocalUserId$application_productionBpfcuReleaseProvider, DaggerAppComponent.this.provideUserManagerProvider, provideSchedulerProvider);
      this.observePluginCardActionUrlUseCaseProvider = DashboardDi_ObservePluginCardActionUrlUseCaseFactory.create(dashboardDiParam, institutionLinkServiceProvider, provideDispatcherProvider);
      // Built after the list view state, update, conversation, clickthrough and encrypted-id
      // providers it needs. observeDashboardHeaderViewStateUseCaseProvider is not set in this
      // method, so it must be assigned before initialize4 runs.
      this.dashboardViewModelFactoryProvider = DashboardDi_DashboardViewModelFactoryFactory.create(dashboardDiParam, observeDashboardHeaderViewStateUseCaseProvider, observeDashboardListViewStateUseCaseProvider, updateUserDashboardConfigurationUseCaseProvider, createNewConversationUseCaseProvider, reportMarketingClickthroughUseCaseProvider, observeWhenUserEncryptedIdChangesUseCaseProvider, observePrimaryInstitutionUseCaseProvider, paymentCardServiceProvider, observePluginCardActionUrlUseCaseProvider, provideSchedulerProvider, provideDispatcherProvider);
      this.accountListUseCaseProvider = AccountDi_AccountListUseCaseFactory.create(accountDiParam, observeAccountsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
      this.accountMenuViewModelFactoryProvider = DashboardDi_AccountMenuViewModelFactoryFactory.create(dashboardDiParam, accountListUseCaseProvider, provideDispatcherProvider);
      this.cardManagementCardMenuViewModelFactoryProvider = DashboardDi_CardManagementCardMenuViewModelFactoryFactory.create(dashboardDiParam, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.messageCardMenuViewModelFactoryProvider = DashboardDi_MessageCardMenuViewModelFactoryFactory.create(dashboardDiParam, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.observeAvailableDashboardCardsUseCaseProvider = DashboardDi_ObserveAvailableDashboardCardsUseCaseFactory.create(dashboardDiParam, provideDashboardCardLocalDataSourceProvider, observeIsUserOverAccountThresholdUseCaseProvider);
      this.organizeDashboardViewModelFactoryProvider = DashboardDi_OrganizeDashboardViewModelFactoryFactory.create(dashboardDiParam, observeUserDashboardConfigurationUseCaseProvider, updateUserDashboardConfigurationUseCaseProvider, observeAvailableDashboardCardsUseCaseProvider, provideDispatcherProvider);
      this.pluginCardActionViewModelFactoryProvider = DashboardDi_PluginCardActionViewModelFactoryFactory.create(dashboardDiParam, observePluginCardActionUrlUseCaseProvider);
      // Wrapped in DoubleCheck, so the first get() builds the theme manager and every later get()
      // on this session returns that same instance. Creation is lazy and guarded for concurrent
      // callers. The dark mode detector on the next line receives this memoized provider, so every
      // detector it builds shares one theme manager. Removing the wrapper would give each detector
      // its own manager.
      this.provideAppThemeManagerProvider = DoubleCheck.provider(ActivityModule_ProvideAppThemeManagerFactory.create(activityModuleParam, provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider));
      // Unscoped, so each get() builds a new detector. It depends on the memoized theme manager
      // from the line above and on the dark mode setting manager provider.
      this.provideDarkModeDetectorProvider = ActivityModule_ProvideDarkModeDetectorFactory.create(activityModuleParam, provideContext$application_productionBpfcuReleaseProvider, provideAppThemeManagerProvider, provideDarkModeSettingManagerProvider);
      this.iconResolverProvider = DashboardDi_IconResolverFactory.create(dashboardDiParam);
      // The dashboard fragment factory is assembled last in this group, because it takes every
      // dashboard menu and view model factory provider above, along with the dark mode detector
      // and icon resolver.
      this.dashboardFragmentFactoryProvider = DashboardDi_DashboardFragmentFactoryFactory.create(dashboardDiParam, userProfileUtilProvider, syncUtilProvider, dashboardViewModelFactoryProvider, accountMenuViewModelFactoryProvider, cardManagementCardMenuViewModelFactoryProvider, messageCardMenuViewModelFactoryProvider, organizeDashboardViewModelFactoryProvider, pluginCardActionViewModelFactoryProvider, provideDarkModeDetectorProvider, iconResolverProvider, provideDeveloperOptionsManagerProvider);

      // Documents
      this.getInstitutionLinkUrlUseCaseProvider = UseCaseModule_GetInstitutionLinkUrlUseCaseFactory.create(useCaseModuleParam, institutionLinkServiceProvider, provideDispatcherProvider);
      this.getInstitutionLinkForAccountUrlUseCaseProvider = UseCaseModule_GetInstitutionLinkForAccountUrlUseCaseFactory.create(useCaseModuleParam, institutionLinkServiceProvider, provideDispatcherProvider);
      this.provideObserveDocumentSettingsDataUseCaseProvider = DocumentDi_ProvideObserveDocumentSettingsDataUseCaseFactory.create(documentDiParam, provideDocumentSettingsLocalDataSourceProvider);
      this.provideObserveInstitutionDocumentSettingsUseCaseProvider = DocumentDi_ProvideObserveInstitutionDocumentSettingsUseCaseFactory.create(documentDiParam, provideDocumentSettingsLocalDataSourceProvider);
      // Document routing reads documentDisclosureManagerProvider and getAccountsUseCaseProvider.
      // Neither is set in this method, so both must already be assigned.
      this.documentRoutingViewModelFactoryProvider = DocumentDi_DocumentRoutingViewModelFactoryFactory.create(documentDiParam, provideDispatcherProvider, getAccountsUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkForAccountUrlUseCaseProvider, observeAccountInstitutionLinksUseCaseProvider, observePrimaryInstitutionUseCaseProvider, provideObserveDocumentSettingsDataUseCaseProvider, provideObserveInstitutionDocumentSettingsUseCaseProvider, documentDisclosureManagerProvider, provideUserDaoProvider);
      this.updateAccountDocumentSettingsUseCaseProvider = UseCaseModule_UpdateAccountDocumentSettingsUseCaseFactory.create(useCaseModuleParam, provideDeveloperOptionsManagerProvider, provideDocumentApiProvider, provideUserDaoProvider, provideDocumentSettingsLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      this.documentEnrollmentViewModelFactoryProvider = DocumentDi_DocumentEnrollmentViewModelFactoryFactory.create(documentDiParam, provideObserveDocumentSettingsDataUseCaseProvider, provideObserveInstitutionDocumentSettingsUseCaseProvider, provideUserDaoProvider, observeAccountsUseCaseProvider, updateAccountDocumentSettingsUseCaseProvider, provideDispatcherProvider);
      // The get and accept disclosure use cases share documentDisclosureManagerProvider. Both must
      // exist before the disclosure view model factory two lines down.
      this.getDocumentDisclosureUseCaseProvider = UseCaseModule_GetDocumentDisclosureUseCaseFactory.create(useCaseModuleParam, documentDisclosureManagerProvider, provideDocumentSettingsLocalDataSourceProvider);
      this.acceptDocumentDisclosureUseCaseProvider = UseCaseModule_AcceptDocumentDisclosureUseCaseFactory.create(useCaseModuleParam, provideDeveloperOptionsManagerProvider, provideUserDaoProvider, documentDisclosureManagerProvider, provideDocumentApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.documentDisclosureViewModelFactoryProvider = DocumentDi_DocumentDisclosureViewModelFactoryFactory.create(documentDiParam, getDocumentDisclosureUseCaseProvider, acceptDocumentDisclosureUseCaseProvider, provideDispatcherProvider);
      // The document DAO is memoized with DoubleCheck, so one instance is reused for the whole
      // session. documentLocalDataSourceProvider and the use cases built on it all reach this
      // single DAO. documentsTableProvider must be assigned before this line, because the factory
      // captures its current value.
      this.provideDocumentDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDocumentDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, documentsTableProvider));
      // Wraps the memoized document DAO from the previous line. Reordering these two lines would
      // pass a null DAO provider.
      this.documentLocalDataSourceProvider = DocumentDi_DocumentLocalDataSourceFactory.create(documentDiParam, provideDocumentDaoProvider);
      this.observeDocumentsForAccountsByDateUseCaseProvider = DocumentDi_ObserveDocumentsForAccountsByDateUseCaseFactory.create(documentDiParam, documentLocalDataSourceProvider);
      this.provideGetInstitutionDocumentSettingsProvider = DocumentDi_ProvideGetInstitutionDocumentSettingsFactory.create(documentDiParam, provideDocumentSettingsLocalDataSourceProvider);
      this.provideGetDocumentSettingsProvider = DocumentDi_ProvideGetDocumentSettingsFactory.create(documentDiParam, provideDocumentSettingsLocalDataSourceProvider);
      this.documentNetworkServiceProvider = DocumentDi_DocumentNetworkServiceFactory.create(documentDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.refreshDocumentsUseCaseProvider = UseCaseModule_RefreshDocumentsUseCaseFactory.create(useCaseModuleParam, provideDeveloperOptionsManagerProvider, provideUserDaoProvider, provideDocumentSettingsLocalDataSourceProvider, documentLocalDataSourceProvider, documentNetworkServiceProvider);
      // The file cache is built from the context and the local user id, and it is not memoized.
      // Each get() calls the module method again. The download use case and the document list view
      // model each hold this provider, so they get separate instances built from the same user id.
      this.documentFileCacheProvider = DocumentDi_DocumentFileCacheFactory.create(documentDiParam, provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider);
      this.downloadDocumentUseCaseProvider = DocumentDi_DownloadDocumentUseCaseFactory.create(documentDiParam, provideUserDaoProvider, documentNetworkServiceProvider, documentFileCacheProvider);
      // Takes providers from every step above in this group, including
      // refreshDocumentsUseCaseProvider and downloadDocumentUseCaseProvider, so it has to come
      // after them.
      this.documentListViewModelFactoryProvider = DocumentDi_DocumentListViewModelFactoryFactory.create(documentDiParam, observeDocumentsForAccountsByDateUseCaseProvider, provideGetInstitutionDocumentSettingsProvider, provideGetDocumentSettingsProvider, refreshDocumentsUseCaseProvider, downloadDocumentUseCaseProvider, documentFileCacheProvider, requirePrimaryInstitutionUseCaseProvider, getAccountsUseCaseProvider, provideDispatcherProvider);
      // Closes the documents group by combining the four document view model factories. All four
      // must be assigned first.
      this.documentFragmentFactoryProvider = DocumentDi_DocumentFragmentFactoryFactory.create(documentDiParam, documentRoutingViewModelFactoryProvider, documentEnrollmentViewModelFactoryProvider, documentDisclosureViewModelFactoryProvider, documentListViewModelFactoryProvider);

      // User
      this.userProfileManagerProvider = GripLibModule_UserProfileManagerFactory.create(gripLibModuleParam);
      // Like the dashboard watcher above, the switch-user sheet takes the outer component's user
      // manager, so switching users goes through the instance that outlives this session.
      this.switchUserBottomSheetViewModelFactoryProvider = UserDi_SwitchUserBottomSheetViewModelFactoryFactory.create(userDiParam, userProfileManagerProvider, DaggerAppComponent.this.provideUserManagerProvider, provideSchedulerProvider);
      this.updatePreferredNameUseCaseProvider = UseCaseModule_UpdatePreferredNameUseCaseFactory.create(useCaseModuleParam, provideUserApiProvider, defaultApiErrorHandlerProvider, provideUserDaoProvider, provideDispatcherProvider);
      this.readPreferredNameUseCaseProvider = UseCaseModule_ReadPreferredNameUseCaseFactory.create(useCaseModuleParam, provideUserDaoProvider, provideDispatcherProvider);
      this.editPreferredNameViewModelFactoryProvider = UserDi_EditPreferredNameViewModelFactoryFactory.create(userDiParam, updatePreferredNameUseCaseProvider, readPreferredNameUseCaseProvider, provideDispatcherProvider);
      // Needs the switch-user and preferred-name view model factories from the lines above.
      this.userFragmentFactoryProvider = UserDi_UserFragmentFactoryFactory.create(userDiParam, userProfileUtilProvider, switchUserBottomSheetViewModelFactoryProvider, editPreferredNameViewModelFactoryProvider);

      // Accounts
      this.accountListViewModelFactoryProvider = AccountDi_AccountListViewModelFactoryFactory.create(accountDiParam, accountLocalDataSourceProvider, institutionLocalDataSourceProvider, syncStatusModelProvider, provideDispatcherProvider);
      this.observeAccountUseCaseProvider = AccountsModule_ObserveAccountUseCaseFactory.create(accountsModuleParam, accountLocalDataSourceProvider);
      this.observeEnabledDisplayAccountUseCaseProvider = AccountDi_ObserveEnabledDisplayAccountUseCaseFactory.create(accountDiParam, observeAccountUseCaseProvider);
      // Account details combines many local data sources with syncStatusModelProvider. Every one
      // of them except the enabled-display-account provider comes from outside this method and
      // must already be set.
      this.observeAccountDetailsUseCaseProvider = AccountDi_ObserveAccountDetailsUseCaseFactory.create(accountDiParam, observeEnabledDisplayAccountUseCaseProvider, provideAccountEntitlementsDaoProvider, provideTransferAccountLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider, provideInstitutionLinkLocalDataSourceProvider, providePaymentCardLocalDataSourceProvider, provideDocumentSettingsLocalDataSourceProvider, provideConversationsAbilitiesDaoProvider, syncStatusModelProvider);
      this.provideGetAccountNumberUseCaseProvider = UseCaseModule_ProvideGetAccountNumberUseCaseFactory.create(useCaseModuleParam, provideAccountApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.accountDetailsViewModelFactoryProvider = AccountDi_AccountDetailsViewModelFactoryFactory.create(accountDiParam, observeAccountDetailsUseCaseProvider, provideGetAccountNumberUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkForAccountUrlUseCaseProvider, provideGripBusProvider, provideDeveloperOptionsManagerProvider, provideDispatcherProvider);
      this.provideGetAccountRewardsUseCaseProvider = UseCaseModule_ProvideGetAccountRewardsUseCaseFactory.create(useCaseModuleParam, provideAccountApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.accountRewardsViewModelFactoryProvider = AccountDi_AccountRewardsViewModelFactoryFactory.create(accountDiParam, provideGetAccountRewardsUseCaseProvider);
      this.getInstitutionUseCaseProvider = InstitutionDi_GetInstitutionUseCaseFactory.create(institutionDiParam, institutionLocalDataSourceProvider);
      // getAccountUseCaseProvider and requirePrimaryInstitutionUseCaseProvider are not assigned
      // here. They must hold their providers before this method runs.
      this.getAccountSettingsUseCaseProvider = AccountDi_GetAccountSettingsUseCaseFactory.create(accountDiParam, getAccountUseCaseProvider, getInstitutionUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, provideDocumentSettingsLocalDataSourceProvider, provideInstitutionLinkLocalDataSourceProvider, provideUserPreferencesLocalDataSourceProvider);
      this.getAllAlertsForAccountUseCaseProvider = AccountDi_GetAllAlertsForAccountUseCaseFactory.create(accountDiParam, provideAlertApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.getAccountSettingsManageAlertsViewStateUseCaseProvider = AccountDi_GetAccountSettingsManageAlertsViewStateUseCaseFactory.create(accountDiParam, getAccountUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, getAllAlertsForAccountUseCaseProvider);
      this.updateAccountUseCaseProvider = AccountDi_UpdateAccountUseCaseFactory.create(accountDiParam, provideUserDaoProvider, accountLocalDataSourceProvider, provideAccountApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      // Needs the settings use case, manage-alerts view state, both link URL use cases and
      // updateAccountUseCaseProvider, so it comes after all of them.
      this.accountSettingsViewModelFactoryProvider = AccountDi_AccountSettingsViewModelFactoryFactory.create(accountDiParam, getAccountSettingsUseCaseProvider, getAccountSettingsManageAlertsViewStateUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkForAccountUrlUseCaseProvider, updateAccountUseCaseProvider, provideDispatcherProvider);
      this.getPrimaryInstitutionUseCaseProvider = InstitutionDi_GetPrimaryInstitutionUseCaseFactory.create(institutionDiParam, institutionLocalDataSourceProvider);
      this.accountBalancesInformationViewModelFactoryProvider = AccountDi_AccountBalancesInformationViewModelFactoryFactory.create(accountDiParam, getAccountUseCaseProvider, getPrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.accountListReorderUseCaseProvider = AccountDi_AccountListReorderUseCaseFactory.create(accountDiParam, provideUserDaoProvider, provideAccountApiProvider, accountLocalDataSourceProvider, provideDispatcherProvider, defaultApiErrorHandlerProvider);
      this.accountReorderViewModelFactoryProvider = AccountDi_AccountReorderViewModelFactoryFactory.create(accountDiParam, accountListUseCaseProvider, accountListReorderUseCaseProvider, provideDispatcherProvider);
      this.accountDualPaneViewModelFactoryProvider = AccountDi_AccountDualPaneViewModelFactoryFactory.create(accountDiParam);
      // The account fragment factory needs all seven account view model factory providers above.
      // It is assigned last in the accounts group.
      this.fragmentFactoryProvider = AccountDi_FragmentFactoryFactory.create(accountDiParam, accountListViewModelFactoryProvider, accountDetailsViewModelFactoryProvider, accountRewardsViewModelFactoryProvider, accountSettingsViewModelFactoryProvider, accountBalancesInformationViewModelFactoryProvider, accountReorderViewModelFactoryProvider, accountDualPaneViewModelFactoryProvider);

      // Transactions
      this.observeTransactionListHeaderViewStateUseCaseProvider = TransactionDi_ObserveTransactionListHeaderViewStateUseCaseFactory.create(transactionDiParam, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
      this.observePagedTransactionsByAccountUseCaseProvider = TransactionDi_ObservePagedTransactionsByAccountUseCaseFactory.create(transactionDiParam, provideTransactionDaoProvider, provideSchedulerProvider);
      this.observeTransactionListContentViewStateUseCaseProvider = TransactionDi_ObserveTransactionListContentViewStateUseCaseFactory.create(transactionDiParam, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, provideUserPreferencesLocalDataSourceProvider, observePagedTransactionsByAccountUseCaseProvider);
      // Backfill depends on getEnabledDisplayAccountsUseCaseProvider and
      // provideCurrentTimeProvider, which come from outside this method, so both must be set
      // before it runs.
      this.backfillTransactionsUseCaseProvider = TransactionDi_BackfillTransactionsUseCaseFactory.create(transactionDiParam, provideUserDaoProvider, getEnabledDisplayAccountsUseCaseProvider, provideTransactionDaoProvider, provideTransactionApiProvider, provideCurrentTimeProvider, provideDispatcherProvider, defaultApiErrorHandlerProvider);
      this.transactionListViewModelFactoryProvider = TransactionDi_TransactionListViewModelFactoryFactory.create(transactionDiParam, observeTransactionListHeaderViewStateUseCaseProvider, observeTransactionListContentViewStateUseCaseProvider, backfillTransactionsUseCaseProvider, provideDispatcherProvider);
      this.syncMoreTransactionsUseCaseProvider = TransactionDi_SyncMoreTransactionsUseCaseFactory.create(transactionDiParam, provideTransactionDaoProvider, userLocalDataSourceProvider, transactionNetworkServiceProvider, transactionSyncModelProvider);
      // The boundary callback factory wraps the sync-more use case from the line above. Only the
      // V2 list view model receives it.
      this.accountTransactionBoundaryCallbackFactoryProvider = TransactionDi_AccountTransactionBoundaryCallbackFactoryFactory.create(transactionDiParam, syncMoreTransactionsUseCaseProvider, provideDispatcherProvider);
      this.observeTransactionListHeaderViewStateUseCaseV2Provider = TransactionDi_ObserveTransactionListHeaderViewStateUseCaseV2Factory.create(transactionDiParam, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
      this.observePagedTransactionsByAccountUseCaseV2Provider = TransactionDi_ObservePagedTransactionsByAccountUseCaseV2Factory.create(transactionDiParam, provideTransactionDaoProvider, provideSchedulerProvider);
      this.observeTransactionListContentViewStateUseCaseV2Provider = TransactionDi_ObserveTransactionListContentViewStateUseCaseV2Factory.create(transactionDiParam, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, provideUserPreferencesLocalDataSourceProvider, observePagedTransactionsByAccountUseCaseV2Provider);
      // Unlike the first list view model, V2 takes the boundary callback factory in place of the
      // backfill use case.
      this.transactionListViewModelFactoryV2Provider = TransactionDi_TransactionListViewModelFactoryV2Factory.create(transactionDiParam, accountTransactionBoundaryCallbackFactoryProvider, observeTransactionListHeaderViewStateUseCaseV2Provider, observeTransactionListContentViewStateUseCaseV2Provider, provideDispatcherProvider);
      // Memoized with DoubleCheck, so there is one transaction service per session. The
      // transaction details use case below gets this same instance on every get(). It is keyed to
      // activeUserIdProvider, not to the provideLocalUserId provider used by the dashboard and
      // document cache, so both user id providers must describe the same user for the session to
      // stay consistent.
      this.transactionServiceProvider = DoubleCheck.provider(LibraryModule_TransactionServiceFactory.create(libraryModuleParam, provideTransactionApiProvider, activeUserIdProvider, provideTransactionDaoProvider, provideTransactionImageDaoProvider, provideGripBusProvider));
      this.observeTransactionDetailsStateUseCaseProvider = TransactionDi_ObserveTransactionDetailsStateUseCaseFactory.create(transactionDiParam, provideTransactionDaoProvider, accountLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider, provideConversationsAbilitiesDaoProvider, transactionServiceProvider, provideSchedulerProvider);
      // Memoized with DoubleCheck, so every GetProviderCheckImagesUseCase built from the next line
      // reads and writes one shared image cache for this session. Without the wrapper, each use
      // case would start with its own empty cache.
      this.transactionImagesCacheProvider = DoubleCheck.provider(TransactionDi_TransactionImagesCacheFactory.create(transactionDiParam));
      this.getProviderCheckImagesUseCaseProvider = TransactionDi_GetProviderCheckImagesUseCaseFactory.create(transactionDiParam, provideTransactionApiProvider, provideUserDaoProvider, transactionImagesCacheProvider, provideDispatcherProvider);
      // Edit transaction is shared by the details, edit-tags and camera view model factories
      // below. It must be assigned before all three.
      this.editTransactionUseCaseProvider = TransactionDi_EditTransactionUseCaseFactory.create(transactionDiParam, transactionNetworkServiceProvider, provideUserDaoProvider, provideTransactionDaoProvider, provideTransactionImageDaoProvider, taskExecutorProvider, provideDispatcherProvider);
      this.transactionDetailsViewModelFactoryProvider = TransactionDi_TransactionDetailsViewModelFactoryFactory.create(transactionDiParam, observeTransactionDetailsStateUseCaseProvider, getProviderCheckImagesUseCaseProvider, editTransactionUseCaseProvider);
      this.transactionDuelPaneModelFactoryProvider = TransactionDi_TransactionDuelPaneModelFactoryFactory.create(transactionDiParam);
      // The tag local data source is memoized with DoubleCheck, so every edit-tags view state use
      // case built from it shares one instance per session.
      this.provideTagLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTagLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideTagDaoProvider));
      // Reads the memoized tag data source from the line above. The two lines must stay in this
      // order.
      this.getEditTagsViewStateUseCaseProvider = TransactionDi_GetEditTagsViewStateUseCaseFactory.create(transactionDiParam, provideTagLocalDataSourceProvider);
      this.editTagsViewModelFactoryProvider = TransactionDi_EditTagsViewModelFactoryFactory.create(transactionDiParam, getEditTagsViewStateUseCaseProvider, editTransactionUseCaseProvider, provideDispatcherProvider);
      // The camera view model factory reuses editTransactionUseCaseProvider and takes the
      // application provider from outside this method.
      this.transactionCameraViewModelFactoryProvider = TransactionDi_TransactionCameraViewModelFactoryFactory.create(transactionDiParam, editTransactionUseCaseProvider, provideApplication$application_productionBpfcuReleaseProvider, provideDispatcherProvider);
    }
  }
}

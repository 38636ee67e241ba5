package com.welnemex.grip.di;
import android.content.Context;
import android.content.SharedPreferences;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModelFactory;
import com.welnemex.android.account.presentation.details.AccountDetailsViewModelFactory;
import com.welnemex.android.account.presentation.list.AccountListViewModel;
import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel;
import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel;
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory;
import com.welnemex.android.account.usecase.AccountListReorderUseCase;
import com.welnemex.android.account.usecase.CreateAccountUseCase;
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase;
import com.welnemex.android.account.view.AccountDualPaneViewModelFactory;
import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.ach.presentation.AchListViewModelFactory;
import com.welnemex.android.ach.usecase.AchBatchService;
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory;
import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase;
import com.welnemex.android.alert.usecase.AlertConfigurationService;
import com.welnemex.android.alert.usecase.AlertsChangeProcessor;
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase;
import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyDeliveryMethodsViewModel;
import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory;
import com.welnemex.android.common.ui.BuildTimeLibraryConfiguration;
import com.welnemex.android.common.ui.dialog.DialogFragmentFactory;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.conversations.ConversationsSyncLayer;
import com.welnemex.android.conversations.noun.AskUsAboutThisNounViewModelFactory;
import com.welnemex.android.dashboard.persistence.DashboardCardDao;
import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory;
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModelFactory;
import com.welnemex.android.dashboard.view.DashboardFragmentFactory;
import com.welnemex.android.database.account.AccountEntitlementsTable;
import com.welnemex.android.database.account.AccountInstitutionView;
import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.ach.AchEntitlementsTable;
import com.welnemex.android.database.alert.AlertTable;
import com.welnemex.android.database.conversation.AgentTable;
import com.welnemex.android.database.conversation.AttachmentTable;
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable;
import com.welnemex.android.database.conversation.AuthenticatedFormTable;
import com.welnemex.android.database.conversation.AutoReplyTable;
import com.welnemex.android.database.conversation.ChooseNounTable;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable;
import com.welnemex.android.database.conversation.ConversationMessagesTable;
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable;
import com.welnemex.android.database.conversation.ConversationsTable;
import com.welnemex.android.database.conversation.DeletionTable;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable;
import com.welnemex.android.database.deposit.DepositAccountTable;
import com.welnemex.android.database.deposit.DepositTable;
import com.welnemex.android.database.deposit.DepositWithAccountView;
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable;
import com.welnemex.android.database.document.DocumentsTable;
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager;
import com.welnemex.android.database.payee.BillTable;
import com.welnemex.android.database.paymentcard.AccountToCardTable;
import com.welnemex.android.database.paymentcard.CardTable;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.depositaccount.usecase.CreateRdcAccountsUseCase;
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel;
import com.welnemex.android.device.network.DeviceRetrofitApiService;
import com.welnemex.android.device.usecase.DeviceService;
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
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteLocalPendingExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountSuccessViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewModel;
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;
import com.welnemex.android.message.usecase.DeleteMessagesUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.password.usecase.ChangePasswordUseCase;
import com.welnemex.android.payee.usecase.BillPayFetchUseCase;
import com.welnemex.android.payee.usecase.DeletePayeeUseCase;
import com.welnemex.android.payee.usecase.EditPayeeUseCase;
import com.welnemex.android.payment.network.BillPayConfigurationNetworkService;
import com.welnemex.android.payment.network.BillPayEnrollmentNetworkService;
import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource;
import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource;
import com.welnemex.android.settings.presentation.address.EditAddressViewModelFactory;
import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory;
import com.welnemex.android.settings.presentation.devices.DevicesViewModel;
import com.welnemex.android.settings.presentation.email.EditEmailViewModelFactory;
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModelFactory;
import com.welnemex.android.settings.presentation.phone.EditPhoneViewModelFactory;
import com.welnemex.android.settings.presentation.versioninfo.AppVersion;
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase;
import com.welnemex.android.settings.usecase.devices.DeleteDeviceUseCase;
import com.welnemex.android.settings.usecase.devices.DevicesViewStateUseCase;
import com.welnemex.android.sync.persistence.AppVersionProvider;
import com.welnemex.android.sync.usecase.AppUpdateCheck;
import com.welnemex.android.sync.usecase.BillPayFetch;
import com.welnemex.android.transaction.presentation.EditNotesViewModelFactory;
import com.welnemex.android.transaction.usecase.BackfillTransactionsUseCase;
import com.welnemex.android.transaction.usecase.list.AccountTransactionBoundaryCallback;
import com.welnemex.android.transfer.legacy.usecase.DeleteScheduledTransferUseCase;
import com.welnemex.android.user.model.UserId;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.usecase.ChangePasscodeUseCase;
import com.welnemex.android.user.usecase.ChangeUsernameUseCase;
import com.welnemex.android.utils.ConnectivityMonitor;
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.GripApplication_MembersInjector;
import com.welnemex.grip.UserSessionManager;
import com.welnemex.grip.model.AccountModel;
import com.welnemex.grip.model.DepositModel;
import com.welnemex.grip.module.di.AskUsAboutThisNounDialogFragmentFactory;
import com.welnemex.grip.module.di.BottomSheetDialogFragmentFactory;
import com.welnemex.grip.payment.BillPayService;
import com.welnemex.grip.payment.EditPayeeFragmentFactory;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchesViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

/**
 * Application-wide object graph. It holds the providers that must outlive any one user session and
 * hands out UserSessionComponent builders for per-session graphs.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the GripApplication passed to the builder. Context, SharedPreferences and
   * UserSessionManager are all derived from this provider.
   */
  private Provider<GripApplication> applicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;

  private Provider<UserManager> provideUserManagerProvider;

  private Provider<UserSessionManager> provideUserSessionManagerProvider;

  private final GripApplication application;

  /**
   * Only reachable through builder(). The application is stored before initialize runs, and all
   * providers are wired inside initialize before the component is returned.
   */
  private DaggerAppComponent(AppModule appModuleParam, GripApplication applicationParam) {
    this.application = applicationParam;
    initialize(appModuleParam, applicationParam);

  }

  /**
   * Entry point for creating the component. The returned builder supplies the AppModule and
   * GripApplication used by the constructor.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Each provider is assigned inline while building the provider that depends on it.
  private void initialize(final AppModule appModuleParam, final GripApplication applicationParam) {
    // Java evaluates the arguments left to right, so the nested assignments to applicationProvider
    // and provideDefaultSharedPreferencesProvider finish before those fields are read as the last
    // two arguments. Moving those reads ahead of the nested user-manager argument would pass null
    // providers to the session manager factory.
    this.provideUserSessionManagerProvider = DoubleCheck.provider(AppModule_ProvideUserSessionManagerFactory.create(appModuleParam, provideUserManagerProvider = DoubleCheck.provider(AppModule_ProvideUserManagerFactory.create(appModuleParam, provideDefaultSharedPreferencesProvider = AppModule_ProvideDefaultSharedPreferencesFactory.create(appModuleParam, provideContextProvider = AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider = InstanceFactory.create(applicationParam))))), applicationProvider, provideDefaultSharedPreferencesProvider));

  }

  @Override
  public UserSessionComponent.Builder userSessionComponentBuilder() {
    // Each call returns a fresh builder, so every built UserSessionComponent is a separate graph
    // with its own session-scoped providers. The app-level singletons above stay shared between
    // them.
    return new UserSessionComponentBuilder();
  }

  @Override
  public void inject(GripApplication application) {
    // Delegates to injectGripApplication and drops the returned instance, since the caller already
    // holds it.
    injectGripApplication(application);
  }

  /**
   * UserManager is injected before UserSessionManager. Both come from DoubleCheck providers, so
   * repeated injection hands the same two instances to the application.
   */
  private GripApplication injectGripApplication(GripApplication instance) {
    // The first get() on this provider creates the UserManager from the default SharedPreferences.
    // Later calls return that same object.
    GripApplication_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    // Calling get() here also creates UserManager if it does not exist yet, because the session
    // manager factory depends on it.
    GripApplication_MembersInjector.injectUserSessionManager(instance, provideUserSessionManagerProvider.get());
    return instance;
  }

  /**
   * Non-static inner class, so session providers can reach the outer component's singletons such
   * as provideUserManagerProvider. One instance exists per built session, and its providers are
   * not shared with other sessions.
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
    private Provider<AcceptDocumentDisclosureUseCase> acceptDocumentDisclosureUseCaseProvider;

    private Provider<AccountBalancesInformationViewModelFactory> accountBalancesInformationViewModelFactoryProvider;

    private Provider<AccountDetailsViewModelFactory> accountDetailsViewModelFactoryProvider;

    private Provider<AccountDualPaneViewModelFactory> accountDualPaneViewModelFactoryProvider;

    private Provider<AccountEntitlementsTable> accountEntitlementsTableProvider;

    private Provider<AccountInstitutionView> accountInstitutionViewProvider;

    private Provider<AccountListReorderUseCase> accountListReorderUseCaseProvider;

    /**
     * The field name does not match the type it holds. It provides
     * ObservingAccountListModelStateUseCase, so look it up by type when wiring or reading it.
     */
    private Provider<ObservingAccountListModelStateUseCase> accountListUseCaseProvider;

    private Provider<AccountListViewModel.Factory> accountListViewModelFactoryProvider;

    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

    private Provider<AccountMenuViewModelFactory> accountMenuViewModelFactoryProvider;

    private Provider<AccountModel> accountModelProvider;

    private Provider<AccountReorderViewModel.Factory> accountReorderViewModelFactoryProvider;

    private Provider<AccountRewardsViewModel.Factory> accountRewardsViewModelFactoryProvider;

    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

    private Provider<AccountTable> accountTableProvider;

    private Provider<AccountToCardTable> accountToCardTableProvider;

    private Provider<AccountTransactionBoundaryCallback.Factory> accountTransactionBoundaryCallbackFactoryProvider;

    private Provider<AchBatchService> achBatchServiceProvider;

    private Provider<AchBatchesViewModel.Factory> achBatchesViewModelFactoryProvider;

    private Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider;

    private Provider<AchEntitlementsTable> achEntitlementsTableProvider;

    private Provider<AchListViewModelFactory> achListViewModelFactoryProvider;

    private Provider<AchNetworkService> achNetworkServiceProvider;

    private Provider<ActiveAchBatchListPagerFactory> activeAchBatchListPagerFactoryProvider;

    /**
     * UserId for the session this component was built for. Providers that key data by user take it
     * from here rather than from UserManager.
     */
    private Provider<UserId> activeUserIdProvider;

    private Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

    private Provider<AddTransactionTestDataUseCase> addTransactionTestDataUseCaseProvider;

    private Provider<AgentTable> agentTableProvider;

    /**
     * Holds AlertsChangeProcessor, singular in the field name but plural in the type.
     */
    private Provider<AlertsChangeProcessor> alertChangeProcessorProvider;

    private Provider<AlertConfigurationService> alertConfigurationServiceProvider;

    private Provider<AlertTable> alertTableProvider;

    private Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider;

    private Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider;

    private Provider<AppEventManager> appEventManagerProvider;

    /**
     * Holds AppVersionProvider from the sync persistence package. The similarly named
     * appVersionProvider2 holds the settings AppVersion instead, so the two are not
     * interchangeable.
     */
    private Provider<AppVersionProvider> appVersionProvider;

    /**
     * Holds AppVersion, not AppVersionProvider. The numeric suffix only keeps this field name
     * apart from appVersionProvider.
     */
    private Provider<AppVersion> appVersionProvider2;

    private Provider<ArchiveConversationUseCase> archiveConversationUseCaseProvider;

    private Provider<AskUsAboutThisNounDialogFragmentFactory> askUsAboutThisNounDialogFragmentFactoryProvider;

    private Provider<AskUsAboutThisNounViewModelFactory> askUsAboutThisNounViewModelFactoryProvider;

    private Provider<AttachmentTable> attachmentTableProvider;

    private Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider;

    private Provider<AuthenticatedFormTable> authenticatedFormTableProvider;

    private Provider<AuthenticatedGlideUrlFactory> authenticatedGlideUrlFactoryProvider;

    /**
     * Factory for TwoFactorAuthyDeliveryMethodsViewModel. The field name omits the TwoFactor
     * prefix.
     */
    private Provider<TwoFactorAuthyDeliveryMethodsViewModel.Factory> authyDeliveryMethodsViewModelFactoryProvider;

    private Provider<AutoReplyTable> autoReplyTableProvider;

    private Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider;

    private Provider<BackfillTransactionsUseCase> backfillTransactionsUseCaseProvider;

    private Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;

    private Provider<BillPayConfigurationNetworkService> billPayConfigurationNetworkServiceProvider;

    private Provider<BillPayEnrollmentNetworkService> billPayEnrollmentNetworkServiceProvider;

    private Provider<BillPayFetch> billPayFetchProvider;

    private Provider<BillPayFetchUseCase> billPayFetchUseCaseProvider;

    private Provider<BillPayLoginLocalDataSource> billPayLoginLocalDataSourceProvider;

    private Provider<BillPayService> billPayServiceProvider;

    private Provider<BillTable> billTableProvider;

    private Provider<BottomSheetDialogFragmentFactory> bottomSheetDialogFragmentFactoryProvider;

    private Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider;

    private Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider;

    /**
     * Job tied to this session graph. Work started under it is expected to end with the session.
     */
    private Provider<Job> cancellationJobProvider;

    private Provider<CardManagementCardMenuViewModelFactory> cardManagementCardMenuViewModelFactoryProvider;

    private Provider<CardTable> cardTableProvider;

    private Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider;

    private Provider<ChangePasscodeViewModelFactory> changePasscodeViewModelFactoryProvider;

    private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

    private Provider<ChangeUsernameUseCase> changeUsernameUseCaseProvider;

    /**
     * The field name says checkAppVersion, but the value is an AppUpdateCheck.
     */
    private Provider<AppUpdateCheck> checkAppVersionProvider;

    private Provider<ChooseNounTable> chooseNounTableProvider;

    private Provider<ConfirmAccountToAccountTransferUseCase> confirmAccountToAccountTransferUseCaseProvider;

    private Provider<ConnectivityMonitor> connectivityMonitorProvider;

    private Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider;

    private Provider<ConversationMessagesTable> conversationMessagesTableProvider;

    private Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider;

    private Provider<ConversationsSyncLayer> conversationsSyncLayerProvider;

    private Provider<ConversationsTable> conversationsTableProvider;

    private Provider<CreateAccountUseCase> createAccountUseCaseProvider;

    private Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;

    private Provider<CreateExternalTransferAccountSuccessViewModel.Factory> createExternalTransferAccountSuccessViewModelFactoryProvider;

    private Provider<CreateExternalTransferAccountUseCase> createExternalTransferAccountUseCaseProvider;

    private Provider<CreateExternalTransferAccountViewModel.Factory> createExternalTransferAccountViewModelFactoryProvider;

    private Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

    private Provider<CreateRdcAccountsUseCase> createRdcAccountsUseCaseProvider;

    private Provider<CropUserProfilePhotoViewModelFactory> cropUserProfilePhotoViewModelFactoryProvider;

    private Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider;

    private Provider<DashboardCardDao> dashboardCardDaoProvider;

    private Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider;

    private Provider<DashboardFragmentFactory> dashboardFragmentFactoryProvider;

    private Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider;

    /**
     * Database-related providers in this class (tables, views, DAOs) belong to the session, so a
     * new session gets its own set rather than reusing another session's.
     */
    private Provider<DatabaseBuilderManager> databaseBuilderManagerProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider;

    private Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

    private Provider<DeleteExternalTransferAccountUseCase> deleteExternalTransferAccountUseCaseProvider;

    private Provider<DeleteLocalPendingExternalTransferAccountUseCase> deleteLocalPendingExternalTransferAccountUseCaseProvider;

    private Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider;

    private Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider;

    private Provider<DeleteScheduledTransferUseCase> deleteScheduledTransferUseCaseProvider;

    private Provider<DeletionTable> deletionTableProvider;

    private Provider<DepositAccountTable> depositAccountTableProvider;

    private Provider<DepositModel> depositModelProvider;

    private Provider<DepositTable> depositTableProvider;

    private Provider<DepositWithAccountView> depositWithAccountViewProvider;

    private Provider<DeveloperOptionsViewModel.Factory> developerOptionsViewModelFactoryProvider;

    /**
     * Holds DeviceRetrofitApiService. DeviceService is provided separately by
     * deviceServiceProvider.
     */
    private Provider<DeviceRetrofitApiService> deviceRetrofitServiceProvider;

    private Provider<DeviceService> deviceServiceProvider;

    private Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider;

    private Provider<DevicesViewStateUseCase> devicesViewStateUseCaseProvider;

    private Provider<DiagnosticLocalDataSource> diagnosticLocalDataSourceProvider;

    private Provider<DialogFragmentFactory> dialogFragmentFactoryProvider;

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

    private Provider<EditAddressViewModelFactory> editAddressViewModelFactoryProvider;

    private Provider<EditEmailViewModelFactory> editEmailViewModelFactoryProvider;

    private Provider<EditNotesViewModelFactory> editNotesViewModelFactoryProvider;

    private Provider<EditPayeeFragmentFactory> editPayeeFragmentFactoryProvider;

    private Provider<EditPayeeUseCase> editPayeeUseCaseProvider;

    private Provider<EditPhoneViewModelFactory> editPhoneViewModelFactoryProvider;

  }
}

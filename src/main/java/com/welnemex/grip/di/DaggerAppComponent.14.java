package com.welnemex.grip.di;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase;
import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory;
import com.welnemex.android.conversations.noun.AskUsAboutThisNounViewModelFactory;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.GetPendingExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.shared.usecase.ExternalTransferAccountRenameUseCase;
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountsDialogFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteLocalPendingExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.ExternalTransferAccountListUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.GetEitherPendingOrVerifiedExternalAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.GetUnmaskedAccountNumberUseCase;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountSuccessViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsSuccessViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListViewModel;
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragmentFactory;
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase;
import com.welnemex.android.message.usecase.DeleteMessagesUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.payee.usecase.DeletePayeeUseCase;
import com.welnemex.android.payee.usecase.GetPayeeUseCase;
import com.welnemex.android.payment.network.BillPayConfigurationNetworkService;
import com.welnemex.android.payment.network.BillPayEnrollmentNetworkService;
import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource;
import com.welnemex.android.payment.usecase.GetBillPayConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase;
import com.welnemex.android.transaction.presentation.EditNotesViewModelFactory;
import com.welnemex.android.transaction.presentation.tags.EditTagsViewModelFactory;
import com.welnemex.android.transaction.usecase.BackfillTransactionsUseCase;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionNotesUseCase;
import com.welnemex.android.transaction.usecase.search.GetNoSearchResultsInfoUseCase;
import com.welnemex.android.transaction.view.TransactionFragmentFactory;
import com.welnemex.android.user.model.UserId;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase;
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.account.AccountUtil_Factory;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ArchiveConversationUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetJoinedAgentsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_MarkConversationAsReadUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ScreenRegistryFactory;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider_Factory;
import com.welnemex.grip.manager.HasSeparateBillPayManager;
import com.welnemex.grip.manager.HasSeparateBillPayManager_Factory;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibMiscModule_ProvideClockFactory;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_AuthenticatedGlideUrlFactoryFactory;
import com.welnemex.grip.module.LibraryModule_HighRiskAuthorizationServiceFactory;
import com.welnemex.grip.module.LibraryModule_PaymentServiceFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.ModelModule;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideBaseUrlFactory;
import com.welnemex.grip.module.OperationModule_ProvideEnsentaApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideHighRiskApiFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_GetBillPayConfigurationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObserveUserUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_PostBillPayEnrollmentUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AskUsAboutThisNounDialogFragmentFactory;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DialogDi_AskUsAboutThisNounDialogFragmentFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_AskUsAboutThisNounViewModelFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_ExternalTransferAccountDialogFragmentFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.EnsentaDi_ProvideAddBatchItemUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideAddSubsequentCheckUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideBatchItemIdRepositoryFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideCreateBatchUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideCurrentUserIdProviderFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideDeleteBatchItemUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideEnsentaApiServiceFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideEnsentaFragmentFactoryFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideEnsentaTimeZoneDataProviderFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetAccountUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetBatchItemStatusUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetBatchStatusUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetDepositHistoryUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetDisplayAccountUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideSubmitBatchUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideUpdateBatchItemUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_CreateExternalTransferAccountSuccessViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_CreateExternalTransferAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_CreateExternalTransferAccountViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_DeleteExternalTransferAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_DeleteLocalPendingExternalTransferAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountDetailsSuccessViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountFragmentFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountListUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountListViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountRenameUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_GetEitherPendingOrVerifiedExternalAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_GetPendingExternalTransferAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_GetUnmaskedAccountNumberUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_InitiateMicroDepositsUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_RoutingNumberValidationUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_VerifyMicroDepositVerificationUseCaseFactory;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory;
import com.welnemex.grip.module.di.HighRiskDi_InternalHighRiskAuthorizationViewModelFactoryFactory;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.MessageDi_DeleteAlertsUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_DeleteMessagesUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_MarkAlertAsReadUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_MessageListViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ObserveAlertDetailsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_ObserveMessageDetailsUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_ObserveMessageListItemsUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideAlertDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideWelnemexMobileConversationDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageFragmentFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_StartAConversationViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_UpdateMessageReadStatusUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.PaymentDi_BillPayConfigurationNetworkServiceFactory;
import com.welnemex.grip.module.di.PaymentDi_BillPayEnrollmentNetworkServiceFactory;
import com.welnemex.grip.module.di.PaymentDi_BillPayLoginLocalDataSourceFactory;
import com.welnemex.grip.module.di.PaymentDi_DeletePayeeUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_GetPayeeUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ObservePayeeDetailsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ObservePayeeListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_PayeeDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PayeeListViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentFragmentFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentRoutingUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentRoutingViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentsUnableToEnrollViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideGetDateModelPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideGetFundModelPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideGetManageRecurringPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideObservePayeeUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvidePaymentViewModelFactoryFactory;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TransactionDi_EditNotesViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_FragmentFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_GetNoSearchResultsInfoUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_GetTransactionNotesUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveAccountsAndTagsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionImagesUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionQueryUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionImagesViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionSearchDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionSearchViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionSearchViewModelFactoryV2Factory;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.module.di.ZelleDi_EnrollmentStatusStorageFactory;
import com.welnemex.grip.module.di.ZelleDi_ProvideZelleFragmentFactoryFactory;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.remotedeposit.RemoteDepositModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.transfer.TransferModule;
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage;
import dagger.internal.DoubleCheck;
import java.util.UUID;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<GripApplication> applicationProvider;

  /**
   * Inner, non-static class: each instance is bound to one DaggerAppComponent and reads the outer
   * providers through DaggerAppComponent.this. Providers wrapped in DoubleCheck are cached per
   * instance of this class, so a new session component starts with fresh copies of them. Unwrapped
   * providers build a new object on every get().
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

    private Provider<UserId> activeUserIdProvider;

    private Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

    private Provider<ArchiveConversationUseCase> archiveConversationUseCaseProvider;

    private Provider<AskUsAboutThisNounDialogFragmentFactory> askUsAboutThisNounDialogFragmentFactoryProvider;

    private Provider<AskUsAboutThisNounViewModelFactory> askUsAboutThisNounViewModelFactoryProvider;

    private Provider<AuthenticatedGlideUrlFactory> authenticatedGlideUrlFactoryProvider;

    private Provider<BackfillTransactionsUseCase> backfillTransactionsUseCaseProvider;

    private Provider<BillPayConfigurationNetworkService> billPayConfigurationNetworkServiceProvider;

    private Provider<BillPayEnrollmentNetworkService> billPayEnrollmentNetworkServiceProvider;

    private Provider<BillPayLoginLocalDataSource> billPayLoginLocalDataSourceProvider;

    private Provider<CreateExternalTransferAccountSuccessViewModel.Factory> createExternalTransferAccountSuccessViewModelFactoryProvider;

    private Provider<CreateExternalTransferAccountUseCase> createExternalTransferAccountUseCaseProvider;

    private Provider<CreateExternalTransferAccountViewModel.Factory> createExternalTransferAccountViewModelFactoryProvider;

    private Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider;

    private Provider<DeleteExternalTransferAccountUseCase> deleteExternalTransferAccountUseCaseProvider;

    private Provider<DeleteLocalPendingExternalTransferAccountUseCase> deleteLocalPendingExternalTransferAccountUseCaseProvider;

    private Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider;

    private Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider;

    private Provider<EditNotesViewModelFactory> editNotesViewModelFactoryProvider;

    private Provider<EditTagsViewModelFactory> editTagsViewModelFactoryProvider;

    private Provider<EditTransactionUseCase> editTransactionUseCaseProvider;

    private Provider<EnrollmentStatusStorage> enrollmentStatusStorageProvider;

    private Provider<ExternalTransferAccountDetailsSuccessViewModel.Factory> externalTransferAccountDetailsSuccessViewModelFactoryProvider;

    private Provider<ExternalTransferAccountDetailsViewModel.Factory> externalTransferAccountDetailsViewModelFactoryProvider;

    private Provider<ExternalTransferAccountsDialogFragmentFactory> externalTransferAccountDialogFragmentFactoryProvider;

    private Provider<ExternalTransferAccountFragmentFactory> externalTransferAccountFragmentFactoryProvider;

    private Provider<ExternalTransferAccountListUseCase> externalTransferAccountListUseCaseProvider;

    private Provider<ExternalTransferAccountListViewModel.Factory> externalTransferAccountListViewModelFactoryProvider;

    private Provider<ExternalTransferAccountRenameUseCase> externalTransferAccountRenameUseCaseProvider;

    private Provider<TransactionFragmentFactory> fragmentFactoryProvider2;

    private Provider<GetAccountUseCase> getAccountUseCaseProvider;

    private Provider<GetBillPayConfigurationUseCase> getBillPayConfigurationUseCaseProvider;

    private Provider<GetConversationsUseCase> getConversationsUseCaseProvider;

    private Provider<GetEitherPendingOrVerifiedExternalAccountUseCase> getEitherPendingOrVerifiedExternalAccountUseCaseProvider;

    private Provider<GetJoinedAgentsUseCase> getJoinedAgentsUseCaseProvider;

    private Provider<GetNoSearchResultsInfoUseCase> getNoSearchResultsInfoUseCaseProvider;

    private Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider;

    private Provider<GetPayeeUseCase> getPayeeUseCaseProvider;

    private Provider<GetPendingExternalTransferAccountUseCase> getPendingExternalTransferAccountUseCaseProvider;

    private Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider;

    private Provider<GetTransactionNotesUseCase> getTransactionNotesUseCaseProvider;

    private Provider<GetUnmaskedAccountNumberUseCase> getUnmaskedAccountNumberUseCaseProvider;

    private Provider<HasSeparateBillPayManager> hasSeparateBillPayManagerProvider;

    private Provider<HighRiskAuthorizationFragmentFactory> highRiskAuthorizationFragmentFactoryProvider;

    /**
     * Assigns a large block of the session's providers in dependency order. Each Factory.create
     * call stores the Provider references it is handed at that moment, so every provider field
     * passed as an argument must already hold its final value when its line runs. A field that is
     * still null here is captured as null and fails only later, on the first get(). Reordering
     * lines inside this method is safe only if every producer stays above each line that reads it.
     */
    private void initialize5(final AccountsModule accountsModule, final ActivityModule activityModule,
        final AlertsConfigurationModule alertsConfigurationModule, final BillPayModule billPayModule,
        final CardManagementModule cardManagementModule,
        final ConversationsIntegrationModule conversationsIntegrationModule,
        final DatabaseConfigurationModule databaseConfigurationModule,
        final DatabaseConfigurationFieldsModule databaseConfigurationFieldsModule,
        final DecoratorModule decoratorModule, final FragmentModule fragmentModule,
        final GripLibModule gripLibModule, final GripLibMiscModule gripLibMiscModule,
        final LibraryModule libraryModule, final ManagerModule managerModule,
        final SyncModule syncModule, final SyncLayerModule syncLayerModule,
        final UseCaseModule useCaseModule, final InstitutionModule institutionModule,
        final InstitutionLocationsModule institutionLocationsModule,
        final LoginModule loginModule, final OperationModule operationModule,
        final PasswordModule passwordModule, final MessageModule messageModule,
        final ModelModule modelModule, final NavigationModule navigationModule,
        final AccountDi accountDi, final AchDi achDi, final AlertConfigDi alertConfigDi,
        final AuthDi authDi, final OrganizationDi organizationDi, final CoilDi coilDi,
        final DashboardDi dashboardDi, final DeveloperOptionsDi developerOptionsDi,
        final DialogDi dialogDi, final DocumentDi documentDi, final EnsentaDi ensentaDi,
        final ExternalTransferAccountDi externalTransferAccountDi, final HighRiskDi highRiskDi,
        final InstitutionDi institutionDi, final MessageDi messageDi, final PayeeDi payeeDi,
        final PaymentDi paymentDi, final RecoveryDi recoveryDi, final SettingsDi settingsDi,
        final TransactionDi transactionDi, final TwoFactorDi twoFactorDi, final UserDi userDi,
        final ZelleDi zelleDi, final RemoteDepositModule remoteDepositModule,
        final SecurityModule securityModule, final ServiceModule serviceModule,
        final SettingsModule settingsModule, final SmallBusinessModule smallBusinessModule,
        final StartupModule startupModule, final TransferModule transferModule,
        final UtilModule utilModule, final UUID userId) {
      observeTransactionImagesUseCaseProvider = TransactionDi_ObserveTransactionImagesUseCaseFactory.create(transactionDi, transactionImagesCacheProvider, transactionServiceProvider, requirePrimaryInstitutionUseCaseProvider);
      // editTransactionUseCaseProvider is read here and not assigned in this method, so it must
      // already hold its value when this line runs.
      transactionImagesViewModelFactoryProvider = TransactionDi_TransactionImagesViewModelFactoryFactory.create(transactionDi, provideDispatcherProvider, editTransactionUseCaseProvider, observeTransactionImagesUseCaseProvider);
      observeTransactionQueryUseCaseProvider = TransactionDi_ObserveTransactionQueryUseCaseFactory.create(transactionDi, accountLocalDataSourceProvider, provideTransactionDaoProvider, provideSchedulerProvider);
      observeAccountsAndTagsUseCaseProvider = TransactionDi_ObserveAccountsAndTagsUseCaseFactory.create(transactionDi, observeEnabledDisplayAccountsUseCaseProvider, provideTagLocalDataSourceProvider, institutionLocalDataSourceProvider);
      // backfillTransactionsUseCaseProvider must already be assigned; it is read here and not set
      // in this method.
      transactionSearchViewModelFactoryProvider = TransactionDi_TransactionSearchViewModelFactoryFactory.create(transactionDi, observeTransactionQueryUseCaseProvider, observeAccountsAndTagsUseCaseProvider, backfillTransactionsUseCaseProvider, provideDispatcherProvider);
      transactionSearchDualPaneViewModelFactoryProvider = TransactionDi_TransactionSearchDualPaneViewModelFactoryFactory.create(transactionDi);
      authenticatedGlideUrlFactoryProvider = LibraryModule_AuthenticatedGlideUrlFactoryFactory.create(libraryModule, provideTokenLocalDataSourceProvider, provideTimeBasedPasscodeGeneratorProvider);
      getTransactionNotesUseCaseProvider = TransactionDi_GetTransactionNotesUseCaseFactory.create(transactionDi, provideTransactionDaoProvider, provideDispatcherProvider);
      editNotesViewModelFactoryProvider = TransactionDi_EditNotesViewModelFactoryFactory.create(transactionDi, getTransactionNotesUseCaseProvider, editTransactionUseCaseProvider);
      getNoSearchResultsInfoUseCaseProvider = TransactionDi_GetNoSearchResultsInfoUseCaseFactory.create(transactionDi, provideTransactionDaoProvider);
      transactionSearchViewModelFactoryV2Provider = TransactionDi_TransactionSearchViewModelFactoryV2Factory.create(transactionDi, observeTransactionQueryUseCaseProvider, observeAccountsAndTagsUseCaseProvider, syncMoreTransactionsUseCaseProvider, getNoSearchResultsInfoUseCaseProvider, provideDispatcherProvider);
      fragmentFactoryProvider2 = TransactionDi_FragmentFactoryFactory.create(transactionDi, transactionListViewModelFactoryProvider, transactionListViewModelFactoryV2Provider, transactionDetailsViewModelFactoryProvider, transactionDuelPaneModelFactoryProvider, editTagsViewModelFactoryProvider, transactionCameraViewModelFactoryProvider, transactionImagesViewModelFactoryProvider, transactionSearchViewModelFactoryProvider, transactionSearchDualPaneViewModelFactoryProvider, authenticatedGlideUrlFactoryProvider, editNotesViewModelFactoryProvider, transactionSearchViewModelFactoryV2Provider, provideDeveloperOptionsManagerProvider);
      getPayeeUseCaseProvider = PaymentDi_GetPayeeUseCaseFactory.create(paymentDi, payeeLocalDataSourceProvider);
      provideGetDateModelPaymentsConfigurationUseCaseProvider = PaymentDi_ProvideGetDateModelPaymentsConfigurationUseCaseFactory.create(paymentDi, providePaymentsConfigurationLocalDataSourceProvider);
      askUsAboutThisNounViewModelFactoryProvider = DialogDi_AskUsAboutThisNounViewModelFactoryFactory.create(dialogDi, getConversationsUseCaseProvider, addAttachableUseCaseProvider, createNewConversationUseCaseProvider, provideTransactionDaoProvider, requirePrimaryInstitutionUseCaseProvider, getAccountUseCaseProvider, getPartialPaymentUseCaseProvider, getPayeeUseCaseProvider, provideGetDateModelPaymentsConfigurationUseCaseProvider, provideDispatcherProvider, provideApplication$application_productionBpfcuReleaseProvider);
      askUsAboutThisNounDialogFragmentFactoryProvider = DialogDi_AskUsAboutThisNounDialogFragmentFactoryFactory.create(dialogDi, askUsAboutThisNounViewModelFactoryProvider);
      // defaultApiErrorHandlerProvider is captured here and on many later lines, so it must be
      // assigned before this method reaches this line.
      routingNumberValidationUseCaseProvider = ExternalTransferAccountDi_RoutingNumberValidationUseCaseFactory.create(externalTransferAccountDi, provideExternalTransferAccountsApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      createExternalTransferAccountUseCaseProvider = ExternalTransferAccountDi_CreateExternalTransferAccountUseCaseFactory.create(externalTransferAccountDi, provideExternalTransferAccountsApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider, providePendingExternalTransferAccountLocalDataSourceProvider);
      createExternalTransferAccountViewModelFactoryProvider = ExternalTransferAccountDi_CreateExternalTransferAccountViewModelFactoryFactory.create(externalTransferAccountDi, routingNumberValidationUseCaseProvider, createExternalTransferAccountUseCaseProvider, provideDispatcherProvider);
      getPendingExternalTransferAccountUseCaseProvider = ExternalTransferAccountDi_GetPendingExternalTransferAccountUseCaseFactory.create(externalTransferAccountDi, providePendingExternalTransferAccountLocalDataSourceProvider);
      createExternalTransferAccountSuccessViewModelFactoryProvider = ExternalTransferAccountDi_CreateExternalTransferAccountSuccessViewModelFactoryFactory.create(externalTransferAccountDi, getPendingExternalTransferAccountUseCaseProvider, provideDispatcherProvider);
      externalTransferAccountListUseCaseProvider = ExternalTransferAccountDi_ExternalTransferAccountListUseCaseFactory.create(externalTransferAccountDi, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountLocalDataSourceProvider);
      externalTransferAccountListViewModelFactoryProvider = ExternalTransferAccountDi_ExternalTransferAccountListViewModelFactoryFactory.create(externalTransferAccountDi, externalTransferAccountListUseCaseProvider, provideDispatcherProvider);
      getEitherPendingOrVerifiedExternalAccountUseCaseProvider = ExternalTransferAccountDi_GetEitherPendingOrVerifiedExternalAccountUseCaseFactory.create(externalTransferAccountDi, provideExternalTransferAccountLocalDataSourceProvider, providePendingExternalTransferAccountLocalDataSourceProvider);
      getUnmaskedAccountNumberUseCaseProvider = ExternalTransferAccountDi_GetUnmaskedAccountNumberUseCaseFactory.create(externalTransferAccountDi, provideUserDaoProvider, provideExternalTransferAccountsApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      verifyMicroDepositVerificationUseCaseProvider = ExternalTransferAccountDi_VerifyMicroDepositVerificationUseCaseFactory.create(externalTransferAccountDi, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountsApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider);
      deleteLocalPendingExternalTransferAccountUseCaseProvider = ExternalTransferAccountDi_DeleteLocalPendingExternalTransferAccountUseCaseFactory.create(externalTransferAccountDi, providePendingExternalTransferAccountLocalDataSourceProvider);
      deleteExternalTransferAccountUseCaseProvider = ExternalTransferAccountDi_DeleteExternalTransferAccountUseCaseFactory.create(externalTransferAccountDi, provideExternalTransferAccountsApiProvider, provideUserDaoProvider, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountLocalDataSourceProvider, provideTransferLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      externalTransferAccountRenameUseCaseProvider = ExternalTransferAccountDi_ExternalTransferAccountRenameUseCaseFactory.create(externalTransferAccountDi, provideUserDaoProvider, provideExternalTransferAccountsApiProvider, provideExternalTransferAccountLocalDataSourceProvider, providePendingExternalTransferAccountLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      initiateMicroDepositsUseCaseProvider = ExternalTransferAccountDi_InitiateMicroDepositsUseCaseFactory.create(externalTransferAccountDi, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountsApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider);
      externalTransferAccountDetailsViewModelFactoryProvider = ExternalTransferAccountDi_ExternalTransferAccountDetailsViewModelFactoryFactory.create(externalTransferAccountDi, getEitherPendingOrVerifiedExternalAccountUseCaseProvider, getUnmaskedAccountNumberUseCaseProvider, verifyMicroDepositVerificationUseCaseProvider, deleteLocalPendingExternalTransferAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, deleteExternalTransferAccountUseCaseProvider, externalTransferAccountRenameUseCaseProvider, initiateMicroDepositsUseCaseProvider, syncUtilProvider, provideDispatcherProvider);
      externalTransferAccountDetailsSuccessViewModelFactoryProvider = ExternalTransferAccountDi_ExternalTransferAccountDetailsSuccessViewModelFactoryFactory.create(externalTransferAccountDi, getEitherPendingOrVerifiedExternalAccountUseCaseProvider, provideDispatcherProvider);
      externalTransferAccountFragmentFactoryProvider = ExternalTransferAccountDi_ExternalTransferAccountFragmentFactoryFactory.create(externalTransferAccountDi, createExternalTransferAccountViewModelFactoryProvider, createExternalTransferAccountSuccessViewModelFactoryProvider, externalTransferAccountListViewModelFactoryProvider, externalTransferAccountDetailsViewModelFactoryProvider, externalTransferAccountDetailsSuccessViewModelFactoryProvider);
      externalTransferAccountDialogFragmentFactoryProvider = DialogDi_ExternalTransferAccountDialogFragmentFactoryFactory.create(dialogDi);
      provideHighRiskApiProvider = OperationModule_ProvideHighRiskApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      highRiskAuthorizationServiceProvider = DoubleCheck.provider(LibraryModule_HighRiskAuthorizationServiceFactory.create(libraryModule, provideHighRiskApiProvider, activeUserIdProvider, provideTokenLocalDataSourceProvider, provideCurrentTimeProvider, provideGripBusProvider, provideTaskManagerProvider, defaultApiErrorHandlerProvider));
      observeUserUseCaseProvider = UseCaseModule_ObserveUserUseCaseFactory.create(useCaseModule, provideUserDaoProvider, provideSchedulerProvider);
      internalHighRiskAuthorizationViewModelFactoryProvider = HighRiskDi_InternalHighRiskAuthorizationViewModelFactoryFactory.create(highRiskDi, highRiskAuthorizationServiceProvider, observeUserUseCaseProvider, getPrimaryInstitutionUseCaseProvider, provideSchedulerProvider, provideDispatcherProvider);
      highRiskAuthorizationFragmentFactoryProvider = HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory.create(highRiskDi, internalHighRiskAuthorizationViewModelFactoryProvider);
      provideBaseUrlProvider = OperationModule_ProvideBaseUrlFactory.create(operationModule);
      institutionBalanceSettingsDataProvider = InstitutionBalanceSettingsDataProvider_Factory.create(requirePrimaryInstitutionUseCaseProvider);
      enrollmentStatusStorageProvider = DoubleCheck.provider(ZelleDi_EnrollmentStatusStorageFactory.create(zelleDi, DaggerAppComponent.this.applicationProvider, provideLocalUserId$application_productionBpfcuReleaseProvider));
      provideZelleFragmentFactoryProvider = DoubleCheck.provider(ZelleDi_ProvideZelleFragmentFactoryFactory.create(zelleDi, DaggerAppComponent.this.applicationProvider, provideOkHttpClientProvider, provideBaseUrlProvider, provideDispatcherProvider, provideTokenLocalDataSourceProvider, userLocalDataSourceProvider, accountLocalDataSourceProvider, provideAccountEntitlementsDaoProvider, AccountUtil_Factory.create(), institutionLocalDataSourceProvider, institutionBalanceSettingsDataProvider, provideCurrentTimeProvider, provideLocalUserId$application_productionBpfcuReleaseProvider, syncUtilProvider, enrollmentStatusStorageProvider));
      provideEnsentaApiProvider = OperationModule_ProvideEnsentaApiFactory.create(operationModule, provideOkHttpClientProvider);
      provideEnsentaApiServiceProvider = EnsentaDi_ProvideEnsentaApiServiceFactory.create(ensentaDi, provideBaseUrlProvider, provideEnsentaApiProvider);
      provideCurrentUserIdProvider = DoubleCheck.provider(EnsentaDi_ProvideCurrentUserIdProviderFactory.create(ensentaDi, provideUserDaoProvider));
      provideClockProvider = DoubleCheck.provider(GripLibMiscModule_ProvideClockFactory.create(gripLibMiscModule));
      provideEnsentaTimeZoneDataProvider = EnsentaDi_ProvideEnsentaTimeZoneDataProviderFactory.create(ensentaDi, provideClockProvider);
      provideGetDepositHistoryUseCaseProvider = EnsentaDi_ProvideGetDepositHistoryUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider, provideDispatcherProvider);
      provideGetAccountUseCaseProvider = EnsentaDi_ProvideGetAccountUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider, provideDispatcherProvider);
      provideGetDisplayAccountUseCaseProvider = EnsentaDi_ProvideGetDisplayAccountUseCaseFactory.create(ensentaDi, provideGetAccountUseCaseProvider, provideDispatcherProvider);
      provideCreateBatchUseCaseProvider = EnsentaDi_ProvideCreateBatchUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider, provideDispatcherProvider);
      provideBatchItemIdRepositoryProvider = DoubleCheck.provider(EnsentaDi_ProvideBatchItemIdRepositoryFactory.create(ensentaDi));
      provideAddBatchItemUseCaseProvider = EnsentaDi_ProvideAddBatchItemUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider, provideBatchItemIdRepositoryProvider, provideDispatcherProvider);
      provideUpdateBatchItemUseCaseProvider = EnsentaDi_ProvideUpdateBatchItemUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider, provideDispatcherProvider);
      provideDeleteBatchItemUseCaseProvider = EnsentaDi_ProvideDeleteBatchItemUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider);
      provideGetBatchStatusUseCaseProvider = EnsentaDi_ProvideGetBatchStatusUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider);
      provideGetBatchItemStatusUseCaseProvider = EnsentaDi_ProvideGetBatchItemStatusUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider);
      provideAddSubsequentCheckUseCaseProvider = EnsentaDi_ProvideAddSubsequentCheckUseCaseFactory.create(ensentaDi, provideAddBatchItemUseCaseProvider, provideGetBatchStatusUseCaseProvider, provideGetBatchItemStatusUseCaseProvider);
      provideSubmitBatchUseCaseProvider = EnsentaDi_ProvideSubmitBatchUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider, provideDispatcherProvider);
      provideEnsentaFragmentFactoryProvider = EnsentaDi_ProvideEnsentaFragmentFactoryFactory.create(ensentaDi, provideGetDepositHistoryUseCaseProvider, provideImageLoaderProvider, provideEnsentaTimeZoneDataProvider, provideGetDisplayAccountUseCaseProvider, provideCreateBatchUseCaseProvider, provideAddBatchItemUseCaseProvider, provideUpdateBatchItemUseCaseProvider, provideDeleteBatchItemUseCaseProvider, provideAddSubsequentCheckUseCaseProvider, provideSubmitBatchUseCaseProvider);
      hasSeparateBillPayManagerProvider = HasSeparateBillPayManager_Factory.create(provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider);
      billPayLoginLocalDataSourceProvider = PaymentDi_BillPayLoginLocalDataSourceFactory.create(paymentDi, hasSeparateBillPayManagerProvider);
      billPayConfigurationNetworkServiceProvider = PaymentDi_BillPayConfigurationNetworkServiceFactory.create(paymentDi, providePaymentApiProvider, defaultApiErrorHandlerProvider);
      getBillPayConfigurationUseCaseProvider = UseCaseModule_GetBillPayConfigurationUseCaseFactory.create(useCaseModule, provideUserDaoProvider, billPayConfigurationNetworkServiceProvider, provideDispatcherProvider);
      paymentRoutingUseCaseProvider = PaymentDi_PaymentRoutingUseCaseFactory.create(paymentDi, requirePrimaryInstitutionUseCaseProvider, payeeLocalDataSourceProvider, billPayLoginLocalDataSourceProvider, getBillPayConfigurationUseCaseProvider);
      paymentRoutingViewModelFactoryProvider = PaymentDi_PaymentRoutingViewModelFactoryFactory.create(paymentDi, paymentRoutingUseCaseProvider, provideDispatcherProvider);
      observePayeeDetailsViewStateUseCaseProvider = PaymentDi_ObservePayeeDetailsViewStateUseCaseFactory.create(paymentDi, payeeLocalDataSourceProvider, paymentLocalDataSourceProvider, providePaymentsConfigurationLocalDataSourceProvider, institutionLocalDataSourceProvider);
      deletePayeeUseCaseProvider = PaymentDi_DeletePayeeUseCaseFactory.create(paymentDi, payeeRetrofitServiceProvider, payeeLocalDataSourceProvider, provideUserDaoProvider);
      payeeDetailsViewModelFactoryProvider = PaymentDi_PayeeDetailsViewModelFactoryFactory.create(paymentDi, observePayeeDetailsViewStateUseCaseProvider, deletePayeeUseCaseProvider, provideDispatcherProvider);
      observePayeeListViewStateUseCaseProvider = PaymentDi_ObservePayeeListViewStateUseCaseFactory.create(paymentDi, payeeLocalDataSourceProvider, providePaymentDaoProvider, providePaymentsConfigurationLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider, provideSchedulerProvider);
      payeeListViewModelFactoryProvider = PaymentDi_PayeeListViewModelFactoryFactory.create(paymentDi, observePayeeListViewStateUseCaseProvider);
      provideObservePayeeUseCaseProvider = PaymentDi_ProvideObservePayeeUseCaseFactory.create(paymentDi, payeeLocalDataSourceProvider);
      paymentServiceProvider = DoubleCheck.provider(LibraryModule_PaymentServiceFactory.create(libraryModule, activeUserIdProvider, providePaymentApiProvider, provideTaskManagerProvider, defaultApiErrorHandlerProvider, providePaymentDaoProvider, provideGripBusProvider));
      provideGetFundModelPaymentsConfigurationUseCaseProvider = PaymentDi_ProvideGetFundModelPaymentsConfigurationUseCaseFactory.create(paymentDi, providePaymentsConfigurationLocalDataSourceProvider);
      provideGetManageRecurringPaymentsConfigurationUseCaseProvider = PaymentDi_ProvideGetManageRecurringPaymentsConfigurationUseCaseFactory.create(paymentDi, providePaymentsConfigurationLocalDataSourceProvider);
      providePaymentViewModelFactoryProvider = PaymentDi_ProvidePaymentViewModelFactoryFactory.create(paymentDi, provideSchedulerProvider, provideObservePayeeUseCaseProvider, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, paymentServiceProvider, provideGetDateModelPaymentsConfigurationUseCaseProvider, provideGetFundModelPaymentsConfigurationUseCaseProvider, provideGetManageRecurringPaymentsConfigurationUseCaseProvider);
      paymentsUnableToEnrollViewModelFactoryProvider = PaymentDi_PaymentsUnableToEnrollViewModelFactoryFactory.create(paymentDi, createNewConversationUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      billPayEnrollmentNetworkServiceProvider = PaymentDi_BillPayEnrollmentNetworkServiceFactory.create(paymentDi, providePaymentApiProvider, defaultApiErrorHandlerProvider);
      postBillPayEnrollmentUseCaseProvider = UseCaseModule_PostBillPayEnrollmentUseCaseFactory.create(useCaseModule, provideUserDaoProvider, billPayEnrollmentNetworkServiceProvider, provideDispatcherProvider);
      paymentEnrollmentViewModelFactoryProvider = PaymentDi_PaymentEnrollmentViewModelFactoryFactory.create(paymentDi, postBillPayEnrollmentUseCaseProvider, syncUtilProvider);
      paymentFragmentFactoryProvider = PaymentDi_PaymentFragmentFactoryFactory.create(paymentDi, paymentRoutingViewModelFactoryProvider, payeeDetailsViewModelFactoryProvider, payeeListViewModelFactoryProvider, providePaymentViewModelFactoryProvider, paymentsUnableToEnrollViewModelFactoryProvider, paymentEnrollmentViewModelFactoryProvider);
      observeAlertDetailsViewStateUseCaseProvider = MessageDi_ObserveAlertDetailsViewStateUseCaseFactory.create(messageDi, provideAlertLocalDataSourceProvider);
      markAlertAsReadUseCaseProvider = MessageDi_MarkAlertAsReadUseCaseFactory.create(messageDi, provideAlertLocalDataSourceProvider, provideCurrentTimeProvider);
      deleteAlertsUseCaseProvider = MessageDi_DeleteAlertsUseCaseFactory.create(messageDi, provideAlertLocalDataSourceProvider);
      provideAlertDetailsViewModelFactoryProvider = MessageDi_ProvideAlertDetailsViewModelFactoryFactory.create(messageDi, observeAlertDetailsViewStateUseCaseProvider, markAlertAsReadUseCaseProvider, deleteAlertsUseCaseProvider, provideDispatcherProvider);
      observeMessageDetailsUseCaseProvider = MessageDi_ObserveMessageDetailsUseCaseFactory.create(messageDi, provideMessageLocalDataSourceProvider);
      updateMessageReadStatusUseCaseProvider = MessageDi_UpdateMessageReadStatusUseCaseFactory.create(messageDi, provideMessageLocalDataSourceProvider, provideCurrentTimeProvider);
      deleteMessagesUseCaseProvider = MessageDi_DeleteMessagesUseCaseFactory.create(messageDi, provideMessageLocalDataSourceProvider);
      provideMessageDetailsViewModelFactoryProvider = MessageDi_ProvideMessageDetailsViewModelFactoryFactory.create(messageDi, observeMessageDetailsUseCaseProvider, updateMessageReadStatusUseCaseProvider, deleteMessagesUseCaseProvider, provideDispatcherProvider);
      getJoinedAgentsUseCaseProvider = ConversationsIntegrationModule_GetJoinedAgentsUseCaseFactory.create(conversationsIntegrationModule);
      provideWelnemexMobileConversationDetailsViewModelFactoryProvider = MessageDi_ProvideWelnemexMobileConversationDetailsViewModelFactoryFactory.create(messageDi, getJoinedAgentsUseCaseProvider);
      observeMessageListItemsUseCaseProvider = MessageDi_ObserveMessageListItemsUseCaseFactory.create(messageDi, getConversationsUseCaseProvider, provideMessageLocalDataSourceProvider, provideAlertLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider);
      markConversationAsReadUseCaseProvider = ConversationsIntegrationModule_MarkConversationAsReadUseCaseFactory.create(conversationsIntegrationModule);
      archiveConversationUseCaseProvider = ConversationsIntegrationModule_ArchiveConversationUseCaseFactory.create(conversationsIntegrationModule);
      screenRegistryProvider = ConversationsIntegrationModule_ScreenRegistryFactory.create(conversationsIntegrationModule);
      messageListViewModelFactoryProvider = MessageDi_MessageListViewModelFactoryFactory.create(messageDi, observeMessageListItemsUseCaseProvider, createNewConversationUseCaseProvider, markConversationAsReadUseCaseProvider, markAlertAsReadUseCaseProvider, updateMessageReadStatusUseCaseProvider, deleteAlertsUseCaseProvider, deleteMessagesUseCaseProvider, archiveConversationUseCaseProvider, screenRegistryProvider, provideDispatcherProvider);
      provideMessageDualPaneViewModelFactoryProvider = MessageDi_ProvideMessageDualPaneViewModelFactoryFactory.create(messageDi, createNewConversationUseCaseProvider);
      startAConversationViewModelFactoryProvider = MessageDi_StartAConversationViewModelFactoryFactory.create(messageDi, syncInstitutionDetailsUseCaseProvider, observeInstitutionDetailsUseCaseProvider);
      provideMessageFragmentFactoryProvider = MessageDi_ProvideMessageFragmentFactoryFactory.create(messageDi, provideAlertDetailsViewModelFactoryProvider, provideMessageDetailsViewModelFactoryProvider, provideWelnemexMobileConversationDetailsViewModelFactoryProvider, messageListViewModelFactoryProvider, provideMessageDualPaneViewModelFactoryProvider, startAConversationViewModelFactoryProvider, provideBaseUrlProvider, provideOkHttpClientProvider, provideDarkModeDetectorProvider, screenRegistryProvider);
    }
  }
}

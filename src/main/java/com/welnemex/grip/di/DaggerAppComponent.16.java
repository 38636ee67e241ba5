package com.welnemex.grip.di;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetAccountNameUseCase;
import com.welnemex.android.account.view.AccountFragmentFactory;
import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.ach.presentation.AchListViewModelFactory;
import com.welnemex.android.ach.usecase.AchBatchService;
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory;
import com.welnemex.android.ach.view.AchFragmentFactory;
import com.welnemex.android.alert.usecase.AlertConfigurationService;
import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyDeliveryMethodsViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEmailEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEnrolledAuthMethodSelectionViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorExternalAuthenticatorViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentViewModel;
import com.welnemex.android.common.ui.dialog.DialogFragmentFactory;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.dashboard.view.DashboardFragmentFactory;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideCurrentUserIdProviderFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideCurrentUserProviderFactory;
import com.welnemex.android.developeroptions.DeveloperOptionsFragmentFactory;
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel;
import com.welnemex.android.document.di.DocumentFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountsDialogFragmentFactory;
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragmentFactory;
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModelFactory;
import com.welnemex.android.payee.usecase.DeletePayeeUseCase;
import com.welnemex.android.payee.usecase.EditPayeeUseCase;
import com.welnemex.android.payee.usecase.GetPayeeUseCase;
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase;
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase;
import com.welnemex.android.transaction.view.TransactionFragmentFactory;
import com.welnemex.android.user.model.UserId;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.eula.EulaDialogViewModel;
import com.welnemex.grip.institution.EulaDataStore;
import com.welnemex.grip.institution.EulaDataStore_Factory;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institution.InstitutionModule_InstitutionLinkCardSelectionViewModelFactory;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.manager.HasSeparateBillPayManager;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.model.OnlineStatusModel_Factory;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ProvideAnalyticsTrackerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideFirebaseAnalyticsFactory;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideConnectivityManager$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideCurrentUser$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_AchBatchServiceFactory;
import com.welnemex.grip.module.LibraryModule_AlertConfigurationServiceFactory;
import com.welnemex.grip.module.LibraryModule_PasswordServiceFactory;
import com.welnemex.grip.module.LibraryModule_RemoteDepositServiceFactory;
import com.welnemex.grip.module.LibraryModule_SignInServiceFactory;
import com.welnemex.grip.module.LibraryModule_UserEnrollmentServiceFactory;
import com.welnemex.grip.module.LibraryModule_UserProfileServiceFactory;
import com.welnemex.grip.module.LibraryModule_UserRecoveryServiceFactory;
import com.welnemex.grip.module.LibraryModule_WireServiceFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.LoginModule_ProvideNuDetectManagerFactory;
import com.welnemex.grip.module.LoginModule_SignInViewModelFactoryFactory;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.ManagerModule_AppEventManagerFactory;
import com.welnemex.grip.module.ModelModule;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideAchApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideAlertConfigApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideEnrollmentApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideRecoveryApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTravelNoticesApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideWireApiFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.ServiceModule_BillPayServiceFactory;
import com.welnemex.grip.module.ServiceModule_ScheduledTransferServiceFactory;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.UtilModule_ToastUtilFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_GetAccountNameUseCaseFactory;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AchDi_AchListViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_ActiveAchBatchListPagerFactoryFactory;
import com.welnemex.grip.module.di.AchDi_FragmentFactoryFactory;
import com.welnemex.grip.module.di.AchDi_HistoricalAchBatchListPagerFactoryFactory;
import com.welnemex.grip.module.di.AchDi_ObserveAchEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAccountAlertRepositoryFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAlertConfigApiServiceFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAlertConfigFragmentFactoryFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAvailableAccountAlertsDataSourceFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAvailableUserAlertsDataSourceFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetAccountAlertUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetAvailableAccountAlertCategoriesUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetAvailableAccountAlertsForCategoryUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetCurrentUserContactInfoUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetUserAlertUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetUserAlertsUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideUpdateAccountAlertConfigUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideUpdateUserAlertConfigUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideUserAlertRepositoryFactory;
import com.welnemex.grip.module.di.AskUsAboutThisNounDialogFragmentFactory;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.BottomSheetDialogFragmentFactory;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi_DeveloperOptionsViewModelFactoryFactory;
import com.welnemex.grip.module.di.DeveloperOptionsDi_FragmentFactoryFactory;
import com.welnemex.grip.module.di.DeveloperOptionsDi_InstitutionConfigurationViewModelFactoryFactory;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DialogDi_EulaDialogViewModelFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_EulaFragmentFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.EulaFragmentFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi_UpdatePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationFragmentFactoryFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationUserDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PayeeDi_EditPayeeFragmentFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi_EditPayeeUseCaseFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeCreationPayeeInfoViewModelFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeCreationUseCaseFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeFragmentFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeSelectionViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.PaymentDi_ObservePaymentFromAccountsUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideGetAddRecurringPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.RecoveryDi_RecoveryFragmentFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.SettingsDi_AddTransactionTestDataUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_InstitutionThemesProviderFactory;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.TwoFactorDi_AuthyDeliveryMethodsViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollAuthyViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollEmailViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollPhoneViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrolledAuthMethodsModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_ExternalAuthEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_IntroViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SetupMethodsViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SignInTwoFactorCodeVerificationUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorFragmentFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorSymantecEnrollmentModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorVerificationViewModelFactoryFactory;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.navigation.NavigationModule_WelnemexMobileFragmentFactoryFactory;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.password.PasswordModule_PasswordManagementViewModelFactoryFactory;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.payment.BillPayModule_ProvideEditPayeeViewModelFactoryFactory;
import com.welnemex.grip.payment.BillPayModule_ProvidePaymentProcessViewModelFactoryFactory;
import com.welnemex.grip.payment.BillPayService;
import com.welnemex.grip.payment.EditPayeeFragmentFactory;
import com.welnemex.grip.remotedeposit.RemoteDepositModule;
import com.welnemex.grip.remotedeposit.RemoteDepositModule_RemoteDepositViewModelFactoryFactory;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule_AchBatchesViewModelFactoryFactory;
import com.welnemex.grip.smallbusiness.SmallBusinessModule_WireViewModelFactoryFactory;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchesViewModel;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.transfer.TransferModule;
import com.welnemex.grip.transfer.TransferModule_ScheduledTransferViewModelFactoryFactory;
import com.welnemex.grip.util.permission.PermissionUtil_Factory;
import dagger.internal.DoubleCheck;
import java.util.UUID;

import javax.inject.Provider;

/**
 * Root component. Session-wide objects live in the inner UserSessionComponentImpl, so only the
 * fields declared here are shared with every session.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by several session bindings through DaggerAppComponent.this, so the application instance
   * is the same one across all sessions rather than one per session.
   */
  private Provider<GripApplication> applicationProvider;

  /**
   * Also held by the enclosing component. The edit-payee view model factory reaches it through
   * DaggerAppComponent.this instead of building a session copy.
   */
  private Provider<UserManager> provideUserManagerProvider;

  /**
   * One instance per user session. Every binding wrapped in DoubleCheck.provider below is created
   * at most once per instance and dropped with it. Unwrapped bindings produce a new object on
   * every get(). Being a non-static inner class, it keeps a reference to the enclosing
   * DaggerAppComponent.
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

    private Provider<AchBatchService> achBatchServiceProvider;

    private Provider<AchBatchesViewModel.Factory> achBatchesViewModelFactoryProvider;

    private Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider;

    private Provider<AchListViewModelFactory> achListViewModelFactoryProvider;

    private Provider<AchNetworkService> achNetworkServiceProvider;

    private Provider<ActiveAchBatchListPagerFactory> activeAchBatchListPagerFactoryProvider;

    /**
     * Passed to the remote deposit, ACH batch and wire services. Each of those services is
     * memoized, so it sees this provider as it was when the service was first built.
     */
    private Provider<UserId> activeUserIdProvider;

    private Provider<AddTransactionTestDataUseCase> addTransactionTestDataUseCaseProvider;

    private Provider<AlertConfigurationService> alertConfigurationServiceProvider;

    private Provider<AppEventManager> appEventManagerProvider;

    private Provider<AskUsAboutThisNounDialogFragmentFactory> askUsAboutThisNounDialogFragmentFactoryProvider;

    private Provider<TwoFactorAuthyDeliveryMethodsViewModel.Factory> authyDeliveryMethodsViewModelFactoryProvider;

    private Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;

    private Provider<BillPayService> billPayServiceProvider;

    private Provider<BottomSheetDialogFragmentFactory> bottomSheetDialogFragmentFactoryProvider;

    private Provider<DashboardFragmentFactory> dashboardFragmentFactoryProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider;

    private Provider<DeveloperOptionsViewModel.Factory> developerOptionsViewModelFactoryProvider;

    private Provider<DialogFragmentFactory> dialogFragmentFactoryProvider;

    private Provider<DocumentFragmentFactory> documentFragmentFactoryProvider;

    private Provider<EditPayeeFragmentFactory> editPayeeFragmentFactoryProvider;

    private Provider<EditPayeeUseCase> editPayeeUseCaseProvider;

    private Provider<TwoFactorEnrollmentAuthyUseCase> enrollAuthyUseCaseProvider;

    private Provider<TwoFactorAuthyEnrollmentViewModel.Factory> enrollAuthyViewModelFactoryProvider;

    private Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailAuthUseCaseProvider;

    private Provider<TwoFactorEmailEnrollmentViewModel.Factory> enrollEmailViewModelFactoryProvider;

    private Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneAuthUseCaseProvider;

    private Provider<TwoFactorPhoneEnrollmentViewModel.Factory> enrollPhoneViewModelFactoryProvider;

    private Provider<TwoFactorEnrolledAuthMethodSelectionViewModel.Factory> enrolledAuthMethodsModelFactoryProvider;

    private Provider<TwoFactorEnrollmentExternalAppUseCase> enrollmentExternalAppUseCaseProvider;

    private Provider<EntitlementsViewModelFactory> entitlementsViewModelProvider;

    private Provider<EulaDataStore> eulaDataStoreProvider;

    private Provider<EulaDialogViewModel.Factory> eulaDialogViewModelFactoryProvider;

    private Provider<EulaFragmentFactory> eulaFragmentFactoryProvider;

    private Provider<TwoFactorExternalAuthenticatorViewModel.Factory> externalAuthEnrollmentViewModelFactoryProvider;

    private Provider<ExternalTransferAccountsDialogFragmentFactory> externalTransferAccountDialogFragmentFactoryProvider;

    private Provider<ExternalTransferAccountFragmentFactory> externalTransferAccountFragmentFactoryProvider;

    /**
     * The numbered fragmentFactoryProvider fields share a name but not a type: Account,
     * Transaction, Ach and DeveloperOptions fragment factories in that order. Check the declared
     * type before reusing one, because they are passed positionally into the navigation factory.
     */
    private Provider<AccountFragmentFactory> fragmentFactoryProvider;

    private Provider<TransactionFragmentFactory> fragmentFactoryProvider2;

    private Provider<AchFragmentFactory> fragmentFactoryProvider3;

    private Provider<DeveloperOptionsFragmentFactory> fragmentFactoryProvider4;

    private Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider;

    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

    private Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider;

    private Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider;

    private Provider<GetPayeeUseCase> getPayeeUseCaseProvider;

    private Provider<HasSeparateBillPayManager> hasSeparateBillPayManagerProvider;

    private Provider<HighRiskAuthorizationFragmentFactory> highRiskAuthorizationFragmentFactoryProvider;

    /**
     * Continues wiring the session graph. Each create(...) call receives the current value of the
     * provider fields it names, and Java copies that reference at the call. A field that is still
     * null when read here stays null inside that factory, even if it is assigned afterwards. So
     * every field read in this method must already be assigned, and the statement order below must
     * keep each producer ahead of its consumers. Many module parameters are accepted only so every
     * initialize step shares one signature.
     */
    private void initialize7(AccountsModule accountsModuleParam, ActivityModule activityModuleParam,
        AlertsConfigurationModule alertsConfigurationModuleParam, BillPayModule billPayModuleParam,
        CardManagementModule cardManagementModuleParam,
        ConversationsIntegrationModule conversationsIntegrationModuleParam,
        DatabaseConfigurationModule databaseConfigurationModuleParam,
        DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam,
        DecoratorModule decoratorModuleParam, FragmentModule fragmentModuleParam,
        GripLibModule gripLibModuleParam, GripLibMiscModule gripLibMiscModuleParam,
        LibraryModule libraryModuleParam, ManagerModule managerModuleParam,
        SyncModule syncModuleParam, SyncLayerModule syncLayerModuleParam,
        UseCaseModule useCaseModuleParam, InstitutionModule institutionModuleParam,
        InstitutionLocationsModule institutionLocationsModuleParam, LoginModule loginModuleParam,
        OperationModule operationModuleParam, PasswordModule passwordModuleParam,
        MessageModule messageModuleParam, ModelModule modelModuleParam,
        NavigationModule navigationModuleParam, AccountDi accountDi, AchDi achDi,
        AlertConfigDi alertConfigDi, AuthDi authDi, OrganizationDi organizationDi, CoilDi coilDi,
        DashboardDi dashboardDi, DeveloperOptionsDi developerOptionsDi, DialogDi dialogDi,
        DocumentDi documentDi, EnsentaDi ensentaDi,
        ExternalTransferAccountDi externalTransferAccountDi, HighRiskDi highRiskDi,
        InstitutionDi institutionDi, MessageDi messageDi, PayeeDi payeeDi, PaymentDi paymentDi,
        RecoveryDi recoveryDi, SettingsDi settingsDi, TransactionDi transactionDi,
        TwoFactorDi twoFactorDi, UserDi userDi, ZelleDi zelleDi,
        RemoteDepositModule remoteDepositModuleParam, SecurityModule securityModuleParam,
        ServiceModule serviceModuleParam, SettingsModule settingsModuleParam,
        SmallBusinessModule smallBusinessModuleParam, StartupModule startupModuleParam,
        TransferModule transferModuleParam, UtilModule utilModuleParam, UUID uuidParam) {
      this.organizationUserDualPaneViewModelFactoryProvider = OrganizationDi_OrganizationUserDualPaneViewModelFactoryFactory.create(organizationDi);
      // Needs the dual-pane factory from the line above plus the account list, user list,
      // entitlements and user overview providers. All must be non-null by this point.
      this.organizationFragmentFactoryProvider = OrganizationDi_OrganizationFragmentFactoryFactory.create(organizationDi, organizationAccountListViewModelFactoryProvider, organizationUserListViewModelFactoryProvider, entitlementsViewModelProvider, userOverviewViewModelFactoryProvider, organizationUserDualPaneViewModelFactoryProvider);
      this.payeeCreationUseCaseProvider = PayeeDi_PayeeCreationUseCaseFactory.create(payeeDi, provideUserDaoProvider, payeeLocalDataSourceProvider, payeeRetrofitServiceProvider);
      // Depends on payeeCreationUseCaseProvider, so it must stay after the previous line.
      this.payeeCreationPayeeInfoViewModelFactoryProvider = PayeeDi_PayeeCreationPayeeInfoViewModelFactoryFactory.create(payeeDi, routingNumberValidationUseCaseProvider, payeeCreationUseCaseProvider, provideDispatcherProvider);
      this.payeeSelectionViewModelFactoryProvider = PayeeDi_PayeeSelectionViewModelFactoryFactory.create(payeeDi, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      // The payee fragment factory closes over both view model factories built just above. Moving
      // it earlier would capture null.
      this.payeeFragmentFactoryProvider = PayeeDi_PayeeFragmentFactoryFactory.create(payeeDi, payeeCreationPayeeInfoViewModelFactoryProvider, payeeSelectionViewModelFactoryProvider);
      this.provideAlertConfigApiProvider = OperationModule_ProvideAlertConfigApiFactory.create(operationModuleParam, provideOkHttpClientProvider);
      // Wraps the raw API from the previous line with the shared error handler. Reordering these
      // two lines would hand a null API provider to the service.
      this.provideAlertConfigApiServiceProvider = AlertConfigDi_ProvideAlertConfigApiServiceFactory.create(alertConfigDi, provideAlertConfigApiProvider, defaultApiErrorHandlerProvider);
      // Memoized so the available-account-alerts data source and the three user-alert use cases
      // all get the same object from this provider for the life of the session.
      this.provideCurrentUserIdProvider2 = DoubleCheck.provider(DatabaseConfigurationModule_ProvideCurrentUserIdProviderFactory.create(databaseConfigurationModuleParam, provideUserDaoProvider, provideDispatcherProvider));
      this.provideAvailableAccountAlertsDataSourceProvider = AlertConfigDi_ProvideAvailableAccountAlertsDataSourceFactory.create(alertConfigDi, provideAlertConfigApiServiceProvider, provideCurrentUserIdProvider2);
      // One account alert repository per session. The categories, per-category, single-alert and
      // update use cases below all share it, so changes made through one are seen by the others.
      // Without DoubleCheck each use case would get its own repository.
      this.provideAccountAlertRepositoryProvider = DoubleCheck.provider(AlertConfigDi_ProvideAccountAlertRepositoryFactory.create(alertConfigDi, provideAvailableAccountAlertsDataSourceProvider));
      this.provideGetAvailableAccountAlertCategoriesUseCaseProvider = AlertConfigDi_ProvideGetAvailableAccountAlertCategoriesUseCaseFactory.create(alertConfigDi, provideAccountAlertRepositoryProvider);
      this.provideGetAvailableAccountAlertsForCategoryUseCaseProvider = AlertConfigDi_ProvideGetAvailableAccountAlertsForCategoryUseCaseFactory.create(alertConfigDi, provideAccountAlertRepositoryProvider);
      this.provideGetAccountAlertUseCaseProvider = AlertConfigDi_ProvideGetAccountAlertUseCaseFactory.create(alertConfigDi, provideAccountAlertRepositoryProvider);
      // Memoized current-user binding, distinct from provideCurrentUserIdProvider2 and from the
      // GripLib current-user binding set later. Only the contact-info use case on the next line
      // reads it.
      this.provideCurrentUserProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideCurrentUserProviderFactory.create(databaseConfigurationModuleParam, provideUserDaoProvider));
      this.provideGetCurrentUserContactInfoUseCaseProvider = AlertConfigDi_ProvideGetCurrentUserContactInfoUseCaseFactory.create(alertConfigDi, provideCurrentUserProvider, provideDispatcherProvider);
      this.provideUpdateAccountAlertConfigUseCaseProvider = AlertConfigDi_ProvideUpdateAccountAlertConfigUseCaseFactory.create(alertConfigDi, provideAccountAlertRepositoryProvider);
      // Must be assigned before the alert config fragment factory is built a few lines down, which
      // takes it as an argument.
      this.getAccountNameUseCaseProvider = AccountDi_GetAccountNameUseCaseFactory.create(accountDi, accountLocalDataSourceProvider);
      this.provideAvailableUserAlertsDataSourceProvider = AlertConfigDi_ProvideAvailableUserAlertsDataSourceFactory.create(alertConfigDi, provideAlertConfigApiServiceProvider);
      // Same sharing rule as the account alert repository. The get-all, get-one and update
      // user-alert use cases must see one repository, so this stays wrapped.
      this.provideUserAlertRepositoryProvider = DoubleCheck.provider(AlertConfigDi_ProvideUserAlertRepositoryFactory.create(alertConfigDi, provideAvailableUserAlertsDataSourceProvider));
      this.provideGetUserAlertsUseCaseProvider = AlertConfigDi_ProvideGetUserAlertsUseCaseFactory.create(alertConfigDi, provideUserAlertRepositoryProvider, provideCurrentUserIdProvider2);
      this.provideGetUserAlertUseCaseProvider = AlertConfigDi_ProvideGetUserAlertUseCaseFactory.create(alertConfigDi, provideUserAlertRepositoryProvider, provideCurrentUserIdProvider2);
      this.provideUpdateUserAlertConfigUseCaseProvider = AlertConfigDi_ProvideUpdateUserAlertConfigUseCaseFactory.create(alertConfigDi, provideUserAlertRepositoryProvider, provideCurrentUserIdProvider2);
      // Collects every alert use case built above. It has to come after all of them and before the
      // navigation factory that receives it.
      this.provideAlertConfigFragmentFactoryProvider = AlertConfigDi_ProvideAlertConfigFragmentFactoryFactory.create(alertConfigDi, iconResolverProvider, provideGetAvailableAccountAlertCategoriesUseCaseProvider, provideGetAvailableAccountAlertsForCategoryUseCaseProvider, provideGetAccountAlertUseCaseProvider, provideGetCurrentUserContactInfoUseCaseProvider, provideUpdateAccountAlertConfigUseCaseProvider, getAccountNameUseCaseProvider, provideGetUserAlertsUseCaseProvider, provideGetUserAlertUseCaseProvider, provideUpdateUserAlertConfigUseCaseProvider, provideDispatcherProvider);
      this.editPayeeUseCaseProvider = PayeeDi_EditPayeeUseCaseFactory.create(payeeDi, provideUserDaoProvider, payeeLocalDataSourceProvider, payeeRetrofitServiceProvider);
      this.observePaymentFromAccountsUseCaseProvider = PaymentDi_ObservePaymentFromAccountsUseCaseFactory.create(paymentDi, accountLocalDataSourceProvider);
      // Mixes session-scoped use cases with the application-level user manager. That manager is
      // the enclosing component's provider, so it outlives this session.
      this.provideEditPayeeViewModelFactoryProvider = BillPayModule_ProvideEditPayeeViewModelFactoryFactory.create(billPayModuleParam, getPayeeUseCaseProvider, editPayeeUseCaseProvider, deletePayeeUseCaseProvider, highRiskAuthorizationServiceProvider, DaggerAppComponent.this.provideUserManagerProvider, observePrimaryInstitutionUseCaseProvider, observePaymentFromAccountsUseCaseProvider, routingNumberValidationUseCaseProvider, provideDispatcherProvider);
      this.editPayeeFragmentFactoryProvider = PayeeDi_EditPayeeFragmentFactoryFactory.create(payeeDi, provideEditPayeeViewModelFactoryProvider, provideGripBusProvider);
      // Built here because the sign-in view model factory further down takes it. It must precede
      // that line.
      this.observeNullablePrimaryInstitutionUseCaseProvider = InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory.create(institutionDi, institutionLocalDataSourceProvider);
      this.eulaDataStoreProvider = EulaDataStore_Factory.create(provideEulaManagerProvider, provideSchedulerProvider);
      this.toastUtilProvider = UtilModule_ToastUtilFactory.create(utilModuleParam);
      // The sign-in, enrollment and recovery services are each memoized and all receive
      // signInSuccessProcessorProvider and the token data source. Each is created once per session
      // on first use.
      this.signInServiceProvider = DoubleCheck.provider(LibraryModule_SignInServiceFactory.create(libraryModuleParam, provideSignInApiProvider, provideTokenLocalDataSourceProvider, provideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseProvider, provideTaskManagerProvider, signInSuccessProcessorProvider));
      this.provideEnrollmentApiProvider = OperationModule_ProvideEnrollmentApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.userEnrollmentServiceProvider = DoubleCheck.provider(LibraryModule_UserEnrollmentServiceFactory.create(libraryModuleParam, provideEnrollmentApiProvider, provideTokenLocalDataSourceProvider, defaultApiErrorHandlerProvider, provideTaskManagerProvider, signInSuccessProcessorProvider));
      this.provideRecoveryApiProvider = OperationModule_ProvideRecoveryApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.userRecoveryServiceProvider = DoubleCheck.provider(LibraryModule_UserRecoveryServiceFactory.create(libraryModuleParam, provideRecoveryApiProvider, defaultApiErrorHandlerProvider, provideTaskManagerProvider, signInSuccessProcessorProvider, provideTokenLocalDataSourceProvider));
      this.provideConnectivityManager$application_productionBpfcuReleaseProvider = GripLibModule_ProvideConnectivityManager$application_productionBpfcuReleaseFactory.create(gripLibModuleParam, provideContext$application_productionBpfcuReleaseProvider);
      // A single online-status model per session, built over the connectivity manager from the
      // previous line. Unwrapped, every consumer would get its own model.
      this.onlineStatusModelProvider = DoubleCheck.provider(OnlineStatusModel_Factory.create(provideConnectivityManager$application_productionBpfcuReleaseProvider));
      this.billPayServiceProvider = ServiceModule_BillPayServiceFactory.create(serviceModuleParam, provideGripBusProvider, provideTaskManagerProvider);
      // Uses the application provider from the enclosing component. It is not memoized, so each
      // get() goes back to the module.
      this.provideNuDetectManagerProvider = LoginModule_ProvideNuDetectManagerFactory.create(loginModuleParam, DaggerAppComponent.this.applicationProvider);
      // The largest single wiring point. It must follow the EULA data store, toast util, the three
      // memoized services, online status, bill pay service and the NuDetect manager assigned
      // above. PermissionUtil_Factory.create() takes no dependencies and is built inline, so it is
      // not shared with any other binding.
      this.signInViewModelFactoryProvider = LoginModule_SignInViewModelFactoryFactory.create(loginModuleParam, observeNullablePrimaryInstitutionUseCaseProvider, eulaDataStoreProvider, userRepositoryProvider, getCurrentUserUseCaseProvider, syncUtilProvider, provideSchedulerProvider, provideDeviceProvider$application_productionBpfcuReleaseProvider, provideGripBusProvider, toastUtilProvider, signInServiceProvider, userEnrollmentServiceProvider, userRecoveryServiceProvider, provideEulaManagerProvider, updateEulaAcceptanceProvider, DaggerAppComponent.this.applicationProvider, onlineStatusModelProvider, PermissionUtil_Factory.create(), passcodeManagerProvider, provideBiometricUtilProvider, inAppBiometricAuthManagerProvider, billPayServiceProvider, hasSeparateBillPayManagerProvider, getDiagnosticReportUseCaseProvider, provideSmartLockUtilProvider, provideNuDetectManagerProvider, getEnrollmentsUseCaseProvider, sendTwoFactorAuthMethodUseCaseProvider, provideDispatcherProvider);
      // Recovery screens reuse the sign-in view model factory instead of having their own. It must
      // come right after that factory is assigned.
      this.recoveryFragmentFactoryProvider = RecoveryDi_RecoveryFragmentFactoryFactory.create(recoveryDi, signInViewModelFactoryProvider);
      this.enrollEmailViewModelFactoryProvider = TwoFactorDi_EnrollEmailViewModelFactoryFactory.create(twoFactorDi, observePrimaryInstitutionUseCaseProvider, enrollEmailAuthUseCaseProvider, provideDispatcherProvider);
      this.enrollPhoneViewModelFactoryProvider = TwoFactorDi_EnrollPhoneViewModelFactoryFactory.create(twoFactorDi, observePrimaryInstitutionUseCaseProvider, enrollPhoneAuthUseCaseProvider, provideDispatcherProvider);
      this.introViewModelFactoryProvider = TwoFactorDi_IntroViewModelFactoryFactory.create(twoFactorDi, getEnrollmentsUseCaseProvider);
      this.enrollAuthyViewModelFactoryProvider = TwoFactorDi_EnrollAuthyViewModelFactoryFactory.create(twoFactorDi, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.authyDeliveryMethodsViewModelFactoryProvider = TwoFactorDi_AuthyDeliveryMethodsViewModelFactoryFactory.create(twoFactorDi, observePrimaryInstitutionUseCaseProvider, enrollAuthyUseCaseProvider, provideDispatcherProvider);
      // Assigned before the external-auth and verification view model factories, which both take
      // it.
      this.signInTwoFactorCodeVerificationUseCaseProvider = TwoFactorDi_SignInTwoFactorCodeVerificationUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, provideDispatcherProvider, signInSuccessProcessorProvider);
      this.externalAuthEnrollmentViewModelFactoryProvider = TwoFactorDi_ExternalAuthEnrollmentViewModelFactoryFactory.create(twoFactorDi, observePrimaryInstitutionUseCaseProvider, signInTwoFactorCodeVerificationUseCaseProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.setupMethodsViewModelFactoryProvider = TwoFactorDi_SetupMethodsViewModelFactoryFactory.create(twoFactorDi, enrollmentExternalAppUseCaseProvider);
      this.twoFactorVerificationViewModelFactoryProvider = TwoFactorDi_TwoFactorVerificationViewModelFactoryFactory.create(twoFactorDi, sendTwoFactorAuthMethodUseCaseProvider, signInTwoFactorCodeVerificationUseCaseProvider, twoFactorRepositoryProvider);
      this.enrolledAuthMethodsModelFactoryProvider = TwoFactorDi_EnrolledAuthMethodsModelFactoryFactory.create(twoFactorDi, observePrimaryInstitutionUseCaseProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.twoFactorSymantecEnrollmentModelFactoryProvider = TwoFactorDi_TwoFactorSymantecEnrollmentModelFactoryFactory.create(twoFactorDi, observePrimaryInstitutionUseCaseProvider, twoFactorSymantecEnrollmentUseCaseProvider, provideDispatcherProvider);
      // Takes all ten two-factor view model factories assigned in the lines above. Adding a new
      // two-factor screen means assigning its factory before this line.
      this.twoFactorFragmentFactoryProvider = TwoFactorDi_TwoFactorFragmentFactoryFactory.create(twoFactorDi, enrollEmailViewModelFactoryProvider, enrollPhoneViewModelFactoryProvider, introViewModelFactoryProvider, enrollAuthyViewModelFactoryProvider, authyDeliveryMethodsViewModelFactoryProvider, externalAuthEnrollmentViewModelFactoryProvider, setupMethodsViewModelFactoryProvider, twoFactorVerificationViewModelFactoryProvider, enrolledAuthMethodsModelFactoryProvider, twoFactorSymantecEnrollmentModelFactoryProvider);
      this.eulaDialogViewModelFactoryProvider = DialogDi_EulaDialogViewModelFactoryFactory.create(dialogDi, provideDispatcherProvider, provideEulaManagerProvider);
      // Depends on the EULA dialog view model factory from the previous line.
      this.eulaFragmentFactoryProvider = DialogDi_EulaFragmentFactoryFactory.create(dialogDi, eulaDialogViewModelFactoryProvider);
      this.activeAchBatchListPagerFactoryProvider = AchDi_ActiveAchBatchListPagerFactoryFactory.create(achDi, achNetworkServiceProvider, provideDispatcherProvider, userLocalDataSourceProvider);
      this.historicalAchBatchListPagerFactoryProvider = AchDi_HistoricalAchBatchListPagerFactoryFactory.create(achDi, achNetworkServiceProvider, provideDispatcherProvider, userLocalDataSourceProvider);
      this.observeAchEntitlementsUseCaseProvider = AchDi_ObserveAchEntitlementsUseCaseFactory.create(achDi, achEntitlementsLocalDataSourceProvider);
      // The active and historical pager factories and the entitlements use case must all exist
      // first. Both pagers share the same network service, dispatcher and user data source.
      this.achListViewModelFactoryProvider = AchDi_AchListViewModelFactoryFactory.create(achDi, activeAchBatchListPagerFactoryProvider, historicalAchBatchListPagerFactoryProvider, observeAchEntitlementsUseCaseProvider, provideDispatcherProvider);
      // fragmentFactoryProvider3 is the Ach fragment factory. Its position in the navigation
      // factory argument list below depends on this assignment happening first.
      this.fragmentFactoryProvider3 = AchDi_FragmentFactoryFactory.create(achDi, achListViewModelFactoryProvider);
      this.addTransactionTestDataUseCaseProvider = SettingsDi_AddTransactionTestDataUseCaseFactory.create(settingsDi, accountLocalDataSourceProvider, provideTransactionDaoProvider, provideDispatcherProvider);
      // The developer options view model needs the test-data use case from the previous line, so
      // the order of these two lines is fixed.
      this.developerOptionsViewModelFactoryProvider = DeveloperOptionsDi_DeveloperOptionsViewModelFactoryFactory.create(developerOptionsDi, getDiagnosticReportUseCaseProvider, addTransactionTestDataUseCaseProvider, provideDeveloperOptionsManagerProvider, syncInstitutionProvider, provideDispatcherProvider);
      this.updatePrimaryInstitutionUseCaseProvider = InstitutionDi_UpdatePrimaryInstitutionUseCaseFactory.create(institutionDi, institutionLocalDataSourceProvider);
      this.institutionConfigurationViewModelFactoryProvider = DeveloperOptionsDi_InstitutionConfigurationViewModelFactoryFactory.create(developerOptionsDi, provideGripBusProvider, requirePrimaryInstitutionUseCaseProvider, updatePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.institutionThemesProvider = SettingsDi_InstitutionThemesProviderFactory.create(settingsDi);
      // fragmentFactoryProvider4 is the DeveloperOptions fragment factory. It needs both developer
      // view model factories and the themes provider assigned just above.
      this.fragmentFactoryProvider4 = DeveloperOptionsDi_FragmentFactoryFactory.create(developerOptionsDi, developerOptionsViewModelFactoryProvider, institutionConfigurationViewModelFactoryProvider, provideAppThemeManagerProvider, institutionThemesProvider);
      // Must be the last fragment-related assignment. It reads every feature fragment factory,
      // including the organization, payee, alert config, edit payee, recovery, two-factor, EULA,
      // Ach and DeveloperOptions ones set earlier in this method. Nothing here memoizes it, so
      // each get() yields a fresh WelnemexMobileFragmentFactory.
      this.welnemexMobileFragmentFactoryProvider = NavigationModule_WelnemexMobileFragmentFactoryFactory.create(navigationModuleParam, dialogFragmentFactoryProvider, bottomSheetDialogFragmentFactoryProvider, dashboardFragmentFactoryProvider, documentFragmentFactoryProvider, userFragmentFactoryProvider, fragmentFactoryProvider, fragmentFactoryProvider2, askUsAboutThisNounDialogFragmentFactoryProvider, externalTransferAccountFragmentFactoryProvider, externalTransferAccountDialogFragmentFactoryProvider, highRiskAuthorizationFragmentFactoryProvider, provideZelleFragmentFactoryProvider, provideEnsentaFragmentFactoryProvider, paymentFragmentFactoryProvider, provideMessageFragmentFactoryProvider, settingsFragmentFactoryProvider, organizationFragmentFactoryProvider, payeeFragmentFactoryProvider, provideAlertConfigFragmentFactoryProvider, editPayeeFragmentFactoryProvider, recoveryFragmentFactoryProvider, twoFactorFragmentFactoryProvider, eulaFragmentFactoryProvider, fragmentFactoryProvider3, fragmentFactoryProvider4);
      // Memoized, so provideShouldCollectAnalyticsProvider is consulted once, when analytics is
      // first requested in the session. Later changes to that setting do not rebuild this
      // instance.
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(ActivityModule_ProvideFirebaseAnalyticsFactory.create(activityModuleParam, DaggerAppComponent.this.applicationProvider, provideShouldCollectAnalyticsProvider));
      // The tracker wraps the memoized analytics instance above. Every tracker consumer in the
      // session shares one tracker and one underlying analytics object.
      this.provideAnalyticsTrackerProvider = DoubleCheck.provider(ActivityModule_ProvideAnalyticsTrackerFactory.create(activityModuleParam, provideFirebaseAnalyticsProvider));
      this.provideCurrentUser$application_productionBpfcuReleaseProvider = GripLibModule_ProvideCurrentUser$application_productionBpfcuReleaseFactory.create(gripLibModuleParam, provideLocalUserId$application_productionBpfcuReleaseProvider);
      this.passwordServiceProvider = DoubleCheck.provider(LibraryModule_PasswordServiceFactory.create(libraryModuleParam, providePasswordApiProvider, provideTaskManagerProvider, defaultApiErrorHandlerProvider));
      // Memoized app event manager. It is shared by the payment process and scheduled transfer
      // view model factories below, so it must be assigned before both.
      this.appEventManagerProvider = DoubleCheck.provider(ManagerModule_AppEventManagerFactory.create(managerModuleParam, provideContext$application_productionBpfcuReleaseProvider));
      this.alertConfigurationServiceProvider = DoubleCheck.provider(LibraryModule_AlertConfigurationServiceFactory.create(libraryModuleParam, provideUserDaoProvider, provideAlertApiProvider, provideTaskManagerProvider, defaultApiErrorHandlerProvider));
      // Memoized. It captures activeUserIdProvider and the deposit API provider as they are now,
      // so both must be assigned before this method runs.
      this.remoteDepositServiceProvider = DoubleCheck.provider(LibraryModule_RemoteDepositServiceFactory.create(libraryModuleParam, provideDepositApiProvider, defaultApiErrorHandlerProvider, activeUserIdProvider, provideTaskManagerProvider));
      // Unlike most view model factories here, this one is memoized. The whole session uses one
      // remote deposit view model factory instance.
      this.remoteDepositViewModelFactoryProvider = DoubleCheck.provider(RemoteDepositModule_RemoteDepositViewModelFactoryFactory.create(remoteDepositModuleParam, remoteDepositServiceProvider, observeAccountsUseCaseProvider, provideSchedulerProvider));
      this.userProfileServiceProvider = DoubleCheck.provider(LibraryModule_UserProfileServiceFactory.create(libraryModuleParam, provideUserApiProvider, provideTaskManagerProvider, defaultApiErrorHandlerProvider, provideUserDaoProvider));
      this.institutionLinkCardSelectionViewModelProvider = DoubleCheck.provider(InstitutionModule_InstitutionLinkCardSelectionViewModelFactory.create(institutionModuleParam, institutionLinkServiceProvider, provideSchedulerProvider, DaggerAppComponent.this.applicationProvider));
      this.provideGetAddRecurringPaymentsConfigurationUseCaseProvider = PaymentDi_ProvideGetAddRecurringPaymentsConfigurationUseCaseFactory.create(paymentDi, providePaymentsConfigurationLocalDataSourceProvider);
      // Memoized. Relies on the recurring-payments use case from the previous line and on
      // appEventManagerProvider from a few lines up.
      this.providePaymentProcessViewModelFactoryProvider = DoubleCheck.provider(BillPayModule_ProvidePaymentProcessViewModelFactoryFactory.create(billPayModuleParam, provideGetAddRecurringPaymentsConfigurationUseCaseProvider, provideGetManageRecurringPaymentsConfigurationUseCaseProvider, provideSchedulerProvider, observePaymentFromAccountsUseCaseProvider, observePayeeListViewStateUseCaseProvider, observePrimaryInstitutionUseCaseProvider, paymentServiceProvider, appEventManagerProvider));
      this.provideAchApiProvider = OperationModule_ProvideAchApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // One ACH batch service per session, built on the ACH API from the line above. The batches
      // view model factory on the next line depends on it.
      this.achBatchServiceProvider = DoubleCheck.provider(LibraryModule_AchBatchServiceFactory.create(libraryModuleParam, provideAchApiProvider, defaultApiErrorHandlerProvider, activeUserIdProvider, provideTaskManagerProvider));
      this.achBatchesViewModelFactoryProvider = DoubleCheck.provider(SmallBusinessModule_AchBatchesViewModelFactoryFactory.create(smallBusinessModuleParam, DaggerAppComponent.this.applicationProvider, achBatchServiceProvider, provideSchedulerProvider));
      this.provideWireApiProvider = OperationModule_ProvideWireApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // Same pattern as the ACH batch service: API, then memoized service, then view model
      // factory. The three lines must stay in that order.
      this.wireServiceProvider = DoubleCheck.provider(LibraryModule_WireServiceFactory.create(libraryModuleParam, provideWireApiProvider, defaultApiErrorHandlerProvider, activeUserIdProvider, provideTaskManagerProvider));
      this.wireViewModelFactoryProvider = DoubleCheck.provider(SmallBusinessModule_WireViewModelFactoryFactory.create(smallBusinessModuleParam, wireServiceProvider, observePrimaryInstitutionUseCaseProvider, provideSchedulerProvider, provideDispatcherProvider));
      this.scheduledTransferServiceProvider = DoubleCheck.provider(ServiceModule_ScheduledTransferServiceFactory.create(serviceModuleParam, provideGripBusProvider, defaultApiErrorHandlerProvider, provideTaskManagerProvider));
      // Shares the scheduled transfer service, memoized on the previous line, and the app event
      // manager with the rest of the session.
      this.scheduledTransferViewModelFactoryProvider = DoubleCheck.provider(TransferModule_ScheduledTransferViewModelFactoryFactory.create(transferModuleParam, provideSchedulerProvider, provideDispatcherProvider, scheduledTransferServiceProvider, highRiskAuthorizationServiceProvider, observePrimaryInstitutionUseCaseProvider, getCurrentUserUseCaseProvider, syncUtilProvider, appEventManagerProvider));
      // Requires the memoized password service assigned earlier in this method.
      this.passwordManagementViewModelFactoryProvider = DoubleCheck.provider(PasswordModule_PasswordManagementViewModelFactoryFactory.create(passwordModuleParam, passwordServiceProvider, observePrimaryInstitutionUseCaseProvider, provideGripBusProvider, provideSchedulerProvider, provideDispatcherProvider, DaggerAppComponent.this.applicationProvider, provideSmartLockUtilProvider));
      // Not memoized. Each get() builds a new use case over the card data source, user DAO, card
      // API and rules repository.
      this.provideFetchAdvancedCardRulesUseCaseProvider = UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory.create(useCaseModuleParam, providePaymentCardLocalDataSourceProvider, provideUserDaoProvider, providePaymentCardApiProvider, defaultApiErrorHandlerProvider, provideAdvancedCardRulesRepositoryProvider);
      this.provideTravelNoticesApiProvider = OperationModule_ProvideTravelNoticesApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
    }
  }
}

package com.welnemex.grip.di;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase;
import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideRemoveInstitutionAndAssociatedInformationUseCaseFactory;
import com.welnemex.android.device.network.DeviceRetrofitApiService;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModelFactory;
import com.welnemex.android.organization.usecase.GetOrganizationSummaryUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountEntitlementsUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountsUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationUserEntitlementsUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationUsersUseCase;
import com.welnemex.android.password.usecase.ChangePasswordUseCase;
import com.welnemex.android.password.usecase.GetPasswordRulesUseCase;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource;
import com.welnemex.android.settings.presentation.account.InstitutionAccountSettingsViewModelFactory;
import com.welnemex.android.settings.presentation.address.EditAddressViewModelFactory;
import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory;
import com.welnemex.android.settings.presentation.devices.DevicesViewModel;
import com.welnemex.android.settings.presentation.email.EditEmailViewModelFactory;
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModelFactory;
import com.welnemex.android.settings.presentation.phone.EditPhoneViewModelFactory;
import com.welnemex.android.settings.presentation.versioninfo.AppVersion;
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase;
import com.welnemex.android.settings.usecase.GetFeedbackUseCase;
import com.welnemex.android.settings.usecase.account.GetInstitutionAccountManageAlertsStateUseCase;
import com.welnemex.android.settings.usecase.devices.DeleteDeviceUseCase;
import com.welnemex.android.settings.usecase.devices.DevicesViewStateUseCase;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.usecase.ChangePasscodeUseCase;
import com.welnemex.android.user.usecase.ChangeUsernameUseCase;
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase;
import com.welnemex.android.user.usecase.GetUsernameRulesUseCase;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_EnqueueMessageUseCaseFactory;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.manager.PasscodeManager_Factory;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ProvideLogFileUtilFactory;
import com.welnemex.grip.module.ActivityModule_ProvideSecurityPreferencesManagerFactory;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_SignInSuccessProcessorFactory;
import com.welnemex.grip.module.LibraryModule_UpdateEulaAcceptanceFactory;
import com.welnemex.grip.module.LibraryModule_UserRepositoryFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.ModelModule;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvidePasswordApiFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.SecurityModule_ProvideBiometricUtilFactory;
import com.welnemex.grip.module.SecurityModule_ProvideSmartLockUtilFactory;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.ServiceModule_GetDiagnosticReportUseCaseFactory;
import com.welnemex.grip.module.ServiceModule_GetGetFeedbackUseCaseFactory;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_GetInstitutionDeleteUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_UpdateRunningBalanceEnabledUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.UtilModule_PushNotificationManagerFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.AuthDi_InAppBiometricAuthManagerFactory;
import com.welnemex.grip.module.di.AuthDi_UserAuthRepositoryFactory;
import com.welnemex.grip.module.di.AuthDi_VerifyPasscodeUseCaseFactory;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.OrganizationDi_EntitlementsViewModelFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationSummaryUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationUserAccountEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationUserAccountsUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationUserEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationUsersUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationAccountListViewModelFactoryFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationLocalDataSourceFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationNetworkServiceFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationUserListViewModelFactoryFactory;
import com.welnemex.grip.module.di.OrganizationDi_UserOverviewViewModelFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.SettingsDi_AppVersionFactory;
import com.welnemex.grip.module.di.SettingsDi_ChangePasscodeViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_ChangePasswordUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ChangeUsernameUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_CropUserProfilePhotoViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_DeleteDeviceUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_DeviceRetrofitServiceFactory;
import com.welnemex.grip.module.di.SettingsDi_DevicesViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_DevicesViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_EditAddressViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_EditEmailViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_EditPhoneViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_GetInstitutionAccountManageAlertsStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_GetPasswordRulesUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_GetUsernameRulesUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_InstitutionAccountSettingsViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_ObserveSecurityListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ObserveSettingsListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ObserveUserAgreementListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ObserveUserAgreementViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_PasswordNetworkServiceFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsAggregationUserProfileViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsChangePasswordViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsChangeUsernameViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsCoreUserProfileViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsFragmentFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsListViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsSecurityViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorAuthyEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorEmailEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorExternalAuthenticatorViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorMethodsViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorPhoneEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorSymantecEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorSymantecVerificationViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_TwoFactorExternalAppNicknameViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_UserAgreementListViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_UserAgreementViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_UsernameNetworkServiceFactory;
import com.welnemex.grip.module.di.SettingsDi_ValidatePasswordUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ValidateUsernameUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_VersionInfoViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollAuthyUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollEmailAuthUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollPhoneAuthUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollmentExternalAppUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_GetEnrollmentsUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SettingsTwoFactorVerificationUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorDeleteEnrollmentUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorDeleteSymantecCredentialUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorNetworkServiceFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorRepositoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorSymantecAddTokenUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorSymantecEnrollmentUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_UpdateDefaultEnrollmentUseCaseFactory;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.UserDi_GetUserPhoneNumbersUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_ReadUserUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserAddressUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserEmailUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserPhoneNumbersUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserProfilePhotoUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserProfileUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UserProfileNetworkServiceFactory;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.remotedeposit.RemoteDepositModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.settings.SettingsModule_DiagnosticLocalDataSourceFactory;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.transfer.TransferModule;
import dagger.internal.DoubleCheck;
import java.util.UUID;

import javax.inject.Provider;

/**
 * Each Provider field holds a factory, not an object. Nothing is built until get() is called on
 * it, and the wrappers decide whether that call builds something new or returns a cached instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The application instance is the root input for providers that need an application-wide
   * Context, such as the log file util at the start of the session wiring.
   */
  private Provider<GripApplication> applicationProvider;

  /**
   * The session component reads this field through DaggerAppComponent.this. The user repository
   * and the password and username change view models therefore take their UserManager from the
   * enclosing component, not from a session-local binding.
   */
  private Provider<UserManager> provideUserManagerProvider;

  /**
   * This is a non-static inner class, so its providers can hold references to the enclosing
   * component's fields. Every DoubleCheck-wrapped provider assigned here caches one instance per
   * UserSessionComponentImpl object, not one per application.
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * This provider is shared by the account settings, manage-alerts state and institution removal
     * providers.
     */
    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

    private Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

    /**
     * This is the only AppVersion provider in this class, and only the version info view model
     * factory reads it.
     */
    private Provider<AppVersion> appVersionProvider2;

    private Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider;

    private Provider<ChangePasscodeViewModelFactory> changePasscodeViewModelFactoryProvider;

    private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

    private Provider<ChangeUsernameUseCase> changeUsernameUseCaseProvider;

    private Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

    private Provider<CropUserProfilePhotoViewModelFactory> cropUserProfilePhotoViewModelFactoryProvider;

    /**
     * Every network service built in the session wiring takes this same error handler provider:
     * device, password, username, two-factor, user profile, organization and institution delete.
     */
    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

    /**
     * This provider is not cached. The devices view state use case and the delete device use case
     * each get their own service instance from separate get() calls.
     */
    private Provider<DeviceRetrofitApiService> deviceRetrofitServiceProvider;

    private Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider;

    private Provider<DevicesViewStateUseCase> devicesViewStateUseCaseProvider;

    private Provider<DiagnosticLocalDataSource> diagnosticLocalDataSourceProvider;

    /**
     * The settings list, user agreement list and user agreement view state use cases all read this
     * provider. Keep their wiring in step if its binding changes.
     */
    private Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

    private Provider<EditAddressViewModelFactory> editAddressViewModelFactoryProvider;

    private Provider<EditEmailViewModelFactory> editEmailViewModelFactoryProvider;

    private Provider<EditPhoneViewModelFactory> editPhoneViewModelFactoryProvider;

    private Provider<EnqueueMessageUseCase> enqueueMessageUseCaseProvider;

    private Provider<TwoFactorEnrollmentAuthyUseCase> enrollAuthyUseCaseProvider;

    private Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailAuthUseCaseProvider;

    private Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneAuthUseCaseProvider;

    private Provider<TwoFactorEnrollmentExternalAppUseCase> enrollmentExternalAppUseCaseProvider;

    /**
     * The field name drops the Factory suffix that the other view model factory fields carry. Use
     * it as it stands.
     */
    private Provider<EntitlementsViewModelFactory> entitlementsViewModelProvider;

    private Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider;

    private Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider;

    private Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider;

    private Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider;

    private Provider<GetFeedbackUseCase> getGetFeedbackUseCaseProvider;

    private Provider<GetInstitutionAccountManageAlertsStateUseCase> getInstitutionAccountManageAlertsStateUseCaseProvider;

    private Provider<GetInstitutionAccountsSettingsUseCase> getInstitutionAccountsSettingsUseCaseProvider;

    /**
     * The getter-style name comes from the module method; the field holds the institution delete
     * use case.
     */
    private Provider<InstitutionDeleteUseCase> getInstitutionDeleteUseCaseProvider;

    private Provider<GetInstitutionLinkForAccountUrlUseCase> getInstitutionLinkForAccountUrlUseCaseProvider;

    private Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

    private Provider<GetOrganizationSummaryUseCase> getOrganizationSummaryUseCaseProvider;

    private Provider<GetOrganizationUserAccountEntitlementsUseCase> getOrganizationUserAccountEntitlementsUseCaseProvider;

    private Provider<GetOrganizationUserAccountsUseCase> getOrganizationUserAccountsUseCaseProvider;

    private Provider<GetOrganizationUserEntitlementsUseCase> getOrganizationUserEntitlementsUseCaseProvider;

    private Provider<GetOrganizationUsersUseCase> getOrganizationUsersUseCaseProvider;

    private Provider<GetPasswordRulesUseCase> getPasswordRulesUseCaseProvider;

    private Provider<GetUserPhoneNumbersUseCase> getUserPhoneNumbersUseCaseProvider;

    private Provider<GetUsernameRulesUseCase> getUsernameRulesUseCaseProvider;

    /**
     * This provider is not cached. Each get() calls into AuthDi with the current context and local
     * user id providers.
     */
    private Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider;

    private Provider<InstitutionAccountSettingsViewModelFactory> institutionAccountSettingsViewModelFactoryProvider;

    /**
     * The settings list state, the cached institution removal use case and the cached sign-in
     * success processor all capture this provider.
     */
    private Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

    private Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

    private Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

    /**
     * This method wires the settings, password, username, passcode, two-factor, user profile and
     * organization providers. Each factory's create call stores the provider objects passed to it.
     * So a field must be assigned before any line that passes it, or the factory keeps the field's
     * earlier value, and the failure only appears when get() runs. Reordering lines is safe only
     * if every field is still assigned above its first use. Most module parameters are not read
     * here.
     */
    private void initialize6(AccountsModule accountsModule, ActivityModule activityModule,
        AlertsConfigurationModule alertsConfigurationModule, BillPayModule billPayModule,
        CardManagementModule cardManagementModule,
        ConversationsIntegrationModule conversationsIntegrationModule,
        DatabaseConfigurationModule databaseConfigurationModule,
        DatabaseConfigurationFieldsModule databaseConfigurationFieldsModule,
        DecoratorModule decoratorModule, FragmentModule fragmentModule, GripLibModule gripLibModule,
        GripLibMiscModule gripLibMiscModule, LibraryModule libraryModule, ManagerModule managerModule,
        SyncModule syncModule, SyncLayerModule syncLayerModule, UseCaseModule useCaseModule,
        InstitutionModule institutionModule, InstitutionLocationsModule institutionLocationsModule,
        LoginModule loginModule, OperationModule operationModule, PasswordModule passwordModule,
        MessageModule messageModule, ModelModule modelModule, NavigationModule navigationModule,
        AccountDi accountDi, AchDi achDi, AlertConfigDi alertConfigDi, AuthDi authDi,
        OrganizationDi organizationDi, CoilDi coilDi, DashboardDi dashboardDi,
        DeveloperOptionsDi developerOptionsDi, DialogDi dialogDi, DocumentDi documentDi,
        EnsentaDi ensentaDi, ExternalTransferAccountDi externalTransferAccountDi,
        HighRiskDi highRiskDi, InstitutionDi institutionDi, MessageDi messageDi, PayeeDi payeeDi,
        PaymentDi paymentDi, RecoveryDi recoveryDi, SettingsDi settingsDi,
        TransactionDi transactionDi, TwoFactorDi twoFactorDi, UserDi userDi, ZelleDi zelleDi,
        RemoteDepositModule remoteDepositModule, SecurityModule securityModule,
        ServiceModule serviceModule, SettingsModule settingsModule,
        SmallBusinessModule smallBusinessModule, StartupModule startupModule,
        TransferModule transferModule, UtilModule utilModule, UUID userId) {
      // This is not cached, so each get() asks UtilModule for a push notification manager. The
      // settings fragment factory is its only consumer in this method.
      this.pushNotificationManagerProvider = UtilModule_PushNotificationManagerFactory.create(utilModule, oneSignalPushNotificationManagerProvider);
      // The user repository is cached for the session and built from the enclosing component's
      // UserManager provider. Every get() in this session returns the same repository.
      this.userRepositoryProvider = DoubleCheck.provider(LibraryModule_UserRepositoryFactory.create(libraryModule, DaggerAppComponent.this.provideUserManagerProvider));
      // The settings list state reads the user repository assigned on the previous line. Moving
      // this line above it would capture the field's earlier value.
      this.observeSettingsListViewStateUseCaseProvider = SettingsDi_ObserveSettingsListViewStateUseCaseFactory.create(settingsDi, provideLocalUserId$application_productionBpfcuReleaseProvider, userRepositoryProvider, institutionLocalDataSourceProvider, provideDocumentSettingsLocalDataSourceProvider, observeEnabledDisplayAccountsUseCaseProvider, documentDisclosureManagerProvider, provideDarkModeSettingManagerProvider, provideAppThemeManagerProvider, userProfileUtilProvider, provideDeveloperOptionsManagerProvider);
      // The log file util is cached per session and built from the application provider. The
      // diagnostic data source on the next line depends on it.
      this.provideLogFileUtilProvider = DoubleCheck.provider(ActivityModule_ProvideLogFileUtilFactory.create(activityModule, DaggerAppComponent.this.applicationProvider));
      // This has to follow the log file util assignment, because the factory captures that
      // provider here.
      this.diagnosticLocalDataSourceProvider = SettingsModule_DiagnosticLocalDataSourceFactory.create(settingsModule, provideLogFileUtilProvider);
      // The diagnostic report feeds the feedback use case on the next line, so this must be
      // assigned first.
      this.getDiagnosticReportUseCaseProvider = ServiceModule_GetDiagnosticReportUseCaseFactory.create(serviceModule, requirePrimaryInstitutionUseCaseProvider, diagnosticLocalDataSourceProvider);
      // Feedback combines the diagnostic report with conversation creation and attachment. Its
      // providers must be assigned before this line runs.
      this.getGetFeedbackUseCaseProvider = ServiceModule_GetGetFeedbackUseCaseFactory.create(serviceModule, getDiagnosticReportUseCaseProvider, createNewConversationUseCaseProvider, addAttachableUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
      // The list view model factory needs both the settings list state and the feedback use case
      // assigned above it.
      this.settingsListViewModelFactoryProvider = SettingsDi_SettingsListViewModelFactoryFactory.create(settingsDi, observeSettingsListViewStateUseCaseProvider, getGetFeedbackUseCaseProvider, provideDarkModeSettingManagerProvider, getInstitutionLinkUrlUseCaseProvider, provideDispatcherProvider);
      this.observeUserAgreementListViewStateUseCaseProvider = SettingsDi_ObserveUserAgreementListViewStateUseCaseFactory.create(settingsDi, provideDocumentSettingsLocalDataSourceProvider, documentDisclosureManagerProvider, observePrimaryInstitutionUseCaseProvider);
      this.userAgreementListViewModelFactoryProvider = SettingsDi_UserAgreementListViewModelFactoryFactory.create(settingsDi, observeUserAgreementListViewStateUseCaseProvider, provideDispatcherProvider);
      // The user agreement view state shares the EULA manager provider with EULA acceptance
      // updates and the sign-in success processor further down.
      this.observeUserAgreementViewStateUseCaseProvider = SettingsDi_ObserveUserAgreementViewStateUseCaseFactory.create(settingsDi, provideDispatcherProvider, provideEulaManagerProvider, documentDisclosureManagerProvider);
      this.userAgreementViewModelFactoryProvider = SettingsDi_UserAgreementViewModelFactoryFactory.create(settingsDi, observeUserAgreementViewStateUseCaseProvider);
      // The device service wraps the device API with the shared error handler. Both device use
      // cases below capture this provider, so it has to come first.
      this.deviceRetrofitServiceProvider = SettingsDi_DeviceRetrofitServiceFactory.create(settingsDi, provideDeviceApiProvider, defaultApiErrorHandlerProvider);
      this.devicesViewStateUseCaseProvider = SettingsDi_DevicesViewStateUseCaseFactory.create(settingsDi, provideDispatcherProvider, provideUserDaoProvider, deviceRetrofitServiceProvider, provideDeviceProvider$application_productionBpfcuReleaseProvider);
      this.deleteDeviceUseCaseProvider = SettingsDi_DeleteDeviceUseCaseFactory.create(settingsDi, provideDispatcherProvider, provideUserDaoProvider, deviceRetrofitServiceProvider);
      this.devicesViewModelFactoryProvider = SettingsDi_DevicesViewModelFactoryFactory.create(settingsDi, devicesViewStateUseCaseProvider, deleteDeviceUseCaseProvider);
      // AppVersion is built from the context provider and feeds only the version info view model
      // factory on the next line.
      this.appVersionProvider2 = SettingsDi_AppVersionFactory.create(settingsDi, provideContext$application_productionBpfcuReleaseProvider);
      this.versionInfoViewModelFactoryProvider = SettingsDi_VersionInfoViewModelFactoryFactory.create(settingsDi, appVersionProvider2, provideDeveloperOptionsManagerProvider, provideGripBusProvider);
      // The password API is built from the OkHttp client and dispatcher providers. The password
      // network service on the next line captures it.
      this.providePasswordApiProvider = OperationModule_ProvidePasswordApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // The network service is not cached. The rules, validate and change use cases below each get
      // their own instance.
      this.passwordNetworkServiceProvider = SettingsDi_PasswordNetworkServiceFactory.create(settingsDi, providePasswordApiProvider, defaultApiErrorHandlerProvider);
      this.getPasswordRulesUseCaseProvider = SettingsDi_GetPasswordRulesUseCaseFactory.create(settingsDi, passwordNetworkServiceProvider, provideDispatcherProvider);
      this.validatePasswordUseCaseProvider = SettingsDi_ValidatePasswordUseCaseFactory.create(settingsDi, passwordNetworkServiceProvider, provideDispatcherProvider);
      this.changePasswordUseCaseProvider = SettingsDi_ChangePasswordUseCaseFactory.create(settingsDi, passwordNetworkServiceProvider, provideDispatcherProvider);
      // The smart lock util is not cached. It is passed to both the change password view model
      // factory and the settings fragment factory, and each get() calls the security module again.
      this.provideSmartLockUtilProvider = SecurityModule_ProvideSmartLockUtilFactory.create(securityModule, provideContext$application_productionBpfcuReleaseProvider);
      // This receives the enclosing component's UserManager provider, not a session-local one.
      this.settingsChangePasswordViewModelFactoryProvider = SettingsDi_SettingsChangePasswordViewModelFactoryFactory.create(settingsDi, getPasswordRulesUseCaseProvider, validatePasswordUseCaseProvider, changePasswordUseCaseProvider, DaggerAppComponent.this.provideUserManagerProvider, provideSmartLockUtilProvider, provideDispatcherProvider);
      // The username service is built on the user DAO and HTTP client. The three username use
      // cases that follow all capture this provider.
      this.usernameNetworkServiceProvider = SettingsDi_UsernameNetworkServiceFactory.create(settingsDi, provideUserDaoProvider, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.changeUsernameUseCaseProvider = SettingsDi_ChangeUsernameUseCaseFactory.create(settingsDi, usernameNetworkServiceProvider, provideDispatcherProvider);
      this.validateUsernameUseCaseProvider = SettingsDi_ValidateUsernameUseCaseFactory.create(settingsDi, usernameNetworkServiceProvider, provideDispatcherProvider);
      this.getUsernameRulesUseCaseProvider = SettingsDi_GetUsernameRulesUseCaseFactory.create(settingsDi, usernameNetworkServiceProvider, provideDispatcherProvider);
      // Like the password factory, this takes its UserManager from the enclosing component.
      this.settingsChangeUsernameViewModelFactoryProvider = SettingsDi_SettingsChangeUsernameViewModelFactoryFactory.create(settingsDi, changeUsernameUseCaseProvider, validateUsernameUseCaseProvider, getUsernameRulesUseCaseProvider, provideDispatcherProvider, DaggerAppComponent.this.provideUserManagerProvider);
      // The passcode manager is keyed on the context and local user id providers. It is not
      // cached, so every user auth repository built from it gets a fresh manager.
      this.passcodeManagerProvider = PasscodeManager_Factory.create(provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider);
      // The auth repository provider is passed to passcode verification, the change passcode
      // factory and the settings fragment factory. Each of them gets separate instances because it
      // is not cached.
      this.userAuthRepositoryProvider = AuthDi_UserAuthRepositoryFactory.create(authDi, passcodeManagerProvider);
      // Verification needs the auth repository assigned on the previous line.
      this.verifyPasscodeUseCaseProvider = AuthDi_VerifyPasscodeUseCaseFactory.create(authDi, provideUserDaoProvider, userAuthRepositoryProvider, provideDispatcherProvider);
      this.changePasscodeViewModelFactoryProvider = SettingsDi_ChangePasscodeViewModelFactoryFactory.create(settingsDi, verifyPasscodeUseCaseProvider, userAuthRepositoryProvider, changePasscodeUseCaseProvider, provideDispatcherProvider);
      // Security preferences are cached per session and keyed on the context and local user id.
      // The security list state and the security view model factory below therefore read and write
      // the same instance.
      this.provideSecurityPreferencesManagerProvider = DoubleCheck.provider(ActivityModule_ProvideSecurityPreferencesManagerFactory.create(activityModule, provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider));
      this.observeSecurityListViewStateUseCaseProvider = SettingsDi_ObserveSecurityListViewStateUseCaseFactory.create(settingsDi, observePrimaryInstitutionUseCaseProvider, provideSecurityPreferencesManagerProvider, provideSchedulerProvider);
      // The two-factor network service is not cached, so each two-factor use case gets its own
      // instance. Shared enrollment state lives in the cached repository instead.
      this.twoFactorNetworkServiceProvider = TwoFactorDi_TwoFactorNetworkServiceFactory.create(twoFactorDi, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // The repository takes no inputs and is cached for the session. Enrollment fetch, delete and
      // default-update use cases and the methods, verification and external authenticator
      // factories all share one instance. Dropping the DoubleCheck wrapper would give each of them
      // a separate, unsynchronised copy.
      this.twoFactorRepositoryProvider = DoubleCheck.provider(TwoFactorDi_TwoFactorRepositoryFactory.create(twoFactorDi));
      // Enrollments are fetched through the network service and kept in the shared repository,
      // which later two-factor screens read.
      this.getEnrollmentsUseCaseProvider = TwoFactorDi_GetEnrollmentsUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      // The security view model factory shares the cached security preferences instance with the
      // state use case two lines above.
      this.settingsSecurityViewModelFactoryProvider = SettingsDi_SettingsSecurityViewModelFactoryFactory.create(settingsDi, observeSecurityListViewStateUseCaseProvider, getEnrollmentsUseCaseProvider, provideSecurityPreferencesManagerProvider);
      this.getInstitutionAccountsSettingsUseCaseProvider = SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory.create(settingsDi, accountLocalDataSourceProvider, getAccountSettingsUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
      this.getInstitutionAccountManageAlertsStateUseCaseProvider = SettingsDi_GetInstitutionAccountManageAlertsStateUseCaseFactory.create(settingsDi, accountLocalDataSourceProvider, requirePrimaryInstitutionUseCaseProvider, getAllAlertsForAccountUseCaseProvider);
      this.updateRunningBalanceEnabledUseCaseProvider = UseCaseModule_UpdateRunningBalanceEnabledUseCaseFactory.create(useCaseModule, provideUserPreferencesLocalDataSourceProvider);
      // Removing an institution and its associated data is cached per session. It spans the
      // institution, account, transaction and tag stores, and the institution delete use case on
      // the next line wraps it.
      this.provideRemoveInstitutionAndAssociatedInformationUseCaseProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideRemoveInstitutionAndAssociatedInformationUseCaseFactory.create(databaseConfigurationModule, institutionLocalDataSourceProvider, accountLocalDataSourceProvider, provideTransactionDaoProvider, provideTagLocalDataSourceProvider));
      // The delete use case combines the cached local removal with the institution API and the
      // user DAO. It must follow the removal assignment.
      this.getInstitutionDeleteUseCaseProvider = UseCaseModule_GetInstitutionDeleteUseCaseFactory.create(useCaseModule, provideRemoveInstitutionAndAssociatedInformationUseCaseProvider, provideUserDaoProvider, provideInstitutionApiProvider, defaultApiErrorHandlerProvider);
      // This institution account settings factory collects every institution and account provider
      // assigned above it. All of them must already be set when this line runs.
      this.institutionAccountSettingsViewModelFactoryProvider = SettingsDi_InstitutionAccountSettingsViewModelFactoryFactory.create(settingsDi, getInstitutionAccountsSettingsUseCaseProvider, getInstitutionAccountManageAlertsStateUseCaseProvider, updateRunningBalanceEnabledUseCaseProvider, getInstitutionDeleteUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkForAccountUrlUseCaseProvider, updateAccountUseCaseProvider, provideDispatcherProvider, provideDeveloperOptionsManagerProvider);
      // The biometric util is not cached. The settings fragment factory is its only consumer here.
      this.provideBiometricUtilProvider = SecurityModule_ProvideBiometricUtilFactory.create(securityModule, provideContext$application_productionBpfcuReleaseProvider);
      // The in-app biometric manager is keyed on the context and local user id. It is not cached,
      // so each get() builds a new one.
      this.inAppBiometricAuthManagerProvider = AuthDi_InAppBiometricAuthManagerFactory.create(authDi, provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider);
      this.readUserUseCaseProvider = UserDi_ReadUserUseCaseFactory.create(userDi, provideUserDaoProvider, provideDispatcherProvider);
      // A single profile network service provider backs the profile, photo, email, address and
      // phone use cases. Each gets its own service instance.
      this.userProfileNetworkServiceProvider = UserDi_UserProfileNetworkServiceFactory.create(userDi, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.updateUserProfileUseCaseProvider = UserDi_UpdateUserProfileUseCaseFactory.create(userDi, provideUserDaoProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      // The aggregation profile factory reads the user through both a one-shot read and an
      // observing use case.
      this.settingsAggregationUserProfileViewModelFactoryProvider = SettingsDi_SettingsAggregationUserProfileViewModelFactoryFactory.create(settingsDi, readUserUseCaseProvider, observeUserUseCaseProvider, updateUserProfileUseCaseProvider);
      // The photo update also takes the current-time provider, unlike the other profile updates.
      this.updateUserProfilePhotoUseCaseProvider = UserDi_UpdateUserProfilePhotoUseCaseFactory.create(userDi, provideUserDaoProvider, userProfileNetworkServiceProvider, provideCurrentTimeProvider, provideDispatcherProvider);
      this.cropUserProfilePhotoViewModelFactoryProvider = SettingsDi_CropUserProfilePhotoViewModelFactoryFactory.create(settingsDi, updateUserProfilePhotoUseCaseProvider, userProfileUtilProvider);
      this.updateUserEmailUseCaseProvider = UserDi_UpdateUserEmailUseCaseFactory.create(userDi, provideUserDaoProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      this.editEmailViewModelFactoryProvider = SettingsDi_EditEmailViewModelFactoryFactory.create(settingsDi, readUserUseCaseProvider, updateUserEmailUseCaseProvider);
      // Delete enrollment, delete credential and update default all write through the shared
      // cached repository. The methods view model factory therefore sees their changes.
      this.twoFactorDeleteEnrollmentUseCaseProvider = TwoFactorDi_TwoFactorDeleteEnrollmentUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.twoFactorDeleteSymantecCredentialUseCaseProvider = TwoFactorDi_TwoFactorDeleteSymantecCredentialUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.updateDefaultEnrollmentUseCaseProvider = TwoFactorDi_UpdateDefaultEnrollmentUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.settingsTwoFactorMethodsViewModelFactoryProvider = SettingsDi_SettingsTwoFactorMethodsViewModelFactoryFactory.create(settingsDi, twoFactorRepositoryProvider, twoFactorDeleteEnrollmentUseCaseProvider, twoFactorDeleteSymantecCredentialUseCaseProvider, updateDefaultEnrollmentUseCaseProvider);
      // The conversations module supplies the enqueue use case with no other providers, so the
      // module is its only input.
      this.enqueueMessageUseCaseProvider = ConversationsIntegrationModule_EnqueueMessageUseCaseFactory.create(conversationsIntegrationModule);
      this.updateUserAddressUseCaseProvider = UserDi_UpdateUserAddressUseCaseFactory.create(userDi, provideUserDaoProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      // The edit address factory needs the enqueue use case and the address update assigned on the
      // surrounding lines.
      this.editAddressViewModelFactoryProvider = SettingsDi_EditAddressViewModelFactoryFactory.create(settingsDi, observePrimaryInstitutionUseCaseProvider, readUserUseCaseProvider, createNewConversationUseCaseProvider, enqueueMessageUseCaseProvider, updateUserAddressUseCaseProvider, provideDispatcherProvider);
      this.updateUserPhoneNumbersUseCaseProvider = UserDi_UpdateUserPhoneNumbersUseCaseFactory.create(userDi, provideUserDaoProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      this.editPhoneViewModelFactoryProvider = SettingsDi_EditPhoneViewModelFactoryFactory.create(settingsDi, updateUserPhoneNumbersUseCaseProvider);
      this.settingsTwoFactorAuthyEnrollmentViewModelFactoryProvider = SettingsDi_SettingsTwoFactorAuthyEnrollmentViewModelFactoryFactory.create(settingsDi, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      // Enrollment use cases built on this network service take no repository, unlike fetch and
      // delete. Their results do not pass through the shared enrollment store.
      this.enrollAuthyUseCaseProvider = TwoFactorDi_EnrollAuthyUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorAuthyDeliveryMethodsViewModelFactoryProvider = SettingsDi_SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryFactory.create(settingsDi, enrollAuthyUseCaseProvider);
      this.getUserPhoneNumbersUseCaseProvider = UserDi_GetUserPhoneNumbersUseCaseFactory.create(userDi, provideUserDaoProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      this.organizationNetworkServiceProvider = OrganizationDi_OrganizationNetworkServiceFactory.create(organizationDi, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // The organization data source takes no inputs and is cached per session. The summary use
      // case built from it is used by both the core user profile factory and the user overview
      // factory, so they read the same local data.
      this.organizationLocalDataSourceProvider = DoubleCheck.provider(OrganizationDi_OrganizationLocalDataSourceFactory.create(organizationDi));
      this.getOrganizationSummaryUseCaseProvider = OrganizationDi_GetOrganizationSummaryUseCaseFactory.create(organizationDi, organizationNetworkServiceProvider, organizationLocalDataSourceProvider);
      // The core profile factory needs the phone numbers and organization summary providers
      // assigned just above it.
      this.settingsCoreUserProfileViewModelFactoryProvider = SettingsDi_SettingsCoreUserProfileViewModelFactoryFactory.create(settingsDi, observeUserUseCaseProvider, observePrimaryInstitutionUseCaseProvider, getUserPhoneNumbersUseCaseProvider, getOrganizationSummaryUseCaseProvider, provideDispatcherProvider);
      this.enrollEmailAuthUseCaseProvider = TwoFactorDi_EnrollEmailAuthUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorEmailEnrollmentViewModelFactoryProvider = SettingsDi_SettingsTwoFactorEmailEnrollmentViewModelFactoryFactory.create(settingsDi, observePrimaryInstitutionUseCaseProvider, enrollEmailAuthUseCaseProvider, provideDispatcherProvider);
      // The dual pane factory has no dependencies apart from the module.
      this.settingsDualPaneViewModelFactoryProvider = SettingsDi_SettingsDualPaneViewModelFactoryFactory.create(settingsDi);
      this.enrollmentExternalAppUseCaseProvider = TwoFactorDi_EnrollmentExternalAppUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.twoFactorExternalAppNicknameViewModelFactoryProvider = SettingsDi_TwoFactorExternalAppNicknameViewModelFactoryFactory.create(settingsDi, enrollmentExternalAppUseCaseProvider);
      this.enrollPhoneAuthUseCaseProvider = TwoFactorDi_EnrollPhoneAuthUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider = SettingsDi_SettingsTwoFactorPhoneEnrollmentViewModelFactoryFactory.create(settingsDi, observePrimaryInstitutionUseCaseProvider, enrollPhoneAuthUseCaseProvider, provideDispatcherProvider);
      // EULA acceptance updates share the EULA manager provider with the user agreement view state
      // and the sign-in processor.
      this.updateEulaAcceptanceProvider = LibraryModule_UpdateEulaAcceptanceFactory.create(libraryModule, provideUserAgreementApiProvider, provideUserDaoProvider, provideEulaManagerProvider, provideTaskManagerProvider);
      // The listener is cached per session and keyed on the local user id. The sign-in success
      // processor on the next line captures it.
      this.provideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseFactory.create(gripLibModule, provideLocalUserId$application_productionBpfcuReleaseProvider));
      // The sign-in processor is cached per session and must follow the EULA update and listener
      // assignments it captures. Two-factor verification in settings reuses this same processor
      // instance.
      this.signInSuccessProcessorProvider = DoubleCheck.provider(LibraryModule_SignInSuccessProcessorFactory.create(libraryModule, institutionLocalDataSourceProvider, provideUserDaoProvider, provideTokenLocalDataSourceProvider, provideCurrentTimeProvider, provideEulaManagerProvider, updateEulaAcceptanceProvider, syncUtilProvider, syncRunnerProvider, provideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseProvider));
      // Settings verification passes successful results through the cached sign-in processor. This
      // is shared by the external authenticator, verification and Symantec verification factories.
      this.settingsTwoFactorVerificationUseCaseProvider = TwoFactorDi_SettingsTwoFactorVerificationUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, signInSuccessProcessorProvider, provideDispatcherProvider);
      this.settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider = SettingsDi_SettingsTwoFactorExternalAuthenticatorViewModelFactoryFactory.create(settingsDi, settingsTwoFactorVerificationUseCaseProvider, twoFactorRepositoryProvider);
      this.sendTwoFactorAuthMethodUseCaseProvider = TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorVerificationViewModelFactoryProvider = SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory.create(settingsDi, sendTwoFactorAuthMethodUseCaseProvider, settingsTwoFactorVerificationUseCaseProvider, twoFactorRepositoryProvider);
      this.twoFactorSymantecEnrollmentUseCaseProvider = TwoFactorDi_TwoFactorSymantecEnrollmentUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.twoFactorSymantecAddTokenUseCaseProvider = TwoFactorDi_TwoFactorSymantecAddTokenUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      // Symantec enrollment takes both the enrollment and add-token use cases assigned on the two
      // preceding lines.
      this.settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider = SettingsDi_SettingsTwoFactorSymantecEnrollmentViewModelFactoryFactory.create(settingsDi, observePrimaryInstitutionUseCaseProvider, twoFactorSymantecEnrollmentUseCaseProvider, twoFactorSymantecAddTokenUseCaseProvider, provideDispatcherProvider);
      this.settingsTwoFactorSymantecVerificationViewModelFactoryProvider = SettingsDi_SettingsTwoFactorSymantecVerificationViewModelFactoryFactory.create(settingsDi, observePrimaryInstitutionUseCaseProvider, settingsTwoFactorVerificationUseCaseProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      // The fragment factory takes every settings view model factory and util provider
      // positionally, in the order create declares them. Every one of these providers must be
      // assigned above this line. Adding a dependency means extending both this argument list and
      // the factory's parameters in matching position.
      this.settingsFragmentFactoryProvider = SettingsDi_SettingsFragmentFactoryFactory.create(settingsDi, pushNotificationManagerProvider, settingsListViewModelFactoryProvider, userAgreementListViewModelFactoryProvider, userAgreementViewModelFactoryProvider, devicesViewModelFactoryProvider, versionInfoViewModelFactoryProvider, settingsChangePasswordViewModelFactoryProvider, settingsChangeUsernameViewModelFactoryProvider, changePasscodeViewModelFactoryProvider, settingsSecurityViewModelFactoryProvider, institutionAccountSettingsViewModelFactoryProvider, provideSmartLockUtilProvider, provideBiometricUtilProvider, inAppBiometricAuthManagerProvider, userAuthRepositoryProvider, settingsAggregationUserProfileViewModelFactoryProvider, userProfileUtilProvider, cropUserProfilePhotoViewModelFactoryProvider, editEmailViewModelFactoryProvider, settingsTwoFactorMethodsViewModelFactoryProvider, editAddressViewModelFactoryProvider, editPhoneViewModelFactoryProvider, settingsTwoFactorAuthyEnrollmentViewModelFactoryProvider, settingsTwoFactorAuthyDeliveryMethodsViewModelFactoryProvider, settingsCoreUserProfileViewModelFactoryProvider, settingsTwoFactorEmailEnrollmentViewModelFactoryProvider, settingsDualPaneViewModelFactoryProvider, twoFactorExternalAppNicknameViewModelFactoryProvider, settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider, settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider, settingsTwoFactorVerificationViewModelFactoryProvider, settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider, settingsTwoFactorSymantecVerificationViewModelFactoryProvider);
      // Each organization use case takes the same unshared network service provider and gets a
      // separate service instance.
      this.getOrganizationUserAccountsUseCaseProvider = OrganizationDi_GetOrganizationUserAccountsUseCaseFactory.create(organizationDi, organizationNetworkServiceProvider, provideDispatcherProvider);
      this.organizationAccountListViewModelFactoryProvider = OrganizationDi_OrganizationAccountListViewModelFactoryFactory.create(organizationDi, getOrganizationUserAccountsUseCaseProvider, provideDispatcherProvider);
      this.getOrganizationUsersUseCaseProvider = OrganizationDi_GetOrganizationUsersUseCaseFactory.create(organizationDi, organizationNetworkServiceProvider, provideDispatcherProvider);
      this.organizationUserListViewModelFactoryProvider = OrganizationDi_OrganizationUserListViewModelFactoryFactory.create(organizationDi, getOrganizationUsersUseCaseProvider, provideDispatcherProvider);
      this.getOrganizationUserEntitlementsUseCaseProvider = OrganizationDi_GetOrganizationUserEntitlementsUseCaseFactory.create(organizationDi, organizationNetworkServiceProvider, provideDispatcherProvider);
      this.getOrganizationUserAccountEntitlementsUseCaseProvider = OrganizationDi_GetOrganizationUserAccountEntitlementsUseCaseFactory.create(organizationDi, organizationNetworkServiceProvider, provideDispatcherProvider);
      // The entitlements factory needs both the user and the user-account entitlement use cases
      // assigned on the two preceding lines.
      this.entitlementsViewModelProvider = OrganizationDi_EntitlementsViewModelFactory.create(organizationDi, getOrganizationUserEntitlementsUseCaseProvider, getOrganizationUserAccountEntitlementsUseCaseProvider);
      // The user overview factory reuses the organization summary provider, which reads from the
      // session-cached organization data source.
      this.userOverviewViewModelFactoryProvider = OrganizationDi_UserOverviewViewModelFactoryFactory.create(organizationDi, getOrganizationSummaryUseCaseProvider, provideDispatcherProvider);
    }
  }
}

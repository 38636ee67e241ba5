package com.welnemex.grip.di;
import android.content.Context;
import com.welnemex.android.account.usecase.UpdateAccountUseCase;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSymantecEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorVerificationViewModel;
import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.database.user.UserPreferencesTable;
import com.welnemex.android.database.user.UserTable;
import com.welnemex.android.document.persistence.DocumentFileCache;
import com.welnemex.android.document.usecase.UpdateAccountDocumentSettingsUseCase;
import com.welnemex.android.enrollment.usecase.UserEnrollmentService;
import com.welnemex.android.externaltransferaccount.pending.usecase.VerifyMicroDepositVerificationUseCase;
import com.welnemex.android.institution.usecase.UpdatePrimaryInstitutionUseCase;
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecAddTokenUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.UpdateDefaultEnrollmentUseCase;
import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModelFactory;
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase;
import com.welnemex.android.password.usecase.ValidatePasswordUseCase;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.recovery.usecase.UserRecoveryService;
import com.welnemex.android.settings.presentation.UserAgreementViewModel;
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel;
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel;
import com.welnemex.android.sharedpreferences.VersionModel;
import com.welnemex.android.user.UserProfileUtil;
import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.network.UsernameNetworkService;
import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.persistence.UserProfileManager;
import com.welnemex.android.user.persistence.UserRepository;
import com.welnemex.android.user.usecase.UpdatePreferredNameUseCase;
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase;
import com.welnemex.android.user.usecase.UpdateUserAddressUseCase;
import com.welnemex.android.user.usecase.UpdateUserEmailUseCase;
import com.welnemex.android.user.usecase.UpdateUserPhoneNumbersUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase;
import com.welnemex.android.user.usecase.UserPreferencesChangeProcessor;
import com.welnemex.android.user.usecase.UserProfileService;
import com.welnemex.android.user.usecase.ValidateUsernameUseCase;
import com.welnemex.android.user.view.UserFragmentFactory;
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance;
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordUseCase;
import com.welnemex.android.wire.usecase.WireService;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.model.UserModel;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.ModelModule;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideDashboardApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.DocumentDi_DocumentFileCacheFactory;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.MessageDi;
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
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.remotedeposit.RemoteDepositModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.smallbusiness.wire.WireViewModel;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.transfer.TransferModule;
import java.util.UUID;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Implements AppComponent and holds the session-level graph in the nested
 * UserSessionComponentImpl. Its constructor is private, so only this enclosing component can
 * create one.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * This is an inner class, not a static one, so every instance keeps a reference to the enclosing
   * DaggerAppComponent and can reach its members. Module instances passed in are shared with every
   * binding built from them, so any state a module holds is shared across this session graph.
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * Provider fields are not final because the initializeN methods assign them, not the
     * constructor body. They stay null until their step has run. Nothing may call get() on them
     * until the constructor has returned, including the private helper methods at the bottom of
     * this class.
     */
    private Provider<Context> provideContext$application_productionBpfcuReleaseProvider;

    /**
     * Read by dashboardApi() on every call, so it must be assigned by the initializers before that
     * method is used.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<VerifyPasscodeUseCase> verifyPasscodeUseCaseProvider;

    /**
     * These module references are final and set once in the constructor. The private helper
     * methods read them on every call instead of holding onto built objects.
     */
    private final OperationModule operationModule;

    private final GripLibModule gripLibModule;

    private final ConversationsIntegrationModule conversationsIntegrationModule;

    private final AccountDi accountDi;

    private final DocumentDi documentDi;

    private final InstitutionDi institutionDi;

    private final SyncModule syncModule;

    private final DashboardDi dashboardDi;

    private final UseCaseModule useCaseModule;

    private final TransactionDi transactionDi;

    private final MessageDi messageDi;

    private final PayeeDi payeeDi;

    private final UserDi userDi;

    private final AchDi achDi;

    private final InstitutionModule institutionModule;

    private final SecurityModule securityModule;

    private final ActivityModule activityModule;

    private final AuthDi authDi;

    private final DecoratorModule decoratorModule;

    private final PasswordModule passwordModule;

    private final StartupModule startupModule;

    private final LoginModule loginModule;

    private final UtilModule utilModule;

    private final LibraryModule libraryModule;

    private final ServiceModule serviceModule;

    private final SettingsModule settingsModule;

    private final TwoFactorDi twoFactorDi;

    private final NavigationModule navigationModule;

    private final AccountsModule accountsModule;

    private final AlertsConfigurationModule alertsConfigurationModule;

    private final InstitutionLocationsModule institutionLocationsModule;

    private final CardManagementModule cardManagementModule;

    private final TransferModule transferModule;

    private final FragmentModule fragmentModule;

    /**
     * From here on, every Provider field is filled by the initializers. Whether get() returns one
     * shared instance or a new one each time depends on how that provider was built there, not on
     * anything in this field.
     */
    private Provider<VerifiedUsernamePasswordUseCase> verifiedUsernamePasswordUseCaseProvider;

    private Provider<WireService> wireServiceProvider;

    private Provider<WireViewModel.Factory> wireViewModelFactoryProvider;

    private Provider<ValidateUsernameUseCase> validateUsernameUseCaseProvider;

    private Provider<UserProfileService> userProfileServiceProvider;

    private Provider<UsernameNetworkService> usernameNetworkServiceProvider;

    private Provider<UserProfileNetworkService> userProfileNetworkServiceProvider;

    private Provider<TwoFactorVerificationViewModel.Factory> twoFactorVerificationViewModelFactoryProvider;

    private Provider<UserTable> userTableProvider;

    private Provider<UserPreferencesTable> userPreferencesTableProvider;

    private Provider<UpdatedSinceLocalDataSource> updatedSinceLocalDataSourceProvider;

    private Provider<UserLocalDataSource> userLocalDataSourceProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserPreferencesChangeProcessor> userPreferencesChangeProcessorProvider;

    private Provider<VersionModel> versionModelProvider;

    private Provider<UserModel> userModelProvider;

    private Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider;

    private Provider<UpdateUserPhoneNumbersUseCase> updateUserPhoneNumbersUseCaseProvider;

    private Provider<UpdateUserProfilePhotoUseCase> updateUserProfilePhotoUseCaseProvider;

    private Provider<UpdateRunningBalanceEnabledUseCase> updateRunningBalanceEnabledUseCaseProvider;

    private Provider<UpdateUserEmailUseCase> updateUserEmailUseCaseProvider;

    private Provider<UpdateUserAddressUseCase> updateUserAddressUseCaseProvider;

    private Provider<UpdateDefaultEnrollmentUseCase> updateDefaultEnrollmentUseCaseProvider;

    private Provider<UpdateAccountUseCase> updateAccountUseCaseProvider;

    /**
     * Holds TwoFactorSymantecEnrollmentViewModel.Factory, even though the field name leaves out
     * "View".
     */
    private Provider<TwoFactorSymantecEnrollmentViewModel.Factory> twoFactorSymantecEnrollmentModelFactoryProvider;

    private Provider<TwoFactorSymantecAddTokenUseCase> twoFactorSymantecAddTokenUseCaseProvider;

    private Provider<TwoFactorSymantecEnrollmentUseCase> twoFactorSymantecEnrollmentUseCaseProvider;

    private Provider<VersionInfoViewModel.Factory> versionInfoViewModelFactoryProvider;

    private Provider<VerifyMicroDepositVerificationUseCase> verifyMicroDepositVerificationUseCaseProvider;

    private Provider<UserAuthRepository> userAuthRepositoryProvider;

    private Provider<UserRecoveryService> userRecoveryServiceProvider;

    /**
     * Holds the MarkMessageAsReadUseCase binding even though the field name says otherwise. Go by
     * the type when wiring or looking it up.
     */
    private Provider<MarkMessageAsReadUseCase> updateMessageReadStatusUseCaseProvider;

    private Provider<UpdatePrimaryInstitutionUseCase> updatePrimaryInstitutionUseCaseProvider;

    private Provider<UserProfileUtil> userProfileUtilProvider;

    private Provider<UserProfileManager> userProfileManagerProvider;

    private Provider<UserFragmentFactory> userFragmentFactoryProvider;

    private Provider<UserEnrollmentService> userEnrollmentServiceProvider;

    private Provider<UpdatePreferredNameUseCase> updatePreferredNameUseCaseProvider;

    private Provider<UpdateAccountDocumentSettingsUseCase> updateAccountDocumentSettingsUseCaseProvider;

    private Provider<UserAgreementListViewModel.Factory> userAgreementListViewModelFactoryProvider;

    private Provider<UserAgreementViewModel.Factory> userAgreementViewModelFactoryProvider;

    private Provider<UserOverviewViewModelFactory> userOverviewViewModelFactoryProvider;

    private Provider<UpdateUserDashboardConfigurationUseCase> updateUserDashboardConfigurationUseCaseProvider;

    private Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider;

    private Provider<ValidatePasswordUseCase> validatePasswordUseCaseProvider;

    /**
     * Takes one instance of every module plus a UUID. The body never checks an argument for null;
     * it only stores some of them and hands all of them to the initializers.
     */
    private UserSessionComponentImpl(AccountsModule accountsModuleParam, ActivityModule activityModuleParam,
        AlertsConfigurationModule alertsConfigurationModuleParam, BillPayModule billPayModuleParam,
        CardManagementModule cardManagementModuleParam,
        ConversationsIntegrationModule conversationsIntegrationModuleParam,
        DatabaseConfigurationModule databaseConfigurationModuleParam,
        DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam,
        DecoratorModule decoratorModuleParam, FragmentModule fragmentModuleParam,
        GripLibModule gripLibModuleParam, GripLibMiscModule gripLibMiscModuleParam,
        LibraryModule libraryModuleParam, ManagerModule managerModuleParam, SyncModule syncModuleParam,
        SyncLayerModule syncLayerModuleParam, UseCaseModule useCaseModuleParam,
        InstitutionModule institutionModuleParam, InstitutionLocationsModule institutionLocationsModuleParam,
        LoginModule loginModuleParam, OperationModule operationModuleParam, PasswordModule passwordModuleParam,
        MessageModule messageModuleParam, ModelModule modelModuleParam, NavigationModule navigationModuleParam,
        AccountDi accountDiParam, AchDi achDiParam, AlertConfigDi alertConfigDiParam, AuthDi authDiParam,
        OrganizationDi organizationDiParam, CoilDi coilDiParam, DashboardDi dashboardDiParam,
        DeveloperOptionsDi developerOptionsDiParam, DialogDi dialogDiParam, DocumentDi documentDiParam,
        EnsentaDi ensentaDiParam, ExternalTransferAccountDi externalTransferAccountDiParam,
        HighRiskDi highRiskDiParam, InstitutionDi institutionDiParam, MessageDi messageDiParam,
        PayeeDi payeeDiParam, PaymentDi paymentDiParam, RecoveryDi recoveryDiParam, SettingsDi settingsDiParam,
        TransactionDi transactionDiParam, TwoFactorDi twoFactorDiParam, UserDi userDiParam,
        ZelleDi zelleDiParam, RemoteDepositModule remoteDepositModuleParam, SecurityModule securityModuleParam,
        ServiceModule serviceModuleParam, SettingsModule settingsModuleParam,
        SmallBusinessModule smallBusinessModuleParam, StartupModule startupModuleParam,
        TransferModule transferModuleParam, UtilModule utilModuleParam, UUID uuidParam) {
      // Module fields are assigned before any initializer runs, so anything those initializers
      // build, and the helper methods below, can already read them. Not every parameter is kept.
      // BillPayModule, the database configuration modules, the UUID and several others are only
      // forwarded to the initializers.
      this.operationModule = operationModuleParam;
      this.gripLibModule = gripLibModuleParam;
      this.conversationsIntegrationModule = conversationsIntegrationModuleParam;
      this.accountDi = accountDiParam;
      this.documentDi = documentDiParam;
      this.institutionDi = institutionDiParam;
      this.syncModule = syncModuleParam;
      this.dashboardDi = dashboardDiParam;
      this.useCaseModule = useCaseModuleParam;
      this.transactionDi = transactionDiParam;
      this.messageDi = messageDiParam;
      this.payeeDi = payeeDiParam;
      this.userDi = userDiParam;
      this.achDi = achDiParam;
      this.institutionModule = institutionModuleParam;
      this.securityModule = securityModuleParam;
      this.activityModule = activityModuleParam;
      this.authDi = authDiParam;
      this.decoratorModule = decoratorModuleParam;
      this.passwordModule = passwordModuleParam;
      this.startupModule = startupModuleParam;
      this.loginModule = loginModuleParam;
      this.utilModule = utilModuleParam;
      this.libraryModule = libraryModuleParam;
      this.serviceModule = serviceModuleParam;
      this.settingsModule = settingsModuleParam;
      this.twoFactorDi = twoFactorDiParam;
      this.navigationModule = navigationModuleParam;
      this.accountsModule = accountsModuleParam;
      this.alertsConfigurationModule = alertsConfigurationModuleParam;
      this.institutionLocationsModule = institutionLocationsModuleParam;
      this.cardManagementModule = cardManagementModuleParam;
      this.transferModule = transferModuleParam;
      this.fragmentModule = fragmentModuleParam;
      // Keep these seven calls in this order and after the field assignments above. Each step
      // writes Provider fields that start out as null. If a step reads a field that a later step
      // has not written yet, it captures null, and nothing fails until the first get() on whatever
      // was built from it. Every step receives the full argument list, including modules and the
      // UUID that are never stored as fields.
      initialize(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam,
          cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam,
          databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam,
          gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam,
          useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam,
          operationModuleParam, passwordModuleParam, messageModuleParam, modelModuleParam, navigationModuleParam,
          accountDiParam, achDiParam, alertConfigDiParam, authDiParam, organizationDiParam, coilDiParam,
          dashboardDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam,
          externalTransferAccountDiParam, highRiskDiParam, institutionDiParam, messageDiParam, payeeDiParam,
          paymentDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam,
          zelleDiParam, remoteDepositModuleParam, securityModuleParam, serviceModuleParam, settingsModuleParam,
          smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, uuidParam);
      initialize2(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam,
          cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam,
          databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam,
          gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam,
          useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam,
          operationModuleParam, passwordModuleParam, messageModuleParam, modelModuleParam, navigationModuleParam,
          accountDiParam, achDiParam, alertConfigDiParam, authDiParam, organizationDiParam, coilDiParam,
          dashboardDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam,
          externalTransferAccountDiParam, highRiskDiParam, institutionDiParam, messageDiParam, payeeDiParam,
          paymentDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam,
          zelleDiParam, remoteDepositModuleParam, securityModuleParam, serviceModuleParam, settingsModuleParam,
          smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, uuidParam);
      initialize3(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam,
          cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam,
          databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam,
          gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam,
          useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam,
          operationModuleParam, passwordModuleParam, messageModuleParam, modelModuleParam, navigationModuleParam,
          accountDiParam, achDiParam, alertConfigDiParam, authDiParam, organizationDiParam, coilDiParam,
          dashboardDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam,
          externalTransferAccountDiParam, highRiskDiParam, institutionDiParam, messageDiParam, payeeDiParam,
          paymentDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam,
          zelleDiParam, remoteDepositModuleParam, securityModuleParam, serviceModuleParam, settingsModuleParam,
          smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, uuidParam);
      initialize4(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam,
          cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam,
          databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam,
          gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam,
          useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam,
          operationModuleParam, passwordModuleParam, messageModuleParam, modelModuleParam, navigationModuleParam,
          accountDiParam, achDiParam, alertConfigDiParam, authDiParam, organizationDiParam, coilDiParam,
          dashboardDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam,
          externalTransferAccountDiParam, highRiskDiParam, institutionDiParam, messageDiParam, payeeDiParam,
          paymentDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam,
          zelleDiParam, remoteDepositModuleParam, securityModuleParam, serviceModuleParam, settingsModuleParam,
          smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, uuidParam);
      initialize5(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam,
          cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam,
          databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam,
          gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam,
          useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam,
          operationModuleParam, passwordModuleParam, messageModuleParam, modelModuleParam, navigationModuleParam,
          accountDiParam, achDiParam, alertConfigDiParam, authDiParam, organizationDiParam, coilDiParam,
          dashboardDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam,
          externalTransferAccountDiParam, highRiskDiParam, institutionDiParam, messageDiParam, payeeDiParam,
          paymentDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam,
          zelleDiParam, remoteDepositModuleParam, securityModuleParam, serviceModuleParam, settingsModuleParam,
          smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, uuidParam);
      initialize6(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam,
          cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam,
          databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam,
          gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam,
          useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam,
          operationModuleParam, passwordModuleParam, messageModuleParam, modelModuleParam, navigationModuleParam,
          accountDiParam, achDiParam, alertConfigDiParam, authDiParam, organizationDiParam, coilDiParam,
          dashboardDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam,
          externalTransferAccountDiParam, highRiskDiParam, institutionDiParam, messageDiParam, payeeDiParam,
          paymentDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam,
          zelleDiParam, remoteDepositModuleParam, securityModuleParam, serviceModuleParam, settingsModuleParam,
          smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, uuidParam);
      // Last step: only after this call returns are all Provider fields assigned and the session
      // graph usable.
      initialize7(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam,
          cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam,
          databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam,
          gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam,
          useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam,
          operationModuleParam, passwordModuleParam, messageModuleParam, modelModuleParam, navigationModuleParam,
          accountDiParam, achDiParam, alertConfigDiParam, authDiParam, organizationDiParam, coilDiParam,
          dashboardDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam,
          externalTransferAccountDiParam, highRiskDiParam, institutionDiParam, messageDiParam, payeeDiParam,
          paymentDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam,
          zelleDiParam, remoteDepositModuleParam, securityModuleParam, serviceModuleParam, settingsModuleParam,
          smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, uuidParam);
    }

    /**
     * Nothing is cached here. Each call goes back to the factory and reads the context provider
     * and the local user id from gripLibModule at that moment. The context provider must already
     * have been assigned by the initializers, or this call throws a NullPointerException.
     */
    private DocumentFileCache documentFileCache() {
      // The local user id is taken from gripLibModule on each call, so the cache returned always
      // matches the id that module yields at that moment.
      return DocumentDi_DocumentFileCacheFactory.documentFileCache(documentDi, provideContext$application_productionBpfcuReleaseProvider.get(), GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory.provideLocalUserId$application_productionBpfcuRelease(gripLibModule));
    }

    /**
     * Nothing is cached here either. Each call fetches the OkHttpClient from its provider and asks
     * operationModule for a dispatcher provider. Because of that, the returned DashboardApi
     * reflects whatever those bindings yield at call time. provideOkHttpClientProvider must have
     * been assigned before this runs.
     */
    private DashboardApi dashboardApi() {
      // The dispatcher provider comes straight from operationModule on each call, not from a
      // stored Provider field.
      return OperationModule_ProvideDashboardApiFactory.provideDashboardApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }
  }
}

package com.welnemex.grip.di;
import android.content.Context;
import com.welnemex.android.account.usecase.GetAccountsByIdUseCase;
import com.welnemex.android.account.usecase.GetEnabledDepositAccountsUseCase;
import com.welnemex.android.account.usecase.GetEnabledPaymentAccountsUseCase;
import com.welnemex.android.auth.presentation.PasscodeViewModelFactory;
import com.welnemex.android.auth.usecase.ObservePasscodeViewStateUseCase;
import com.welnemex.android.auth.usecase.PasscodeSuccessUseCase;
import com.welnemex.android.changeprocessor.SyncLayer;
import com.welnemex.android.common.ui.BiometricUtil;
import com.welnemex.android.common.ui.SmartLockUtil;
import com.welnemex.android.conversations.ConversationsSyncLayer;
import com.welnemex.android.institution.network.InstitutionApi;
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase;
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase;
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase;
import com.welnemex.android.password.usecase.PasswordService;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource;
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.usecase.PostUserActivityUseCase;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.android.verification.network.VerificationApi;
import com.welnemex.android.verification.usecase.DismissUsernamePasswordVerificationUseCase;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.fraud.NuDetectManager;
import com.welnemex.grip.institution.EulaDataStore;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institution.InstitutionModule_VerifyUsernamePasswordViewModelFactory;
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel;
import com.welnemex.grip.loader.dataprovider.ActiveUserEntryProvider;
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider;
import com.welnemex.grip.loader.dataprovider.InstitutionExternalSettingsDataProvider;
import com.welnemex.grip.logging.LogFileUtil;
import com.welnemex.grip.manager.HasSeparateBillPayManager;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ProvideAppUpdateManagerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideCurrentUser$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_UserProfileManagerFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_UpdateEulaAcceptanceFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.LoginModule_ProvideNuDetectManagerFactory;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.OperationModule_ProvideInstitutionApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideVerificationApiFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.SecurityModule_AccountLockedViewModelFactory;
import com.welnemex.grip.module.SecurityModule_ProvideBiometricUtilFactory;
import com.welnemex.grip.module.SecurityModule_ProvideSmartLockUtilFactory;
import com.welnemex.grip.module.SecurityModule_SignOutViewModelFactoryFactory;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.ServiceModule_BillPayServiceFactory;
import com.welnemex.grip.module.ServiceModule_GetDiagnosticReportUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_DismissUsernamePasswordVerificationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetInstitutionDeleteUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObservePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_PostUserActivityUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_GetAccountsByIdUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetEnabledDepositAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetEnabledPaymentAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.AuthDi_InAppBiometricAuthManagerFactory;
import com.welnemex.grip.module.di.AuthDi_ObservePasscodeViewStateUseCaseFactory;
import com.welnemex.grip.module.di.AuthDi_PasscodeSuccessUseCaseFactory;
import com.welnemex.grip.module.di.AuthDi_PasscodeViewModelFactoryFactory;
import com.welnemex.grip.module.di.AuthDi_UserAuthRepositoryFactory;
import com.welnemex.grip.module.di.AuthDi_VerifyPasscodeUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorNetworkServiceFactory;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.password.PasswordModule_SyncCredentialsViewModelFactoryFactory;
import com.welnemex.grip.password.SyncCredentialsViewModel;
import com.welnemex.grip.payment.BillPayService;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.settings.SettingsModule_DiagnosticLocalDataSourceFactory;
import com.welnemex.grip.signout.SignOutViewModel;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.startup.StartupModule_StartupViewModelFactoryFactory;
import com.welnemex.grip.startup.StartupViewModel;
import com.welnemex.grip.sync.AccountLockedViewModel;
import com.welnemex.grip.transfer.scheduled.ValidTransferAccountDataProvider;
import com.google.android.play.core.appupdate.AppUpdateManager;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Application-level component. UserSessionComponentImpl is an inner class so its bindings can
 * reach this instance's application and user manager directly.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Non-final and not set where it is declared. It must be assigned before any session binding
   * that calls get() on it runs, or those calls throw NullPointerException.
   */
  private Provider<UserManager> provideUserManagerProvider;

  private final GripApplication application;

  /**
   * Holds the bindings for one user session. Methods without a Provider field build a new object
   * on every call and keep nothing. Two consumers that call the same method therefore each get
   * their own instance.
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * The Context comes from this provider. The bindings that take the application pass
     * DaggerAppComponent.this.application instead.
     */
    private Provider<Context> provideContext$application_productionBpfcuReleaseProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<UserDao> provideUserDaoProvider;

    private Provider<InstitutionBalanceSettingsDataProvider>
        institutionBalanceSettingsDataProvider;

    private Provider<TransferAccountLocalDataSource> provideTransferAccountLocalDataSourceProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<ConversationsSyncLayer> conversationsSyncLayerProvider;

    private Provider<SyncLayer> syncLayerProvider;

    private Provider<SyncUtil> syncUtilProvider;

    private Provider<TaskManager> provideTaskManagerProvider;

    private Provider<DateUtil.CurrentTimeProvider> provideCurrentTimeProvider;

    private Provider<PasswordService> passwordServiceProvider;

    private Provider<RemoveInstitutionAndAssociatedInformationUseCase>
        provideRemoveInstitutionAndAssociatedInformationUseCaseProvider;

    private Provider<GripBus> provideGripBusProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<EulaManager> provideEulaManagerProvider;

    private Provider<LogFileUtil> provideLogFileUtilProvider;

    private Provider<SchedulerProvider> provideSchedulerProvider;

    private final OperationModule operationModule;

    private final GripLibModule gripLibModule;

    private final AccountDi accountDi;

    private final InstitutionDi institutionDi;

    private final UseCaseModule useCaseModule;

    private final InstitutionModule institutionModule;

    private final SecurityModule securityModule;

    private final ActivityModule activityModule;

    private final AuthDi authDi;

    private final PasswordModule passwordModule;

    private final StartupModule startupModule;

    private final LoginModule loginModule;

    private final LibraryModule libraryModule;

    private final ServiceModule serviceModule;

    private final SettingsModule settingsModule;

    private final TwoFactorDi twoFactorDi;

    /**
     * Resolves the local user id from gripLibModule on every call, then looks up the current user
     * for that id. Nothing is cached, so a call after the session user changes sees the new entry.
     */
    private UserManager.UserEntry userEntry() {
      return GripLibModule_ProvideCurrentUser$application_productionBpfcuReleaseFactory
          .provideCurrentUser$application_productionBpfcuRelease(
              gripLibModule,
              GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory
                  .provideLocalUserId$application_productionBpfcuRelease(gripLibModule));
    }

    /**
     * The entry is read once, when the provider is built. A provider kept past a user switch still
     * holds the old entry.
     */
    private ActiveUserEntryProvider activeUserEntryProvider() {
      return new ActiveUserEntryProvider(userEntry());
    }

    /**
     * UserManager comes from the outer component's provider, so it is shared beyond this session.
     * The scheduler is asked from activityModule on each call.
     */
    private SignOutViewModel.Factory signOutViewModelFactory() {
      return SecurityModule_SignOutViewModelFactoryFactory.signOutViewModelFactory(
          securityModule,
          DaggerAppComponent.this.application,
          DaggerAppComponent.this.provideUserManagerProvider.get(),
          ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
    }

    private BiometricUtil biometricUtil() {
      return SecurityModule_ProvideBiometricUtilFactory.provideBiometricUtil(
          securityModule, provideContext$application_productionBpfcuReleaseProvider.get());
    }

    /**
     * Keyed by the local user id resolved at call time, so each manager is tied to that user.
     */
    private InAppBiometricAuthManager inAppBiometricAuthManager() {
      return AuthDi_InAppBiometricAuthManagerFactory.inAppBiometricAuthManager(
          authDi,
          provideContext$application_productionBpfcuReleaseProvider.get(),
          GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory
              .provideLocalUserId$application_productionBpfcuRelease(gripLibModule));
    }

    private ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase() {
      return UseCaseModule_ObservePrimaryInstitutionUseCaseFactory.observePrimaryInstitutionUseCase(
          useCaseModule, getInstitutionLocalDataSource());
    }

    /**
     * A new call to authDi on each use. observePasscodeViewStateUseCase, verifyPasscodeUseCase and
     * passcodeSuccessUseCase each call this, and nothing here makes them share one repository.
     */
    private UserAuthRepository userAuthRepository() {
      return AuthDi_UserAuthRepositoryFactory.userAuthRepository(authDi, getPasscodeManager());
    }

    /**
     * Combines the user id, the primary institution stream, the app-wide UserManager and the auth
     * repository. The repository is built once per call of this method.
     */
    private ObservePasscodeViewStateUseCase observePasscodeViewStateUseCase() {
      return AuthDi_ObservePasscodeViewStateUseCaseFactory.observePasscodeViewStateUseCase(
          authDi,
          GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory
              .provideLocalUserId$application_productionBpfcuRelease(gripLibModule),
          observePrimaryInstitutionUseCase(),
          DaggerAppComponent.this.provideUserManagerProvider.get(),
          userAuthRepository(),
          ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
    }

    private VerifyPasscodeUseCase verifyPasscodeUseCase() {
      return AuthDi_VerifyPasscodeUseCaseFactory.verifyPasscodeUseCase(
          authDi,
          provideUserDaoProvider.get(),
          userAuthRepository(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private PostUserActivityUseCase postUserActivityUseCase() {
      return UseCaseModule_PostUserActivityUseCaseFactory.postUserActivityUseCase(
          useCaseModule,
          userApi(),
          defaultApiErrorHandlerProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * Arguments are positional and must follow the factory's parameter order. The sync layers,
     * sync util, task manager and clock come from Provider fields, so whether they are shared
     * depends on those providers.
     */
    private PasscodeSuccessUseCase passcodeSuccessUseCase() {
      return AuthDi_PasscodeSuccessUseCaseFactory.passcodeSuccessUseCase(
          authDi,
          postUserActivityUseCase(),
          userAuthRepository(),
          conversationsSyncLayerProvider.get(),
          syncLayerProvider.get(),
          syncUtilProvider.get(),
          provideTaskManagerProvider.get(),
          provideCurrentTimeProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule)
      );
    }

    /**
     * Builds the whole passcode graph on each call. For example, one call makes three
     * userAuthRepository() calls, one through each use case, plus one biometricUtil() and one
     * inAppBiometricAuthManager().
     */
    private PasscodeViewModelFactory passcodeViewModelFactory() {
      return AuthDi_PasscodeViewModelFactoryFactory.passcodeViewModelFactory(
          authDi,
          biometricUtil(),
          inAppBiometricAuthManager(),
          GripLibModule_UserProfileManagerFactory.userProfileManager(gripLibModule),
          DaggerAppComponent.this.provideUserManagerProvider.get(),
          observePasscodeViewStateUseCase(),
          verifyPasscodeUseCase(),
          passcodeSuccessUseCase()
      );
    }

    /**
     * Both deposit accounts and the balance and external settings providers depend on
     * requirePrimaryInstitutionUseCase(). Whatever that use case does when no primary institution
     * exists applies to all of them.
     */
    private GetEnabledDepositAccountsUseCase getEnabledDepositAccountsUseCase() {
      return AccountDi_GetEnabledDepositAccountsUseCaseFactory.getEnabledDepositAccountsUseCase(
          accountDi, accountLocalDataSource(), requirePrimaryInstitutionUseCase());
    }

    private GetAccountsByIdUseCase getAccountsByIdUseCase() {
      return AccountDi_GetAccountsByIdUseCaseFactory.getAccountsByIdUseCase(accountDi, accountLocalDataSource());
    }

    private GetEnabledPaymentAccountsUseCase getEnabledPaymentAccountsUseCase() {
      return AccountDi_GetEnabledPaymentAccountsUseCaseFactory.getEnabledPaymentAccountsUseCase(
          accountDi, accountLocalDataSource());
    }

    /**
     * A new data provider on each call, wrapping a fresh primary-institution use case.
     */
    private InstitutionBalanceSettingsDataProvider institutionBalanceSettingsDataProvider() {
      return new InstitutionBalanceSettingsDataProvider(requirePrimaryInstitutionUseCase());
    }

    private InstitutionExternalSettingsDataProvider institutionExternalSettingsDataProvider() {
      return new InstitutionExternalSettingsDataProvider(requirePrimaryInstitutionUseCase());
    }

    private ValidTransferAccountDataProvider validTransferAccountDataProvider() {
      return new ValidTransferAccountDataProvider(provideTransferAccountLocalDataSourceProvider.get(), getAccountsUseCase());
    }

    /**
     * PasswordService is wrapped with DoubleCheck.lazy. It is not created until the factory first
     * calls get(), and later get() calls on the same Lazy return that first instance. Sync util
     * and UserManager are resolved eagerly.
     */
    private SyncCredentialsViewModel.Factory syncCredentialsViewModelFactory() {
      return PasswordModule_SyncCredentialsViewModelFactoryFactory.syncCredentialsViewModelFactory(
          passwordModule,
          DaggerAppComponent.this.application,
          DaggerAppComponent.this.provideUserManagerProvider.get(),
          DoubleCheck.lazy(passwordServiceProvider),
          syncUtilProvider.get(),
          ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
    }

    /**
     * Takes the application rather than the session Context provider. Its institution stream is a
     * new use case per call.
     */
    private AccountLockedViewModel.Factory accountLockedViewModelFactory() {
      return SecurityModule_AccountLockedViewModelFactory.accountLockedViewModel(
          securityModule,
          DaggerAppComponent.this.application,
          observePrimaryInstitutionUseCase(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private AppUpdateManager appUpdateManager() {
      return ActivityModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(
          activityModule, provideContext$application_productionBpfcuReleaseProvider.get());
    }

    /**
     * The institution and verification APIs share provideOkHttpClientProvider. Any interceptors or
     * timeouts on that client apply to both.
     */
    private InstitutionApi institutionApi() {
      return OperationModule_ProvideInstitutionApiFactory.provideInstitutionApi(
          operationModule,
          provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * Deletion needs the removal use case, UserDao, a fresh InstitutionApi and the error handler.
     * A new InstitutionApi is built for each delete use case.
     */
    private InstitutionDeleteUseCase institutionDeleteUseCase() {
      return UseCaseModule_GetInstitutionDeleteUseCaseFactory.getInstitutionDeleteUseCase(
          useCaseModule,
          provideRemoveInstitutionAndAssociatedInformationUseCaseProvider.get(),
          provideUserDaoProvider.get(),
          institutionApi(),
          defaultApiErrorHandlerProvider.get());
    }

    /**
     * A new API object per call, built from the shared OkHttp client and a dispatcher provider
     * asked from operationModule.
     */
    private VerificationApi verificationApi() {
      return OperationModule_ProvideVerificationApiFactory.provideVerificationApi(
          operationModule,
          provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private DismissUsernamePasswordVerificationUseCase dismissUsernamePasswordVerificationUseCase() {
      return UseCaseModule_DismissUsernamePasswordVerificationUseCaseFactory.dismissUsernamePasswordVerificationUseCase(
          useCaseModule,
          verificationApi(),
          provideUserDaoProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    /**
     * Each factory gets its own delete and dismiss use cases, and so its own InstitutionApi and
     * VerificationApi.
     */
    private VerifyUsernamePasswordViewModel.Factory verifyUsernamePasswordViewModelFactory() {
      return InstitutionModule_VerifyUsernamePasswordViewModelFactory.verifyUsernamePasswordViewModel(
          institutionModule,
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule),
          institutionDeleteUseCase(),
          dismissUsernamePasswordVerificationUseCase());
    }

    private StartupViewModel.Factory startupViewModelFactory() {
      return StartupModule_StartupViewModelFactoryFactory.startupViewModelFactory(startupModule, getCurrentUserUseCase(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private ObserveNullablePrimaryInstitutionUseCase observeNullablePrimaryInstitutionUseCase() {
      return InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory.observeNullablePrimaryInstitutionUseCase(institutionDi, getInstitutionLocalDataSource());
    }

    /**
     * Uses the same EulaManager provider as updateEulaAcceptance(), so reads and acceptance
     * updates go through whatever that provider returns.
     */
    private EulaDataStore eulaDataStore() {
      return new EulaDataStore(provideEulaManagerProvider.get(),
          ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
    }

    /**
     * Acceptance touches the network API, UserDao, EulaManager and TaskManager. All but the API
     * come from Provider fields.
     */
    private UpdateEulaAcceptance updateEulaAcceptance() {
      return LibraryModule_UpdateEulaAcceptanceFactory.updateEulaAcceptance(
          libraryModule,
          userAgreementApi(),
          provideUserDaoProvider.get(),
          provideEulaManagerProvider.get(),
          provideTaskManagerProvider.get());
    }

    private BillPayService billPayService() {
      return ServiceModule_BillPayServiceFactory.billPayService(serviceModule, provideGripBusProvider.get(), provideTaskManagerProvider.get());
    }

    /**
     * Built with the local user id at call time, so its result is per user rather than per device.
     */
    private HasSeparateBillPayManager hasSeparateBillPayManager() {
      return new HasSeparateBillPayManager(provideContext$application_productionBpfcuReleaseProvider.get(), GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory
          .provideLocalUserId$application_productionBpfcuRelease(gripLibModule));
    }

    private DiagnosticLocalDataSource diagnosticLocalDataSource() {
      return SettingsModule_DiagnosticLocalDataSourceFactory.diagnosticLocalDataSource(settingsModule, provideLogFileUtilProvider.get());
    }

    /**
     * Depends on requirePrimaryInstitutionUseCase() as well as the log-file data source. The
     * report is bound to whatever that use case yields for the current session.
     */
    private GetDiagnosticReportUseCase getDiagnosticReportUseCase() {
      return ServiceModule_GetDiagnosticReportUseCaseFactory.getDiagnosticReportUseCase(serviceModule, requirePrimaryInstitutionUseCase(), diagnosticLocalDataSource());
    }

    private SmartLockUtil smartLockUtil() {
      return SecurityModule_ProvideSmartLockUtilFactory.provideSmartLockUtil(securityModule, provideContext$application_productionBpfcuReleaseProvider.get());
    }

    /**
     * Takes the application directly rather than the session Context provider.
     */
    private NuDetectManager nuDetectManager() {
      return LoginModule_ProvideNuDetectManagerFactory.provideNuDetectManager(loginModule, DaggerAppComponent.this.application);
    }

    private TwoFactorNetworkService twoFactorNetworkService() {
      return TwoFactorDi_TwoFactorNetworkServiceFactory.twoFactorNetworkService(twoFactorDi, httpClient(), defaultApiErrorHandlerProvider.get());
    }
  }
}

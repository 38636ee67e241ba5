package com.welnemex.grip.di;
import android.content.Context;

import coil.ImageLoader;
import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.alert.usecase.ObserveAlertsUseCase;
import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.appreview.usecase.ShouldReviewAppUseCase;
import com.welnemex.android.auth.presentation.UserAuthViewModelFactory;
import com.welnemex.android.common.ui.BuildTimeLibraryConfiguration;
import com.welnemex.android.common.ui.darkmode.DarkModeDetector;
import com.welnemex.android.common.ui.darkmode.DarkModeSettingManager;
import com.welnemex.android.common.ui.theme.AppThemeManager;
import com.welnemex.android.conversations.usecase.ObserveUnreadMessageCountUseCase;
import com.welnemex.android.database.conversation.ConversationsDao;
import com.welnemex.android.device.persistence.DeviceProvider;
import com.welnemex.android.enrollment.usecase.UserEnrollmentService;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService;
import com.welnemex.android.message.usecase.ObserveMessagesUseCase;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase;
import com.welnemex.android.recovery.usecase.UserRecoveryService;
import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector;
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase;
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInUseCase;
import com.welnemex.android.signin.usecase.SignInService;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.UserProfileUtil;
import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.persistence.UserRepository;
import com.welnemex.android.user.usecase.ReadUserUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.appreview.AppReviewViewModel;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_CreateNewConversationUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ObserveFailedAttachmentsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_SyncConversationUseCaseFactory;
import com.welnemex.grip.eula.EulaViewModel;
import com.welnemex.grip.login.SignInViewModelFactory;
import com.welnemex.grip.model.OnlineStatusModel;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ProvideDarkModeDetectorFactory;
import com.welnemex.grip.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.LoginModule_ChangeUsernameDuringSignInUseCaseFactory;
import com.welnemex.grip.module.LoginModule_GetUsernameRulesDuringSignInUseCaseFactory;
import com.welnemex.grip.module.LoginModule_SignInAggregationUserProfileViewModelFactoryFactory;
import com.welnemex.grip.module.LoginModule_SignInUsernameManagementViewModelFactoryFactory;
import com.welnemex.grip.module.LoginModule_SignInViewModelFactoryFactory;
import com.welnemex.grip.module.LoginModule_ValidateUsernameDuringSignInUseCaseFactory;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.OperationModule_ProvideSignInApiFactory;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.ServiceModule_ObserveMessagesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetAdvancedCardRulesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ShouldReviewAppUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.UtilModule_ToastUtilFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_ObserveAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.AuthDi_UserAuthViewModelFactoryFactory;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_GetPrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.MessageDi_ObserveAlertsUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.TwoFactorDi_GetEnrollmentsUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.UserDi_ReadUserUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserProfilePhotoUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserProfileUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UserProfileNetworkServiceFactory;
import com.welnemex.grip.module.di.UserDi_UserProfileUtilFactory;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.navigation.NavigationModule_AppReviewViewModelFactoryFactory;
import com.welnemex.grip.navigation.NavigationModule_EulaViewModelFactoryFactory;
import com.welnemex.grip.navigation.NavigationModule_NavigationDrawerViewModelFactoryFactory;
import com.welnemex.grip.navigation.NavigationModule_ObserveUnreadMessageCountUseCaseFactory;
import com.welnemex.grip.navigation.drawer.NavigationDrawerViewModel;
import com.welnemex.grip.signin.username.SignInUsernameManagementViewModelFactory;
import com.welnemex.grip.user.profile.SignInAggregationUserProfileViewModelFactory;
import com.welnemex.grip.util.permission.PermissionUtil;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * AppComponent implementation. The nested session component reads application and
 * provideUserManagerProvider through DaggerAppComponent.this, so every session component built
 * from one DaggerAppComponent shares those two values instead of holding its own.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Not final: it has to be assigned before userProfileUtil() in the session component runs, or
     * get() throws NullPointerException.
     */
    private Provider<UserManager> provideUserManagerProvider;
    private final GripApplication application;

    // User session component: builds view models, use cases and services from the app's modules.
    private final class UserSessionComponentImpl implements UserSessionComponent {
        /**
         * The Provider fields in this class are not final. Each one must be assigned before any
         * factory method below reads it, because every method calls get() on them with no null
         * check.
         */
        private Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider;

        private Provider<OnlineStatusModel> onlineStatusModelProvider;

        private Provider<SyncUtil> syncUtilProvider;

        private Provider<UserEnrollmentService> userEnrollmentServiceProvider;

        private Provider<UserRecoveryService> userRecoveryServiceProvider;

        private Provider<SignInService> signInServiceProvider;

        private Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;

        private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

        private Provider<UserRepository> userRepositoryProvider;

        private Provider<InstitutionLinkService> institutionLinkServiceProvider;

        private Provider<AppEventManager> appEventManagerProvider;

        private Provider<TwoFactorEnrollmentsRepository> twoFactorRepositoryProvider;

        /**
         * The module fields are final and passed as the first argument to every matching static
         * factory call, so the module instance passed in decides what each binding returns.
         * Swapping a module changes every method below that uses it.
         */
        private final GripLibModule gripLibModule;

        private final OperationModule operationModule;

        private final ActivityModule activityModule;

        private final AuthDi authDi;

        private final AccountDi accountDi;

        private final TwoFactorDi twoFactorDi;

        private final ConversationsIntegrationModule conversationsIntegrationModule;

        private final LoginModule loginModule;

        private final UtilModule utilModule;

        private final InstitutionDi institutionDi;

        private final MessageDi messageDi;

        private final NavigationModule navigationModule;

        private final UseCaseModule useCaseModule;

        private final UserDi userDi;

        private final ServiceModule serviceModule;

        private Provider<DeviceProvider> provideDeviceProvider$application_productionBpfcuReleaseProvider;

        private Provider<GripBus> provideGripBusProvider;

        private Provider<EulaManager> provideEulaManagerProvider;

        private Provider<Context> provideContext$application_productionBpfcuReleaseProvider;

        private Provider<SchedulerProvider> provideSchedulerProvider;

        /**
         * The methods below never read this field. They call
         * OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule)
         * directly, so changing what this provider returns does not reach them.
         */
        private Provider<DispatcherProvider> provideDispatcherProvider;

        private Provider<ConversationsDao> provideConversationsDaoProvider;

        private Provider<OkHttpClient> provideOkHttpClientProvider;

        private Provider<DeveloperOptionsManager> provideDeveloperOptionsManagerProvider;

        private Provider<AdvancedCardRulesRepository> provideAdvancedCardRulesRepositoryProvider;

        private Provider<PaymentCardLocalDataSource> providePaymentCardLocalDataSourceProvider;

        private Provider<UserDao> provideUserDaoProvider;

        private Provider<DateUtil.CurrentTimeProvider> provideCurrentTimeProvider;

        private Provider<ImageLoader> provideImageLoaderProvider;

        private Provider<ExistingSignedInUserDetector> provideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseProvider;

        private Provider<AppThemeManager> provideAppThemeManagerProvider;

        private Provider<DarkModeSettingManager> provideDarkModeSettingManagerProvider;

        /**
         * Builds a new use case on every call. signInViewModelFactory() calls this once, so each
         * sign-in view model factory gets its own instance.
         */
        private GetTwoFactorEnrollmentsUseCase getTwoFactorEnrollmentsUseCase() {
            return TwoFactorDi_GetEnrollmentsUseCaseFactory.getEnrollmentsUseCase(twoFactorDi, twoFactorNetworkService(), twoFactorRepositoryProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        /**
         * Like getTwoFactorEnrollmentsUseCase(), it calls twoFactorNetworkService() separately, so
         * the two use cases do not share a value obtained within this method.
         */
        private SendTwoFactorAuthMethodUseCase sendTwoFactorAuthMethodUseCase() {
            return TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory.sendTwoFactorAuthMethodUseCase(twoFactorDi, twoFactorNetworkService(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        /**
         * The factory takes its arguments by position (thirty in total), so the order here must
         * match its parameter list exactly. Two adjacent arguments of the same type would compile
         * even if they were swapped. A new PermissionUtil is built on every call, and so are the
         * two two-factor use cases.
         */
        private SignInViewModelFactory signInViewModelFactory() {
            return LoginModule_SignInViewModelFactoryFactory.signInViewModelFactory(loginModule, observeNullablePrimaryInstitutionUseCase(), eulaDataStore(), userRepositoryProvider.get(), getCurrentUserUseCase(), syncUtilProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), provideDeviceProvider$application_productionBpfcuReleaseProvider.get(), provideGripBusProvider.get(), UtilModule_ToastUtilFactory.toastUtil(utilModule), signInServiceProvider.get(), userEnrollmentServiceProvider.get(), userRecoveryServiceProvider.get(), provideEulaManagerProvider.get(), updateEulaAcceptance(), DaggerAppComponent.this.application, onlineStatusModelProvider.get(), new PermissionUtil(), getPasscodeManager(), biometricUtil(), inAppBiometricAuthManager(), billPayService(), hasSeparateBillPayManager(), getDiagnosticReportUseCase(), smartLockUtil(), nuDetectManager(), getTwoFactorEnrollmentsUseCase(), sendTwoFactorAuthMethodUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        private ObserveMessagesUseCase observeMessagesUseCase() {
            return ServiceModule_ObserveMessagesUseCaseFactory.observeMessagesUseCase(serviceModule, messageLocalDataSource());
        }

        private ObserveAlertsUseCase observeAlertsUseCase() {
            return MessageDi_ObserveAlertsUseCaseFactory.observeAlertsUseCase(messageDi, alertLocalDataSource());
        }

        /**
         * The scheduler comes straight from activityModule on each call, not from the
         * provideSchedulerProvider field.
         */
        private ObserveUnreadMessageCountUseCase observeUnreadMessageCountUseCase() {
            return NavigationModule_ObserveUnreadMessageCountUseCaseFactory.observeUnreadMessageCountUseCase(navigationModule, provideConversationsDaoProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
        }

        private GetPrimaryInstitutionUseCase getPrimaryInstitutionUseCase() {
            return InstitutionDi_GetPrimaryInstitutionUseCaseFactory.getPrimaryInstitutionUseCase(institutionDi, getInstitutionLocalDataSource());
        }

        /**
         * This uses the largest dependency set in the class, and the arguments are positional.
         * Each call builds fresh message, alert, unread-count and institution use cases. The three
         * conversation use cases need only conversationsIntegrationModule and no other dependency.
         */
        private NavigationDrawerViewModel.Factory navigationDrawerViewModelFactory() {
            return NavigationModule_NavigationDrawerViewModelFactoryFactory.navigationDrawerViewModelFactory(navigationModule, GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory.provideLocalUserId$application_productionBpfcuRelease(gripLibModule), observePrimaryInstitutionUseCase(), userRepositoryProvider.get(), observeMessagesUseCase(), syncMessagesUseCase(), syncAlertsUseCase(), observeAlertsUseCase(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), observeUnreadMessageCountUseCase(), ConversationsIntegrationModule_CreateNewConversationUseCaseFactory.createNewConversationUseCase(conversationsIntegrationModule), ConversationsIntegrationModule_ObserveFailedAttachmentsUseCaseFactory.observeFailedAttachmentsUseCase(conversationsIntegrationModule), ConversationsIntegrationModule_SyncConversationUseCaseFactory.syncConversationUseCase(conversationsIntegrationModule), provideConversationsDaoProvider.get(), institutionLinkServiceProvider.get(), buildTimeLibraryConfigurationProvider.get(), getPrimaryInstitutionUseCase(), syncInstitution(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule), provideDeveloperOptionsManagerProvider.get());
        }

        /**
         * The user manager comes from the enclosing app component, while the image loader comes
         * from this session component.
         */
        private UserProfileUtil userProfileUtil() {
            return UserDi_UserProfileUtilFactory.userProfileUtil(userDi, DaggerAppComponent.this.provideUserManagerProvider.get(), provideImageLoaderProvider.get());
        }

        private UserAuthViewModelFactory userAuthViewModelFactory() {
            return AuthDi_UserAuthViewModelFactoryFactory.userAuthViewModelFactory(authDi, userAuthRepository());
        }

        /**
         * appReviewViewModelFactory() calls this and also passes appEventManagerProvider.get()
         * itself, so get() on that provider runs twice for each review view model factory.
         */
        private ShouldReviewAppUseCase shouldReviewAppUseCase() {
            return UseCaseModule_ShouldReviewAppUseCaseFactory.shouldReviewAppUseCase(useCaseModule, appEventManagerProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
        }

        private AppReviewViewModel.Factory appReviewViewModelFactory() {
            return NavigationModule_AppReviewViewModelFactoryFactory.appReviewViewModelFactory(navigationModule, shouldReviewAppUseCase(), appEventManagerProvider.get());
        }

        private EulaViewModel.Factory eulaViewModelFactory() {
            // updateEulaAcceptance() is called again here, separately from the call in
            // signInViewModelFactory(), so the two view model factories get separate results from
            // it.
            return NavigationModule_EulaViewModelFactoryFactory.eulaViewModelFactory(navigationModule, provideEulaManagerProvider.get(), updateEulaAcceptance(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        private DarkModeDetector darkModeDetector() {
            return ActivityModule_ProvideDarkModeDetectorFactory.provideDarkModeDetector(activityModule, provideContext$application_productionBpfcuReleaseProvider.get(), provideAppThemeManagerProvider.get(), provideDarkModeSettingManagerProvider.get());
        }

        /**
         * Builds a new SignInApi on every call. signInUsernameManagementViewModelFactory() calls
         * it once for each of its three username use cases, which gives three separate SignInApi
         * values that all come from the same OkHttpClient provider.
         */
        private SignInApi signInApi() {
            return OperationModule_ProvideSignInApiFactory.provideSignInApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        private GetUsernameRulesDuringSignInUseCase getUsernameRulesDuringSignInUseCase() {
            return LoginModule_GetUsernameRulesDuringSignInUseCaseFactory.getUsernameRulesDuringSignInUseCase(loginModule, signInApi(), defaultApiErrorHandlerProvider.get());
        }

        private ValidateUsernameDuringSignInUseCase validateUsernameDuringSignInUseCase() {
            return LoginModule_ValidateUsernameDuringSignInUseCaseFactory.validateUsernameDuringSignInUseCase(loginModule, signInApi(), defaultApiErrorHandlerProvider.get());
        }

        private ChangeUsernameDuringSignInUseCase changeUsernameDuringSignInUseCase() {
            // Unlike the rules and validation use cases, this one also takes the signed-in user
            // detector and the sign-in success processor. Changing a username therefore goes
            // through the same success path as a normal sign-in.
            return LoginModule_ChangeUsernameDuringSignInUseCaseFactory.changeUsernameDuringSignInUseCase(loginModule, signInApi(), defaultApiErrorHandlerProvider.get(), provideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseProvider.get(), signInSuccessProcessorProvider.get());
        }

        /**
         * Builds all three username use cases anew on each call. Their order in the argument list
         * must match the factory's parameters.
         */
        private SignInUsernameManagementViewModelFactory signInUsernameManagementViewModelFactory() {
            return LoginModule_SignInUsernameManagementViewModelFactoryFactory.signInUsernameManagementViewModelFactory(loginModule, getUsernameRulesDuringSignInUseCase(), validateUsernameDuringSignInUseCase(), changeUsernameDuringSignInUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        private ReadUserUseCase readUserUseCase() {
            return UserDi_ReadUserUseCaseFactory.readUserUseCase(userDi, provideUserDaoProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        /**
         * Called once by updateUserProfileUseCase() and once by updateUserProfilePhotoUseCase().
         * Each profile view model factory therefore holds two separate network services, each
         * built from its own httpClient() call.
         */
        private UserProfileNetworkService userProfileNetworkService() {
            return UserDi_UserProfileNetworkServiceFactory.userProfileNetworkService(userDi, httpClient(), defaultApiErrorHandlerProvider.get());
        }

        private UpdateUserProfileUseCase updateUserProfileUseCase() {
            return UserDi_UpdateUserProfileUseCaseFactory.updateUserProfileUseCase(userDi, provideUserDaoProvider.get(), userProfileNetworkService(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        private UpdateUserProfilePhotoUseCase updateUserProfilePhotoUseCase() {
            // Differs from updateUserProfileUseCase() only by the current-time provider.
            return UserDi_UpdateUserProfilePhotoUseCaseFactory.updateUserProfilePhotoUseCase(userDi, provideUserDaoProvider.get(), userProfileNetworkService(), provideCurrentTimeProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        private SignInAggregationUserProfileViewModelFactory signInAggregationUserProfileViewModelFactory() {
            // Every argument is built fresh here, including a new UserProfileUtil.
            return LoginModule_SignInAggregationUserProfileViewModelFactoryFactory.signInAggregationUserProfileViewModelFactory(loginModule, readUserUseCase(), updateUserProfileUseCase(), updateUserProfilePhotoUseCase(), userProfileUtil());
        }

        private ObserveAccountsUseCase observeAccountsUseCase() {
            return AccountDi_ObserveAccountsUseCaseFactory.observeAccountsUseCase(accountDi, accountLocalDataSource());
        }

        private FetchAdvancedCardRulesUseCase fetchAdvancedCardRulesUseCase() {
            // Both card-rules use cases take their repository from
            // provideAdvancedCardRulesRepositoryProvider. Whether they share one instance depends
            // only on how that provider is bound.
            return UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory.provideFetchAdvancedCardRulesUseCase(useCaseModule, providePaymentCardLocalDataSourceProvider.get(), provideUserDaoProvider.get(), paymentCardApi(), defaultApiErrorHandlerProvider.get(), provideAdvancedCardRulesRepositoryProvider.get());
        }

        private GetAdvancedCardRulesUseCase getAdvancedCardRulesUseCase() {
            // Uses the activity module's scheduler, while the fetch use case above takes no
            // scheduler or dispatcher.
            return UseCaseModule_ProvideGetAdvancedCardRulesUseCaseFactory.provideGetAdvancedCardRulesUseCase(useCaseModule, provideAdvancedCardRulesRepositoryProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
        }
    }
}

package com.welnemex.grip.di;
import com.welnemex.android.common.ui.AnalyticsTracker;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.theme.AppThemeManager;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.travelnotice.network.TravelNoticesService;
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.persistence.database.CardsWithOptionalTravelNoticesDatabaseStorage;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import com.welnemex.android.travelnotice.persistence.memory.CardsWithOptionalTravelNoticesMemoryStorage;
import com.welnemex.android.travelnotice.persistence.memory.TravelNoticesCardDisplayStateMemoryStorage;
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.activity.BaseActivity_MembersInjector;
import com.welnemex.grip.activity.DepositCameraActivity;
import com.welnemex.grip.activity.DepositCameraActivity_MembersInjector;
import com.welnemex.grip.activity.MainActivity;
import com.welnemex.grip.activity.MainActivity_MembersInjector;
import com.welnemex.grip.activity.NavigationDrawerActivity;
import com.welnemex.grip.activity.NavigationDrawerActivity_MembersInjector;
import com.welnemex.grip.activity.SignInActivity;
import com.welnemex.grip.activity.SignInActivity_MembersInjector;
import com.welnemex.grip.module.ActivityComponent;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModelFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesComponent;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory;
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter;
import com.welnemex.grip.util.ContextUtil;
import com.welnemex.grip.util.GooglePlayServicesUtil;
import com.welnemex.grip.util.WebsiteUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root component; the user-session and activity components are inner classes so they can read the
 * providers held by the enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the providers for one user session. Activity and travel-notice components nested inside
   * reach them through UserSessionComponentImpl.this, so they must not outlive this instance.
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
    private final OperationModule operationModule;

    private final ActivityModule activityModule;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<PaymentCardLocalDataSource> providePaymentCardLocalDataSourceProvider;

    private Provider<SyncUtil> syncUtilProvider;

    /**
     * Name used as it stands; every activity gets this wrapped in DoubleCheck.lazy, so the current
     * user is not resolved during injection.
     */
    private Provider<UserManager.UserEntry> provideCurrentUser$application_productionBpfcuReleaseProvider;

    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

    private Provider<SecurityPreferencesManager> provideSecurityPreferencesManagerProvider;

    private Provider<AppThemeManager> provideAppThemeManagerProvider;

    private Provider<SchedulerProvider> provideSchedulerProvider;

    private Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;

    private Provider<TravelNoticeLocalDataSource> provideTravelNoticeLocalDataSourceProvider;

    private Provider<DeveloperOptionsManager> provideDeveloperOptionsManagerProvider;

    private Provider<GripBus> provideGripBusProvider;

    /**
     * Member injection for activities. Each inject method fills the BaseActivity members first and
     * the subclass members after, so a subclass setter always runs after the base ones.
     */
    private final class ActivityComponentImpl implements ActivityComponent {

      /**
       * Any change to the BaseActivity block here must be repeated in the other three inject
       * methods, which copy it line for line.
       */
      private SignInActivity injectSignInActivity(SignInActivity instance) {

        // DoubleCheck.lazy wraps the provider in a Lazy that calls get() only on the first access
        // and then returns the cached value, so the bus is not created until the activity first
        // asks for it.
        BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.provideGripBusProvider));

        BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.syncUtilProvider));

        BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.provideCurrentUser$application_productionBpfcuReleaseProvider));

        // Unlike the lazy members above, get() runs now, so the tracker is resolved while the
        // activity is being injected.
        BaseActivity_MembersInjector.injectAnalyticsTracker(instance, UserSessionComponentImpl.this.provideAnalyticsTrackerProvider.get());

        // A fresh ContextUtil is built for every injected activity; nothing here shares it between
        // activities.
        BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());

        BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, UserSessionComponentImpl.this.signOutViewModelFactory());

        BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, UserSessionComponentImpl.this.syncCredentialsViewModelFactory());

        BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, UserSessionComponentImpl.this.accountLockedViewModelFactory());

        BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, UserSessionComponentImpl.this.provideSecurityPreferencesManagerProvider.get());

        BaseActivity_MembersInjector.injectAppThemeManager(instance, UserSessionComponentImpl.this.provideAppThemeManagerProvider.get());

        // The scheduler provider is taken from the module factory on every injection rather than
        // from a stored provider field, so this component holds no copy of its own.
        BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(UserSessionComponentImpl.this.activityModule));

        BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.welnemexMobileFragmentFactoryProvider));

        BaseActivity_MembersInjector.injectAppUpdateManager(instance, UserSessionComponentImpl.this.appUpdateManager());

        BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());

        BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, UserSessionComponentImpl.this.verifyUsernamePasswordViewModelFactory());

        // Each SignInActivity gets its own GooglePlayServicesUtil instance.
        SignInActivity_MembersInjector.injectGooglePlayServicesUtil(instance, new GooglePlayServicesUtil());

        SignInActivity_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.signInViewModelFactory());

        SignInActivity_MembersInjector.injectSmartLockUtil(instance, UserSessionComponentImpl.this.smartLockUtil());

        return instance;
      }

      /**
       * Same base block as the sign-in activity, followed by the drawer's own view model factory
       * and profile helper.
       */
      private NavigationDrawerActivity injectNavigationDrawerActivity(
          NavigationDrawerActivity instance) {

        BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.provideGripBusProvider));

        BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.syncUtilProvider));

        BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.provideCurrentUser$application_productionBpfcuReleaseProvider));

        BaseActivity_MembersInjector.injectAnalyticsTracker(instance, UserSessionComponentImpl.this.provideAnalyticsTrackerProvider.get());

        BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());

        BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, UserSessionComponentImpl.this.signOutViewModelFactory());

        BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, UserSessionComponentImpl.this.syncCredentialsViewModelFactory());

        BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, UserSessionComponentImpl.this.accountLockedViewModelFactory());

        BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, UserSessionComponentImpl.this.provideSecurityPreferencesManagerProvider.get());

        BaseActivity_MembersInjector.injectAppThemeManager(instance, UserSessionComponentImpl.this.provideAppThemeManagerProvider.get());

        BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(UserSessionComponentImpl.this.activityModule));

        BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.welnemexMobileFragmentFactoryProvider));

        BaseActivity_MembersInjector.injectAppUpdateManager(instance, UserSessionComponentImpl.this.appUpdateManager());

        BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());

        BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, UserSessionComponentImpl.this.verifyUsernamePasswordViewModelFactory());

        // The drawer members are set only after every BaseActivity member is in place.
        NavigationDrawerActivity_MembersInjector.injectNavigationDrawerViewModelFactory(instance, UserSessionComponentImpl.this.navigationDrawerViewModelFactory());

        NavigationDrawerActivity_MembersInjector.injectUserProfileUtil(instance, UserSessionComponentImpl.this.userProfileUtil());

        return instance;
      }

      /**
       * Gets the bus twice: lazily for BaseActivity and, below, resolved eagerly through get() for
       * the camera's own field.
       */
      private DepositCameraActivity injectDepositCameraActivity(DepositCameraActivity instance) {

        BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.provideGripBusProvider));

        BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.syncUtilProvider));

        BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.provideCurrentUser$application_productionBpfcuReleaseProvider));

        BaseActivity_MembersInjector.injectAnalyticsTracker(instance, UserSessionComponentImpl.this.provideAnalyticsTrackerProvider.get());

        BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());

        BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, UserSessionComponentImpl.this.signOutViewModelFactory());

        BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, UserSessionComponentImpl.this.syncCredentialsViewModelFactory());

        BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, UserSessionComponentImpl.this.accountLockedViewModelFactory());

        BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, UserSessionComponentImpl.this.provideSecurityPreferencesManagerProvider.get());

        BaseActivity_MembersInjector.injectAppThemeManager(instance, UserSessionComponentImpl.this.provideAppThemeManagerProvider.get());

        BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(UserSessionComponentImpl.this.activityModule));

        BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.welnemexMobileFragmentFactoryProvider));

        BaseActivity_MembersInjector.injectAppUpdateManager(instance, UserSessionComponentImpl.this.appUpdateManager());

        BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());

        BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, UserSessionComponentImpl.this.verifyUsernamePasswordViewModelFactory());

        // Camera-specific members start here; none of them reuse objects built for the base block
        // above.
        DepositCameraActivity_MembersInjector.injectMPasscodeManager(instance, UserSessionComponentImpl.this.getPasscodeManager());

        // depositManager() and cameraManager() are called without a UserSessionComponentImpl
        // qualifier, unlike the session helpers around them.
        DepositCameraActivity_MembersInjector.injectMDepositManager(instance, depositManager());

        // Resolved now instead of wrapped in a Lazy, so the bus exists before the activity starts
        // using this field.
        DepositCameraActivity_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());

        DepositCameraActivity_MembersInjector.injectMPermissionUtil(instance, new PermissionUtil());

        DepositCameraActivity_MembersInjector.injectMCameraManager(instance, cameraManager());

        // appUpdateManager() is called a second time for this setter; it is a separate lookup from
        // the base one above.
        DepositCameraActivity_MembersInjector.injectAppUpdateManager(instance, UserSessionComponentImpl.this.appUpdateManager());

        DepositCameraActivity_MembersInjector.injectMUserAuthViewModelFactory(instance, UserSessionComponentImpl.this.userAuthViewModelFactory());

        return instance;
      }

      /**
       * MainActivity is passed to the NavigationDrawerActivity injector too, so it gets all three
       * blocks in order: base, drawer, then its own members.
       */
      private MainActivity injectMainActivity(MainActivity instance) {

        BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.provideGripBusProvider));

        BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.syncUtilProvider));

        BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.provideCurrentUser$application_productionBpfcuReleaseProvider));

        BaseActivity_MembersInjector.injectAnalyticsTracker(instance, UserSessionComponentImpl.this.provideAnalyticsTrackerProvider.get());

        BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());

        BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, UserSessionComponentImpl.this.signOutViewModelFactory());

        BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, UserSessionComponentImpl.this.syncCredentialsViewModelFactory());

        BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, UserSessionComponentImpl.this.accountLockedViewModelFactory());

        BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, UserSessionComponentImpl.this.provideSecurityPreferencesManagerProvider.get());

        BaseActivity_MembersInjector.injectAppThemeManager(instance, UserSessionComponentImpl.this.provideAppThemeManagerProvider.get());

        BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(UserSessionComponentImpl.this.activityModule));

        BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.welnemexMobileFragmentFactoryProvider));

        BaseActivity_MembersInjector.injectAppUpdateManager(instance, UserSessionComponentImpl.this.appUpdateManager());

        BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());

        BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, UserSessionComponentImpl.this.verifyUsernamePasswordViewModelFactory());

        // Drawer members are injected here as well, so they must stay in step with
        // injectNavigationDrawerActivity.
        NavigationDrawerActivity_MembersInjector.injectNavigationDrawerViewModelFactory(instance, UserSessionComponentImpl.this.navigationDrawerViewModelFactory());

        NavigationDrawerActivity_MembersInjector.injectUserProfileUtil(instance, UserSessionComponentImpl.this.userProfileUtil());

        // Like the other plain utilities, a fresh GooglePlayServicesUtil is built per injection.
        MainActivity_MembersInjector.injectGooglePlayServicesUtil(instance, new GooglePlayServicesUtil());

        MainActivity_MembersInjector.injectWebsiteUtil(instance, new WebsiteUtil());

        MainActivity_MembersInjector.injectSmartLockUtil(instance, UserSessionComponentImpl.this.smartLockUtil());

        MainActivity_MembersInjector.injectPasscodeManager(instance, UserSessionComponentImpl.this.getPasscodeManager());

        MainActivity_MembersInjector.injectAppReviewViewModelFactory(instance, UserSessionComponentImpl.this.appReviewViewModelFactory());

        MainActivity_MembersInjector.injectUserAuthViewModelFactory(instance, UserSessionComponentImpl.this.userAuthViewModelFactory());

        MainActivity_MembersInjector.injectEulaViewModelFactory(instance, UserSessionComponentImpl.this.eulaViewModelFactory());

        // The developer options manager is resolved eagerly at injection time, not behind a Lazy.
        MainActivity_MembersInjector.injectDeveloperOptionsManager(instance, UserSessionComponentImpl.this.provideDeveloperOptionsManagerProvider.get());

        return instance;
      }

      /**
       * Travel-notice graph, nested in the activity component; its helpers read session providers
       * through UserSessionComponentImpl.this.
       */
      private final class TravelNoticesComponentI implements TravelNoticesComponent {
        private final TravelNoticesModule travelNoticesModule;

        private Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider;

        private Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider;

        private Provider<CreateTravelNoticesUseCase> getCreateTravelNoticesUseCaseProvider;

        private Provider<GetCardWithTravelNoticeUseCase> getCardWithTravelNoticesUseCaseProvider;

        private Provider<CardsWithOptionalTravelNoticesMemoryStorage> cardsWithTravelNoticesMemoryStorageProvider;

        private Provider<TravelNoticeCreationViewModelFactory> travelNoticeCreationViewModelFactoryProvider;

        private Provider<TravelNoticesRouter> travelNoticesRouterProvider;

        private Provider<DeleteTravelNoticesUseCase> getDeleteTravelNoticesUseCaseProvider;

        private Provider<ObserveTravelNoticesDisplayOptionsUseCase> observeTravelNoticesDisplayOptionsUseCaseProvider;

        private Provider<TravelNoticesCardDisplayStateMemoryStorage> cardDisplayStateMemoryStorageProvider;

        private Provider<CardsWithOptionalTravelNoticesDatabaseStorage> cardsWithTravelNoticesDatabaseStorageProvider;

        private Provider<TravelNoticesService> travelNoticesServiceProvider;

        private Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider;

        /**
         * The module is kept in a field because the helper methods below pass it to every module
         * factory call.
         */
        private TravelNoticesComponentI(TravelNoticesModule travelNoticesModuleParam) {
          this.travelNoticesModule = travelNoticesModuleParam;
          // Called after the field is assigned, so anything reached from here that uses the helper
          // methods sees a non-null module.
          initialize(travelNoticesModuleParam);

        }

        /**
         * Builds a new database storage on each call; only the three data sources come from the
         * session's providers.
         */
        private CardsWithOptionalTravelNoticesDatabaseStorage cardsWithOptionalTravelNoticesDatabaseStorage(
            ) {
          // The payment card and travel notice sources come through provider get(), while the
          // account source comes from a session helper method.
          return TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory.cardsWithTravelNoticesDatabaseStorage(travelNoticesModule, UserSessionComponentImpl.this.providePaymentCardLocalDataSourceProvider.get(), UserSessionComponentImpl.this.accountLocalDataSource(), UserSessionComponentImpl.this.provideTravelNoticeLocalDataSourceProvider.get());
        }

        /**
         * Pairs the memory storage from its provider with a database storage built fresh for this
         * call, so two calls create two database storages.
         */
        private CardsWithTravelNoticesRepository cardsWithTravelNoticesRepository() {
          return TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory.cardsWithTravelNoticesRepository(travelNoticesModule, cardsWithTravelNoticesMemoryStorageProvider.get(), cardsWithOptionalTravelNoticesDatabaseStorage());
        }

        /**
         * The dispatcher provider comes from the operation module factory on each call rather than
         * from the session's provideDispatcherProvider field.
         */
        private GetCanShowCardStatusesUseCase getCanShowCardStatusesUseCase() {
          return TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory.getCanShowCardStatusesUseCase(travelNoticesModule, cardDisplayStateMemoryStorageProvider.get(), UserSessionComponentImpl.this.requirePrimaryInstitutionUseCase(), UserSessionComponentImpl.this.fetchAdvancedCardRulesUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(UserSessionComponentImpl.this.operationModule));
        }
      }
    }
  }
}

package com.welnemex.grip.di;
import android.content.Context;
import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.common.ui.AnalyticsTracker;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.theme.AppThemeManager;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.transaction.persistence.TransactionImageDao;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.account.AccountUtil;
import com.welnemex.grip.activity.BaseActivity;
import com.welnemex.grip.activity.BaseActivity_MembersInjector;
import com.welnemex.grip.activity.DepositCameraActivity;
import com.welnemex.grip.activity.MainActivity;
import com.welnemex.grip.activity.NavigationDrawerActivity;
import com.welnemex.grip.activity.SignInActivity;
import com.welnemex.grip.adapter.InstitutionSearchAdapter;
import com.welnemex.grip.camera.BaseCameraPreview;
import com.welnemex.grip.loader.dataprovider.DepositDataProvider;
import com.welnemex.grip.loader.dataprovider.DepositDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.DepositSignUpAccountsProvider;
import com.welnemex.grip.loader.dataprovider.DepositSignUpAccountsProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.DepositSignUpByAccountsDataProvider;
import com.welnemex.grip.loader.dataprovider.DepositSignUpByAccountsDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.InstitutionAbilityProvider;
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider;
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider;
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.PayFromAccountListDataProvider;
import com.welnemex.grip.loader.dataprovider.PayFromAccountListDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.RemoteDepositDisclaimerProvider;
import com.welnemex.grip.loader.dataprovider.RemoteDepositDisclaimerProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.TransactionImageProvider;
import com.welnemex.grip.loader.dataprovider.TransactionImageProvider_MembersInjector;
import com.welnemex.grip.manager.CameraManager;
import com.welnemex.grip.manager.DepositManager;
import com.welnemex.grip.module.ActivityComponent;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.DecoratorModule_ProvideAnimatorFactoryFactory;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.startup.StartupActivity;
import com.welnemex.grip.startup.StartupActivity_MembersInjector;
import com.welnemex.grip.transfer.TransferProcessContainerRecyclerView;
import com.welnemex.grip.transfer.TransferProcessContainerView;
import com.welnemex.grip.transfer.external.ExternalTransferAccountsProvider;
import com.welnemex.grip.transfer.external.ExternalTransferAccountsProvider_MembersInjector;
import com.welnemex.grip.transfer.interactive.TransferHoursMessageProvider;
import com.welnemex.grip.transfer.interactive.TransferHoursMessageProvider_MembersInjector;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferDataProvider;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferDataProvider_MembersInjector;
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListProvider;
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListProvider_MembersInjector;
import com.welnemex.grip.travelnotice.di.TravelNoticesComponent;
import com.welnemex.grip.util.ContextUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import com.welnemex.grip.widget.HtmlView;
import com.welnemex.grip.widget.account.AddAccountVerificationView;
import com.welnemex.grip.widget.decorator.FadingViewDecorator;
import com.welnemex.grip.widget.decorator.FadingViewDecorator_MembersInjector;
import com.welnemex.grip.widget.deposit.DepositCheckImageView;
import com.welnemex.grip.widget.deposit.DepositDetailsThumbnailView;
import com.welnemex.grip.widget.deposit.DepositSignUpDisabledProcessView;
import com.welnemex.grip.widget.deposit.FinalizeDepositView;
import com.welnemex.grip.widget.deposit.UriImageView;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Concrete AppComponent. Its nested UserSessionComponentImpl holds the session bindings, and each
 * ActivityComponentImpl is an inner instance of one session. Every activity injected through that
 * ActivityComponentImpl therefore reads the same session's providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Module instances are final and read directly by the static factory calls below. Bindings that
   * go through a Provider field are resolved by that provider on each get().
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
    private final GripLibModule gripLibModule;

    private final ActivityModule activityModule;

    private final DecoratorModule decoratorModule;

    private Provider<Context> provideContext$application_productionBpfcuReleaseProvider;

    private Provider<GripBus> provideGripBusProvider;

    private Provider<SyncUtil> syncUtilProvider;

    private Provider<UserManager.UserEntry> provideCurrentUser$application_productionBpfcuReleaseProvider;

    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

    private Provider<SecurityPreferencesManager> provideSecurityPreferencesManagerProvider;

    private Provider<AppThemeManager> provideAppThemeManagerProvider;

    private Provider<SchedulerProvider> provideSchedulerProvider;

    private Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;

    private Provider<InstitutionBalanceSettingsDataProvider> institutionBalanceSettingsDataProvider;

    private Provider<DepositLocalDataSource> provideDepositLocalDataSourceProvider;

    private Provider<UserDao> provideUserDaoProvider;

    private Provider<TransactionImageDao> provideTransactionImageDaoProvider;

    private Provider<TransferLocalDataSource> provideTransferLocalDataSourceProvider;

    private Provider<AlertDao> provideAlertDaoProvider;

    private Provider<TransferAccountLocalDataSource> provideTransferAccountLocalDataSourceProvider;

    private Provider<PendingExternalTransferAccountLocalDataSource> providePendingExternalTransferAccountLocalDataSourceProvider;

    /**
     * This and the following inject overloads have empty bodies, so calling them leaves the
     * argument exactly as it was. Any field on these types that relies on injection keeps its
     * default value.
     */
    @Override
    public void inject(BaseCameraPreview baseCameraPreview) {
    }

    @Override
    public void inject(InstitutionSearchAdapter institutionSearchAdapter) {
    }

    @Override
    public void inject(InstitutionAbilityProvider institutionAbilityProvider) {
    }

    @Override
    public void inject(InstitutionBalanceSettingsDataProvider institutionBalanceSettingsDataProvider) {
    }

    @Override
    public void inject(TransferProcessContainerRecyclerView transferProcessContainerRecyclerView) {
    }

    @Override
    public void inject(TransferProcessContainerView.AccountDataProvider accountDataProvider) {
    }

    @Override
    public void inject(TransferProcessContainerView transferProcessContainerView) {
    }

    @Override
    public void inject(HtmlView htmlView) {
    }

    @Override
    public void inject(AddAccountVerificationView addAccountVerificationView) {
    }

    @Override
    public void inject(DepositCheckImageView depositCheckImageView) {
    }

    @Override
    public void inject(DepositDetailsThumbnailView depositDetailsThumbnailView) {
    }

    @Override
    public void inject(DepositSignUpDisabledProcessView depositSignUpDisabledProcessView) {
    }

    @Override
    public void inject(FinalizeDepositView finalizeDepositView) {
    }

    @Override
    public void inject(UriImageView uriImageView) {
    }

    /**
     * Each inject helper sets members on the passed instance and returns that same instance.
     * Values taken with get() are resolved at this moment, not when the member is first used.
     */
    private DepositDataProvider injectDepositDataProvider(DepositDataProvider instance) {
      DepositDataProvider_MembersInjector.injectDepositLocalDataSource(instance, provideDepositLocalDataSourceProvider.get());
      DepositDataProvider_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
      // The use case comes from a factory method on this session component. How it is built and
      // whether it is shared is decided there, not here.
      DepositDataProvider_MembersInjector.injectCreateDisplayDepositAccountUseCase(instance, createDisplayDepositAccountUseCase());
      return instance;
    }

    private DepositSignUpAccountsProvider injectDepositSignUpAccountsProvider(
        DepositSignUpAccountsProvider instance) {
      DepositSignUpAccountsProvider_MembersInjector.injectGetEnabledDepositAccountsUseCase(instance, getEnabledDepositAccountsUseCase());
      return instance;
    }

    private DepositSignUpByAccountsDataProvider injectDepositSignUpByAccountsDataProvider(
        DepositSignUpByAccountsDataProvider instance) {
      DepositSignUpByAccountsDataProvider_MembersInjector.injectGetAccountsByIdUseCase(instance, getAccountsByIdUseCase());
      DepositSignUpByAccountsDataProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
      return instance;
    }

    private ExternalTransferAccountsProvider injectExternalTransferAccountsProvider(
        ExternalTransferAccountsProvider instance) {
      ExternalTransferAccountsProvider_MembersInjector.injectTransferAccountLocalDataSource(instance, provideTransferAccountLocalDataSourceProvider.get());
      return instance;
    }

    /**
     * The animator factory comes straight from the static factory method on decoratorModule. No
     * Provider is involved, so each injection makes a fresh call.
     */
    private FadingViewDecorator injectFadingViewDecorator(FadingViewDecorator instance) {
      FadingViewDecorator_MembersInjector.injectMFadingAnimatorFactory(instance, DecoratorModule_ProvideAnimatorFactoryFactory.provideAnimatorFactory(decoratorModule));
      return instance;
    }

    private MainInstitutionDataProvider injectMainInstitutionDataProvider(
        MainInstitutionDataProvider instance) {
      MainInstitutionDataProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
      return instance;
    }

    private PayFromAccountListDataProvider injectPayFromAccountListDataProvider(
        PayFromAccountListDataProvider instance) {
      PayFromAccountListDataProvider_MembersInjector.injectGetEnabledPaymentAccountsUseCase(instance, getEnabledPaymentAccountsUseCase());
      PayFromAccountListDataProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
      return instance;
    }

    private RemoteDepositDisclaimerProvider injectRemoteDepositDisclaimerProvider(
        RemoteDepositDisclaimerProvider instance) {
      RemoteDepositDisclaimerProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
      return instance;
    }

    /**
     * This is the widest member set here: eight members drawn from providers, session factory
     * methods and a direct constructor. All of them must be set before the provider is used,
     * because nothing below reports a missing one.
     */
    private ScheduledTransferDataProvider injectScheduledTransferDataProvider(
        ScheduledTransferDataProvider instance) {
      ScheduledTransferDataProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
      ScheduledTransferDataProvider_MembersInjector.injectGetAccountsUseCase(instance, getAccountsUseCase());
      ScheduledTransferDataProvider_MembersInjector.injectTransferLocalDataSource(instance, provideTransferLocalDataSourceProvider.get());
      ScheduledTransferDataProvider_MembersInjector.injectAlertDao(instance, provideAlertDaoProvider.get());
      // A new AccountUtil is constructed for every injected instance, so no state is shared
      // between instances through it.
      ScheduledTransferDataProvider_MembersInjector.injectAccountUtil(instance, new AccountUtil());
      ScheduledTransferDataProvider_MembersInjector.injectBalanceSettingsProvider(instance, institutionBalanceSettingsDataProvider());
      ScheduledTransferDataProvider_MembersInjector.injectExternalSettingsProvider(instance, institutionExternalSettingsDataProvider());
      ScheduledTransferDataProvider_MembersInjector.injectValidTransferAccountDataProvider(instance, validTransferAccountDataProvider());
      return instance;
    }

    /**
     * Both local data sources are read with get() at injection time. A provider that fails to
     * build will make this method throw before the instance is returned.
     */
    private ScheduledTransferListProvider injectScheduledTransferListProvider(
        ScheduledTransferListProvider instance) {
      ScheduledTransferListProvider_MembersInjector.injectTransferLocalDataSource(instance, provideTransferLocalDataSourceProvider.get());
      ScheduledTransferListProvider_MembersInjector.injectTransferAccountLocalDataSource(instance, provideTransferAccountLocalDataSourceProvider.get());
      ScheduledTransferListProvider_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
      ScheduledTransferListProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
      ScheduledTransferListProvider_MembersInjector.injectPendingExternalTransferAccountLocalDataSource(instance, providePendingExternalTransferAccountLocalDataSourceProvider.get());
      return instance;
    }

    private TransactionImageProvider injectTransactionImageProvider(TransactionImageProvider instance) {
      TransactionImageProvider_MembersInjector.injectTransactionImageDao(instance, provideTransactionImageDaoProvider.get());
      TransactionImageProvider_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
      return instance;
    }

    private TransferHoursMessageProvider injectTransferHoursMessageProvider(
        TransferHoursMessageProvider instance) {
      TransferHoursMessageProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
      return instance;
    }

    /**
     * Inner, not static, so it keeps a reference to its enclosing UserSessionComponentImpl. An
     * activity component must not outlive the session it was created from, or it will keep reading
     * that session's bindings.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
      /**
       * A new DepositManager is built on every call, from the session Context and the local user
       * id read from gripLibModule. Two callers never share one.
       */
      private DepositManager depositManager() {
        return new DepositManager(UserSessionComponentImpl.this.provideContext$application_productionBpfcuReleaseProvider.get(), GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory.provideLocalUserId$application_productionBpfcuRelease(UserSessionComponentImpl.this.gripLibModule));
      }

      /**
       * Built the same way as depositManager(): a fresh CameraManager per call, bound to the
       * session Context and the local user id.
       */
      private CameraManager cameraManager() {
        return new CameraManager(UserSessionComponentImpl.this.provideContext$application_productionBpfcuReleaseProvider.get(), GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory.provideLocalUserId$application_productionBpfcuRelease(UserSessionComponentImpl.this.gripLibModule));
      }

      /**
       * Returns a new builder on each call, so configuration set on one builder never leaks into
       * another fragment component.
       */
      @Override
      public FragmentComponent.Builder fragmentComponentBuilder() {
        return new FragmentComponentBuilder();
      }

      @Override
      public TravelNoticesComponent.Builder getTravelNoticesComponentBuilder() {
        return new TravelNoticesComponentBuilder();
      }

      /**
       * Each public inject overload only delegates to the matching private helper. The overload is
       * picked by the static type of the argument, so a StartupActivity passed as BaseActivity
       * gets only the base members.
       */
      @Override
      public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
      }

      @Override
      public void inject(StartupActivity startupActivity) {
        injectStartupActivity(startupActivity);
      }

      @Override
      public void inject(SignInActivity signInActivity) {
        injectSignInActivity(signInActivity);
      }

      @Override
      public void inject(NavigationDrawerActivity navigationDrawerActivity) {
        injectNavigationDrawerActivity(navigationDrawerActivity);
      }

      @Override
      public void inject(DepositCameraActivity depositCameraActivity) {
        injectDepositCameraActivity(depositCameraActivity);
      }

      @Override
      public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
      }

      /**
       * These members are wrapped with DoubleCheck.lazy. The wrapped provider is not called here,
       * only on the first get() of the Lazy, and that result is cached for later calls on the same
       * Lazy. Members set with a plain get() are resolved immediately instead.
       */
      private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectBusProvider(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.provideGripBusProvider));
        BaseActivity_MembersInjector.injectSyncUtilProvider(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.syncUtilProvider));
        BaseActivity_MembersInjector.injectCurrentUserProvider(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.provideCurrentUser$application_productionBpfcuReleaseProvider));
        // The analytics tracker is taken eagerly, unlike the bus, sync util and current user
        // above. Any failure in building it surfaces during injection.
        BaseActivity_MembersInjector.injectAnalyticsTracker(instance, UserSessionComponentImpl.this.provideAnalyticsTrackerProvider.get());
        // A new ContextUtil is created per activity. The same holds for PermissionUtil below.
        BaseActivity_MembersInjector.injectContextUtil(instance, new ContextUtil());
        BaseActivity_MembersInjector.injectSignOutViewModelFactory(instance, UserSessionComponentImpl.this.signOutViewModelFactory());
        BaseActivity_MembersInjector.injectSyncCredentialsViewModelFactory(instance, UserSessionComponentImpl.this.syncCredentialsViewModelFactory());
        BaseActivity_MembersInjector.injectAccountLockedViewModelFactory(instance, UserSessionComponentImpl.this.accountLockedViewModelFactory());
        BaseActivity_MembersInjector.injectSecurityPreferencesManager(instance, UserSessionComponentImpl.this.provideSecurityPreferencesManagerProvider.get());
        BaseActivity_MembersInjector.injectAppThemeManager(instance, UserSessionComponentImpl.this.provideAppThemeManagerProvider.get());
        // The scheduler provider is taken from activityModule through its static factory method on
        // every injection. The provideSchedulerProvider field is not read here.
        BaseActivity_MembersInjector.injectSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(UserSessionComponentImpl.this.activityModule));
        // Wrapped in Lazy like the bus, so the fragment factory is only built once the activity
        // first calls get().
        BaseActivity_MembersInjector.injectWelnemexMobileFragmentFactory(instance, DoubleCheck.lazy(UserSessionComponentImpl.this.welnemexMobileFragmentFactoryProvider));
        BaseActivity_MembersInjector.injectAppUpdateManager(instance, UserSessionComponentImpl.this.appUpdateManager());
        BaseActivity_MembersInjector.injectPermissionUtil(instance, new PermissionUtil());
        BaseActivity_MembersInjector.injectVerifyUserPasswordViewModelFactory(instance, UserSessionComponentImpl.this.verifyUsernamePasswordViewModelFactory());
        return instance;
      }

      /**
       * This repeats every BaseActivity member from injectBaseActivity, then adds the one
       * StartupActivity member. A member added to or removed from the base list must be changed in
       * both helpers, or StartupActivity will differ from other activities.
       */
      private StartupActivity injectStartupActivity(StartupActivity instance) {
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
        // The StartupActivity member is set after all base members. When the instance is returned,
        // both the base members and this one are in place.
        StartupActivity_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.startupViewModelFactory());
        return instance;
      }
    }
  }
}

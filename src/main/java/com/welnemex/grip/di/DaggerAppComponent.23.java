package com.welnemex.grip.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.welnemex.android.account.view.AccountDetailsFragment;
import com.welnemex.android.account.view.AccountListFragment;
import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.payment.view.PaymentDetailFragment;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.transaction.view.EditTagsDialogFragment;
import com.welnemex.android.transaction.view.TransactionDetailsFragment;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.alert.ConfigureAlertDialogFragment;
import com.welnemex.grip.alert.ConfigureAlertDialogFragment_MembersInjector;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment;
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment_MembersInjector;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.module.ActivityComponent;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.BaseActivityModule;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.FragmentModule_TravelNoticesDateSelectionViewModelFactoryFactory;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.ModelModule;
import com.welnemex.grip.module.OperationModule;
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
import com.welnemex.grip.password.ExpiredPasswordDialogFragment;
import com.welnemex.grip.password.ExpiredPasswordDialogFragment_MembersInjector;
import com.welnemex.grip.password.PasswordManagementViewModelFactory;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.remotedeposit.RemoteDepositModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.smallbusiness.wire.WireDetailsFragment;
import com.welnemex.grip.smallbusiness.wire.WireDetailsFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.wire.WireFragment;
import com.welnemex.grip.smallbusiness.wire.WireFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.wire.WireListFragment;
import com.welnemex.grip.smallbusiness.wire.WireListFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.wire.WireSuccessFragment;
import com.welnemex.grip.smallbusiness.wire.WireSuccessFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.wire.WireViewModel;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.support.di.SupportModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.transfer.TransferModule;
import com.welnemex.grip.transfer.TransferProcessContainerFragment;
import com.welnemex.grip.transfer.interactive.InteractiveTransferProcessFragment;
import com.welnemex.grip.transfer.interactive.InteractiveTransferProcessFragment_MembersInjector;
import com.welnemex.grip.transfer.member.MemberTransferFragment;
import com.welnemex.grip.transfer.member.MemberTransferFragment_MembersInjector;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferProcessFragment;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferProcessFragment_MembersInjector;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferViewModel;
import com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment;
import com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment_MembersInjector;
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsFragment;
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsFragment_MembersInjector;
import com.welnemex.grip.user.enrollment.UserLookupFragment;
import com.welnemex.grip.user.enrollment.UserLookupFragment_MembersInjector;
import com.welnemex.grip.user.recovery.RecoveryLookupFragment;
import com.welnemex.grip.user.recovery.RecoveryLookupFragment_MembersInjector;
import com.welnemex.grip.user.recovery.RecoveryPasswordResetFragment;
import com.welnemex.grip.user.recovery.RecoveryPasswordResetFragment_MembersInjector;
import java.util.UUID;

import javax.inject.Provider;

/**
 * Application-wide component that creates per-user session components. The application given to
 * its builder is kept for the component's lifetime.
 */
public final class DaggerAppComponent implements AppComponent {
  private final GripApplication application;

  /**
   * Object graph for one user session, identified by the localUserId given to its builder.
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
    private Provider<GripBus> provideGripBusProvider;

    private Provider<SyncUtil> syncUtilProvider;

    private Provider<AppEventManager> appEventManagerProvider;

    private Provider<WireViewModel.Factory> wireViewModelFactoryProvider;

    private Provider<ScheduledTransferViewModel.Factory> scheduledTransferViewModelFactoryProvider;

    /**
     * The only module kept as a field here; the travel-notice dialog's factory is built from it on
     * each injection.
     */
    private final FragmentModule fragmentModule;

    private Provider<PasswordManagementViewModelFactory> passwordManagementViewModelFactoryProvider;

    private final class ActivityComponentImpl implements ActivityComponent {

      /**
       * Fragment injectors reach session-level providers through UserSessionComponentImpl.this, so
       * every fragment component in a session reads from the same providers.
       */
      private final class FragmentComponentI implements FragmentComponent {

        /**
         * The four wire fragments all draw their factory from one session provider. Values are
         * read at injection time, not when the component is built.
         */
        private WireDetailsFragment injectWireDetailsFragment(WireDetailsFragment fragment) {
          BaseFragment_MembersInjector.injectMBus(fragment,
              UserSessionComponentImpl.this.provideGripBusProvider.get());
          WireDetailsFragment_MembersInjector.injectViewModelFactory(fragment,
              UserSessionComponentImpl.this.wireViewModelFactoryProvider.get());
          return fragment;
        }

        private WireFragment injectWireFragment(WireFragment fragment) {
          BaseFragment_MembersInjector.injectMBus(fragment,
              UserSessionComponentImpl.this.provideGripBusProvider.get());
          WireFragment_MembersInjector.injectViewModelFactory(fragment,
              UserSessionComponentImpl.this.wireViewModelFactoryProvider.get());
          return fragment;
        }

        private WireListFragment injectWireListFragment(WireListFragment fragment) {
          BaseFragment_MembersInjector.injectMBus(fragment,
              UserSessionComponentImpl.this.provideGripBusProvider.get());
          WireListFragment_MembersInjector.injectViewModelFactory(fragment,
              UserSessionComponentImpl.this.wireViewModelFactoryProvider.get());
          return fragment;
        }

        private WireSuccessFragment injectWireSuccessFragment(WireSuccessFragment fragment) {
          BaseFragment_MembersInjector.injectMBus(fragment,
              UserSessionComponentImpl.this.provideGripBusProvider.get());
          WireSuccessFragment_MembersInjector.injectViewModelFactory(fragment,
              UserSessionComponentImpl.this.wireViewModelFactoryProvider.get());
          return fragment;
        }

        private TransferProcessContainerFragment injectTransferProcessContainerFragment(
            TransferProcessContainerFragment fragment) {
          BaseFragment_MembersInjector.injectMBus(fragment,
              UserSessionComponentImpl.this.provideGripBusProvider.get());
          return fragment;
        }

        private MemberTransferFragment injectMemberTransferFragment(MemberTransferFragment fragment) {
          BaseFragment_MembersInjector.injectMBus(fragment,
              UserSessionComponentImpl.this.provideGripBusProvider.get());
          // The factory comes from a session method, not a stored provider, so it is obtained
          // again on every injection.
          MemberTransferFragment_MembersInjector.injectViewModelFactory(fragment,
              UserSessionComponentImpl.this.memberTransferViewModelFactory());
          return fragment;
        }

        private ScheduledTransferProcessFragment injectScheduledTransferProcessFragment(
            ScheduledTransferProcessFragment fragment) {
          // The bus is set twice, once through the base class and once through this class's own
          // member, each from a separate get() on the same provider.
          BaseFragment_MembersInjector.injectMBus(fragment,
              UserSessionComponentImpl.this.provideGripBusProvider.get());
          ScheduledTransferProcessFragment_MembersInjector.injectBus(fragment,
              UserSessionComponentImpl.this.provideGripBusProvider.get());
          ScheduledTransferProcessFragment_MembersInjector.injectViewModelFactory(fragment,
              UserSessionComponentImpl.this.scheduledTransferViewModelFactoryProvider.get());
          return fragment;
        }

        private InteractiveTransferProcessFragment injectInteractiveTransferProcessFragment(
            InteractiveTransferProcessFragment fragment) {
          // The bus goes into both the base-class field and this class's own field, each from a
          // separate get(). Base members are set first here, as in every method of this component.
          BaseFragment_MembersInjector.injectMBus(fragment,
              UserSessionComponentImpl.this.provideGripBusProvider.get());
          InteractiveTransferProcessFragment_MembersInjector.injectMBus(fragment,
              UserSessionComponentImpl.this.provideGripBusProvider.get());
          InteractiveTransferProcessFragment_MembersInjector.injectMSyncUtil(fragment,
              UserSessionComponentImpl.this.syncUtilProvider.get());
          InteractiveTransferProcessFragment_MembersInjector.injectMAppEventManager(fragment,
              UserSessionComponentImpl.this.appEventManagerProvider.get());
          return fragment;
        }

        private UserLookupFragment injectUserLookupFragment(UserLookupFragment fragment) {
          BaseFragment_MembersInjector.injectMBus(fragment,
              UserSessionComponentImpl.this.provideGripBusProvider.get());
          // The same sign-in factory method serves the enrollment and recovery fragments below. It
          // is called once per injection, not cached here.
          UserLookupFragment_MembersInjector.injectViewModelFactory(fragment,
              UserSessionComponentImpl.this.signInViewModelFactory());
          return fragment;
        }

        private EnrollmentCredentialsFragment injectEnrollmentCredentialsFragment(
            EnrollmentCredentialsFragment fragment) {
          BaseFragment_MembersInjector.injectMBus(fragment,
              UserSessionComponentImpl.this.provideGripBusProvider.get());
          EnrollmentCredentialsFragment_MembersInjector.injectViewModelFactory(fragment,
              UserSessionComponentImpl.this.signInViewModelFactory());
          return fragment;
        }

        private RecoveryLookupFragment injectRecoveryLookupFragment(RecoveryLookupFragment fragment) {
          BaseFragment_MembersInjector.injectMBus(fragment,
              UserSessionComponentImpl.this.provideGripBusProvider.get());
          RecoveryLookupFragment_MembersInjector.injectViewModelFactory(fragment,
              UserSessionComponentImpl.this.signInViewModelFactory());
          return fragment;
        }

        private RecoveryPasswordResetFragment injectRecoveryPasswordResetFragment(
            RecoveryPasswordResetFragment fragment) {
          BaseFragment_MembersInjector.injectMBus(fragment,
              UserSessionComponentImpl.this.provideGripBusProvider.get());
          RecoveryPasswordResetFragment_MembersInjector.injectViewModelFactory(fragment,
              UserSessionComponentImpl.this.signInViewModelFactory());
          return fragment;
        }

        /**
         * Only the dialog's own member is set; no base-class bus is injected here, unlike the
         * BaseFragment subclasses above.
         */
        private ConfigureAlertDialogFragment injectConfigureAlertDialogFragment(
            ConfigureAlertDialogFragment fragment) {
          ConfigureAlertDialogFragment_MembersInjector.injectFactory(fragment,
              UserSessionComponentImpl.this.configureAlertViewModelFactory());
          return fragment;
        }

        private ContactInstitutionDialogFragment injectContactInstitutionDialogFragment(
            ContactInstitutionDialogFragment fragment) {
          ContactInstitutionDialogFragment_MembersInjector.injectBus(fragment,
              UserSessionComponentImpl.this.provideGripBusProvider.get());
          return fragment;
        }

        private ExpiredPasswordDialogFragment injectExpiredPasswordDialogFragment(
            ExpiredPasswordDialogFragment fragment) {
          // Three members are filled: a factory from a session provider, the bus, and a SmartLock
          // utility obtained by a method call made once per injection.
          ExpiredPasswordDialogFragment_MembersInjector.injectViewModelFactory(fragment,
              UserSessionComponentImpl.this.passwordManagementViewModelFactoryProvider.get());
          ExpiredPasswordDialogFragment_MembersInjector.injectBus(fragment,
              UserSessionComponentImpl.this.provideGripBusProvider.get());
          ExpiredPasswordDialogFragment_MembersInjector.injectSmartLockUtil(fragment,
              UserSessionComponentImpl.this.smartLockUtil());
          return fragment;
        }

        private TravelNoticesDateSelectionDialogFragment injectTravelNoticesDateSelectionDialogFragment(
            TravelNoticesDateSelectionDialogFragment fragment) {
          // The factory comes from the session's FragmentModule, the one created in
          // UserSessionComponentBuilder.build(). Every fragment component in that session
          // therefore draws on the same module instance.
          TravelNoticesDateSelectionDialogFragment_MembersInjector.injectViewModelFactory(fragment,
              FragmentModule_TravelNoticesDateSelectionViewModelFactoryFactory
                  .travelNoticesDateSelectionViewModelFactory(UserSessionComponentImpl.this.fragmentModule));
          return fragment;
        }

        // These fragments have no injected members.
        @Override
        public void inject(AccountDetailsFragment fragment) {}

        @Override
        public void inject(AccountListFragment fragment) {}

        @Override
        public void inject(PaymentDetailFragment fragment) {}

        @Override
        public void inject(EditTagsDialogFragment fragment) {}

        @Override
        public void inject(TransactionDetailsFragment fragment) {}
      }

      private final class FragmentComponentBuilder implements FragmentComponent.Builder {
        @Override
        public FragmentComponent build() {
          // Each build() returns a new fragment component with its own SupportModule; nothing is
          // cached between calls.
          return new FragmentComponentI(new SupportModule());
        }
      }
    }

    private final class ActivityComponentBuilder implements ActivityComponent.Builder {
      @Override
      @Deprecated
      public ActivityComponentBuilder baseActivityModule(BaseActivityModule module) {
        // The module is only checked for null and is then discarded: passing one changes nothing
        // in the built component, but passing null throws.
        checkNotNull(module);
        return this;
      }

      @Override
      public ActivityComponent build() {
        // A new activity component is created per call; it holds no state of its own beyond the
        // enclosing session.
        return new ActivityComponentImpl();
      }
    }
  }

  /**
   * Setters reject null with NullPointerException. Calling a setter twice keeps the last value.
   * Requirements are checked only in build().
   */
  private final class UserSessionComponentBuilder implements UserSessionComponent.Builder {
    private GripLibModule gripLibModule;

    private OperationModule operationModule;

    private ActivityModule activityModule;

    private DatabaseConfigurationModule databaseConfigurationModule;

    private DatabaseConfigurationFieldsModule databaseConfigurationFieldsModule;

    private ConversationsIntegrationModule conversationsIntegrationModule;

    private ModelModule modelModule;

    private UUID localUserId;

    @Override
    public UserSessionComponentBuilder gripLibModule(GripLibModule module) {
      this.gripLibModule = checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder operationModule(OperationModule module) {
      this.operationModule = checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder activityModule(ActivityModule module) {
      this.activityModule = checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder databaseModule(DatabaseConfigurationModule module) {
      this.databaseConfigurationModule = checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder databaseFieldsModule(DatabaseConfigurationFieldsModule module) {
      this.databaseConfigurationFieldsModule = checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder conversationsModule(ConversationsIntegrationModule module) {
      this.conversationsIntegrationModule = checkNotNull(module);
      return this;
    }

    @Override
    public UserSessionComponentBuilder modelModule(ModelModule module) {
      this.modelModule = checkNotNull(module);
      return this;
    }

    /**
     * Required: build() fails if no user id was set.
     */
    @Override
    public UserSessionComponentBuilder localUserId(UUID userId) {
      this.localUserId = checkNotNull(userId);
      return this;
    }


    @Override
    public UserSessionComponent build() {
      // Each check throws IllegalStateException naming the missing type, and all run before
      // anything is constructed, so a missing module or user id never yields a partly built
      // session.
      checkBuilderRequirement(gripLibModule, GripLibModule.class);
      checkBuilderRequirement(operationModule, OperationModule.class);
      // ActivityModule is the only session input with a default. The default is stored in the
      // builder field, so a second build() on the same builder reuses that ActivityModule instead
      // of creating another.
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      checkBuilderRequirement(databaseConfigurationModule, DatabaseConfigurationModule.class);
      checkBuilderRequirement(databaseConfigurationFieldsModule, DatabaseConfigurationFieldsModule.class);
      checkBuilderRequirement(conversationsIntegrationModule, ConversationsIntegrationModule.class);
      checkBuilderRequirement(modelModule, ModelModule.class);
      checkBuilderRequirement(localUserId, UUID.class);
      // Modules the builder does not accept are created fresh here, so two sessions never share
      // those instances. Only the seven modules and the user id passed in can be shared between
      // sessions built from them. Arguments are positional and must keep the constructor's
      // parameter order.
      return new UserSessionComponentImpl(
          new AccountsModule(), 
          activityModule, 
          new AlertsConfigurationModule(), 
          new BillPayModule(), 
          new CardManagementModule(), 
          conversationsIntegrationModule, 
          databaseConfigurationModule, 
          databaseConfigurationFieldsModule, 
          new DecoratorModule(), 
          new FragmentModule(), 
          gripLibModule, 
          new GripLibMiscModule(), 
          new LibraryModule(), 
          new ManagerModule(), 
          new SyncModule(), 
          new SyncLayerModule(), 
          new UseCaseModule(), 
          new InstitutionModule(), 
          new InstitutionLocationsModule(), 
          new LoginModule(), 
          operationModule, 
          new PasswordModule(), 
          new MessageModule(), 
          modelModule, 
          new NavigationModule(), 
          new AccountDi(), 
          new AchDi(), 
          new AlertConfigDi(), 
          new AuthDi(), 
          new OrganizationDi(), 
          new CoilDi(), 
          new DashboardDi(), 
          new DeveloperOptionsDi(), 
          new DialogDi(), 
          new DocumentDi(), 
          new EnsentaDi(), 
          new ExternalTransferAccountDi(), 
          new HighRiskDi(), 
          new InstitutionDi(), 
          new MessageDi(), 
          new PayeeDi(), 
          new PaymentDi(), 
          new RecoveryDi(), 
          new SettingsDi(), 
          new TransactionDi(), 
          new TwoFactorDi(), 
          new UserDi(), 
          new ZelleDi(), 
          new RemoteDepositModule(), 
          new SecurityModule(), 
          new ServiceModule(), 
          new SettingsModule(), 
          new SmallBusinessModule(), 
          new StartupModule(), 
          new TransferModule(), 
          new UtilModule(), 
          localUserId);
    }
  }

  /**
   * Builder for the application-wide component. AppModule is optional; the application instance is
   * required.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private GripApplication application;

    @Override
    public Builder appModule(AppModule module) {
      this.appModule = checkNotNull(module);
      return this;
    }

    @Override
    public Builder application(GripApplication application) {
      this.application = checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // The default is written back into the builder field, so repeated build() calls share one
      // AppModule while each call still returns a new DaggerAppComponent.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The application has no default; build() throws IllegalStateException if application() was
      // never called.
      checkBuilderRequirement(application, GripApplication.class);
      return new DaggerAppComponent(appModule, application);
    }
  }
}

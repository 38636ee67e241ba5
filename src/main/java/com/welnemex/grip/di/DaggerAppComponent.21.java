package com.welnemex.grip.di;

import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.account.RenameAccountFragment;
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment;
import com.welnemex.grip.alert.AlertsConfigurationFragment;
import com.welnemex.grip.alert.ConfigureAlertDialogFragment;
import com.welnemex.grip.cardmanagement.CardDetailsFragment;
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsFragment;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_CreateNewConversationUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory;
import com.welnemex.grip.fragment.AccountProcessContainerFragment;
import com.welnemex.grip.fragment.AddAccountProcessFragment;
import com.welnemex.grip.fragment.AddUserProcessFragment;
import com.welnemex.grip.fragment.BaseFragment;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.fragment.BillPayProcessContainerFragment;
import com.welnemex.grip.fragment.DeepLinkProgressFragment;
import com.welnemex.grip.fragment.DepositDetailsFragment;
import com.welnemex.grip.fragment.DepositProcessContainerFragment;
import com.welnemex.grip.fragment.DepositProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpByAccountProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpDisabledProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpNoAccountsProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpProcessFragment;
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment;
import com.welnemex.grip.fragment.dialog.DepositCheckImageDialogFragment;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionFragment;
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment;
import com.welnemex.grip.login.SignInCredentialsFragment;
import com.welnemex.grip.login.SignInCredentialsFragment_MembersInjector;
import com.welnemex.grip.login.option.SignInOptionsFragment;
import com.welnemex.grip.login.option.SignInOptionsFragment_MembersInjector;
import com.welnemex.grip.login.question.SignInQuestionsFragment;
import com.welnemex.grip.login.question.SignInQuestionsFragment_MembersInjector;
import com.welnemex.grip.manager.CameraManager;
import com.welnemex.grip.module.ActivityComponent;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.password.ExpiredPasswordDialogFragment;
import com.welnemex.grip.password.SignInPasswordManagementFragment;
import com.welnemex.grip.payment.process.PaymentProcessFragment;
import com.welnemex.grip.signin.SignInStartupFragment;
import com.welnemex.grip.signin.eula.SignInUserAgreementFragment;
import com.welnemex.grip.signin.eula.SignInUserAgreementFragment_MembersInjector;
import com.welnemex.grip.signin.passcode.SignInCreatePasscodeFragment;
import com.welnemex.grip.signin.passcode.SignInCreatePasscodeFragment_MembersInjector;
import com.welnemex.grip.signin.payment.SignInBillPayCredentialsFragment;
import com.welnemex.grip.signin.payment.SignInBillPayCredentialsFragment_MembersInjector;
import com.welnemex.grip.signin.payment.SignInBillPayQueryFragment;
import com.welnemex.grip.signin.payment.SignInBillPayQueryFragment_MembersInjector;
import com.welnemex.grip.signin.username.SignInUsernameManagementFragment;
import com.welnemex.grip.signin.welcome.SignInWelcomeFragment;
import com.welnemex.grip.signin.welcome.SignInWelcomeFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchDetailFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchListFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchSuccessFragment;
import com.welnemex.grip.smallbusiness.wire.WireDetailsFragment;
import com.welnemex.grip.smallbusiness.wire.WireFragment;
import com.welnemex.grip.smallbusiness.wire.WireListFragment;
import com.welnemex.grip.smallbusiness.wire.WireSuccessFragment;
import com.welnemex.grip.support.di.SupportModule;
import com.welnemex.grip.support.di.SupportModule_SupportViewModelFactoryFactory;
import com.welnemex.grip.support.presentation.SupportViewModelFactory;
import com.welnemex.grip.support.view.SupportFragment;
import com.welnemex.grip.support.view.SupportFragment_MembersInjector;
import com.welnemex.grip.transfer.TransferProcessContainerFragment;
import com.welnemex.grip.transfer.interactive.InteractiveTransferProcessFragment;
import com.welnemex.grip.transfer.member.MemberTransferFragment;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferProcessFragment;
import com.welnemex.grip.travelnotice.di.TravelNoticesComponent;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingComponent;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingModule;
import com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment;
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsFragment;
import com.welnemex.grip.user.enrollment.UserLookupFragment;
import com.welnemex.grip.user.profile.SignInAggregationUserProfileFragment;
import com.welnemex.grip.user.recovery.RecoveryLookupFragment;
import com.welnemex.grip.user.recovery.RecoveryPasswordResetFragment;
import com.welnemex.grip.util.GooglePlayServicesUtil;
import com.welnemex.grip.util.WebsiteUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import com.welnemex.grip.webview.WebViewFragment;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Each nested Impl class is a non-static inner class, so it reaches the fields of
 * its enclosing instance. Fragment injection therefore sees the same user session and activity
 * objects as the component that created it.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DaggerAppComponent implements AppComponent {

  // Holds the state for one user session. Activity and fragment components nested inside it read
  // its modules and providers through UserSessionComponentImpl.this.
  @SuppressWarnings("KotlinInternal")
  private final class UserSessionComponentImpl implements UserSessionComponent {

    private final ConversationsIntegrationModule conversationsIntegrationModule;

    private final OperationModule operationModule;

    /**
     * Every fragment injection and getBus() call get() on this field. It must be assigned before
     * the first fragment is injected, or a NullPointerException follows. Fragments share one bus
     * object only if this provider returns the same instance on each get().
     */
    private Provider<GripBus> provideGripBusProvider;

    /**
     * supportViewModelFactory() does not read this field. It builds its dispatcher by calling
     * OperationModule_ProvideDispatcherProviderFactory with operationModule directly.
     */
    private Provider<DispatcherProvider> provideDispatcherProvider;

    @SuppressWarnings("KotlinInternal")
    private final class ActivityComponentImpl implements ActivityComponent {

      @SuppressWarnings("KotlinInternal")
      private final class TravelNoticesComponentBuilder implements TravelNoticesComponent.Builder {
        @Override
        public TravelNoticesComponent build() {
          // Each build() creates a fresh TravelNoticesModule, so two built components never share
          // module state.
          return new TravelNoticesComponentI(new TravelNoticesModule());
        }
      }

      @SuppressWarnings("KotlinInternal")
      private final class TravelNoticesComponentI implements TravelNoticesComponent {

        @SuppressWarnings("KotlinInternal")
        private final class TravelNoticesEditingComponentBuilder implements TravelNoticesEditingComponent.Builder {
          /**
           * Stays null until the setter below is called, and build() fails while it is null.
           */
          private TravelNoticesEditingModule travelNoticesEditingModule;

          @Override
          public TravelNoticesEditingComponentBuilder travelNoticesEditingModule(
              TravelNoticesEditingModule travelNoticesEditingModule) {
            // A null module is rejected here with a NullPointerException rather than later inside
            // build().
            this.travelNoticesEditingModule = Preconditions.checkNotNull(travelNoticesEditingModule);
            // Returns the builder so the setter can be chained before build().
            return this;
          }

          @Override
          public TravelNoticesEditingComponent build() {
            // Throws IllegalStateException when the setter was never called. This keeps a
            // component from being created without its required module.
            Preconditions.checkBuilderRequirement(travelNoticesEditingModule, TravelNoticesEditingModule.class);
            // Calling build() twice on one builder gives two components that share the same
            // TravelNoticesEditingModule instance.
            return new TravelNoticesEditingComponentI(travelNoticesEditingModule);
          }
        }
      }

      @SuppressWarnings("KotlinInternal")
      private final class FragmentComponentI implements FragmentComponent {
        private final SupportModule supportModule;

        /**
         * One SupportModule per fragment component. Every SupportFragment injected through this
         * component uses it.
         */
        private FragmentComponentI(SupportModule supportModuleParam) {
          this.supportModule = supportModuleParam;
        }

        /**
         * Runs the module methods again on each call and caches nothing, so every SupportFragment
         * injection creates its own factory and use-case objects. The argument order must match
         * the parameter order of
         * SupportModule_SupportViewModelFactoryFactory.supportViewModelFactory. The three
         * ConversationsIntegrationModule use cases all come from the session-level module, not
         * from supportModule.
         */
        private SupportViewModelFactory supportViewModelFactory() {
          return SupportModule_SupportViewModelFactoryFactory.supportViewModelFactory(supportModule, UserSessionComponentImpl.this.observePrimaryInstitutionUseCase(), ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory.syncInstitutionDetailsUseCase(UserSessionComponentImpl.this.conversationsIntegrationModule), ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory.observeInstitutionDetailsUseCase(UserSessionComponentImpl.this.conversationsIntegrationModule), ConversationsIntegrationModule_CreateNewConversationUseCaseFactory.createNewConversationUseCase(UserSessionComponentImpl.this.conversationsIntegrationModule), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(UserSessionComponentImpl.this.operationModule));
        }

        @Override
        public PermissionUtil getPermissionUtil() {
          // Returns a new PermissionUtil on every call. Callers must not expect two calls to
          // return the same object.
          return new PermissionUtil();
        }

        @Override
        public CameraManager getCameraManager() {
          // Delegates to the enclosing activity component, so the result is whatever that
          // component's cameraManager() yields.
          return ActivityComponentImpl.this.cameraManager();
        }

        @Override
        public GripBus getBus() {
          // Reads the session provider at call time instead of caching the bus in this component.
          return UserSessionComponentImpl.this.provideGripBusProvider.get();
        }

        /**
         * Java picks the inject overload from the argument's compile-time type. A subclass passed
         * through a BaseFragment-typed reference lands here and gets only mBus, not its own extra
         * members.
         */
        @Override
        public void inject(BaseFragment fragment) {
          injectBaseFragment(fragment);
        }

        @Override
        public void inject(SupportFragment fragment) {
          injectSupportFragment(fragment);
        }

        @Override
        public void inject(SignInWelcomeFragment fragment) {
          injectSignInWelcomeFragment(fragment);
        }

        @Override
        public void inject(SignInUserAgreementFragment fragment) {
          injectSignInUserAgreementFragment(fragment);
        }

        @Override
        public void inject(SignInCredentialsFragment fragment) {
          injectSignInCredentialsFragment(fragment);
        }

        @Override
        public void inject(SignInOptionsFragment fragment) {
          injectSignInOptionsFragment(fragment);
        }

        @Override
        public void inject(SignInQuestionsFragment fragment) {
          injectSignInQuestionsFragment(fragment);
        }

        @Override
        public void inject(SignInStartupFragment fragment) {
          injectSignInStartupFragment(fragment);
        }

        @Override
        public void inject(SignInCreatePasscodeFragment fragment) {
          injectSignInCreatePasscodeFragment(fragment);
        }

        @Override
        public void inject(SignInBillPayCredentialsFragment fragment) {
          injectSignInBillPayCredentialsFragment(fragment);
        }

        @Override
        public void inject(SignInBillPayQueryFragment fragment) {
          injectSignInBillPayQueryFragment(fragment);
        }

        @Override
        public void inject(SignInUsernameManagementFragment fragment) {
          injectSignInUsernameManagementFragment(fragment);
        }

        @Override
        public void inject(SignInAggregationUserProfileFragment fragment) {
          injectSignInAggregationUserProfileFragment(fragment);
        }

        @Override
        public void inject(AccountAlertsAndProtectionFragment fragment) {
          injectAccountAlertsAndProtectionFragment(fragment);
        }

        @Override
        public void inject(AlertsConfigurationFragment fragment) {
          injectAlertsConfigurationFragment(fragment);
        }

        @Override
        public void inject(AccountProcessContainerFragment fragment) {
          injectAccountProcessContainerFragment(fragment);
        }

        @Override
        public void inject(AddAccountProcessFragment fragment) {
          injectAddAccountProcessFragment(fragment);
        }

        @Override
        public void inject(AddUserProcessFragment fragment) {
          injectAddUserProcessFragment(fragment);
        }

        @Override
        public void inject(BillPayProcessContainerFragment fragment) {
          injectBillPayProcessContainerFragment(fragment);
        }

        @Override
        public void inject(DepositDetailsFragment fragment) {
          injectDepositDetailsFragment(fragment);
        }

        @Override
        public void inject(DepositCheckImageDialogFragment fragment) {
          injectDepositCheckImageDialogFragment(fragment);
        }

        @Override
        public void inject(DepositProcessFragment fragment) {
          injectDepositProcessFragment(fragment);
        }

        @Override
        public void inject(DepositProcessContainerFragment fragment) {
          injectDepositProcessContainerFragment(fragment);
        }

        @Override
        public void inject(InstitutionLocationsFragment fragment) {
          injectInstitutionLocationsFragment(fragment);
        }

        @Override
        public void inject(DeepLinkProgressFragment fragment) {
          injectDeepLinkProgressFragment(fragment);
        }

        @Override
        public void inject(WebViewFragment fragment) {
          injectWebViewFragment(fragment);
        }

        @Override
        public void inject(DepositSignUpByAccountProcessFragment fragment) {
          injectDepositSignUpByAccountProcessFragment(fragment);
        }

        @Override
        public void inject(DepositSignUpDisabledProcessFragment fragment) {
          injectDepositSignUpDisabledProcessFragment(fragment);
        }

        @Override
        public void inject(DepositSignUpProcessFragment fragment) {
          injectDepositSignUpProcessFragment(fragment);
        }

        @Override
        public void inject(DepositSignUpNoAccountsProcessFragment fragment) {
          injectDepositSignUpNoAccountsProcessFragment(fragment);
        }

        @Override
        public void inject(InstitutionLinkCardSelectionFragment fragment) {
          injectInstitutionLinkCardSelectionFragment(fragment);
        }

        @Override
        public void inject(RenameAccountFragment fragment) {
          injectRenameAccountFragment(fragment);
        }

        @Override
        public void inject(CardDetailsFragment fragment) {
          injectCardDetailsFragment(fragment);
        }

        @Override
        public void inject(CardAlertsAndProtectionsFragment fragment) {
          injectCardAlertsAndProtectionsFragment(fragment);
        }

        @Override
        public void inject(SignInPasswordManagementFragment fragment) {
          injectSignInPasswordManagementFragment(fragment);
        }

        @Override
        public void inject(PaymentProcessFragment fragment) {
          injectPaymentProcessFragment(fragment);
        }

        @Override
        public void inject(AchBatchDetailFragment fragment) {
          injectAchBatchDetailFragment(fragment);
        }

        @Override
        public void inject(AchBatchFragment fragment) {
          injectAchBatchFragment(fragment);
        }

        @Override
        public void inject(AchBatchListFragment fragment) {
          injectAchBatchListFragment(fragment);
        }

        @Override
        public void inject(AchBatchSuccessFragment fragment) {
          injectAchBatchSuccessFragment(fragment);
        }

        @Override
        public void inject(WireDetailsFragment fragment) {
          injectWireDetailsFragment(fragment);
        }

        @Override
        public void inject(WireFragment fragment) {
          injectWireFragment(fragment);
        }

        @Override
        public void inject(WireListFragment fragment) {
          injectWireListFragment(fragment);
        }

        @Override
        public void inject(WireSuccessFragment fragment) {
          injectWireSuccessFragment(fragment);
        }

        @Override
        public void inject(TransferProcessContainerFragment fragment) {
          injectTransferProcessContainerFragment(fragment);
        }

        @Override
        public void inject(MemberTransferFragment fragment) {
          injectMemberTransferFragment(fragment);
        }

        @Override
        public void inject(ScheduledTransferProcessFragment fragment) {
          injectScheduledTransferProcessFragment(fragment);
        }

        @Override
        public void inject(InteractiveTransferProcessFragment fragment) {
          injectInteractiveTransferProcessFragment(fragment);
        }

        @Override
        public void inject(UserLookupFragment fragment) {
          injectUserLookupFragment(fragment);
        }

        @Override
        public void inject(EnrollmentCredentialsFragment fragment) {
          injectEnrollmentCredentialsFragment(fragment);
        }

        @Override
        public void inject(RecoveryLookupFragment fragment) {
          injectRecoveryLookupFragment(fragment);
        }

        @Override
        public void inject(RecoveryPasswordResetFragment fragment) {
          injectRecoveryPasswordResetFragment(fragment);
        }

        @Override
        public void inject(ConfigureAlertDialogFragment fragment) {
          injectConfigureAlertDialogFragment(fragment);
        }

        @Override
        public void inject(ContactInstitutionDialogFragment fragment) {
          injectContactInstitutionDialogFragment(fragment);
        }

        @Override
        public void inject(ExpiredPasswordDialogFragment fragment) {
          injectExpiredPasswordDialogFragment(fragment);
        }

        @Override
        public void inject(TravelNoticesDateSelectionDialogFragment fragment) {
          injectTravelNoticesDateSelectionDialogFragment(fragment);
        }

        /**
         * Each type-specific injector below repeats the mBus assignment instead of calling this
         * method. A new BaseFragment subtype therefore needs its own mBus line, or the field is
         * left unset.
         */
        private BaseFragment injectBaseFragment(BaseFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          return instance;
        }

        private SupportFragment injectSupportFragment(SupportFragment instance) {
          // mBus is assigned before the subtype's own members, matching the order in every
          // injector here.
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          // A new SupportViewModelFactory is built for each injected SupportFragment. See
          // supportViewModelFactory().
          SupportFragment_MembersInjector.injectViewModelFactory(instance, supportViewModelFactory());
          // The dark-mode detector comes from the session component, not from supportModule.
          SupportFragment_MembersInjector.injectDarkModeDetector(instance, UserSessionComponentImpl.this.darkModeDetector());
          return instance;
        }

        private SignInWelcomeFragment injectSignInWelcomeFragment(SignInWelcomeFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          // Each sign-in fragment calls signInViewModelFactory() separately during its injection.
          // Fragments share a factory only if that method returns the same instance.
          SignInWelcomeFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.signInViewModelFactory());
          return instance;
        }

        private SignInUserAgreementFragment injectSignInUserAgreementFragment(
            SignInUserAgreementFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          SignInUserAgreementFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.signInViewModelFactory());
          return instance;
        }

        private SignInCredentialsFragment injectSignInCredentialsFragment(
            SignInCredentialsFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          // GooglePlayServicesUtil and WebsiteUtil are created new for each credentials fragment,
          // so no state carries between injections.
          SignInCredentialsFragment_MembersInjector.injectGooglePlayServicesUtil(instance, new GooglePlayServicesUtil());
          SignInCredentialsFragment_MembersInjector.injectWebsiteUtil(instance, new WebsiteUtil());
          // Uses the same session-level view model factory source as the other sign-in fragments.
          SignInCredentialsFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.signInViewModelFactory());
          // The smart-lock helper comes from the session component, so its lifetime follows the
          // session rather than the fragment.
          SignInCredentialsFragment_MembersInjector.injectSmartLockUtil(instance, UserSessionComponentImpl.this.smartLockUtil());
          return instance;
        }

        private SignInOptionsFragment injectSignInOptionsFragment(SignInOptionsFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          SignInOptionsFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.signInViewModelFactory());
          return instance;
        }

        private SignInQuestionsFragment injectSignInQuestionsFragment(
            SignInQuestionsFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          SignInQuestionsFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.signInViewModelFactory());
          return instance;
        }

        /**
         * SignInStartupFragment gets only the bus, because no other members are injected for it
         * here.
         */
        private SignInStartupFragment injectSignInStartupFragment(SignInStartupFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          return instance;
        }

        private SignInCreatePasscodeFragment injectSignInCreatePasscodeFragment(
            SignInCreatePasscodeFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          // Biometric helpers are injected before the view model factory. All three values come
          // from the session component.
          SignInCreatePasscodeFragment_MembersInjector.injectBiometricUtil(instance, UserSessionComponentImpl.this.biometricUtil());
          SignInCreatePasscodeFragment_MembersInjector.injectInAppBiometricAuthManager(instance, UserSessionComponentImpl.this.inAppBiometricAuthManager());
          SignInCreatePasscodeFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.signInViewModelFactory());
          return instance;
        }

        private SignInBillPayCredentialsFragment injectSignInBillPayCredentialsFragment(
            SignInBillPayCredentialsFragment instance) {
          // Bill-pay credential and query fragments receive the same two members as the other
          // sign-in screens: the bus and the sign-in view model factory.
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          SignInBillPayCredentialsFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.signInViewModelFactory());
          return instance;
        }

        private SignInBillPayQueryFragment injectSignInBillPayQueryFragment(
            SignInBillPayQueryFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          SignInBillPayQueryFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.signInViewModelFactory());
          return instance;
        }
      }
    }
  }
}

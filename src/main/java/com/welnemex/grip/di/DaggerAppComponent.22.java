package com.welnemex.grip.di;
import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.user.usecase.UserProfileService;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.account.RenameAccountFragment;
import com.welnemex.grip.account.RenameAccountFragment_MembersInjector;
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment;
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment_MembersInjector;
import com.welnemex.grip.alert.AlertsConfigurationFragment;
import com.welnemex.grip.alert.AlertsConfigurationFragment_MembersInjector;
import com.welnemex.grip.cardmanagement.CardDetailsFragment;
import com.welnemex.grip.cardmanagement.CardDetailsFragment_MembersInjector;
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsFragment;
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsFragment_MembersInjector;
import com.welnemex.grip.fragment.AccountProcessContainerFragment;
import com.welnemex.grip.fragment.AccountProcessContainerFragment_MembersInjector;
import com.welnemex.grip.fragment.AddAccountProcessFragment;
import com.welnemex.grip.fragment.AddAccountProcessFragment_MembersInjector;
import com.welnemex.grip.fragment.AddUserProcessFragment;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.fragment.BillPayProcessContainerFragment;
import com.welnemex.grip.fragment.BillPayProcessContainerFragment_MembersInjector;
import com.welnemex.grip.fragment.DeepLinkProgressFragment;
import com.welnemex.grip.fragment.DepositDetailsFragment;
import com.welnemex.grip.fragment.DepositDetailsFragment_MembersInjector;
import com.welnemex.grip.fragment.DepositProcessContainerFragment;
import com.welnemex.grip.fragment.DepositProcessFragment;
import com.welnemex.grip.fragment.DepositProcessFragment_MembersInjector;
import com.welnemex.grip.fragment.DepositSignUpByAccountProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpByAccountProcessFragment_MembersInjector;
import com.welnemex.grip.fragment.DepositSignUpDisabledProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpNoAccountsProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpProcessFragment;
import com.welnemex.grip.fragment.DepositSignUpProcessFragment_MembersInjector;
import com.welnemex.grip.fragment.dialog.DepositCheckImageDialogFragment;
import com.welnemex.grip.fragment.dialog.DepositCheckImageDialogFragment_MembersInjector;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionFragment;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionFragment_MembersInjector;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionViewModel;
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment;
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment_MembersInjector;
import com.welnemex.grip.module.ActivityComponent;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideTimeBasedPasscodeGeneratorFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.UtilModule_PlaceUtilFactory;
import com.welnemex.grip.password.SignInPasswordManagementFragment;
import com.welnemex.grip.password.SignInPasswordManagementFragment_MembersInjector;
import com.welnemex.grip.payment.process.PaymentProcessFragment;
import com.welnemex.grip.payment.process.PaymentProcessFragment_MembersInjector;
import com.welnemex.grip.payment.process.PaymentProcessViewModel;
import com.welnemex.grip.remotedeposit.RemoteDepositViewModel;
import com.welnemex.grip.signin.username.SignInUsernameManagementFragment;
import com.welnemex.grip.signin.username.SignInUsernameManagementFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchDetailFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchDetailFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchListFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchListFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchSuccessFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchSuccessFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchesViewModel;
import com.welnemex.grip.user.profile.SignInAggregationUserProfileFragment;
import com.welnemex.grip.user.profile.SignInAggregationUserProfileFragment_MembersInjector;
import com.welnemex.grip.util.WebsiteUtil;
import com.welnemex.grip.webview.WebViewFragment;
import com.welnemex.grip.webview.WebViewFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Root component. Session-scoped bindings live in the nested UserSessionComponentImpl.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the bindings for one user session. Nested activity and fragment components reach its
   * providers through UserSessionComponentImpl.this, so they cannot outlive it.
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * Modules are fixed when the session component is built and reused for every injection below.
     */
    private final OperationModule operationModule;

    private final ActivityModule activityModule;

    private final UtilModule utilModule;

    /**
     * These provider fields are not final and are only read here, never assigned. They must be set
     * before any fragment is injected, or get() throws a NullPointerException.
     */
    private Provider<GripBus> provideGripBusProvider;

    private Provider<SchedulerProvider> provideSchedulerProvider;

    private Provider<AchBatchesViewModel.Factory> achBatchesViewModelFactoryProvider;

    private Provider<PaymentProcessViewModel.Factory> providePaymentProcessViewModelFactoryProvider;

    private Provider<RemoteDepositViewModel.Factory> remoteDepositViewModelFactoryProvider;

    private Provider<AppEventManager> appEventManagerProvider;

    private Provider<UserProfileService> userProfileServiceProvider;

    private Provider<InstitutionLinkCardSelectionViewModel.Factory> institutionLinkCardSelectionViewModelProvider;

    /**
     * Activity-level component nested in the session. Its fragment component reads session
     * providers and the activity module directly.
     */
    private final class ActivityComponentImpl implements ActivityComponent {

      // Injects the user session's dependencies into fragments.
      private final class FragmentComponentI implements FragmentComponent {
        private InstitutionLinkCardSelectionFragment injectInstitutionLinkCardSelectionFragment(
            InstitutionLinkCardSelectionFragment instance) {
          // Every method sets the base-class bus first and then the fragment's own members, so
          // base fields are in place before subclass fields. Each method returns the same instance
          // it was given.
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          // A new WebsiteUtil is built for each injected fragment, so no state is shared between
          // fragments through it.
          InstitutionLinkCardSelectionFragment_MembersInjector.injectWebsiteUtil(instance, new WebsiteUtil());
          InstitutionLinkCardSelectionFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.institutionLinkCardSelectionViewModelProvider.get());
          return instance;
        }

        private RenameAccountFragment injectRenameAccountFragment(RenameAccountFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          // The factory comes from a session method called on each injection, not from a stored
          // provider field.
          RenameAccountFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.renameAccountViewModelFactory());
          return instance;
        }

        private CardDetailsFragment injectCardDetailsFragment(CardDetailsFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          CardDetailsFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.cardManagementDetailsViewModelFactory());
          return instance;
        }

        private CardAlertsAndProtectionsFragment injectCardAlertsAndProtectionsFragment(
            CardAlertsAndProtectionsFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          CardAlertsAndProtectionsFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.cardAlertsAndProtectionsViewModelFactory());
          return instance;
        }

        private AccountAlertsAndProtectionFragment injectAccountAlertsAndProtectionFragment(
            AccountAlertsAndProtectionFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          AccountAlertsAndProtectionFragment_MembersInjector.injectAlertsAndProtectionViewModelFactory(instance, UserSessionComponentImpl.this.accountAlertsAndProtectionViewModelFactory());
          // Two factories are set. The alerts configuration factory is the same source that
          // AlertsConfigurationFragment uses.
          AccountAlertsAndProtectionFragment_MembersInjector.injectAlertsConfigurationFactory(instance, UserSessionComponentImpl.this.alertsConfigurationViewModelFactory());
          return instance;
        }

        private SignInPasswordManagementFragment injectSignInPasswordManagementFragment(
            SignInPasswordManagementFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          // The same sign-in view model factory source is used by the password, username and
          // aggregation profile screens.
          SignInPasswordManagementFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.signInViewModelFactory());
          return instance;
        }

        private AlertsConfigurationFragment injectAlertsConfigurationFragment(
            AlertsConfigurationFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          AlertsConfigurationFragment_MembersInjector.injectFactory(instance, UserSessionComponentImpl.this.alertsConfigurationViewModelFactory());
          return instance;
        }

        private PaymentProcessFragment injectPaymentProcessFragment(PaymentProcessFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          PaymentProcessFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.providePaymentProcessViewModelFactoryProvider.get());
          return instance;
        }

        private AccountProcessContainerFragment injectAccountProcessContainerFragment(
            AccountProcessContainerFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          AccountProcessContainerFragment_MembersInjector.injectMAddConnectionViewModelFactory(instance, UserSessionComponentImpl.this.addConnectionViewModelFactory());
          // As elsewhere, every injection gets its own WebsiteUtil instance.
          AccountProcessContainerFragment_MembersInjector.injectMWebsiteUtil(instance, new WebsiteUtil());
          return instance;
        }

        private AddUserProcessFragment injectAddUserProcessFragment(AddUserProcessFragment instance) {
          // Only the bus is injected. This fragment needs nothing else from the session.
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          return instance;
        }

        private BillPayProcessContainerFragment injectBillPayProcessContainerFragment(
            BillPayProcessContainerFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          // The fragment receives the value returned at injection time. A later change in the
          // session is not pushed to it by this method.
          BillPayProcessContainerFragment_MembersInjector.injectMSeparateBillPayManager(instance, UserSessionComponentImpl.this.hasSeparateBillPayManager());
          return instance;
        }

        private DepositDetailsFragment injectDepositDetailsFragment(DepositDetailsFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          DepositDetailsFragment_MembersInjector.injectFactory(instance, UserSessionComponentImpl.this.authenticatedGlideUrlFactory());
          return instance;
        }

        private DepositCheckImageDialogFragment injectDepositCheckImageDialogFragment(
            DepositCheckImageDialogFragment instance) {
          // Unlike every other method here, no bus is injected. Only the authenticated image URL
          // factory is set on this dialog.
          DepositCheckImageDialogFragment_MembersInjector.injectFactory(instance, UserSessionComponentImpl.this.authenticatedGlideUrlFactory());
          return instance;
        }

        private DepositProcessContainerFragment injectDepositProcessContainerFragment(
            DepositProcessContainerFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          return instance;
        }

        private InstitutionLocationsFragment injectInstitutionLocationsFragment(
            InstitutionLocationsFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          InstitutionLocationsFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.institutionLocationsViewModelFactory());
          // The place helper is fetched from the util module on each injection, not through a
          // stored provider.
          InstitutionLocationsFragment_MembersInjector.injectPlaceUtil(instance, UtilModule_PlaceUtilFactory.placeUtil(utilModule));
          return instance;
        }

        private AddAccountProcessFragment injectAddAccountProcessFragment(
            AddAccountProcessFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          // This fragment has its own bus field besides the one in the base class, so both are
          // filled, each from a separate get() call. Remove either line and one of the two fields
          // stays null.
          AddAccountProcessFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          AddAccountProcessFragment_MembersInjector.injectMFactory(instance, UserSessionComponentImpl.this.addAccountViewModelFactory());
          return instance;
        }

        private DepositProcessFragment injectDepositProcessFragment(DepositProcessFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          // As in the add-account fragment, the base bus field and this fragment's own bus field
          // are both set. Keep both lines when editing.
          DepositProcessFragment_MembersInjector.injectBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          DepositProcessFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.remoteDepositViewModelFactoryProvider.get());
          // Besides the bus fields, the deposit view model factory and event manager come from
          // session-scoped providers, so they are tied to the signed-in session.
          DepositProcessFragment_MembersInjector.injectAppEventManager(instance, UserSessionComponentImpl.this.appEventManagerProvider.get());
          return instance;
        }

        private SignInUsernameManagementFragment injectSignInUsernameManagementFragment(
            SignInUsernameManagementFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          SignInUsernameManagementFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.signInUsernameManagementViewModelFactory());
          // Two factories are injected: one for username management and one for sign-in. The
          // fragment needs both set before use.
          SignInUsernameManagementFragment_MembersInjector.injectSignInViewModelFactory(instance, UserSessionComponentImpl.this.signInViewModelFactory());
          return instance;
        }

        private AchBatchListFragment injectAchBatchListFragment(AchBatchListFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          // The list, batch, detail and success screens all draw their view model factory from
          // this one session provider. Changing that provider changes all four screens.
          AchBatchListFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.achBatchesViewModelFactoryProvider.get());
          return instance;
        }

        private AchBatchFragment injectAchBatchFragment(AchBatchFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          AchBatchFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.achBatchesViewModelFactoryProvider.get());
          return instance;
        }

        private AchBatchDetailFragment injectAchBatchDetailFragment(AchBatchDetailFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          AchBatchDetailFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.achBatchesViewModelFactoryProvider.get());
          return instance;
        }

        private SignInAggregationUserProfileFragment injectSignInAggregationUserProfileFragment(
            SignInAggregationUserProfileFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          SignInAggregationUserProfileFragment_MembersInjector.injectUserProfileUtil(instance, UserSessionComponentImpl.this.userProfileUtil());
          // The profile helper and two view model factories must all be set. This fragment depends
          // on the sign-in factory shared with the other sign-in screens.
          SignInAggregationUserProfileFragment_MembersInjector.injectSignInViewModelFactory(instance, UserSessionComponentImpl.this.signInViewModelFactory());
          SignInAggregationUserProfileFragment_MembersInjector.injectUserProfileViewModelFactory(instance, UserSessionComponentImpl.this.signInAggregationUserProfileViewModelFactory());
          return instance;
        }

        private DeepLinkProgressFragment injectDeepLinkProgressFragment(
            DeepLinkProgressFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          return instance;
        }

        private AchBatchSuccessFragment injectAchBatchSuccessFragment(AchBatchSuccessFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          AchBatchSuccessFragment_MembersInjector.injectViewModelFactory(instance, UserSessionComponentImpl.this.achBatchesViewModelFactoryProvider.get());
          return instance;
        }

        private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          WebViewFragment_MembersInjector.injectDarkModeDetector(instance, UserSessionComponentImpl.this.darkModeDetector());
          // JWT and passcode configuration use cases come from the session, so this web view can
          // only be injected while a user session exists.
          WebViewFragment_MembersInjector.injectGetJwtUseCase(instance, UserSessionComponentImpl.this.getJwtUseCase());
          WebViewFragment_MembersInjector.injectGetTimeBasedPasscodeConfigurationUseCase(instance, UserSessionComponentImpl.this.getTimeBasedPasscodeConfigurationUseCase());
          // The passcode generator is asked from the operation module on each injection. No
          // provider field holds it.
          WebViewFragment_MembersInjector.injectTimeBasedPasscodeGenerator(instance, OperationModule_ProvideTimeBasedPasscodeGeneratorFactory.provideTimeBasedPasscodeGenerator(operationModule));
          return instance;
        }

        private DepositSignUpByAccountProcessFragment injectDepositSignUpByAccountProcessFragment(
            DepositSignUpByAccountProcessFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          // The base bus field and this fragment's own mBus are set separately. Dropping either
          // leaves that field unset.
          DepositSignUpByAccountProcessFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          return instance;
        }

        private DepositSignUpDisabledProcessFragment injectDepositSignUpDisabledProcessFragment(
            DepositSignUpDisabledProcessFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          return instance;
        }

        private DepositSignUpProcessFragment injectDepositSignUpProcessFragment(
            DepositSignUpProcessFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          // The base and subclass bus fields are both set here, like the other sign-up fragments
          // that declare their own mBus.
          DepositSignUpProcessFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          // The schedulers come from the activity module on every call, not from the session's
          // provideSchedulerProvider field, so they follow the activity rather than the user
          // session.
          DepositSignUpProcessFragment_MembersInjector.injectMSchedulers(instance, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
          DepositSignUpProcessFragment_MembersInjector.injectMUserProfileService(instance, UserSessionComponentImpl.this.userProfileServiceProvider.get());
          return instance;
        }

        private DepositSignUpNoAccountsProcessFragment injectDepositSignUpNoAccountsProcessFragment(
            DepositSignUpNoAccountsProcessFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, UserSessionComponentImpl.this.provideGripBusProvider.get());
          return instance;
        }
      }
    }
  }
}

package com.welnemex.grip.di;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.persistence.AccountDao;
import com.welnemex.android.account.persistence.AccountEntitlementsDao;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.account.usecase.ObserveIsUserOverAccountThresholdUseCase;
import com.welnemex.android.ach.network.AchApi;
import com.welnemex.android.aggtransfer.network.AggTransferApi;
import com.welnemex.android.alert.network.AlertApi;
import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.alertconfig.api.AlertConfigApi;
import com.welnemex.android.alertconfig.di.AlertConfigFragmentFactory;
import com.welnemex.android.alertconfig.network.AlertConfigApiService;
import com.welnemex.android.alertconfig.repository.AccountAlertRepository;
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsDataSource;
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsDataSource;
import com.welnemex.android.common.ui.AnalyticsTracker;
import com.welnemex.android.common.ui.BiometricUtil;
import com.welnemex.android.common.ui.theme.AppThemeManager;
import com.welnemex.android.conversations.noun.account.AccountNounSearchViewModelFactory;
import com.welnemex.android.conversations.noun.payment.ObserveDisplayPaymentNounsUseCase;
import com.welnemex.android.conversations.noun.transaction.ObserveNounTransactionQueryUseCase;
import com.welnemex.android.dashboard.presentation.organize.OrganizeDashboardViewModelFactory;
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModelFactory;
import com.welnemex.android.dashboard.usecase.ObserveAdCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveAvailableDashboardCardsUseCase;
import com.welnemex.android.dashboard.usecase.ObserveCardManagementViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveDashboardHeaderViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveDashboardListViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveDashboardMessagesUseCase;
import com.welnemex.android.dashboard.usecase.ObserveDepositsCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObservePaymentCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObservePluginCardActionUrlUseCase;
import com.welnemex.android.dashboard.usecase.ObservePluginFrameworkCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveTransactionCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveTransfersCardViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveUserDashboardConfigurationUseCase;
import com.welnemex.android.dashboard.usecase.ObserveWhenUserEncryptedIdChangesUseCase;
import com.welnemex.android.database.conversation.AgentDao;
import com.welnemex.android.database.conversation.AttachmentDao;
import com.welnemex.android.database.conversation.AuthenticatedFormsDao;
import com.welnemex.android.database.conversation.AutoReplyDao;
import com.welnemex.android.database.conversation.ChooseNounDao;
import com.welnemex.android.database.conversation.ConversationMessagesDao;
import com.welnemex.android.database.conversation.ConversationsDao;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable;
import com.welnemex.android.database.payee.PayeeTable;
import com.welnemex.android.database.payment.PaymentTable;
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable;
import com.welnemex.android.document.usecase.ObserveDocumentsForAccountsByDateUseCase;
import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckUseCase;
import com.welnemex.android.ensenta.persistence.BatchItemIdRepository;
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider;
import com.welnemex.android.ensenta.usecase.AddBatchItemResult;
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams;
import com.welnemex.android.ensenta.usecase.CreateBatchResult;
import com.welnemex.android.ensenta.usecase.CreateBatchUseCaseParams;
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;
import com.welnemex.android.institution.usecase.ObserveAllConversationsAbilitiesUseCase;
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModelFactory;
import com.welnemex.android.message.usecase.ObserveAlertDetailsViewStateUseCase;
import com.welnemex.android.message.usecase.ObserveMessageDetailsUseCase;
import com.welnemex.android.message.usecase.ObserveMessageListItemsUseCase;
import com.welnemex.android.message.usecase.ObserveMessagesUseCase;
import com.welnemex.android.message.view.WelnemexMobileConversationDetailsViewModelFactory;
import com.welnemex.android.network.interceptor.AuthenticationInterceptor;
import com.welnemex.android.organization.OrganizationFragmentFactory;
import com.welnemex.android.organization.network.OrganizationNetworkService;
import com.welnemex.android.organization.persistence.OrganizationLocalDataSource;
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModelFactory;
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModelFactory;
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory;
import com.welnemex.android.password.network.PasswordNetworkService;
import com.welnemex.android.password.usecase.PasswordService;
import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.persistence.PayeeDao;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.presentation.PayeeCreationPayeeInfoViewModel;
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewModel;
import com.welnemex.android.payee.usecase.PayeeCreationUseCase;
import com.welnemex.android.payee.view.PayeeFragmentFactory;
import com.welnemex.android.payment.PaymentFragmentFactory;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.presentation.PaymentRoutingViewModelFactory;
import com.welnemex.android.payment.presentation.PaymentsEnrollmentViewModel;
import com.welnemex.android.payment.presentation.PaymentsUnableToEnrollViewModel;
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModelFactory;
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModelFactory;
import com.welnemex.android.payment.usecase.ObservePayeeDetailsViewStateUseCase;
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase;
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase;
import com.welnemex.android.payment.usecase.PaymentRoutingUseCase;
import com.welnemex.android.payment.usecase.PaymentService;
import com.welnemex.android.payment.usecase.PostBillPayEnrollmentUseCase;
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.persistence.PaymentCardDao;
import com.welnemex.android.paymentcard.usecase.PaymentCardService;
import com.welnemex.android.settings.usecase.UserAgreementViewStateUseCase;
import com.welnemex.android.settings.usecase.security.ObserveSecurityListViewStateUseCase;
import com.welnemex.android.settings.usecase.settingslist.ObserveSettingsListViewStateUseCase;
import com.welnemex.android.settings.usecase.useragreement.ObserveUserAgreementListViewStateUseCase;
import com.welnemex.android.transaction.usecase.ObserveTransactionDetailsStateUseCase;
import com.welnemex.android.transaction.usecase.ObserveTransactionImagesUseCase;
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsByAccountUseCase;
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsByAccountUseCaseV2;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCase;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCaseV2;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCase;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCaseV2;
import com.welnemex.android.transaction.usecase.search.ObserveTransactionQueryUseCase;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.usecase.ObserveUserUseCase;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.SingleUseCase;
import com.welnemex.android.utils.datetime.Clock;
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase;
import com.welnemex.grip.manager.PasscodeManager;
import com.welnemex.grip.model.OnlineStatusModel;
import com.welnemex.grip.notification.OneSignalPushNotificationManager;
import com.welnemex.grip.password.PasswordManagementViewModelFactory;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import javax.inject.Provider;

import okhttp3.CookieJar;

/**
 * Holds the application-level graph. The session-level graph is the private inner class below, so
 * code outside this file can reach it only through the UserSessionComponent interface.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This is a non-static inner class, so every instance keeps a reference to its enclosing
   * DaggerAppComponent. The app component therefore stays reachable for as long as any session
   * component is. Each dependency is held as a javax.inject.Provider rather than as an instance,
   * so nothing is built until get() is called.
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
        private Provider<OrganizationAccountListViewModelFactory> organizationAccountListViewModelFactoryProvider;

    /**
     * The field name says "UserList", but the type is OrganizationUsersViewModelFactory. Search by
     * the type, not the name.
     */
    private Provider<OrganizationUsersViewModelFactory> organizationUserListViewModelFactoryProvider;

    private Provider<OrganizationUserDualPaneViewModelFactory>
        organizationUserDualPaneViewModelFactoryProvider;

    private Provider<AvailableUserAlertsDataSource> provideAvailableUserAlertsDataSourceProvider;

    private Provider<AvailableAccountAlertsDataSource>
        provideAvailableAccountAlertsDataSourceProvider;

    private Provider<AlertConfigApi> provideAlertConfigApiProvider;

    private Provider<AlertConfigApiService> provideAlertConfigApiServiceProvider;

    private Provider<AccountAlertRepository> provideAccountAlertRepositoryProvider;

    private Provider<PayeeTable> payeeTableProvider;

    private Provider<PaymentTable> paymentTableProvider;

    private Provider<PendingExternalTransferAccountTable> pendingExternalTransferAccountTableProvider;

    private Provider<AgentDao> provideAgentDaoProvider;

    private Provider<ChooseNounDao> provideChooseNounDaoProvider;

    private Provider<AutoReplyDao> provideAutoReplyDaoProvider;

    private Provider<ConversationMessagesDao> provideConversationMessagesDaoProvider;

    private Provider<AuthenticatedFormsDao> provideAuthenticatedFormsDaoProvider;

    private Provider<ConversationsDao> provideConversationsDaoProvider;

    private Provider<AttachmentDao> provideAttachmentDaoProvider;

    /**
     * This field uses the user-persistence CurrentUserIdProvider, written out in full because the
     * simple name CurrentUserIdProvider is already imported from the ensenta persistence package.
     * The two are distinct types, so changing the import would silently move
     * provideCurrentUserIdProvider onto this type.
     */
    private Provider<com.welnemex.android.user.persistence.CurrentUserIdProvider> provideCurrentUserIdProvider2;

    private Provider<PayeeDao> payeeDaoProvider;

    private Provider<AccountEntitlementsDao> provideAccountEntitlementsDaoProvider;

    /**
     * This is a view-model factory for account noun search, held next to the account DAOs it is
     * listed among. It has its own provider like every other dependency here.
     */
    private Provider<AccountNounSearchViewModelFactory> provideAccountNounSearchViewModelFactoryProvider;

    private Provider<AccountDao> provideAccountDaoProvider;

    /**
     * The unqualified CurrentUserIdProvider here is the ensenta persistence type from the imports,
     * not the user-persistence one held in provideCurrentUserIdProvider2.
     */
    private Provider<CurrentUserIdProvider> provideCurrentUserIdProvider;

    private Provider<BatchItemIdRepository> provideBatchItemIdRepositoryProvider;

    /**
     * This is one of two separate time sources held here; the other is provideClockProvider. They
     * are different types, so replacing one in a test does not affect code that depends on the
     * other.
     */
    private Provider<DateUtil.CurrentTimeProvider> provideCurrentTimeProvider;

    private Provider<Clock> provideClockProvider;

    /**
     * This field and provideAddBatchItemUseCaseProvider share the raw type SingleUseCase. Only the
     * type arguments tell them apart, here CreateBatchUseCaseParams to CreateBatchResult. Changing
     * either argument changes which binding this field matches.
     */
    private Provider<SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>>
        provideCreateBatchUseCaseProvider;

    /**
     * Same raw SingleUseCase as provideCreateBatchUseCaseProvider, told apart only by the
     * AddBatchItemUseCaseParams to AddBatchItemResult pair.
     */
    private Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>>
        provideAddBatchItemUseCaseProvider;

    private Provider<AddSubsequentCheckUseCase> provideAddSubsequentCheckUseCaseProvider;

    private Provider<ObserveMessageListItemsUseCase> observeMessageListItemsUseCaseProvider;

    private Provider<ObserveMessagesUseCase> observeMessagesUseCaseProvider;

    private Provider<ObserveDocumentsForAccountsByDateUseCase>
        observeDocumentsForAccountsByDateUseCaseProvider;

    private Provider<AggTransferApi> provideAggTransferApiProvider;

    private Provider<AchApi> provideAchApiProvider;

    private Provider<AlertApi> provideAlertApiProvider;

    private Provider<PerAccountDocumentSettingsTable> perAccountDocumentSettingsTableProvider;

    private Provider<AccountApi> provideAccountApiProvider;

    private Provider<AuthenticationInterceptor> provideAuthenticationInterceptorProvider;

    /**
     * CookieJar is the OkHttp interface for saving and loading cookies. It is held alongside the
     * authentication and Chucker interceptors, all of which plug into an OkHttp client.
     */
    private Provider<CookieJar> provideCookieJarProvider;

    private Provider<OrganizationLocalDataSource> organizationLocalDataSourceProvider;

    /**
     * Names carrying the $application_productionBpfcuRelease suffix are used exactly as they
     * stand. The $ is a legal identifier character in Java, and a rename has to update every
     * reference to the name.
     */
    private Provider<UserManager.UserEntry> provideCurrentUser$application_productionBpfcuReleaseProvider;

    private Provider<OrganizationNetworkService> organizationNetworkServiceProvider;

    private Provider<ObserveWhenUserEncryptedIdChangesUseCase>
        observeWhenUserEncryptedIdChangesUseCaseProvider;

    private Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

    private Provider<AlertDao> provideAlertDaoProvider;

    private Provider<ObserveAllConversationsAbilitiesUseCase>
        observeAllConversationsAbilitiesUseCaseProvider;

    /**
     * This is a separate type from ObservePrimaryInstitutionUseCase, with its own provider.
     * Callers get whichever one they request by type.
     */
    private Provider<ObserveNullablePrimaryInstitutionUseCase>
        observeNullablePrimaryInstitutionUseCaseProvider;

    private Provider<ConversationsAbilitiesDao> provideConversationsAbilitiesDaoProvider;

    private Provider<ObserveDashboardMessagesUseCase>
        observeDashboardMessagesUseCaseProvider;

    /**
     * This holds the nested Factory type of PaymentsUnableToEnrollViewModel, not the view model
     * itself.
     */
    private Provider<PaymentsUnableToEnrollViewModel.Factory>
        paymentsUnableToEnrollViewModelFactoryProvider;

    private Provider<PostBillPayEnrollmentUseCase> postBillPayEnrollmentUseCaseProvider;

    private Provider<PasswordManagementViewModelFactory>
        passwordManagementViewModelFactoryProvider;

    /**
     * This is the only String provider here. The type says nothing about the value, so the field
     * name is the one place that marks it as the base URL.
     */
    private Provider<String> provideBaseUrlProvider;

    private Provider<PasswordService> passwordServiceProvider;

    private Provider<ConnectivityManager> provideConnectivityManager$application_productionBpfcuReleaseProvider;

    private Provider<AppThemeManager> provideAppThemeManagerProvider;

    private Provider<PasswordNetworkService> passwordNetworkServiceProvider;

    private Provider<PasscodeManager> passcodeManagerProvider;

    private Provider<BiometricUtil> provideBiometricUtilProvider;

    private Provider<OneSignalPushNotificationManager> oneSignalPushNotificationManagerProvider;

    /**
     * Application is itself a Context, but Context and Application have separate providers here
     * (see provideApplication$application_productionBpfcuReleaseProvider). A request for Context
     * is met by this field.
     */
    private Provider<Context> provideContext$application_productionBpfcuReleaseProvider;

    /**
     * The field name drops the "s" of the type; this holds PaymentsEnrollmentViewModel.Factory.
     */
    private Provider<PaymentsEnrollmentViewModel.Factory> paymentEnrollmentViewModelFactoryProvider;

    private Provider<AlertDetailsViewModelFactory>
        provideAlertDetailsViewModelFactoryProvider;

    private Provider<ObserveAlertDetailsViewStateUseCase>
        observeAlertDetailsViewStateUseCaseProvider;

    /**
     * ChuckerInterceptor is the Chucker library's OkHttp interceptor, which records HTTP traffic
     * for inspection inside the app. It is provided separately from AuthenticationInterceptor.
     */
    private Provider<ChuckerInterceptor> provideChuckerInterceptorProvider;

    private Provider<ObservePluginCardActionUrlUseCase>
        observePluginCardActionUrlUseCaseProvider;

    private Provider<PluginCardActionViewModelFactory>
        pluginCardActionViewModelFactoryProvider;

    private Provider<ObservePluginFrameworkCardViewStateUseCase>
        observePluginFrameworkCardViewStateUseCaseProvider;

    private Provider<OrganizeDashboardViewModelFactory>
        organizeDashboardViewModelFactoryProvider;

    private Provider<ObserveNounTransactionQueryUseCase>
        observeNounTransactionQueryUseCaseProvider;

    private Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

    /**
     * The field name says "Retrofit", but the type is PayeeApiService.
     */
    private Provider<PayeeApiService> payeeRetrofitServiceProvider;

    private Provider<PaymentRoutingViewModelFactory> paymentRoutingViewModelFactoryProvider;

    private Provider<PaymentFragmentFactory> paymentFragmentFactoryProvider;

    private Provider<PayeeFragmentFactory> payeeFragmentFactoryProvider;

    /**
     * The field name says "Card", but this holds a PaymentCardDao.
     */
    private Provider<PaymentCardDao> provideCardDaoProvider;

    private Provider<OnlineStatusModel> onlineStatusModelProvider;

    private Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider;

    private Provider<PayeeCreationUseCase> payeeCreationUseCaseProvider;

    /**
     * This holds the nested Factory of PayeeCreationPayeeInfoViewModel. The type-selection factory
     * below is a separate provider.
     */
    private Provider<PayeeCreationPayeeInfoViewModel.Factory>
        payeeCreationPayeeInfoViewModelFactoryProvider;

    /**
     * The field name says "PayeeSelection", but this holds
     * PayeeCreationTypeSelectionViewModel.Factory.
     */
    private Provider<PayeeCreationTypeSelectionViewModel.Factory>
        payeeSelectionViewModelFactoryProvider;

    private Provider<PayeeDetailsViewModelFactory> payeeDetailsViewModelFactoryProvider;

    private Provider<OrganizationFragmentFactory> organizationFragmentFactoryProvider;

    private Provider<ObservePayeeDetailsViewStateUseCase>
        observePayeeDetailsViewStateUseCaseProvider;

    private Provider<WelnemexMobileConversationDetailsViewModelFactory>
        provideWelnemexMobileConversationDetailsViewModelFactoryProvider;

    private Provider<ObserveMessageDetailsUseCase> observeMessageDetailsUseCaseProvider;

    private Provider<PaymentRoutingUseCase> paymentRoutingUseCaseProvider;

    /**
     * The field name says "PayeeListViewState", but this holds ObservePaymentLandingListsUseCase.
     */
    private Provider<ObservePaymentLandingListsUseCase> observePayeeListViewStateUseCaseProvider;

    /**
     * The field name says "PayeePayments", but this holds ObserveDisplayPaymentNounsUseCase.
     */
    private Provider<ObserveDisplayPaymentNounsUseCase> observePayeePaymentsUseCaseProvider;

    /**
     * The field name says "PayeeList", but this holds PaymentsLandingViewModelFactory.
     */
    private Provider<PaymentsLandingViewModelFactory> payeeListViewModelFactoryProvider;

    private Provider<Application> provideApplication$application_productionBpfcuReleaseProvider;

    private Provider<PaymentService> paymentServiceProvider;

    private Provider<PaymentCardService> paymentCardServiceProvider;

    private Provider<AdvancedCardRulesRepository>
        provideAdvancedCardRulesRepositoryProvider;

    private Provider<ObserveAdCardViewStateUseCase> observeAdCardViewStateUseCaseProvider;

    private Provider<ObserveAvailableDashboardCardsUseCase>
        observeAvailableDashboardCardsUseCaseProvider;

    private Provider<ObserveCardManagementViewStateUseCase>
        observeCardManagementViewStateUseCaseProvider;

    private Provider<ObserveDashboardHeaderViewStateUseCase>
        observeDashboardHeaderViewStateUseCaseProvider;

    private Provider<ObserveDashboardListViewStateUseCase>
        observeDashboardListViewStateUseCaseProvider;

    private Provider<ObserveDepositsCardViewStateUseCase>
        observeDepositsCardViewStateUseCaseProvider;

    /**
     * The singular use case and the plural one below are distinct types, each with its own
     * provider.
     */
    private Provider<ObserveEnabledDisplayAccountUseCase>
        observeEnabledDisplayAccountUseCaseProvider;

    private Provider<ObserveEnabledDisplayAccountsUseCase>
        observeEnabledDisplayAccountsUseCaseProvider;

    private Provider<ObserveInstitutionDetailsUseCase> observeInstitutionDetailsUseCaseProvider;

    private Provider<ObserveIsUserOverAccountThresholdUseCase>
        observeIsUserOverAccountThresholdUseCaseProvider;

    /**
     * This is held alongside its V2 counterpart below. The two are separate types with separate
     * providers, so removing or changing one leaves the other untouched.
     */
    private Provider<ObservePagedTransactionsByAccountUseCase>
        observePagedTransactionsByAccountUseCaseProvider;

    private Provider<ObservePagedTransactionsByAccountUseCaseV2>
        observePagedTransactionsByAccountUseCaseV2Provider;

    private Provider<ObservePaymentCardViewStateUseCase>
        observePaymentCardViewStateUseCaseProvider;

    private Provider<ObservePaymentFromAccountsUseCase>
        observePaymentFromAccountsUseCaseProvider;

    private Provider<ObserveSecurityListViewStateUseCase>
        observeSecurityListViewStateUseCaseProvider;

    private Provider<ObserveSettingsListViewStateUseCase>
        observeSettingsListViewStateUseCaseProvider;

    private Provider<ObserveTransactionCardViewStateUseCase>
        observeTransactionCardViewStateUseCaseProvider;

    private Provider<ObserveTransactionDetailsStateUseCase>
        observeTransactionDetailsStateUseCaseProvider;

    private Provider<ObserveTransactionImagesUseCase> observeTransactionImagesUseCaseProvider;

    /**
     * This is kept side by side with the V2 type below. Each is requested by its own type, so both
     * fields must stay in step with whichever version a caller asks for.
     */
    private Provider<ObserveTransactionListContentViewStateUseCase>
        observeTransactionListContentViewStateUseCaseProvider;

    private Provider<ObserveTransactionListContentViewStateUseCaseV2>
        observeTransactionListContentViewStateUseCaseV2Provider;

    /**
     * This has the same V1/V2 pairing as the list content use cases above, with one provider per
     * version.
     */
    private Provider<ObserveTransactionListHeaderViewStateUseCase>
        observeTransactionListHeaderViewStateUseCaseProvider;

    private Provider<ObserveTransactionListHeaderViewStateUseCaseV2>
        observeTransactionListHeaderViewStateUseCaseV2Provider;

    private Provider<ObserveTransactionQueryUseCase> observeTransactionQueryUseCaseProvider;

    private Provider<ObserveTransfersCardViewStateUseCase>
        observeTransfersCardViewStateUseCaseProvider;

    private Provider<ObserveUserAgreementListViewStateUseCase>
        observeUserAgreementListViewStateUseCaseProvider;

    /**
     * The field name starts with "observe", but the type is UserAgreementViewStateUseCase. The
     * Observe-prefixed list variant is the field just above.
     */
    private Provider<UserAgreementViewStateUseCase> observeUserAgreementViewStateUseCaseProvider;

    private Provider<ObserveUserDashboardConfigurationUseCase>
        observeUserDashboardConfigurationUseCaseProvider;

    private Provider<ObserveUserUseCase> observeUserUseCaseProvider;

    private Provider<AlertConfigFragmentFactory> provideAlertConfigFragmentFactoryProvider;

    private Provider<AlertLocalDataSource> provideAlertLocalDataSourceProvider;

    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;
  }
}

package com.welnemex.grip.di;

import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassUseCase;
import com.welnemex.android.alert.usecase.SyncAlertsUseCase;
import com.welnemex.android.alertconfig.repository.UserAlertRepository;
import com.welnemex.android.alertconfig.usecase.UpdateUserAlertConfigUseCase;
import com.welnemex.android.auth.twofactor.TwoFactorFragmentFactory;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSetupMethodsViewModel;
import com.welnemex.android.changeprocessor.SyncLayer;
import com.welnemex.android.common.ui.ToastUtil;
import com.welnemex.android.dashboard.usecase.ReportMarketingClickthroughUseCase;
import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase;
import com.welnemex.android.database.framework.view.DatabaseView;
import com.welnemex.android.database.network.TokenTable;
import com.welnemex.android.database.transaction.TagTable;
import com.welnemex.android.database.transaction.TagTransactionAccountView;
import com.welnemex.android.database.transaction.TransactionImageTable;
import com.welnemex.android.database.transaction.TransactionMerchantAccountView;
import com.welnemex.android.database.transaction.TransactionMerchantView;
import com.welnemex.android.database.transaction.TransactionTable;
import com.welnemex.android.database.transfer.TransferTable;
import com.welnemex.android.database.transferaccount.TransferAccountTable;
import com.welnemex.android.database.travelnotice.TravelNoticeTable;
import com.welnemex.android.deposit.usecase.RemoteDepositService;
import com.welnemex.android.deposit.usecase.SubmitDepositUseCase;
import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase;
import com.welnemex.android.document.usecase.RefreshDocumentsUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase;
import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.message.usecase.SyncMessagesUseCase;
import com.welnemex.android.message.view.StartAConversationViewModelFactory;
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteEnrollmentUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteSymantecCredentialUseCase;
import com.welnemex.android.network.TaskExecutor;
import com.welnemex.android.payee.usecase.SyncPayeesUseCase;
import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.SyncPaymentsUseCase;
import com.welnemex.android.settings.persistence.PushNotificationManager;
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyDeliveryMethodsViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyEnrollmentViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecEnrollmentViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecVerificationViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorVerificationViewModel;
import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewModelFactory;
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModelFactory;
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModelFactory;
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModelFactory;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorExternalAuthenticatorViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewModel;
import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewModel;
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewModel;
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModelFactory;
import com.welnemex.android.settings.view.SettingsDualPaneViewModelFactory;
import com.welnemex.android.settings.view.SettingsFragmentFactory;
import com.welnemex.android.signin.usecase.SelectLoginOptionUseCase;
import com.welnemex.android.signin.usecase.SignInService;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.usecase.SyncAccountEntitlements;
import com.welnemex.android.sync.usecase.SyncAccounts;
import com.welnemex.android.sync.usecase.SyncAchEntitlements;
import com.welnemex.android.sync.usecase.SyncAlerts;
import com.welnemex.android.sync.usecase.SyncCards;
import com.welnemex.android.sync.usecase.SyncConversationsAbilities;
import com.welnemex.android.sync.usecase.SyncDashboard;
import com.welnemex.android.sync.usecase.SyncDeposits;
import com.welnemex.android.sync.usecase.SyncDeviceAndRegistration;
import com.welnemex.android.sync.usecase.SyncDocumentAccountSettings;
import com.welnemex.android.sync.usecase.SyncDocumentDisclosureAcceptance;
import com.welnemex.android.sync.usecase.SyncDocumentsDisclosure;
import com.welnemex.android.sync.usecase.SyncExternalTransferAccounts;
import com.welnemex.android.sync.usecase.SyncInstitution;
import com.welnemex.android.sync.usecase.SyncInstitutionDocumentSettings;
import com.welnemex.android.sync.usecase.SyncMessages;
import com.welnemex.android.sync.usecase.SyncPayees;
import com.welnemex.android.sync.usecase.SyncPayments;
import com.welnemex.android.sync.usecase.SyncPaymentsConfiguration;
import com.welnemex.android.sync.usecase.SyncRunner;
import com.welnemex.android.sync.usecase.SyncTransactions;
import com.welnemex.android.sync.usecase.SyncTransactionsV2;
import com.welnemex.android.sync.usecase.SyncTransferAccounts;
import com.welnemex.android.sync.usecase.SyncTransfers;
import com.welnemex.android.sync.usecase.SyncUser;
import com.welnemex.android.sync.usecase.SyncUserPreferences;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.transaction.TransactionSyncModel;
import com.welnemex.android.transaction.network.TransactionNetworkService;
import com.welnemex.android.transaction.persistence.TransactionImagesCache;
import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModelFactory;
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModelFactory;
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModelFactory;
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactory;
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactoryV2;
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactory;
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactoryV2;
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase;
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase;
import com.welnemex.android.transaction.usecase.TransactionService;
import com.welnemex.android.transaction.view.TransactionDualPaneViewModelFactory;
import com.welnemex.android.transaction.view.TransactionSearchDualPaneViewModelFactory;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserPreferencesDao;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;
import com.welnemex.android.user.usecase.ReadPreferredNameUseCase;
import com.welnemex.android.user.usecase.ReadUserUseCase;
import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase;
import com.welnemex.android.user.view.SwitchUserBottomSheetViewModel;
import com.welnemex.android.useragreement.network.UserAgreementApi;
import com.welnemex.android.verification.network.VerificationApi;
import com.welnemex.android.wire.network.WireApi;
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase;
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase;
import com.welnemex.conversations.sync.ScreenRegistry;
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase;
import com.welnemex.grip.login.SignInViewModelFactory;
import com.welnemex.grip.model.TransactionImageModel;
import com.welnemex.grip.model.TransferModel;
import com.welnemex.grip.remotedeposit.RemoteDepositViewModel;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferService;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferViewModel;
import com.welnemex.grip.user.recovery.RecoveryFragmentFactory;
import com.welnemex.zelle.ui.di.ZelleFragmentFactory;

import java.util.List;

import javax.inject.Provider;

/**
 * Declared final, so no subclass can override its bindings; callers should hold the AppComponent
 * interface rather than this class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * A non-static inner class, so every instance keeps an implicit reference to one enclosing
   * DaggerAppComponent. It can only be created through an existing outer instance, and it keeps
   * that outer instance reachable for as long as it lives. Being private, nothing outside
   * DaggerAppComponent can name it. Other code sees it only as UserSessionComponent.
   */
  private final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * Every field holds a javax.inject.Provider, not the object itself, so nothing is built until
     * get() is called. Each get() follows the scope of its binding and may return a new object or
     * a shared one. Code calling get() must not assume either. The fields are neither final nor
     * initialized here, so each starts as null and must be assigned before its first get(), or
     * that call throws NullPointerException. Making them final would require every one to be
     * assigned in a constructor.
     */
    private Provider<ReadPreferredNameUseCase> readPreferredNameUseCaseProvider;

    private Provider<ReadUserUseCase> readUserUseCaseProvider;

    private Provider<SyncAlertsUseCase> syncAlertsUseCaseProvider;

    /**
     * SyncMessagesUseCase and SyncMessages are separate types with separate providers. Requesting
     * or replacing one has no effect on the other.
     */
    private Provider<SyncMessagesUseCase> syncMessagesUseCaseProvider;

    private Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

    private Provider<SyncDashboardUseCase> syncDashboardUseCaseProvider;

    private Provider<ReportMarketingClickthroughUseCase> reportMarketingClickthroughUseCaseProvider;

    private Provider<SignInViewModelFactory> signInViewModelFactoryProvider;

    private Provider<RecoveryFragmentFactory> recoveryFragmentFactoryProvider;

    private Provider<SyncUserPreferencesUseCase> syncUserPreferencesUseCaseProvider;

    private Provider<WireApi> provideWireApiProvider;

    private Provider<ZelleFragmentFactory> provideZelleFragmentFactoryProvider;

    private Provider<UserAgreementApi> provideUserAgreementApiProvider;

    private Provider<TwoFactorFragmentFactory> twoFactorFragmentFactoryProvider;

    private Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

    /**
     * The field name does not match its type, TwoFactorEnrollmentsRepository. When tracing where
     * this binding is used, search by the type.
     */
    private Provider<TwoFactorEnrollmentsRepository> twoFactorRepositoryProvider;

    private Provider<SignInTwoFactorCodeVerificationUseCase> signInTwoFactorCodeVerificationUseCaseProvider;

    private Provider<TwoFactorDeleteEnrollmentUseCase> twoFactorDeleteEnrollmentUseCaseProvider;

    private Provider<TwoFactorDeleteSymantecCredentialUseCase> twoFactorDeleteSymantecCredentialUseCaseProvider;

    private Provider<SelectLoginOptionUseCase> selectLoginOptionUseCaseProvider;

    private Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider;

    private Provider<SelectTransferClassUseCase> selectTransferClassUseCaseProvider;

    /**
     * SyncExternalTransferAccounts is a different type from SyncExternalTransferAccountsUseCase,
     * and each has its own provider. Changing one binding leaves the other as it is.
     */
    private Provider<SyncExternalTransferAccounts> syncExternalTransferAccountsProvider;

    private Provider<RoutingNumberValidationUseCase> routingNumberValidationUseCaseProvider;

    private Provider<SelectFromTransferAccountUseCase> selectFromTransferAccountUseCaseProvider;

    private Provider<SelectToTransferInformationUseCase> selectToTransferInformationUseCaseProvider;

    private Provider<SyncExternalTransferAccountsUseCase> syncExternalTransferAccountsUseCaseProvider;

    private Provider<UserDao> provideUserDaoProvider;

    private Provider<SyncMessages> syncMessagesProvider;

    /**
     * SyncPayees and SyncPayeesUseCase are each bound on their own. Code that needs both must
     * request both.
     */
    private Provider<SyncPayees> syncPayeesProvider;

    /**
     * SyncPayments and SyncPaymentsUseCase are distinct bindings, even though their names overlap.
     */
    private Provider<SyncPayments> syncPaymentsProvider;

    private Provider<SyncTransfers> syncTransfersProvider;

    private Provider<SyncDeposits> syncDepositsProvider;

    private Provider<TransactionNetworkService> transactionNetworkServiceProvider;

    private Provider<TransactionService> transactionServiceProvider;

    private Provider<TransactionSyncModel> transactionSyncModelProvider;

    private Provider<UserApi> provideUserApiProvider;

    private Provider<PushNotificationManager> pushNotificationManagerProvider;

    /**
     * This provider yields the nested Factory type, not SwitchUserBottomSheetViewModel itself. The
     * same holds for every provider below whose type ends in .Factory.
     */
    private Provider<SwitchUserBottomSheetViewModel.Factory> switchUserBottomSheetViewModelFactoryProvider;

    private Provider<SyncDeviceAndRegistrationUseCase> syncDeviceAndRegistrationUseCaseProvider;

    private Provider<StartAConversationViewModelFactory> startAConversationViewModelFactoryProvider;

    private Provider<SyncCards> syncCardsProvider;

    /**
     * SyncAchEntitlements and SyncAchEntitlementsUseCase come from different packages and are
     * separate bindings.
     */
    private Provider<SyncAchEntitlements> syncAchEntitlementsProvider;

    private Provider<SyncAchEntitlementsUseCase> syncAchEntitlementsUseCaseProvider;

    private Provider<VerificationApi> provideVerificationApiProvider;

    private Provider<UserPreferencesDao> provideUserPreferencesDaoProvider;

    private Provider<UserPreferencesLocalDataSource> provideUserPreferencesLocalDataSourceProvider;

    /**
     * SyncDeviceAndRegistration is a separate type from SyncDeviceAndRegistrationUseCase, and the
     * two providers are independent.
     */
    private Provider<SyncDeviceAndRegistration> syncDeviceAndRegistrationProvider;

    private Provider<SettingsListViewModel.Factory> settingsListViewModelFactoryProvider;

    private Provider<SyncUser> syncUserProvider;

    private Provider<SettingsChangePasswordViewModelFactory> settingsChangePasswordViewModelFactoryProvider;

    private Provider<SettingsChangeUsernameViewModelFactory> settingsChangeUsernameViewModelFactoryProvider;

    private Provider<SettingsCoreUserProfileViewModelFactory> settingsCoreUserProfileViewModelFactoryProvider;

    private Provider<SettingsAggregationUserProfileViewModelFactory> settingsAggregationUserProfileViewModelFactoryProvider;

    private Provider<SettingsSecurityViewModelFactory> settingsSecurityViewModelFactoryProvider;

    private Provider<SettingsTwoFactorMethodsViewModel.Factory> settingsTwoFactorMethodsViewModelFactoryProvider;

    private Provider<SettingsTwoFactorPhoneEnrollmentViewModel.Factory> settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider;

    private Provider<SettingsTwoFactorEmailEnrollmentViewModel.Factory> settingsTwoFactorEmailEnrollmentViewModelFactoryProvider;

    private Provider<SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory> settingsTwoFactorAuthyDeliveryMethodsViewModelFactoryProvider;

    private Provider<SettingsTwoFactorAuthyEnrollmentViewModel.Factory> settingsTwoFactorAuthyEnrollmentViewModelFactoryProvider;

    private Provider<SettingsTwoFactorSymantecEnrollmentViewModel.Factory> settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider;

    private Provider<SettingsTwoFactorExternalAuthenticatorViewModel.Factory> settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider;

    private Provider<TwoFactorExternalAppNicknameViewModel.Factory> twoFactorExternalAppNicknameViewModelFactoryProvider;

    private Provider<SettingsTwoFactorVerificationUseCase> settingsTwoFactorVerificationUseCaseProvider;

    private Provider<TwoFactorSetupMethodsViewModel.Factory> setupMethodsViewModelFactoryProvider;

    private Provider<SettingsTwoFactorVerificationViewModel.Factory> settingsTwoFactorVerificationViewModelFactoryProvider;

    private Provider<RefreshDocumentsUseCase> refreshDocumentsUseCaseProvider;

    private Provider<SettingsFragmentFactory> settingsFragmentFactoryProvider;

    private Provider<SettingsTwoFactorSymantecVerificationViewModel.Factory> settingsTwoFactorSymantecVerificationViewModelFactoryProvider;

    /**
     * SyncDashboard and SyncDashboardUseCase are distinct bindings. Swapping the implementation
     * behind one does not affect the other.
     */
    private Provider<SyncDashboard> syncDashboardProvider;

    private Provider<ScreenRegistry> screenRegistryProvider;

    private Provider<ToastUtil> toastUtilProvider;

    private Provider<SignInService> signInServiceProvider;

    private Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;

    private Provider<TravelNoticeTable> travelNoticeTableProvider;

    private Provider<TransactionImagesCache> transactionImagesCacheProvider;

    private Provider<SendSyncServiceCommandUseCase> sendSyncServiceCommandUseCaseProvider;

    private Provider<SyncConversationsAbilities> syncConversationsAbilitiesProvider;

    private Provider<TransferModel> transferModelProvider;

    private Provider<TransferAccountTable> transferAccountTableProvider;

    private Provider<SyncTransferAccounts> syncTransferAccountsProvider;

    private Provider<TransferTable> transferTableProvider;

    private Provider<TransactionTable> transactionTableProvider;

    /**
     * The whole List<DatabaseView> is a single binding, and get() returns it as one List. Adding a
     * view means changing that one list binding, not adding another field here.
     */
    private Provider<List<DatabaseView>> provideViewListProvider;

    private Provider<SubmitDepositUseCase> submitDepositUseCaseProvider;

    private Provider<TokenTable> tokenTableProvider;

    private Provider<SyncAccounts> syncAccountsProvider;

    private Provider<SyncAccountsTransactionsUseCase> syncAccountsTransactionsUseCaseProvider;

    private Provider<SyncAccountEntitlements> syncAccountEntitlementsProvider;

    private Provider<SyncLayer> syncLayerProvider;

    private Provider<SyncRunner> syncRunnerProvider;

    private Provider<SyncStatusModel> syncStatusModelProvider;

    private Provider<SyncUtil> syncUtilProvider;

    private Provider<TransactionMerchantAccountView> transactionMerchantAccountViewProvider;

    private Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider;

    private Provider<TransactionDetailsViewModelFactory> transactionDetailsViewModelFactoryProvider;

    private Provider<TransactionImagesViewModelFactory> transactionImagesViewModelFactoryProvider;

    /**
     * SyncInstitution and SyncInstitutionDetailsUseCase come from different packages and are bound
     * separately.
     */
    private Provider<SyncInstitution> syncInstitutionProvider;

    /**
     * SyncPaymentsConfiguration and SyncPaymentsConfigurationUseCase are distinct types with their
     * own providers.
     */
    private Provider<SyncPaymentsConfiguration> syncPaymentsConfigurationProvider;

    private Provider<SyncTransactions> syncTransactionsProvider;

    /**
     * SyncTransactions and SyncTransactionsV2 are both held, so either type can be requested on
     * its own. Changing one binding does not affect the other.
     */
    private Provider<SyncTransactionsV2> syncTransactionsV2Provider;

    private Provider<TagTransactionAccountView> tagTransactionAccountViewProvider;

    private Provider<TagTable> tagTableProvider;

    private Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider;

    private Provider<SyncPaymentsConfigurationUseCase> syncPaymentsConfigurationUseCaseProvider;

    private Provider<SyncMoreTransactionsUseCase> syncMoreTransactionsUseCaseProvider;

    private Provider<TransactionCameraViewModelFactory> transactionCameraViewModelFactoryProvider;

    private Provider<SyncPayeesUseCase> syncPayeesUseCaseProvider;

    /**
     * SyncAlerts and SyncAlertsUseCase are separate bindings.
     */
    private Provider<SyncAlerts> syncAlertsProvider;

    private Provider<SyncDocumentDisclosureAcceptance> syncDocumentDisclosureAcceptanceProvider;

    private Provider<SyncDocumentsDisclosure> syncDocumentsDisclosureProvider;

    private Provider<SyncInstitutionDocumentSettings> syncInstitutionDocumentSettingsProvider;

    private Provider<SyncDocumentAccountSettings> syncDocumentAccountSettingsProvider;

    private Provider<ScheduledTransferService> scheduledTransferServiceProvider;

    private Provider<ScheduledTransferViewModel.Factory> scheduledTransferViewModelFactoryProvider;

    private Provider<TransactionImageTable> transactionImageTableProvider;

    private Provider<TaskExecutor> taskExecutorProvider;

    private Provider<RemoteDepositService> remoteDepositServiceProvider;

    private Provider<TransactionImageModel> transactionImageModelProvider;

    private Provider<RemoteDepositViewModel.Factory> remoteDepositViewModelFactoryProvider;

    /**
     * SyncUserPreferences is a separate type from SyncUserPreferencesUseCase, and each needs its
     * own provider.
     */
    private Provider<SyncUserPreferences> syncUserPreferencesProvider;

    private Provider<TransactionSearchViewModelFactory> transactionSearchViewModelFactoryProvider;

    private Provider<TransactionListViewModelFactory> transactionListViewModelFactoryProvider;

    /**
     * The V2 search and list factories sit beside the earlier factory types as distinct bindings.
     * Requesting one kind never yields the other.
     */
    private Provider<TransactionSearchViewModelFactoryV2> transactionSearchViewModelFactoryV2Provider;

    private Provider<TransactionListViewModelFactoryV2> transactionListViewModelFactoryV2Provider;

    private Provider<TransactionSearchDualPaneViewModelFactory> transactionSearchDualPaneViewModelFactoryProvider;

    /**
     * The field name differs from its type, TransactionDualPaneViewModelFactory. Use the spelling
     * shown here when searching for the field.
     */
    private Provider<TransactionDualPaneViewModelFactory> transactionDuelPaneModelFactoryProvider;

    private Provider<SettingsDualPaneViewModelFactory> settingsDualPaneViewModelFactoryProvider;

    private Provider<TransactionMerchantView> transactionMerchantViewProvider;

    private Provider<SyncPaymentsUseCase> syncPaymentsUseCaseProvider;

    /**
     * Named with the provide prefix, yet the type is the use case itself. Search by the type when
     * looking for where it is used.
     */
    private Provider<UpdateUserAlertConfigUseCase> provideUpdateUserAlertConfigUseCaseProvider;

    private Provider<UserAlertRepository> provideUserAlertRepositoryProvider;
  }
}

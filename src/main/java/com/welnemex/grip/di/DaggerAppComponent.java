package com.welnemex.grip.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import coil.ImageLoader;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.gson.Gson;
import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.network.AccountNetworkService;
import com.welnemex.android.account.persistence.AccountDao;
import com.welnemex.android.account.persistence.AccountEntitlementsDao;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModelFactory;
import com.welnemex.android.account.presentation.details.AccountDetailsViewModelFactory;
import com.welnemex.android.account.presentation.list.AccountListViewModel;
import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel;
import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel;
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory;
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase;
import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase;
import com.welnemex.android.account.usecase.AccountListReorderUseCase;
import com.welnemex.android.account.usecase.CreateAccountUseCase;
import com.welnemex.android.account.usecase.GetAccountNameUseCase;
import com.welnemex.android.account.usecase.GetAccountNumberUseCase;
import com.welnemex.android.account.usecase.GetAccountRewardsUseCase;
import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase;
import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.account.usecase.GetAccountsByIdUseCase;
import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.account.usecase.GetEnabledDepositAccountsUseCase;
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase;
import com.welnemex.android.account.usecase.GetEnabledPaymentAccountsUseCase;
import com.welnemex.android.account.usecase.ObserveAccountDetailsUseCase;
import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.account.usecase.ObserveIsUserOverAccountThresholdUseCase;
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase;
import com.welnemex.android.account.usecase.RenameAccountUseCase;
import com.welnemex.android.account.usecase.UpdateAccountUseCase;
import com.welnemex.android.account.view.AccountDetailsFragment;
import com.welnemex.android.account.view.AccountDualPaneViewModelFactory;
import com.welnemex.android.account.view.AccountFragmentFactory;
import com.welnemex.android.account.view.AccountListFragment;
import com.welnemex.android.ach.network.AchApi;
import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.ach.presentation.AchListViewModelFactory;
import com.welnemex.android.ach.usecase.AchBatchService;
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory;
import com.welnemex.android.ach.usecase.HistoricalAchBatchListPagerFactory;
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase;
import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase;
import com.welnemex.android.ach.view.AchFragmentFactory;
import com.welnemex.android.aggtransfer.network.AggTransferApi;
import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase;
import com.welnemex.android.aggtransfer.usecase.InitiateAggregationTransferUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassUseCase;
import com.welnemex.android.alert.network.AlertApi;
import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.alert.usecase.AlertConfigurationService;
import com.welnemex.android.alert.usecase.AlertsChangeProcessor;
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase;
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase;
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase;
import com.welnemex.android.alert.usecase.ObserveAlertsUseCase;
import com.welnemex.android.alert.usecase.SyncAlertsUseCase;
import com.welnemex.android.alertconfig.api.AlertConfigApi;
import com.welnemex.android.alertconfig.di.AlertConfigFragmentFactory;
import com.welnemex.android.alertconfig.network.AlertConfigApiService;
import com.welnemex.android.alertconfig.repository.AccountAlertRepository;
import com.welnemex.android.alertconfig.repository.UserAlertRepository;
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsDataSource;
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsDataSource;
import com.welnemex.android.alertconfig.usecase.GetAccountAlertUseCase;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesUseCase;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategoryUseCase;
import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoUseCase;
import com.welnemex.android.alertconfig.usecase.GetUserAlertUseCase;
import com.welnemex.android.alertconfig.usecase.GetUserAlertsUseCase;
import com.welnemex.android.alertconfig.usecase.UpdateAccountAlertConfigUseCase;
import com.welnemex.android.alertconfig.usecase.UpdateUserAlertConfigUseCase;
import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.appreview.usecase.ShouldReviewAppUseCase;
import com.welnemex.android.auth.presentation.PasscodeViewModelFactory;
import com.welnemex.android.auth.presentation.UserAuthViewModelFactory;
import com.welnemex.android.auth.twofactor.TwoFactorFragmentFactory;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyDeliveryMethodsViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEmailEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEnrolledAuthMethodSelectionViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorExternalAuthenticatorViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorIntroViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSetupMethodsViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSymantecEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorVerificationViewModel;
import com.welnemex.android.auth.usecase.ObservePasscodeViewStateUseCase;
import com.welnemex.android.auth.usecase.PasscodeSuccessUseCase;
import com.welnemex.android.changeprocessor.SyncLayer;
import com.welnemex.android.common.ui.AnalyticsTracker;
import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory;
import com.welnemex.android.common.ui.BiometricUtil;
import com.welnemex.android.common.ui.BuildTimeLibraryConfiguration;
import com.welnemex.android.common.ui.SmartLockUtil;
import com.welnemex.android.common.ui.ToastUtil;
import com.welnemex.android.common.ui.darkmode.DarkModeDetector;
import com.welnemex.android.common.ui.darkmode.DarkModeSettingManager;
import com.welnemex.android.common.ui.dialog.DialogFragmentFactory;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.common.ui.icons.IconResolver;
import com.welnemex.android.common.ui.theme.AppThemeManager;
import com.welnemex.android.common.ui.theme.InstitutionThemesProvider;
import com.welnemex.android.conversations.ConversationsSyncLayer;
import com.welnemex.android.conversations.noun.AskUsAboutThisNounViewModelFactory;
import com.welnemex.android.conversations.noun.NounDetailsViewModelFactory;
import com.welnemex.android.conversations.noun.account.AccountNounSearchViewModelFactory;
import com.welnemex.android.conversations.noun.payment.ObserveDisplayPaymentNounsUseCase;
import com.welnemex.android.conversations.noun.payment.PaymentNounViewModelFactory;
import com.welnemex.android.conversations.noun.transaction.ObserveNounTransactionQueryUseCase;
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchViewModelFactory;
import com.welnemex.android.conversations.usecase.ObserveUnreadMessageCountUseCase;
import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.dashboard.persistence.DashboardCardDao;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory;
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.organize.OrganizeDashboardViewModelFactory;
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModelFactory;
import com.welnemex.android.dashboard.usecase.GetDashboardAdUseCase;
import com.welnemex.android.dashboard.usecase.ObserveAccountsViewStateUseCase;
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
import com.welnemex.android.dashboard.usecase.ReportMarketingClickthroughUseCase;
import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase;
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase;
import com.welnemex.android.dashboard.view.DashboardFragmentFactory;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule_ProvideDatabaseFieldsFactory;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.database.DatabaseConfigurationModule_AchEntitlementsLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_DashboardCardDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_PayeeDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAccountEntitlementsDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAgentDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAlertDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAttachmentDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAuthenticatedFormsDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAutoReplyDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideCardDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideChooseNounDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideConversationMessagesDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideConversationsAbilitiesDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideConversationsDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideCurrentUserIdProviderFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideCurrentUserProviderFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideCursorGsonFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDatabaseManagerFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDatabaseMigrationFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDeletionDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDepositAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDepositAccountLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDepositDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDepositLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDocumentDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDocumentSettingsDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideExternalTransferAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideExternalTransferAccountLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideInstitutionDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideInstitutionLinkDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideInstitutionLinkLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideKeyGeneratorFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideMerchantDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideMerchantLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideMessageDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideNounDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvidePaymentCardLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvidePaymentDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvidePendingExternalTransferAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvidePendingExternalTransferAccountLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideRemoveInstitutionAndAssociatedInformationUseCaseFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTableListFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTableRegistryFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTagDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTagLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTokenDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTokenLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransactionDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransactionImageDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransferAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransferAccountLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransferDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransferLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTravelNoticeDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTravelNoticeLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideUserDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideUserPreferencesDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideUserPreferencesLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideViewListFactory;
import com.welnemex.android.database.account.AccountEntitlementsTable;
import com.welnemex.android.database.account.AccountEntitlementsTable_Factory;
import com.welnemex.android.database.account.AccountInstitutionView;
import com.welnemex.android.database.account.AccountInstitutionView_Factory;
import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.account.AccountTable_Factory;
import com.welnemex.android.database.ach.AchEntitlementsTable;
import com.welnemex.android.database.ach.AchEntitlementsTable_Factory;
import com.welnemex.android.database.alert.AlertTable;
import com.welnemex.android.database.alert.AlertTable_Factory;
import com.welnemex.android.database.conversation.AgentDao;
import com.welnemex.android.database.conversation.AgentTable;
import com.welnemex.android.database.conversation.AgentTable_Factory;
import com.welnemex.android.database.conversation.AttachmentDao;
import com.welnemex.android.database.conversation.AttachmentTable;
import com.welnemex.android.database.conversation.AttachmentTable_Factory;
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable;
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable_Factory;
import com.welnemex.android.database.conversation.AuthenticatedFormTable;
import com.welnemex.android.database.conversation.AuthenticatedFormTable_Factory;
import com.welnemex.android.database.conversation.AuthenticatedFormsDao;
import com.welnemex.android.database.conversation.AutoReplyDao;
import com.welnemex.android.database.conversation.AutoReplyTable;
import com.welnemex.android.database.conversation.AutoReplyTable_Factory;
import com.welnemex.android.database.conversation.ChooseNounDao;
import com.welnemex.android.database.conversation.ChooseNounTable;
import com.welnemex.android.database.conversation.ChooseNounTable_Factory;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable_Factory;
import com.welnemex.android.database.conversation.ConversationMessagesDao;
import com.welnemex.android.database.conversation.ConversationMessagesTable;
import com.welnemex.android.database.conversation.ConversationMessagesTable_Factory;
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable;
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable_Factory;
import com.welnemex.android.database.conversation.ConversationsDao;
import com.welnemex.android.database.conversation.ConversationsTable;
import com.welnemex.android.database.conversation.ConversationsTable_Factory;
import com.welnemex.android.database.conversation.DeletionDao;
import com.welnemex.android.database.conversation.DeletionTable;
import com.welnemex.android.database.conversation.DeletionTable_Factory;
import com.welnemex.android.database.conversation.NounDao;
import com.welnemex.android.database.conversation.NounTable;
import com.welnemex.android.database.conversation.NounTable_Factory;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable_Factory;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable_Factory;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable_Factory;
import com.welnemex.android.database.deposit.DepositAccountTable;
import com.welnemex.android.database.deposit.DepositAccountTable_Factory;
import com.welnemex.android.database.deposit.DepositTable;
import com.welnemex.android.database.deposit.DepositTable_Factory;
import com.welnemex.android.database.deposit.DepositWithAccountView;
import com.welnemex.android.database.deposit.DepositWithAccountView_Factory;
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable;
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable_Factory;
import com.welnemex.android.database.document.DocumentsTable;
import com.welnemex.android.database.document.DocumentsTable_Factory;
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable;
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable_Factory;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable_Factory;
import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator;
import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable;
import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable_Factory;
import com.welnemex.android.database.framework.AndroidDatabaseFields;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.framework.TableRegistry;
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager;
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager_Factory;
import com.welnemex.android.database.framework.migration.DatabaseMigrationStorage;
import com.welnemex.android.database.framework.migration.EncryptedDatabaseMigration;
import com.welnemex.android.database.framework.table.DatabaseTable;
import com.welnemex.android.database.framework.view.DatabaseView;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.database.institution.InstitutionTable_Factory;
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable;
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable_Factory;
import com.welnemex.android.database.merchant.MerchantTable;
import com.welnemex.android.database.merchant.MerchantTable_Factory;
import com.welnemex.android.database.message.MessageTable;
import com.welnemex.android.database.message.MessageTable_Factory;
import com.welnemex.android.database.network.TokenTable;
import com.welnemex.android.database.network.TokenTable_Factory;
import com.welnemex.android.database.payee.BillTable;
import com.welnemex.android.database.payee.BillTable_Factory;
import com.welnemex.android.database.payee.PayeeTable;
import com.welnemex.android.database.payee.PayeeTable_Factory;
import com.welnemex.android.database.payment.FuturePaymentTable;
import com.welnemex.android.database.payment.FuturePaymentTable_Factory;
import com.welnemex.android.database.payment.PaymentTable;
import com.welnemex.android.database.payment.PaymentTable_Factory;
import com.welnemex.android.database.paymentcard.AccountToCardTable;
import com.welnemex.android.database.paymentcard.AccountToCardTable_Factory;
import com.welnemex.android.database.paymentcard.CardTable;
import com.welnemex.android.database.paymentcard.CardTable_Factory;
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable;
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable_Factory;
import com.welnemex.android.database.transaction.FilteringView;
import com.welnemex.android.database.transaction.FilteringView_Factory;
import com.welnemex.android.database.transaction.TagTable;
import com.welnemex.android.database.transaction.TagTable_Factory;
import com.welnemex.android.database.transaction.TagTransactionAccountView;
import com.welnemex.android.database.transaction.TagTransactionAccountView_Factory;
import com.welnemex.android.database.transaction.TransactionImageTable;
import com.welnemex.android.database.transaction.TransactionImageTable_Factory;
import com.welnemex.android.database.transaction.TransactionMerchantAccountView;
import com.welnemex.android.database.transaction.TransactionMerchantAccountView_Factory;
import com.welnemex.android.database.transaction.TransactionMerchantView;
import com.welnemex.android.database.transaction.TransactionMerchantView_Factory;
import com.welnemex.android.database.transaction.TransactionTable;
import com.welnemex.android.database.transaction.TransactionTable_Factory;
import com.welnemex.android.database.transfer.TransferTable;
import com.welnemex.android.database.transfer.TransferTable_Factory;
import com.welnemex.android.database.transferaccount.TransferAccountTable;
import com.welnemex.android.database.transferaccount.TransferAccountTable_Factory;
import com.welnemex.android.database.travelnotice.TravelNoticeTable;
import com.welnemex.android.database.travelnotice.TravelNoticeTable_Factory;
import com.welnemex.android.database.user.UserPreferencesTable;
import com.welnemex.android.database.user.UserPreferencesTable_Factory;
import com.welnemex.android.database.user.UserTable;
import com.welnemex.android.database.user.UserTable_Factory;
import com.welnemex.android.deposit.network.DepositApi;
import com.welnemex.android.deposit.persistence.DepositDao;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.deposit.usecase.ReadDepositsFromPast30DaysUseCase;
import com.welnemex.android.deposit.usecase.RemoteDepositService;
import com.welnemex.android.deposit.usecase.SubmitDepositUseCase;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.depositaccount.network.DepositAccountApi;
import com.welnemex.android.depositaccount.persistence.DepositAccountDao;
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;
import com.welnemex.android.depositaccount.usecase.CreateRdcAccountsUseCase;
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsUseCase;
import com.welnemex.android.developeroptions.DeveloperOptionsFragmentFactory;
import com.welnemex.android.developeroptions.presentation.DeveloperInstitutionConfigurationViewModel;
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel;
import com.welnemex.android.device.network.DeviceApi;
import com.welnemex.android.device.network.DeviceRetrofitApiService;
import com.welnemex.android.device.persistence.DeviceProvider;
import com.welnemex.android.device.persistence.PushNotificationInfoProvider;
import com.welnemex.android.device.usecase.DeviceService;
import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase;
import com.welnemex.android.document.di.DocumentFragmentFactory;
import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.network.DocumentNetworkService;
import com.welnemex.android.document.persistence.DocumentDao;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentFileCache;
import com.welnemex.android.document.persistence.DocumentLocalDataSource;
import com.welnemex.android.document.persistence.DocumentSettingsDao;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.presentation.DocumentDisclosureViewModel;
import com.welnemex.android.document.presentation.DocumentEnrollmentViewModel;
import com.welnemex.android.document.presentation.DocumentListViewModel;
import com.welnemex.android.document.presentation.DocumentRoutingViewModel;
import com.welnemex.android.document.usecase.AcceptDocumentDisclosureUseCase;
import com.welnemex.android.document.usecase.ClearCurrentUsersDocumentsUseCase;
import com.welnemex.android.document.usecase.DownloadDocumentUseCase;
import com.welnemex.android.document.usecase.GetDocumentDisclosureUseCase;
import com.welnemex.android.document.usecase.GetDocumentSettingsUseCase;
import com.welnemex.android.document.usecase.GetInstitutionDocumentSettingsUseCase;
import com.welnemex.android.document.usecase.ObserveDocumentSettingsDataUseCase;
import com.welnemex.android.document.usecase.ObserveDocumentsForAccountsByDateUseCase;
import com.welnemex.android.document.usecase.ObserveInstitutionDocumentSettingsUseCase;
import com.welnemex.android.document.usecase.RefreshDocumentsUseCase;
import com.welnemex.android.document.usecase.UpdateAccountDocumentSettingsUseCase;
import com.welnemex.android.enrollment.network.UserEnrollmentApi;
import com.welnemex.android.enrollment.usecase.UserEnrollmentService;
import com.welnemex.android.ensenta.api.EnsentaApi;
import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckUseCase;
import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsResult;
import com.welnemex.android.ensenta.di.EnsentaFragmentFactory;
import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.persistence.BatchItemIdRepository;
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider;
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider;
import com.welnemex.android.ensenta.usecase.AddBatchItemResult;
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams;
import com.welnemex.android.ensenta.usecase.CreateBatchResult;
import com.welnemex.android.ensenta.usecase.CreateBatchUseCaseParams;
import com.welnemex.android.ensenta.usecase.DeleteBatchItemUseCase;
import com.welnemex.android.ensenta.usecase.GetAccountsResult;
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusUseCase;
import com.welnemex.android.ensenta.usecase.GetBatchStatusUseCase;
import com.welnemex.android.ensenta.usecase.GetDepositHistoryResult;
import com.welnemex.android.ensenta.usecase.SubmitBatchResult;
import com.welnemex.android.ensenta.usecase.SubmitBatchUseCaseParams;
import com.welnemex.android.ensenta.usecase.UpdateBatchItemResult;
import com.welnemex.android.ensenta.usecase.UpdateBatchItemUseCaseParams;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountDao;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.GetPendingExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.InitiateMicroDepositsUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.VerifyMicroDepositVerificationUseCase;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.externaltransferaccount.shared.usecase.ExternalTransferAccountRenameUseCase;
import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase;
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountsDialogFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteLocalPendingExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.ExternalTransferAccountListUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.GetEitherPendingOrVerifiedExternalAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.GetUnmaskedAccountNumberUseCase;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountSuccessViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsSuccessViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListViewModel;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountDao;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;
import com.welnemex.android.highrisk.network.HighRiskApi;
import com.welnemex.android.highrisk.ui.presentation.InternalHighRiskAuthorizationViewModel;
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragmentFactory;
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService;
import com.welnemex.android.institution.network.InstitutionApi;
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.persistence.InstitutionDao;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionUseCase;
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase;
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase;
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase;
import com.welnemex.android.institution.usecase.ObserveAllConversationsAbilitiesUseCase;
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.institution.usecase.UpdatePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.network.InstitutionLinkApi;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkDao;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService;
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase;
import com.welnemex.android.membertransfer.network.MemberTransferApi;
import com.welnemex.android.membertransfer.usecase.CreateMemberTransferUseCase;
import com.welnemex.android.membertransfer.usecase.GetMemberTransferAccountsUseCase;
import com.welnemex.android.merchant.persistence.MerchantDao;
import com.welnemex.android.merchant.persistence.MerchantLocalDataSource;
import com.welnemex.android.message.network.MessageApi;
import com.welnemex.android.message.persistence.MessageDao;
import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModelFactory;
import com.welnemex.android.message.presentation.list.MessageListViewModelFactory;
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModelFactory;
import com.welnemex.android.message.usecase.DeleteMessagesUseCase;
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase;
import com.welnemex.android.message.usecase.MessagesChangeProcessor;
import com.welnemex.android.message.usecase.ObserveAlertDetailsViewStateUseCase;
import com.welnemex.android.message.usecase.ObserveMessageDetailsUseCase;
import com.welnemex.android.message.usecase.ObserveMessageListItemsUseCase;
import com.welnemex.android.message.usecase.ObserveMessagesUseCase;
import com.welnemex.android.message.usecase.SyncMessagesUseCase;
import com.welnemex.android.message.view.MessageDualPaneViewModelFactory;
import com.welnemex.android.message.view.MessageFragmentFactory;
import com.welnemex.android.message.view.StartAConversationViewModelFactory;
import com.welnemex.android.message.view.WelnemexMobileConversationDetailsViewModelFactory;
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteEnrollmentUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteSymantecCredentialUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecAddTokenUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.UpdateDefaultEnrollmentUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.EtagInterceptor;
import com.welnemex.android.network.TaskExecutor;
import com.welnemex.android.network.interceptor.AuthenticationInterceptor;
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.network.persistence.TokenDao;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.taskmanager.OnTasksCancelledListener;
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator;
import com.welnemex.android.organization.OrganizationFragmentFactory;
import com.welnemex.android.organization.network.OrganizationNetworkService;
import com.welnemex.android.organization.persistence.OrganizationLocalDataSource;
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModelFactory;
import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModelFactory;
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModelFactory;
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory;
import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModelFactory;
import com.welnemex.android.organization.usecase.GetOrganizationSummaryUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountEntitlementsUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountsUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationUserEntitlementsUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationUsersUseCase;
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase;
import com.welnemex.android.password.network.PasswordApi;
import com.welnemex.android.password.network.PasswordNetworkService;
import com.welnemex.android.password.usecase.ChangePasswordUseCase;
import com.welnemex.android.password.usecase.GetPasswordRulesUseCase;
import com.welnemex.android.password.usecase.PasswordService;
import com.welnemex.android.password.usecase.ValidatePasswordUseCase;
import com.welnemex.android.payee.PayeeApi;
import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.persistence.PayeeDao;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.presentation.EditPayeeViewModel;
import com.welnemex.android.payee.presentation.PayeeCreationPayeeInfoViewModel;
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewModel;
import com.welnemex.android.payee.usecase.BillPayFetchUseCase;
import com.welnemex.android.payee.usecase.DeletePayeeUseCase;
import com.welnemex.android.payee.usecase.EditPayeeUseCase;
import com.welnemex.android.payee.usecase.GetPayeeUseCase;
import com.welnemex.android.payee.usecase.ObservePayeeUseCase;
import com.welnemex.android.payee.usecase.PayeeCreationUseCase;
import com.welnemex.android.payee.usecase.SyncPayeesUseCase;
import com.welnemex.android.payee.view.PayeeFragmentFactory;
import com.welnemex.android.payment.PaymentFragmentFactory;
import com.welnemex.android.payment.network.BillPayConfigurationNetworkService;
import com.welnemex.android.payment.network.BillPayEnrollmentNetworkService;
import com.welnemex.android.payment.network.PaymentApi;
import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentDao;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.presentation.PaymentRoutingViewModelFactory;
import com.welnemex.android.payment.presentation.PaymentsEnrollmentViewModel;
import com.welnemex.android.payment.presentation.PaymentsUnableToEnrollViewModel;
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModelFactory;
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModelFactory;
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailViewModel;
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetBillPayConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetFundModelPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase;
import com.welnemex.android.payment.usecase.ObservePayeeDetailsViewStateUseCase;
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase;
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase;
import com.welnemex.android.payment.usecase.PaymentRoutingUseCase;
import com.welnemex.android.payment.usecase.PaymentService;
import com.welnemex.android.payment.usecase.PostBillPayEnrollmentUseCase;
import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.SyncPaymentsUseCase;
import com.welnemex.android.payment.view.PaymentDetailFragment;
import com.welnemex.android.paymentcard.network.PaymentCardApi;
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.persistence.PaymentCardDao;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase;
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.ObserveAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase;
import com.welnemex.android.paymentcard.usecase.PaymentCardService;
import com.welnemex.android.paymentcard.usecase.UpdateCardRulesUseCase;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.recovery.network.UserRecoveryApi;
import com.welnemex.android.recovery.usecase.UserRecoveryService;
import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource;
import com.welnemex.android.settings.persistence.PushNotificationManager;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyDeliveryMethodsViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyEnrollmentViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecEnrollmentViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecVerificationViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorVerificationViewModel;
import com.welnemex.android.settings.presentation.UserAgreementViewModel;
import com.welnemex.android.settings.presentation.account.InstitutionAccountSettingsViewModelFactory;
import com.welnemex.android.settings.presentation.address.EditAddressViewModelFactory;
import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewModelFactory;
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModelFactory;
import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory;
import com.welnemex.android.settings.presentation.devices.DevicesViewModel;
import com.welnemex.android.settings.presentation.email.EditEmailViewModelFactory;
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModelFactory;
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModelFactory;
import com.welnemex.android.settings.presentation.phone.EditPhoneViewModelFactory;
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModelFactory;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorExternalAuthenticatorViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewModel;
import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewModel;
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewModel;
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel;
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModelFactory;
import com.welnemex.android.settings.presentation.versioninfo.AppVersion;
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel;
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase;
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase;
import com.welnemex.android.settings.usecase.GetFeedbackUseCase;
import com.welnemex.android.settings.usecase.UserAgreementViewStateUseCase;
import com.welnemex.android.settings.usecase.account.GetInstitutionAccountManageAlertsStateUseCase;
import com.welnemex.android.settings.usecase.devices.DeleteDeviceUseCase;
import com.welnemex.android.settings.usecase.devices.DevicesViewStateUseCase;
import com.welnemex.android.settings.usecase.security.ObserveSecurityListViewStateUseCase;
import com.welnemex.android.settings.usecase.settingslist.ObserveSettingsListViewStateUseCase;
import com.welnemex.android.settings.usecase.useragreement.ObserveUserAgreementListViewStateUseCase;
import com.welnemex.android.settings.view.SettingsDualPaneViewModelFactory;
import com.welnemex.android.settings.view.SettingsFragmentFactory;
import com.welnemex.android.sharedpreferences.SharedPreferencesEtagRepository;
import com.welnemex.android.sharedpreferences.VersionModel;
import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector;
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase;
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInUseCase;
import com.welnemex.android.signin.usecase.SelectLoginOptionUseCase;
import com.welnemex.android.signin.usecase.SignInService;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.persistence.AppVersionProvider;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.android.sync.usecase.AppUpdateCheck;
import com.welnemex.android.sync.usecase.BillPayFetch;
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
import com.welnemex.android.sync.usecase.SyncStarter;
import com.welnemex.android.sync.usecase.SyncTransactions;
import com.welnemex.android.sync.usecase.SyncTransactionsV2;
import com.welnemex.android.sync.usecase.SyncTransferAccounts;
import com.welnemex.android.sync.usecase.SyncTransfers;
import com.welnemex.android.sync.usecase.SyncUser;
import com.welnemex.android.sync.usecase.SyncUserPreferences;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.task.network.TaskApi;
import com.welnemex.android.transaction.TransactionSyncModel;
import com.welnemex.android.transaction.network.TransactionApi;
import com.welnemex.android.transaction.network.TransactionNetworkService;
import com.welnemex.android.transaction.persistence.TagDao;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.persistence.TransactionImageDao;
import com.welnemex.android.transaction.persistence.TransactionImagesCache;
import com.welnemex.android.transaction.presentation.EditNotesViewModelFactory;
import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModelFactory;
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModelFactory;
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModelFactory;
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactory;
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactoryV2;
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactory;
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactoryV2;
import com.welnemex.android.transaction.presentation.tags.EditTagsViewModelFactory;
import com.welnemex.android.transaction.usecase.BackfillTransactionsUseCase;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.transaction.usecase.GetProviderCheckImagesUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionImageUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionNotesUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionTagsDataUseCase;
import com.welnemex.android.transaction.usecase.ObserveTransactionDetailsStateUseCase;
import com.welnemex.android.transaction.usecase.ObserveTransactionImagesUseCase;
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase;
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase;
import com.welnemex.android.transaction.usecase.TransactionService;
import com.welnemex.android.transaction.usecase.list.AccountTransactionBoundaryCallback;
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsByAccountUseCase;
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsByAccountUseCaseV2;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCase;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCaseV2;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCase;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCaseV2;
import com.welnemex.android.transaction.usecase.search.GetNoSearchResultsInfoUseCase;
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase;
import com.welnemex.android.transaction.usecase.search.ObserveTransactionQueryUseCase;
import com.welnemex.android.transaction.view.EditTagsDialogFragment;
import com.welnemex.android.transaction.view.TransactionDetailsFragment;
import com.welnemex.android.transaction.view.TransactionDualPaneViewModelFactory;
import com.welnemex.android.transaction.view.TransactionFragmentFactory;
import com.welnemex.android.transaction.view.TransactionSearchDualPaneViewModelFactory;
import com.welnemex.android.transfer.legacy.network.TransferApi;
import com.welnemex.android.transfer.legacy.persistence.TransferDao;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.transfer.legacy.usecase.DeleteScheduledTransferUseCase;
import com.welnemex.android.transfer.legacy.usecase.EditScheduledTransferUseCase;
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferUseCase;
import com.welnemex.android.transferaccount.persistence.TransferAccountDao;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import com.welnemex.android.travelnotice.network.TravelNoticesApi;
import com.welnemex.android.travelnotice.network.TravelNoticesService;
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.persistence.database.CardsWithOptionalTravelNoticesDatabaseStorage;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeDao;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import com.welnemex.android.travelnotice.persistence.memory.CardsWithOptionalTravelNoticesMemoryStorage;
import com.welnemex.android.travelnotice.persistence.memory.TravelNoticesCardDisplayStateMemoryStorage;
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase;
import com.welnemex.android.travelnotice.usecase.UpdateTravelNoticeUseCase;
import com.welnemex.android.user.UserProfileUtil;
import com.welnemex.android.user.model.UserId;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.network.UsernameNetworkService;
import com.welnemex.android.user.persistence.CurrentUserProvider;
import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.persistence.UserPreferencesDao;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;
import com.welnemex.android.user.persistence.UserProfileManager;
import com.welnemex.android.user.persistence.UserRepository;
import com.welnemex.android.user.presentation.EditPreferredNameViewModel;
import com.welnemex.android.user.usecase.ChangePasscodeUseCase;
import com.welnemex.android.user.usecase.ChangeUsernameUseCase;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase;
import com.welnemex.android.user.usecase.GetUsernameRulesUseCase;
import com.welnemex.android.user.usecase.ObserveUserUseCase;
import com.welnemex.android.user.usecase.PostUserActivityUseCase;
import com.welnemex.android.user.usecase.ReadPreferredNameUseCase;
import com.welnemex.android.user.usecase.ReadUserUseCase;
import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase;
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
import com.welnemex.android.user.view.SwitchUserBottomSheetViewModel;
import com.welnemex.android.user.view.UserFragmentFactory;
import com.welnemex.android.useragreement.network.UserAgreementApi;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance;
import com.welnemex.android.utils.ConnectivityMonitor;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.android.utils.SingleUseCase;
import com.welnemex.android.utils.datetime.Clock;
import com.welnemex.android.verification.network.VerificationApi;
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase;
import com.welnemex.android.verification.usecase.DismissUsernamePasswordVerificationUseCase;
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordUseCase;
import com.welnemex.android.wire.network.WireApi;
import com.welnemex.android.wire.usecase.WireService;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase;
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase;
import com.welnemex.conversations.attachment.usecase.ClearCurrentUsersAttachmentFilesUseCase;
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase;
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase;
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase;
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase;
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase;
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase;
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase;
import com.welnemex.conversations.sync.ScreenRegistry;
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.GripApplication_MembersInjector;
import com.welnemex.grip.GripLibApplication;
import com.welnemex.grip.UserSessionManager;
import com.welnemex.grip.account.AccountUtil;
import com.welnemex.grip.account.AccountUtil_Factory;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.account.AccountsModule_AccountAccountAlertsAndProtectionViewModelFactoryFactory;
import com.welnemex.grip.account.AccountsModule_AccountRenameViewModelFactoryFactory;
import com.welnemex.grip.account.AccountsModule_AddAccountViewModelFactoryFactory;
import com.welnemex.grip.account.AccountsModule_AddConnectionViewModelFactoryFactory;
import com.welnemex.grip.account.AccountsModule_ObserveAccountUseCaseFactory;
import com.welnemex.grip.account.AddAccountViewModelFactory;
import com.welnemex.grip.account.AddConnectionViewModel;
import com.welnemex.grip.account.RenameAccountFragment;
import com.welnemex.grip.account.RenameAccountFragment_MembersInjector;
import com.welnemex.grip.account.RenameAccountViewModel;
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment;
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment_MembersInjector;
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionViewModel;
import com.welnemex.grip.activity.BaseActivity;
import com.welnemex.grip.activity.BaseActivity_MembersInjector;
import com.welnemex.grip.activity.DepositCameraActivity;
import com.welnemex.grip.activity.DepositCameraActivity_MembersInjector;
import com.welnemex.grip.activity.MainActivity;
import com.welnemex.grip.activity.MainActivity_MembersInjector;
import com.welnemex.grip.activity.NavigationDrawerActivity;
import com.welnemex.grip.activity.NavigationDrawerActivity_MembersInjector;
import com.welnemex.grip.activity.PasscodeActivity;
import com.welnemex.grip.activity.PasscodeActivity_MembersInjector;
import com.welnemex.grip.activity.SignInActivity;
import com.welnemex.grip.activity.SignInActivity_MembersInjector;
import com.welnemex.grip.adapter.InstitutionSearchAdapter;
import com.welnemex.grip.alert.AlertsConfigurationFragment;
import com.welnemex.grip.alert.AlertsConfigurationFragment_MembersInjector;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.alert.AlertsConfigurationModule_AlertsConfigurationViewModelFactoryFactory;
import com.welnemex.grip.alert.AlertsConfigurationModule_ConfigureAlertViewModelFactoryFactory;
import com.welnemex.grip.alert.AlertsConfigurationViewModel;
import com.welnemex.grip.alert.ConfigureAlertDialogFragment;
import com.welnemex.grip.alert.ConfigureAlertDialogFragment_MembersInjector;
import com.welnemex.grip.alert.ConfigureAlertViewModel;
import com.welnemex.grip.appreview.AppReviewViewModel;
import com.welnemex.grip.camera.BaseCameraPreview;
import com.welnemex.grip.cardmanagement.CardDetailsFragment;
import com.welnemex.grip.cardmanagement.CardDetailsFragment_MembersInjector;
import com.welnemex.grip.cardmanagement.CardManagementDetailsViewModel;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.cardmanagement.CardManagementModule_ObserveAdvancedCardRulesUseCaseFactory;
import com.welnemex.grip.cardmanagement.CardManagementModule_ProvideCardAlertsAndProtectionsFactoryFactory;
import com.welnemex.grip.cardmanagement.CardManagementModule_ProvideCardManagementDetailsViewModelFactoryFactory;
import com.welnemex.grip.cardmanagement.CardManagementModule_ProvideGetCardAlertsAndProtectionsUseCaseFactory;
import com.welnemex.grip.cardmanagement.CardManagementModule_ProvideUpdateCardRulesUseCaseFactory;
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsFragment;
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsFragment_MembersInjector;
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsViewModel;
import com.welnemex.grip.cardmanagement.alertsandprotections.usecases.GetCardAlertsAndProtectionsUseCase;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_AddAttachableUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ArchiveConversationUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_CancellationJobFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ClearCurrentUsersAttachmentFilesUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_CreateNewConversationUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_EnqueueMessageUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetAttachablesUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetConversationsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetJoinedAgentsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_MarkConversationAsReadUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ObserveFailedAttachmentsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_RemoveAttachableUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ScreenRegistryFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_SendSyncServiceCommandUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_SyncConversationUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory;
import com.welnemex.grip.eula.EulaDialogViewModel;
import com.welnemex.grip.eula.EulaViewModel;
import com.welnemex.grip.fragment.AccountProcessContainerFragment;
import com.welnemex.grip.fragment.AccountProcessContainerFragment_MembersInjector;
import com.welnemex.grip.fragment.AddAccountProcessFragment;
import com.welnemex.grip.fragment.AddAccountProcessFragment_MembersInjector;
import com.welnemex.grip.fragment.AddUserProcessFragment;
import com.welnemex.grip.fragment.BaseFragment;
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
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment;
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment_MembersInjector;
import com.welnemex.grip.fragment.dialog.DepositCheckImageDialogFragment;
import com.welnemex.grip.fragment.dialog.DepositCheckImageDialogFragment_MembersInjector;
import com.welnemex.grip.fraud.NuDetectManager;
import com.welnemex.grip.institution.EulaDataStore;
import com.welnemex.grip.institution.EulaDataStore_Factory;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institution.InstitutionModule_BuildLevelInstitutionProviderFactory;
import com.welnemex.grip.institution.InstitutionModule_InstitutionLinkCardSelectionViewModelFactory;
import com.welnemex.grip.institution.InstitutionModule_ProvideInstitutionAbilityProviderFactory;
import com.welnemex.grip.institution.InstitutionModule_VerifyUsernamePasswordViewModelFactory;
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionFragment;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionFragment_MembersInjector;
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionViewModel;
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment;
import com.welnemex.grip.institutionlocation.InstitutionLocationsFragment_MembersInjector;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule_InstitutionLocationsViewModelFactoryFactory;
import com.welnemex.grip.institutionlocation.InstitutionLocationsViewModel;
import com.welnemex.grip.loader.DepositListLoader;
import com.welnemex.grip.loader.DepositListLoader_Factory;
import com.welnemex.grip.loader.DepositListLoader_MembersInjector;
import com.welnemex.grip.loader.DepositSignUpAccountsLoader;
import com.welnemex.grip.loader.dataprovider.AccountListProvider;
import com.welnemex.grip.loader.dataprovider.AccountListProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.ActiveUserEntryProvider;
import com.welnemex.grip.loader.dataprovider.AllSignedInUserEntriesProvider;
import com.welnemex.grip.loader.dataprovider.AllSignedInUserEntriesProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.CurrentUserDataProvider;
import com.welnemex.grip.loader.dataprovider.CurrentUserDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.DepositDataProvider;
import com.welnemex.grip.loader.dataprovider.DepositDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.DepositSignUpAccountsProvider;
import com.welnemex.grip.loader.dataprovider.DepositSignUpAccountsProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.DepositSignUpByAccountsDataProvider;
import com.welnemex.grip.loader.dataprovider.DepositSignUpByAccountsDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.InstitutionAbilityProvider;
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider;
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider_Factory;
import com.welnemex.grip.loader.dataprovider.InstitutionExternalSettingsDataProvider;
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider;
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.PayFromAccountListDataProvider;
import com.welnemex.grip.loader.dataprovider.PayFromAccountListDataProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.RemoteDepositDisclaimerProvider;
import com.welnemex.grip.loader.dataprovider.RemoteDepositDisclaimerProvider_MembersInjector;
import com.welnemex.grip.loader.dataprovider.TransactionImageProvider;
import com.welnemex.grip.loader.dataprovider.TransactionImageProvider_MembersInjector;
import com.welnemex.grip.logging.LogFileUtil;
import com.welnemex.grip.login.SignInCredentialsFragment;
import com.welnemex.grip.login.SignInCredentialsFragment_MembersInjector;
import com.welnemex.grip.login.SignInViewModelFactory;
import com.welnemex.grip.login.option.SignInOptionsFragment;
import com.welnemex.grip.login.option.SignInOptionsFragment_MembersInjector;
import com.welnemex.grip.login.question.SignInQuestionsFragment;
import com.welnemex.grip.login.question.SignInQuestionsFragment_MembersInjector;
import com.welnemex.grip.manager.CameraManager;
import com.welnemex.grip.manager.DepositManager;
import com.welnemex.grip.manager.HasSeparateBillPayManager;
import com.welnemex.grip.manager.HasSeparateBillPayManager_Factory;
import com.welnemex.grip.manager.PasscodeManager;
import com.welnemex.grip.manager.PasscodeManager_Factory;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.message.MessageModule_NounDetailsViewModelFactoryFactory;
import com.welnemex.grip.message.MessageModule_ProvideAccountNounSearchViewModelFactoryFactory;
import com.welnemex.grip.message.MessageModule_ProvidePaymentNounViewModelFactoryFactory;
import com.welnemex.grip.message.MessageModule_ProvideTransactionNounSearchViewModelFactoryFactory;
import com.welnemex.grip.model.AccountModel;
import com.welnemex.grip.model.AccountModel_Factory;
import com.welnemex.grip.model.DepositModel;
import com.welnemex.grip.model.DepositModel_Factory;
import com.welnemex.grip.model.GetInstitutionLinkUrlTask;
import com.welnemex.grip.model.InstitutionModel;
import com.welnemex.grip.model.InstitutionModel_Factory;
import com.welnemex.grip.model.OnlineStatusModel;
import com.welnemex.grip.model.OnlineStatusModel_Factory;
import com.welnemex.grip.model.TransactionImageModel;
import com.welnemex.grip.model.TransactionImageModel_Factory;
import com.welnemex.grip.model.TransferModel;
import com.welnemex.grip.model.TransferModel_Factory;
import com.welnemex.grip.model.UserModel;
import com.welnemex.grip.model.UserModel_Factory;
import com.welnemex.grip.module.ActivityComponent;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ConversationsSyncLayerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideAnalyticsTrackerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideAppThemeManagerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideAppUpdateManagerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideDarkModeDetectorFactory;
import com.welnemex.grip.module.ActivityModule_ProvideDarkModeSettingManagerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideFirebaseAnalyticsFactory;
import com.welnemex.grip.module.ActivityModule_ProvideLogFileUtilFactory;
import com.welnemex.grip.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.welnemex.grip.module.ActivityModule_ProvideSecurityPreferencesManagerFactory;
import com.welnemex.grip.module.BaseActivityModule;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.DecoratorModule_ProvideAnimatorFactoryFactory;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.FragmentModule_TravelNoticesDateSelectionViewModelFactoryFactory;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibMiscModule_AppVersionProviderFactory;
import com.welnemex.grip.module.GripLibMiscModule_ConnectivityMonitorFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideClockFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideCurrentTimeProviderFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideFirebasePerformanceFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideGripBusFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideIsTabletFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideShouldCollectAnalyticsFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideSyncTimingCoordinatorFactory;
import com.welnemex.grip.module.GripLibMiscModule_SyncStatusModelFactory;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_GetApplication$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideApplication$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideConnectivityManager$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideContext$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideCurrentUser$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideDeviceProvider$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideOnTasksCancelledListener$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideOnTasksCompletedListener$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvidePushNotificationInfoProvider$application_productionBpfcuReleaseFactory;
import com.welnemex.grip.module.GripLibModule_UserProfileManagerFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_AchBatchServiceFactory;
import com.welnemex.grip.module.LibraryModule_ActiveUserIdFactory;
import com.welnemex.grip.module.LibraryModule_AlertConfigurationServiceFactory;
import com.welnemex.grip.module.LibraryModule_AuthenticatedGlideUrlFactoryFactory;
import com.welnemex.grip.module.LibraryModule_BuildTimeLibraryConfigurationFactory;
import com.welnemex.grip.module.LibraryModule_DefaultApiErrorHandlerFactory;
import com.welnemex.grip.module.LibraryModule_DeviceServiceFactory;
import com.welnemex.grip.module.LibraryModule_HighRiskAuthorizationServiceFactory;
import com.welnemex.grip.module.LibraryModule_InstitutionLinkServiceFactory;
import com.welnemex.grip.module.LibraryModule_PasswordServiceFactory;
import com.welnemex.grip.module.LibraryModule_PaymentCardServiceFactory;
import com.welnemex.grip.module.LibraryModule_PaymentServiceFactory;
import com.welnemex.grip.module.LibraryModule_RemoteDepositServiceFactory;
import com.welnemex.grip.module.LibraryModule_SignInServiceFactory;
import com.welnemex.grip.module.LibraryModule_SignInSuccessProcessorFactory;
import com.welnemex.grip.module.LibraryModule_SyncUtilFactory;
import com.welnemex.grip.module.LibraryModule_TransactionServiceFactory;
import com.welnemex.grip.module.LibraryModule_UpdateEulaAcceptanceFactory;
import com.welnemex.grip.module.LibraryModule_UserEnrollmentServiceFactory;
import com.welnemex.grip.module.LibraryModule_UserProfileServiceFactory;
import com.welnemex.grip.module.LibraryModule_UserRecoveryServiceFactory;
import com.welnemex.grip.module.LibraryModule_UserRepositoryFactory;
import com.welnemex.grip.module.LibraryModule_WireServiceFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.LoginModule_ChangeUsernameDuringSignInUseCaseFactory;
import com.welnemex.grip.module.LoginModule_GetUsernameRulesDuringSignInUseCaseFactory;
import com.welnemex.grip.module.LoginModule_ProvideNuDetectManagerFactory;
import com.welnemex.grip.module.LoginModule_SignInAggregationUserProfileViewModelFactoryFactory;
import com.welnemex.grip.module.LoginModule_SignInUsernameManagementViewModelFactoryFactory;
import com.welnemex.grip.module.LoginModule_SignInViewModelFactoryFactory;
import com.welnemex.grip.module.LoginModule_ValidateUsernameDuringSignInUseCaseFactory;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.ManagerModule_AppEventManagerFactory;
import com.welnemex.grip.module.ManagerModule_DocumentDisclosureManagerFactory;
import com.welnemex.grip.module.ManagerModule_EtagModelFactory;
import com.welnemex.grip.module.ManagerModule_ProvideDeveloperOptionsManagerFactory;
import com.welnemex.grip.module.ManagerModule_ProvideEulaManagerFactory;
import com.welnemex.grip.module.ManagerModule_ProvidePaymentsConfigurationLocalDataSourceFactory;
import com.welnemex.grip.module.ManagerModule_VersionModelFactory;
import com.welnemex.grip.module.ModelModule;
import com.welnemex.grip.module.ModelModule_GetInstitutionLinkUrlTaskFactory;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideAccountApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideAchApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideAggTransferApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideAlertApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideAlertConfigApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideAuthenticationInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideBaseUrlFactory;
import com.welnemex.grip.module.OperationModule_ProvideChuckerInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideCookieJarFactory;
import com.welnemex.grip.module.OperationModule_ProvideDashboardApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDepositAccountApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDepositApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDeviceApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.OperationModule_ProvideDocumentApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideEnrollmentApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideEnsentaApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideEtagInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideEtagRepositoryFactory;
import com.welnemex.grip.module.OperationModule_ProvideExternalTransferAccountsApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideHighRiskApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideHttpClientFactory;
import com.welnemex.grip.module.OperationModule_ProvideInstitutionApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideInstitutionLinkApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideMemberTransferApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideMessageApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideOkHttpClientBuilderFactory;
import com.welnemex.grip.module.OperationModule_ProvideOkHttpClientFactory;
import com.welnemex.grip.module.OperationModule_ProvidePasswordApiFactory;
import com.welnemex.grip.module.OperationModule_ProvidePayeeApiFactory;
import com.welnemex.grip.module.OperationModule_ProvidePaymentApiFactory;
import com.welnemex.grip.module.OperationModule_ProvidePaymentCardApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideRecoveryApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideSignInApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideSyncApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTaskApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTaskManagerFactory;
import com.welnemex.grip.module.OperationModule_ProvideTimeBasedPasscodeGeneratorFactory;
import com.welnemex.grip.module.OperationModule_ProvideTimeBasedPasscodeInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideTransactionApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTransferApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTravelNoticesApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideUserAgreementApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideUserApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideVerificationApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideWireApiFactory;
import com.welnemex.grip.module.OperationModule_TaskExecutorFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.SecurityModule_AccountLockedViewModelFactory;
import com.welnemex.grip.module.SecurityModule_ProvideBiometricUtilFactory;
import com.welnemex.grip.module.SecurityModule_ProvideSmartLockUtilFactory;
import com.welnemex.grip.module.SecurityModule_SignOutViewModelFactoryFactory;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.ServiceModule_BillPayServiceFactory;
import com.welnemex.grip.module.ServiceModule_GetDiagnosticReportUseCaseFactory;
import com.welnemex.grip.module.ServiceModule_GetGetFeedbackUseCaseFactory;
import com.welnemex.grip.module.ServiceModule_ObserveMessagesUseCaseFactory;
import com.welnemex.grip.module.ServiceModule_ScheduledTransferServiceFactory;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.SyncLayerModule_AlertChangeProcessorFactory;
import com.welnemex.grip.module.SyncLayerModule_MessageChangeProcessorFactory;
import com.welnemex.grip.module.SyncLayerModule_SyncLayerFactory;
import com.welnemex.grip.module.SyncLayerModule_UserPreferencesChangeProcessorFactory;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_AcceptDocumentDisclosureUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_AnswerLoginQuestionsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_BillPayFetchUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ChangePasscodeUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ConfirmAccountToAccountTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_CreateAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_CreateDisplayDepositAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_CreateMemberTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_CreateRdcAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_DeleteScheduledTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_DismissUsernamePasswordVerificationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_EditScheduledTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetBillPayConfigurationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetDepositAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetDocumentDisclosureUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetInstitutionDeleteUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetInstitutionLinkForAccountUrlUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetInstitutionLinkUrlUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetInstitutionLocationsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetMemberTransferAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetTransactionImageUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_InitiateAggTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_InitiateScheduledTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_InstitutionSearchUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObserveAccountInstitutionLinksUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObserveAllConversationsAbilitiesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObserveCardUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObservePayeePaymentsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObservePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObserveUserUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_PostBillPayEnrollmentUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_PostUserActivityUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideAdvancedCardRulesRepositoryFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideFetchCardsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetAccountNumberUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetAccountRewardsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetAdvancedCardRulesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetJwtUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetTimeBasedPasscodeConfigurationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideReadDepositsFromPast30DaysUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ReadPreferredNameUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_RefreshDocumentsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SelectFromTransferAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SelectLoginOptionUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SelectToTransferInformationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SelectTransferClassUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ShouldReviewAppUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SubmitDepositUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncAlertsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncExternalTransferAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncMessagesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPayeesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPaymentsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncUserPreferencesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_UpdateAccountDocumentSettingsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_UpdatePreferredNameUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_UpdateRunningBalanceEnabledUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_VerifiedUsernamePasswordUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.UtilModule_OneSignalPushNotificationManagerFactory;
import com.welnemex.grip.module.UtilModule_PlaceUtilFactory;
import com.welnemex.grip.module.UtilModule_PushNotificationManagerFactory;
import com.welnemex.grip.module.UtilModule_ToastUtilFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_AccountBalancesInformationViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountListReorderUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_AccountListUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_AccountListViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountLocalDataSourceFactory;
import com.welnemex.grip.module.di.AccountDi_AccountNetworkServiceFactory;
import com.welnemex.grip.module.di.AccountDi_AccountReorderViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountRewardsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountSettingsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_ClearCurrentUsersDocumentsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_FragmentFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountNameUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountSettingsManageAlertsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountSettingsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountsByIdUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAllAlertsForAccountUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetEnabledDepositAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetEnabledDisplayAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetEnabledPaymentAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveAccountDetailsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveEnabledDisplayAccountUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveIsUserOverAccountThresholdUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_RenameAccountUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_UpdateAccountUseCaseFactory;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AchDi_AchListViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_AchNetworkServiceFactory;
import com.welnemex.grip.module.di.AchDi_ActiveAchBatchListPagerFactoryFactory;
import com.welnemex.grip.module.di.AchDi_FragmentFactoryFactory;
import com.welnemex.grip.module.di.AchDi_HistoricalAchBatchListPagerFactoryFactory;
import com.welnemex.grip.module.di.AchDi_ObserveAchEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.AchDi_SyncAchEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAccountAlertRepositoryFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAlertConfigApiServiceFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAlertConfigFragmentFactoryFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAvailableAccountAlertsDataSourceFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAvailableUserAlertsDataSourceFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetAccountAlertUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetAvailableAccountAlertCategoriesUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetAvailableAccountAlertsForCategoryUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetCurrentUserContactInfoUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetUserAlertUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetUserAlertsUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideUpdateAccountAlertConfigUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideUpdateUserAlertConfigUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideUserAlertRepositoryFactory;
import com.welnemex.grip.module.di.AskUsAboutThisNounDialogFragmentFactory;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.AuthDi_InAppBiometricAuthManagerFactory;
import com.welnemex.grip.module.di.AuthDi_ObservePasscodeViewStateUseCaseFactory;
import com.welnemex.grip.module.di.AuthDi_PasscodeSuccessUseCaseFactory;
import com.welnemex.grip.module.di.AuthDi_PasscodeViewModelFactoryFactory;
import com.welnemex.grip.module.di.AuthDi_UserAuthRepositoryFactory;
import com.welnemex.grip.module.di.AuthDi_UserAuthViewModelFactoryFactory;
import com.welnemex.grip.module.di.AuthDi_VerifyPasscodeUseCaseFactory;
import com.welnemex.grip.module.di.BottomSheetDialogFragmentFactory;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.CoilDi_ProvideImageLoaderFactory;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DashboardDi_AccountMenuViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_CardManagementCardMenuViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_DashboardFragmentFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_DashboardViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_GetDashboardAdUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_IconResolverFactory;
import com.welnemex.grip.module.di.DashboardDi_MessageCardMenuViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveAccountsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveAdCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveAvailableDashboardCardsUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveCardManagementViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveDashboardHeaderViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveDashboardListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveDashboardMessagesUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveDepositsCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObservePaymentCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObservePluginCardActionUrlUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObservePluginFrameworkCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveTransactionCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveTransfersCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveUserDashboardConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveWhenUserEncryptedIdChangesUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_OrganizeDashboardViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_PluginCardActionViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_ProvideDashboardCardLocalDataSourceFactory;
import com.welnemex.grip.module.di.DashboardDi_ReportMarketingClickthroughUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_SyncDashboardUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_UpdateUserDashboardConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi_DeveloperOptionsViewModelFactoryFactory;
import com.welnemex.grip.module.di.DeveloperOptionsDi_FragmentFactoryFactory;
import com.welnemex.grip.module.di.DeveloperOptionsDi_InstitutionConfigurationViewModelFactoryFactory;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DialogDi_AskUsAboutThisNounDialogFragmentFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_AskUsAboutThisNounViewModelFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_BottomSheetDialogFragmentFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_DialogFragmentFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_EulaDialogViewModelFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_EulaFragmentFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_ExternalTransferAccountDialogFragmentFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.DocumentDi_DocumentDisclosureViewModelFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentFileCacheFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentFragmentFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentListViewModelFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentLocalDataSourceFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentNetworkServiceFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentRoutingViewModelFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DownloadDocumentUseCaseFactory;
import com.welnemex.grip.module.di.DocumentDi_ObserveDocumentsForAccountsByDateUseCaseFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideGetDocumentSettingsFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideGetInstitutionDocumentSettingsFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideObserveDocumentSettingsDataUseCaseFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideObserveInstitutionDocumentSettingsUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.EnsentaDi_ProvideAddBatchItemUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideAddSubsequentCheckUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideBatchItemIdRepositoryFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideCreateBatchUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideCurrentUserIdProviderFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideDeleteBatchItemUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideEnsentaApiServiceFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideEnsentaFragmentFactoryFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideEnsentaTimeZoneDataProviderFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetAccountUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetBatchItemStatusUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetBatchStatusUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetDepositHistoryUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetDisplayAccountUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideSubmitBatchUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideUpdateBatchItemUseCaseFactory;
import com.welnemex.grip.module.di.EulaFragmentFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_CreateExternalTransferAccountSuccessViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_CreateExternalTransferAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_CreateExternalTransferAccountViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_DeleteExternalTransferAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_DeleteLocalPendingExternalTransferAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountDetailsSuccessViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountFragmentFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountListUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountListViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountRenameUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_GetEitherPendingOrVerifiedExternalAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_GetPendingExternalTransferAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_GetUnmaskedAccountNumberUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_InitiateMicroDepositsUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_RoutingNumberValidationUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_VerifyMicroDepositVerificationUseCaseFactory;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory;
import com.welnemex.grip.module.di.HighRiskDi_InternalHighRiskAuthorizationViewModelFactoryFactory;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_GetInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi_GetPrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi_InstitutionLocalDataSourceFactory;
import com.welnemex.grip.module.di.InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi_RequirePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi_UpdatePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.MessageDi_DeleteAlertsUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_DeleteMessagesUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_MarkAlertAsReadUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_MessageListViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ObserveAlertDetailsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_ObserveAlertsUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_ObserveMessageDetailsUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_ObserveMessageListItemsUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideAlertDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideAlertLocalDataSourceFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageFragmentFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageLocalDataSourceFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideWelnemexMobileConversationDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_StartAConversationViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_UpdateMessageReadStatusUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.OrganizationDi_EntitlementsViewModelFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationSummaryUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationUserAccountEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationUserAccountsUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationUserEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationUsersUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationAccountListViewModelFactoryFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationFragmentFactoryFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationLocalDataSourceFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationNetworkServiceFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationUserDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationUserListViewModelFactoryFactory;
import com.welnemex.grip.module.di.OrganizationDi_UserOverviewViewModelFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PayeeDi_EditPayeeFragmentFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi_EditPayeeUseCaseFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeCreationPayeeInfoViewModelFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeCreationUseCaseFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeFragmentFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeLocalDataSourceFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeRetrofitServiceFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeSelectionViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.PaymentDi_BillPayConfigurationNetworkServiceFactory;
import com.welnemex.grip.module.di.PaymentDi_BillPayEnrollmentNetworkServiceFactory;
import com.welnemex.grip.module.di.PaymentDi_BillPayLoginLocalDataSourceFactory;
import com.welnemex.grip.module.di.PaymentDi_DeletePayeeUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_GetPartialPaymentUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_GetPayeeUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ObservePayeeDetailsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ObservePayeeListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ObservePaymentFromAccountsUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_PayeeDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PayeeListViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentFragmentFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentLocalDataSourceFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentRoutingUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentRoutingViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentsUnableToEnrollViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideGetAddRecurringPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideGetDateModelPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideGetFundModelPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideGetManageRecurringPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideObservePayeeUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvidePaymentViewModelFactoryFactory;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.RecoveryDi_RecoveryFragmentFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.SettingsDi_AddTransactionTestDataUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_AppVersionFactory;
import com.welnemex.grip.module.di.SettingsDi_ChangePasscodeViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_ChangePasswordUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ChangeUsernameUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_CropUserProfilePhotoViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_DeleteDeviceUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_DeviceRetrofitServiceFactory;
import com.welnemex.grip.module.di.SettingsDi_DevicesViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_DevicesViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_EditAddressViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_EditEmailViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_EditPhoneViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_GetInstitutionAccountManageAlertsStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_GetPasswordRulesUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_GetUsernameRulesUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_InstitutionAccountSettingsViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_InstitutionThemesProviderFactory;
import com.welnemex.grip.module.di.SettingsDi_ObserveSecurityListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ObserveSettingsListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ObserveUserAgreementListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ObserveUserAgreementViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_PasswordNetworkServiceFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsAggregationUserProfileViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsChangePasswordViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsChangeUsernameViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsCoreUserProfileViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsFragmentFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsListViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsSecurityViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorAuthyEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorEmailEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorExternalAuthenticatorViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorMethodsViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorPhoneEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorSymantecEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorSymantecVerificationViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_TwoFactorExternalAppNicknameViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_UserAgreementListViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_UserAgreementViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_UsernameNetworkServiceFactory;
import com.welnemex.grip.module.di.SettingsDi_ValidatePasswordUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ValidateUsernameUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_VersionInfoViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TransactionDi_AccountTransactionBoundaryCallbackFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_BackfillTransactionsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_EditNotesViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_EditTagsViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_EditTransactionUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_FragmentFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_GetEditTagsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_GetNoSearchResultsInfoUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_GetProviderCheckImagesUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_GetTransactionNotesUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveAccountsAndTagsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveNounTransactionQueryUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObservePagedTransactionsByAccountUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObservePagedTransactionsByAccountUseCaseV2Factory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionDetailsStateUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionImagesUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionListContentViewStateUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionListContentViewStateUseCaseV2Factory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionListHeaderViewStateUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionListHeaderViewStateUseCaseV2Factory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionQueryUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_SyncAccountsTransactionsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_SyncMoreTransactionsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionCameraViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionDuelPaneModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionImagesCacheFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionImagesViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionListViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionListViewModelFactoryV2Factory;
import com.welnemex.grip.module.di.TransactionDi_TransactionNetworkServiceFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionSearchDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionSearchViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionSearchViewModelFactoryV2Factory;
import com.welnemex.grip.module.di.TransactionDi_TransactionSyncModelFactory;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.TwoFactorDi_AuthyDeliveryMethodsViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollAuthyUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollAuthyViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollEmailAuthUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollEmailViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollPhoneAuthUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollPhoneViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrolledAuthMethodsModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollmentExternalAppUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_ExternalAuthEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_GetEnrollmentsUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_IntroViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SettingsTwoFactorVerificationUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SetupMethodsViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SignInTwoFactorCodeVerificationUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorDeleteEnrollmentUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorDeleteSymantecCredentialUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorFragmentFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorNetworkServiceFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorRepositoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorSymantecAddTokenUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorSymantecEnrollmentModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorSymantecEnrollmentUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorVerificationViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_UpdateDefaultEnrollmentUseCaseFactory;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.UserDi_EditPreferredNameViewModelFactoryFactory;
import com.welnemex.grip.module.di.UserDi_GetCurrentUserUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_GetUserPhoneNumbersUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_ReadUserUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_SwitchUserBottomSheetViewModelFactoryFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserAddressUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserEmailUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserPhoneNumbersUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserProfilePhotoUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserProfileUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UserFragmentFactoryFactory;
import com.welnemex.grip.module.di.UserDi_UserLocalDataSourceFactory;
import com.welnemex.grip.module.di.UserDi_UserProfileNetworkServiceFactory;
import com.welnemex.grip.module.di.UserDi_UserProfileUtilFactory;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.module.di.ZelleDi_EnrollmentStatusStorageFactory;
import com.welnemex.grip.module.di.ZelleDi_ProvideZelleFragmentFactoryFactory;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.navigation.NavigationModule_AppReviewViewModelFactoryFactory;
import com.welnemex.grip.navigation.NavigationModule_EulaViewModelFactoryFactory;
import com.welnemex.grip.navigation.NavigationModule_NavigationDrawerViewModelFactoryFactory;
import com.welnemex.grip.navigation.NavigationModule_ObserveUnreadMessageCountUseCaseFactory;
import com.welnemex.grip.navigation.NavigationModule_WelnemexMobileFragmentFactoryFactory;
import com.welnemex.grip.navigation.drawer.NavigationDrawerViewModel;
import com.welnemex.grip.navigation.deeplink.WelnemexMobileDeepLinkNavigator;
import com.welnemex.grip.notification.OneSignalPushNotificationManager;
import com.welnemex.grip.password.ExpiredPasswordDialogFragment;
import com.welnemex.grip.password.ExpiredPasswordDialogFragment_MembersInjector;
import com.welnemex.grip.password.PasswordManagementViewModelFactory;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.password.PasswordModule_PasswordManagementViewModelFactoryFactory;
import com.welnemex.grip.password.PasswordModule_SyncCredentialsViewModelFactoryFactory;
import com.welnemex.grip.password.SignInPasswordManagementFragment;
import com.welnemex.grip.password.SignInPasswordManagementFragment_MembersInjector;
import com.welnemex.grip.password.SyncCredentialsViewModel;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.payment.BillPayModule_ProvideEditPayeeViewModelFactoryFactory;
import com.welnemex.grip.payment.BillPayModule_ProvidePaymentProcessViewModelFactoryFactory;
import com.welnemex.grip.payment.BillPayService;
import com.welnemex.grip.payment.EditPayeeFragmentFactory;
import com.welnemex.grip.payment.process.PaymentProcessFragment;
import com.welnemex.grip.payment.process.PaymentProcessFragment_MembersInjector;
import com.welnemex.grip.payment.process.PaymentProcessViewModel;
import com.welnemex.grip.remotedeposit.RemoteDepositModule;
import com.welnemex.grip.remotedeposit.RemoteDepositModule_RemoteDepositViewModelFactoryFactory;
import com.welnemex.grip.remotedeposit.RemoteDepositViewModel;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.settings.SettingsModule_DiagnosticLocalDataSourceFactory;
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
import com.welnemex.grip.signin.username.SignInUsernameManagementFragment_MembersInjector;
import com.welnemex.grip.signin.username.SignInUsernameManagementViewModelFactory;
import com.welnemex.grip.signin.welcome.SignInWelcomeFragment;
import com.welnemex.grip.signin.welcome.SignInWelcomeFragment_MembersInjector;
import com.welnemex.grip.signout.SignOutViewModel;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule_AchBatchesViewModelFactoryFactory;
import com.welnemex.grip.smallbusiness.SmallBusinessModule_WireViewModelFactoryFactory;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchDetailFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchDetailFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchListFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchListFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchSuccessFragment;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchSuccessFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchesViewModel;
import com.welnemex.grip.smallbusiness.wire.WireDetailsFragment;
import com.welnemex.grip.smallbusiness.wire.WireDetailsFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.wire.WireFragment;
import com.welnemex.grip.smallbusiness.wire.WireFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.wire.WireListFragment;
import com.welnemex.grip.smallbusiness.wire.WireListFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.wire.WireSuccessFragment;
import com.welnemex.grip.smallbusiness.wire.WireSuccessFragment_MembersInjector;
import com.welnemex.grip.smallbusiness.wire.WireViewModel;
import com.welnemex.grip.startup.StartupActivity;
import com.welnemex.grip.startup.StartupActivity_MembersInjector;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.startup.StartupModule_StartupViewModelFactoryFactory;
import com.welnemex.grip.startup.StartupViewModel;
import com.welnemex.grip.support.di.SupportModule;
import com.welnemex.grip.support.di.SupportModule_SupportViewModelFactoryFactory;
import com.welnemex.grip.support.presentation.SupportViewModelFactory;
import com.welnemex.grip.support.view.SupportFragment;
import com.welnemex.grip.support.view.SupportFragment_MembersInjector;
import com.welnemex.grip.sync.AccountLockedViewModel;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.sync.SyncModule_BillPayFetchFactory;
import com.welnemex.grip.sync.SyncModule_CheckAppVersionFactory;
import com.welnemex.grip.sync.SyncModule_FetchFactory;
import com.welnemex.grip.sync.SyncModule_SyncAccountEntitlementsFactory;
import com.welnemex.grip.sync.SyncModule_SyncAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncAchEntitlementsFactory;
import com.welnemex.grip.sync.SyncModule_SyncAlertsFactory;
import com.welnemex.grip.sync.SyncModule_SyncCardsFactory;
import com.welnemex.grip.sync.SyncModule_SyncConversationsAbilitiesFactory;
import com.welnemex.grip.sync.SyncModule_SyncDashboardFactory;
import com.welnemex.grip.sync.SyncModule_SyncDepositsFactory;
import com.welnemex.grip.sync.SyncModule_SyncDeviceAndRegistrationFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentAccountSettingsFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentDisclosureAcceptanceFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentsDisclosureFactory;
import com.welnemex.grip.sync.SyncModule_SyncExternalTransferAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncInstitutionDocumentSettingsFactory;
import com.welnemex.grip.sync.SyncModule_SyncInstitutionFactory;
import com.welnemex.grip.sync.SyncModule_SyncMessagesFactory;
import com.welnemex.grip.sync.SyncModule_SyncPayeesFactory;
import com.welnemex.grip.sync.SyncModule_SyncPaymentsConfigurationFactory;
import com.welnemex.grip.sync.SyncModule_SyncPaymentsFactory;
import com.welnemex.grip.sync.SyncModule_SyncRunnerFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransactionsFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransactionsV2Factory;
import com.welnemex.grip.sync.SyncModule_SyncTransferAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransfersFactory;
import com.welnemex.grip.sync.SyncModule_SyncUserFactory;
import com.welnemex.grip.sync.SyncModule_SyncUserPreferencesFactory;
import com.welnemex.grip.sync.SyncModule_UpdatedSinceLocalDataSourceFactory;
import com.welnemex.grip.transfer.TransferModule;
import com.welnemex.grip.transfer.TransferModule_MemberTransferViewModelFactoryFactory;
import com.welnemex.grip.transfer.TransferModule_ScheduledTransferViewModelFactoryFactory;
import com.welnemex.grip.transfer.TransferProcessContainerFragment;
import com.welnemex.grip.transfer.TransferProcessContainerRecyclerView;
import com.welnemex.grip.transfer.TransferProcessContainerView;
import com.welnemex.grip.transfer.external.ExternalTransferAccountsProvider;
import com.welnemex.grip.transfer.external.ExternalTransferAccountsProvider_MembersInjector;
import com.welnemex.grip.transfer.interactive.InteractiveTransferProcessFragment;
import com.welnemex.grip.transfer.interactive.InteractiveTransferProcessFragment_MembersInjector;
import com.welnemex.grip.transfer.interactive.TransferHoursMessageProvider;
import com.welnemex.grip.transfer.interactive.TransferHoursMessageProvider_MembersInjector;
import com.welnemex.grip.transfer.member.MemberTransferFragment;
import com.welnemex.grip.transfer.member.MemberTransferFragment_MembersInjector;
import com.welnemex.grip.transfer.member.MemberTransferViewModel;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferDataProvider;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferDataProvider_MembersInjector;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferProcessFragment;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferProcessFragment_MembersInjector;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferService;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferViewModel;
import com.welnemex.grip.transfer.scheduled.ValidTransferAccountDataProvider;
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListProvider;
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListProvider_MembersInjector;
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModelFactory;
import com.welnemex.grip.travelnotice.creation.view.TravelNoticeCreationFragment;
import com.welnemex.grip.travelnotice.creation.view.TravelNoticeCreationFragment_MembersInjector;
import com.welnemex.grip.travelnotice.di.TravelNoticesComponent;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardDisplayStateMemoryStorageFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardsWithTravelNoticesMemoryStorageFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCardsWithTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_GetDeleteTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticeCreationViewModelFactoryFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticesListViewModelFactoryFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticesRouterFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticesServiceFactory;
import com.welnemex.grip.travelnotice.di.TravelNoticesModule_TravelNoticesViewModelFactoryFactory;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingComponent;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingModule;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory;
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingModule_TravelNoticeEditingViewModelFactoryFactory;
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewModelFactory;
import com.welnemex.grip.travelnotice.editing.view.TravelNoticeEditingFragment;
import com.welnemex.grip.travelnotice.editing.view.TravelNoticeEditingFragment_MembersInjector;
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewModelFactory;
import com.welnemex.grip.travelnotice.list.view.TravelNoticesListFragment;
import com.welnemex.grip.travelnotice.list.view.TravelNoticesListFragment_MembersInjector;
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter;
import com.welnemex.grip.travelnotice.nocards.view.TravelNoticesNoAvailableCardsFragment;
import com.welnemex.grip.travelnotice.presentation.TravelNoticesViewModelFactory;
import com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment;
import com.welnemex.grip.travelnotice.view.TravelNoticesDateSelectionDialogFragment_MembersInjector;
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment;
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment_MembersInjector;
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsFragment;
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsFragment_MembersInjector;
import com.welnemex.grip.user.enrollment.UserLookupFragment;
import com.welnemex.grip.user.enrollment.UserLookupFragment_MembersInjector;
import com.welnemex.grip.user.profile.SignInAggregationUserProfileFragment;
import com.welnemex.grip.user.profile.SignInAggregationUserProfileFragment_MembersInjector;
import com.welnemex.grip.user.profile.SignInAggregationUserProfileViewModelFactory;
import com.welnemex.grip.user.recovery.RecoveryFragmentFactory;
import com.welnemex.grip.user.recovery.RecoveryLookupFragment;
import com.welnemex.grip.user.recovery.RecoveryLookupFragment_MembersInjector;
import com.welnemex.grip.user.recovery.RecoveryPasswordResetFragment;
import com.welnemex.grip.user.recovery.RecoveryPasswordResetFragment_MembersInjector;
import com.welnemex.grip.util.ContextUtil;
import com.welnemex.grip.util.GooglePlayServicesUtil;
import com.welnemex.grip.util.WebsiteUtil;
import com.welnemex.grip.util.permission.PermissionUtil;
import com.welnemex.grip.util.permission.PermissionUtil_Factory;
import com.welnemex.grip.webview.GetJwtUseCase;
import com.welnemex.grip.webview.GetTimeBasedPasscodeConfigurationUseCase;
import com.welnemex.grip.webview.JavascriptBridgeWebViewFragment;
import com.welnemex.grip.webview.JavascriptBridgeWebViewFragment_MembersInjector;
import com.welnemex.grip.webview.WebViewFragment;
import com.welnemex.grip.webview.WebViewFragment_MembersInjector;
import com.welnemex.grip.widget.HtmlView;
import com.welnemex.grip.widget.account.AddAccountVerificationView;
import com.welnemex.grip.widget.decorator.BusRegisteringViewDecorator;
import com.welnemex.grip.widget.decorator.BusRegisteringViewDecorator_MembersInjector;
import com.welnemex.grip.widget.decorator.FadingViewDecorator;
import com.welnemex.grip.widget.decorator.FadingViewDecorator_MembersInjector;
import com.welnemex.grip.widget.deposit.DepositCheckImageView;
import com.welnemex.grip.widget.deposit.DepositDetailsThumbnailView;
import com.welnemex.grip.widget.deposit.DepositSignUpDisabledProcessView;
import com.welnemex.grip.widget.deposit.FinalizeDepositView;
import com.welnemex.grip.widget.deposit.UriImageView;
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage;
import com.welnemex.zelle.ui.di.ZelleFragmentFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.ktor.client.HttpClient;
import java.util.List;
import java.util.UUID;
import javax.inject.Provider;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * Application-wide object graph. It holds the providers that must outlive any one user session and
 * hands out UserSessionComponent builders for per-session graphs.
 *
 * Holds the application-level graph. The session-level graph is the private inner class below, so
 * code outside this file can reach it only through the UserSessionComponent interface.
 *
 * Final, so it cannot be subclassed. A different object graph, for example in tests, needs its own
 * AppComponent implementation.
 *
 * Declared final, so no subclass can override its bindings; callers should hold the AppComponent
 * interface rather than this class.
 *
 * Implements AppComponent and holds the session-level graph in the nested
 * UserSessionComponentImpl. Its constructor is private, so only this enclosing component can
 * create one.
 *
 * Top-level component. It holds app-wide providers and contains the per-session component
 * implementation.
 *
 * Application-wide component. User-session bindings are built by the inner
 * UserSessionComponentImpl.
 *
 * Application-level component. UserSessionComponentImpl is an inner class so its bindings can
 * reach this instance's application and user manager directly.
 *
 * AppComponent implementation. The nested session component reads application and
 * provideUserManagerProvider through DaggerAppComponent.this, so every session component built
 * from one DaggerAppComponent shares those two values instead of holding its own.
 *
 * Object graph for the application. Each Provider field hands out instances to the classes that
 * depend on them. Providers wrapped in DoubleCheck build their instance on the first get() and
 * return that same instance afterwards, so they act as one per component. Providers that are not
 * wrapped build a new instance on every get().
 *
 * Root component. It owns providers that live longer than any one signed-in user, such as
 * provideUserManagerProvider, and hosts the per-user UserSessionComponentImpl.
 *
 * Each Provider field holds a factory, not an object. Nothing is built until get() is called on
 * it, and the wrappers decide whether that call builds something new or returns a cached instance.
 *
 * Root component. Session-wide objects live in the inner UserSessionComponentImpl, so only the
 * fields declared here are shared with every session.
 *
 * Root component that hands out app-wide dependencies and hosts the per-user session component
 * below.
 *
 * Concrete AppComponent. Its nested UserSessionComponentImpl holds the session bindings, and each
 * ActivityComponentImpl is an inner instance of one session. Every activity injected through that
 * ActivityComponentImpl therefore reads the same session's providers.
 *
 * Root component; the user-session and activity components are inner classes so they can read the
 * providers held by the enclosing instance.
 *
 * Root component; the travel notice graph hangs off it through the user session and activity
 * components nested inside it.
 *
 * Root component. Each nested Impl class is a non-static inner class, so it reaches the fields of
 * its enclosing instance. Fragment injection therefore sees the same user session and activity
 * objects as the component that created it.
 *
 * Root component. Session-scoped bindings live in the nested UserSessionComponentImpl.
 *
 * Application-wide component that creates per-user session components. The application given to
 * its builder is kept for the component's lifetime.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the GripApplication passed to the builder. Context, SharedPreferences and
   * UserSessionManager are all derived from this provider.
   *
   * The application instance is the root input for providers that need an application-wide
   * Context, such as the log file util at the start of the session wiring.
   *
   * Read by several session bindings through DaggerAppComponent.this, so the application instance
   * is the same one across all sessions rather than one per session.
   */
  private Provider<GripApplication> applicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;

  /**
   * Held by the app component, not by the session, so every session reaches the user manager
   * through this one provider.
   *
   * Non-final and not set where it is declared. It must be assigned before any session binding
   * that calls get() on it runs, or those calls throw NullPointerException.
   *
   * Not final: it has to be assigned before userProfileUtil() in the session component runs, or
   * get() throws NullPointerException.
   *
   * Held by the outer component so every UserSessionComponentImpl uses this one provider. A
   * UserManager cached here is therefore shared across sessions, not rebuilt for each one.
   *
   * Held by the outer component rather than by a session. Session code reaches it through
   * DaggerAppComponent.this, as the user sync and the active user id do below.
   *
   * This is an app-level provider, not a session one. The session component reads it as
   * DaggerAppComponent.this.provideUserManagerProvider, so every session shares whatever this
   * provider yields.
   *
   * Read by the session component through DaggerAppComponent.this. It must be assigned before any
   * session's initialize4 runs.
   *
   * The session component reads this field through DaggerAppComponent.this. The user repository
   * and the password and username change view models therefore take their UserManager from the
   * enclosing component, not from a session-local binding.
   *
   * Also held by the enclosing component. The edit-payee view model factory reaches it through
   * DaggerAppComponent.this instead of building a session copy.
   */
  private Provider<UserManager> provideUserManagerProvider;

  private Provider<UserSessionManager> provideUserSessionManagerProvider;

  private final GripApplication application;

  /**
   * Only reachable through builder(). The application is stored before initialize runs, and all
   * providers are wired inside initialize before the component is returned.
   */
  private DaggerAppComponent(AppModule appModuleParam, GripApplication applicationParam) {
    this.application = applicationParam;
    initialize(appModuleParam, applicationParam);

  }

  /**
   * Entry point for creating the component. The returned builder supplies the AppModule and
   * GripApplication used by the constructor.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Each provider is assigned inline while building the provider that depends on it.
  private void initialize(final AppModule appModuleParam, final GripApplication applicationParam) {
    // Java evaluates the arguments left to right, so the nested assignments to applicationProvider
    // and provideDefaultSharedPreferencesProvider finish before those fields are read as the last
    // two arguments. Moving those reads ahead of the nested user-manager argument would pass null
    // providers to the session manager factory.
    this.provideUserSessionManagerProvider = DoubleCheck.provider(AppModule_ProvideUserSessionManagerFactory.create(appModuleParam, provideUserManagerProvider = DoubleCheck.provider(AppModule_ProvideUserManagerFactory.create(appModuleParam, provideDefaultSharedPreferencesProvider = AppModule_ProvideDefaultSharedPreferencesFactory.create(appModuleParam, provideContextProvider = AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider = InstanceFactory.create(applicationParam))))), applicationProvider, provideDefaultSharedPreferencesProvider));

  }

  @Override
  public UserSessionComponent.Builder userSessionComponentBuilder() {
    // Each call returns a fresh builder, so every built UserSessionComponent is a separate graph
    // with its own session-scoped providers. The app-level singletons above stay shared between
    // them.
    return new UserSessionComponentBuilder();
  }

  @Override
  public void inject(GripApplication application) {
    // Delegates to injectGripApplication and drops the returned instance, since the caller already
    // holds it.
    injectGripApplication(application);
  }

  /**
   * UserManager is injected before UserSessionManager. Both come from DoubleCheck providers, so
   * repeated injection hands the same two instances to the application.
   */
  private GripApplication injectGripApplication(GripApplication instance) {
    // The first get() on this provider creates the UserManager from the default SharedPreferences.
    // Later calls return that same object.
    GripApplication_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    // Calling get() here also creates UserManager if it does not exist yet, because the session
    // manager factory depends on it.
    GripApplication_MembersInjector.injectUserSessionManager(instance, provideUserSessionManagerProvider.get());
    return instance;
  }

  // User session component: builds view models, use cases and services from the app's modules.
  // Holds the state for one user session. Activity and fragment components nested inside it read
  // its modules and providers through UserSessionComponentImpl.this.
  /**
   * Non-static inner class, so session providers can reach the outer component's singletons such
   * as provideUserManagerProvider. One instance exists per built session, and its providers are
   * not shared with other sessions.
   *
   * This is a non-static inner class, so every instance keeps a reference to its enclosing
   * DaggerAppComponent. The app component therefore stays reachable for as long as any session
   * component is. Each dependency is held as a javax.inject.Provider rather than as an instance,
   * so nothing is built until get() is called.
   *
   * Being a non-static inner class, every instance holds a reference to its enclosing
   * DaggerAppComponent and can only be created through one. Being private, it cannot be named or
   * constructed outside DaggerAppComponent. None of the Provider fields is final, so each is null
   * until assigned, and calling get() on one before then throws NullPointerException.
   *
   * A non-static inner class, so every instance keeps an implicit reference to one enclosing
   * DaggerAppComponent. It can only be created through an existing outer instance, and it keeps
   * that outer instance reachable for as long as it lives. Being private, nothing outside
   * DaggerAppComponent can name it. Other code sees it only as UserSessionComponent.
   *
   * This is an inner class, not a static one, so every instance keeps a reference to the enclosing
   * DaggerAppComponent and can reach its members. Module instances passed in are shared with every
   * binding built from them, so any state a module holds is shared across this session graph.
   *
   * Object graph for one user session. It is a non-static inner class so it can read app-level
   * providers of DaggerAppComponent, such as the user manager. Provider fields are not final and
   * must be assigned before any builder method here runs; an unassigned one fails with a
   * NullPointerException on its first get().
   *
   * Per-session graph. It is an inner, non-static class, so each instance belongs to one
   * DaggerAppComponent. Objects returned by the private builder methods below are not stored:
   * every call runs the module factory again. Only the Provider fields are the place to hold
   * anything shared.
   *
   * Holds the bindings for one user session. Methods without a Provider field build a new object
   * on every call and keep nothing. Two consumers that call the same method therefore each get
   * their own instance.
   *
   * Session-level graph. It is an inner class so it can reach the outer component's providers
   * through DaggerAppComponent.this. Its DoubleCheck caches belong to one instance of this class.
   * A new session component gets its own tables, database manager, DAOs and HTTP client. It does
   * not reuse the ones from a previous session.
   *
   * Graph for one user session. Providers wrapped in DoubleCheck yield one instance per instance
   * of this class, and the others build a fresh object on every get(). As an inner class, it reads
   * app-level providers from the enclosing DaggerAppComponent.
   *
   * Declared as an inner (non-static) class so it can reach the outer component's fields. A
   * DoubleCheck wrapper stored in one of its fields caches its instance only for this session
   * component object. A new session component therefore builds new copies of every scoped
   * binding below.
   *
   * Non-static inner class, so each session can reach the root component's providers through
   * DaggerAppComponent.this. Its own fields hold providers for one user session. Unless a provider
   * is wrapped in DoubleCheck, each get() calls the module method again.
   *
   * Inner, non-static class: each instance is bound to one DaggerAppComponent and reads the outer
   * providers through DaggerAppComponent.this. Providers wrapped in DoubleCheck are cached per
   * instance of this class, so a new session component starts with fresh copies of them. Unwrapped
   * providers build a new object on every get().
   *
   * This is a non-static inner class, so its providers can hold references to the enclosing
   * component's fields. Every DoubleCheck-wrapped provider assigned here caches one instance per
   * UserSessionComponentImpl object, not one per application.
   *
   * One instance per user session. Every binding wrapped in DoubleCheck.provider below is created
   * at most once per instance and dropped with it. Unwrapped bindings produce a new object on
   * every get(). Being a non-static inner class, it keeps a reference to the enclosing
   * DaggerAppComponent.
   *
   * Non-static inner class, so it can reach the enclosing component's state. Each getter either
   * reads one of the Provider fields below or builds a fresh object on every call. Callers that
   * need one shared instance must keep the result themselves rather than assume repeated calls
   * return the same object.
   *
   * Module instances are final and read directly by the static factory calls below. Bindings that
   * go through a Provider field are resolved by that provider on each get().
   *
   * Holds the providers for one user session. Activity and travel-notice components nested inside
   * reach them through UserSessionComponentImpl.this, so they must not outlive this instance.
   *
   * Holds the providers for the session. Nested components read these fields, not copies, so
   * they must be assigned before any nested component runs its initialize.
   *
   * Holds the bindings for one user session. Nested activity and fragment components reach its
   * providers through UserSessionComponentImpl.this, so they cannot outlive it.
   *
   * Object graph for one user session, identified by the localUserId given to its builder.
   */
  @SuppressWarnings("KotlinInternal")
  private final class UserSessionComponentImpl implements UserSessionComponent {
    private Provider<AcceptDocumentDisclosureUseCase> acceptDocumentDisclosureUseCaseProvider;

    private Provider<AccountBalancesInformationViewModelFactory> accountBalancesInformationViewModelFactoryProvider;

    private Provider<AccountDetailsViewModelFactory> accountDetailsViewModelFactoryProvider;

    private Provider<AccountDualPaneViewModelFactory> accountDualPaneViewModelFactoryProvider;

    private Provider<AccountEntitlementsTable> accountEntitlementsTableProvider;

    private Provider<AccountInstitutionView> accountInstitutionViewProvider;

    private Provider<AccountListReorderUseCase> accountListReorderUseCaseProvider;

    /**
     * The field name does not match the type it holds. It provides
     * ObservingAccountListModelStateUseCase, so look it up by type when wiring or reading it.
     *
     * Holds an ObservingAccountListModelStateUseCase even though the field name says account list
     * use case. The account menu and the account reorder screens both receive this provider.
     */
    private Provider<ObservingAccountListModelStateUseCase> accountListUseCaseProvider;

    private Provider<AccountListViewModel.Factory> accountListViewModelFactoryProvider;

    /**
     * These provider fields are null until an initialize step assigns them. Any create call
     * that reads a field before its assignment captures null instead of the provider.
     *
     * This provider is shared by the account settings, manage-alerts state and institution removal
     * providers.
     */
    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

    private Provider<AccountMenuViewModelFactory> accountMenuViewModelFactoryProvider;

    private Provider<AccountModel> accountModelProvider;

    private Provider<AccountReorderViewModel.Factory> accountReorderViewModelFactoryProvider;

    private Provider<AccountRewardsViewModel.Factory> accountRewardsViewModelFactoryProvider;

    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

    private Provider<AccountTable> accountTableProvider;

    private Provider<AccountToCardTable> accountToCardTableProvider;

    private Provider<AccountTransactionBoundaryCallback.Factory> accountTransactionBoundaryCallbackFactoryProvider;

    private Provider<AchBatchService> achBatchServiceProvider;

    private Provider<AchBatchesViewModel.Factory> achBatchesViewModelFactoryProvider;

    private Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider;

    private Provider<AchEntitlementsTable> achEntitlementsTableProvider;

    private Provider<AchListViewModelFactory> achListViewModelFactoryProvider;

    private Provider<AchNetworkService> achNetworkServiceProvider;

    private Provider<ActiveAchBatchListPagerFactory> activeAchBatchListPagerFactoryProvider;

    /**
     * UserId for the session this component was built for. Providers that key data by user take it
     * from here rather than from UserManager.
     *
     * Provider fields are used by calling get() at the point of use. Whether two get() calls
     * return the same object depends on how each provider was created. Code here should not cache
     * the result itself.
     *
     * Passed to the remote deposit, ACH batch and wire services. Each of those services is
     * memoized, so it sees this provider as it was when the service was first built.
     */
    private Provider<UserId> activeUserIdProvider;

    private Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

    private Provider<AddTransactionTestDataUseCase> addTransactionTestDataUseCaseProvider;

    private Provider<AgentTable> agentTableProvider;

    /**
     * Holds AlertsChangeProcessor, singular in the field name but plural in the type.
     */
    private Provider<AlertsChangeProcessor> alertChangeProcessorProvider;

    private Provider<AlertConfigurationService> alertConfigurationServiceProvider;

    private Provider<AlertTable> alertTableProvider;

    private Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider;

    private Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider;

    private Provider<AppEventManager> appEventManagerProvider;

    /**
     * Holds AppVersionProvider from the sync persistence package. The similarly named
     * appVersionProvider2 holds the settings AppVersion instead, so the two are not
     * interchangeable.
     */
    private Provider<AppVersionProvider> appVersionProvider;

    /**
     * Holds AppVersion, not AppVersionProvider. The numeric suffix only keeps this field name
     * apart from appVersionProvider.
     *
     * This is the only AppVersion provider in this class, and only the version info view model
     * factory reads it.
     */
    private Provider<AppVersion> appVersionProvider2;

    private Provider<ArchiveConversationUseCase> archiveConversationUseCaseProvider;

    private Provider<AskUsAboutThisNounDialogFragmentFactory> askUsAboutThisNounDialogFragmentFactoryProvider;

    private Provider<AskUsAboutThisNounViewModelFactory> askUsAboutThisNounViewModelFactoryProvider;

    private Provider<AttachmentTable> attachmentTableProvider;

    private Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider;

    private Provider<AuthenticatedFormTable> authenticatedFormTableProvider;

    private Provider<AuthenticatedGlideUrlFactory> authenticatedGlideUrlFactoryProvider;

    /**
     * Factory for TwoFactorAuthyDeliveryMethodsViewModel. The field name omits the TwoFactor
     * prefix.
     */
    private Provider<TwoFactorAuthyDeliveryMethodsViewModel.Factory> authyDeliveryMethodsViewModelFactoryProvider;

    private Provider<AutoReplyTable> autoReplyTableProvider;

    private Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider;

    private Provider<BackfillTransactionsUseCase> backfillTransactionsUseCaseProvider;

    private Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;

    private Provider<BillPayConfigurationNetworkService> billPayConfigurationNetworkServiceProvider;

    private Provider<BillPayEnrollmentNetworkService> billPayEnrollmentNetworkServiceProvider;

    private Provider<BillPayFetch> billPayFetchProvider;

    private Provider<BillPayFetchUseCase> billPayFetchUseCaseProvider;

    private Provider<BillPayLoginLocalDataSource> billPayLoginLocalDataSourceProvider;

    private Provider<BillPayService> billPayServiceProvider;

    private Provider<BillTable> billTableProvider;

    private Provider<BottomSheetDialogFragmentFactory> bottomSheetDialogFragmentFactoryProvider;

    private Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider;

    /**
     * The Provider fields in this class are not final. Each one must be assigned before any
     * factory method below reads it, because every method calls get() on them with no null
     * check.
     */
    private Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider;

    /**
     * Job tied to this session graph. Work started under it is expected to end with the session.
     *
     * Not scoped here. Each get() calls the module method again. The conversations sync layer
     * is scoped, so it is built once and takes its Job from a single call.
     */
    private Provider<Job> cancellationJobProvider;

    private Provider<CardManagementCardMenuViewModelFactory> cardManagementCardMenuViewModelFactoryProvider;

    private Provider<CardTable> cardTableProvider;

    private Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider;

    private Provider<ChangePasscodeViewModelFactory> changePasscodeViewModelFactoryProvider;

    private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

    private Provider<ChangeUsernameUseCase> changeUsernameUseCaseProvider;

    /**
     * The field name says checkAppVersion, but the value is an AppUpdateCheck.
     */
    private Provider<AppUpdateCheck> checkAppVersionProvider;

    private Provider<ChooseNounTable> chooseNounTableProvider;

    private Provider<ConfirmAccountToAccountTransferUseCase> confirmAccountToAccountTransferUseCaseProvider;

    private Provider<ConnectivityMonitor> connectivityMonitorProvider;

    private Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider;

    private Provider<ConversationMessagesTable> conversationMessagesTableProvider;

    private Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider;

    private Provider<ConversationsSyncLayer> conversationsSyncLayerProvider;

    private Provider<ConversationsTable> conversationsTableProvider;

    private Provider<CreateAccountUseCase> createAccountUseCaseProvider;

    private Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;

    private Provider<CreateExternalTransferAccountSuccessViewModel.Factory> createExternalTransferAccountSuccessViewModelFactoryProvider;

    private Provider<CreateExternalTransferAccountUseCase> createExternalTransferAccountUseCaseProvider;

    private Provider<CreateExternalTransferAccountViewModel.Factory> createExternalTransferAccountViewModelFactoryProvider;

    private Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

    private Provider<CreateRdcAccountsUseCase> createRdcAccountsUseCaseProvider;

    private Provider<CropUserProfilePhotoViewModelFactory> cropUserProfilePhotoViewModelFactoryProvider;

    private Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider;

    private Provider<DashboardCardDao> dashboardCardDaoProvider;

    private Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider;

    private Provider<DashboardFragmentFactory> dashboardFragmentFactoryProvider;

    private Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider;

    /**
     * Database-related providers in this class (tables, views, DAOs) belong to the session, so a
     * new session gets its own set rather than reusing another session's.
     */
    private Provider<DatabaseBuilderManager> databaseBuilderManagerProvider;

    /**
     * Every network service built in the session wiring takes this same error handler provider:
     * device, password, username, two-factor, user profile, organization and institution delete.
     */
    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider;

    private Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

    private Provider<DeleteExternalTransferAccountUseCase> deleteExternalTransferAccountUseCaseProvider;

    private Provider<DeleteLocalPendingExternalTransferAccountUseCase> deleteLocalPendingExternalTransferAccountUseCaseProvider;

    private Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider;

    private Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider;

    private Provider<DeleteScheduledTransferUseCase> deleteScheduledTransferUseCaseProvider;

    private Provider<DeletionTable> deletionTableProvider;

    private Provider<DepositAccountTable> depositAccountTableProvider;

    private Provider<DepositModel> depositModelProvider;

    private Provider<DepositTable> depositTableProvider;

    private Provider<DepositWithAccountView> depositWithAccountViewProvider;

    private Provider<DeveloperOptionsViewModel.Factory> developerOptionsViewModelFactoryProvider;

    /**
     * Holds DeviceRetrofitApiService. DeviceService is provided separately by
     * deviceServiceProvider.
     *
     * This provider is not cached. The devices view state use case and the delete device use case
     * each get their own service instance from separate get() calls.
     */
    private Provider<DeviceRetrofitApiService> deviceRetrofitServiceProvider;

    private Provider<DeviceService> deviceServiceProvider;

    private Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider;

    private Provider<DevicesViewStateUseCase> devicesViewStateUseCaseProvider;

    private Provider<DiagnosticLocalDataSource> diagnosticLocalDataSourceProvider;

    private Provider<DialogFragmentFactory> dialogFragmentFactoryProvider;

    /**
     * The settings list, user agreement list and user agreement view state use cases all read this
     * provider. Keep their wiring in step if its binding changes.
     */
    private Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

    private Provider<DocumentDisclosureViewModel.Factory> documentDisclosureViewModelFactoryProvider;

    private Provider<DocumentEnrollmentViewModel.Factory> documentEnrollmentViewModelFactoryProvider;

    private Provider<DocumentFileCache> documentFileCacheProvider;

    private Provider<DocumentFragmentFactory> documentFragmentFactoryProvider;

    private Provider<DocumentListViewModel.Factory> documentListViewModelFactoryProvider;

    private Provider<DocumentLocalDataSource> documentLocalDataSourceProvider;

    private Provider<DocumentNetworkService> documentNetworkServiceProvider;

    private Provider<DocumentRoutingViewModel.Factory> documentRoutingViewModelFactoryProvider;

    private Provider<DocumentsTable> documentsTableProvider;

    private Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider;

    private Provider<EditAddressViewModelFactory> editAddressViewModelFactoryProvider;

    private Provider<EditEmailViewModelFactory> editEmailViewModelFactoryProvider;

    private Provider<EditNotesViewModelFactory> editNotesViewModelFactoryProvider;

    private Provider<EditPayeeFragmentFactory> editPayeeFragmentFactoryProvider;

    private Provider<EditPayeeUseCase> editPayeeUseCaseProvider;

    private Provider<EditPhoneViewModelFactory> editPhoneViewModelFactoryProvider;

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
     *
     * Name used as it stands; every activity gets this wrapped in DoubleCheck.lazy, so the current
     * user is not resolved during injection.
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
     *
     * Provider fields are not final because the initializeN methods assign them, not the
     * constructor body. They stay null until their step has run. Nothing may call get() on them
     * until the constructor has returned, including the private helper methods at the bottom of
     * this class.
     *
     * The Context comes from this provider. The bindings that take the application pass
     * DaggerAppComponent.this.application instead.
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

    private Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;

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

    /**
     * Fields hold Providers rather than instances, so nothing is created until get() is called.
     * Whether repeated get() calls return the same object depends on how the binding is scoped,
     * not on the field.
     */
    private Provider<CurrentUserProvider> provideCurrentUserProvider;

    private Provider<DarkModeSettingManager> provideDarkModeSettingManagerProvider;

    /**
     * '$' is legal in Java identifiers. Every reference to a field with the
     * $application_productionBpfcuReleaseProvider suffix must spell the whole name exactly.
     *
     * The field name, suffix included, is kept as it stands, because the builder methods refer to
     * it by exactly this name.
     */
    private Provider<PushNotificationInfoProvider>
        providePushNotificationInfoProvider$application_productionBpfcuReleaseProvider;

    private Provider<DarkModeDetector> provideDarkModeDetectorProvider;

    private Provider<DeveloperOptionsManager> provideDeveloperOptionsManagerProvider;

    private Provider<SmartLockUtil> provideSmartLockUtilProvider;

    private Provider<AndroidDatabaseManager> provideDatabaseManagerProvider;

    private Provider<EulaManager> provideEulaManagerProvider;

    /**
     * The input type is kotlin.Unit, so these use cases take no real argument; Java callers pass
     * Unit.INSTANCE. The result type alone separates this field from the other Unit-input use
     * cases.
     */
    private Provider<SingleUseCase<Unit, GetAccountsResult>> provideGetAccountUseCaseProvider;

    /**
     * Same Unit input as provideGetAccountUseCaseProvider. Only the result type,
     * GetDisplayAccountsResult rather than GetAccountsResult, distinguishes the two.
     */
    private Provider<SingleUseCase<Unit, GetDisplayAccountsResult>>
        provideGetDisplayAccountUseCaseProvider;

    private Provider<SchedulerProvider> provideSchedulerProvider;

    private Provider<DeviceProvider>
        provideDeviceProvider$application_productionBpfcuReleaseProvider;

    /**
     * Every fragment injection and getBus() call get() on this field. It must be assigned before
     * the first fragment is injected, or a NullPointerException follows. Fragments share one bus
     * object only if this provider returns the same instance on each get().
     *
     * These provider fields are not final and are only read here, never assigned. They must be set
     * before any fragment is injected, or get() throws a NullPointerException.
     */
    private Provider<GripBus> provideGripBusProvider;

    private Provider<SecurityPreferencesManager> provideSecurityPreferencesManagerProvider;

    private Provider<ExistingSignedInUserDetector>
        provideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseProvider;

    private Provider<RemoveInstitutionAndAssociatedInformationUseCase>
        provideRemoveInstitutionAndAssociatedInformationUseCaseProvider;

    private Provider<EnsentaTimeProvider> provideEnsentaTimeZoneDataProvider;

    /**
     * The only Gson-typed field, so anything injected with a Gson from this component goes through
     * this one binding.
     */
    private Provider<Gson> provideCursorGsonProvider;

    /**
     * The methods below never read this field. They call
     * OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule)
     * directly, so changing what this provider returns does not reach them.
     *
     * supportViewModelFactory() does not read this field. It builds its dispatcher by calling
     * OperationModule_ProvideDispatcherProviderFactory with operationModule directly.
     */
    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<EnsentaApi> provideEnsentaApiProvider;

    private Provider<EnsentaApiService> provideEnsentaApiServiceProvider;

    private Provider<NuDetectManager> provideNuDetectManagerProvider;

    /**
     * Together with the builder and Ktor client providers, this means the session holds more than
     * one HTTP client type side by side.
     *
     * Read by dashboardApi() on every call, so it must be assigned by the initializers before that
     * method is used.
     *
     * Backs the sync, user, user agreement, alert, payee, message and payment APIs. The Ktor
     * client in httpClient() does not use it.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * This field and provideIsTabletProvider are the only two of type Provider<Boolean>, so only
     * their names tell them apart. Assigning or reading one in place of the other still compiles
     * and fails silently at run time.
     */
    private Provider<Boolean> provideShouldCollectAnalyticsProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<LogFileUtil> provideLogFileUtilProvider;

    private Provider<FirebasePerformance> provideFirebasePerformanceProvider;

    private Provider<TimeBasedPasscodeGenerator> provideTimeBasedPasscodeGeneratorProvider;

    /**
     * Unlike the Unit-input use cases, this one and the submit use case below take dedicated
     * params objects. Callers must build UpdateBatchItemUseCaseParams or SubmitBatchUseCaseParams
     * before running them.
     */
    private Provider<SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>>
        provideUpdateBatchItemUseCaseProvider;

    private Provider<SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>>
        provideSubmitBatchUseCaseProvider;

    private Provider<GetBatchStatusUseCase> provideGetBatchStatusUseCaseProvider;

    private Provider<DeleteBatchItemUseCase> provideDeleteBatchItemUseCaseProvider;

    /**
     * Another Unit-input SingleUseCase, told apart from the account use cases only by its
     * GetDepositHistoryResult result type.
     */
    private Provider<SingleUseCase<Unit, GetDepositHistoryResult>>
        provideGetDepositHistoryUseCaseProvider;

    private Provider<GetBatchItemStatusUseCase> provideGetBatchItemStatusUseCaseProvider;

    /**
     * The completed and cancelled task listeners are separate types, so each is bound and replaced
     * independently.
     */
    private Provider<OnTasksCompletedListener>
        provideOnTasksCompletedListener$application_productionBpfcuReleaseProvider;

    private Provider<OnTasksCancelledListener>
        provideOnTasksCancelledListener$application_productionBpfcuReleaseProvider;

    /**
     * The local user id is a java.util.UUID, held behind a Provider like every other dependency
     * here.
     */
    private Provider<UUID> provideLocalUserId$application_productionBpfcuReleaseProvider;

    /**
     * Shares the Provider<Boolean> type with provideShouldCollectAnalyticsProvider, so the
     * compiler will not catch the two being swapped.
     */
    private Provider<Boolean> provideIsTabletProvider;

    private Provider<TableRegistry> provideTableRegistryProvider;

    /**
     * The table list and provideTableRegistryProvider are separate bindings. A table reachable
     * through one is not necessarily reachable through the other unless their providers are built
     * from the same source.
     */
    private Provider<List<DatabaseTable>> provideTableListProvider;

    private Provider<DeletionDao> provideDeletionDaoProvider;

    private Provider<AndroidDatabaseFields> provideDatabaseFieldsProvider;

    private Provider<DatabaseEncryptionKeyGenerator> provideKeyGeneratorProvider;

    private Provider<EncryptedDatabaseMigration> provideDatabaseMigrationProvider;

    private Provider<DatabaseMigrationStorage> provideDatabaseMigrationStorageProvider;

    private Provider<EtagInterceptor> provideEtagInterceptorProvider;

    private Provider<TimeBasedPasscodeInterceptor> provideTimeBasedPasscodeInterceptorProvider;

    /**
     * Differs from provideOkHttpClientProvider: this yields an OkHttpClient.Builder, which still
     * has to be built before any request can be made. Settings applied to a builder reach only
     * clients built from it afterwards.
     */
    private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

    /**
     * HttpClient is the Ktor client imported from io.ktor.client, not java.net.http.HttpClient. It
     * is a separate client type from the OkHttpClient held in provideOkHttpClientProvider.
     */
    private Provider<HttpClient> provideHttpClientProvider;

    private Provider<FetchAdvancedCardRulesUseCase> provideFetchAdvancedCardRulesUseCaseProvider;

    private Provider<TaskManager> provideTaskManagerProvider;

    private Provider<SyncTimingCoordinator> provideSyncTimingCoordinatorProvider;

    private Provider<EnsentaFragmentFactory> provideEnsentaFragmentFactoryProvider;

    private Provider<TaskApi> provideTaskApiProvider;

    private Provider<InstitutionApi> provideInstitutionApiProvider;

    private Provider<InstitutionDao> provideInstitutionDaoProvider;

    private Provider<TokenDao> provideTokenDaoProvider;

    private Provider<TokenLocalDataSource> provideTokenLocalDataSourceProvider;

    private Provider<EtagRepository> provideEtagRepositoryProvider;

    private Provider<PasswordApi> providePasswordApiProvider;

    private Provider<SignInApi> provideSignInApiProvider;

    private Provider<PayeeApi> providePayeeApiProvider;

    private Provider<PaymentApi> providePaymentApiProvider;

    private Provider<PaymentDao> providePaymentDaoProvider;

    private Provider<TransferAccountDao> provideTransferAccountDaoProvider;

    private Provider<TransferDao> provideTransferDaoProvider;

    private Provider<UserEnrollmentApi> provideEnrollmentApiProvider;

    private Provider<PendingExternalTransferAccountDao>
        providePendingExternalTransferAccountDaoProvider;

    private Provider<ExternalTransferAccountsApi> provideExternalTransferAccountsApiProvider;

    private Provider<ExternalTransferAccountDao> provideExternalTransferAccountDaoProvider;

    private Provider<SyncApi> provideSyncApiProvider;

    private Provider<NounDao> provideNounDaoProvider;

    private Provider<TransferAccountLocalDataSource> provideTransferAccountLocalDataSourceProvider;

    private Provider<PaymentsConfigurationLocalDataSource>
        providePaymentsConfigurationLocalDataSourceProvider;

    private Provider<TransferLocalDataSource> provideTransferLocalDataSourceProvider;

    private Provider<MessageLocalDataSource> provideMessageLocalDataSourceProvider;

    private Provider<DepositAccountLocalDataSource> provideDepositAccountLocalDataSourceProvider;

    private Provider<DepositApi> provideDepositApiProvider;

    private Provider<DepositDao> provideDepositDaoProvider;

    private Provider<TagDao> provideTagDaoProvider;

    private Provider<TransactionDao> provideTransactionDaoProvider;

    private Provider<TransactionImageDao> provideTransactionImageDaoProvider;

    private Provider<MerchantDao> provideMerchantDaoProvider;

    private Provider<MerchantLocalDataSource> provideMerchantLocalDataSourceProvider;

    private Provider<TransactionApi> provideTransactionApiProvider;

    private Provider<DepositAccountDao> provideDepositAccountDaoProvider;

    private Provider<DocumentApi> provideDocumentApiProvider;

    private Provider<DeviceApi> provideDeviceApiProvider;

    private Provider<ExternalTransferAccountLocalDataSource>
        provideExternalTransferAccountLocalDataSourceProvider;

    private Provider<DepositLocalDataSource> provideDepositLocalDataSourceProvider;

    private Provider<MessageDualPaneViewModelFactory> provideMessageDualPaneViewModelFactoryProvider;

    private Provider<DepositAccountApi> provideDepositAccountApiProvider;

    /**
     * The type is the nested Factory of PaymentDetailViewModel. Like the EditPayeeViewModel and
     * PaymentProcessViewModel factories below, it changes along with its outer class.
     */
    private Provider<PaymentDetailViewModel.Factory> providePaymentViewModelFactoryProvider;

    private Provider<TagLocalDataSource> provideTagLocalDataSourceProvider;

    private Provider<DocumentDao> provideDocumentDaoProvider;

    private Provider<MessageApi> provideMessageApiProvider;

    private Provider<MessageDao> provideMessageDaoProvider;

    private Provider<HighRiskApi> provideHighRiskApiProvider;

    private Provider<TransferApi> provideTransferApiProvider;

    private Provider<PendingExternalTransferAccountLocalDataSource>
        providePendingExternalTransferAccountLocalDataSourceProvider;

    private Provider<InstitutionLinkDao> provideInstitutionLinkDaoProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    private Provider<InstitutionLinkApi> provideInstitutionLinkApiProvider;

    private Provider<InstitutionLinkLocalDataSource> provideInstitutionLinkLocalDataSourceProvider;

    private Provider<TravelNoticesApi> provideTravelNoticesApiProvider;

    private Provider<MessageDetailsViewModelFactory> provideMessageDetailsViewModelFactoryProvider;

    private Provider<TravelNoticeDao> provideTravelNoticeDaoProvider;

    private Provider<TravelNoticeLocalDataSource> provideTravelNoticeLocalDataSourceProvider;

    private Provider<PaymentCardApi> providePaymentCardApiProvider;

    private Provider<PaymentCardLocalDataSource> providePaymentCardLocalDataSourceProvider;

    private Provider<PaymentNounViewModelFactory> providePaymentNounViewModelFactoryProvider;

    private Provider<TransactionNounSearchViewModelFactory>
        provideTransactionNounSearchViewModelFactoryProvider;

    private Provider<EditPayeeViewModel.Factory> provideEditPayeeViewModelFactoryProvider;

    private Provider<ObservePayeeUseCase> provideObservePayeeUseCaseProvider;

    private Provider<PaymentProcessViewModel.Factory> providePaymentProcessViewModelFactoryProvider;

    private Provider<DashboardApi> provideDashboardApiProvider;

    private Provider<DashboardCardLocalDataSource> provideDashboardCardLocalDataSourceProvider;

    private Provider<ObserveDocumentSettingsDataUseCase>
        provideObserveDocumentSettingsDataUseCaseProvider;

    private Provider<GetDocumentSettingsUseCase> provideGetDocumentSettingsProvider;

    private Provider<DocumentSettingsDao> provideDocumentSettingsDaoProvider;

    private Provider<DocumentSettingsLocalDataSource> provideDocumentSettingsLocalDataSourceProvider;

    private Provider<UserRecoveryApi> provideRecoveryApiProvider;

    private Provider<ObserveInstitutionDocumentSettingsUseCase>
        provideObserveInstitutionDocumentSettingsUseCaseProvider;

    private Provider<GetInstitutionDocumentSettingsUseCase>
        provideGetInstitutionDocumentSettingsProvider;

    private Provider<MessageFragmentFactory> provideMessageFragmentFactoryProvider;

    private Provider<GetAccountNumberUseCase> provideGetAccountNumberUseCaseProvider;

    private Provider<GetAccountRewardsUseCase> provideGetAccountRewardsUseCaseProvider;

    private Provider<GetDateModelPaymentsConfigurationUseCase>
        provideGetDateModelPaymentsConfigurationUseCaseProvider;

    private Provider<GetFundModelPaymentsConfigurationUseCase>
        provideGetFundModelPaymentsConfigurationUseCaseProvider;

    private Provider<GetAddRecurringPaymentsConfigurationUseCase>
        provideGetAddRecurringPaymentsConfigurationUseCaseProvider;

    private Provider<GetManageRecurringPaymentsConfigurationUseCase>
        provideGetManageRecurringPaymentsConfigurationUseCaseProvider;

    private Provider<GetAvailableAccountAlertsForCategoryUseCase>
        provideGetAvailableAccountAlertsForCategoryUseCaseProvider;

    private Provider<GetCurrentUserContactInfoUseCase>
        provideGetCurrentUserContactInfoUseCaseProvider;

    private Provider<UpdateAccountAlertConfigUseCase>
        provideUpdateAccountAlertConfigUseCaseProvider;

    private Provider<GetAccountAlertUseCase> provideGetAccountAlertUseCaseProvider;

    private Provider<GetAvailableAccountAlertCategoriesUseCase>
        provideGetAvailableAccountAlertCategoriesUseCaseProvider;

    private Provider<GetUserAlertUseCase> provideGetUserAlertUseCaseProvider;

    private Provider<GetUserAlertsUseCase> provideGetUserAlertsUseCaseProvider;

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

    /**
     * Passed to nearly every sync step, so the scope of this provider decides whether those steps
     * share one UserDao.
     */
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

    /**
     * Read only by syncMessages().
     */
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

    private Provider<VerifyPasscodeUseCase> verifyPasscodeUseCaseProvider;

    /**
     * These module references are final and set once in the constructor. The private helper
     * methods read them on every call instead of holding onto built objects.
     *
     * Module instances are final and fixed when this component is built. Every builder method
     * passes one of them as the first factory argument.
     *
     * Module instances are final and passed as the first argument to every matching factory call.
     * A factory always receives its own module, so these must be set before any builder method
     * runs.
     *
     * These module instances are passed to static factory methods on every request. The
     * module, not this class, decides whether the value it returns is shared.
     *
     * Modules are fixed when the session component is built and reused for every injection below.
     */
    private final OperationModule operationModule;

    /**
     * The module fields are final and passed as the first argument to every matching static
     * factory call, so the module instance passed in decides what each binding returns.
     * Swapping a module changes every method below that uses it.
     */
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

    /**
     * The only module kept as a field here; the travel-notice dialog's factory is built from it on
     * each injection.
     */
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

    private Provider<InstitutionBalanceSettingsDataProvider>
        institutionBalanceSettingsDataProvider;

    private Provider<InstitutionLinkService> institutionLinkServiceProvider;

    private Provider<SharedPreferencesEtagRepository> etagModelProvider;

    private Provider<ExternalTransferAccountTable> externalTransferAccountTableProvider;

    private Provider<FuturePaymentTable> futurePaymentTableProvider;

    private Provider<GripLibApplication> getApplication$application_productionBpfcuReleaseProvider;

    private Provider<InstitutionDocumentSettingsTable> institutionDocumentSettingsTableProvider;

    private Provider<InstitutionLinkTable> institutionLinkTableProvider;

    /**
     * The settings list state, the cached institution removal use case and the cached sign-in
     * success processor all capture this provider.
     */
    private Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

    private Provider<InstitutionTable> institutionTableProvider;

    private Provider<MerchantTable> merchantTableProvider;

    private Provider<MessageTable> messageTableProvider;

    private Provider<NounTable> nounTableProvider;

    private Provider<SyncStarter> fetchProvider;

    private Provider<FilteringView> filteringViewProvider;

    private Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

    private Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider;

    private Provider<GetRemoteConversationsUseCase> getRemoteConversationsUseCaseProvider;

    private Provider<EditScheduledTransferUseCase> editScheduledTransferUseCaseProvider;

    private Provider<GetAccountUseCase> getAccountUseCaseProvider;

    private Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider;

    private Provider<GetDepositAccountsUseCase> getDepositAccountsUseCaseProvider;

    private Provider<GetInstitutionLinkUrlTask> getInstitutionLinkUrlTaskProvider;

    private Provider<GetInstitutionLocationsUseCase> getInstitutionLocationsUseCaseProvider;

    private Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider;

    private Provider<GetTransactionImageUseCase> getTransactionImageUseCaseProvider;

    private Provider<InitiateAggregationTransferUseCase> initiateAggTransferUseCaseProvider;

    private Provider<InitiateScheduledTransferUseCase> initiateScheduledTransferUseCaseProvider;

    private Provider<InstitutionModel> institutionModelProvider;

    private Provider<InstitutionSearchUseCase> institutionSearchUseCaseProvider;

    private Provider<MessagesChangeProcessor> messageChangeProcessorProvider;

    private Provider<NounDetailsViewModelFactory> nounDetailsViewModelFactoryProvider;

    private Provider<ObserveAccountInstitutionLinksUseCase> observeAccountInstitutionLinksUseCaseProvider;

    private Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

    private Provider<EditPreferredNameViewModel.Factory> editPreferredNameViewModelFactoryProvider;

    private Provider<EditTagsViewModelFactory> editTagsViewModelFactoryProvider;

    private Provider<EditTransactionUseCase> editTransactionUseCaseProvider;

    /**
     * The numbered fragmentFactoryProvider fields share a name but not a type: Account,
     * Transaction, Ach and DeveloperOptions fragment factories in that order. Check the declared
     * type before reusing one, because they are passed positionally into the navigation factory.
     */
    private Provider<AccountFragmentFactory> fragmentFactoryProvider;

    private Provider<GetAccountSettingsManageAlertsViewStateUseCase> getAccountSettingsManageAlertsViewStateUseCaseProvider;

    private Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider;

    private Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider;

    private Provider<GetConversationsUseCase> getConversationsUseCaseProvider;

    private Provider<GetDashboardAdUseCase> getDashboardAdUseCaseProvider;

    private Provider<GetDocumentDisclosureUseCase> getDocumentDisclosureUseCaseProvider;

    /**
     * Holds a GetTransactionTagsDataUseCase. The edit-tags view model factory reads it together
     * with the tag local data source.
     */
    private Provider<GetTransactionTagsDataUseCase> getEditTagsViewStateUseCaseProvider;

    private Provider<GetInstitutionLinkForAccountUrlUseCase> getInstitutionLinkForAccountUrlUseCaseProvider;

    private Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

    private Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider;

    private Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider;

    private Provider<GetProviderCheckImagesUseCase> getProviderCheckImagesUseCaseProvider;

    private Provider<EnrollmentStatusStorage> enrollmentStatusStorageProvider;

    private Provider<ExternalTransferAccountDetailsSuccessViewModel.Factory> externalTransferAccountDetailsSuccessViewModelFactoryProvider;

    private Provider<ExternalTransferAccountDetailsViewModel.Factory> externalTransferAccountDetailsViewModelFactoryProvider;

    private Provider<ExternalTransferAccountsDialogFragmentFactory> externalTransferAccountDialogFragmentFactoryProvider;

    private Provider<ExternalTransferAccountFragmentFactory> externalTransferAccountFragmentFactoryProvider;

    private Provider<ExternalTransferAccountListUseCase> externalTransferAccountListUseCaseProvider;

    private Provider<ExternalTransferAccountListViewModel.Factory> externalTransferAccountListViewModelFactoryProvider;

    private Provider<ExternalTransferAccountRenameUseCase> externalTransferAccountRenameUseCaseProvider;

    private Provider<TransactionFragmentFactory> fragmentFactoryProvider2;

    private Provider<GetBillPayConfigurationUseCase> getBillPayConfigurationUseCaseProvider;

    private Provider<GetEitherPendingOrVerifiedExternalAccountUseCase> getEitherPendingOrVerifiedExternalAccountUseCaseProvider;

    private Provider<GetJoinedAgentsUseCase> getJoinedAgentsUseCaseProvider;

    private Provider<GetNoSearchResultsInfoUseCase> getNoSearchResultsInfoUseCaseProvider;

    private Provider<GetPayeeUseCase> getPayeeUseCaseProvider;

    private Provider<GetPendingExternalTransferAccountUseCase> getPendingExternalTransferAccountUseCaseProvider;

    private Provider<GetTransactionNotesUseCase> getTransactionNotesUseCaseProvider;

    private Provider<GetUnmaskedAccountNumberUseCase> getUnmaskedAccountNumberUseCaseProvider;

    private Provider<HasSeparateBillPayManager> hasSeparateBillPayManagerProvider;

    private Provider<HighRiskAuthorizationFragmentFactory> highRiskAuthorizationFragmentFactoryProvider;

    private Provider<EnqueueMessageUseCase> enqueueMessageUseCaseProvider;

    private Provider<TwoFactorEnrollmentAuthyUseCase> enrollAuthyUseCaseProvider;

    private Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailAuthUseCaseProvider;

    private Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneAuthUseCaseProvider;

    private Provider<TwoFactorEnrollmentExternalAppUseCase> enrollmentExternalAppUseCaseProvider;

    /**
     * The field name drops the Factory suffix that the other view model factory fields carry. Use
     * it as it stands.
     */
    private Provider<EntitlementsViewModelFactory> entitlementsViewModelProvider;

    private Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider;

    private Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider;

    private Provider<GetFeedbackUseCase> getGetFeedbackUseCaseProvider;

    private Provider<GetInstitutionAccountManageAlertsStateUseCase> getInstitutionAccountManageAlertsStateUseCaseProvider;

    private Provider<GetInstitutionAccountsSettingsUseCase> getInstitutionAccountsSettingsUseCaseProvider;

    /**
     * The getter-style name comes from the module method; the field holds the institution delete
     * use case.
     */
    private Provider<InstitutionDeleteUseCase> getInstitutionDeleteUseCaseProvider;

    private Provider<GetOrganizationSummaryUseCase> getOrganizationSummaryUseCaseProvider;

    private Provider<GetOrganizationUserAccountEntitlementsUseCase> getOrganizationUserAccountEntitlementsUseCaseProvider;

    private Provider<GetOrganizationUserAccountsUseCase> getOrganizationUserAccountsUseCaseProvider;

    private Provider<GetOrganizationUserEntitlementsUseCase> getOrganizationUserEntitlementsUseCaseProvider;

    private Provider<GetOrganizationUsersUseCase> getOrganizationUsersUseCaseProvider;

    private Provider<GetPasswordRulesUseCase> getPasswordRulesUseCaseProvider;

    private Provider<GetUserPhoneNumbersUseCase> getUserPhoneNumbersUseCaseProvider;

    private Provider<GetUsernameRulesUseCase> getUsernameRulesUseCaseProvider;

    /**
     * This provider is not cached. Each get() calls into AuthDi with the current context and local
     * user id providers.
     */
    private Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider;

    private Provider<InstitutionAccountSettingsViewModelFactory> institutionAccountSettingsViewModelFactoryProvider;

    private Provider<TwoFactorAuthyEnrollmentViewModel.Factory> enrollAuthyViewModelFactoryProvider;

    private Provider<TwoFactorEmailEnrollmentViewModel.Factory> enrollEmailViewModelFactoryProvider;

    private Provider<TwoFactorPhoneEnrollmentViewModel.Factory> enrollPhoneViewModelFactoryProvider;

    private Provider<TwoFactorEnrolledAuthMethodSelectionViewModel.Factory> enrolledAuthMethodsModelFactoryProvider;

    private Provider<EulaDataStore> eulaDataStoreProvider;

    private Provider<EulaDialogViewModel.Factory> eulaDialogViewModelFactoryProvider;

    private Provider<EulaFragmentFactory> eulaFragmentFactoryProvider;

    private Provider<TwoFactorExternalAuthenticatorViewModel.Factory> externalAuthEnrollmentViewModelFactoryProvider;

    private Provider<AchFragmentFactory> fragmentFactoryProvider3;

    private Provider<DeveloperOptionsFragmentFactory> fragmentFactoryProvider4;

    private Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider;

    private Provider<InstitutionLinkCardSelectionViewModel.Factory> institutionLinkCardSelectionViewModelProvider;

    private Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider;

    private Provider<HistoricalAchBatchListPagerFactory> historicalAchBatchListPagerFactoryProvider;

    private Provider<IconResolver> iconResolverProvider;

    private Provider<InitiateMicroDepositsUseCase> initiateMicroDepositsUseCaseProvider;

    private Provider<InternalHighRiskAuthorizationViewModel.Factory> internalHighRiskAuthorizationViewModelFactoryProvider;

    private Provider<DeveloperInstitutionConfigurationViewModel.Factory> institutionConfigurationViewModelFactoryProvider;

    private Provider<InstitutionThemesProvider> institutionThemesProvider;

    private Provider<TwoFactorIntroViewModel.Factory> introViewModelFactoryProvider;

    private Provider<MarkAlertAsReadUseCase> markAlertAsReadUseCaseProvider;

    private Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider;

    private Provider<MessageCardMenuViewModelFactory> messageCardMenuViewModelFactoryProvider;

    private Provider<MessageListViewModelFactory> messageListViewModelFactoryProvider;

    private Provider<ObserveAccountDetailsUseCase> observeAccountDetailsUseCaseProvider;

    private Provider<ObserveAccountsAndTagsUseCase> observeAccountsAndTagsUseCaseProvider;

    private Provider<ObserveAccountsViewStateUseCase> observeAccountsViewStateUseCaseProvider;

    private Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider;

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

    private DashboardCardLocalDataSource dashboardCardLocalDataSource() {
      return DashboardDi_ProvideDashboardCardLocalDataSourceFactory.provideDashboardCardLocalDataSource(dashboardDi,
          dashboardCardDaoProvider.get());
    }

    private RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase() {
      return InstitutionDi_RequirePrimaryInstitutionUseCaseFactory.requirePrimaryInstitutionUseCase(institutionDi,
          getInstitutionLocalDataSource());
    }

    /**
     * Combines the dashboard API and card store with the primary institution lookup. The UserDao
     * and error handler come from their providers.
     */
    private SyncDashboardUseCase syncDashboardUseCase() {
      return DashboardDi_SyncDashboardUseCaseFactory.syncDashboardUseCase(dashboardDi,
          dashboardApi(),
          dashboardCardLocalDataSource(),
          provideUserDaoProvider.get(),
          requirePrimaryInstitutionUseCase(),
          defaultApiErrorHandlerProvider.get());
    }

    /**
     * Hands the use case to the sync module; every call builds the use case and its dependencies
     * again. The alert, payee, bill pay, preferences and message wrappers below work the same way.
     */
    private SyncDashboard syncDashboard() {
      return SyncModule_SyncDashboardFactory.syncDashboard(syncModule, syncDashboardUseCase());
    }

    /**
     * Each call invokes the module method again and nothing here caches the result, so
     * syncAccounts(), syncAccountEntitlements() and syncTransactions() each get their own SyncApi.
     * The dispatcher provider is also made per call, with no Provider or scope around it.
     */
    private SyncApi syncApi() {
      return OperationModule_ProvideSyncApiFactory.provideSyncApi(operationModule, provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private AccountLocalDataSource accountLocalDataSource() {
      return AccountDi_AccountLocalDataSourceFactory.accountLocalDataSource(accountDi, provideAccountDaoProvider.get());
    }

    /**
     * Besides the API and DAOs, this takes the timing coordinator and the bus from their
     * providers.
     */
    private SyncAccounts syncAccounts() {
      return SyncModule_SyncAccountsFactory.syncAccounts(syncModule,
          syncApi(),
          provideUserDaoProvider.get(),
          accountLocalDataSource(),
          provideEtagRepositoryProvider.get(),
          provideSyncTimingCoordinatorProvider.get(),
          provideGripBusProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    /**
     * Takes the institution link store from its provider along with the entitlements DAO.
     */
    private SyncAccountEntitlements syncAccountEntitlements() {
      return SyncModule_SyncAccountEntitlementsFactory.syncAccountEntitlements(syncModule,
          syncApi(),
          provideUserDaoProvider.get(),
          provideAccountEntitlementsDaoProvider.get(),
          provideInstitutionLinkLocalDataSourceProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private UserApi userApi() {
      return OperationModule_ProvideUserApiFactory.provideUserApi(operationModule, provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private UserAgreementApi userAgreementApi() {
      return OperationModule_ProvideUserAgreementApiFactory.provideUserAgreementApi(operationModule, provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * Needs both the user API and the user agreement API plus the EULA manager. The user manager
     * is read from the app component rather than the session.
     */
    private SyncUser syncUser() {
      return SyncModule_SyncUserFactory.syncUser(syncModule,
          userApi(),
          userAgreementApi(),
          provideEtagRepositoryProvider.get(),
          provideUserDaoProvider.get(),
          DaggerAppComponent.this.provideUserManagerProvider.get(),
          provideEulaManagerProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncUserPreferencesUseCase syncUserPreferencesUseCase() {
      return UseCaseModule_SyncUserPreferencesUseCaseFactory.syncUserPreferencesUseCase(useCaseModule,
          userApi(),
          defaultApiErrorHandlerProvider.get(),
          provideUserDaoProvider.get(),
          provideUserPreferencesLocalDataSourceProvider.get(),
          provideEtagRepositoryProvider.get(),
          provideGripBusProvider.get());
    }

    private SyncUserPreferences syncUserPreferences() {
      return SyncModule_SyncUserPreferencesFactory.syncUserPreferences(syncModule, syncUserPreferencesUseCase());
    }

    /**
     * Called by both syncTransactions() and syncPaymentsUseCase(). Each call builds its own
     * instance over the UserDao from the same provider.
     */
    private UpdatedSinceLocalDataSource updatedSinceLocalDataSource() {
      return SyncModule_UpdatedSinceLocalDataSourceFactory.updatedSinceLocalDataSource(syncModule, provideUserDaoProvider.get());
    }

    private SyncTransactions syncTransactions() {
      return SyncModule_SyncTransactionsFactory.syncTransactions(syncModule,
          syncApi(),
          provideTransactionDaoProvider.get(),
          provideUserDaoProvider.get(),
          updatedSinceLocalDataSource(),
          provideEtagRepositoryProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private GetAccountsUseCase getAccountsUseCase() {
      return AccountDi_GetAccountsUseCaseFactory.getAccountsUseCase(accountDi, accountLocalDataSource());
    }

    /**
     * Builds the whole chain on every call: an AccountLocalDataSource inside a GetAccountsUseCase
     * inside this use case.
     */
    private GetEnabledDisplayAccountsUseCase getEnabledDisplayAccountsUseCase() {
      return AccountDi_GetEnabledDisplayAccountsUseCaseFactory.getEnabledDisplayAccountsUseCase(accountDi, getAccountsUseCase());
    }

    /**
     * Each call builds a new interceptor. The token source and clock are wrapped in
     * DoubleCheck.lazy, so neither is resolved until the interceptor first calls get(). After
     * that, the same Lazy keeps returning the value it resolved first.
     */
    private AuthenticationInterceptor authenticationInterceptor() {
      return OperationModule_ProvideAuthenticationInterceptorFactory.provideAuthenticationInterceptor(operationModule,
          DoubleCheck.lazy(provideTokenLocalDataSourceProvider), DoubleCheck.lazy(provideCurrentTimeProvider));
    }

    /**
     * This gets its own Lazy over the token source, separate from the one in
     * authenticationInterceptor(). If that provider is not scoped, the two interceptors may read
     * different TokenLocalDataSource instances. The passcode generator comes straight from its
     * module method on every call.
     */
    private TimeBasedPasscodeInterceptor timeBasedPasscodeInterceptor() {
      return OperationModule_ProvideTimeBasedPasscodeInterceptorFactory.provideTimeBasedPasscodeInterceptor(operationModule,
          DoubleCheck.lazy(provideTokenLocalDataSourceProvider),
          OperationModule_ProvideTimeBasedPasscodeGeneratorFactory.provideTimeBasedPasscodeGenerator(operationModule));
    }

    /**
     * Builds a Ktor HttpClient on every call, with a new authentication interceptor and passcode
     * interceptor each time. Only the ETag interceptor, cookie jar and Chucker interceptor come
     * from providers. Only transactionNetworkService() uses this client; the other APIs here are
     * built on the OkHttpClient provider.
     */
    private HttpClient httpClient() {
      return OperationModule_ProvideHttpClientFactory.provideHttpClient(operationModule, authenticationInterceptor(),
          timeBasedPasscodeInterceptor(), provideEtagInterceptorProvider.get(), provideCookieJarProvider.get(),
          provideChuckerInterceptorProvider.get());
    }

    /**
     * Each call also builds a new HttpClient, which brings its own authentication and passcode
     * interceptors.
     */
    private TransactionNetworkService transactionNetworkService() {
      return TransactionDi_TransactionNetworkServiceFactory.transactionNetworkService(transactionDi, httpClient(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncAccountsTransactionsUseCase syncAccountsTransactionsUseCase() {
      return TransactionDi_SyncAccountsTransactionsUseCaseFactory.syncAccountsTransactionsUseCase(transactionDi,
          userLocalDataSourceProvider.get(),
          provideTransactionDaoProvider.get(),
          transactionNetworkService(),
          transactionSyncModelProvider.get());
    }

    /**
     * This transaction sync goes through the Ktor client via syncAccountsTransactionsUseCase().
     * syncTransactions() reaches transactions through SyncApi on OkHttp instead. Both take the
     * transaction DAO from the same provider.
     */
    private SyncTransactionsV2 syncTransactionsV2() {
      return SyncModule_SyncTransactionsV2Factory.syncTransactionsV2(syncModule,
          userLocalDataSourceProvider.get(),
          getEnabledDisplayAccountsUseCase(),
          syncAccountsTransactionsUseCase());
    }

    private AlertApi alertApi() {
      return OperationModule_ProvideAlertApiFactory.provideAlertApi(operationModule, provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private AlertLocalDataSource alertLocalDataSource() {
      return MessageDi_ProvideAlertLocalDataSourceFactory.provideAlertLocalDataSource(messageDi, provideAlertDaoProvider.get());
    }

    private SyncAlertsUseCase syncAlertsUseCase() {
      return UseCaseModule_SyncAlertsUseCaseFactory.syncAlertsUseCase(useCaseModule,
          alertApi(),
          defaultApiErrorHandlerProvider.get(),
          alertLocalDataSource(),
          provideUserDaoProvider.get());
    }

    private SyncAlerts syncAlerts() {
      return SyncModule_SyncAlertsFactory.syncAlerts(syncModule, syncAlertsUseCase());
    }

    private PayeeApi payeeApi() {
      return OperationModule_ProvidePayeeApiFactory.providePayeeApi(operationModule, provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * Used by both syncPayeesUseCase() and billPayFetchUseCase(). Each call wraps a PayeeApi,
     * itself obtained per call, with the error handler.
     */
    private PayeeApiService payeeApiService() {
      return PayeeDi_PayeeRetrofitServiceFactory.payeeRetrofitService(payeeDi, payeeApi(), defaultApiErrorHandlerProvider.get());
    }

    private PayeeLocalDataSource payeeLocalDataSource() {
      return PayeeDi_PayeeLocalDataSourceFactory.payeeLocalDataSource(payeeDi, payeeDaoProvider.get());
    }

    private SyncPayeesUseCase syncPayeesUseCase() {
      return UseCaseModule_SyncPayeesUseCaseFactory.syncPayeesUseCase(useCaseModule, payeeApiService(), payeeLocalDataSource(),
          provideUserDaoProvider.get());
    }

    private SyncPayees syncPayees() {
      return SyncModule_SyncPayeesFactory.syncPayees(syncModule, syncPayeesUseCase());
    }

    /**
     * Unlike syncPayeesUseCase(), this takes a dispatcher provider and no local data source.
     */
    private BillPayFetchUseCase billPayFetchUseCase() {
      return UseCaseModule_BillPayFetchUseCaseFactory.billPayFetchUseCase(useCaseModule, payeeApiService(),
          provideUserDaoProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private BillPayFetch billPayFetch() {
      return SyncModule_BillPayFetchFactory.billPayFetch(syncModule, billPayFetchUseCase());
    }

    private MessageApi messageApi() {
      return OperationModule_ProvideMessageApiFactory.provideMessageApi(operationModule, provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private MessageLocalDataSource messageLocalDataSource() {
      return MessageDi_ProvideMessageLocalDataSourceFactory.provideMessageLocalDataSource(messageDi, provideMessageDaoProvider.get());
    }

    private SyncMessagesUseCase syncMessagesUseCase() {
      return UseCaseModule_SyncMessagesUseCaseFactory.syncMessagesUseCase(useCaseModule,
          messageApi(),
          defaultApiErrorHandlerProvider.get(),
          messageLocalDataSource(),
          provideUserDaoProvider.get());
    }

    /**
     * The only sync entry point here that also receives the SyncStatusModel.
     */
    private SyncMessages syncMessages() {
      return SyncModule_SyncMessagesFactory.syncMessages(syncModule, syncMessagesUseCase(), syncStatusModelProvider.get());
    }

    private PaymentApi paymentApi() {
      return OperationModule_ProvidePaymentApiFactory.providePaymentApi(operationModule, provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * Like syncTransactions(), this takes its own UpdatedSinceLocalDataSource and an ETag
     * repository from the shared provider. It also takes a dispatcher provider made per call.
     */
    private SyncPaymentsUseCase syncPaymentsUseCase() {
      return UseCaseModule_SyncPaymentsUseCaseFactory.syncPaymentsUseCase(useCaseModule,
          paymentApi(),
          defaultApiErrorHandlerProvider.get(),
          providePaymentDaoProvider.get(),
          provideUserDaoProvider.get(),
          updatedSinceLocalDataSource(),
          provideEtagRepositoryProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * Every builder method passes its arguments by position. They must follow the factory's
     * parameter order, and adding a dependency means changing both sides together.
     */
    private SyncPayments syncPayments() {
      return SyncModule_SyncPaymentsFactory.syncPayments(
          syncModule, syncPaymentsUseCase());
    }

    /**
     * The dispatcher provider is resolved inline on each call instead of through a stored field.
     * So every API built here gets whatever OperationModule returns at that moment.
     */
    private TaskApi taskApi() {
      return OperationModule_ProvideTaskApiFactory.provideTaskApi(
          operationModule,
          provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(
              operationModule));
    }

    /**
     * Each call builds a new TaskApi and passes it to a new executor. syncDeposits, syncTransfers,
     * syncTransferAccounts and syncStarter each call this, so they do not share one executor.
     * SyncRunner is wrapped in DoubleCheck.lazy so that building an executor does not fetch the
     * runner up front. The provider is asked once, on the first get() of that Lazy, and the result
     * is reused by that executor afterwards.
     */
    private TaskExecutor taskExecutor() {
      return OperationModule_TaskExecutorFactory.taskExecutor(
          operationModule,
          taskApi(),
          provideGripBusProvider.get(),
          alertLocalDataSource(),
          accountLocalDataSource(),
          provideDepositLocalDataSourceProvider.get(),
          getInstitutionLocalDataSource(),
          providePaymentDaoProvider.get(),
          syncStatusModelProvider.get(),
          provideSyncTimingCoordinatorProvider.get(),
          DoubleCheck.lazy(syncRunnerProvider),
          provideTransactionDaoProvider.get(),
          provideTransferAccountLocalDataSourceProvider.get(),
          provideTransferLocalDataSourceProvider.get(),
          provideUserDaoProvider.get(),
          provideDeveloperOptionsManagerProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    /**
     * syncApi() and taskExecutor() are evaluated in argument order on every call. The deposit data
     * source, ETag store and status model come from the shared providers.
     */
    private SyncDeposits syncDeposits() {
      return SyncModule_SyncDepositsFactory.syncDeposits(
          syncModule,
          syncApi(),
          taskExecutor(),
          provideUserDaoProvider.get(),
          provideDepositLocalDataSourceProvider.get(),
          provideEtagRepositoryProvider.get(),
          syncStatusModelProvider.get(),
          provideGripBusProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    /**
     * The API shape matches taskApi, deviceApi, documentApi and externalTransferAccountsApi: the
     * shared OkHttpClient from provideOkHttpClientProvider plus the module's dispatcher provider.
     * A change to how these clients are built has to be repeated in each of them.
     */
    private PaymentCardApi paymentCardApi() {
      return OperationModule_ProvidePaymentCardApiFactory.providePaymentCardApi(
          operationModule,
          provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(
              operationModule));
    }

    private TravelNoticesApi travelNoticesApi() {
      return OperationModule_ProvideTravelNoticesApiFactory.provideTravelNoticesApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    /**
     * Card sync writes both payment-card and travel-notice data, so it needs both local data
     * sources alongside the card API.
     */
    private SyncCards syncCards() {
      return SyncModule_SyncCardsFactory.syncCards(
          syncModule,
          paymentCardApi(),
          syncStatusModelProvider.get(),
          provideUserDaoProvider.get(),
          providePaymentCardLocalDataSourceProvider.get(),
          provideTravelNoticeLocalDataSourceProvider.get(),
          provideGripBusProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncTransfers syncTransfers() {
      return SyncModule_SyncTransfersFactory.syncTransfers(
          syncModule,
          syncApi(),
          provideEtagRepositoryProvider.get(),
          provideUserDaoProvider.get(),
          provideTransferLocalDataSourceProvider.get(),
          syncStatusModelProvider.get(),
          taskExecutor(),
          provideGripBusProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncTransferAccounts syncTransferAccounts() {
      return SyncModule_SyncTransferAccountsFactory.syncTransferAccounts(
          syncModule,
          syncApi(),
          taskExecutor(),
          provideUserDaoProvider.get(),
          provideEtagRepositoryProvider.get(),
          provideGripBusProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    /**
     * The API is rebuilt on every call to syncDeviceAndRegistrationUseCase. No DeviceApi instance
     * outlives the use case that received it.
     */
    private DeviceApi deviceApi() {
      return OperationModule_ProvideDeviceApiFactory.provideDeviceApi(
          operationModule,
          provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(
              operationModule));
    }

    /**
     * Device and push-notification info come through the suffixed provider fields, read with get()
     * at the moment the use case is built.
     */
    private SyncDeviceAndRegistrationUseCase syncDeviceAndRegistrationUseCase() {
      return UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory.syncDeviceAndRegistrationUseCase(
          useCaseModule,
          deviceApi(),
          defaultApiErrorHandlerProvider.get(),
          provideUserDaoProvider.get(),
          provideDeviceProvider$application_productionBpfcuReleaseProvider.get(),
          providePushNotificationInfoProvider$application_productionBpfcuReleaseProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(
              operationModule));
    }

    private SyncDeviceAndRegistration syncDeviceAndRegistration() {
      return SyncModule_SyncDeviceAndRegistrationFactory.syncDeviceAndRegistration(
          syncModule, syncDeviceAndRegistrationUseCase());
    }

    /**
     * The four document sync methods below each call documentApi() and
     * documentSettingsLocalDataSource() separately. They get their own API and data-source objects
     * while sharing the DAO behind provideDocumentSettingsDaoProvider.
     */
    private DocumentApi documentApi() {
      return OperationModule_ProvideDocumentApiFactory.provideDocumentApi(
          operationModule,
          provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(
              operationModule));
    }

    /**
     * A new local data source wraps the DAO from provideDocumentSettingsDaoProvider each time. Any
     * state that must be shared between document syncs has to live in the DAO, not in this
     * wrapper.
     */
    private DocumentSettingsLocalDataSource documentSettingsLocalDataSource() {
      return DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory.provideDocumentSettingsLocalDataSource(
          documentDi, provideDocumentSettingsDaoProvider.get());
    }

    /**
     * Institution-level document settings need no disclosure manager. Compare
     * syncDocumentsDisclosure and syncDocumentDisclosureAcceptance, which both take one.
     */
    private SyncInstitutionDocumentSettings syncInstitutionDocumentSettings() {
      return SyncModule_SyncInstitutionDocumentSettingsFactory.syncInstitutionDocumentSettings(
          syncModule,
          documentApi(),
          provideUserDaoProvider.get(),
          documentSettingsLocalDataSource(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncDocumentsDisclosure syncDocumentsDisclosure() {
      return SyncModule_SyncDocumentsDisclosureFactory.syncDocumentsDisclosure(
          syncModule,
          documentApi(),
          documentSettingsLocalDataSource(),
          documentDisclosureManagerProvider.get(),
          provideUserDaoProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncDocumentDisclosureAcceptance syncDocumentDisclosureAcceptance() {
      return SyncModule_SyncDocumentDisclosureAcceptanceFactory.syncDocumentDisclosureAcceptance(
          syncModule,
          documentApi(),
          provideUserDaoProvider.get(),
          documentSettingsLocalDataSource(),
          documentDisclosureManagerProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncDocumentAccountSettings syncDocumentAccountSettings() {
      return SyncModule_SyncDocumentAccountSettingsFactory.syncDocumentAccountSettings(
          syncModule,
          documentApi(),
          provideUserDaoProvider.get(),
          documentSettingsLocalDataSource(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncPaymentsConfigurationUseCase syncPaymentsConfigurationUseCase() {
      return UseCaseModule_SyncPaymentsConfigurationUseCaseFactory.syncPaymentsConfigurationUseCase(
          useCaseModule,
          paymentApi(),
          defaultApiErrorHandlerProvider.get(),
          providePaymentsConfigurationLocalDataSourceProvider.get(),
          provideUserDaoProvider.get());
    }

    private SyncPaymentsConfiguration syncPaymentsConfiguration() {
      return SyncModule_SyncPaymentsConfigurationFactory.syncPaymentsConfiguration(
          syncModule, syncPaymentsConfigurationUseCase());
    }

    /**
     * The active user id is passed as a Lazy. The id provider is read only when the starter first
     * calls get(), not when it is built. The value is then kept for the life of this SyncStarter.
     */
    private SyncStarter syncStarter() {
      return SyncModule_FetchFactory.fetch(
          syncModule,
          syncApi(),
          provideGripBusProvider.get(),
          requirePrimaryInstitutionUseCase(),
          DoubleCheck.lazy(activeUserIdProvider),
          taskExecutor(),
          defaultApiErrorHandlerProvider.get());
    }

    /**
     * The version check reads institution data through getInstitutionLocalDataSource() and the
     * build-level institution provider, but not the user DAO.
     */
    private AppUpdateCheck appUpdateCheck() {
      return SyncModule_CheckAppVersionFactory.checkAppVersion(
          syncModule,
          syncApi(),
          appVersionProvider.get(),
          getInstitutionLocalDataSource(),
          defaultApiErrorHandlerProvider.get(),
          buildLevelInstitutionProvider.get());
    }

    /**
     * Institution sync takes the EULA manager and developer options manager as well as the ETag
     * store. Removing either argument changes what this step can update.
     */
    private SyncInstitution syncInstitution() {
      return SyncModule_SyncInstitutionFactory.syncInstitution(
          syncModule,
          syncApi(),
          getInstitutionLocalDataSource(),
          provideUserDaoProvider.get(),
          provideEtagRepositoryProvider.get(),
          provideEulaManagerProvider.get(),
          provideDeveloperOptionsManagerProvider.get(),
          provideGripBusProvider.get(),
          defaultApiErrorHandlerProvider.get(),
          buildLevelInstitutionProvider.get());
    }

    private GetCurrentUserUseCase getCurrentUserUseCase() {
      return UserDi_GetCurrentUserUseCaseFactory.getCurrentUserUseCase(
          userDi, userLocalDataSourceProvider.get());
    }

    private SyncConversationsAbilities syncConversationsAbilities() {
      return SyncModule_SyncConversationsAbilitiesFactory.syncConversationsAbilities(
          syncModule,
          syncApi(),
          provideConversationsAbilitiesDaoProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private ExternalTransferAccountsApi externalTransferAccountsApi() {
      return OperationModule_ProvideExternalTransferAccountsApiFactory.provideExternalTransferAccountsApi(
          operationModule,
          provideOkHttpClientProvider.get(),
          OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(
              operationModule));
    }

    private SyncExternalTransferAccountsUseCase syncExternalTransferAccountsUseCase() {
      return UseCaseModule_SyncExternalTransferAccountsUseCaseFactory.syncExternalTransferAccountsUseCase(
          useCaseModule,
          externalTransferAccountsApi(),
          provideUserDaoProvider.get(),
          providePendingExternalTransferAccountLocalDataSourceProvider.get(),
          provideExternalTransferAccountLocalDataSourceProvider.get(),
          defaultApiErrorHandlerProvider.get());
    }

    private SyncExternalTransferAccounts syncExternalTransferAccounts() {
      return SyncModule_SyncExternalTransferAccountsFactory.syncExternalTransferAccounts(
          syncModule, syncExternalTransferAccountsUseCase());
    }

    /**
     * The ACH service takes its client from httpClient(), not from provideOkHttpClientProvider
     * like the other APIs here. Changes to one client are not seen by the other.
     */
    private AchNetworkService achNetworkService() {
      return AchDi_AchNetworkServiceFactory.achNetworkService(
          achDi, httpClient(), defaultApiErrorHandlerProvider.get());
    }

    private SyncAchEntitlementsUseCase syncAchEntitlementsUseCase() {
      return AchDi_SyncAchEntitlementsUseCaseFactory.syncAchEntitlementsUseCase(
          achDi,
          userLocalDataSourceProvider.get(),
          achEntitlementsLocalDataSourceProvider.get(),
          achNetworkService());
    }

    /**
     * The SyncModule wrappers (payments, device, payments configuration, external transfer
     * accounts, ACH) each take a single freshly built use case. The wrapper owns that instance,
     * and nothing else holds it.
     */
    private SyncAchEntitlements syncAchEntitlements() {
      return SyncModule_SyncAchEntitlementsFactory.syncAchEntitlements(
          syncModule, syncAchEntitlementsUseCase());
    }

    private ReadDepositsFromPast30DaysUseCase readDepositsFromPast30DaysUseCase() {
      return UseCaseModule_ProvideReadDepositsFromPast30DaysUseCaseFactory.provideReadDepositsFromPast30DaysUseCase(
          useCaseModule, provideDepositLocalDataSourceProvider.get());
    }

    private GetAccountUseCase getAccountUseCase() {
      return AccountDi_GetAccountUseCaseFactory.getAccountUseCase(
          accountDi, accountLocalDataSource());
    }

    /**
     * getAccountUseCase() is built anew here, so this use case does not share an account use case
     * with any other caller.
     */
    private CreateDisplayDepositAccountUseCase createDisplayDepositAccountUseCase() {
      return UseCaseModule_CreateDisplayDepositAccountUseCaseFactory.createDisplayDepositAccountUseCase(
          useCaseModule, getAccountUseCase());
    }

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

    private AccountNetworkService accountNetworkService() {
      return AccountDi_AccountNetworkServiceFactory.accountNetworkService(accountDi, httpClient(), defaultApiErrorHandlerProvider.get());
    }

    private RenameAccountUseCase renameAccountUseCase() {
      return AccountDi_RenameAccountUseCaseFactory.renameAccountUseCase(accountDi, userLocalDataSourceProvider.get(), accountLocalDataSource(), accountNetworkService());
    }

    private RenameAccountViewModel.Factory renameAccountViewModelFactory() {
      return AccountsModule_AccountRenameViewModelFactoryFactory.accountRenameViewModelFactory(accountsModule, renameAccountUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule), DaggerAppComponent.this.application, appEventManagerProvider.get());
    }

    private FetchCardsUseCase fetchCardsUseCase() {
      return UseCaseModule_ProvideFetchCardsUseCaseFactory.provideFetchCardsUseCase(useCaseModule, providePaymentCardLocalDataSourceProvider.get(), provideTravelNoticeLocalDataSourceProvider.get(), provideUserDaoProvider.get(), provideGripBusProvider.get(), paymentCardApi(), defaultApiErrorHandlerProvider.get());
    }

    private CardManagementDetailsViewModel.Factory cardManagementDetailsViewModelFactory() {
      return CardManagementModule_ProvideCardManagementDetailsViewModelFactoryFactory.provideCardManagementDetailsViewModelFactory(cardManagementModule, paymentCardServiceProvider.get(), observeAccountsUseCase(), observePrimaryInstitutionUseCase(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), getCurrentUserUseCase(), fetchCardsUseCase(), fetchAdvancedCardRulesUseCase(), getAdvancedCardRulesUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private AccountAlertsAndProtectionViewModel.Factory accountAlertsAndProtectionViewModelFactory() {
      return AccountsModule_AccountAccountAlertsAndProtectionViewModelFactoryFactory.accountAccountAlertsAndProtectionViewModelFactory(accountsModule, paymentCardServiceProvider.get(), observeAccountsUseCase(), observePrimaryInstitutionUseCase(), fetchAdvancedCardRulesUseCase(), getAdvancedCardRulesUseCase(), fetchCardsUseCase(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private ObserveCardUseCase observeCardUseCase() {
      return UseCaseModule_ObserveCardUseCaseFactory.observeCardUseCase(useCaseModule, paymentCardServiceProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
    }

    private ObserveAdvancedCardRulesUseCase observeAdvancedCardRulesUseCase() {
      return CardManagementModule_ObserveAdvancedCardRulesUseCaseFactory.observeAdvancedCardRulesUseCase(cardManagementModule, provideAdvancedCardRulesRepositoryProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule));
    }

    private GetCardAlertsAndProtectionsUseCase getCardAlertsAndProtectionsUseCase() {
      return CardManagementModule_ProvideGetCardAlertsAndProtectionsUseCaseFactory.provideGetCardAlertsAndProtectionsUseCase(cardManagementModule, ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), observeUserUseCaseProvider.get(), observeCardUseCase(), observeAdvancedCardRulesUseCase());
    }

    private UpdateCardRulesUseCase updateCardRulesUseCase() {
      return CardManagementModule_ProvideUpdateCardRulesUseCaseFactory.provideUpdateCardRulesUseCase(cardManagementModule, provideAdvancedCardRulesRepositoryProvider.get(), paymentCardServiceProvider.get(), providePaymentCardLocalDataSourceProvider.get());
    }

    private CardAlertsAndProtectionsViewModel.Factory cardAlertsAndProtectionsViewModelFactory() {
      return CardManagementModule_ProvideCardAlertsAndProtectionsFactoryFactory.provideCardAlertsAndProtectionsFactory(cardManagementModule, getCardAlertsAndProtectionsUseCase(), getAdvancedCardRulesUseCase(), updateCardRulesUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private AlertsConfigurationViewModel.Factory alertsConfigurationViewModelFactory() {
      return AlertsConfigurationModule_AlertsConfigurationViewModelFactoryFactory.alertsConfigurationViewModelFactory(alertsConfigurationModule, observeAccountUseCaseProvider.get(), getCurrentUserUseCase(), alertConfigurationServiceProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule), DaggerAppComponent.this.application);
    }

    private ConfigureAlertViewModel.Factory configureAlertViewModelFactory() {
      return AlertsConfigurationModule_ConfigureAlertViewModelFactoryFactory.configureAlertViewModelFactory(alertsConfigurationModule, alertsConfigurationViewModelFactory());
    }

    private AddAccountViewModelFactory addAccountViewModelFactory() {
      return AccountsModule_AddAccountViewModelFactoryFactory.addAccountViewModelFactory(accountsModule, requirePrimaryInstitutionUseCase(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private AddConnectionViewModel.Factory addConnectionViewModelFactory() {
      return AccountsModule_AddConnectionViewModelFactoryFactory.addConnectionViewModelFactory(accountsModule, observePrimaryInstitutionUseCase(), institutionLinkServiceProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule), DaggerAppComponent.this.application);
    }

    private AuthenticatedGlideUrlFactory authenticatedGlideUrlFactory() {
      return LibraryModule_AuthenticatedGlideUrlFactoryFactory.authenticatedGlideUrlFactory(libraryModule, provideTokenLocalDataSourceProvider.get(), provideTimeBasedPasscodeGeneratorProvider.get());
    }

    private GetJwtUseCase getJwtUseCase() {
      return UseCaseModule_ProvideGetJwtUseCaseFactory.provideGetJwtUseCase(useCaseModule, provideTokenLocalDataSourceProvider.get());
    }

    private GetTimeBasedPasscodeConfigurationUseCase getTimeBasedPasscodeConfigurationUseCase() {
      return UseCaseModule_ProvideGetTimeBasedPasscodeConfigurationUseCaseFactory.provideGetTimeBasedPasscodeConfigurationUseCase(useCaseModule, provideTokenLocalDataSourceProvider.get());
    }

    private MemberTransferApi memberTransferApi() {
      return OperationModule_ProvideMemberTransferApiFactory.provideMemberTransferApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private GetMemberTransferAccountsUseCase getMemberTransferAccountsUseCase() {
      return UseCaseModule_GetMemberTransferAccountsUseCaseFactory.getMemberTransferAccountsUseCase(useCaseModule, memberTransferApi(), defaultApiErrorHandlerProvider.get(), provideUserDaoProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private CreateMemberTransferUseCase createMemberTransferUseCase() {
      return UseCaseModule_CreateMemberTransferUseCaseFactory.createMemberTransferUseCase(useCaseModule, memberTransferApi(), defaultApiErrorHandlerProvider.get(), provideUserDaoProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private MemberTransferViewModel.Factory memberTransferViewModelFactory() {
      return TransferModule_MemberTransferViewModelFactoryFactory.memberTransferViewModelFactory(transferModule, getMemberTransferAccountsUseCase(), createMemberTransferUseCase(), syncUtilProvider.get());
    }

    private InstitutionLocationsViewModel.Factory institutionLocationsViewModelFactory() {
      return InstitutionLocationsModule_InstitutionLocationsViewModelFactoryFactory.institutionLocationsViewModelFactory(institutionLocationsModule, new GooglePlayServicesUtil(), DaggerAppComponent.this.application, getInstitutionLocationsUseCaseProvider.get());
    }

    /**
     * Wires every session provider in dependency order. A factory's create() takes in the Provider
     * objects passed to it at that moment. Any field passed here must already be assigned above
     * its first use. If a line is moved above the assignment of a field it reads, that factory
     * would take in null and fail only later, on get(). Nothing is built here: instances are made
     * lazily on the first get().
     */
    private void initialize(final AccountsModule accountsModuleParam,
        final ActivityModule activityModuleParam,
        final AlertsConfigurationModule alertsConfigurationModuleParam,
        final BillPayModule billPayModuleParam,
        final CardManagementModule cardManagementModuleParam,
        final ConversationsIntegrationModule conversationsIntegrationModuleParam,
        final DatabaseConfigurationModule databaseConfigurationModuleParam,
        final DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam,
        final DecoratorModule decoratorModuleParam, final FragmentModule fragmentModuleParam,
        final GripLibModule gripLibModuleParam, final GripLibMiscModule gripLibMiscModuleParam,
        final LibraryModule libraryModuleParam, final ManagerModule managerModuleParam,
        final SyncModule syncModuleParam, final SyncLayerModule syncLayerModuleParam,
        final UseCaseModule useCaseModuleParam,
        final InstitutionModule institutionModuleParam,
        final InstitutionLocationsModule institutionLocationsModuleParam,
        final LoginModule loginModuleParam, final OperationModule operationModuleParam,
        final PasswordModule passwordModuleParam, final MessageModule messageModuleParam,
        final ModelModule modelModuleParam, final NavigationModule navigationModuleParam,
        final AccountDi accountDiParam, final AchDi achDiParam,
        final AlertConfigDi alertConfigDiParam, final AuthDi authDiParam,
        final OrganizationDi organizationDiParam, final CoilDi coilDiParam,
        final DashboardDi dashboardDiParam, final DeveloperOptionsDi developerOptionsDiParam,
        final DialogDi dialogDiParam, final DocumentDi documentDiParam,
        final EnsentaDi ensentaDiParam,
        final ExternalTransferAccountDi externalTransferAccountDiParam,
        final HighRiskDi highRiskDiParam, final InstitutionDi institutionDiParam,
        final MessageDi messageDiParam, final PayeeDi payeeDiParam, final PaymentDi paymentDiParam,
        final RecoveryDi recoveryDiParam, final SettingsDi settingsDiParam,
        final TransactionDi transactionDiParam, final TwoFactorDi twoFactorDiParam,
        final UserDi userDiParam, final ZelleDi zelleDiParam,
        final RemoteDepositModule remoteDepositModuleParam, final SecurityModule securityModuleParam,
        final ServiceModule serviceModuleParam, final SettingsModule settingsModuleParam,
        final SmallBusinessModule smallBusinessModuleParam,
        final StartupModule startupModuleParam, final TransferModule transferModuleParam,
        final UtilModule utilModuleParam, final UUID userIdParamParam) {
      // The context provider is assigned inside this argument list, as a side effect, before the
      // push notification manager factory takes it. Later lines (dark mode, version model, etag
      // model, Chucker interceptor) read the field and rely on this assignment coming first. Keep
      // it on or above this line if the statement is split.
      this.oneSignalPushNotificationManagerProvider = DoubleCheck.provider(UtilModule_OneSignalPushNotificationManagerFactory.create(utilModuleParam, provideContext$application_productionBpfcuReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideContext$application_productionBpfcuReleaseFactory.create(gripLibModuleParam)), DaggerAppComponent.this.provideUserManagerProvider));
      // Not wrapped in DoubleCheck, so the module method runs again on every get(). Callers that
      // compare ids must compare values, not references.
      this.provideLocalUserId$application_productionBpfcuReleaseProvider = GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory.create(gripLibModuleParam);
      // Cached, so this component has one dark mode manager. It is built from the shared context
      // and the local user id.
      this.provideDarkModeSettingManagerProvider = DoubleCheck.provider(ActivityModule_ProvideDarkModeSettingManagerFactory.create(activityModuleParam, provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider));
      // Unscoped. Each table factory below receives this same Provider and calls it when it is
      // built. The shown code does not prove that all tables share one scheduler object.
      this.provideSchedulerProvider = ActivityModule_ProvideSchedulerProviderFactory.create(activityModuleParam);
      this.provideGripBusProvider = DoubleCheck.provider(GripLibMiscModule_ProvideGripBusFactory.create(gripLibMiscModuleParam));
      // Has no dependencies. Cached so that the database manager at 459 gets the single builder
      // manager of this component.
      this.databaseBuilderManagerProvider = DoubleCheck.provider(DatabaseBuilderManager_Factory.create());
      this.userTableProvider = DoubleCheck.provider(UserTable_Factory.create(provideSchedulerProvider));
      // Must be assigned before InstitutionTable on the next line, which takes it in.
      this.buildLevelInstitutionProvider = DoubleCheck.provider(InstitutionModule_BuildLevelInstitutionProviderFactory.create(institutionModuleParam));
      // Every table below must be assigned before the table list at 451 and the view list at 453
      // take them in.
      this.institutionTableProvider = DoubleCheck.provider(InstitutionTable_Factory.create(buildLevelInstitutionProvider, provideSchedulerProvider));
      this.accountToCardTableProvider = DoubleCheck.provider(AccountToCardTable_Factory.create(provideSchedulerProvider));
      this.accountTableProvider = DoubleCheck.provider(AccountTable_Factory.create(provideSchedulerProvider));
      this.accountEntitlementsTableProvider = DoubleCheck.provider(AccountEntitlementsTable_Factory.create(provideSchedulerProvider));
      this.merchantTableProvider = DoubleCheck.provider(MerchantTable_Factory.create(provideSchedulerProvider));
      this.alertTableProvider = DoubleCheck.provider(AlertTable_Factory.create(provideSchedulerProvider));
      this.billTableProvider = DoubleCheck.provider(BillTable_Factory.create(provideSchedulerProvider));
      this.transactionTableProvider = DoubleCheck.provider(TransactionTable_Factory.create(provideSchedulerProvider));
      this.messageTableProvider = DoubleCheck.provider(MessageTable_Factory.create(provideSchedulerProvider));
      this.externalTransferAccountTableProvider = DoubleCheck.provider(ExternalTransferAccountTable_Factory.create(provideSchedulerProvider));
      this.pendingExternalTransferAccountTableProvider = DoubleCheck.provider(PendingExternalTransferAccountTable_Factory.create(provideSchedulerProvider));
      this.paymentTableProvider = DoubleCheck.provider(PaymentTable_Factory.create(provideSchedulerProvider));
      this.tagTableProvider = DoubleCheck.provider(TagTable_Factory.create(provideSchedulerProvider));
      this.transactionImageTableProvider = DoubleCheck.provider(TransactionImageTable_Factory.create(provideSchedulerProvider));
      this.depositTableProvider = DoubleCheck.provider(DepositTable_Factory.create(provideSchedulerProvider));
      this.depositAccountTableProvider = DoubleCheck.provider(DepositAccountTable_Factory.create(provideSchedulerProvider));
      this.cardTableProvider = DoubleCheck.provider(CardTable_Factory.create(provideSchedulerProvider));
      this.transferAccountTableProvider = DoubleCheck.provider(TransferAccountTable_Factory.create(provideSchedulerProvider));
      this.transferTableProvider = DoubleCheck.provider(TransferTable_Factory.create(provideSchedulerProvider));
      this.institutionDocumentSettingsTableProvider = DoubleCheck.provider(InstitutionDocumentSettingsTable_Factory.create(provideSchedulerProvider));
      this.userPreferencesTableProvider = DoubleCheck.provider(UserPreferencesTable_Factory.create(provideSchedulerProvider));
      this.institutionLinkTableProvider = DoubleCheck.provider(InstitutionLinkTable_Factory.create(provideSchedulerProvider));
      this.perAccountDocumentSettingsTableProvider = DoubleCheck.provider(PerAccountDocumentSettingsTable_Factory.create(provideSchedulerProvider));
      this.allAccountsDocumentSettingsTableProvider = DoubleCheck.provider(AllAccountsDocumentSettingsTable_Factory.create(provideSchedulerProvider));
      this.documentsTableProvider = DoubleCheck.provider(DocumentsTable_Factory.create(provideSchedulerProvider));
      this.tokenTableProvider = DoubleCheck.provider(TokenTable_Factory.create(provideSchedulerProvider));
      this.conversationMessagesTableProvider = DoubleCheck.provider(ConversationMessagesTable_Factory.create(provideSchedulerProvider));
      this.conversationsTableProvider = DoubleCheck.provider(ConversationsTable_Factory.create(provideSchedulerProvider));
      this.conversationAgentJoinTimesTableProvider = DoubleCheck.provider(ConversationAgentJoinTimesTable_Factory.create(provideSchedulerProvider));
      this.agentTableProvider = DoubleCheck.provider(AgentTable_Factory.create(provideSchedulerProvider));
      this.attachmentTableProvider = DoubleCheck.provider(AttachmentTable_Factory.create(provideSchedulerProvider));
      this.futurePaymentTableProvider = DoubleCheck.provider(FuturePaymentTable_Factory.create(provideSchedulerProvider));
      this.chooseNounTableProvider = DoubleCheck.provider(ChooseNounTable_Factory.create(provideSchedulerProvider));
      this.autoReplyTableProvider = DoubleCheck.provider(AutoReplyTable_Factory.create(provideSchedulerProvider));
      this.nounTableProvider = DoubleCheck.provider(NounTable_Factory.create(provideSchedulerProvider));
      this.conversationsAbilitiesTableProvider = DoubleCheck.provider(ConversationsAbilitiesTable_Factory.create(provideSchedulerProvider));
      this.travelNoticeTableProvider = DoubleCheck.provider(TravelNoticeTable_Factory.create(provideSchedulerProvider));
      this.availableDashboardCardsTableProvider = DoubleCheck.provider(AvailableDashboardCardsTable_Factory.create(provideSchedulerProvider));
      this.dashboardCardConfigurationsTableProvider = DoubleCheck.provider(DashboardCardConfigurationsTable_Factory.create(provideSchedulerProvider));
      this.dashboardConfigurationTableProvider = DoubleCheck.provider(DashboardConfigurationTable_Factory.create(provideSchedulerProvider));
      this.deletionTableProvider = DoubleCheck.provider(DeletionTable_Factory.create(provideSchedulerProvider));
      this.authenticatedFormTableProvider = DoubleCheck.provider(AuthenticatedFormTable_Factory.create(provideSchedulerProvider));
      this.authenticatedFormSubmissionTableProvider = DoubleCheck.provider(AuthenticatedFormSubmissionTable_Factory.create(provideSchedulerProvider));
      this.payeeTableProvider = DoubleCheck.provider(PayeeTable_Factory.create(provideSchedulerProvider));
      this.achEntitlementsTableProvider = DoubleCheck.provider(AchEntitlementsTable_Factory.create(provideSchedulerProvider));
      // The table list takes in the 46 table providers in the order given here. Adding a table
      // means adding its provider both here and in the module method's parameters, in matching
      // positions. Every provider passed must already be assigned on one of the lines above.
      this.provideTableListProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTableListFactory.create(databaseConfigurationModuleParam, userTableProvider, institutionTableProvider, accountToCardTableProvider, accountTableProvider, accountEntitlementsTableProvider, merchantTableProvider, alertTableProvider, billTableProvider, transactionTableProvider, messageTableProvider, externalTransferAccountTableProvider, pendingExternalTransferAccountTableProvider, paymentTableProvider, tagTableProvider, transactionImageTableProvider, depositTableProvider, depositAccountTableProvider, cardTableProvider, transferAccountTableProvider, transferTableProvider, institutionDocumentSettingsTableProvider, userPreferencesTableProvider, institutionLinkTableProvider, perAccountDocumentSettingsTableProvider, allAccountsDocumentSettingsTableProvider, documentsTableProvider, tokenTableProvider, conversationMessagesTableProvider, conversationsTableProvider, conversationAgentJoinTimesTableProvider, agentTableProvider, attachmentTableProvider, futurePaymentTableProvider, chooseNounTableProvider, autoReplyTableProvider, nounTableProvider, conversationsAbilitiesTableProvider, travelNoticeTableProvider, availableDashboardCardsTableProvider, dashboardCardConfigurationsTableProvider, dashboardConfigurationTableProvider, deletionTableProvider, authenticatedFormTableProvider, authenticatedFormSubmissionTableProvider, payeeTableProvider, achEntitlementsTableProvider));
      this.accountInstitutionViewProvider = DoubleCheck.provider(AccountInstitutionView_Factory.create(accountTableProvider, institutionTableProvider, provideSchedulerProvider));
      // Views are built from eight of the tables above. They are kept in a list separate from the
      // table list.
      this.provideViewListProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideViewListFactory.create(databaseConfigurationModuleParam, accountTableProvider, institutionTableProvider, merchantTableProvider, paymentTableProvider, transactionTableProvider, tagTableProvider, depositTableProvider, depositAccountTableProvider));
      // Combines the cached table list and view list. Because the result is cached, the database
      // manager and the migration share one fields object.
      this.provideDatabaseFieldsProvider = DoubleCheck.provider(DatabaseConfigurationFieldsModule_ProvideDatabaseFieldsFactory.create(databaseConfigurationFieldsModuleParam, provideTableListProvider, provideViewListProvider));
      // Takes no tables. It is built only from the module.
      this.provideTableRegistryProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTableRegistryFactory.create(databaseConfigurationModuleParam));
      // Unscoped and keyed by the local user id. It is rebuilt each time the migration provider is
      // called.
      this.provideDatabaseMigrationStorageProvider = DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory.create(databaseConfigurationModuleParam, provideLocalUserId$application_productionBpfcuReleaseProvider);
      // Cached, so the migration (458) and the database manager (459) get the same key generator
      // instance.
      this.provideKeyGeneratorProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideKeyGeneratorFactory.create(databaseConfigurationModuleParam));
      // Unscoped. A new migration object is built each time it is requested. In the shown code
      // that happens only when the cached database manager is first built.
      this.provideDatabaseMigrationProvider = DatabaseConfigurationModule_ProvideDatabaseMigrationFactory.create(databaseConfigurationModuleParam, provideDatabaseFieldsProvider, provideDatabaseMigrationStorageProvider, provideKeyGeneratorProvider);
      this.provideDatabaseManagerProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDatabaseManagerFactory.create(databaseConfigurationModuleParam, databaseBuilderManagerProvider, provideDatabaseFieldsProvider, provideTableRegistryProvider, provideDatabaseMigrationProvider, provideKeyGeneratorProvider));
      // Token DAO over the shared database manager and token table. It must come before the token
      // data source on the next line.
      this.provideTokenDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTokenDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, tokenTableProvider));
      // Cached token data source. Both the authentication interceptor and the passcode interceptor
      // read tokens through this same instance.
      this.provideTokenLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTokenLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideTokenDaoProvider));
      this.provideCurrentTimeProvider = DoubleCheck.provider(GripLibMiscModule_ProvideCurrentTimeProviderFactory.create(gripLibMiscModuleParam));
      // Unscoped. Each get() builds a new interceptor, but all of them share the cached token
      // source and clock.
      this.provideAuthenticationInterceptorProvider = OperationModule_ProvideAuthenticationInterceptorFactory.create(operationModuleParam, provideTokenLocalDataSourceProvider, provideCurrentTimeProvider);
      // Unscoped. Each passcode interceptor built on the next line gets a new generator.
      this.provideTimeBasedPasscodeGeneratorProvider = OperationModule_ProvideTimeBasedPasscodeGeneratorFactory.create(operationModuleParam);
      this.provideTimeBasedPasscodeInterceptorProvider = OperationModule_ProvideTimeBasedPasscodeInterceptorFactory.create(operationModuleParam, provideTokenLocalDataSourceProvider, provideTimeBasedPasscodeGeneratorProvider);
      // Cached per session and built from the context and the local user id. The etag model on the
      // next line depends on it.
      this.versionModelProvider = DoubleCheck.provider(ManagerModule_VersionModelFactory.create(managerModuleParam, provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider));
      // Chain: version model, then etag model (467), then etag repository (468), then etag
      // interceptor (469). Each step is cached and must be assigned before the next one takes it
      // in.
      this.etagModelProvider = DoubleCheck.provider(ManagerModule_EtagModelFactory.create(managerModuleParam, provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider, versionModelProvider));
      this.provideEtagRepositoryProvider = DoubleCheck.provider(OperationModule_ProvideEtagRepositoryFactory.create(operationModuleParam, etagModelProvider));
      this.provideEtagInterceptorProvider = DoubleCheck.provider(OperationModule_ProvideEtagInterceptorFactory.create(operationModuleParam, provideEtagRepositoryProvider));
      // Cached, so every client built from this component sees the same cookie store.
      this.provideCookieJarProvider = DoubleCheck.provider(OperationModule_ProvideCookieJarFactory.create(operationModuleParam));
      // Built from the shared context. Cached so the client builder gets a single instance.
      this.provideChuckerInterceptorProvider = DoubleCheck.provider(OperationModule_ProvideChuckerInterceptorFactory.create(operationModuleParam, provideContext$application_productionBpfcuReleaseProvider));
      // Unscoped builder. Each get() makes a new builder with the authentication, passcode, etag,
      // cookie and Chucker parts wired in. All five providers must be assigned above this line.
      this.provideOkHttpClientBuilderProvider = OperationModule_ProvideOkHttpClientBuilderFactory.create(operationModuleParam, provideAuthenticationInterceptorProvider, provideTimeBasedPasscodeInterceptorProvider, provideEtagInterceptorProvider, provideCookieJarProvider, provideChuckerInterceptorProvider);
      // Cached, so the builder above is asked only once for this client. The account API (475) and
      // the task API (484) share this one client.
      this.provideOkHttpClientProvider = DoubleCheck.provider(OperationModule_ProvideOkHttpClientFactory.create(operationModuleParam, provideOkHttpClientBuilderProvider));
      // Unscoped. A new dispatcher provider is handed to each API built below.
      this.provideDispatcherProvider = OperationModule_ProvideDispatcherProviderFactory.create(operationModuleParam);
      // Unscoped. Each get() builds a new account API over the cached client.
      this.provideAccountApiProvider = OperationModule_ProvideAccountApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // The user DAO reaches into the outer component's UserManager provider, so it works against
      // the shared user manager, not a session copy.
      this.provideUserDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideUserDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, userTableProvider, DaggerAppComponent.this.provideUserManagerProvider, provideLocalUserId$application_productionBpfcuReleaseProvider));
      this.provideInstitutionLinkDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideInstitutionLinkDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, institutionLinkTableProvider, provideCurrentTimeProvider));
      // Cached link data source. The institution DAO (480) depends on it, so it must be assigned
      // first.
      this.provideInstitutionLinkLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideInstitutionLinkLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideInstitutionLinkDaoProvider));
      // Cached Gson instance. In the shown code only the institution DAO uses it.
      this.provideCursorGsonProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideCursorGsonFactory.create(databaseConfigurationModuleParam));
      // The institution DAO is built from the link data source, the institution table and Gson.
      // AccountDao at 487 depends on it.
      this.provideInstitutionDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideInstitutionDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, provideInstitutionLinkLocalDataSourceProvider, institutionTableProvider, provideCursorGsonProvider));
      // Unscoped. Each get() wraps the cached institution DAO in a new data source.
      this.institutionLocalDataSourceProvider = InstitutionDi_InstitutionLocalDataSourceFactory.create(institutionDiParam, provideInstitutionDaoProvider);
      // Unscoped. It asks the data source provider above for an instance each time it is built.
      this.requirePrimaryInstitutionUseCaseProvider = InstitutionDi_RequirePrimaryInstitutionUseCaseFactory.create(institutionDiParam, institutionLocalDataSourceProvider);
      this.defaultApiErrorHandlerProvider = DoubleCheck.provider(LibraryModule_DefaultApiErrorHandlerFactory.create(libraryModuleParam, provideGripBusProvider));
      // Unscoped. Each get() builds a new task API over the same cached client as the account API.
      this.provideTaskApiProvider = OperationModule_ProvideTaskApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // Needs the clock from 462 and the alert table from 411.
      this.provideAlertDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAlertDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, alertTableProvider, provideCurrentTimeProvider));
      // Unscoped. Each get() wraps the cached alert DAO in a new data source.
      this.provideAlertLocalDataSourceProvider = MessageDi_ProvideAlertLocalDataSourceFactory.create(messageDiParam, provideAlertDaoProvider);
      // The account DAO provider is assigned inside this argument, as a side effect, so the field
      // is set before the account data source factory takes it in. It depends on the
      // account-institution view (452) and the institution DAO (480), so both must already be
      // assigned.
      this.accountLocalDataSourceProvider = AccountDi_AccountLocalDataSourceFactory.create(accountDiParam, provideAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAccountDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, accountTableProvider, accountInstitutionViewProvider, institutionTableProvider, provideInstitutionDaoProvider)));
      // View over the deposit and deposit account tables. It must come before the deposit DAO at
      // 491.
      this.depositWithAccountViewProvider = DoubleCheck.provider(DepositWithAccountView_Factory.create(depositTableProvider, depositAccountTableProvider, provideSchedulerProvider));
      this.provideDepositAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDepositAccountDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, depositAccountTableProvider));
      // Cached. The deposit DAO on the next line takes this instance, so its order relative to 491
      // matters.
      this.provideDepositAccountLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDepositAccountLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideDepositAccountDaoProvider));
      // The deposit DAO needs the deposit tables, the view from 488, the deposit account source
      // from 490 and the clock. All of them must be assigned above this line.
      this.provideDepositDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDepositDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, depositTableProvider, depositAccountTableProvider, depositWithAccountViewProvider, provideDepositAccountLocalDataSourceProvider, provideCurrentTimeProvider));
      this.provideDepositLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDepositLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideDepositDaoProvider));
      // Payment DAO over both the payment table and the future payment table. In the shown code,
      // the future payment table is used only here and in the table list.
      this.providePaymentDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvidePaymentDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, paymentTableProvider, futurePaymentTableProvider));
      // Cached sync status model. It depends on the account data source provider assigned at 487,
      // so it must stay below that line.
      this.syncStatusModelProvider = DoubleCheck.provider(GripLibMiscModule_SyncStatusModelFactory.create(gripLibMiscModuleParam, accountLocalDataSourceProvider, provideSchedulerProvider, provideGripBusProvider));
      // Unscoped. The module method runs on every get(). Whether it returns the same application
      // object each time is decided by that method.
      this.getApplication$application_productionBpfcuReleaseProvider = GripLibModule_GetApplication$application_productionBpfcuReleaseFactory.create(gripLibModuleParam);
    }

    /**
     * Second wiring pass for the session graph. Each field is assigned before any later line
     * passes it on, because a factory's create call receives the field's value at that moment.
     * Moving an assignment below its first use would hand the factory null, and that only shows up
     * as a NullPointerException on the first get(). Fields read here but not assigned here must
     * already be set when this method runs. These include provideOkHttpClientProvider,
     * provideUserDaoProvider, provideDatabaseManagerProvider, provideDispatcherProvider,
     * syncStatusModelProvider and provideSchedulerProvider. No real objects are created here;
     * every line only builds providers, and instances appear on the first get().
     */
    private void initialize2(
        AccountsModule accountsModule,
        ActivityModule activityModule,
        AlertsConfigurationModule alertsConfigurationModule,
        BillPayModule billPayModule,
        CardManagementModule cardManagementModule,
        ConversationsIntegrationModule conversationsIntegrationModule,
        DatabaseConfigurationModule databaseConfigurationModule,
        DatabaseConfigurationFieldsModule databaseConfigurationFieldsModule,
        DecoratorModule decoratorModule,
        FragmentModule fragmentModule,
        GripLibModule gripLibModule,
        GripLibMiscModule gripLibMiscModule,
        LibraryModule libraryModule,
        ManagerModule managerModule,
        SyncModule syncModule,
        SyncLayerModule syncLayerModule,
        UseCaseModule useCaseModule,
        InstitutionModule institutionModule,
        InstitutionLocationsModule institutionLocationsModule,
        LoginModule loginModule,
        OperationModule operationModule,
        PasswordModule passwordModule,
        MessageModule messageModule,
        ModelModule modelModule,
        NavigationModule navigationModule,
        AccountDi accountDi,
        AchDi achDi,
        AlertConfigDi alertConfigDi,
        AuthDi authDi,
        OrganizationDi organizationDi,
        CoilDi coilDi,
        DashboardDi dashboardDi,
        DeveloperOptionsDi developerOptionsDi,
        DialogDi dialogDi,
        DocumentDi documentDi,
        EnsentaDi ensentaDi,
        ExternalTransferAccountDi externalTransferAccountDi,
        HighRiskDi highRiskDi,
        InstitutionDi institutionDi,
        MessageDi messageDi,
        PayeeDi payeeDi,
        PaymentDi paymentDi,
        RecoveryDi recoveryDi,
        SettingsDi settingsDi,
        TransactionDi transactionDi,
        TwoFactorDi twoFactorDi,
        UserDi userDi,
        ZelleDi zelleDi,
        RemoteDepositModule remoteDepositModule,
        SecurityModule securityModule,
        ServiceModule serviceModule,
        SettingsModule settingsModule,
        SmallBusinessModule smallBusinessModule,
        StartupModule startupModule,
        TransferModule transferModule,
        UtilModule utilModule,
        UUID uuid) {
      // These three form a chain: the analytics flag feeds the performance provider, which feeds
      // the sync timing coordinator. They must stay in this sequence.
      provideShouldCollectAnalyticsProvider =
          DoubleCheck.provider(
              GripLibMiscModule_ProvideShouldCollectAnalyticsFactory.create(
                  gripLibMiscModule, getApplication$application_productionBpfcuReleaseProvider));
      // Because the flag provider is scoped, the value it returns is computed once per session
      // component. This instance is built from that cached value.
      provideFirebasePerformanceProvider =
          DoubleCheck.provider(
              GripLibMiscModule_ProvideFirebasePerformanceFactory.create(
                  gripLibMiscModule, provideShouldCollectAnalyticsProvider));
      // Built once per session from the application and the performance instance above. Every task
      // that takes it shares one coordinator.
      provideSyncTimingCoordinatorProvider =
          DoubleCheck.provider(
              GripLibMiscModule_ProvideSyncTimingCoordinatorFactory.create(
                  gripLibMiscModule,
                  getApplication$application_productionBpfcuReleaseProvider,
                  provideFirebasePerformanceProvider));
      provideDashboardApiProvider =
          OperationModule_ProvideDashboardApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // One DAO per session over the three dashboard tables. The unscoped local data source below
      // wraps this same instance every time it is built.
      dashboardCardDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_DashboardCardDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  availableDashboardCardsTableProvider,
                  dashboardCardConfigurationsTableProvider,
                  dashboardConfigurationTableProvider));
      // Each get() makes a new data source, always over the single dashboard DAO.
      provideDashboardCardLocalDataSourceProvider =
          DashboardDi_ProvideDashboardCardLocalDataSourceFactory.create(
              dashboardDi, dashboardCardDaoProvider);
      // Needs the user DAO, the primary-institution requirement and the error handler, all set
      // before this method. The dashboard sync task wraps this use case.
      syncDashboardUseCaseProvider =
          DashboardDi_SyncDashboardUseCaseFactory.create(
              dashboardDi,
              provideDashboardApiProvider,
              provideDashboardCardLocalDataSourceProvider,
              provideUserDaoProvider,
              requirePrimaryInstitutionUseCaseProvider,
              defaultApiErrorHandlerProvider);
      syncDashboardProvider =
          SyncModule_SyncDashboardFactory.create(syncModule, syncDashboardUseCaseProvider);
      provideSyncApiProvider =
          OperationModule_ProvideSyncApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // Account sync is the one task in this method that takes the sync timing coordinator, so the
      // coordinator must be assigned above it.
      syncAccountsProvider =
          SyncModule_SyncAccountsFactory.create(
              syncModule,
              provideSyncApiProvider,
              provideUserDaoProvider,
              accountLocalDataSourceProvider,
              provideEtagRepositoryProvider,
              provideSyncTimingCoordinatorProvider,
              provideGripBusProvider,
              defaultApiErrorHandlerProvider);
      // Scoped DAO. The entitlements sync also needs
      // provideInstitutionLinkLocalDataSourceProvider, set before this method.
      provideAccountEntitlementsDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideAccountEntitlementsDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  accountEntitlementsTableProvider));
      syncAccountEntitlementsProvider =
          SyncModule_SyncAccountEntitlementsFactory.create(
              syncModule,
              provideSyncApiProvider,
              provideUserDaoProvider,
              provideAccountEntitlementsDaoProvider,
              provideInstitutionLinkLocalDataSourceProvider,
              defaultApiErrorHandlerProvider);
      provideUserApiProvider =
          OperationModule_ProvideUserApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      provideUserAgreementApiProvider =
          OperationModule_ProvideUserAgreementApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // Scoped per session and built from the context and the local user id. The user sync and the
      // institution sync further down both use this one EulaManager.
      provideEulaManagerProvider =
          DoubleCheck.provider(
              ManagerModule_ProvideEulaManagerFactory.create(
                  managerModule,
                  provideContext$application_productionBpfcuReleaseProvider,
                  provideLocalUserId$application_productionBpfcuReleaseProvider));
      // Combines the app-level UserManager with the session-scoped EulaManager, so the manager
      // must be assigned above.
      syncUserProvider =
          SyncModule_SyncUserFactory.create(
              syncModule,
              provideUserApiProvider,
              provideUserAgreementApiProvider,
              provideEtagRepositoryProvider,
              provideUserDaoProvider,
              DaggerAppComponent.this.provideUserManagerProvider,
              provideEulaManagerProvider,
              defaultApiErrorHandlerProvider);
      // The DAO, its local data source and the preferences use case depend on each other in this
      // order. The DAO also takes the current-time provider.
      provideUserPreferencesDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideUserPreferencesDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  userPreferencesTableProvider,
                  provideCurrentTimeProvider));
      provideUserPreferencesLocalDataSourceProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideUserPreferencesLocalDataSourceFactory.create(
                  databaseConfigurationModule, provideUserPreferencesDaoProvider));
      syncUserPreferencesUseCaseProvider =
          UseCaseModule_SyncUserPreferencesUseCaseFactory.create(
              useCaseModule,
              provideUserApiProvider,
              defaultApiErrorHandlerProvider,
              provideUserDaoProvider,
              provideUserPreferencesLocalDataSourceProvider,
              provideEtagRepositoryProvider,
              provideGripBusProvider);
      syncUserPreferencesProvider =
          SyncModule_SyncUserPreferencesFactory.create(
              syncModule, syncUserPreferencesUseCaseProvider);
      // The merchant DAO and data source are both scoped. The transaction DAO further down
      // receives this same data source.
      provideMerchantDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideMerchantDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  merchantTableProvider));
      provideMerchantLocalDataSourceProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideMerchantLocalDataSourceFactory.create(
                  databaseConfigurationModule, provideMerchantDaoProvider));
      // Scoped, so the tag DAO below receives this same view instance. It reads the tag,
      // transaction and account tables and the scheduler provider, which are all set before this
      // method.
      tagTransactionAccountViewProvider =
          DoubleCheck.provider(
              TagTransactionAccountView_Factory.create(
                  tagTableProvider,
                  transactionTableProvider,
                  accountTableProvider,
                  provideSchedulerProvider));
      // Receives the scoped tag view built just above, so the view must stay first.
      provideTagDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideTagDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  tagTableProvider,
                  accountTableProvider,
                  tagTransactionAccountViewProvider));
      provideTransactionImageDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideTransactionImageDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  transactionImageTableProvider));
      // Joins transactions with merchants. Together with the filtering and merchant-account views,
      // it must exist before the transaction DAO.
      transactionMerchantViewProvider =
          DoubleCheck.provider(
              TransactionMerchantView_Factory.create(
                  transactionTableProvider, merchantTableProvider, provideSchedulerProvider));
      // Spans five tables (transaction, merchant, tag, account and institution), so all five table
      // providers must exist before the first get().
      filteringViewProvider =
          DoubleCheck.provider(
              FilteringView_Factory.create(
                  transactionTableProvider,
                  merchantTableProvider,
                  tagTableProvider,
                  accountTableProvider,
                  institutionTableProvider,
                  provideSchedulerProvider));
      transactionMerchantAccountViewProvider =
          DoubleCheck.provider(
              TransactionMerchantAccountView_Factory.create(
                  transactionTableProvider,
                  merchantTableProvider,
                  accountTableProvider,
                  provideSchedulerProvider));
      // The transaction DAO takes twelve providers besides the module. They include the merchant
      // data source, the tag and image DAOs and the three views, and all of them must be assigned
      // above it. It is scoped, so both transaction sync tasks below share this one DAO.
      provideTransactionDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideTransactionDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  transactionTableProvider,
                  merchantTableProvider,
                  accountTableProvider,
                  provideMerchantLocalDataSourceProvider,
                  provideTagDaoProvider,
                  tagTableProvider,
                  provideTransactionImageDaoProvider,
                  transactionMerchantViewProvider,
                  filteringViewProvider,
                  transactionMerchantAccountViewProvider,
                  transactionImageTableProvider));
      // Shared input for the transaction sync and the payments sync use case, so it must sit above
      // both. It is not scoped, so each consumer gets its own instance over the user DAO.
      updatedSinceLocalDataSourceProvider =
          SyncModule_UpdatedSinceLocalDataSourceFactory.create(syncModule, provideUserDaoProvider);
      // Two transaction sync tasks are wired in this method. This one works over the sync API with
      // ETag and updated-since state. The V2 task below goes through the enabled display accounts
      // and the per-account use case.
      syncTransactionsProvider =
          SyncModule_SyncTransactionsFactory.create(
              syncModule,
              provideSyncApiProvider,
              provideTransactionDaoProvider,
              provideUserDaoProvider,
              updatedSinceLocalDataSourceProvider,
              provideEtagRepositoryProvider,
              defaultApiErrorHandlerProvider);
      // Scoped. One user data source serves the V2 transaction use case, the V2 sync task and the
      // current-user use case.
      userLocalDataSourceProvider =
          DoubleCheck.provider(UserDi_UserLocalDataSourceFactory.create(userDi, provideUserDaoProvider));
      getAccountsUseCaseProvider =
          AccountDi_GetAccountsUseCaseFactory.create(accountDi, accountLocalDataSourceProvider);
      // Derived from the accounts use case, which therefore must be assigned first.
      getEnabledDisplayAccountsUseCaseProvider =
          AccountDi_GetEnabledDisplayAccountsUseCaseFactory.create(
              accountDi, getAccountsUseCaseProvider);
      // Every API provider in this method builds on provideOkHttpClientProvider, but this client
      // is assembled here from separate pieces. Those are the authentication, time-based passcode,
      // ETag, cookie-jar and Chucker providers. It is not wrapped in DoubleCheck, so each get()
      // builds a new client. Here its one consumer is the transaction network service.
      provideHttpClientProvider =
          OperationModule_ProvideHttpClientFactory.create(
              operationModule,
              provideAuthenticationInterceptorProvider,
              provideTimeBasedPasscodeInterceptorProvider,
              provideEtagInterceptorProvider,
              provideCookieJarProvider,
              provideChuckerInterceptorProvider);
      // Not scoped, so every get() returns a new service built over a client from the provider
      // above.
      transactionNetworkServiceProvider =
          TransactionDi_TransactionNetworkServiceFactory.create(
              transactionDi, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // Scoped: one sync model lives for the whole session, and every V2 transaction use case
      // built from this component uses it.
      transactionSyncModelProvider =
          DoubleCheck.provider(TransactionDi_TransactionSyncModelFactory.create(transactionDi));
      syncAccountsTransactionsUseCaseProvider =
          TransactionDi_SyncAccountsTransactionsUseCaseFactory.create(
              transactionDi,
              userLocalDataSourceProvider,
              provideTransactionDaoProvider,
              transactionNetworkServiceProvider,
              transactionSyncModelProvider);
      // Needs the user data source, the enabled display accounts and the per-account use case, so
      // all three must be assigned first.
      syncTransactionsV2Provider =
          SyncModule_SyncTransactionsV2Factory.create(
              syncModule,
              userLocalDataSourceProvider,
              getEnabledDisplayAccountsUseCaseProvider,
              syncAccountsTransactionsUseCaseProvider);
      provideAlertApiProvider =
          OperationModule_ProvideAlertApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      syncAlertsUseCaseProvider =
          UseCaseModule_SyncAlertsUseCaseFactory.create(
              useCaseModule,
              provideAlertApiProvider,
              defaultApiErrorHandlerProvider,
              provideAlertLocalDataSourceProvider,
              provideUserDaoProvider);
      syncAlertsProvider = SyncModule_SyncAlertsFactory.create(syncModule, syncAlertsUseCaseProvider);
      providePayeeApiProvider =
          OperationModule_ProvidePayeeApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // This payee service feeds both the payee sync and the bill pay fetch use case. It is
      // unscoped, so each of them is built over its own instance.
      payeeRetrofitServiceProvider =
          PayeeDi_PayeeRetrofitServiceFactory.create(
              payeeDi, providePayeeApiProvider, defaultApiErrorHandlerProvider);
      // Scoped DAO. The payee local data source below is not scoped, so each one built wraps this
      // same DAO.
      payeeDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_PayeeDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  payeeTableProvider));
      payeeLocalDataSourceProvider =
          PayeeDi_PayeeLocalDataSourceFactory.create(payeeDi, payeeDaoProvider);
      syncPayeesUseCaseProvider =
          UseCaseModule_SyncPayeesUseCaseFactory.create(
              useCaseModule,
              payeeRetrofitServiceProvider,
              payeeLocalDataSourceProvider,
              provideUserDaoProvider);
      syncPayeesProvider = SyncModule_SyncPayeesFactory.create(syncModule, syncPayeesUseCaseProvider);
      billPayFetchUseCaseProvider =
          UseCaseModule_BillPayFetchUseCaseFactory.create(
              useCaseModule,
              payeeRetrofitServiceProvider,
              provideUserDaoProvider,
              provideDispatcherProvider);
      billPayFetchProvider =
          SyncModule_BillPayFetchFactory.create(syncModule, billPayFetchUseCaseProvider);
      provideMessageApiProvider =
          OperationModule_ProvideMessageApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // Takes the current-time provider along with the message table. The message data source and
      // message sync are wired in this order on top of it.
      provideMessageDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideMessageDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  messageTableProvider,
                  provideCurrentTimeProvider));
      provideMessageLocalDataSourceProvider =
          MessageDi_ProvideMessageLocalDataSourceFactory.create(messageDi, provideMessageDaoProvider);
      syncMessagesUseCaseProvider =
          UseCaseModule_SyncMessagesUseCaseFactory.create(
              useCaseModule,
              provideMessageApiProvider,
              defaultApiErrorHandlerProvider,
              provideMessageLocalDataSourceProvider,
              provideUserDaoProvider);
      // Like deposits, transfers and cards, the message sync also takes syncStatusModelProvider,
      // which must be set before this method.
      syncMessagesProvider =
          SyncModule_SyncMessagesFactory.create(
              syncModule, syncMessagesUseCaseProvider, syncStatusModelProvider);
      providePaymentApiProvider =
          OperationModule_ProvidePaymentApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // Payments sync uses both the updated-since state and the ETag repository. It also needs
      // providePaymentDaoProvider, assigned before this method.
      syncPaymentsUseCaseProvider =
          UseCaseModule_SyncPaymentsUseCaseFactory.create(
              useCaseModule,
              providePaymentApiProvider,
              defaultApiErrorHandlerProvider,
              providePaymentDaoProvider,
              provideUserDaoProvider,
              updatedSinceLocalDataSourceProvider,
              provideEtagRepositoryProvider,
              provideDispatcherProvider);
      syncPaymentsProvider =
          SyncModule_SyncPaymentsFactory.create(syncModule, syncPaymentsUseCaseProvider);
      // Placeholder whose delegate is set later, so dependents can be wired before the executor exists.
      taskExecutorProvider = new DelegateFactory<>();
      // taskExecutorProvider is still an empty DelegateFactory at this point. Passing it in is
      // fine because the factory only keeps the provider. Calling get() on it before setDelegate
      // has run throws IllegalStateException, though. So no deposit, transfer, transfer-account or
      // fetch task may be resolved until the delegate is installed.
      syncDepositsProvider =
          SyncModule_SyncDepositsFactory.create(
              syncModule,
              provideSyncApiProvider,
              taskExecutorProvider,
              provideUserDaoProvider,
              provideDepositLocalDataSourceProvider,
              provideEtagRepositoryProvider,
              syncStatusModelProvider,
              provideGripBusProvider,
              defaultApiErrorHandlerProvider);
      providePaymentCardApiProvider =
          OperationModule_ProvidePaymentCardApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // Spans the card and account-to-card tables plus the current-time provider. The card local
      // data source and the card sync depend on it.
      provideCardDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideCardDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  cardTableProvider,
                  accountToCardTableProvider,
                  provideCurrentTimeProvider));
      providePaymentCardLocalDataSourceProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvidePaymentCardLocalDataSourceFactory.create(
                  databaseConfigurationModule, provideCardDaoProvider));
      provideTravelNoticeDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideTravelNoticeDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  travelNoticeTableProvider));
      provideTravelNoticeLocalDataSourceProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideTravelNoticeLocalDataSourceFactory.create(
                  databaseConfigurationModule, provideTravelNoticeDaoProvider));
      // Card sync combines the payment-card and travel-notice data sources, so both DAO and data
      // source pairs above must come first.
      syncCardsProvider =
          SyncModule_SyncCardsFactory.create(
              syncModule,
              providePaymentCardApiProvider,
              syncStatusModelProvider,
              provideUserDaoProvider,
              providePaymentCardLocalDataSourceProvider,
              provideTravelNoticeLocalDataSourceProvider,
              provideGripBusProvider,
              defaultApiErrorHandlerProvider);
      provideTransferDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideTransferDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  transferTableProvider));
      provideTransferLocalDataSourceProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideTransferLocalDataSourceFactory.create(
                  databaseConfigurationModule, provideTransferDaoProvider));
      // Takes the same task executor placeholder as the deposit sync, with the same rule: resolve
      // only after its delegate is set.
      syncTransfersProvider =
          SyncModule_SyncTransfersFactory.create(
              syncModule,
              provideSyncApiProvider,
              provideEtagRepositoryProvider,
              provideUserDaoProvider,
              provideTransferLocalDataSourceProvider,
              syncStatusModelProvider,
              taskExecutorProvider,
              provideGripBusProvider,
              defaultApiErrorHandlerProvider);
      // Also holds the unset task executor placeholder, so it cannot be resolved before the
      // delegate is installed.
      syncTransferAccountsProvider =
          SyncModule_SyncTransferAccountsFactory.create(
              syncModule,
              provideSyncApiProvider,
              taskExecutorProvider,
              provideUserDaoProvider,
              provideEtagRepositoryProvider,
              provideGripBusProvider,
              defaultApiErrorHandlerProvider);
      provideDeviceApiProvider =
          OperationModule_ProvideDeviceApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // Scoped, so every device registration use case built here reads the same device provider.
      // The push notification info provider below is scoped the same way.
      provideDeviceProvider$application_productionBpfcuReleaseProvider =
          DoubleCheck.provider(
              GripLibModule_ProvideDeviceProvider$application_productionBpfcuReleaseFactory.create(
                  gripLibModule));
      providePushNotificationInfoProvider$application_productionBpfcuReleaseProvider =
          DoubleCheck.provider(
              GripLibModule_ProvidePushNotificationInfoProvider$application_productionBpfcuReleaseFactory
                  .create(gripLibModule));
      // Needs both scoped providers above plus the device API, error handler, user DAO and
      // dispatcher.
      syncDeviceAndRegistrationUseCaseProvider =
          UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory.create(
              useCaseModule,
              provideDeviceApiProvider,
              defaultApiErrorHandlerProvider,
              provideUserDaoProvider,
              provideDeviceProvider$application_productionBpfcuReleaseProvider,
              providePushNotificationInfoProvider$application_productionBpfcuReleaseProvider,
              provideDispatcherProvider);
      syncDeviceAndRegistrationProvider =
          SyncModule_SyncDeviceAndRegistrationFactory.create(
              syncModule, syncDeviceAndRegistrationUseCaseProvider);
      provideDocumentApiProvider =
          OperationModule_ProvideDocumentApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // One DAO per session over three document settings tables: institution, per-account and
      // all-accounts.
      provideDocumentSettingsDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideDocumentSettingsDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  institutionDocumentSettingsTableProvider,
                  perAccountDocumentSettingsTableProvider,
                  allAccountsDocumentSettingsTableProvider));
      // Four sync tasks take this data source: institution settings, disclosure, disclosure
      // acceptance and account settings. It is unscoped, so each task's get() builds its own data
      // source, but all of them wrap the one DAO above.
      provideDocumentSettingsLocalDataSourceProvider =
          DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory.create(
              documentDi, provideDocumentSettingsDaoProvider);
      syncInstitutionDocumentSettingsProvider =
          SyncModule_SyncInstitutionDocumentSettingsFactory.create(
              syncModule,
              provideDocumentApiProvider,
              provideUserDaoProvider,
              provideDocumentSettingsLocalDataSourceProvider,
              defaultApiErrorHandlerProvider);
      // Scoped and built from the context and the local user id. The disclosure sync and the
      // acceptance sync share this one manager.
      documentDisclosureManagerProvider =
          DoubleCheck.provider(
              ManagerModule_DocumentDisclosureManagerFactory.create(
                  managerModule,
                  provideContext$application_productionBpfcuReleaseProvider,
                  provideLocalUserId$application_productionBpfcuReleaseProvider));
      syncDocumentsDisclosureProvider =
          SyncModule_SyncDocumentsDisclosureFactory.create(
              syncModule,
              provideDocumentApiProvider,
              provideDocumentSettingsLocalDataSourceProvider,
              documentDisclosureManagerProvider,
              provideUserDaoProvider,
              defaultApiErrorHandlerProvider);
      syncDocumentDisclosureAcceptanceProvider =
          SyncModule_SyncDocumentDisclosureAcceptanceFactory.create(
              syncModule,
              provideDocumentApiProvider,
              provideUserDaoProvider,
              provideDocumentSettingsLocalDataSourceProvider,
              documentDisclosureManagerProvider,
              defaultApiErrorHandlerProvider);
      syncDocumentAccountSettingsProvider =
          SyncModule_SyncDocumentAccountSettingsFactory.create(
              syncModule,
              provideDocumentApiProvider,
              provideUserDaoProvider,
              provideDocumentSettingsLocalDataSourceProvider,
              defaultApiErrorHandlerProvider);
      // Scoped per session and built from the context and the local user id, like the EULA,
      // disclosure and developer options managers.
      providePaymentsConfigurationLocalDataSourceProvider =
          DoubleCheck.provider(
              ManagerModule_ProvidePaymentsConfigurationLocalDataSourceFactory.create(
                  managerModule,
                  provideContext$application_productionBpfcuReleaseProvider,
                  provideLocalUserId$application_productionBpfcuReleaseProvider));
      syncPaymentsConfigurationUseCaseProvider =
          UseCaseModule_SyncPaymentsConfigurationUseCaseFactory.create(
              useCaseModule,
              providePaymentApiProvider,
              defaultApiErrorHandlerProvider,
              providePaymentsConfigurationLocalDataSourceProvider,
              provideUserDaoProvider);
      syncPaymentsConfigurationProvider =
          SyncModule_SyncPaymentsConfigurationFactory.create(
              syncModule, syncPaymentsConfigurationUseCaseProvider);
      // DoubleCheck caches the first UserId this returns. For the rest of this session component's
      // life, every get() gives back that same object, even if the app-level UserManager changes
      // afterwards.
      activeUserIdProvider =
          DoubleCheck.provider(
              LibraryModule_ActiveUserIdFactory.create(
                  libraryModule,
                  DaggerAppComponent.this.provideUserManagerProvider,
                  provideLocalUserId$application_productionBpfcuReleaseProvider));
      // Fetch is the fourth holder of the task executor placeholder. It also takes the cached
      // active user id from just above, so that assignment must come first.
      fetchProvider =
          SyncModule_FetchFactory.create(
              syncModule,
              provideSyncApiProvider,
              provideGripBusProvider,
              requirePrimaryInstitutionUseCaseProvider,
              activeUserIdProvider,
              taskExecutorProvider,
              defaultApiErrorHandlerProvider);
      // Scoped, so the version read from versionModelProvider is taken once per session component.
      appVersionProvider =
          DoubleCheck.provider(
              GripLibMiscModule_AppVersionProviderFactory.create(
                  gripLibMiscModule, versionModelProvider));
      // Also needs institutionLocalDataSourceProvider and buildLevelInstitutionProvider, both set
      // before this method.
      checkAppVersionProvider =
          SyncModule_CheckAppVersionFactory.create(
              syncModule,
              provideSyncApiProvider,
              appVersionProvider,
              institutionLocalDataSourceProvider,
              defaultApiErrorHandlerProvider,
              buildLevelInstitutionProvider);
      provideDeveloperOptionsManagerProvider =
          DoubleCheck.provider(
              ManagerModule_ProvideDeveloperOptionsManagerFactory.create(
                  managerModule,
                  provideContext$application_productionBpfcuReleaseProvider,
                  provideLocalUserId$application_productionBpfcuReleaseProvider));
      // Pulls in both the EULA manager and the developer options manager, so each of them must be
      // assigned above.
      syncInstitutionProvider =
          SyncModule_SyncInstitutionFactory.create(
              syncModule,
              provideSyncApiProvider,
              institutionLocalDataSourceProvider,
              provideUserDaoProvider,
              provideEtagRepositoryProvider,
              provideEulaManagerProvider,
              provideDeveloperOptionsManagerProvider,
              provideGripBusProvider,
              defaultApiErrorHandlerProvider,
              buildLevelInstitutionProvider);
      getCurrentUserUseCaseProvider =
          UserDi_GetCurrentUserUseCaseFactory.create(userDi, userLocalDataSourceProvider);
      provideOnTasksCancelledListener$application_productionBpfcuReleaseProvider =
          DoubleCheck.provider(
              GripLibModule_ProvideOnTasksCancelledListener$application_productionBpfcuReleaseFactory
                  .create(gripLibModule));
      provideOnTasksCompletedListener$application_productionBpfcuReleaseProvider =
          DoubleCheck.provider(
              GripLibModule_ProvideOnTasksCompletedListener$application_productionBpfcuReleaseFactory
                  .create(gripLibModule));
      // Scoped. It takes both scoped listener providers above, which must therefore be assigned
      // first.
      provideTaskManagerProvider =
          DoubleCheck.provider(
              OperationModule_ProvideTaskManagerFactory.create(
                  operationModule,
                  provideOnTasksCancelledListener$application_productionBpfcuReleaseProvider,
                  provideOnTasksCompletedListener$application_productionBpfcuReleaseProvider,
                  provideDispatcherProvider));
      // Built from the module alone; it takes no other providers.
      getRemoteConversationsUseCaseProvider =
          ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory.create(
              conversationsIntegrationModule);
      provideConversationsAbilitiesDaoProvider =
          DoubleCheck.provider(
              DatabaseConfigurationModule_ProvideConversationsAbilitiesDaoFactory.create(
                  databaseConfigurationModule,
                  provideDatabaseManagerProvider,
                  conversationsAbilitiesTableProvider));
      // Needs the scoped conversations abilities DAO just above, plus the sync API and error
      // handler.
      syncConversationsAbilitiesProvider =
          SyncModule_SyncConversationsAbilitiesFactory.create(
              syncModule,
              provideSyncApiProvider,
              provideConversationsAbilitiesDaoProvider,
              defaultApiErrorHandlerProvider);
      provideExternalTransferAccountsApiProvider =
          OperationModule_ProvideExternalTransferAccountsApiFactory.create(
              operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
    }

    /**
     * Continues the session graph setup. Every create call here reads provider fields at that
     * moment, so fields such as the database manager, user DAO, dispatcher, HTTP clients, task
     * manager and bus must already be assigned. Within this method, statements must stay in
     * dependency order. For example, the sync runner needs the ACH and external-transfer sync
     * steps above it, and the task executor delegate needs the sync runner and the transfer
     * account data source.
     */
    private void initialize3(AccountsModule accountsModule, ActivityModule activityModule, AlertsConfigurationModule alertsConfigurationModule,
        BillPayModule billPayModule, CardManagementModule cardManagementModule, ConversationsIntegrationModule conversationsIntegrationModule,
        DatabaseConfigurationModule databaseConfigurationModule, DatabaseConfigurationFieldsModule databaseConfigurationFieldsModule, DecoratorModule decoratorModule,
        FragmentModule fragmentModule, GripLibModule gripLibModule, GripLibMiscModule gripLibMiscModule, LibraryModule libraryModule,
        ManagerModule managerModule, SyncModule syncModule, SyncLayerModule syncLayerModule, UseCaseModule useCaseModule,
        InstitutionModule institutionModule, InstitutionLocationsModule institutionLocationsModule, LoginModule loginModule,
        OperationModule operationModule, PasswordModule passwordModule, MessageModule messageModule, ModelModule modelModule,
        NavigationModule navigationModule, AccountDi accountDi, AchDi achDi, AlertConfigDi alertConfigDi, AuthDi authDi, OrganizationDi organizationDi,
        CoilDi coilDi, DashboardDi dashboardDi, DeveloperOptionsDi developerOptionsDi, DialogDi dialogDi, DocumentDi documentDi, EnsentaDi ensentaDi,
        ExternalTransferAccountDi externalTransferAccountDi, HighRiskDi highRiskDi, InstitutionDi institutionDi, MessageDi messageDi, PayeeDi payeeDi,
        PaymentDi paymentDi, RecoveryDi recoveryDi, SettingsDi settingsDi, TransactionDi transactionDi, TwoFactorDi twoFactorDi, UserDi userDi,
        ZelleDi zelleDi, RemoteDepositModule remoteDepositModule, SecurityModule securityModule, ServiceModule serviceModule,
        SettingsModule settingsModule, SmallBusinessModule smallBusinessModule, StartupModule startupModule, TransferModule transferModule,
        UtilModule utilModule, UUID uuid) {
      providePendingExternalTransferAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvidePendingExternalTransferAccountDaoFactory.create(databaseConfigurationModule,
          provideDatabaseManagerProvider, pendingExternalTransferAccountTableProvider));
      // Wraps the pending DAO assigned on the line above. Swapping the two statements would
      // capture a null provider.
      providePendingExternalTransferAccountLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvidePendingExternalTransferAccountLocalDataSourceFactory.create(databaseConfigurationModule,
          providePendingExternalTransferAccountDaoProvider));
      // This is the current (non-pending) external-transfer DAO. It is scoped for the same
      // reason as the pending one and is built on the same database manager.
      provideExternalTransferAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideExternalTransferAccountDaoFactory.create(databaseConfigurationModule,
          provideDatabaseManagerProvider, externalTransferAccountTableProvider));
      provideExternalTransferAccountLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideExternalTransferAccountLocalDataSourceFactory.create(databaseConfigurationModule,
          provideExternalTransferAccountDaoProvider));
      // Unscoped, so each get() builds a new use case. It reads both the pending and the
      // current external-transfer data sources, so both must be assigned first.
      syncExternalTransferAccountsUseCaseProvider = UseCaseModule_SyncExternalTransferAccountsUseCaseFactory.create(useCaseModule,
          provideExternalTransferAccountsApiProvider, provideUserDaoProvider,
          providePendingExternalTransferAccountLocalDataSourceProvider,
          provideExternalTransferAccountLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      syncExternalTransferAccountsProvider = SyncModule_SyncExternalTransferAccountsFactory.create(syncModule,
          syncExternalTransferAccountsUseCaseProvider);
      // Scoped, so the ACH sync use case and any other reader share one local data source.
      achEntitlementsLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_AchEntitlementsLocalDataSourceFactory.create(databaseConfigurationModule,
          provideDatabaseManagerProvider, achEntitlementsTableProvider));
      // Unscoped. Each get() creates a network service from the shared HTTP client and error
      // handler.
      achNetworkServiceProvider = AchDi_AchNetworkServiceFactory.create(achDi,
          provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // Combines the user data, the ACH local store and the network service. The three
      // providers must be assigned before this line.
      syncAchEntitlementsUseCaseProvider = AchDi_SyncAchEntitlementsUseCaseFactory.create(achDi,
          userLocalDataSourceProvider, achEntitlementsLocalDataSourceProvider, achNetworkServiceProvider);
      syncAchEntitlementsProvider = SyncModule_SyncAchEntitlementsFactory.create(syncModule,
          syncAchEntitlementsUseCaseProvider);
      // Collects every sync step into one runner. It is unscoped, so each get() builds a new
      // runner from the current step providers. It must be assigned here, before the task
      // executor delegate that reads syncRunnerProvider. Moving it below that point would
      // hand the executor null.
      syncRunnerProvider = SyncModule_SyncRunnerFactory.create(syncModule, provideDispatcherProvider,
          syncDashboardProvider, syncAccountsProvider, syncAccountEntitlementsProvider, syncUserProvider,
          syncUserPreferencesProvider, syncTransactionsProvider, syncTransactionsV2Provider,
          syncAlertsProvider, syncPayeesProvider, billPayFetchProvider, syncMessagesProvider,
          syncPaymentsProvider, syncDepositsProvider, syncCardsProvider, syncTransfersProvider,
          syncTransferAccountsProvider, syncDeviceAndRegistrationProvider,
          syncInstitutionDocumentSettingsProvider, syncDocumentsDisclosureProvider,
          syncDocumentDisclosureAcceptanceProvider, syncDocumentAccountSettingsProvider,
          syncPaymentsConfigurationProvider, institutionLocalDataSourceProvider, fetchProvider,
          syncStatusModelProvider, checkAppVersionProvider, syncInstitutionProvider,
          provideSyncTimingCoordinatorProvider, provideGripBusProvider, getCurrentUserUseCaseProvider,
          provideTaskManagerProvider, getRemoteConversationsUseCaseProvider,
          syncConversationsAbilitiesProvider, syncExternalTransferAccountsProvider,
          syncAchEntitlementsProvider, provideDeveloperOptionsManagerProvider);
      // Must be assigned before the task executor delegate is set below, because that
      // factory captures this field's current value. The DAO also takes the current-time
      // provider.
      provideTransferAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTransferAccountDaoFactory.create(databaseConfigurationModule,
          provideDatabaseManagerProvider, transferAccountTableProvider, provideCurrentTimeProvider));
      // Scoped local data source over the scoped DAO above. It is captured by the task
      // executor delegate, so it must precede it.
      provideTransferAccountLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTransferAccountLocalDataSourceFactory.create(databaseConfigurationModule,
          provideTransferAccountDaoProvider));
      // The task executor provider was created as a DelegateFactory earlier; its real factory is set here.
      DelegateFactory.setDelegate(taskExecutorProvider,
          OperationModule_TaskExecutorFactory.create(operationModule, provideTaskApiProvider, provideGripBusProvider,
          provideAlertLocalDataSourceProvider, accountLocalDataSourceProvider,
          provideDepositLocalDataSourceProvider, institutionLocalDataSourceProvider,
          providePaymentDaoProvider, syncStatusModelProvider, provideSyncTimingCoordinatorProvider,
          syncRunnerProvider, provideTransactionDaoProvider, provideTransferAccountLocalDataSourceProvider,
          provideTransferLocalDataSourceProvider, provideUserDaoProvider,
          provideDeveloperOptionsManagerProvider, defaultApiErrorHandlerProvider));
      // This use case gets taskExecutorProvider, which is the DelegateFactory itself. Calls
      // reach the real executor only through get(), and this works because the delegate was
      // set just above. Dagger's DelegateFactory throws if get() is called before
      // setDelegate, and it allows only one setDelegate call.
      createAccountUseCaseProvider = UseCaseModule_CreateAccountUseCaseFactory.create(useCaseModule,
          provideAccountApiProvider, provideUserDaoProvider, requirePrimaryInstitutionUseCaseProvider,
          provideGripBusProvider, defaultApiErrorHandlerProvider, taskExecutorProvider);
      // All models built here with DoubleCheck exist once per session component and are
      // created lazily on the first get().
      accountModelProvider = DoubleCheck.provider(AccountModel_Factory.create(provideGripBusProvider,
          createAccountUseCaseProvider, provideTaskManagerProvider));
      provideDepositAccountApiProvider = OperationModule_ProvideDepositAccountApiFactory.create(operationModule,
          provideOkHttpClientProvider, provideDispatcherProvider);
      getDepositAccountsUseCaseProvider = UseCaseModule_GetDepositAccountsUseCaseFactory.create(useCaseModule,
          provideDepositAccountApiProvider, defaultApiErrorHandlerProvider,
          provideUserDaoProvider, provideDispatcherProvider);
      getAccountUseCaseProvider = AccountDi_GetAccountUseCaseFactory.create(accountDi,
          accountLocalDataSourceProvider);
      createDisplayDepositAccountUseCaseProvider = UseCaseModule_CreateDisplayDepositAccountUseCaseFactory.create(useCaseModule,
          getAccountUseCaseProvider);
      provideDepositApiProvider = OperationModule_ProvideDepositApiFactory.create(operationModule,
          provideOkHttpClientProvider, provideDispatcherProvider);
      // Goes through the task executor delegate, like the account and transfer use cases.
      submitDepositUseCaseProvider = UseCaseModule_SubmitDepositUseCaseFactory.create(useCaseModule,
          provideDepositApiProvider, provideUserDaoProvider,
          defaultApiErrorHandlerProvider, taskExecutorProvider, provideDispatcherProvider);
      createRdcAccountsUseCaseProvider = UseCaseModule_CreateRdcAccountsUseCaseFactory.create(useCaseModule,
          provideDepositAccountApiProvider, defaultApiErrorHandlerProvider, provideUserDaoProvider,
          provideDispatcherProvider);
      // The deposit model needs all four deposit use cases above. Each is unscoped, so the
      // model gets them from the factory rather than from a shared cache.
      depositModelProvider = DoubleCheck.provider(DepositModel_Factory.create(provideGripBusProvider,
          getDepositAccountsUseCaseProvider, createDisplayDepositAccountUseCaseProvider,
          submitDepositUseCaseProvider, createRdcAccountsUseCaseProvider, provideTaskManagerProvider,
          provideDispatcherProvider));
      // One API provider serves both institution search and institution locations.
      provideInstitutionApiProvider = OperationModule_ProvideInstitutionApiFactory.create(operationModule,
          provideOkHttpClientProvider, provideDispatcherProvider);
      institutionSearchUseCaseProvider = UseCaseModule_InstitutionSearchUseCaseFactory.create(useCaseModule,
          provideInstitutionApiProvider, defaultApiErrorHandlerProvider,
          provideDispatcherProvider, provideDeveloperOptionsManagerProvider);
      getInstitutionLocationsUseCaseProvider = UseCaseModule_GetInstitutionLocationsUseCaseFactory.create(useCaseModule,
          provideInstitutionApiProvider, requirePrimaryInstitutionUseCaseProvider,
          defaultApiErrorHandlerProvider, provideDispatcherProvider);
      provideInstitutionLinkApiProvider = OperationModule_ProvideInstitutionLinkApiFactory.create(operationModule,
          provideOkHttpClientProvider, provideDispatcherProvider);
      // Scoped, so all link operations in this session use one service. That service is
      // bound to the active user id.
      institutionLinkServiceProvider = DoubleCheck.provider(LibraryModule_InstitutionLinkServiceFactory.create(libraryModule,
          provideInstitutionLinkApiProvider, defaultApiErrorHandlerProvider,
          activeUserIdProvider, provideTaskManagerProvider));
      // Unscoped. Each get() produces a new link-URL task built on the scoped link service.
      getInstitutionLinkUrlTaskProvider = ModelModule_GetInstitutionLinkUrlTaskFactory.create(modelModule,
          provideTaskManagerProvider, provideGripBusProvider, institutionLinkServiceProvider,
          provideSchedulerProvider);
      // The institution model combines search, locations and the link-URL task. It is scoped
      // like the other models.
      institutionModelProvider = DoubleCheck.provider(InstitutionModel_Factory.create(provideGripBusProvider,
          institutionSearchUseCaseProvider, getInstitutionLocationsUseCaseProvider,
          getInstitutionLinkUrlTaskProvider, provideTaskManagerProvider));
      provideTransactionApiProvider = OperationModule_ProvideTransactionApiFactory.create(operationModule,
          provideOkHttpClientProvider, provideDispatcherProvider);
      // Reads transactions and cached images from local DAOs and fetches missing images
      // through the transaction API.
      getTransactionImageUseCaseProvider = UseCaseModule_GetTransactionImageUseCaseFactory.create(useCaseModule,
          provideUserDaoProvider, provideTransactionDaoProvider, provideTransactionApiProvider,
          provideTransactionImageDaoProvider, provideDispatcherProvider);
      transactionImageModelProvider = DoubleCheck.provider(TransactionImageModel_Factory.create(provideGripBusProvider,
          getTransactionImageUseCaseProvider, provideTaskManagerProvider));
      // A single aggregation-transfer API provider feeds the initiate use case and the four
      // select/confirm use cases below.
      provideAggTransferApiProvider = OperationModule_ProvideAggTransferApiFactory.create(operationModule,
          provideOkHttpClientProvider, provideDispatcherProvider);
      // The three scheduled-transfer use cases below also receive the task executor delegate
      // and the bus in the same way.
      initiateAggTransferUseCaseProvider = UseCaseModule_InitiateAggTransferUseCaseFactory.create(useCaseModule,
          provideUserDaoProvider, provideAggTransferApiProvider, provideGripBusProvider, taskExecutorProvider,
          provideDispatcherProvider);
      // This API provider is shared by the initiate, delete and edit scheduled-transfer use
      // cases.
      provideTransferApiProvider = OperationModule_ProvideTransferApiFactory.create(operationModule,
          provideOkHttpClientProvider, provideDispatcherProvider);
      initiateScheduledTransferUseCaseProvider = UseCaseModule_InitiateScheduledTransferUseCaseFactory.create(useCaseModule,
          provideUserDaoProvider, provideTransferApiProvider, provideGripBusProvider, taskExecutorProvider,
          provideDispatcherProvider);
      deleteScheduledTransferUseCaseProvider = UseCaseModule_DeleteScheduledTransferUseCaseFactory.create(useCaseModule,
          provideUserDaoProvider, provideTransferApiProvider, provideGripBusProvider, taskExecutorProvider,
          provideDispatcherProvider);
      editScheduledTransferUseCaseProvider = UseCaseModule_EditScheduledTransferUseCaseFactory.create(useCaseModule,
          provideUserDaoProvider, provideTransferApiProvider, provideGripBusProvider, taskExecutorProvider,
          provideDispatcherProvider);
      // The select and confirm steps use the error handler but not the task executor, unlike
      // the initiate, delete and edit use cases.
      selectTransferClassUseCaseProvider = UseCaseModule_SelectTransferClassUseCaseFactory.create(useCaseModule,
          provideAggTransferApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider,
          provideDispatcherProvider);
      selectFromTransferAccountUseCaseProvider = UseCaseModule_SelectFromTransferAccountUseCaseFactory.create(useCaseModule,
          provideAggTransferApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider,
          provideDispatcherProvider);
      selectToTransferInformationUseCaseProvider = UseCaseModule_SelectToTransferInformationUseCaseFactory.create(useCaseModule,
          provideAggTransferApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider,
          provideDispatcherProvider);
      confirmAccountToAccountTransferUseCaseProvider = UseCaseModule_ConfirmAccountToAccountTransferUseCaseFactory.create(useCaseModule,
          provideAggTransferApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider,
          provideDispatcherProvider);
      // The transfer model needs all nine transfer use cases, so every one of them must be
      // assigned before this line.
      transferModelProvider = DoubleCheck.provider(TransferModel_Factory.create(provideGripBusProvider,
          provideTaskManagerProvider, initiateAggTransferUseCaseProvider,
          initiateScheduledTransferUseCaseProvider, deleteScheduledTransferUseCaseProvider,
          editScheduledTransferUseCaseProvider, selectTransferClassUseCaseProvider,
          selectFromTransferAccountUseCaseProvider, selectToTransferInformationUseCaseProvider,
          confirmAccountToAccountTransferUseCaseProvider));
      // One verification API provider backs both login questions and the username/password
      // check.
      provideVerificationApiProvider = OperationModule_ProvideVerificationApiFactory.create(operationModule,
          provideOkHttpClientProvider, provideDispatcherProvider);
      answerLoginQuestionsUseCaseProvider = UseCaseModule_AnswerLoginQuestionsUseCaseFactory.create(useCaseModule,
          provideVerificationApiProvider, provideUserDaoProvider,
          defaultApiErrorHandlerProvider, provideDispatcherProvider);
      provideSignInApiProvider = OperationModule_ProvideSignInApiFactory.create(operationModule,
          provideOkHttpClientProvider, provideDispatcherProvider);
      selectLoginOptionUseCaseProvider = UseCaseModule_SelectLoginOptionUseCaseFactory.create(useCaseModule,
          provideSignInApiProvider, provideUserDaoProvider,
          defaultApiErrorHandlerProvider, provideDispatcherProvider);
      verifiedUsernamePasswordUseCaseProvider = UseCaseModule_VerifiedUsernamePasswordUseCaseFactory.create(useCaseModule,
          provideVerificationApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider,
          provideDispatcherProvider);
      // Needs only the user DAO and the dispatcher, with no API provider.
      changePasscodeUseCaseProvider = UseCaseModule_ChangePasscodeUseCaseFactory.create(useCaseModule,
          provideUserDaoProvider, provideDispatcherProvider);
      // The user model bundles the four login and passcode use cases above.
      userModelProvider = DoubleCheck.provider(UserModel_Factory.create(provideGripBusProvider,
          provideTaskManagerProvider, answerLoginQuestionsUseCaseProvider, selectLoginOptionUseCaseProvider,
          verifiedUsernamePasswordUseCaseProvider, changePasscodeUseCaseProvider));
      // Scoped device service. It combines the device API, the user DAO and the task
      // manager.
      deviceServiceProvider = DoubleCheck.provider(LibraryModule_DeviceServiceFactory.create(libraryModule,
          provideDeviceApiProvider, defaultApiErrorHandlerProvider, provideUserDaoProvider,
          provideTaskManagerProvider));
      // The agent DAO spans two tables, agents and conversation-agent join times. All
      // conversation DAOs below are scoped and share one database manager.
      provideAgentDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAgentDaoFactory.create(databaseConfigurationModule,
          provideDatabaseManagerProvider, agentTableProvider, conversationAgentJoinTimesTableProvider));
      provideAttachmentDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAttachmentDaoFactory.create(databaseConfigurationModule,
          provideDatabaseManagerProvider, attachmentTableProvider));
      provideChooseNounDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideChooseNounDaoFactory.create(databaseConfigurationModule,
          provideDatabaseManagerProvider, chooseNounTableProvider));
      provideAutoReplyDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAutoReplyDaoFactory.create(databaseConfigurationModule,
          provideDatabaseManagerProvider, autoReplyTableProvider));
      provideConversationsDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideConversationsDaoFactory.create(databaseConfigurationModule,
          provideDatabaseManagerProvider, conversationsTableProvider));
      provideConversationMessagesDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideConversationMessagesDaoFactory.create(databaseConfigurationModule,
          provideDatabaseManagerProvider, conversationMessagesTableProvider));
      provideDeletionDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDeletionDaoFactory.create(databaseConfigurationModule,
          provideDatabaseManagerProvider, deletionTableProvider));
      // This DAO spans both the forms table and the form submissions table.
      provideAuthenticatedFormsDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAuthenticatedFormsDaoFactory.create(databaseConfigurationModule,
          provideDatabaseManagerProvider, authenticatedFormTableProvider,
          authenticatedFormSubmissionTableProvider));
      provideNounDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideNounDaoFactory.create(databaseConfigurationModule,
          provideDatabaseManagerProvider, nounTableProvider));
      connectivityMonitorProvider = GripLibMiscModule_ConnectivityMonitorFactory.create(gripLibMiscModule,
          provideContext$application_productionBpfcuReleaseProvider);
      messageChangeProcessorProvider = SyncLayerModule_MessageChangeProcessorFactory.create(syncLayerModule,
          provideUserDaoProvider, provideMessageApiProvider, provideMessageLocalDataSourceProvider,
          defaultApiErrorHandlerProvider);
      alertChangeProcessorProvider = SyncLayerModule_AlertChangeProcessorFactory.create(syncLayerModule,
          provideUserDaoProvider, provideAlertApiProvider, provideAlertLocalDataSourceProvider,
          defaultApiErrorHandlerProvider);
      userPreferencesChangeProcessorProvider = SyncLayerModule_UserPreferencesChangeProcessorFactory.create(syncLayerModule,
          provideUserDaoProvider, provideUserApiProvider, provideUserPreferencesLocalDataSourceProvider,
          defaultApiErrorHandlerProvider);
      // Scoped, so the connectivity monitor and the three processors are resolved once, when
      // the layer is first requested.
      syncLayerProvider = DoubleCheck.provider(SyncLayerModule_SyncLayerFactory.create(syncLayerModule,
          connectivityMonitorProvider, provideSchedulerProvider, provideDispatcherProvider,
          messageChangeProcessorProvider, alertChangeProcessorProvider, userPreferencesChangeProcessorProvider));
      // Scoped. It is keyed by the local user id provider and shares the application
      // context.
      syncUtilProvider = DoubleCheck.provider(LibraryModule_SyncUtilFactory.create(libraryModule,
          provideContext$application_productionBpfcuReleaseProvider,
          provideLocalUserId$application_productionBpfcuReleaseProvider));
      sendSyncServiceCommandUseCaseProvider = ConversationsIntegrationModule_SendSyncServiceCommandUseCaseFactory.create(conversationsIntegrationModule);
      // Reused by the conversations sync layer, noun search, conversation abilities and
      // dashboard use cases. It must stay above all of those lines.
      observePrimaryInstitutionUseCaseProvider = UseCaseModule_ObservePrimaryInstitutionUseCaseFactory.create(useCaseModule,
          institutionLocalDataSourceProvider);
      cancellationJobProvider = ConversationsIntegrationModule_CancellationJobFactory.create(conversationsIntegrationModule);
      // Uses the app-level user manager through the outer instance and the per-session
      // cancellation Job. It is built once per session component.
      conversationsSyncLayerProvider = DoubleCheck.provider(ActivityModule_ConversationsSyncLayerFactory.create(activityModule,
          sendSyncServiceCommandUseCaseProvider, DaggerAppComponent.this.provideUserManagerProvider,
          provideSchedulerProvider, provideLocalUserId$application_productionBpfcuReleaseProvider,
          observePrimaryInstitutionUseCaseProvider, cancellationJobProvider));
      dialogFragmentFactoryProvider = DialogDi_DialogFragmentFactoryFactory.create(dialogDi);
      provideApplication$application_productionBpfcuReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideApplication$application_productionBpfcuReleaseFactory.create(gripLibModule));
      // The get, add and remove attachable providers are shared by all three noun view model
      // factories.
      getAttachablesUseCaseProvider = ConversationsIntegrationModule_GetAttachablesUseCaseFactory.create(conversationsIntegrationModule);
      addAttachableUseCaseProvider = ConversationsIntegrationModule_AddAttachableUseCaseFactory.create(conversationsIntegrationModule);
      removeAttachableUseCaseProvider = ConversationsIntegrationModule_RemoveAttachableUseCaseFactory.create(conversationsIntegrationModule);
      observePayeePaymentsUseCaseProvider = UseCaseModule_ObservePayeePaymentsUseCaseFactory.create(useCaseModule,
          providePaymentDaoProvider, accountLocalDataSourceProvider, payeeLocalDataSourceProvider,
          providePaymentsConfigurationLocalDataSourceProvider, provideSchedulerProvider);
      providePaymentNounViewModelFactoryProvider = MessageModule_ProvidePaymentNounViewModelFactoryFactory.create(messageModule,
          provideApplication$application_productionBpfcuReleaseProvider, getAttachablesUseCaseProvider,
          addAttachableUseCaseProvider, removeAttachableUseCaseProvider, observePayeePaymentsUseCaseProvider);
      // The enabled-display-accounts use case wraps this one. It is reused by noun search,
      // the account threshold check and the accounts view state.
      observeAccountsUseCaseProvider = AccountDi_ObserveAccountsUseCaseFactory.create(accountDi,
          accountLocalDataSourceProvider);
      observeEnabledDisplayAccountsUseCaseProvider = AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory.create(accountDi,
          observeAccountsUseCaseProvider);
      provideAccountNounSearchViewModelFactoryProvider = MessageModule_ProvideAccountNounSearchViewModelFactoryFactory.create(messageModule,
          provideApplication$application_productionBpfcuReleaseProvider, getAttachablesUseCaseProvider,
          addAttachableUseCaseProvider, removeAttachableUseCaseProvider,
          observePrimaryInstitutionUseCaseProvider, observeEnabledDisplayAccountsUseCaseProvider,
          syncStatusModelProvider, provideDispatcherProvider);
      observeNounTransactionQueryUseCaseProvider = TransactionDi_ObserveNounTransactionQueryUseCaseFactory.create(transactionDi,
          accountLocalDataSourceProvider, provideTransactionDaoProvider, provideSchedulerProvider);
      provideTransactionNounSearchViewModelFactoryProvider = MessageModule_ProvideTransactionNounSearchViewModelFactoryFactory.create(messageModule,
          getAttachablesUseCaseProvider, addAttachableUseCaseProvider, removeAttachableUseCaseProvider,
          observeNounTransactionQueryUseCaseProvider, provideDispatcherProvider);
      paymentLocalDataSourceProvider = PaymentDi_PaymentLocalDataSourceFactory.create(paymentDi,
          providePaymentDaoProvider);
      getPartialPaymentUseCaseProvider = PaymentDi_GetPartialPaymentUseCaseFactory.create(paymentDi,
          paymentLocalDataSourceProvider);
      observeAllConversationsAbilitiesUseCaseProvider = UseCaseModule_ObserveAllConversationsAbilitiesUseCaseFactory.create(useCaseModule,
          provideConversationsAbilitiesDaoProvider, observePrimaryInstitutionUseCaseProvider,
          provideSchedulerProvider);
      // Combines noun and transaction DAOs with the account, partial-payment and
      // conversation-abilities use cases.
      nounDetailsViewModelFactoryProvider = MessageModule_NounDetailsViewModelFactoryFactory.create(messageModule,
          provideNounDaoProvider, provideTransactionDaoProvider, getAccountUseCaseProvider,
          getPartialPaymentUseCaseProvider, observeAllConversationsAbilitiesUseCaseProvider,
          provideDispatcherProvider);
      // Takes all four noun view model factories. Each must be assigned before this line, or
      // null is captured.
      bottomSheetDialogFragmentFactoryProvider = DialogDi_BottomSheetDialogFragmentFactoryFactory.create(dialogDi,
          providePaymentNounViewModelFactoryProvider, provideAccountNounSearchViewModelFactoryProvider,
          provideTransactionNounSearchViewModelFactoryProvider, nounDetailsViewModelFactoryProvider);
      // Scoped image loader. It reuses the shared OkHttp client rather than building its
      // own.
      provideImageLoaderProvider = DoubleCheck.provider(CoilDi_ProvideImageLoaderFactory.create(coilDi,
          provideApplication$application_productionBpfcuReleaseProvider, provideOkHttpClientProvider));
      // Combines the app-level user manager with the session's image loader.
      userProfileUtilProvider = UserDi_UserProfileUtilFactory.create(userDi,
          DaggerAppComponent.this.provideUserManagerProvider, provideImageLoaderProvider);
      // Unscoped. Each get() calls the module method again with the current context.
      provideIsTabletProvider = GripLibMiscModule_ProvideIsTabletFactory.create(gripLibMiscModule,
          provideContext$application_productionBpfcuReleaseProvider);
      // Uses the developer options manager together with the enabled display accounts.
      observeIsUserOverAccountThresholdUseCaseProvider = AccountDi_ObserveIsUserOverAccountThresholdUseCaseFactory.create(accountDi,
          provideDeveloperOptionsManagerProvider, observeEnabledDisplayAccountsUseCaseProvider);
      // Needs the tablet flag and the account-threshold check, so both are assigned just
      // above.
      observeUserDashboardConfigurationUseCaseProvider = DashboardDi_ObserveUserDashboardConfigurationUseCaseFactory.create(dashboardDi,
          provideDashboardCardLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider,
          provideIsTabletProvider, observeIsUserOverAccountThresholdUseCaseProvider);
      // Scoped, so the accounts view state reads one configuration object per session.
      buildTimeLibraryConfigurationProvider = DoubleCheck.provider(LibraryModule_BuildTimeLibraryConfigurationFactory.create(libraryModule));
      observeAccountInstitutionLinksUseCaseProvider = UseCaseModule_ObserveAccountInstitutionLinksUseCaseFactory.create(useCaseModule,
          provideInstitutionLinkLocalDataSourceProvider);
      observeAccountsViewStateUseCaseProvider = DashboardDi_ObserveAccountsViewStateUseCaseFactory.create(dashboardDi,
          observeEnabledDisplayAccountsUseCaseProvider, institutionLocalDataSourceProvider,
          syncStatusModelProvider, buildTimeLibraryConfigurationProvider,
          provideDocumentSettingsLocalDataSourceProvider, observeAccountInstitutionLinksUseCaseProvider);
      // The header view state depends on the dashboard configuration and accounts view state
      // built just above.
      observeDashboardHeaderViewStateUseCaseProvider = DashboardDi_ObserveDashboardHeaderViewStateUseCaseFactory.create(dashboardDi,
          observeUserDashboardConfigurationUseCaseProvider, observeAccountsViewStateUseCaseProvider,
          provideUserDaoProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
      // Scoped, so the payment card service and any other consumer share one rules
      // repository.
      provideAdvancedCardRulesRepositoryProvider = DoubleCheck.provider(UseCaseModule_ProvideAdvancedCardRulesRepositoryFactory.create(useCaseModule,
          provideSchedulerProvider));
      // Scoped card service. It reads the repository above, so the repository must be
      // assigned first.
      paymentCardServiceProvider = DoubleCheck.provider(LibraryModule_PaymentCardServiceFactory.create(libraryModule,
          provideUserDaoProvider, providePaymentCardApiProvider, provideTaskManagerProvider,
          defaultApiErrorHandlerProvider, provideAdvancedCardRulesRepositoryProvider,
          providePaymentCardLocalDataSourceProvider, provideGripBusProvider, provideSchedulerProvider));
    }

    /**
     * Builds the dashboard, document, user, account and transaction providers for this session.
     * Every provider field this method reads but does not assign (for example
     * accountLocalDataSourceProvider, provideUserDaoProvider, provideDispatcherProvider) must
     * already hold its provider when this runs. Each create call stores the Provider reference it
     * is given, so a field that is still null at that moment stays null inside the factory and
     * only fails later, when get() is called. The same rule applies inside this method: a provider
     * must be assigned above the line that passes it on.
     */
    private void initialize4(final AccountsModule accountsModuleParam, final ActivityModule activityModuleParam, final AlertsConfigurationModule alertsConfigurationModuleParam, final BillPayModule billPayModuleParam, final CardManagementModule cardManagementModuleParam, final ConversationsIntegrationModule conversationsIntegrationModuleParam, final DatabaseConfigurationModule databaseConfigurationModuleParam, final DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam, final DecoratorModule decoratorModuleParam, final FragmentModule fragmentModuleParam, final GripLibModule gripLibModuleParam, final GripLibMiscModule gripLibMiscModuleParam, final LibraryModule libraryModuleParam, final ManagerModule managerModuleParam, final SyncModule syncModuleParam, final SyncLayerModule syncLayerModuleParam, final UseCaseModule useCaseModuleParam, final InstitutionModule institutionModuleParam, final InstitutionLocationsModule institutionLocationsModuleParam, final LoginModule loginModuleParam, final OperationModule operationModuleParam, final PasswordModule passwordModuleParam, final MessageModule messageModuleParam, final ModelModule modelModuleParam, final NavigationModule navigationModuleParam, final AccountDi accountDiParam, final AchDi achDiParam, final AlertConfigDi alertConfigDiParam, final AuthDi authDiParam, final OrganizationDi organizationDiParam, final CoilDi coilDiParam, final DashboardDi dashboardDiParam, final DeveloperOptionsDi developerOptionsDiParam, final DialogDi dialogDiParam, final DocumentDi documentDiParam, final EnsentaDi ensentaDiParam, final ExternalTransferAccountDi externalTransferAccountDiParam, final HighRiskDi highRiskDiParam, final InstitutionDi institutionDiParam, final MessageDi messageDiParam, final PayeeDi payeeDiParam, final PaymentDi paymentDiParam, final RecoveryDi recoveryDiParam, final SettingsDi settingsDiParam, final TransactionDi transactionDiParam, final TwoFactorDi twoFactorDiParam, final UserDi userDiParam, final ZelleDi zelleDiParam, final RemoteDepositModule remoteDepositModuleParam, final SecurityModule securityModuleParam, final ServiceModule serviceModuleParam, final SettingsModule settingsModuleParam, final SmallBusinessModule smallBusinessModuleParam, final StartupModule startupModuleParam, final TransferModule transferModuleParam, final UtilModule utilModuleParam, final UUID uuidParam) {
      // Dashboard
      this.observeCardManagementViewStateUseCaseProvider = DashboardDi_ObserveCardManagementViewStateUseCaseFactory.create(dashboardDiParam, providePaymentCardLocalDataSourceProvider, observeAccountsUseCaseProvider, paymentCardServiceProvider, observePrimaryInstitutionUseCaseProvider);
      this.observeTransactionCardViewStateUseCaseProvider = DashboardDi_ObserveTransactionCardViewStateUseCaseFactory.create(dashboardDiParam, accountLocalDataSourceProvider, provideTransactionDaoProvider, provideSchedulerProvider);
      this.observeDepositsCardViewStateUseCaseProvider = DashboardDi_ObserveDepositsCardViewStateUseCaseFactory.create(dashboardDiParam, provideDepositLocalDataSourceProvider, createDisplayDepositAccountUseCaseProvider);
      this.observePaymentCardViewStateUseCaseProvider = DashboardDi_ObservePaymentCardViewStateUseCaseFactory.create(dashboardDiParam, providePaymentDaoProvider, payeeLocalDataSourceProvider, providePaymentsConfigurationLocalDataSourceProvider, provideSchedulerProvider);
      this.observePluginFrameworkCardViewStateUseCaseProvider = DashboardDi_ObservePluginFrameworkCardViewStateUseCaseFactory.create(dashboardDiParam, provideSchedulerProvider, institutionLinkServiceProvider, provideTaskManagerProvider);
      this.observeMessagesUseCaseProvider = ServiceModule_ObserveMessagesUseCaseFactory.create(serviceModuleParam, provideMessageLocalDataSourceProvider);
      // The conversation factories take only the module instance, so these providers have no
      // dependencies from this session's graph.
      this.getConversationsUseCaseProvider = ConversationsIntegrationModule_GetConversationsUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.observeInstitutionDetailsUseCaseProvider = ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.syncInstitutionDetailsUseCaseProvider = ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory.create(conversationsIntegrationModuleParam);
      // Needs observeMessagesUseCaseProvider and the three conversation providers from the lines
      // just above. Moving this line above them would leave those arguments null inside the
      // factory.
      this.observeDashboardMessagesUseCaseProvider = DashboardDi_ObserveDashboardMessagesUseCaseFactory.create(dashboardDiParam, observePrimaryInstitutionUseCaseProvider, observeMessagesUseCaseProvider, provideAlertLocalDataSourceProvider, getConversationsUseCaseProvider, observeInstitutionDetailsUseCaseProvider, syncInstitutionDetailsUseCaseProvider);
      this.observeTransfersCardViewStateUseCaseProvider = DashboardDi_ObserveTransfersCardViewStateUseCaseFactory.create(dashboardDiParam, observePrimaryInstitutionUseCaseProvider, provideTransferLocalDataSourceProvider, provideTransferAccountLocalDataSourceProvider, observeAccountsUseCaseProvider);
      this.getDashboardAdUseCaseProvider = DashboardDi_GetDashboardAdUseCaseFactory.create(dashboardDiParam, provideDashboardApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      // The ad card uses getDashboardAdUseCaseProvider from the line above, so the two lines must
      // stay in this order.
      this.observeAdCardViewStateUseCaseProvider = DashboardDi_ObserveAdCardViewStateUseCaseFactory.create(dashboardDiParam, getDashboardAdUseCaseProvider, provideSchedulerProvider);
      // Combines every dashboard card's view state provider with the header configuration and
      // scheduler. A new card type needs its use case provider assigned above this line before it
      // is passed here. Passing a provider assigned further down would hand the factory a null.
      this.observeDashboardListViewStateUseCaseProvider = DashboardDi_ObserveDashboardListViewStateUseCaseFactory.create(dashboardDiParam, observeUserDashboardConfigurationUseCaseProvider, observePrimaryInstitutionUseCaseProvider, observeCardManagementViewStateUseCaseProvider, observeTransactionCardViewStateUseCaseProvider, observeDepositsCardViewStateUseCaseProvider, observePaymentCardViewStateUseCaseProvider, observePluginFrameworkCardViewStateUseCaseProvider, observeDashboardMessagesUseCaseProvider, observeTransfersCardViewStateUseCaseProvider, observeAdCardViewStateUseCaseProvider, provideSchedulerProvider);
      this.updateUserDashboardConfigurationUseCaseProvider = DashboardDi_UpdateUserDashboardConfigurationUseCaseFactory.create(dashboardDiParam, provideDashboardApiProvider, provideDashboardCardLocalDataSourceProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider);
      this.createNewConversationUseCaseProvider = ConversationsIntegrationModule_CreateNewConversationUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.reportMarketingClickthroughUseCaseProvider = DashboardDi_ReportMarketingClickthroughUseCaseFactory.create(dashboardDiParam, provideDashboardApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      // Reads the user manager provider from the enclosing DaggerAppComponent, not from this
      // session. The encrypted-id watcher therefore talks to the same user manager that outlives
      // this session, and it pairs that manager with this session's local user id provider.
      this.observeWhenUserEncryptedIdChangesUseCaseProvider = DashboardDi_ObserveWhenUserEncryptedIdChangesUseCaseFactory.create(dashboardDiParam, provideLocalUserId$application_productionBpfcuReleaseProvider, DaggerAppComponent.this.provideUserManagerProvider, provideSchedulerProvider);
      this.observePluginCardActionUrlUseCaseProvider = DashboardDi_ObservePluginCardActionUrlUseCaseFactory.create(dashboardDiParam, institutionLinkServiceProvider, provideDispatcherProvider);
      // Built after the list view state, update, conversation, clickthrough and encrypted-id
      // providers it needs. observeDashboardHeaderViewStateUseCaseProvider is not set in this
      // method, so it must be assigned before initialize4 runs.
      this.dashboardViewModelFactoryProvider = DashboardDi_DashboardViewModelFactoryFactory.create(dashboardDiParam, observeDashboardHeaderViewStateUseCaseProvider, observeDashboardListViewStateUseCaseProvider, updateUserDashboardConfigurationUseCaseProvider, createNewConversationUseCaseProvider, reportMarketingClickthroughUseCaseProvider, observeWhenUserEncryptedIdChangesUseCaseProvider, observePrimaryInstitutionUseCaseProvider, paymentCardServiceProvider, observePluginCardActionUrlUseCaseProvider, provideSchedulerProvider, provideDispatcherProvider);
      this.accountListUseCaseProvider = AccountDi_AccountListUseCaseFactory.create(accountDiParam, observeAccountsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
      this.accountMenuViewModelFactoryProvider = DashboardDi_AccountMenuViewModelFactoryFactory.create(dashboardDiParam, accountListUseCaseProvider, provideDispatcherProvider);
      this.cardManagementCardMenuViewModelFactoryProvider = DashboardDi_CardManagementCardMenuViewModelFactoryFactory.create(dashboardDiParam, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.messageCardMenuViewModelFactoryProvider = DashboardDi_MessageCardMenuViewModelFactoryFactory.create(dashboardDiParam, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.observeAvailableDashboardCardsUseCaseProvider = DashboardDi_ObserveAvailableDashboardCardsUseCaseFactory.create(dashboardDiParam, provideDashboardCardLocalDataSourceProvider, observeIsUserOverAccountThresholdUseCaseProvider);
      this.organizeDashboardViewModelFactoryProvider = DashboardDi_OrganizeDashboardViewModelFactoryFactory.create(dashboardDiParam, observeUserDashboardConfigurationUseCaseProvider, updateUserDashboardConfigurationUseCaseProvider, observeAvailableDashboardCardsUseCaseProvider, provideDispatcherProvider);
      this.pluginCardActionViewModelFactoryProvider = DashboardDi_PluginCardActionViewModelFactoryFactory.create(dashboardDiParam, observePluginCardActionUrlUseCaseProvider);
      // Wrapped in DoubleCheck, so the first get() builds the theme manager and every later get()
      // on this session returns that same instance. Creation is lazy and guarded for concurrent
      // callers. The dark mode detector on the next line receives this memoized provider, so every
      // detector it builds shares one theme manager. Removing the wrapper would give each detector
      // its own manager.
      this.provideAppThemeManagerProvider = DoubleCheck.provider(ActivityModule_ProvideAppThemeManagerFactory.create(activityModuleParam, provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider));
      // Unscoped, so each get() builds a new detector. It depends on the memoized theme manager
      // from the line above and on the dark mode setting manager provider.
      this.provideDarkModeDetectorProvider = ActivityModule_ProvideDarkModeDetectorFactory.create(activityModuleParam, provideContext$application_productionBpfcuReleaseProvider, provideAppThemeManagerProvider, provideDarkModeSettingManagerProvider);
      this.iconResolverProvider = DashboardDi_IconResolverFactory.create(dashboardDiParam);
      // The dashboard fragment factory is assembled last in this group, because it takes every
      // dashboard menu and view model factory provider above, along with the dark mode detector
      // and icon resolver.
      this.dashboardFragmentFactoryProvider = DashboardDi_DashboardFragmentFactoryFactory.create(dashboardDiParam, userProfileUtilProvider, syncUtilProvider, dashboardViewModelFactoryProvider, accountMenuViewModelFactoryProvider, cardManagementCardMenuViewModelFactoryProvider, messageCardMenuViewModelFactoryProvider, organizeDashboardViewModelFactoryProvider, pluginCardActionViewModelFactoryProvider, provideDarkModeDetectorProvider, iconResolverProvider, provideDeveloperOptionsManagerProvider);

      // Documents
      this.getInstitutionLinkUrlUseCaseProvider = UseCaseModule_GetInstitutionLinkUrlUseCaseFactory.create(useCaseModuleParam, institutionLinkServiceProvider, provideDispatcherProvider);
      this.getInstitutionLinkForAccountUrlUseCaseProvider = UseCaseModule_GetInstitutionLinkForAccountUrlUseCaseFactory.create(useCaseModuleParam, institutionLinkServiceProvider, provideDispatcherProvider);
      this.provideObserveDocumentSettingsDataUseCaseProvider = DocumentDi_ProvideObserveDocumentSettingsDataUseCaseFactory.create(documentDiParam, provideDocumentSettingsLocalDataSourceProvider);
      this.provideObserveInstitutionDocumentSettingsUseCaseProvider = DocumentDi_ProvideObserveInstitutionDocumentSettingsUseCaseFactory.create(documentDiParam, provideDocumentSettingsLocalDataSourceProvider);
      // Document routing reads documentDisclosureManagerProvider and getAccountsUseCaseProvider.
      // Neither is set in this method, so both must already be assigned.
      this.documentRoutingViewModelFactoryProvider = DocumentDi_DocumentRoutingViewModelFactoryFactory.create(documentDiParam, provideDispatcherProvider, getAccountsUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkForAccountUrlUseCaseProvider, observeAccountInstitutionLinksUseCaseProvider, observePrimaryInstitutionUseCaseProvider, provideObserveDocumentSettingsDataUseCaseProvider, provideObserveInstitutionDocumentSettingsUseCaseProvider, documentDisclosureManagerProvider, provideUserDaoProvider);
      this.updateAccountDocumentSettingsUseCaseProvider = UseCaseModule_UpdateAccountDocumentSettingsUseCaseFactory.create(useCaseModuleParam, provideDeveloperOptionsManagerProvider, provideDocumentApiProvider, provideUserDaoProvider, provideDocumentSettingsLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      this.documentEnrollmentViewModelFactoryProvider = DocumentDi_DocumentEnrollmentViewModelFactoryFactory.create(documentDiParam, provideObserveDocumentSettingsDataUseCaseProvider, provideObserveInstitutionDocumentSettingsUseCaseProvider, provideUserDaoProvider, observeAccountsUseCaseProvider, updateAccountDocumentSettingsUseCaseProvider, provideDispatcherProvider);
      // The get and accept disclosure use cases share documentDisclosureManagerProvider. Both must
      // exist before the disclosure view model factory two lines down.
      this.getDocumentDisclosureUseCaseProvider = UseCaseModule_GetDocumentDisclosureUseCaseFactory.create(useCaseModuleParam, documentDisclosureManagerProvider, provideDocumentSettingsLocalDataSourceProvider);
      this.acceptDocumentDisclosureUseCaseProvider = UseCaseModule_AcceptDocumentDisclosureUseCaseFactory.create(useCaseModuleParam, provideDeveloperOptionsManagerProvider, provideUserDaoProvider, documentDisclosureManagerProvider, provideDocumentApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.documentDisclosureViewModelFactoryProvider = DocumentDi_DocumentDisclosureViewModelFactoryFactory.create(documentDiParam, getDocumentDisclosureUseCaseProvider, acceptDocumentDisclosureUseCaseProvider, provideDispatcherProvider);
      // The document DAO is memoized with DoubleCheck, so one instance is reused for the whole
      // session. documentLocalDataSourceProvider and the use cases built on it all reach this
      // single DAO. documentsTableProvider must be assigned before this line, because the factory
      // captures its current value.
      this.provideDocumentDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDocumentDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, documentsTableProvider));
      // Wraps the memoized document DAO from the previous line. Reordering these two lines would
      // pass a null DAO provider.
      this.documentLocalDataSourceProvider = DocumentDi_DocumentLocalDataSourceFactory.create(documentDiParam, provideDocumentDaoProvider);
      this.observeDocumentsForAccountsByDateUseCaseProvider = DocumentDi_ObserveDocumentsForAccountsByDateUseCaseFactory.create(documentDiParam, documentLocalDataSourceProvider);
      this.provideGetInstitutionDocumentSettingsProvider = DocumentDi_ProvideGetInstitutionDocumentSettingsFactory.create(documentDiParam, provideDocumentSettingsLocalDataSourceProvider);
      this.provideGetDocumentSettingsProvider = DocumentDi_ProvideGetDocumentSettingsFactory.create(documentDiParam, provideDocumentSettingsLocalDataSourceProvider);
      this.documentNetworkServiceProvider = DocumentDi_DocumentNetworkServiceFactory.create(documentDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.refreshDocumentsUseCaseProvider = UseCaseModule_RefreshDocumentsUseCaseFactory.create(useCaseModuleParam, provideDeveloperOptionsManagerProvider, provideUserDaoProvider, provideDocumentSettingsLocalDataSourceProvider, documentLocalDataSourceProvider, documentNetworkServiceProvider);
      // The file cache is built from the context and the local user id, and it is not memoized.
      // Each get() calls the module method again. The download use case and the document list view
      // model each hold this provider, so they get separate instances built from the same user id.
      this.documentFileCacheProvider = DocumentDi_DocumentFileCacheFactory.create(documentDiParam, provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider);
      this.downloadDocumentUseCaseProvider = DocumentDi_DownloadDocumentUseCaseFactory.create(documentDiParam, provideUserDaoProvider, documentNetworkServiceProvider, documentFileCacheProvider);
      // Takes providers from every step above in this group, including
      // refreshDocumentsUseCaseProvider and downloadDocumentUseCaseProvider, so it has to come
      // after them.
      this.documentListViewModelFactoryProvider = DocumentDi_DocumentListViewModelFactoryFactory.create(documentDiParam, observeDocumentsForAccountsByDateUseCaseProvider, provideGetInstitutionDocumentSettingsProvider, provideGetDocumentSettingsProvider, refreshDocumentsUseCaseProvider, downloadDocumentUseCaseProvider, documentFileCacheProvider, requirePrimaryInstitutionUseCaseProvider, getAccountsUseCaseProvider, provideDispatcherProvider);
      // Closes the documents group by combining the four document view model factories. All four
      // must be assigned first.
      this.documentFragmentFactoryProvider = DocumentDi_DocumentFragmentFactoryFactory.create(documentDiParam, documentRoutingViewModelFactoryProvider, documentEnrollmentViewModelFactoryProvider, documentDisclosureViewModelFactoryProvider, documentListViewModelFactoryProvider);

      // User
      this.userProfileManagerProvider = GripLibModule_UserProfileManagerFactory.create(gripLibModuleParam);
      // Like the dashboard watcher above, the switch-user sheet takes the outer component's user
      // manager, so switching users goes through the instance that outlives this session.
      this.switchUserBottomSheetViewModelFactoryProvider = UserDi_SwitchUserBottomSheetViewModelFactoryFactory.create(userDiParam, userProfileManagerProvider, DaggerAppComponent.this.provideUserManagerProvider, provideSchedulerProvider);
      this.updatePreferredNameUseCaseProvider = UseCaseModule_UpdatePreferredNameUseCaseFactory.create(useCaseModuleParam, provideUserApiProvider, defaultApiErrorHandlerProvider, provideUserDaoProvider, provideDispatcherProvider);
      this.readPreferredNameUseCaseProvider = UseCaseModule_ReadPreferredNameUseCaseFactory.create(useCaseModuleParam, provideUserDaoProvider, provideDispatcherProvider);
      this.editPreferredNameViewModelFactoryProvider = UserDi_EditPreferredNameViewModelFactoryFactory.create(userDiParam, updatePreferredNameUseCaseProvider, readPreferredNameUseCaseProvider, provideDispatcherProvider);
      // Needs the switch-user and preferred-name view model factories from the lines above.
      this.userFragmentFactoryProvider = UserDi_UserFragmentFactoryFactory.create(userDiParam, userProfileUtilProvider, switchUserBottomSheetViewModelFactoryProvider, editPreferredNameViewModelFactoryProvider);

      // Accounts
      this.accountListViewModelFactoryProvider = AccountDi_AccountListViewModelFactoryFactory.create(accountDiParam, accountLocalDataSourceProvider, institutionLocalDataSourceProvider, syncStatusModelProvider, provideDispatcherProvider);
      this.observeAccountUseCaseProvider = AccountsModule_ObserveAccountUseCaseFactory.create(accountsModuleParam, accountLocalDataSourceProvider);
      this.observeEnabledDisplayAccountUseCaseProvider = AccountDi_ObserveEnabledDisplayAccountUseCaseFactory.create(accountDiParam, observeAccountUseCaseProvider);
      // Account details combines many local data sources with syncStatusModelProvider. Every one
      // of them except the enabled-display-account provider comes from outside this method and
      // must already be set.
      this.observeAccountDetailsUseCaseProvider = AccountDi_ObserveAccountDetailsUseCaseFactory.create(accountDiParam, observeEnabledDisplayAccountUseCaseProvider, provideAccountEntitlementsDaoProvider, provideTransferAccountLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider, provideInstitutionLinkLocalDataSourceProvider, providePaymentCardLocalDataSourceProvider, provideDocumentSettingsLocalDataSourceProvider, provideConversationsAbilitiesDaoProvider, syncStatusModelProvider);
      this.provideGetAccountNumberUseCaseProvider = UseCaseModule_ProvideGetAccountNumberUseCaseFactory.create(useCaseModuleParam, provideAccountApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.accountDetailsViewModelFactoryProvider = AccountDi_AccountDetailsViewModelFactoryFactory.create(accountDiParam, observeAccountDetailsUseCaseProvider, provideGetAccountNumberUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkForAccountUrlUseCaseProvider, provideGripBusProvider, provideDeveloperOptionsManagerProvider, provideDispatcherProvider);
      this.provideGetAccountRewardsUseCaseProvider = UseCaseModule_ProvideGetAccountRewardsUseCaseFactory.create(useCaseModuleParam, provideAccountApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.accountRewardsViewModelFactoryProvider = AccountDi_AccountRewardsViewModelFactoryFactory.create(accountDiParam, provideGetAccountRewardsUseCaseProvider);
      this.getInstitutionUseCaseProvider = InstitutionDi_GetInstitutionUseCaseFactory.create(institutionDiParam, institutionLocalDataSourceProvider);
      // getAccountUseCaseProvider and requirePrimaryInstitutionUseCaseProvider are not assigned
      // here. They must hold their providers before this method runs.
      this.getAccountSettingsUseCaseProvider = AccountDi_GetAccountSettingsUseCaseFactory.create(accountDiParam, getAccountUseCaseProvider, getInstitutionUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, provideDocumentSettingsLocalDataSourceProvider, provideInstitutionLinkLocalDataSourceProvider, provideUserPreferencesLocalDataSourceProvider);
      this.getAllAlertsForAccountUseCaseProvider = AccountDi_GetAllAlertsForAccountUseCaseFactory.create(accountDiParam, provideAlertApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.getAccountSettingsManageAlertsViewStateUseCaseProvider = AccountDi_GetAccountSettingsManageAlertsViewStateUseCaseFactory.create(accountDiParam, getAccountUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, getAllAlertsForAccountUseCaseProvider);
      this.updateAccountUseCaseProvider = AccountDi_UpdateAccountUseCaseFactory.create(accountDiParam, provideUserDaoProvider, accountLocalDataSourceProvider, provideAccountApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      // Needs the settings use case, manage-alerts view state, both link URL use cases and
      // updateAccountUseCaseProvider, so it comes after all of them.
      this.accountSettingsViewModelFactoryProvider = AccountDi_AccountSettingsViewModelFactoryFactory.create(accountDiParam, getAccountSettingsUseCaseProvider, getAccountSettingsManageAlertsViewStateUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkForAccountUrlUseCaseProvider, updateAccountUseCaseProvider, provideDispatcherProvider);
      this.getPrimaryInstitutionUseCaseProvider = InstitutionDi_GetPrimaryInstitutionUseCaseFactory.create(institutionDiParam, institutionLocalDataSourceProvider);
      this.accountBalancesInformationViewModelFactoryProvider = AccountDi_AccountBalancesInformationViewModelFactoryFactory.create(accountDiParam, getAccountUseCaseProvider, getPrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.accountListReorderUseCaseProvider = AccountDi_AccountListReorderUseCaseFactory.create(accountDiParam, provideUserDaoProvider, provideAccountApiProvider, accountLocalDataSourceProvider, provideDispatcherProvider, defaultApiErrorHandlerProvider);
      this.accountReorderViewModelFactoryProvider = AccountDi_AccountReorderViewModelFactoryFactory.create(accountDiParam, accountListUseCaseProvider, accountListReorderUseCaseProvider, provideDispatcherProvider);
      this.accountDualPaneViewModelFactoryProvider = AccountDi_AccountDualPaneViewModelFactoryFactory.create(accountDiParam);
      // The account fragment factory needs all seven account view model factory providers above.
      // It is assigned last in the accounts group.
      this.fragmentFactoryProvider = AccountDi_FragmentFactoryFactory.create(accountDiParam, accountListViewModelFactoryProvider, accountDetailsViewModelFactoryProvider, accountRewardsViewModelFactoryProvider, accountSettingsViewModelFactoryProvider, accountBalancesInformationViewModelFactoryProvider, accountReorderViewModelFactoryProvider, accountDualPaneViewModelFactoryProvider);

      // Transactions
      this.observeTransactionListHeaderViewStateUseCaseProvider = TransactionDi_ObserveTransactionListHeaderViewStateUseCaseFactory.create(transactionDiParam, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
      this.observePagedTransactionsByAccountUseCaseProvider = TransactionDi_ObservePagedTransactionsByAccountUseCaseFactory.create(transactionDiParam, provideTransactionDaoProvider, provideSchedulerProvider);
      this.observeTransactionListContentViewStateUseCaseProvider = TransactionDi_ObserveTransactionListContentViewStateUseCaseFactory.create(transactionDiParam, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, provideUserPreferencesLocalDataSourceProvider, observePagedTransactionsByAccountUseCaseProvider);
      // Backfill depends on getEnabledDisplayAccountsUseCaseProvider and
      // provideCurrentTimeProvider, which come from outside this method, so both must be set
      // before it runs.
      this.backfillTransactionsUseCaseProvider = TransactionDi_BackfillTransactionsUseCaseFactory.create(transactionDiParam, provideUserDaoProvider, getEnabledDisplayAccountsUseCaseProvider, provideTransactionDaoProvider, provideTransactionApiProvider, provideCurrentTimeProvider, provideDispatcherProvider, defaultApiErrorHandlerProvider);
      this.transactionListViewModelFactoryProvider = TransactionDi_TransactionListViewModelFactoryFactory.create(transactionDiParam, observeTransactionListHeaderViewStateUseCaseProvider, observeTransactionListContentViewStateUseCaseProvider, backfillTransactionsUseCaseProvider, provideDispatcherProvider);
      this.syncMoreTransactionsUseCaseProvider = TransactionDi_SyncMoreTransactionsUseCaseFactory.create(transactionDiParam, provideTransactionDaoProvider, userLocalDataSourceProvider, transactionNetworkServiceProvider, transactionSyncModelProvider);
      // The boundary callback factory wraps the sync-more use case from the line above. Only the
      // V2 list view model receives it.
      this.accountTransactionBoundaryCallbackFactoryProvider = TransactionDi_AccountTransactionBoundaryCallbackFactoryFactory.create(transactionDiParam, syncMoreTransactionsUseCaseProvider, provideDispatcherProvider);
      this.observeTransactionListHeaderViewStateUseCaseV2Provider = TransactionDi_ObserveTransactionListHeaderViewStateUseCaseV2Factory.create(transactionDiParam, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
      this.observePagedTransactionsByAccountUseCaseV2Provider = TransactionDi_ObservePagedTransactionsByAccountUseCaseV2Factory.create(transactionDiParam, provideTransactionDaoProvider, provideSchedulerProvider);
      this.observeTransactionListContentViewStateUseCaseV2Provider = TransactionDi_ObserveTransactionListContentViewStateUseCaseV2Factory.create(transactionDiParam, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, provideUserPreferencesLocalDataSourceProvider, observePagedTransactionsByAccountUseCaseV2Provider);
      // Unlike the first list view model, V2 takes the boundary callback factory in place of the
      // backfill use case.
      this.transactionListViewModelFactoryV2Provider = TransactionDi_TransactionListViewModelFactoryV2Factory.create(transactionDiParam, accountTransactionBoundaryCallbackFactoryProvider, observeTransactionListHeaderViewStateUseCaseV2Provider, observeTransactionListContentViewStateUseCaseV2Provider, provideDispatcherProvider);
      // Memoized with DoubleCheck, so there is one transaction service per session. The
      // transaction details use case below gets this same instance on every get(). It is keyed to
      // activeUserIdProvider, not to the provideLocalUserId provider used by the dashboard and
      // document cache, so both user id providers must describe the same user for the session to
      // stay consistent.
      this.transactionServiceProvider = DoubleCheck.provider(LibraryModule_TransactionServiceFactory.create(libraryModuleParam, provideTransactionApiProvider, activeUserIdProvider, provideTransactionDaoProvider, provideTransactionImageDaoProvider, provideGripBusProvider));
      this.observeTransactionDetailsStateUseCaseProvider = TransactionDi_ObserveTransactionDetailsStateUseCaseFactory.create(transactionDiParam, provideTransactionDaoProvider, accountLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider, provideConversationsAbilitiesDaoProvider, transactionServiceProvider, provideSchedulerProvider);
      // Memoized with DoubleCheck, so every GetProviderCheckImagesUseCase built from the next line
      // reads and writes one shared image cache for this session. Without the wrapper, each use
      // case would start with its own empty cache.
      this.transactionImagesCacheProvider = DoubleCheck.provider(TransactionDi_TransactionImagesCacheFactory.create(transactionDiParam));
      this.getProviderCheckImagesUseCaseProvider = TransactionDi_GetProviderCheckImagesUseCaseFactory.create(transactionDiParam, provideTransactionApiProvider, provideUserDaoProvider, transactionImagesCacheProvider, provideDispatcherProvider);
      // Edit transaction is shared by the details, edit-tags and camera view model factories
      // below. It must be assigned before all three.
      this.editTransactionUseCaseProvider = TransactionDi_EditTransactionUseCaseFactory.create(transactionDiParam, transactionNetworkServiceProvider, provideUserDaoProvider, provideTransactionDaoProvider, provideTransactionImageDaoProvider, taskExecutorProvider, provideDispatcherProvider);
      this.transactionDetailsViewModelFactoryProvider = TransactionDi_TransactionDetailsViewModelFactoryFactory.create(transactionDiParam, observeTransactionDetailsStateUseCaseProvider, getProviderCheckImagesUseCaseProvider, editTransactionUseCaseProvider);
      this.transactionDuelPaneModelFactoryProvider = TransactionDi_TransactionDuelPaneModelFactoryFactory.create(transactionDiParam);
      // The tag local data source is memoized with DoubleCheck, so every edit-tags view state use
      // case built from it shares one instance per session.
      this.provideTagLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTagLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideTagDaoProvider));
      // Reads the memoized tag data source from the line above. The two lines must stay in this
      // order.
      this.getEditTagsViewStateUseCaseProvider = TransactionDi_GetEditTagsViewStateUseCaseFactory.create(transactionDiParam, provideTagLocalDataSourceProvider);
      this.editTagsViewModelFactoryProvider = TransactionDi_EditTagsViewModelFactoryFactory.create(transactionDiParam, getEditTagsViewStateUseCaseProvider, editTransactionUseCaseProvider, provideDispatcherProvider);
      // The camera view model factory reuses editTransactionUseCaseProvider and takes the
      // application provider from outside this method.
      this.transactionCameraViewModelFactoryProvider = TransactionDi_TransactionCameraViewModelFactoryFactory.create(transactionDiParam, editTransactionUseCaseProvider, provideApplication$application_productionBpfcuReleaseProvider, provideDispatcherProvider);
    }

    /**
     * Assigns a large block of the session's providers in dependency order. Each Factory.create
     * call stores the Provider references it is handed at that moment, so every provider field
     * passed as an argument must already hold its final value when its line runs. A field that is
     * still null here is captured as null and fails only later, on the first get(). Reordering
     * lines inside this method is safe only if every producer stays above each line that reads it.
     */
    private void initialize5(final AccountsModule accountsModule, final ActivityModule activityModule,
        final AlertsConfigurationModule alertsConfigurationModule, final BillPayModule billPayModule,
        final CardManagementModule cardManagementModule,
        final ConversationsIntegrationModule conversationsIntegrationModule,
        final DatabaseConfigurationModule databaseConfigurationModule,
        final DatabaseConfigurationFieldsModule databaseConfigurationFieldsModule,
        final DecoratorModule decoratorModule, final FragmentModule fragmentModule,
        final GripLibModule gripLibModule, final GripLibMiscModule gripLibMiscModule,
        final LibraryModule libraryModule, final ManagerModule managerModule,
        final SyncModule syncModule, final SyncLayerModule syncLayerModule,
        final UseCaseModule useCaseModule, final InstitutionModule institutionModule,
        final InstitutionLocationsModule institutionLocationsModule,
        final LoginModule loginModule, final OperationModule operationModule,
        final PasswordModule passwordModule, final MessageModule messageModule,
        final ModelModule modelModule, final NavigationModule navigationModule,
        final AccountDi accountDi, final AchDi achDi, final AlertConfigDi alertConfigDi,
        final AuthDi authDi, final OrganizationDi organizationDi, final CoilDi coilDi,
        final DashboardDi dashboardDi, final DeveloperOptionsDi developerOptionsDi,
        final DialogDi dialogDi, final DocumentDi documentDi, final EnsentaDi ensentaDi,
        final ExternalTransferAccountDi externalTransferAccountDi, final HighRiskDi highRiskDi,
        final InstitutionDi institutionDi, final MessageDi messageDi, final PayeeDi payeeDi,
        final PaymentDi paymentDi, final RecoveryDi recoveryDi, final SettingsDi settingsDi,
        final TransactionDi transactionDi, final TwoFactorDi twoFactorDi, final UserDi userDi,
        final ZelleDi zelleDi, final RemoteDepositModule remoteDepositModule,
        final SecurityModule securityModule, final ServiceModule serviceModule,
        final SettingsModule settingsModule, final SmallBusinessModule smallBusinessModule,
        final StartupModule startupModule, final TransferModule transferModule,
        final UtilModule utilModule, final UUID userId) {
      observeTransactionImagesUseCaseProvider = TransactionDi_ObserveTransactionImagesUseCaseFactory.create(transactionDi, transactionImagesCacheProvider, transactionServiceProvider, requirePrimaryInstitutionUseCaseProvider);
      // editTransactionUseCaseProvider is read here and not assigned in this method, so it must
      // already hold its value when this line runs.
      transactionImagesViewModelFactoryProvider = TransactionDi_TransactionImagesViewModelFactoryFactory.create(transactionDi, provideDispatcherProvider, editTransactionUseCaseProvider, observeTransactionImagesUseCaseProvider);
      observeTransactionQueryUseCaseProvider = TransactionDi_ObserveTransactionQueryUseCaseFactory.create(transactionDi, accountLocalDataSourceProvider, provideTransactionDaoProvider, provideSchedulerProvider);
      observeAccountsAndTagsUseCaseProvider = TransactionDi_ObserveAccountsAndTagsUseCaseFactory.create(transactionDi, observeEnabledDisplayAccountsUseCaseProvider, provideTagLocalDataSourceProvider, institutionLocalDataSourceProvider);
      // backfillTransactionsUseCaseProvider must already be assigned; it is read here and not set
      // in this method.
      transactionSearchViewModelFactoryProvider = TransactionDi_TransactionSearchViewModelFactoryFactory.create(transactionDi, observeTransactionQueryUseCaseProvider, observeAccountsAndTagsUseCaseProvider, backfillTransactionsUseCaseProvider, provideDispatcherProvider);
      transactionSearchDualPaneViewModelFactoryProvider = TransactionDi_TransactionSearchDualPaneViewModelFactoryFactory.create(transactionDi);
      authenticatedGlideUrlFactoryProvider = LibraryModule_AuthenticatedGlideUrlFactoryFactory.create(libraryModule, provideTokenLocalDataSourceProvider, provideTimeBasedPasscodeGeneratorProvider);
      getTransactionNotesUseCaseProvider = TransactionDi_GetTransactionNotesUseCaseFactory.create(transactionDi, provideTransactionDaoProvider, provideDispatcherProvider);
      editNotesViewModelFactoryProvider = TransactionDi_EditNotesViewModelFactoryFactory.create(transactionDi, getTransactionNotesUseCaseProvider, editTransactionUseCaseProvider);
      getNoSearchResultsInfoUseCaseProvider = TransactionDi_GetNoSearchResultsInfoUseCaseFactory.create(transactionDi, provideTransactionDaoProvider);
      transactionSearchViewModelFactoryV2Provider = TransactionDi_TransactionSearchViewModelFactoryV2Factory.create(transactionDi, observeTransactionQueryUseCaseProvider, observeAccountsAndTagsUseCaseProvider, syncMoreTransactionsUseCaseProvider, getNoSearchResultsInfoUseCaseProvider, provideDispatcherProvider);
      fragmentFactoryProvider2 = TransactionDi_FragmentFactoryFactory.create(transactionDi, transactionListViewModelFactoryProvider, transactionListViewModelFactoryV2Provider, transactionDetailsViewModelFactoryProvider, transactionDuelPaneModelFactoryProvider, editTagsViewModelFactoryProvider, transactionCameraViewModelFactoryProvider, transactionImagesViewModelFactoryProvider, transactionSearchViewModelFactoryProvider, transactionSearchDualPaneViewModelFactoryProvider, authenticatedGlideUrlFactoryProvider, editNotesViewModelFactoryProvider, transactionSearchViewModelFactoryV2Provider, provideDeveloperOptionsManagerProvider);
      getPayeeUseCaseProvider = PaymentDi_GetPayeeUseCaseFactory.create(paymentDi, payeeLocalDataSourceProvider);
      provideGetDateModelPaymentsConfigurationUseCaseProvider = PaymentDi_ProvideGetDateModelPaymentsConfigurationUseCaseFactory.create(paymentDi, providePaymentsConfigurationLocalDataSourceProvider);
      askUsAboutThisNounViewModelFactoryProvider = DialogDi_AskUsAboutThisNounViewModelFactoryFactory.create(dialogDi, getConversationsUseCaseProvider, addAttachableUseCaseProvider, createNewConversationUseCaseProvider, provideTransactionDaoProvider, requirePrimaryInstitutionUseCaseProvider, getAccountUseCaseProvider, getPartialPaymentUseCaseProvider, getPayeeUseCaseProvider, provideGetDateModelPaymentsConfigurationUseCaseProvider, provideDispatcherProvider, provideApplication$application_productionBpfcuReleaseProvider);
      askUsAboutThisNounDialogFragmentFactoryProvider = DialogDi_AskUsAboutThisNounDialogFragmentFactoryFactory.create(dialogDi, askUsAboutThisNounViewModelFactoryProvider);
      // defaultApiErrorHandlerProvider is captured here and on many later lines, so it must be
      // assigned before this method reaches this line.
      routingNumberValidationUseCaseProvider = ExternalTransferAccountDi_RoutingNumberValidationUseCaseFactory.create(externalTransferAccountDi, provideExternalTransferAccountsApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      createExternalTransferAccountUseCaseProvider = ExternalTransferAccountDi_CreateExternalTransferAccountUseCaseFactory.create(externalTransferAccountDi, provideExternalTransferAccountsApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider, providePendingExternalTransferAccountLocalDataSourceProvider);
      createExternalTransferAccountViewModelFactoryProvider = ExternalTransferAccountDi_CreateExternalTransferAccountViewModelFactoryFactory.create(externalTransferAccountDi, routingNumberValidationUseCaseProvider, createExternalTransferAccountUseCaseProvider, provideDispatcherProvider);
      getPendingExternalTransferAccountUseCaseProvider = ExternalTransferAccountDi_GetPendingExternalTransferAccountUseCaseFactory.create(externalTransferAccountDi, providePendingExternalTransferAccountLocalDataSourceProvider);
      createExternalTransferAccountSuccessViewModelFactoryProvider = ExternalTransferAccountDi_CreateExternalTransferAccountSuccessViewModelFactoryFactory.create(externalTransferAccountDi, getPendingExternalTransferAccountUseCaseProvider, provideDispatcherProvider);
      externalTransferAccountListUseCaseProvider = ExternalTransferAccountDi_ExternalTransferAccountListUseCaseFactory.create(externalTransferAccountDi, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountLocalDataSourceProvider);
      externalTransferAccountListViewModelFactoryProvider = ExternalTransferAccountDi_ExternalTransferAccountListViewModelFactoryFactory.create(externalTransferAccountDi, externalTransferAccountListUseCaseProvider, provideDispatcherProvider);
      getEitherPendingOrVerifiedExternalAccountUseCaseProvider = ExternalTransferAccountDi_GetEitherPendingOrVerifiedExternalAccountUseCaseFactory.create(externalTransferAccountDi, provideExternalTransferAccountLocalDataSourceProvider, providePendingExternalTransferAccountLocalDataSourceProvider);
      getUnmaskedAccountNumberUseCaseProvider = ExternalTransferAccountDi_GetUnmaskedAccountNumberUseCaseFactory.create(externalTransferAccountDi, provideUserDaoProvider, provideExternalTransferAccountsApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      verifyMicroDepositVerificationUseCaseProvider = ExternalTransferAccountDi_VerifyMicroDepositVerificationUseCaseFactory.create(externalTransferAccountDi, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountsApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider);
      deleteLocalPendingExternalTransferAccountUseCaseProvider = ExternalTransferAccountDi_DeleteLocalPendingExternalTransferAccountUseCaseFactory.create(externalTransferAccountDi, providePendingExternalTransferAccountLocalDataSourceProvider);
      deleteExternalTransferAccountUseCaseProvider = ExternalTransferAccountDi_DeleteExternalTransferAccountUseCaseFactory.create(externalTransferAccountDi, provideExternalTransferAccountsApiProvider, provideUserDaoProvider, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountLocalDataSourceProvider, provideTransferLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      externalTransferAccountRenameUseCaseProvider = ExternalTransferAccountDi_ExternalTransferAccountRenameUseCaseFactory.create(externalTransferAccountDi, provideUserDaoProvider, provideExternalTransferAccountsApiProvider, provideExternalTransferAccountLocalDataSourceProvider, providePendingExternalTransferAccountLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      initiateMicroDepositsUseCaseProvider = ExternalTransferAccountDi_InitiateMicroDepositsUseCaseFactory.create(externalTransferAccountDi, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountsApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider);
      externalTransferAccountDetailsViewModelFactoryProvider = ExternalTransferAccountDi_ExternalTransferAccountDetailsViewModelFactoryFactory.create(externalTransferAccountDi, getEitherPendingOrVerifiedExternalAccountUseCaseProvider, getUnmaskedAccountNumberUseCaseProvider, verifyMicroDepositVerificationUseCaseProvider, deleteLocalPendingExternalTransferAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, deleteExternalTransferAccountUseCaseProvider, externalTransferAccountRenameUseCaseProvider, initiateMicroDepositsUseCaseProvider, syncUtilProvider, provideDispatcherProvider);
      externalTransferAccountDetailsSuccessViewModelFactoryProvider = ExternalTransferAccountDi_ExternalTransferAccountDetailsSuccessViewModelFactoryFactory.create(externalTransferAccountDi, getEitherPendingOrVerifiedExternalAccountUseCaseProvider, provideDispatcherProvider);
      externalTransferAccountFragmentFactoryProvider = ExternalTransferAccountDi_ExternalTransferAccountFragmentFactoryFactory.create(externalTransferAccountDi, createExternalTransferAccountViewModelFactoryProvider, createExternalTransferAccountSuccessViewModelFactoryProvider, externalTransferAccountListViewModelFactoryProvider, externalTransferAccountDetailsViewModelFactoryProvider, externalTransferAccountDetailsSuccessViewModelFactoryProvider);
      externalTransferAccountDialogFragmentFactoryProvider = DialogDi_ExternalTransferAccountDialogFragmentFactoryFactory.create(dialogDi);
      provideHighRiskApiProvider = OperationModule_ProvideHighRiskApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      highRiskAuthorizationServiceProvider = DoubleCheck.provider(LibraryModule_HighRiskAuthorizationServiceFactory.create(libraryModule, provideHighRiskApiProvider, activeUserIdProvider, provideTokenLocalDataSourceProvider, provideCurrentTimeProvider, provideGripBusProvider, provideTaskManagerProvider, defaultApiErrorHandlerProvider));
      observeUserUseCaseProvider = UseCaseModule_ObserveUserUseCaseFactory.create(useCaseModule, provideUserDaoProvider, provideSchedulerProvider);
      internalHighRiskAuthorizationViewModelFactoryProvider = HighRiskDi_InternalHighRiskAuthorizationViewModelFactoryFactory.create(highRiskDi, highRiskAuthorizationServiceProvider, observeUserUseCaseProvider, getPrimaryInstitutionUseCaseProvider, provideSchedulerProvider, provideDispatcherProvider);
      highRiskAuthorizationFragmentFactoryProvider = HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory.create(highRiskDi, internalHighRiskAuthorizationViewModelFactoryProvider);
      provideBaseUrlProvider = OperationModule_ProvideBaseUrlFactory.create(operationModule);
      institutionBalanceSettingsDataProvider = InstitutionBalanceSettingsDataProvider_Factory.create(requirePrimaryInstitutionUseCaseProvider);
      enrollmentStatusStorageProvider = DoubleCheck.provider(ZelleDi_EnrollmentStatusStorageFactory.create(zelleDi, DaggerAppComponent.this.applicationProvider, provideLocalUserId$application_productionBpfcuReleaseProvider));
      provideZelleFragmentFactoryProvider = DoubleCheck.provider(ZelleDi_ProvideZelleFragmentFactoryFactory.create(zelleDi, DaggerAppComponent.this.applicationProvider, provideOkHttpClientProvider, provideBaseUrlProvider, provideDispatcherProvider, provideTokenLocalDataSourceProvider, userLocalDataSourceProvider, accountLocalDataSourceProvider, provideAccountEntitlementsDaoProvider, AccountUtil_Factory.create(), institutionLocalDataSourceProvider, institutionBalanceSettingsDataProvider, provideCurrentTimeProvider, provideLocalUserId$application_productionBpfcuReleaseProvider, syncUtilProvider, enrollmentStatusStorageProvider));
      provideEnsentaApiProvider = OperationModule_ProvideEnsentaApiFactory.create(operationModule, provideOkHttpClientProvider);
      provideEnsentaApiServiceProvider = EnsentaDi_ProvideEnsentaApiServiceFactory.create(ensentaDi, provideBaseUrlProvider, provideEnsentaApiProvider);
      provideCurrentUserIdProvider = DoubleCheck.provider(EnsentaDi_ProvideCurrentUserIdProviderFactory.create(ensentaDi, provideUserDaoProvider));
      provideClockProvider = DoubleCheck.provider(GripLibMiscModule_ProvideClockFactory.create(gripLibMiscModule));
      provideEnsentaTimeZoneDataProvider = EnsentaDi_ProvideEnsentaTimeZoneDataProviderFactory.create(ensentaDi, provideClockProvider);
      provideGetDepositHistoryUseCaseProvider = EnsentaDi_ProvideGetDepositHistoryUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider, provideDispatcherProvider);
      provideGetAccountUseCaseProvider = EnsentaDi_ProvideGetAccountUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider, provideDispatcherProvider);
      provideGetDisplayAccountUseCaseProvider = EnsentaDi_ProvideGetDisplayAccountUseCaseFactory.create(ensentaDi, provideGetAccountUseCaseProvider, provideDispatcherProvider);
      provideCreateBatchUseCaseProvider = EnsentaDi_ProvideCreateBatchUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider, provideDispatcherProvider);
      provideBatchItemIdRepositoryProvider = DoubleCheck.provider(EnsentaDi_ProvideBatchItemIdRepositoryFactory.create(ensentaDi));
      provideAddBatchItemUseCaseProvider = EnsentaDi_ProvideAddBatchItemUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider, provideBatchItemIdRepositoryProvider, provideDispatcherProvider);
      provideUpdateBatchItemUseCaseProvider = EnsentaDi_ProvideUpdateBatchItemUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider, provideDispatcherProvider);
      provideDeleteBatchItemUseCaseProvider = EnsentaDi_ProvideDeleteBatchItemUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider);
      provideGetBatchStatusUseCaseProvider = EnsentaDi_ProvideGetBatchStatusUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider);
      provideGetBatchItemStatusUseCaseProvider = EnsentaDi_ProvideGetBatchItemStatusUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider);
      provideAddSubsequentCheckUseCaseProvider = EnsentaDi_ProvideAddSubsequentCheckUseCaseFactory.create(ensentaDi, provideAddBatchItemUseCaseProvider, provideGetBatchStatusUseCaseProvider, provideGetBatchItemStatusUseCaseProvider);
      provideSubmitBatchUseCaseProvider = EnsentaDi_ProvideSubmitBatchUseCaseFactory.create(ensentaDi, provideEnsentaApiServiceProvider, provideCurrentUserIdProvider, provideEnsentaTimeZoneDataProvider, provideDispatcherProvider);
      provideEnsentaFragmentFactoryProvider = EnsentaDi_ProvideEnsentaFragmentFactoryFactory.create(ensentaDi, provideGetDepositHistoryUseCaseProvider, provideImageLoaderProvider, provideEnsentaTimeZoneDataProvider, provideGetDisplayAccountUseCaseProvider, provideCreateBatchUseCaseProvider, provideAddBatchItemUseCaseProvider, provideUpdateBatchItemUseCaseProvider, provideDeleteBatchItemUseCaseProvider, provideAddSubsequentCheckUseCaseProvider, provideSubmitBatchUseCaseProvider);
      hasSeparateBillPayManagerProvider = HasSeparateBillPayManager_Factory.create(provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider);
      billPayLoginLocalDataSourceProvider = PaymentDi_BillPayLoginLocalDataSourceFactory.create(paymentDi, hasSeparateBillPayManagerProvider);
      billPayConfigurationNetworkServiceProvider = PaymentDi_BillPayConfigurationNetworkServiceFactory.create(paymentDi, providePaymentApiProvider, defaultApiErrorHandlerProvider);
      getBillPayConfigurationUseCaseProvider = UseCaseModule_GetBillPayConfigurationUseCaseFactory.create(useCaseModule, provideUserDaoProvider, billPayConfigurationNetworkServiceProvider, provideDispatcherProvider);
      paymentRoutingUseCaseProvider = PaymentDi_PaymentRoutingUseCaseFactory.create(paymentDi, requirePrimaryInstitutionUseCaseProvider, payeeLocalDataSourceProvider, billPayLoginLocalDataSourceProvider, getBillPayConfigurationUseCaseProvider);
      paymentRoutingViewModelFactoryProvider = PaymentDi_PaymentRoutingViewModelFactoryFactory.create(paymentDi, paymentRoutingUseCaseProvider, provideDispatcherProvider);
      observePayeeDetailsViewStateUseCaseProvider = PaymentDi_ObservePayeeDetailsViewStateUseCaseFactory.create(paymentDi, payeeLocalDataSourceProvider, paymentLocalDataSourceProvider, providePaymentsConfigurationLocalDataSourceProvider, institutionLocalDataSourceProvider);
      deletePayeeUseCaseProvider = PaymentDi_DeletePayeeUseCaseFactory.create(paymentDi, payeeRetrofitServiceProvider, payeeLocalDataSourceProvider, provideUserDaoProvider);
      payeeDetailsViewModelFactoryProvider = PaymentDi_PayeeDetailsViewModelFactoryFactory.create(paymentDi, observePayeeDetailsViewStateUseCaseProvider, deletePayeeUseCaseProvider, provideDispatcherProvider);
      observePayeeListViewStateUseCaseProvider = PaymentDi_ObservePayeeListViewStateUseCaseFactory.create(paymentDi, payeeLocalDataSourceProvider, providePaymentDaoProvider, providePaymentsConfigurationLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider, provideSchedulerProvider);
      payeeListViewModelFactoryProvider = PaymentDi_PayeeListViewModelFactoryFactory.create(paymentDi, observePayeeListViewStateUseCaseProvider);
      provideObservePayeeUseCaseProvider = PaymentDi_ProvideObservePayeeUseCaseFactory.create(paymentDi, payeeLocalDataSourceProvider);
      paymentServiceProvider = DoubleCheck.provider(LibraryModule_PaymentServiceFactory.create(libraryModule, activeUserIdProvider, providePaymentApiProvider, provideTaskManagerProvider, defaultApiErrorHandlerProvider, providePaymentDaoProvider, provideGripBusProvider));
      provideGetFundModelPaymentsConfigurationUseCaseProvider = PaymentDi_ProvideGetFundModelPaymentsConfigurationUseCaseFactory.create(paymentDi, providePaymentsConfigurationLocalDataSourceProvider);
      provideGetManageRecurringPaymentsConfigurationUseCaseProvider = PaymentDi_ProvideGetManageRecurringPaymentsConfigurationUseCaseFactory.create(paymentDi, providePaymentsConfigurationLocalDataSourceProvider);
      providePaymentViewModelFactoryProvider = PaymentDi_ProvidePaymentViewModelFactoryFactory.create(paymentDi, provideSchedulerProvider, provideObservePayeeUseCaseProvider, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, paymentServiceProvider, provideGetDateModelPaymentsConfigurationUseCaseProvider, provideGetFundModelPaymentsConfigurationUseCaseProvider, provideGetManageRecurringPaymentsConfigurationUseCaseProvider);
      paymentsUnableToEnrollViewModelFactoryProvider = PaymentDi_PaymentsUnableToEnrollViewModelFactoryFactory.create(paymentDi, createNewConversationUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      billPayEnrollmentNetworkServiceProvider = PaymentDi_BillPayEnrollmentNetworkServiceFactory.create(paymentDi, providePaymentApiProvider, defaultApiErrorHandlerProvider);
      postBillPayEnrollmentUseCaseProvider = UseCaseModule_PostBillPayEnrollmentUseCaseFactory.create(useCaseModule, provideUserDaoProvider, billPayEnrollmentNetworkServiceProvider, provideDispatcherProvider);
      paymentEnrollmentViewModelFactoryProvider = PaymentDi_PaymentEnrollmentViewModelFactoryFactory.create(paymentDi, postBillPayEnrollmentUseCaseProvider, syncUtilProvider);
      paymentFragmentFactoryProvider = PaymentDi_PaymentFragmentFactoryFactory.create(paymentDi, paymentRoutingViewModelFactoryProvider, payeeDetailsViewModelFactoryProvider, payeeListViewModelFactoryProvider, providePaymentViewModelFactoryProvider, paymentsUnableToEnrollViewModelFactoryProvider, paymentEnrollmentViewModelFactoryProvider);
      observeAlertDetailsViewStateUseCaseProvider = MessageDi_ObserveAlertDetailsViewStateUseCaseFactory.create(messageDi, provideAlertLocalDataSourceProvider);
      markAlertAsReadUseCaseProvider = MessageDi_MarkAlertAsReadUseCaseFactory.create(messageDi, provideAlertLocalDataSourceProvider, provideCurrentTimeProvider);
      deleteAlertsUseCaseProvider = MessageDi_DeleteAlertsUseCaseFactory.create(messageDi, provideAlertLocalDataSourceProvider);
      provideAlertDetailsViewModelFactoryProvider = MessageDi_ProvideAlertDetailsViewModelFactoryFactory.create(messageDi, observeAlertDetailsViewStateUseCaseProvider, markAlertAsReadUseCaseProvider, deleteAlertsUseCaseProvider, provideDispatcherProvider);
      observeMessageDetailsUseCaseProvider = MessageDi_ObserveMessageDetailsUseCaseFactory.create(messageDi, provideMessageLocalDataSourceProvider);
      updateMessageReadStatusUseCaseProvider = MessageDi_UpdateMessageReadStatusUseCaseFactory.create(messageDi, provideMessageLocalDataSourceProvider, provideCurrentTimeProvider);
      deleteMessagesUseCaseProvider = MessageDi_DeleteMessagesUseCaseFactory.create(messageDi, provideMessageLocalDataSourceProvider);
      provideMessageDetailsViewModelFactoryProvider = MessageDi_ProvideMessageDetailsViewModelFactoryFactory.create(messageDi, observeMessageDetailsUseCaseProvider, updateMessageReadStatusUseCaseProvider, deleteMessagesUseCaseProvider, provideDispatcherProvider);
      getJoinedAgentsUseCaseProvider = ConversationsIntegrationModule_GetJoinedAgentsUseCaseFactory.create(conversationsIntegrationModule);
      provideWelnemexMobileConversationDetailsViewModelFactoryProvider = MessageDi_ProvideWelnemexMobileConversationDetailsViewModelFactoryFactory.create(messageDi, getJoinedAgentsUseCaseProvider);
      observeMessageListItemsUseCaseProvider = MessageDi_ObserveMessageListItemsUseCaseFactory.create(messageDi, getConversationsUseCaseProvider, provideMessageLocalDataSourceProvider, provideAlertLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider);
      markConversationAsReadUseCaseProvider = ConversationsIntegrationModule_MarkConversationAsReadUseCaseFactory.create(conversationsIntegrationModule);
      archiveConversationUseCaseProvider = ConversationsIntegrationModule_ArchiveConversationUseCaseFactory.create(conversationsIntegrationModule);
      screenRegistryProvider = ConversationsIntegrationModule_ScreenRegistryFactory.create(conversationsIntegrationModule);
      messageListViewModelFactoryProvider = MessageDi_MessageListViewModelFactoryFactory.create(messageDi, observeMessageListItemsUseCaseProvider, createNewConversationUseCaseProvider, markConversationAsReadUseCaseProvider, markAlertAsReadUseCaseProvider, updateMessageReadStatusUseCaseProvider, deleteAlertsUseCaseProvider, deleteMessagesUseCaseProvider, archiveConversationUseCaseProvider, screenRegistryProvider, provideDispatcherProvider);
      provideMessageDualPaneViewModelFactoryProvider = MessageDi_ProvideMessageDualPaneViewModelFactoryFactory.create(messageDi, createNewConversationUseCaseProvider);
      startAConversationViewModelFactoryProvider = MessageDi_StartAConversationViewModelFactoryFactory.create(messageDi, syncInstitutionDetailsUseCaseProvider, observeInstitutionDetailsUseCaseProvider);
      provideMessageFragmentFactoryProvider = MessageDi_ProvideMessageFragmentFactoryFactory.create(messageDi, provideAlertDetailsViewModelFactoryProvider, provideMessageDetailsViewModelFactoryProvider, provideWelnemexMobileConversationDetailsViewModelFactoryProvider, messageListViewModelFactoryProvider, provideMessageDualPaneViewModelFactoryProvider, startAConversationViewModelFactoryProvider, provideBaseUrlProvider, provideOkHttpClientProvider, provideDarkModeDetectorProvider, screenRegistryProvider);
    }

    /**
     * This method wires the settings, password, username, passcode, two-factor, user profile and
     * organization providers. Each factory's create call stores the provider objects passed to it.
     * So a field must be assigned before any line that passes it, or the factory keeps the field's
     * earlier value, and the failure only appears when get() runs. Reordering lines is safe only
     * if every field is still assigned above its first use. Most module parameters are not read
     * here.
     */
    private void initialize6(AccountsModule accountsModule, ActivityModule activityModule,
        AlertsConfigurationModule alertsConfigurationModule, BillPayModule billPayModule,
        CardManagementModule cardManagementModule,
        ConversationsIntegrationModule conversationsIntegrationModule,
        DatabaseConfigurationModule databaseConfigurationModule,
        DatabaseConfigurationFieldsModule databaseConfigurationFieldsModule,
        DecoratorModule decoratorModule, FragmentModule fragmentModule, GripLibModule gripLibModule,
        GripLibMiscModule gripLibMiscModule, LibraryModule libraryModule, ManagerModule managerModule,
        SyncModule syncModule, SyncLayerModule syncLayerModule, UseCaseModule useCaseModule,
        InstitutionModule institutionModule, InstitutionLocationsModule institutionLocationsModule,
        LoginModule loginModule, OperationModule operationModule, PasswordModule passwordModule,
        MessageModule messageModule, ModelModule modelModule, NavigationModule navigationModule,
        AccountDi accountDi, AchDi achDi, AlertConfigDi alertConfigDi, AuthDi authDi,
        OrganizationDi organizationDi, CoilDi coilDi, DashboardDi dashboardDi,
        DeveloperOptionsDi developerOptionsDi, DialogDi dialogDi, DocumentDi documentDi,
        EnsentaDi ensentaDi, ExternalTransferAccountDi externalTransferAccountDi,
        HighRiskDi highRiskDi, InstitutionDi institutionDi, MessageDi messageDi, PayeeDi payeeDi,
        PaymentDi paymentDi, RecoveryDi recoveryDi, SettingsDi settingsDi,
        TransactionDi transactionDi, TwoFactorDi twoFactorDi, UserDi userDi, ZelleDi zelleDi,
        RemoteDepositModule remoteDepositModule, SecurityModule securityModule,
        ServiceModule serviceModule, SettingsModule settingsModule,
        SmallBusinessModule smallBusinessModule, StartupModule startupModule,
        TransferModule transferModule, UtilModule utilModule, UUID userId) {
      // This is not cached, so each get() asks UtilModule for a push notification manager. The
      // settings fragment factory is its only consumer in this method.
      this.pushNotificationManagerProvider = UtilModule_PushNotificationManagerFactory.create(utilModule, oneSignalPushNotificationManagerProvider);
      // The user repository is cached for the session and built from the enclosing component's
      // UserManager provider. Every get() in this session returns the same repository.
      this.userRepositoryProvider = DoubleCheck.provider(LibraryModule_UserRepositoryFactory.create(libraryModule, DaggerAppComponent.this.provideUserManagerProvider));
      // The settings list state reads the user repository assigned on the previous line. Moving
      // this line above it would capture the field's earlier value.
      this.observeSettingsListViewStateUseCaseProvider = SettingsDi_ObserveSettingsListViewStateUseCaseFactory.create(settingsDi, provideLocalUserId$application_productionBpfcuReleaseProvider, userRepositoryProvider, institutionLocalDataSourceProvider, provideDocumentSettingsLocalDataSourceProvider, observeEnabledDisplayAccountsUseCaseProvider, documentDisclosureManagerProvider, provideDarkModeSettingManagerProvider, provideAppThemeManagerProvider, userProfileUtilProvider, provideDeveloperOptionsManagerProvider, provideUserDaoProvider);
      // The log file util is cached per session and built from the application provider. The
      // diagnostic data source on the next line depends on it.
      this.provideLogFileUtilProvider = DoubleCheck.provider(ActivityModule_ProvideLogFileUtilFactory.create(activityModule, DaggerAppComponent.this.applicationProvider));
      // This has to follow the log file util assignment, because the factory captures that
      // provider here.
      this.diagnosticLocalDataSourceProvider = SettingsModule_DiagnosticLocalDataSourceFactory.create(settingsModule, provideLogFileUtilProvider);
      // The diagnostic report feeds the feedback use case on the next line, so this must be
      // assigned first.
      this.getDiagnosticReportUseCaseProvider = ServiceModule_GetDiagnosticReportUseCaseFactory.create(serviceModule, requirePrimaryInstitutionUseCaseProvider, diagnosticLocalDataSourceProvider);
      // Feedback combines the diagnostic report with conversation creation and attachment. Its
      // providers must be assigned before this line runs.
      this.getGetFeedbackUseCaseProvider = ServiceModule_GetGetFeedbackUseCaseFactory.create(serviceModule, getDiagnosticReportUseCaseProvider, createNewConversationUseCaseProvider, addAttachableUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
      // The list view model factory needs both the settings list state and the feedback use case
      // assigned above it.
      this.settingsListViewModelFactoryProvider = SettingsDi_SettingsListViewModelFactoryFactory.create(settingsDi, observeSettingsListViewStateUseCaseProvider, getGetFeedbackUseCaseProvider, provideDarkModeSettingManagerProvider, getInstitutionLinkUrlUseCaseProvider, provideDispatcherProvider);
      this.observeUserAgreementListViewStateUseCaseProvider = SettingsDi_ObserveUserAgreementListViewStateUseCaseFactory.create(settingsDi, provideDocumentSettingsLocalDataSourceProvider, documentDisclosureManagerProvider, observePrimaryInstitutionUseCaseProvider);
      this.userAgreementListViewModelFactoryProvider = SettingsDi_UserAgreementListViewModelFactoryFactory.create(settingsDi, observeUserAgreementListViewStateUseCaseProvider, provideDispatcherProvider);
      // The user agreement view state shares the EULA manager provider with EULA acceptance
      // updates and the sign-in success processor further down.
      this.observeUserAgreementViewStateUseCaseProvider = SettingsDi_ObserveUserAgreementViewStateUseCaseFactory.create(settingsDi, provideDispatcherProvider, provideEulaManagerProvider, documentDisclosureManagerProvider);
      this.userAgreementViewModelFactoryProvider = SettingsDi_UserAgreementViewModelFactoryFactory.create(settingsDi, observeUserAgreementViewStateUseCaseProvider);
      // The device service wraps the device API with the shared error handler. Both device use
      // cases below capture this provider, so it has to come first.
      this.deviceRetrofitServiceProvider = SettingsDi_DeviceRetrofitServiceFactory.create(settingsDi, provideDeviceApiProvider, defaultApiErrorHandlerProvider);
      this.devicesViewStateUseCaseProvider = SettingsDi_DevicesViewStateUseCaseFactory.create(settingsDi, provideDispatcherProvider, provideUserDaoProvider, deviceRetrofitServiceProvider, provideDeviceProvider$application_productionBpfcuReleaseProvider);
      this.deleteDeviceUseCaseProvider = SettingsDi_DeleteDeviceUseCaseFactory.create(settingsDi, provideDispatcherProvider, provideUserDaoProvider, deviceRetrofitServiceProvider);
      this.devicesViewModelFactoryProvider = SettingsDi_DevicesViewModelFactoryFactory.create(settingsDi, devicesViewStateUseCaseProvider, deleteDeviceUseCaseProvider);
      // AppVersion is built from the context provider and feeds only the version info view model
      // factory on the next line.
      this.appVersionProvider2 = SettingsDi_AppVersionFactory.create(settingsDi, provideContext$application_productionBpfcuReleaseProvider);
      this.versionInfoViewModelFactoryProvider = SettingsDi_VersionInfoViewModelFactoryFactory.create(settingsDi, appVersionProvider2, provideDeveloperOptionsManagerProvider, provideGripBusProvider);
      // The password API is built from the OkHttp client and dispatcher providers. The password
      // network service on the next line captures it.
      this.providePasswordApiProvider = OperationModule_ProvidePasswordApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      // The network service is not cached. The rules, validate and change use cases below each get
      // their own instance.
      this.passwordNetworkServiceProvider = SettingsDi_PasswordNetworkServiceFactory.create(settingsDi, providePasswordApiProvider, defaultApiErrorHandlerProvider);
      this.getPasswordRulesUseCaseProvider = SettingsDi_GetPasswordRulesUseCaseFactory.create(settingsDi, passwordNetworkServiceProvider, provideDispatcherProvider);
      this.validatePasswordUseCaseProvider = SettingsDi_ValidatePasswordUseCaseFactory.create(settingsDi, passwordNetworkServiceProvider, provideDispatcherProvider);
      this.changePasswordUseCaseProvider = SettingsDi_ChangePasswordUseCaseFactory.create(settingsDi, passwordNetworkServiceProvider, provideDispatcherProvider);
      // The smart lock util is not cached. It is passed to both the change password view model
      // factory and the settings fragment factory, and each get() calls the security module again.
      this.provideSmartLockUtilProvider = SecurityModule_ProvideSmartLockUtilFactory.create(securityModule, provideContext$application_productionBpfcuReleaseProvider);
      // This receives the enclosing component's UserManager provider, not a session-local one.
      this.settingsChangePasswordViewModelFactoryProvider = SettingsDi_SettingsChangePasswordViewModelFactoryFactory.create(settingsDi, getPasswordRulesUseCaseProvider, validatePasswordUseCaseProvider, changePasswordUseCaseProvider, DaggerAppComponent.this.provideUserManagerProvider, provideSmartLockUtilProvider, provideDispatcherProvider);
      // The username service is built on the user DAO and HTTP client. The three username use
      // cases that follow all capture this provider.
      this.usernameNetworkServiceProvider = SettingsDi_UsernameNetworkServiceFactory.create(settingsDi, provideUserDaoProvider, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.changeUsernameUseCaseProvider = SettingsDi_ChangeUsernameUseCaseFactory.create(settingsDi, usernameNetworkServiceProvider, provideDispatcherProvider);
      this.validateUsernameUseCaseProvider = SettingsDi_ValidateUsernameUseCaseFactory.create(settingsDi, usernameNetworkServiceProvider, provideDispatcherProvider);
      this.getUsernameRulesUseCaseProvider = SettingsDi_GetUsernameRulesUseCaseFactory.create(settingsDi, usernameNetworkServiceProvider, provideDispatcherProvider);
      // Like the password factory, this takes its UserManager from the enclosing component.
      this.settingsChangeUsernameViewModelFactoryProvider = SettingsDi_SettingsChangeUsernameViewModelFactoryFactory.create(settingsDi, changeUsernameUseCaseProvider, validateUsernameUseCaseProvider, getUsernameRulesUseCaseProvider, provideDispatcherProvider, DaggerAppComponent.this.provideUserManagerProvider);
      // The passcode manager is keyed on the context and local user id providers. It is not
      // cached, so every user auth repository built from it gets a fresh manager.
      this.passcodeManagerProvider = PasscodeManager_Factory.create(provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider);
      // The auth repository provider is passed to passcode verification, the change passcode
      // factory and the settings fragment factory. Each of them gets separate instances because it
      // is not cached.
      this.userAuthRepositoryProvider = AuthDi_UserAuthRepositoryFactory.create(authDi, passcodeManagerProvider);
      // Verification needs the auth repository assigned on the previous line.
      this.verifyPasscodeUseCaseProvider = AuthDi_VerifyPasscodeUseCaseFactory.create(authDi, provideUserDaoProvider, userAuthRepositoryProvider, provideDispatcherProvider);
      this.changePasscodeViewModelFactoryProvider = SettingsDi_ChangePasscodeViewModelFactoryFactory.create(settingsDi, verifyPasscodeUseCaseProvider, userAuthRepositoryProvider, changePasscodeUseCaseProvider, provideDispatcherProvider);
      // Security preferences are cached per session and keyed on the context and local user id.
      // The security list state and the security view model factory below therefore read and write
      // the same instance.
      this.provideSecurityPreferencesManagerProvider = DoubleCheck.provider(ActivityModule_ProvideSecurityPreferencesManagerFactory.create(activityModule, provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider));
      this.observeSecurityListViewStateUseCaseProvider = SettingsDi_ObserveSecurityListViewStateUseCaseFactory.create(settingsDi, observePrimaryInstitutionUseCaseProvider, provideSecurityPreferencesManagerProvider, provideSchedulerProvider);
      // The two-factor network service is not cached, so each two-factor use case gets its own
      // instance. Shared enrollment state lives in the cached repository instead.
      this.twoFactorNetworkServiceProvider = TwoFactorDi_TwoFactorNetworkServiceFactory.create(twoFactorDi, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // The repository takes no inputs and is cached for the session. Enrollment fetch, delete and
      // default-update use cases and the methods, verification and external authenticator
      // factories all share one instance. Dropping the DoubleCheck wrapper would give each of them
      // a separate, unsynchronised copy.
      this.twoFactorRepositoryProvider = DoubleCheck.provider(TwoFactorDi_TwoFactorRepositoryFactory.create(twoFactorDi));
      // Enrollments are fetched through the network service and kept in the shared repository,
      // which later two-factor screens read.
      this.getEnrollmentsUseCaseProvider = TwoFactorDi_GetEnrollmentsUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      // The security view model factory shares the cached security preferences instance with the
      // state use case two lines above.
      this.settingsSecurityViewModelFactoryProvider = SettingsDi_SettingsSecurityViewModelFactoryFactory.create(settingsDi, observeSecurityListViewStateUseCaseProvider, getEnrollmentsUseCaseProvider, provideSecurityPreferencesManagerProvider);
      this.getInstitutionAccountsSettingsUseCaseProvider = SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory.create(settingsDi, accountLocalDataSourceProvider, getAccountSettingsUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
      this.getInstitutionAccountManageAlertsStateUseCaseProvider = SettingsDi_GetInstitutionAccountManageAlertsStateUseCaseFactory.create(settingsDi, accountLocalDataSourceProvider, requirePrimaryInstitutionUseCaseProvider, getAllAlertsForAccountUseCaseProvider);
      this.updateRunningBalanceEnabledUseCaseProvider = UseCaseModule_UpdateRunningBalanceEnabledUseCaseFactory.create(useCaseModule, provideUserPreferencesLocalDataSourceProvider);
      // Removing an institution and its associated data is cached per session. It spans the
      // institution, account, transaction and tag stores, and the institution delete use case on
      // the next line wraps it.
      this.provideRemoveInstitutionAndAssociatedInformationUseCaseProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideRemoveInstitutionAndAssociatedInformationUseCaseFactory.create(databaseConfigurationModule, institutionLocalDataSourceProvider, accountLocalDataSourceProvider, provideTransactionDaoProvider, provideTagLocalDataSourceProvider));
      // The delete use case combines the cached local removal with the institution API and the
      // user DAO. It must follow the removal assignment.
      this.getInstitutionDeleteUseCaseProvider = UseCaseModule_GetInstitutionDeleteUseCaseFactory.create(useCaseModule, provideRemoveInstitutionAndAssociatedInformationUseCaseProvider, provideUserDaoProvider, provideInstitutionApiProvider, defaultApiErrorHandlerProvider);
      // This institution account settings factory collects every institution and account provider
      // assigned above it. All of them must already be set when this line runs.
      this.institutionAccountSettingsViewModelFactoryProvider = SettingsDi_InstitutionAccountSettingsViewModelFactoryFactory.create(settingsDi, getInstitutionAccountsSettingsUseCaseProvider, getInstitutionAccountManageAlertsStateUseCaseProvider, updateRunningBalanceEnabledUseCaseProvider, getInstitutionDeleteUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkForAccountUrlUseCaseProvider, updateAccountUseCaseProvider, provideDispatcherProvider, provideDeveloperOptionsManagerProvider);
      // The biometric util is not cached. The settings fragment factory is its only consumer here.
      this.provideBiometricUtilProvider = SecurityModule_ProvideBiometricUtilFactory.create(securityModule, provideContext$application_productionBpfcuReleaseProvider);
      // The in-app biometric manager is keyed on the context and local user id. It is not cached,
      // so each get() builds a new one.
      this.inAppBiometricAuthManagerProvider = AuthDi_InAppBiometricAuthManagerFactory.create(authDi, provideContext$application_productionBpfcuReleaseProvider, provideLocalUserId$application_productionBpfcuReleaseProvider);
      this.readUserUseCaseProvider = UserDi_ReadUserUseCaseFactory.create(userDi, provideUserDaoProvider, provideDispatcherProvider);
      // A single profile network service provider backs the profile, photo, email, address and
      // phone use cases. Each gets its own service instance.
      this.userProfileNetworkServiceProvider = UserDi_UserProfileNetworkServiceFactory.create(userDi, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.updateUserProfileUseCaseProvider = UserDi_UpdateUserProfileUseCaseFactory.create(userDi, provideUserDaoProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      // The aggregation profile factory reads the user through both a one-shot read and an
      // observing use case.
      this.settingsAggregationUserProfileViewModelFactoryProvider = SettingsDi_SettingsAggregationUserProfileViewModelFactoryFactory.create(settingsDi, readUserUseCaseProvider, observeUserUseCaseProvider, updateUserProfileUseCaseProvider);
      // The photo update also takes the current-time provider, unlike the other profile updates.
      this.updateUserProfilePhotoUseCaseProvider = UserDi_UpdateUserProfilePhotoUseCaseFactory.create(userDi, provideUserDaoProvider, userProfileNetworkServiceProvider, provideCurrentTimeProvider, provideDispatcherProvider);
      this.cropUserProfilePhotoViewModelFactoryProvider = SettingsDi_CropUserProfilePhotoViewModelFactoryFactory.create(settingsDi, updateUserProfilePhotoUseCaseProvider, userProfileUtilProvider);
      this.updateUserEmailUseCaseProvider = UserDi_UpdateUserEmailUseCaseFactory.create(userDi, provideUserDaoProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      this.editEmailViewModelFactoryProvider = SettingsDi_EditEmailViewModelFactoryFactory.create(settingsDi, readUserUseCaseProvider, updateUserEmailUseCaseProvider);
      // Delete enrollment, delete credential and update default all write through the shared
      // cached repository. The methods view model factory therefore sees their changes.
      this.twoFactorDeleteEnrollmentUseCaseProvider = TwoFactorDi_TwoFactorDeleteEnrollmentUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.twoFactorDeleteSymantecCredentialUseCaseProvider = TwoFactorDi_TwoFactorDeleteSymantecCredentialUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.updateDefaultEnrollmentUseCaseProvider = TwoFactorDi_UpdateDefaultEnrollmentUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.settingsTwoFactorMethodsViewModelFactoryProvider = SettingsDi_SettingsTwoFactorMethodsViewModelFactoryFactory.create(settingsDi, twoFactorRepositoryProvider, twoFactorDeleteEnrollmentUseCaseProvider, twoFactorDeleteSymantecCredentialUseCaseProvider, updateDefaultEnrollmentUseCaseProvider);
      // The conversations module supplies the enqueue use case with no other providers, so the
      // module is its only input.
      this.enqueueMessageUseCaseProvider = ConversationsIntegrationModule_EnqueueMessageUseCaseFactory.create(conversationsIntegrationModule);
      this.updateUserAddressUseCaseProvider = UserDi_UpdateUserAddressUseCaseFactory.create(userDi, provideUserDaoProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      // The edit address factory needs the enqueue use case and the address update assigned on the
      // surrounding lines.
      this.editAddressViewModelFactoryProvider = SettingsDi_EditAddressViewModelFactoryFactory.create(settingsDi, observePrimaryInstitutionUseCaseProvider, readUserUseCaseProvider, createNewConversationUseCaseProvider, enqueueMessageUseCaseProvider, updateUserAddressUseCaseProvider, provideDispatcherProvider);
      this.updateUserPhoneNumbersUseCaseProvider = UserDi_UpdateUserPhoneNumbersUseCaseFactory.create(userDi, provideUserDaoProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      this.editPhoneViewModelFactoryProvider = SettingsDi_EditPhoneViewModelFactoryFactory.create(settingsDi, updateUserPhoneNumbersUseCaseProvider);
      this.settingsTwoFactorAuthyEnrollmentViewModelFactoryProvider = SettingsDi_SettingsTwoFactorAuthyEnrollmentViewModelFactoryFactory.create(settingsDi, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      // Enrollment use cases built on this network service take no repository, unlike fetch and
      // delete. Their results do not pass through the shared enrollment store.
      this.enrollAuthyUseCaseProvider = TwoFactorDi_EnrollAuthyUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorAuthyDeliveryMethodsViewModelFactoryProvider = SettingsDi_SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryFactory.create(settingsDi, enrollAuthyUseCaseProvider);
      this.getUserPhoneNumbersUseCaseProvider = UserDi_GetUserPhoneNumbersUseCaseFactory.create(userDi, provideUserDaoProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      this.organizationNetworkServiceProvider = OrganizationDi_OrganizationNetworkServiceFactory.create(organizationDi, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // The organization data source takes no inputs and is cached per session. The summary use
      // case built from it is used by both the core user profile factory and the user overview
      // factory, so they read the same local data.
      this.organizationLocalDataSourceProvider = DoubleCheck.provider(OrganizationDi_OrganizationLocalDataSourceFactory.create(organizationDi));
      this.getOrganizationSummaryUseCaseProvider = OrganizationDi_GetOrganizationSummaryUseCaseFactory.create(organizationDi, organizationNetworkServiceProvider, organizationLocalDataSourceProvider);
      // The core profile factory needs the phone numbers and organization summary providers
      // assigned just above it.
      this.settingsCoreUserProfileViewModelFactoryProvider = SettingsDi_SettingsCoreUserProfileViewModelFactoryFactory.create(settingsDi, observeUserUseCaseProvider, observePrimaryInstitutionUseCaseProvider, getUserPhoneNumbersUseCaseProvider, getOrganizationSummaryUseCaseProvider, provideDispatcherProvider);
      this.enrollEmailAuthUseCaseProvider = TwoFactorDi_EnrollEmailAuthUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorEmailEnrollmentViewModelFactoryProvider = SettingsDi_SettingsTwoFactorEmailEnrollmentViewModelFactoryFactory.create(settingsDi, observePrimaryInstitutionUseCaseProvider, enrollEmailAuthUseCaseProvider, provideDispatcherProvider);
      // The dual pane factory has no dependencies apart from the module.
      this.settingsDualPaneViewModelFactoryProvider = SettingsDi_SettingsDualPaneViewModelFactoryFactory.create(settingsDi);
      this.enrollmentExternalAppUseCaseProvider = TwoFactorDi_EnrollmentExternalAppUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.twoFactorExternalAppNicknameViewModelFactoryProvider = SettingsDi_TwoFactorExternalAppNicknameViewModelFactoryFactory.create(settingsDi, enrollmentExternalAppUseCaseProvider);
      this.enrollPhoneAuthUseCaseProvider = TwoFactorDi_EnrollPhoneAuthUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider = SettingsDi_SettingsTwoFactorPhoneEnrollmentViewModelFactoryFactory.create(settingsDi, observePrimaryInstitutionUseCaseProvider, enrollPhoneAuthUseCaseProvider, provideDispatcherProvider);
      // EULA acceptance updates share the EULA manager provider with the user agreement view state
      // and the sign-in processor.
      this.updateEulaAcceptanceProvider = LibraryModule_UpdateEulaAcceptanceFactory.create(libraryModule, provideUserAgreementApiProvider, provideUserDaoProvider, provideEulaManagerProvider, provideTaskManagerProvider);
      // The listener is cached per session and keyed on the local user id. The sign-in success
      // processor on the next line captures it.
      this.provideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseFactory.create(gripLibModule, provideLocalUserId$application_productionBpfcuReleaseProvider));
      // The sign-in processor is cached per session and must follow the EULA update and listener
      // assignments it captures. Two-factor verification in settings reuses this same processor
      // instance.
      this.signInSuccessProcessorProvider = DoubleCheck.provider(LibraryModule_SignInSuccessProcessorFactory.create(libraryModule, institutionLocalDataSourceProvider, provideUserDaoProvider, provideTokenLocalDataSourceProvider, provideCurrentTimeProvider, provideEulaManagerProvider, updateEulaAcceptanceProvider, syncUtilProvider, syncRunnerProvider, provideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseProvider));
      // Settings verification passes successful results through the cached sign-in processor. This
      // is shared by the external authenticator, verification and Symantec verification factories.
      this.settingsTwoFactorVerificationUseCaseProvider = TwoFactorDi_SettingsTwoFactorVerificationUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, signInSuccessProcessorProvider, provideDispatcherProvider);
      this.settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider = SettingsDi_SettingsTwoFactorExternalAuthenticatorViewModelFactoryFactory.create(settingsDi, settingsTwoFactorVerificationUseCaseProvider, twoFactorRepositoryProvider);
      this.sendTwoFactorAuthMethodUseCaseProvider = TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorVerificationViewModelFactoryProvider = SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory.create(settingsDi, sendTwoFactorAuthMethodUseCaseProvider, settingsTwoFactorVerificationUseCaseProvider, twoFactorRepositoryProvider);
      this.twoFactorSymantecEnrollmentUseCaseProvider = TwoFactorDi_TwoFactorSymantecEnrollmentUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.twoFactorSymantecAddTokenUseCaseProvider = TwoFactorDi_TwoFactorSymantecAddTokenUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      // Symantec enrollment takes both the enrollment and add-token use cases assigned on the two
      // preceding lines.
      this.settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider = SettingsDi_SettingsTwoFactorSymantecEnrollmentViewModelFactoryFactory.create(settingsDi, observePrimaryInstitutionUseCaseProvider, twoFactorSymantecEnrollmentUseCaseProvider, twoFactorSymantecAddTokenUseCaseProvider, provideDispatcherProvider);
      this.settingsTwoFactorSymantecVerificationViewModelFactoryProvider = SettingsDi_SettingsTwoFactorSymantecVerificationViewModelFactoryFactory.create(settingsDi, observePrimaryInstitutionUseCaseProvider, settingsTwoFactorVerificationUseCaseProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      // The fragment factory takes every settings view model factory and util provider
      // positionally, in the order create declares them. Every one of these providers must be
      // assigned above this line. Adding a dependency means extending both this argument list and
      // the factory's parameters in matching position.
      this.settingsFragmentFactoryProvider = SettingsDi_SettingsFragmentFactoryFactory.create(settingsDi, pushNotificationManagerProvider, settingsListViewModelFactoryProvider, userAgreementListViewModelFactoryProvider, userAgreementViewModelFactoryProvider, devicesViewModelFactoryProvider, versionInfoViewModelFactoryProvider, settingsChangePasswordViewModelFactoryProvider, settingsChangeUsernameViewModelFactoryProvider, changePasscodeViewModelFactoryProvider, settingsSecurityViewModelFactoryProvider, institutionAccountSettingsViewModelFactoryProvider, provideSmartLockUtilProvider, provideBiometricUtilProvider, inAppBiometricAuthManagerProvider, userAuthRepositoryProvider, settingsAggregationUserProfileViewModelFactoryProvider, userProfileUtilProvider, cropUserProfilePhotoViewModelFactoryProvider, editEmailViewModelFactoryProvider, settingsTwoFactorMethodsViewModelFactoryProvider, editAddressViewModelFactoryProvider, editPhoneViewModelFactoryProvider, settingsTwoFactorAuthyEnrollmentViewModelFactoryProvider, settingsTwoFactorAuthyDeliveryMethodsViewModelFactoryProvider, settingsCoreUserProfileViewModelFactoryProvider, settingsTwoFactorEmailEnrollmentViewModelFactoryProvider, settingsDualPaneViewModelFactoryProvider, twoFactorExternalAppNicknameViewModelFactoryProvider, settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider, settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider, settingsTwoFactorVerificationViewModelFactoryProvider, settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider, settingsTwoFactorSymantecVerificationViewModelFactoryProvider);
      // Each organization use case takes the same unshared network service provider and gets a
      // separate service instance.
      this.getOrganizationUserAccountsUseCaseProvider = OrganizationDi_GetOrganizationUserAccountsUseCaseFactory.create(organizationDi, organizationNetworkServiceProvider, provideDispatcherProvider);
      this.organizationAccountListViewModelFactoryProvider = OrganizationDi_OrganizationAccountListViewModelFactoryFactory.create(organizationDi, getOrganizationUserAccountsUseCaseProvider, provideDispatcherProvider);
      this.getOrganizationUsersUseCaseProvider = OrganizationDi_GetOrganizationUsersUseCaseFactory.create(organizationDi, organizationNetworkServiceProvider, provideDispatcherProvider);
      this.organizationUserListViewModelFactoryProvider = OrganizationDi_OrganizationUserListViewModelFactoryFactory.create(organizationDi, getOrganizationUsersUseCaseProvider, provideDispatcherProvider);
      this.getOrganizationUserEntitlementsUseCaseProvider = OrganizationDi_GetOrganizationUserEntitlementsUseCaseFactory.create(organizationDi, organizationNetworkServiceProvider, provideDispatcherProvider);
      this.getOrganizationUserAccountEntitlementsUseCaseProvider = OrganizationDi_GetOrganizationUserAccountEntitlementsUseCaseFactory.create(organizationDi, organizationNetworkServiceProvider, provideDispatcherProvider);
      // The entitlements factory needs both the user and the user-account entitlement use cases
      // assigned on the two preceding lines.
      this.entitlementsViewModelProvider = OrganizationDi_EntitlementsViewModelFactory.create(organizationDi, getOrganizationUserEntitlementsUseCaseProvider, getOrganizationUserAccountEntitlementsUseCaseProvider);
      // The user overview factory reuses the organization summary provider, which reads from the
      // session-cached organization data source.
      this.userOverviewViewModelFactoryProvider = OrganizationDi_UserOverviewViewModelFactoryFactory.create(organizationDi, getOrganizationSummaryUseCaseProvider, provideDispatcherProvider);
    }

    /**
     * Continues wiring the session graph. Each create(...) call receives the current value of the
     * provider fields it names, and Java copies that reference at the call. A field that is still
     * null when read here stays null inside that factory, even if it is assigned afterwards. So
     * every field read in this method must already be assigned, and the statement order below must
     * keep each producer ahead of its consumers. Many module parameters are accepted only so every
     * initialize step shares one signature.
     */
    private void initialize7(AccountsModule accountsModuleParam, ActivityModule activityModuleParam,
        AlertsConfigurationModule alertsConfigurationModuleParam, BillPayModule billPayModuleParam,
        CardManagementModule cardManagementModuleParam,
        ConversationsIntegrationModule conversationsIntegrationModuleParam,
        DatabaseConfigurationModule databaseConfigurationModuleParam,
        DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam,
        DecoratorModule decoratorModuleParam, FragmentModule fragmentModuleParam,
        GripLibModule gripLibModuleParam, GripLibMiscModule gripLibMiscModuleParam,
        LibraryModule libraryModuleParam, ManagerModule managerModuleParam,
        SyncModule syncModuleParam, SyncLayerModule syncLayerModuleParam,
        UseCaseModule useCaseModuleParam, InstitutionModule institutionModuleParam,
        InstitutionLocationsModule institutionLocationsModuleParam, LoginModule loginModuleParam,
        OperationModule operationModuleParam, PasswordModule passwordModuleParam,
        MessageModule messageModuleParam, ModelModule modelModuleParam,
        NavigationModule navigationModuleParam, AccountDi accountDi, AchDi achDi,
        AlertConfigDi alertConfigDi, AuthDi authDi, OrganizationDi organizationDi, CoilDi coilDi,
        DashboardDi dashboardDi, DeveloperOptionsDi developerOptionsDi, DialogDi dialogDi,
        DocumentDi documentDi, EnsentaDi ensentaDi,
        ExternalTransferAccountDi externalTransferAccountDi, HighRiskDi highRiskDi,
        InstitutionDi institutionDi, MessageDi messageDi, PayeeDi payeeDi, PaymentDi paymentDi,
        RecoveryDi recoveryDi, SettingsDi settingsDi, TransactionDi transactionDi,
        TwoFactorDi twoFactorDi, UserDi userDi, ZelleDi zelleDi,
        RemoteDepositModule remoteDepositModuleParam, SecurityModule securityModuleParam,
        ServiceModule serviceModuleParam, SettingsModule settingsModuleParam,
        SmallBusinessModule smallBusinessModuleParam, StartupModule startupModuleParam,
        TransferModule transferModuleParam, UtilModule utilModuleParam, UUID uuidParam) {
      this.organizationUserDualPaneViewModelFactoryProvider = OrganizationDi_OrganizationUserDualPaneViewModelFactoryFactory.create(organizationDi);
      // Needs the dual-pane factory from the line above plus the account list, user list,
      // entitlements and user overview providers. All must be non-null by this point.
      this.organizationFragmentFactoryProvider = OrganizationDi_OrganizationFragmentFactoryFactory.create(organizationDi, organizationAccountListViewModelFactoryProvider, organizationUserListViewModelFactoryProvider, entitlementsViewModelProvider, userOverviewViewModelFactoryProvider, organizationUserDualPaneViewModelFactoryProvider);
      this.payeeCreationUseCaseProvider = PayeeDi_PayeeCreationUseCaseFactory.create(payeeDi, provideUserDaoProvider, payeeLocalDataSourceProvider, payeeRetrofitServiceProvider);
      // Depends on payeeCreationUseCaseProvider, so it must stay after the previous line.
      this.payeeCreationPayeeInfoViewModelFactoryProvider = PayeeDi_PayeeCreationPayeeInfoViewModelFactoryFactory.create(payeeDi, routingNumberValidationUseCaseProvider, payeeCreationUseCaseProvider, provideDispatcherProvider);
      this.payeeSelectionViewModelFactoryProvider = PayeeDi_PayeeSelectionViewModelFactoryFactory.create(payeeDi, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      // The payee fragment factory closes over both view model factories built just above. Moving
      // it earlier would capture null.
      this.payeeFragmentFactoryProvider = PayeeDi_PayeeFragmentFactoryFactory.create(payeeDi, payeeCreationPayeeInfoViewModelFactoryProvider, payeeSelectionViewModelFactoryProvider);
      this.provideAlertConfigApiProvider = OperationModule_ProvideAlertConfigApiFactory.create(operationModuleParam, provideOkHttpClientProvider);
      // Wraps the raw API from the previous line with the shared error handler. Reordering these
      // two lines would hand a null API provider to the service.
      this.provideAlertConfigApiServiceProvider = AlertConfigDi_ProvideAlertConfigApiServiceFactory.create(alertConfigDi, provideAlertConfigApiProvider, defaultApiErrorHandlerProvider);
      // Memoized so the available-account-alerts data source and the three user-alert use cases
      // all get the same object from this provider for the life of the session.
      this.provideCurrentUserIdProvider2 = DoubleCheck.provider(DatabaseConfigurationModule_ProvideCurrentUserIdProviderFactory.create(databaseConfigurationModuleParam, provideUserDaoProvider, provideDispatcherProvider));
      this.provideAvailableAccountAlertsDataSourceProvider = AlertConfigDi_ProvideAvailableAccountAlertsDataSourceFactory.create(alertConfigDi, provideAlertConfigApiServiceProvider, provideCurrentUserIdProvider2);
      // One account alert repository per session. The categories, per-category, single-alert and
      // update use cases below all share it, so changes made through one are seen by the others.
      // Without DoubleCheck each use case would get its own repository.
      this.provideAccountAlertRepositoryProvider = DoubleCheck.provider(AlertConfigDi_ProvideAccountAlertRepositoryFactory.create(alertConfigDi, provideAvailableAccountAlertsDataSourceProvider));
      this.provideGetAvailableAccountAlertCategoriesUseCaseProvider = AlertConfigDi_ProvideGetAvailableAccountAlertCategoriesUseCaseFactory.create(alertConfigDi, provideAccountAlertRepositoryProvider);
      this.provideGetAvailableAccountAlertsForCategoryUseCaseProvider = AlertConfigDi_ProvideGetAvailableAccountAlertsForCategoryUseCaseFactory.create(alertConfigDi, provideAccountAlertRepositoryProvider);
      this.provideGetAccountAlertUseCaseProvider = AlertConfigDi_ProvideGetAccountAlertUseCaseFactory.create(alertConfigDi, provideAccountAlertRepositoryProvider);
      // Memoized current-user binding, distinct from provideCurrentUserIdProvider2 and from the
      // GripLib current-user binding set later. Only the contact-info use case on the next line
      // reads it.
      this.provideCurrentUserProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideCurrentUserProviderFactory.create(databaseConfigurationModuleParam, provideUserDaoProvider));
      this.provideGetCurrentUserContactInfoUseCaseProvider = AlertConfigDi_ProvideGetCurrentUserContactInfoUseCaseFactory.create(alertConfigDi, provideCurrentUserProvider, provideDispatcherProvider);
      this.provideUpdateAccountAlertConfigUseCaseProvider = AlertConfigDi_ProvideUpdateAccountAlertConfigUseCaseFactory.create(alertConfigDi, provideAccountAlertRepositoryProvider);
      // Must be assigned before the alert config fragment factory is built a few lines down, which
      // takes it as an argument.
      this.getAccountNameUseCaseProvider = AccountDi_GetAccountNameUseCaseFactory.create(accountDi, accountLocalDataSourceProvider);
      this.provideAvailableUserAlertsDataSourceProvider = AlertConfigDi_ProvideAvailableUserAlertsDataSourceFactory.create(alertConfigDi, provideAlertConfigApiServiceProvider);
      // Same sharing rule as the account alert repository. The get-all, get-one and update
      // user-alert use cases must see one repository, so this stays wrapped.
      this.provideUserAlertRepositoryProvider = DoubleCheck.provider(AlertConfigDi_ProvideUserAlertRepositoryFactory.create(alertConfigDi, provideAvailableUserAlertsDataSourceProvider));
      this.provideGetUserAlertsUseCaseProvider = AlertConfigDi_ProvideGetUserAlertsUseCaseFactory.create(alertConfigDi, provideUserAlertRepositoryProvider, provideCurrentUserIdProvider2);
      this.provideGetUserAlertUseCaseProvider = AlertConfigDi_ProvideGetUserAlertUseCaseFactory.create(alertConfigDi, provideUserAlertRepositoryProvider, provideCurrentUserIdProvider2);
      this.provideUpdateUserAlertConfigUseCaseProvider = AlertConfigDi_ProvideUpdateUserAlertConfigUseCaseFactory.create(alertConfigDi, provideUserAlertRepositoryProvider, provideCurrentUserIdProvider2);
      // Collects every alert use case built above. It has to come after all of them and before the
      // navigation factory that receives it.
      this.provideAlertConfigFragmentFactoryProvider = AlertConfigDi_ProvideAlertConfigFragmentFactoryFactory.create(alertConfigDi, iconResolverProvider, provideGetAvailableAccountAlertCategoriesUseCaseProvider, provideGetAvailableAccountAlertsForCategoryUseCaseProvider, provideGetAccountAlertUseCaseProvider, provideGetCurrentUserContactInfoUseCaseProvider, provideUpdateAccountAlertConfigUseCaseProvider, getAccountNameUseCaseProvider, provideGetUserAlertsUseCaseProvider, provideGetUserAlertUseCaseProvider, provideUpdateUserAlertConfigUseCaseProvider, provideDispatcherProvider);
      this.editPayeeUseCaseProvider = PayeeDi_EditPayeeUseCaseFactory.create(payeeDi, provideUserDaoProvider, payeeLocalDataSourceProvider, payeeRetrofitServiceProvider);
      this.observePaymentFromAccountsUseCaseProvider = PaymentDi_ObservePaymentFromAccountsUseCaseFactory.create(paymentDi, accountLocalDataSourceProvider);
      // Mixes session-scoped use cases with the application-level user manager. That manager is
      // the enclosing component's provider, so it outlives this session.
      this.provideEditPayeeViewModelFactoryProvider = BillPayModule_ProvideEditPayeeViewModelFactoryFactory.create(billPayModuleParam, getPayeeUseCaseProvider, editPayeeUseCaseProvider, deletePayeeUseCaseProvider, highRiskAuthorizationServiceProvider, DaggerAppComponent.this.provideUserManagerProvider, observePrimaryInstitutionUseCaseProvider, observePaymentFromAccountsUseCaseProvider, routingNumberValidationUseCaseProvider, provideDispatcherProvider);
      this.editPayeeFragmentFactoryProvider = PayeeDi_EditPayeeFragmentFactoryFactory.create(payeeDi, provideEditPayeeViewModelFactoryProvider, provideGripBusProvider);
      // Built here because the sign-in view model factory further down takes it. It must precede
      // that line.
      this.observeNullablePrimaryInstitutionUseCaseProvider = InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory.create(institutionDi, institutionLocalDataSourceProvider);
      this.eulaDataStoreProvider = EulaDataStore_Factory.create(provideEulaManagerProvider, provideSchedulerProvider);
      this.toastUtilProvider = UtilModule_ToastUtilFactory.create(utilModuleParam);
      // The sign-in, enrollment and recovery services are each memoized and all receive
      // signInSuccessProcessorProvider and the token data source. Each is created once per session
      // on first use.
      this.signInServiceProvider = DoubleCheck.provider(LibraryModule_SignInServiceFactory.create(libraryModuleParam, provideSignInApiProvider, provideTokenLocalDataSourceProvider, provideOnUserDetailsUpdatedListener$application_productionBpfcuReleaseProvider, provideTaskManagerProvider, signInSuccessProcessorProvider));
      this.provideEnrollmentApiProvider = OperationModule_ProvideEnrollmentApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.userEnrollmentServiceProvider = DoubleCheck.provider(LibraryModule_UserEnrollmentServiceFactory.create(libraryModuleParam, provideEnrollmentApiProvider, provideTokenLocalDataSourceProvider, defaultApiErrorHandlerProvider, provideTaskManagerProvider, signInSuccessProcessorProvider));
      this.provideRecoveryApiProvider = OperationModule_ProvideRecoveryApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.userRecoveryServiceProvider = DoubleCheck.provider(LibraryModule_UserRecoveryServiceFactory.create(libraryModuleParam, provideRecoveryApiProvider, defaultApiErrorHandlerProvider, provideTaskManagerProvider, signInSuccessProcessorProvider, provideTokenLocalDataSourceProvider));
      this.provideConnectivityManager$application_productionBpfcuReleaseProvider = GripLibModule_ProvideConnectivityManager$application_productionBpfcuReleaseFactory.create(gripLibModuleParam, provideContext$application_productionBpfcuReleaseProvider);
      // A single online-status model per session, built over the connectivity manager from the
      // previous line. Unwrapped, every consumer would get its own model.
      this.onlineStatusModelProvider = DoubleCheck.provider(OnlineStatusModel_Factory.create(provideConnectivityManager$application_productionBpfcuReleaseProvider));
      this.billPayServiceProvider = ServiceModule_BillPayServiceFactory.create(serviceModuleParam, provideGripBusProvider, provideTaskManagerProvider);
      // Uses the application provider from the enclosing component. It is not memoized, so each
      // get() goes back to the module.
      this.provideNuDetectManagerProvider = LoginModule_ProvideNuDetectManagerFactory.create(loginModuleParam, DaggerAppComponent.this.applicationProvider);
      // The largest single wiring point. It must follow the EULA data store, toast util, the three
      // memoized services, online status, bill pay service and the NuDetect manager assigned
      // above. PermissionUtil_Factory.create() takes no dependencies and is built inline, so it is
      // not shared with any other binding.
      this.signInViewModelFactoryProvider = LoginModule_SignInViewModelFactoryFactory.create(loginModuleParam, observeNullablePrimaryInstitutionUseCaseProvider, eulaDataStoreProvider, userRepositoryProvider, getCurrentUserUseCaseProvider, syncUtilProvider, provideSchedulerProvider, provideDeviceProvider$application_productionBpfcuReleaseProvider, provideGripBusProvider, toastUtilProvider, signInServiceProvider, userEnrollmentServiceProvider, userRecoveryServiceProvider, provideEulaManagerProvider, updateEulaAcceptanceProvider, DaggerAppComponent.this.applicationProvider, onlineStatusModelProvider, PermissionUtil_Factory.create(), passcodeManagerProvider, provideBiometricUtilProvider, inAppBiometricAuthManagerProvider, billPayServiceProvider, hasSeparateBillPayManagerProvider, getDiagnosticReportUseCaseProvider, provideSmartLockUtilProvider, provideNuDetectManagerProvider, getEnrollmentsUseCaseProvider, sendTwoFactorAuthMethodUseCaseProvider, provideDispatcherProvider);
      // Recovery screens reuse the sign-in view model factory instead of having their own. It must
      // come right after that factory is assigned.
      this.recoveryFragmentFactoryProvider = RecoveryDi_RecoveryFragmentFactoryFactory.create(recoveryDi, signInViewModelFactoryProvider);
      this.enrollEmailViewModelFactoryProvider = TwoFactorDi_EnrollEmailViewModelFactoryFactory.create(twoFactorDi, observePrimaryInstitutionUseCaseProvider, enrollEmailAuthUseCaseProvider, provideDispatcherProvider);
      this.enrollPhoneViewModelFactoryProvider = TwoFactorDi_EnrollPhoneViewModelFactoryFactory.create(twoFactorDi, observePrimaryInstitutionUseCaseProvider, enrollPhoneAuthUseCaseProvider, provideDispatcherProvider);
      this.introViewModelFactoryProvider = TwoFactorDi_IntroViewModelFactoryFactory.create(twoFactorDi, getEnrollmentsUseCaseProvider);
      this.enrollAuthyViewModelFactoryProvider = TwoFactorDi_EnrollAuthyViewModelFactoryFactory.create(twoFactorDi, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.authyDeliveryMethodsViewModelFactoryProvider = TwoFactorDi_AuthyDeliveryMethodsViewModelFactoryFactory.create(twoFactorDi, observePrimaryInstitutionUseCaseProvider, enrollAuthyUseCaseProvider, provideDispatcherProvider);
      // Assigned before the external-auth and verification view model factories, which both take
      // it.
      this.signInTwoFactorCodeVerificationUseCaseProvider = TwoFactorDi_SignInTwoFactorCodeVerificationUseCaseFactory.create(twoFactorDi, twoFactorNetworkServiceProvider, provideDispatcherProvider, signInSuccessProcessorProvider);
      this.externalAuthEnrollmentViewModelFactoryProvider = TwoFactorDi_ExternalAuthEnrollmentViewModelFactoryFactory.create(twoFactorDi, observePrimaryInstitutionUseCaseProvider, signInTwoFactorCodeVerificationUseCaseProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.setupMethodsViewModelFactoryProvider = TwoFactorDi_SetupMethodsViewModelFactoryFactory.create(twoFactorDi, enrollmentExternalAppUseCaseProvider);
      this.twoFactorVerificationViewModelFactoryProvider = TwoFactorDi_TwoFactorVerificationViewModelFactoryFactory.create(twoFactorDi, sendTwoFactorAuthMethodUseCaseProvider, signInTwoFactorCodeVerificationUseCaseProvider, twoFactorRepositoryProvider);
      this.enrolledAuthMethodsModelFactoryProvider = TwoFactorDi_EnrolledAuthMethodsModelFactoryFactory.create(twoFactorDi, observePrimaryInstitutionUseCaseProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.twoFactorSymantecEnrollmentModelFactoryProvider = TwoFactorDi_TwoFactorSymantecEnrollmentModelFactoryFactory.create(twoFactorDi, observePrimaryInstitutionUseCaseProvider, twoFactorSymantecEnrollmentUseCaseProvider, provideDispatcherProvider);
      // Takes all ten two-factor view model factories assigned in the lines above. Adding a new
      // two-factor screen means assigning its factory before this line.
      this.twoFactorFragmentFactoryProvider = TwoFactorDi_TwoFactorFragmentFactoryFactory.create(twoFactorDi, enrollEmailViewModelFactoryProvider, enrollPhoneViewModelFactoryProvider, introViewModelFactoryProvider, enrollAuthyViewModelFactoryProvider, authyDeliveryMethodsViewModelFactoryProvider, externalAuthEnrollmentViewModelFactoryProvider, setupMethodsViewModelFactoryProvider, twoFactorVerificationViewModelFactoryProvider, enrolledAuthMethodsModelFactoryProvider, twoFactorSymantecEnrollmentModelFactoryProvider);
      this.eulaDialogViewModelFactoryProvider = DialogDi_EulaDialogViewModelFactoryFactory.create(dialogDi, provideDispatcherProvider, provideEulaManagerProvider);
      // Depends on the EULA dialog view model factory from the previous line.
      this.eulaFragmentFactoryProvider = DialogDi_EulaFragmentFactoryFactory.create(dialogDi, eulaDialogViewModelFactoryProvider);
      this.activeAchBatchListPagerFactoryProvider = AchDi_ActiveAchBatchListPagerFactoryFactory.create(achDi, achNetworkServiceProvider, provideDispatcherProvider, userLocalDataSourceProvider);
      this.historicalAchBatchListPagerFactoryProvider = AchDi_HistoricalAchBatchListPagerFactoryFactory.create(achDi, achNetworkServiceProvider, provideDispatcherProvider, userLocalDataSourceProvider);
      this.observeAchEntitlementsUseCaseProvider = AchDi_ObserveAchEntitlementsUseCaseFactory.create(achDi, achEntitlementsLocalDataSourceProvider);
      // The active and historical pager factories and the entitlements use case must all exist
      // first. Both pagers share the same network service, dispatcher and user data source.
      this.achListViewModelFactoryProvider = AchDi_AchListViewModelFactoryFactory.create(achDi, activeAchBatchListPagerFactoryProvider, historicalAchBatchListPagerFactoryProvider, observeAchEntitlementsUseCaseProvider, provideDispatcherProvider);
      // fragmentFactoryProvider3 is the Ach fragment factory. Its position in the navigation
      // factory argument list below depends on this assignment happening first.
      this.fragmentFactoryProvider3 = AchDi_FragmentFactoryFactory.create(achDi, achListViewModelFactoryProvider);
      this.addTransactionTestDataUseCaseProvider = SettingsDi_AddTransactionTestDataUseCaseFactory.create(settingsDi, accountLocalDataSourceProvider, provideTransactionDaoProvider, provideDispatcherProvider);
      // The developer options view model needs the test-data use case from the previous line, so
      // the order of these two lines is fixed.
      this.developerOptionsViewModelFactoryProvider = DeveloperOptionsDi_DeveloperOptionsViewModelFactoryFactory.create(developerOptionsDi, getDiagnosticReportUseCaseProvider, addTransactionTestDataUseCaseProvider, provideDeveloperOptionsManagerProvider, syncInstitutionProvider, provideDispatcherProvider);
      this.updatePrimaryInstitutionUseCaseProvider = InstitutionDi_UpdatePrimaryInstitutionUseCaseFactory.create(institutionDi, institutionLocalDataSourceProvider);
      this.institutionConfigurationViewModelFactoryProvider = DeveloperOptionsDi_InstitutionConfigurationViewModelFactoryFactory.create(developerOptionsDi, provideGripBusProvider, requirePrimaryInstitutionUseCaseProvider, updatePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.institutionThemesProvider = SettingsDi_InstitutionThemesProviderFactory.create(settingsDi);
      // fragmentFactoryProvider4 is the DeveloperOptions fragment factory. It needs both developer
      // view model factories and the themes provider assigned just above.
      this.fragmentFactoryProvider4 = DeveloperOptionsDi_FragmentFactoryFactory.create(developerOptionsDi, developerOptionsViewModelFactoryProvider, institutionConfigurationViewModelFactoryProvider, provideAppThemeManagerProvider, institutionThemesProvider);
      // Must be the last fragment-related assignment. It reads every feature fragment factory,
      // including the organization, payee, alert config, edit payee, recovery, two-factor, EULA,
      // Ach and DeveloperOptions ones set earlier in this method. Nothing here memoizes it, so
      // each get() yields a fresh WelnemexMobileFragmentFactory.
      this.welnemexMobileFragmentFactoryProvider = NavigationModule_WelnemexMobileFragmentFactoryFactory.create(navigationModuleParam, dialogFragmentFactoryProvider, bottomSheetDialogFragmentFactoryProvider, dashboardFragmentFactoryProvider, documentFragmentFactoryProvider, userFragmentFactoryProvider, fragmentFactoryProvider, fragmentFactoryProvider2, askUsAboutThisNounDialogFragmentFactoryProvider, externalTransferAccountFragmentFactoryProvider, externalTransferAccountDialogFragmentFactoryProvider, highRiskAuthorizationFragmentFactoryProvider, provideZelleFragmentFactoryProvider, provideEnsentaFragmentFactoryProvider, paymentFragmentFactoryProvider, provideMessageFragmentFactoryProvider, settingsFragmentFactoryProvider, organizationFragmentFactoryProvider, payeeFragmentFactoryProvider, provideAlertConfigFragmentFactoryProvider, editPayeeFragmentFactoryProvider, recoveryFragmentFactoryProvider, twoFactorFragmentFactoryProvider, eulaFragmentFactoryProvider, fragmentFactoryProvider3, fragmentFactoryProvider4);
      // Memoized, so provideShouldCollectAnalyticsProvider is consulted once, when analytics is
      // first requested in the session. Later changes to that setting do not rebuild this
      // instance.
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(ActivityModule_ProvideFirebaseAnalyticsFactory.create(activityModuleParam, DaggerAppComponent.this.applicationProvider, provideShouldCollectAnalyticsProvider));
      // The tracker wraps the memoized analytics instance above. Every tracker consumer in the
      // session shares one tracker and one underlying analytics object.
      this.provideAnalyticsTrackerProvider = DoubleCheck.provider(ActivityModule_ProvideAnalyticsTrackerFactory.create(activityModuleParam, provideFirebaseAnalyticsProvider));
      this.provideCurrentUser$application_productionBpfcuReleaseProvider = GripLibModule_ProvideCurrentUser$application_productionBpfcuReleaseFactory.create(gripLibModuleParam, provideLocalUserId$application_productionBpfcuReleaseProvider);
      this.passwordServiceProvider = DoubleCheck.provider(LibraryModule_PasswordServiceFactory.create(libraryModuleParam, providePasswordApiProvider, provideTaskManagerProvider, defaultApiErrorHandlerProvider));
      // Memoized app event manager. It is shared by the payment process and scheduled transfer
      // view model factories below, so it must be assigned before both.
      this.appEventManagerProvider = DoubleCheck.provider(ManagerModule_AppEventManagerFactory.create(managerModuleParam, provideContext$application_productionBpfcuReleaseProvider));
      this.alertConfigurationServiceProvider = DoubleCheck.provider(LibraryModule_AlertConfigurationServiceFactory.create(libraryModuleParam, provideUserDaoProvider, provideAlertApiProvider, provideTaskManagerProvider, defaultApiErrorHandlerProvider));
      // Memoized. It captures activeUserIdProvider and the deposit API provider as they are now,
      // so both must be assigned before this method runs.
      this.remoteDepositServiceProvider = DoubleCheck.provider(LibraryModule_RemoteDepositServiceFactory.create(libraryModuleParam, provideDepositApiProvider, defaultApiErrorHandlerProvider, activeUserIdProvider, provideTaskManagerProvider));
      // Unlike most view model factories here, this one is memoized. The whole session uses one
      // remote deposit view model factory instance.
      this.remoteDepositViewModelFactoryProvider = DoubleCheck.provider(RemoteDepositModule_RemoteDepositViewModelFactoryFactory.create(remoteDepositModuleParam, remoteDepositServiceProvider, observeAccountsUseCaseProvider, provideSchedulerProvider));
      this.userProfileServiceProvider = DoubleCheck.provider(LibraryModule_UserProfileServiceFactory.create(libraryModuleParam, provideUserApiProvider, provideTaskManagerProvider, defaultApiErrorHandlerProvider, provideUserDaoProvider));
      this.institutionLinkCardSelectionViewModelProvider = DoubleCheck.provider(InstitutionModule_InstitutionLinkCardSelectionViewModelFactory.create(institutionModuleParam, institutionLinkServiceProvider, provideSchedulerProvider, DaggerAppComponent.this.applicationProvider));
      this.provideGetAddRecurringPaymentsConfigurationUseCaseProvider = PaymentDi_ProvideGetAddRecurringPaymentsConfigurationUseCaseFactory.create(paymentDi, providePaymentsConfigurationLocalDataSourceProvider);
      // Memoized. Relies on the recurring-payments use case from the previous line and on
      // appEventManagerProvider from a few lines up.
      this.providePaymentProcessViewModelFactoryProvider = DoubleCheck.provider(BillPayModule_ProvidePaymentProcessViewModelFactoryFactory.create(billPayModuleParam, provideGetAddRecurringPaymentsConfigurationUseCaseProvider, provideGetManageRecurringPaymentsConfigurationUseCaseProvider, provideSchedulerProvider, observePaymentFromAccountsUseCaseProvider, observePayeeListViewStateUseCaseProvider, observePrimaryInstitutionUseCaseProvider, paymentServiceProvider, appEventManagerProvider));
      this.provideAchApiProvider = OperationModule_ProvideAchApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // One ACH batch service per session, built on the ACH API from the line above. The batches
      // view model factory on the next line depends on it.
      this.achBatchServiceProvider = DoubleCheck.provider(LibraryModule_AchBatchServiceFactory.create(libraryModuleParam, provideAchApiProvider, defaultApiErrorHandlerProvider, activeUserIdProvider, provideTaskManagerProvider));
      this.achBatchesViewModelFactoryProvider = DoubleCheck.provider(SmallBusinessModule_AchBatchesViewModelFactoryFactory.create(smallBusinessModuleParam, DaggerAppComponent.this.applicationProvider, achBatchServiceProvider, provideSchedulerProvider));
      this.provideWireApiProvider = OperationModule_ProvideWireApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // Same pattern as the ACH batch service: API, then memoized service, then view model
      // factory. The three lines must stay in that order.
      this.wireServiceProvider = DoubleCheck.provider(LibraryModule_WireServiceFactory.create(libraryModuleParam, provideWireApiProvider, defaultApiErrorHandlerProvider, activeUserIdProvider, provideTaskManagerProvider));
      this.wireViewModelFactoryProvider = DoubleCheck.provider(SmallBusinessModule_WireViewModelFactoryFactory.create(smallBusinessModuleParam, wireServiceProvider, observePrimaryInstitutionUseCaseProvider, provideSchedulerProvider, provideDispatcherProvider));
      this.scheduledTransferServiceProvider = DoubleCheck.provider(ServiceModule_ScheduledTransferServiceFactory.create(serviceModuleParam, provideGripBusProvider, defaultApiErrorHandlerProvider, provideTaskManagerProvider));
      // Shares the scheduled transfer service, memoized on the previous line, and the app event
      // manager with the rest of the session.
      this.scheduledTransferViewModelFactoryProvider = DoubleCheck.provider(TransferModule_ScheduledTransferViewModelFactoryFactory.create(transferModuleParam, provideSchedulerProvider, provideDispatcherProvider, scheduledTransferServiceProvider, highRiskAuthorizationServiceProvider, observePrimaryInstitutionUseCaseProvider, getCurrentUserUseCaseProvider, syncUtilProvider, appEventManagerProvider));
      // Requires the memoized password service assigned earlier in this method.
      this.passwordManagementViewModelFactoryProvider = DoubleCheck.provider(PasswordModule_PasswordManagementViewModelFactoryFactory.create(passwordModuleParam, passwordServiceProvider, observePrimaryInstitutionUseCaseProvider, provideGripBusProvider, provideSchedulerProvider, provideDispatcherProvider, DaggerAppComponent.this.applicationProvider, provideSmartLockUtilProvider));
      // Not memoized. Each get() builds a new use case over the card data source, user DAO, card
      // API and rules repository.
      this.provideFetchAdvancedCardRulesUseCaseProvider = UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory.create(useCaseModuleParam, providePaymentCardLocalDataSourceProvider, provideUserDaoProvider, providePaymentCardApiProvider, defaultApiErrorHandlerProvider, provideAdvancedCardRulesRepositoryProvider);
      this.provideTravelNoticesApiProvider = OperationModule_ProvideTravelNoticesApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
    }

    @Override
    public ActivityComponent.Builder activityComponentBuilder() {
      return new ActivityComponentBuilder();
    }

    @Override
    public OneSignalPushNotificationManager getOneSignalPushNotificationManager() {
      return oneSignalPushNotificationManagerProvider.get();
    }

    @Override
    public DispatcherProvider getDispatchers() {
      // Asks the module on every call rather than caching here.
      return OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule);
    }

    @Override
    public PasscodeManager getPasscodeManager() {
      // Builds a new PasscodeManager on each call, reading the local user id from the module
      // at that moment. Two calls yield two managers.
      return new PasscodeManager(provideContext$application_productionBpfcuReleaseProvider.get(), GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory.provideLocalUserId$application_productionBpfcuRelease(gripLibModule));
    }

    @Override
    public DarkModeSettingManager getDarkModeSettingManager() {
      return provideDarkModeSettingManagerProvider.get();
    }

    @Override
    public GetRemoteConversationsUseCase getGetRemoteConversationsUseCase() {
      return ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory.getRemoteConversationsUseCase(conversationsIntegrationModule);
    }

    @Override
    public ClearCurrentUsersAttachmentFilesUseCase getClearCurrentUsersAttachmentFilesUseCase() {
      return ConversationsIntegrationModule_ClearCurrentUsersAttachmentFilesUseCaseFactory.clearCurrentUsersAttachmentFilesUseCase(conversationsIntegrationModule);
    }

    @Override
    public ClearCurrentUsersDocumentsUseCase getClearCurrentUsersDocumentsUseCase() {
      // Built per call, with the dispatcher looked up from the module again rather than
      // reused from an earlier call.
      return AccountDi_ClearCurrentUsersDocumentsUseCaseFactory.clearCurrentUsersDocumentsUseCase(accountDi, documentFileCache(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    @Override
    public AccountModel getAccountModel() {
      return accountModelProvider.get();
    }

    @Override
    public DepositModel getDepositModel() {
      return depositModelProvider.get();
    }

    @Override
    public InstitutionModel getInstitutionModel() {
      return institutionModelProvider.get();
    }

    @Override
    public SyncStatusModel getSyncStatusModel() {
      return syncStatusModelProvider.get();
    }

    @Override
    public TransactionImageModel getTransactionImageModel() {
      return transactionImageModelProvider.get();
    }

    @Override
    public TransferModel getTransferModel() {
      return transferModelProvider.get();
    }

    @Override
    public UserModel getUserModel() {
      return userModelProvider.get();
    }

    @Override
    public GripBus getBus() {
      return provideGripBusProvider.get();
    }

    @Override
    public TableRegistry getTableRegistry() {
      return provideTableRegistryProvider.get();
    }

    @Override
    public DeviceService getDeviceService() {
      return deviceServiceProvider.get();
    }

    @Override
    public TaskManager getTaskManager() {
      return provideTaskManagerProvider.get();
    }

    @Override
    public AndroidDatabaseManager getAndroidDatabaseManager() {
      return provideDatabaseManagerProvider.get();
    }

    @Override
    public AgentDao getAgentDao() {
      return provideAgentDaoProvider.get();
    }

    @Override
    public AttachmentDao getAttachmentDao() {
      return provideAttachmentDaoProvider.get();
    }

    @Override
    public ChooseNounDao getChooseNounDao() {
      return provideChooseNounDaoProvider.get();
    }

    @Override
    public AutoReplyDao getAutoReplyDao() {
      return provideAutoReplyDaoProvider.get();
    }

    @Override
    public ConversationsAbilitiesDao getConversationsAbilitiesDao() {
      return provideConversationsAbilitiesDaoProvider.get();
    }

    @Override
    public ConversationsDao getConversationsDao() {
      return provideConversationsDaoProvider.get();
    }

    @Override
    public ConversationMessagesDao getConversationMessagesDao() {
      return provideConversationMessagesDaoProvider.get();
    }

    @Override
    public DeletionDao getDeletionDao() {
      return provideDeletionDaoProvider.get();
    }

    @Override
    public AuthenticatedFormsDao getAuthenticatedFormsDao() {
      return provideAuthenticatedFormsDaoProvider.get();
    }

    @Override
    public InstitutionLocalDataSource getInstitutionLocalDataSource() {
      // The data source is created on every call. It wraps whatever DAO instance the
      // provider returns at that time.
      return InstitutionDi_InstitutionLocalDataSourceFactory.institutionLocalDataSource(institutionDi, provideInstitutionDaoProvider.get());
    }

    @Override
    public PayeeDao getPayeeDao() {
      return payeeDaoProvider.get();
    }

    @Override
    public NounDao getNounDao() {
      return provideNounDaoProvider.get();
    }

    @Override
    public TokenLocalDataSource getTokenLocalDataSource() {
      return provideTokenLocalDataSourceProvider.get();
    }

    @Override
    public UserDao getUserDao() {
      return provideUserDaoProvider.get();
    }

    /**
     * Read through the provider on each call, so callers get the value the provider gives now,
     * not one fixed when this component was built.
     */
    @Override
    public UserId getCurrentUserId() {
      return activeUserIdProvider.get();
    }

    @Override
    public SyncRunner getSyncRunner() {
      // Builds a new SyncRunner on every call, with one argument per sync step or
      // collaborator. The arguments are positional and must stay in the same order as the
      // factory's parameters. Every step helper runs now, before the runner exists. The
      // remote-conversations use case alone is wrapped in DoubleCheck.lazy: it is not
      // created until the runner first calls get(), and that runner then reuses the same
      // instance.
      return SyncModule_SyncRunnerFactory.syncRunner(syncModule, OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule), syncDashboard(), syncAccounts(), syncAccountEntitlements(), syncUser(), syncUserPreferences(), syncTransactions(), syncTransactionsV2(), syncAlerts(), syncPayees(), billPayFetch(), syncMessages(), syncPayments(), syncDeposits(), syncCards(), syncTransfers(), syncTransferAccounts(), syncDeviceAndRegistration(), syncInstitutionDocumentSettings(), syncDocumentsDisclosure(), syncDocumentDisclosureAcceptance(), syncDocumentAccountSettings(), syncPaymentsConfiguration(), getInstitutionLocalDataSource(), syncStarter(), syncStatusModelProvider.get(), appUpdateCheck(), syncInstitution(), provideSyncTimingCoordinatorProvider.get(), provideGripBusProvider.get(), getCurrentUserUseCase(), provideTaskManagerProvider.get(), DoubleCheck.lazy(getRemoteConversationsUseCaseProvider), syncConversationsAbilities(), syncExternalTransferAccounts(), syncAchEntitlements(), provideDeveloperOptionsManagerProvider.get());
    }

    @Override
    public SyncLayer getSyncLayer() {
      return syncLayerProvider.get();
    }

    @Override
    public SyncUtil getSyncUtil() {
      return syncUtilProvider.get();
    }

    @Override
    public ConversationsSyncLayer getConversationsSyncLayer() {
      return conversationsSyncLayerProvider.get();
    }

    @Override
    public DepositListLoader getDepositListLoader() {
      // Built in two stages. The constructor receives only the bus, and the two use cases
      // are set afterwards by injectDepositListLoader. Nothing the constructor runs can rely
      // on those use cases being present.
      return injectDepositListLoader(DepositListLoader_Factory.newInstance(provideGripBusProvider.get()));
    }

    @Override
    public DepositSignUpAccountsLoader getDepositSignUpAccountsLoader() {
      // Takes its only dependency through the constructor and has no member injection step.
      return new DepositSignUpAccountsLoader(provideGripBusProvider.get());
    }

    @Override
    public InstitutionAbilityProvider getInstitutionAbilityProvider() {
      // A new ability provider per call, built from freshly resolved helpers.
      return InstitutionModule_ProvideInstitutionAbilityProviderFactory.provideInstitutionAbilityProvider(institutionModule, requirePrimaryInstitutionUseCase(), activeUserEntryProvider());
    }

    /**
     * The members-injection methods below fill fields on objects created elsewhere, for
     * example by the Android framework. Calling inject again on the same object overwrites
     * those fields with newly resolved values.
     */
    @Override
    public void inject(PasscodeActivity passcodeActivity) {
      injectPasscodeActivity(passcodeActivity);
    }

    @Override
    public void inject(AccountListProvider accountListProvider) {
      injectAccountListProvider(accountListProvider);
    }

    @Override
    public void inject(AllSignedInUserEntriesProvider allSignedInUserEntriesProvider) {
      injectAllSignedInUserEntriesProvider(allSignedInUserEntriesProvider);
    }

    @Override
    public void inject(BusRegisteringViewDecorator busRegisteringViewDecorator) {
      injectBusRegisteringViewDecorator(busRegisteringViewDecorator);
    }

    @Override
    public void inject(CurrentUserDataProvider currentUserDataProvider) {
      injectCurrentUserDataProvider(currentUserDataProvider);
    }

    @Override
    public void inject(DepositDataProvider depositDataProvider) {
      injectDepositDataProvider(depositDataProvider);
    }

    @Override
    public void inject(DepositSignUpAccountsProvider depositSignUpAccountsProvider) {
      injectDepositSignUpAccountsProvider(depositSignUpAccountsProvider);
    }

    @Override
    public void inject(DepositSignUpByAccountsDataProvider depositSignUpByAccountsDataProvider) {
      injectDepositSignUpByAccountsDataProvider(depositSignUpByAccountsDataProvider);
    }

    @Override
    public void inject(ExternalTransferAccountsProvider externalTransferAccountsProvider) {
      injectExternalTransferAccountsProvider(externalTransferAccountsProvider);
    }

    @Override
    public void inject(FadingViewDecorator fadingViewDecorator) {
      injectFadingViewDecorator(fadingViewDecorator);
    }

    @Override
    public void inject(MainInstitutionDataProvider mainInstitutionDataProvider) {
      injectMainInstitutionDataProvider(mainInstitutionDataProvider);
    }

    @Override
    public void inject(PayFromAccountListDataProvider payFromAccountListDataProvider) {
      injectPayFromAccountListDataProvider(payFromAccountListDataProvider);
    }

    @Override
    public void inject(RemoteDepositDisclaimerProvider remoteDepositDisclaimerProvider) {
      injectRemoteDepositDisclaimerProvider(remoteDepositDisclaimerProvider);
    }

    @Override
    public void inject(ScheduledTransferDataProvider scheduledTransferDataProvider) {
      injectScheduledTransferDataProvider(scheduledTransferDataProvider);
    }

    @Override
    public void inject(ScheduledTransferListProvider scheduledTransferListProvider) {
      injectScheduledTransferListProvider(scheduledTransferListProvider);
    }

    @Override
    public void inject(TransactionImageProvider transactionImageProvider) {
      injectTransactionImageProvider(transactionImageProvider);
    }

    @Override
    public void inject(TransferHoursMessageProvider transferHoursMessageProvider) {
      injectTransferHoursMessageProvider(transferHoursMessageProvider);
    }

    /**
     * Sets the two use-case fields and returns the same instance it was given. Each call
     * resolves new use-case objects through the helper methods.
     */
    private DepositListLoader injectDepositListLoader(DepositListLoader instance) {
      DepositListLoader_MembersInjector.injectReadDepositsFromPast30DaysUseCase(instance, readDepositsFromPast30DaysUseCase());
      DepositListLoader_MembersInjector.injectCreateDisplayDepositAccountUseCase(instance, createDisplayDepositAccountUseCase());
      return instance;
    }

    private PasscodeActivity injectPasscodeActivity(PasscodeActivity instance) {
      // The fragment factory is handed over as a Lazy, so it is not resolved until the
      // activity first calls get(). After that the same instance is reused for this
      // activity. The other fields are resolved right away, in this order.
      PasscodeActivity_MembersInjector.injectFragmentFactory(instance, DoubleCheck.lazy(welnemexMobileFragmentFactoryProvider));
      PasscodeActivity_MembersInjector.injectAppThemeManager(instance, provideAppThemeManagerProvider.get());
      PasscodeActivity_MembersInjector.injectSecurityPreferencesManager(instance, provideSecurityPreferencesManagerProvider.get());
      // Both view-model factories come from helper methods called during this injection, so
      // each activity gets its own factory objects.
      PasscodeActivity_MembersInjector.injectSignOutViewModelFactory(instance, signOutViewModelFactory());
      PasscodeActivity_MembersInjector.injectFactory(instance, passcodeViewModelFactory());
      PasscodeActivity_MembersInjector.injectBiometricUtil(instance, biometricUtil());
      PasscodeActivity_MembersInjector.injectInAppBiometricAuthManager(instance, inAppBiometricAuthManager());
      PasscodeActivity_MembersInjector.injectAnalyticsTracker(instance, provideAnalyticsTrackerProvider.get());
      return instance;
    }

    /**
     * All three fields are set on every injection. AccountUtil is constructed directly here
     * rather than taken from a provider, so each injected object gets its own.
     */
    private AccountListProvider injectAccountListProvider(AccountListProvider instance) {
      AccountListProvider_MembersInjector.injectGetEnabledDisplayAccountsUseCase(instance, getEnabledDisplayAccountsUseCase());
      AccountListProvider_MembersInjector.injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCase());
      AccountListProvider_MembersInjector.injectAccountUtil(instance, new AccountUtil());
      return instance;
    }

    /**
     * Only the context field is set. It comes from the same context provider the passcode
     * manager uses.
     */
    private AllSignedInUserEntriesProvider injectAllSignedInUserEntriesProvider(AllSignedInUserEntriesProvider instance) {
      AllSignedInUserEntriesProvider_MembersInjector.injectMContext(instance, provideContext$application_productionBpfcuReleaseProvider.get());
      return instance;
    }

    /**
     * Only the bus is set. The value comes from the same provider that getBus() reads.
     */
    private BusRegisteringViewDecorator injectBusRegisteringViewDecorator(BusRegisteringViewDecorator instance) {
      BusRegisteringViewDecorator_MembersInjector.injectMBus(instance, provideGripBusProvider.get());
      return instance;
    }

    private CurrentUserDataProvider injectCurrentUserDataProvider(CurrentUserDataProvider instance) {
      // The DAO is passed as a Lazy. The provider is not queried until the data provider
      // first calls get(), and later calls on that Lazy return the same DAO.
      CurrentUserDataProvider_MembersInjector.injectMUserDao(instance, DoubleCheck.lazy(provideUserDaoProvider));
      return instance;
    }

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
     *
     * Member injection for activities. Each inject method fills the BaseActivity members first and
     * the subclass members after, so a subclass setter always runs after the base ones.
     *
     * Adds nothing of its own here; it only nests the travel notices component so that
     * component can reach the session providers.
     *
     * Activity-level component nested in the session. Its fragment component reads session
     * providers and the activity module directly.
     */
    @SuppressWarnings("KotlinInternal")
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
       *
       * Scopes the travel notice graph. Providers wrapped in DoubleCheck give one shared
       * instance for the life of this component. All the others build a new object on each
       * get().
       */
      @SuppressWarnings("KotlinInternal")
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

        /**
         * Order matters: each create call captures the current value of the provider
         * fields passed to it. Moving a line above the line that assigns one of its inputs
         * would bake a null provider into the factory, and it would only fail on first
         * use.
         */
        private void initialize(TravelNoticesModule module) {
          // The router and both memory storages are memoized, so every fragment and the
          // nested editing component see the same instances. Cached card state only
          // stays consistent because of this.
          travelNoticesRouterProvider = DoubleCheck.provider(TravelNoticesModule_TravelNoticesRouterFactory.create(module));
          cardsWithTravelNoticesMemoryStorageProvider = DoubleCheck.provider(TravelNoticesModule_CardsWithTravelNoticesMemoryStorageFactory.create(module));
          cardDisplayStateMemoryStorageProvider = DoubleCheck.provider(TravelNoticesModule_CardDisplayStateMemoryStorageFactory.create(module));
          // Takes the memoized display state storage, so the card statuses it reads
          // match what other screens wrote.
          getCanShowCardStatusesUseCaseProvider = TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory.create(module, cardDisplayStateMemoryStorageProvider, requirePrimaryInstitutionUseCaseProvider, provideFetchAdvancedCardRulesUseCaseProvider, provideDispatcherProvider);
          observeTravelNoticesDisplayOptionsUseCaseProvider = TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory.create(module, requirePrimaryInstitutionUseCaseProvider, provideAdvancedCardRulesRepositoryProvider, getCanShowCardStatusesUseCaseProvider);
          // Not memoized: each repository resolution gets a fresh database storage over
          // the same local data sources.
          cardsWithTravelNoticesDatabaseStorageProvider = TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory.create(module, providePaymentCardLocalDataSourceProvider, accountLocalDataSourceProvider, provideTravelNoticeLocalDataSourceProvider);
          cardsWithTravelNoticesRepositoryProvider = TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory.create(module, cardsWithTravelNoticesMemoryStorageProvider, cardsWithTravelNoticesDatabaseStorageProvider);
          getCardsEligibleForTravelNoticesUseCaseProvider = TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory.create(module, cardsWithTravelNoticesRepositoryProvider, provideDispatcherProvider);
          // The service depends on session-level API, user and error handler providers,
          // so it needs the session providers assigned first.
          travelNoticesServiceProvider = TravelNoticesModule_TravelNoticesServiceFactory.create(module, provideTravelNoticesApiProvider, provideUserDaoProvider, defaultApiErrorHandlerProvider);
          getCreateTravelNoticesUseCaseProvider = TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory.create(module, travelNoticesServiceProvider, cardsWithTravelNoticesRepositoryProvider, provideDispatcherProvider);
          // Memoized, so every creation fragment injected by this component gets the
          // same view model factory and the use cases captured when it was first built.
          travelNoticeCreationViewModelFactoryProvider = DoubleCheck.provider(TravelNoticesModule_TravelNoticeCreationViewModelFactoryFactory.create(module, observeTravelNoticesDisplayOptionsUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, getCardsEligibleForTravelNoticesUseCaseProvider, getCreateTravelNoticesUseCaseProvider, provideDispatcherProvider, travelNoticesRouterProvider));
          getCardWithTravelNoticesUseCaseProvider = TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory.create(module, cardsWithTravelNoticesRepositoryProvider, provideDispatcherProvider);
          getDeleteTravelNoticesUseCaseProvider = TravelNoticesModule_GetDeleteTravelNoticesUseCaseFactory.create(module, travelNoticesServiceProvider, cardsWithTravelNoticesRepositoryProvider, provideDispatcherProvider);

        }

        /**
         * Resolved again on every call; nothing here caches the use case or its
         * repository.
         */
        private GetCardsWithTravelNoticesUseCase getCardsWithTravelNoticesUseCase() {
          return TravelNoticesModule_GetCardsWithTravelNoticesUseCaseFactory.getCardsWithTravelNoticesUseCase(travelNoticesModule, cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        private GetCardsEligibleForTravelNoticesUseCase getCardsEligibleForTravelNoticesUseCase() {
          return TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory.getCardsEligibleForTravelNoticesUseCase(travelNoticesModule, cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        /**
         * Built fresh on each injection of the main fragment. Only the router inside it is
         * shared.
         */
        private TravelNoticesViewModelFactory travelNoticesViewModelFactory() {
          return TravelNoticesModule_TravelNoticesViewModelFactoryFactory.travelNoticesViewModelFactory(travelNoticesModule, travelNoticesRouterProvider.get(), getCanShowCardStatusesUseCase(), getCardsWithTravelNoticesUseCase(), getCardsEligibleForTravelNoticesUseCase());
        }

        private ObserveTravelNoticesDisplayOptionsUseCase observeTravelNoticesDisplayOptionsUseCase() {
          return TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory.observeTravelNoticesDisplayOptionsUseCase(travelNoticesModule, requirePrimaryInstitutionUseCase(), provideAdvancedCardRulesRepositoryProvider.get(), getCanShowCardStatusesUseCase());
        }

        /**
         * Like the other direct builders, this bypasses the provider fields and asks the
         * operation module for the dispatcher provider itself.
         */
        private GetCardWithTravelNoticeUseCase getCardWithTravelNoticeUseCase() {
          return TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory.getCardWithTravelNoticesUseCase(travelNoticesModule, cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        /**
         * Each call resolves a new service from the session's API, DAO and error handler.
         */
        private TravelNoticesService travelNoticesService() {
          return TravelNoticesModule_TravelNoticesServiceFactory.travelNoticesService(travelNoticesModule, travelNoticesApi(), provideUserDaoProvider.get(), defaultApiErrorHandlerProvider.get());
        }

        private CreateTravelNoticesUseCase createTravelNoticesUseCase() {
          return TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory.getCreateTravelNoticesUseCase(travelNoticesModule, travelNoticesService(), cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        private DeleteTravelNoticesUseCase deleteTravelNoticesUseCase() {
          return TravelNoticesModule_GetDeleteTravelNoticesUseCaseFactory.getDeleteTravelNoticesUseCase(travelNoticesModule, travelNoticesService(), cardsWithTravelNoticesRepository(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        /**
         * One call does a lot of work. It resolves cardsWithTravelNoticesRepository() five
         * times (cards, eligible, single card, create, delete) and travelNoticesService()
         * twice (create, delete). Each list fragment injection therefore gets its own use
         * case objects, and they share only the memory storage and router.
         */
        private TravelNoticesListViewModelFactory travelNoticesListViewModelFactory() {
          return TravelNoticesModule_TravelNoticesListViewModelFactoryFactory.travelNoticesListViewModelFactory(travelNoticesModule, observeTravelNoticesDisplayOptionsUseCase(), getCardsWithTravelNoticesUseCase(), getCardsEligibleForTravelNoticesUseCase(), getCardWithTravelNoticeUseCase(), createTravelNoticesUseCase(), deleteTravelNoticesUseCase(), travelNoticesRouterProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
        }

        /**
         * These inject overrides only forward to the typed helpers below.
         */
        @Override
        public void inject(TravelNoticesFragment fragment) {
          injectTravelNoticesFragment(fragment);
        }

        @Override
        public void inject(TravelNoticeCreationFragment fragment) {
          injectTravelNoticeCreationFragment(fragment);
        }

        @Override
        public void inject(TravelNoticesListFragment fragment) {
          injectTravelNoticesListFragment(fragment);
        }

        /**
         * Returns a new builder on each call; the editing graph it produces reads this
         * component's providers.
         */
        @Override
        public TravelNoticesEditingComponent.Builder getTravelNoticesEditingBuilder() {
          return new TravelNoticesEditingComponentBuilder();
        }

        @Override
        public void inject(TravelNoticesNoAvailableCardsFragment fragment) {
          injectTravelNoticesNoAvailableCardsFragment(fragment);
        }

        /**
         * The bus comes from the session and is injected before the view model factory,
         * the same as for every fragment here.
         */
        private TravelNoticesFragment injectTravelNoticesFragment(TravelNoticesFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, provideGripBusProvider.get());
          TravelNoticesFragment_MembersInjector.injectViewModelFactory(instance, travelNoticesViewModelFactory());
          return instance;
        }

        /**
         * Unlike the main and list screens, the factory here comes from the memoized
         * provider, not a fresh build.
         */
        private TravelNoticeCreationFragment injectTravelNoticeCreationFragment(TravelNoticeCreationFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, provideGripBusProvider.get());
          TravelNoticeCreationFragment_MembersInjector.injectViewModelFactory(instance, travelNoticeCreationViewModelFactoryProvider.get());
          return instance;
        }

        private TravelNoticesListFragment injectTravelNoticesListFragment(TravelNoticesListFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, provideGripBusProvider.get());
          TravelNoticesListFragment_MembersInjector.injectViewModelFactory(instance, travelNoticesListViewModelFactory());
          return instance;
        }

        /**
         * This screen gets only the bus. It has no view model factory to inject.
         */
        private TravelNoticesNoAvailableCardsFragment injectTravelNoticesNoAvailableCardsFragment(TravelNoticesNoAvailableCardsFragment instance) {
          BaseFragment_MembersInjector.injectMBus(instance, provideGripBusProvider.get());
          return instance;
        }

        /**
         * Child of the travel notices component. It reuses that component's providers, so
         * it shares the router, memory storages and repository wiring with the parent
         * screens.
         */
        private final class TravelNoticesEditingComponentI implements TravelNoticesEditingComponent {
          private Provider<UpdateTravelNoticeUseCase> getUpdateTravelNoticesUseCaseProvider;

          private Provider<TravelNoticeEditingViewModelFactory> travelNoticeEditingViewModelFactoryProvider;

          /**
           * Initialization runs in the constructor, so the parent's initialize must
           * already have run or the captured providers would be null.
           */
          private TravelNoticesEditingComponentI(TravelNoticesEditingModule module) {
            initialize(module);
          }

          private void initialize(TravelNoticesEditingModule module) {
            // Not memoized: each get() builds a new update use case from the parent's
            // service, repository and dispatcher providers.
            getUpdateTravelNoticesUseCaseProvider = TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory.create(module, travelNoticesServiceProvider, cardsWithTravelNoticesRepositoryProvider, provideDispatcherProvider);
            // Memoized per editing component instance, so repeated injections from one
            // editing component share a view model factory, while a new editing
            // component gets a new one.
            travelNoticeEditingViewModelFactoryProvider = DoubleCheck.provider(TravelNoticesEditingModule_TravelNoticeEditingViewModelFactoryFactory.create(module, observeTravelNoticesDisplayOptionsUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, getCardWithTravelNoticesUseCaseProvider, getUpdateTravelNoticesUseCaseProvider, getDeleteTravelNoticesUseCaseProvider, travelNoticesRouterProvider, provideDispatcherProvider));

          }

          @Override
          public void inject(TravelNoticeEditingFragment fragment) {
            injectTravelNoticeEditingFragment(fragment);
          }

          /**
           * The factory comes from the memoized provider, so fragments injected by the
           * same editing component share it.
           */
          private TravelNoticeEditingFragment injectTravelNoticeEditingFragment(TravelNoticeEditingFragment instance) {
            BaseFragment_MembersInjector.injectMBus(instance, provideGripBusProvider.get());
            TravelNoticeEditingFragment_MembersInjector.injectViewModelFactory(instance, travelNoticeEditingViewModelFactoryProvider.get());
            return instance;
          }
        }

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
      private final class TravelNoticesComponentBuilder implements TravelNoticesComponent.Builder {
        @Override
        public TravelNoticesComponent build() {
          // Each build() creates a fresh TravelNoticesModule, so two built components never share
          // module state.
          return new TravelNoticesComponentI(new TravelNoticesModule());
        }
      }

      // Injects the user session's dependencies into fragments.
      /**
       * Fragment injectors reach session-level providers through UserSessionComponentImpl.this, so
       * every fragment component in a session reads from the same providers.
       */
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
        public void inject(JavascriptBridgeWebViewFragment fragment) {
          injectJavascriptBridgeWebViewFragment(fragment);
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

        private JavascriptBridgeWebViewFragment injectJavascriptBridgeWebViewFragment(
            JavascriptBridgeWebViewFragment instance) {
          injectWebViewFragment(instance);
          JavascriptBridgeWebViewFragment_MembersInjector.injectSyncUtil(instance, UserSessionComponentImpl.this.syncUtilProvider.get());
          JavascriptBridgeWebViewFragment_MembersInjector.injectDeepLinkNavigator(instance, WelnemexMobileDeepLinkNavigator.INSTANCE);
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

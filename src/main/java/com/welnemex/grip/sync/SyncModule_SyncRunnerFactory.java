/*
 * Supplies a SyncRunner to Dagger, built by the SyncModule's syncRunner method. The factory keeps
 * one Provider per dependency. On each get() it asks every Provider for a value, except the
 * conversations one, which it wraps in a Lazy. It then hands all the values, in a fixed order, to
 * the static syncRunner, which calls the module and rejects a null result. The static syncRunner
 * can also be called with ready instances, without any Provider. To add a dependency, change the
 * field, the constructor, create, get and syncRunner together, in the same position in each.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.taskmanager.TaskManager;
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
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no SyncRunner of its own, so each get() builds a new one from whatever the Providers
 * return at that moment. Whether callers share one SyncRunner depends on whoever holds this
 * factory, not on this class.
 */
public final class SyncModule_SyncRunnerFactory implements Factory<SyncRunner> {
  /**
   * The module instance whose syncRunner method does the actual building. The static syncRunner
   * calls it, passing it in as the instance parameter.
   */
  private final SyncModule module;

  /**
   * Each Provider field is called once per get(). Whether that gives a fresh object or a shared
   * one is up to the Provider passed in, not this factory.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<SyncDashboard> syncDashboardProvider;

  private final Provider<SyncAccounts> syncAccountsProvider;

  private final Provider<SyncAccountEntitlements> syncAccountEntitlementsProvider;

  private final Provider<SyncUser> syncUserProvider;

  private final Provider<SyncUserPreferences> syncUserPreferencesProvider;

  private final Provider<SyncTransactions> syncTransactionsProvider;

  private final Provider<SyncTransactionsV2> syncTransactionsV2Provider;

  private final Provider<SyncAlerts> syncAlertsProvider;

  private final Provider<SyncPayees> syncPayeesProvider;

  private final Provider<BillPayFetch> billPayFetchProvider;

  private final Provider<SyncMessages> syncMessagesProvider;

  private final Provider<SyncPayments> syncPaymentsProvider;

  private final Provider<SyncDeposits> syncDepositsProvider;

  private final Provider<SyncCards> syncCardsProvider;

  private final Provider<SyncTransfers> syncTransfersProvider;

  private final Provider<SyncTransferAccounts> syncTransferAccountsProvider;

  private final Provider<SyncDeviceAndRegistration> syncDeviceAndRegistrationProvider;

  private final Provider<SyncInstitutionDocumentSettings> syncInstitutionDocumentSettingsProvider;

  private final Provider<SyncDocumentsDisclosure> syncDocumentDisclosureProvider;

  private final Provider<SyncDocumentDisclosureAcceptance> syncDocumentDisclosureAcceptanceProvider;

  private final Provider<SyncDocumentAccountSettings> syncDocumentAccountSettingsProvider;

  private final Provider<SyncPaymentsConfiguration> syncPaymentsConfigurationProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<SyncStarter> syncStarterProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  private final Provider<AppUpdateCheck> appUpdateCheckProvider;

  private final Provider<SyncInstitution> syncInstitutionProvider;

  private final Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<TaskManager> taskManagerProvider;

  /**
   * This is the only dependency not resolved eagerly in get(). It reaches the module as a Lazy, so
   * the use case is requested from this Provider only when that Lazy is first read, and possibly
   * never.
   */
  private final Provider<GetRemoteConversationsUseCase> getConversationsUseCaseProvider;

  private final Provider<SyncConversationsAbilities> syncConversationsAbilitiesProvider;

  private final Provider<SyncExternalTransferAccounts> syncExternalTransferAccountsProvider;

  private final Provider<SyncAchEntitlements> syncAchEntitlementsProvider;

  /**
   * The last parameter in every argument list here. The lists stay in the same order as the
   * module's syncRunner parameters.
   */
  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  /**
   * Only stores the module and Providers; no Provider is called here, so building the factory
   * creates none of the dependencies. The arguments are stored without null checks, so a null
   * Provider fails only later, when get() calls it.
   */
  public SyncModule_SyncRunnerFactory(SyncModule module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<SyncDashboard> syncDashboardProvider,
      Provider<SyncAccounts> syncAccountsProvider,
      Provider<SyncAccountEntitlements> syncAccountEntitlementsProvider,
      Provider<SyncUser> syncUserProvider,
      Provider<SyncUserPreferences> syncUserPreferencesProvider,
      Provider<SyncTransactions> syncTransactionsProvider,
      Provider<SyncTransactionsV2> syncTransactionsV2Provider,
      Provider<SyncAlerts> syncAlertsProvider, Provider<SyncPayees> syncPayeesProvider,
      Provider<BillPayFetch> billPayFetchProvider, Provider<SyncMessages> syncMessagesProvider,
      Provider<SyncPayments> syncPaymentsProvider, Provider<SyncDeposits> syncDepositsProvider,
      Provider<SyncCards> syncCardsProvider, Provider<SyncTransfers> syncTransfersProvider,
      Provider<SyncTransferAccounts> syncTransferAccountsProvider,
      Provider<SyncDeviceAndRegistration> syncDeviceAndRegistrationProvider,
      Provider<SyncInstitutionDocumentSettings> syncInstitutionDocumentSettingsProvider,
      Provider<SyncDocumentsDisclosure> syncDocumentDisclosureProvider,
      Provider<SyncDocumentDisclosureAcceptance> syncDocumentDisclosureAcceptanceProvider,
      Provider<SyncDocumentAccountSettings> syncDocumentAccountSettingsProvider,
      Provider<SyncPaymentsConfiguration> syncPaymentsConfigurationProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<SyncStarter> syncStarterProvider, Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<AppUpdateCheck> appUpdateCheckProvider,
      Provider<SyncInstitution> syncInstitutionProvider,
      Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider, Provider<GripBus> busProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<GetRemoteConversationsUseCase> getConversationsUseCaseProvider,
      Provider<SyncConversationsAbilities> syncConversationsAbilitiesProvider,
      Provider<SyncExternalTransferAccounts> syncExternalTransferAccountsProvider,
      Provider<SyncAchEntitlements> syncAchEntitlementsProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    // Each field keeps its matching Provider for the life of the factory, so get() can be called
    // any number of times.
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.syncDashboardProvider = syncDashboardProvider;
    this.syncAccountsProvider = syncAccountsProvider;
    this.syncAccountEntitlementsProvider = syncAccountEntitlementsProvider;
    this.syncUserProvider = syncUserProvider;
    this.syncUserPreferencesProvider = syncUserPreferencesProvider;
    this.syncTransactionsProvider = syncTransactionsProvider;
    this.syncTransactionsV2Provider = syncTransactionsV2Provider;
    this.syncAlertsProvider = syncAlertsProvider;
    this.syncPayeesProvider = syncPayeesProvider;
    this.billPayFetchProvider = billPayFetchProvider;
    this.syncMessagesProvider = syncMessagesProvider;
    this.syncPaymentsProvider = syncPaymentsProvider;
    this.syncDepositsProvider = syncDepositsProvider;
    this.syncCardsProvider = syncCardsProvider;
    this.syncTransfersProvider = syncTransfersProvider;
    this.syncTransferAccountsProvider = syncTransferAccountsProvider;
    this.syncDeviceAndRegistrationProvider = syncDeviceAndRegistrationProvider;
    this.syncInstitutionDocumentSettingsProvider = syncInstitutionDocumentSettingsProvider;
    this.syncDocumentDisclosureProvider = syncDocumentDisclosureProvider;
    this.syncDocumentDisclosureAcceptanceProvider = syncDocumentDisclosureAcceptanceProvider;
    this.syncDocumentAccountSettingsProvider = syncDocumentAccountSettingsProvider;
    this.syncPaymentsConfigurationProvider = syncPaymentsConfigurationProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.syncStarterProvider = syncStarterProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.appUpdateCheckProvider = appUpdateCheckProvider;
    this.syncInstitutionProvider = syncInstitutionProvider;
    this.syncTimingCoordinatorProvider = syncTimingCoordinatorProvider;
    this.busProvider = busProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.getConversationsUseCaseProvider = getConversationsUseCaseProvider;
    this.syncConversationsAbilitiesProvider = syncConversationsAbilitiesProvider;
    this.syncExternalTransferAccountsProvider = syncExternalTransferAccountsProvider;
    this.syncAchEntitlementsProvider = syncAchEntitlementsProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  /**
   * Each call resolves the whole dependency set again. For example, two calls with unscoped
   * Providers give two SyncRunners that share no instances.
   */
  @Override
  public SyncRunner get() {
    // Java evaluates the arguments left to right, so dispatchersProvider.get() runs first and
    // developerOptionsManagerProvider.get() runs last. If one Provider throws, say
    // syncUserProvider, the Providers after it are never called and the module is never reached.
    // DoubleCheck.lazy does not call getConversationsUseCaseProvider here. The Lazy it returns
    // calls it on its first get() and returns that same instance after that. Each call to this
    // method makes a new Lazy, so two SyncRunners do not share that memo.
    return syncRunner(module, dispatchersProvider.get(), syncDashboardProvider.get(), syncAccountsProvider.get(), syncAccountEntitlementsProvider.get(), syncUserProvider.get(), syncUserPreferencesProvider.get(), syncTransactionsProvider.get(), syncTransactionsV2Provider.get(), syncAlertsProvider.get(), syncPayeesProvider.get(), billPayFetchProvider.get(), syncMessagesProvider.get(), syncPaymentsProvider.get(), syncDepositsProvider.get(), syncCardsProvider.get(), syncTransfersProvider.get(), syncTransferAccountsProvider.get(), syncDeviceAndRegistrationProvider.get(), syncInstitutionDocumentSettingsProvider.get(), syncDocumentDisclosureProvider.get(), syncDocumentDisclosureAcceptanceProvider.get(), syncDocumentAccountSettingsProvider.get(), syncPaymentsConfigurationProvider.get(), institutionLocalDataSourceProvider.get(), syncStarterProvider.get(), syncStatusModelProvider.get(), appUpdateCheckProvider.get(), syncInstitutionProvider.get(), syncTimingCoordinatorProvider.get(), busProvider.get(), getCurrentUserUseCaseProvider.get(), taskManagerProvider.get(), DoubleCheck.lazy(getConversationsUseCaseProvider), syncConversationsAbilitiesProvider.get(), syncExternalTransferAccountsProvider.get(), syncAchEntitlementsProvider.get(), developerOptionsManagerProvider.get());
  }

  /**
   * Does the same as calling the constructor. It is the static entry point, so callers don't have
   * to name the constructor.
   */
  public static SyncModule_SyncRunnerFactory create(SyncModule module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<SyncDashboard> syncDashboardProvider,
      Provider<SyncAccounts> syncAccountsProvider,
      Provider<SyncAccountEntitlements> syncAccountEntitlementsProvider,
      Provider<SyncUser> syncUserProvider,
      Provider<SyncUserPreferences> syncUserPreferencesProvider,
      Provider<SyncTransactions> syncTransactionsProvider,
      Provider<SyncTransactionsV2> syncTransactionsV2Provider,
      Provider<SyncAlerts> syncAlertsProvider, Provider<SyncPayees> syncPayeesProvider,
      Provider<BillPayFetch> billPayFetchProvider, Provider<SyncMessages> syncMessagesProvider,
      Provider<SyncPayments> syncPaymentsProvider, Provider<SyncDeposits> syncDepositsProvider,
      Provider<SyncCards> syncCardsProvider, Provider<SyncTransfers> syncTransfersProvider,
      Provider<SyncTransferAccounts> syncTransferAccountsProvider,
      Provider<SyncDeviceAndRegistration> syncDeviceAndRegistrationProvider,
      Provider<SyncInstitutionDocumentSettings> syncInstitutionDocumentSettingsProvider,
      Provider<SyncDocumentsDisclosure> syncDocumentDisclosureProvider,
      Provider<SyncDocumentDisclosureAcceptance> syncDocumentDisclosureAcceptanceProvider,
      Provider<SyncDocumentAccountSettings> syncDocumentAccountSettingsProvider,
      Provider<SyncPaymentsConfiguration> syncPaymentsConfigurationProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<SyncStarter> syncStarterProvider, Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<AppUpdateCheck> appUpdateCheckProvider,
      Provider<SyncInstitution> syncInstitutionProvider,
      Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider, Provider<GripBus> busProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<GetRemoteConversationsUseCase> getConversationsUseCaseProvider,
      Provider<SyncConversationsAbilities> syncConversationsAbilitiesProvider,
      Provider<SyncExternalTransferAccounts> syncExternalTransferAccountsProvider,
      Provider<SyncAchEntitlements> syncAchEntitlementsProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    // Passes every argument through in constructor order, and all are of distinct types. Moving
    // one out of place would not compile, rather than quietly swapping dependencies.
    return new SyncModule_SyncRunnerFactory(module, dispatchersProvider, syncDashboardProvider, syncAccountsProvider, syncAccountEntitlementsProvider, syncUserProvider, syncUserPreferencesProvider, syncTransactionsProvider, syncTransactionsV2Provider, syncAlertsProvider, syncPayeesProvider, billPayFetchProvider, syncMessagesProvider, syncPaymentsProvider, syncDepositsProvider, syncCardsProvider, syncTransfersProvider, syncTransferAccountsProvider, syncDeviceAndRegistrationProvider, syncInstitutionDocumentSettingsProvider, syncDocumentDisclosureProvider, syncDocumentDisclosureAcceptanceProvider, syncDocumentAccountSettingsProvider, syncPaymentsConfigurationProvider, institutionLocalDataSourceProvider, syncStarterProvider, syncStatusModelProvider, appUpdateCheckProvider, syncInstitutionProvider, syncTimingCoordinatorProvider, busProvider, getCurrentUserUseCaseProvider, taskManagerProvider, getConversationsUseCaseProvider, syncConversationsAbilitiesProvider, syncExternalTransferAccountsProvider, syncAchEntitlementsProvider, developerOptionsManagerProvider);
  }

  /**
   * Skips the Providers entirely. The caller supplies finished instances and a ready Lazy for the
   * conversations use case, so tests or other wiring can build a SyncRunner from known objects.
   * The parameter names differ from the field names in places, such as info, coordinator and
   * gripBus. Binding is by position only, so the order of this list must match the module method.
   */
  public static SyncRunner syncRunner(SyncModule instance, DispatcherProvider dispatchers,
      SyncDashboard syncDashboard, SyncAccounts syncAccounts,
      SyncAccountEntitlements syncAccountEntitleoments, SyncUser syncUser,
      SyncUserPreferences syncUserPreferences, SyncTransactions syncTransactions,
      SyncTransactionsV2 syncTransactionsV2, SyncAlerts syncAlerts, SyncPayees syncPayees,
      BillPayFetch billPayFetch, SyncMessages syncMessages, SyncPayments syncPayments,
      SyncDeposits syncDeposits, SyncCards syncCards, SyncTransfers syncTransfers,
      SyncTransferAccounts syncTransferAccounts,
      SyncDeviceAndRegistration syncDeviceAndRegistration,
      SyncInstitutionDocumentSettings syncInstitutionDocumentSettings,
      SyncDocumentsDisclosure syncDocumentDisclosure,
      SyncDocumentDisclosureAcceptance syncDocumentDisclosureAcceptance,
      SyncDocumentAccountSettings syncDocumentAccountSettings,
      SyncPaymentsConfiguration syncPaymentsConfiguration,
      InstitutionLocalDataSource institutionLocalDataSource, SyncStarter syncStarter,
      SyncStatusModel info, AppUpdateCheck appUpdateCheck, SyncInstitution syncInstitution,
      SyncTimingCoordinator coordinator, GripBus gripBus,
      GetCurrentUserUseCase getCurrentUserUseCase, TaskManager taskManager,
      Lazy<GetRemoteConversationsUseCase> getConversationsUseCase,
      SyncConversationsAbilities syncConversationsAbilities,
      SyncExternalTransferAccounts syncExternalTransferAccounts, SyncAchEntitlements achEntitlements,
      DeveloperOptionsManager developerOptionsManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. So
    // get() never returns null; it fails at the point of creation instead.
    return Preconditions.checkNotNullFromProvides(instance.syncRunner(dispatchers, syncDashboard, syncAccounts, syncAccountEntitleoments, syncUser, syncUserPreferences, syncTransactions, syncTransactionsV2, syncAlerts, syncPayees, billPayFetch, syncMessages, syncPayments, syncDeposits, syncCards, syncTransfers, syncTransferAccounts, syncDeviceAndRegistration, syncInstitutionDocumentSettings, syncDocumentDisclosure, syncDocumentDisclosureAcceptance, syncDocumentAccountSettings, syncPaymentsConfiguration, institutionLocalDataSource, syncStarter, info, appUpdateCheck, syncInstitution, coordinator, gripBus, getCurrentUserUseCase, taskManager, getConversationsUseCase, syncConversationsAbilities, syncExternalTransferAccounts, achEntitlements, developerOptionsManager));
  }
}

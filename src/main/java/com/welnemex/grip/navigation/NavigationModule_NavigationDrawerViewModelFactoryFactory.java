/*
 * Supplies the navigation drawer's view model factory on request. It resolves nineteen
 * dependencies from their providers and passes them, together with the NavigationModule instance,
 * to that module's navigationDrawerViewModelFactory method. The constructor and create only store
 * the module and the providers, so no dependency is resolved until get() runs. get() then calls
 * every provider once, in the order the fields are declared, and hands the values to the static
 * helper. That helper invokes the module and rejects a null result, and it can also be called
 * directly when the values are already at hand.
 */
package com.welnemex.grip.navigation;

import com.welnemex.android.alert.usecase.ObserveAlertsUseCase;
import com.welnemex.android.alert.usecase.SyncAlertsUseCase;
import com.welnemex.android.common.ui.BuildTimeLibraryConfiguration;
import com.welnemex.android.conversations.usecase.ObserveUnreadMessageCountUseCase;
import com.welnemex.android.database.conversation.ConversationsDao;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService;
import com.welnemex.android.message.usecase.ObserveMessagesUseCase;
import com.welnemex.android.message.usecase.SyncMessagesUseCase;
import com.welnemex.android.sync.usecase.SyncInstitution;
import com.welnemex.android.user.persistence.UserRepository;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase;
import com.welnemex.grip.navigation.drawer.NavigationDrawerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is a Provider, so a component can hold it as the source of
 * NavigationDrawerViewModel.Factory. It keeps no state beyond the final fields set in the
 * constructor, so one instance can serve any number of get() calls.
 */
public final class NavigationModule_NavigationDrawerViewModelFactoryFactory implements Factory<NavigationDrawerViewModel.Factory> {
  /**
   * Receiver of the navigationDrawerViewModelFactory call. If it is null, the first get() throws a
   * NullPointerException when the module method is invoked on it.
   */
  private final NavigationModule module;

  /**
   * Queried on every get() call rather than at construction, so the user id handed to the module
   * is whatever this provider returns at that moment.
   */
  private final Provider<UUID> localUserIdProvider;

  /**
   * This provider and the ones below are stored untouched and read only in get(). Each maps
   * one-to-one, in the same order, to a parameter of the module method.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ObserveMessagesUseCase> observeMessagesUseCaseProvider;

  private final Provider<SyncMessagesUseCase> syncMessagesUseCaseProvider;

  private final Provider<SyncAlertsUseCase> syncAlertsUseCaseProvider;

  private final Provider<ObserveAlertsUseCase> observeAlertsUseCaseProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * Supplies the unread-count use case as a finished object. This class does not build it from
   * conversationsDaoProvider or schedulersProvider, even though it also holds both of those.
   */
  private final Provider<ObserveUnreadMessageCountUseCase> observeUnreadMessageCountUseCaseProvider;

  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  private final Provider<ObserveFailedAttachmentsUseCase> observeFailedAttachmentsUseCaseProvider;

  private final Provider<SyncConversationUseCase> syncConversationUseCaseProvider;

  /**
   * The ConversationsDao type is also consumed by the unread-count factory in this package.
   * Whether both receive one shared instance depends on the provider's binding, not on this class.
   */
  private final Provider<ConversationsDao> conversationsDaoProvider;

  private final Provider<InstitutionLinkService> institutionLinkServiceProvider;

  private final Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider;

  private final Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider;

  private final Provider<SyncInstitution> syncInstitutionProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  /**
   * Only stores references and performs no null checks. A null provider therefore surfaces later
   * as a NullPointerException inside get(), not here.
   */
  public NavigationModule_NavigationDrawerViewModelFactoryFactory(NavigationModule module,
      Provider<UUID> localUserIdProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObserveMessagesUseCase> observeMessagesUseCaseProvider,
      Provider<SyncMessagesUseCase> syncMessagesUseCaseProvider,
      Provider<SyncAlertsUseCase> syncAlertsUseCaseProvider,
      Provider<ObserveAlertsUseCase> observeAlertsUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<ObserveUnreadMessageCountUseCase> observeUnreadMessageCountUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<ObserveFailedAttachmentsUseCase> observeFailedAttachmentsUseCaseProvider,
      Provider<SyncConversationUseCase> syncConversationUseCaseProvider,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<InstitutionLinkService> institutionLinkServiceProvider,
      Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider,
      Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider,
      Provider<SyncInstitution> syncInstitutionProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    this.module = module;
    this.localUserIdProvider = localUserIdProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.observeMessagesUseCaseProvider = observeMessagesUseCaseProvider;
    this.syncMessagesUseCaseProvider = syncMessagesUseCaseProvider;
    this.syncAlertsUseCaseProvider = syncAlertsUseCaseProvider;
    this.observeAlertsUseCaseProvider = observeAlertsUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.observeUnreadMessageCountUseCaseProvider = observeUnreadMessageCountUseCaseProvider;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
    this.observeFailedAttachmentsUseCaseProvider = observeFailedAttachmentsUseCaseProvider;
    this.syncConversationUseCaseProvider = syncConversationUseCaseProvider;
    this.conversationsDaoProvider = conversationsDaoProvider;
    this.institutionLinkServiceProvider = institutionLinkServiceProvider;
    this.buildTimeLibraryConfigurationProvider = buildTimeLibraryConfigurationProvider;
    this.getPrimaryInstitutionUseCaseProvider = getPrimaryInstitutionUseCaseProvider;
    this.syncInstitutionProvider = syncInstitutionProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  /**
   * Each call resolves all nineteen providers before the module runs, left to right as listed.
   * Nothing is cached here, so whether repeated calls get the same dependency instances depends
   * entirely on each provider's scope.
   */
  @Override
  public NavigationDrawerViewModel.Factory get() {
    // If any provider throws, the providers after it are never queried and the module method is
    // never reached.
    return navigationDrawerViewModelFactory(module, localUserIdProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), userRepositoryProvider.get(), observeMessagesUseCaseProvider.get(), syncMessagesUseCaseProvider.get(), syncAlertsUseCaseProvider.get(), observeAlertsUseCaseProvider.get(), schedulersProvider.get(), observeUnreadMessageCountUseCaseProvider.get(), createNewConversationUseCaseProvider.get(), observeFailedAttachmentsUseCaseProvider.get(), syncConversationUseCaseProvider.get(), conversationsDaoProvider.get(), institutionLinkServiceProvider.get(), buildTimeLibraryConfigurationProvider.get(), getPrimaryInstitutionUseCaseProvider.get(), syncInstitutionProvider.get(), dispatchersProvider.get(), developerOptionsManagerProvider.get());
  }

  /**
   * Static entry point that does exactly what the constructor does. It adds no checks and no
   * caching, and returns a new instance on every call.
   */
  public static NavigationModule_NavigationDrawerViewModelFactoryFactory create(
      NavigationModule module, Provider<UUID> localUserIdProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ObserveMessagesUseCase> observeMessagesUseCaseProvider,
      Provider<SyncMessagesUseCase> syncMessagesUseCaseProvider,
      Provider<SyncAlertsUseCase> syncAlertsUseCaseProvider,
      Provider<ObserveAlertsUseCase> observeAlertsUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<ObserveUnreadMessageCountUseCase> observeUnreadMessageCountUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<ObserveFailedAttachmentsUseCase> observeFailedAttachmentsUseCaseProvider,
      Provider<SyncConversationUseCase> syncConversationUseCaseProvider,
      Provider<ConversationsDao> conversationsDaoProvider,
      Provider<InstitutionLinkService> institutionLinkServiceProvider,
      Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider,
      Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider,
      Provider<SyncInstitution> syncInstitutionProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    return new NavigationModule_NavigationDrawerViewModelFactoryFactory(module, localUserIdProvider, observePrimaryInstitutionUseCaseProvider, userRepositoryProvider, observeMessagesUseCaseProvider, syncMessagesUseCaseProvider, syncAlertsUseCaseProvider, observeAlertsUseCaseProvider, schedulersProvider, observeUnreadMessageCountUseCaseProvider, createNewConversationUseCaseProvider, observeFailedAttachmentsUseCaseProvider, syncConversationUseCaseProvider, conversationsDaoProvider, institutionLinkServiceProvider, buildTimeLibraryConfigurationProvider, getPrimaryInstitutionUseCaseProvider, syncInstitutionProvider, dispatchersProvider, developerOptionsManagerProvider);
  }

  /**
   * Runs the module with values that are already resolved, so callers holding plain objects can
   * bypass the providers. checkNotNullFromProvides throws a NullPointerException if the module
   * returns null, so a caller of get() receives either a non-null factory or an exception.
   */
  public static NavigationDrawerViewModel.Factory navigationDrawerViewModelFactory(
      NavigationModule instance, UUID localUserId,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      UserRepository userRepository, ObserveMessagesUseCase observeMessagesUseCase,
      SyncMessagesUseCase syncMessagesUseCase, SyncAlertsUseCase syncAlertsUseCase,
      ObserveAlertsUseCase observeAlertsUseCase, SchedulerProvider schedulers,
      ObserveUnreadMessageCountUseCase observeUnreadMessageCountUseCase,
      CreateNewConversationUseCase createNewConversationUseCase,
      ObserveFailedAttachmentsUseCase observeFailedAttachmentsUseCase,
      SyncConversationUseCase syncConversationUseCase, ConversationsDao conversationsDao,
      InstitutionLinkService institutionLinkService,
      BuildTimeLibraryConfiguration buildTimeLibraryConfiguration,
      GetPrimaryInstitutionUseCase getPrimaryInstitutionUseCase, SyncInstitution syncInstitution,
      DispatcherProvider dispatchers, DeveloperOptionsManager developerOptionsManager) {
    // Only the return value is checked. The arguments are passed to the module exactly as
    // received, nulls included.
    return Preconditions.checkNotNullFromProvides(instance.navigationDrawerViewModelFactory(localUserId, observePrimaryInstitutionUseCase, userRepository, observeMessagesUseCase, syncMessagesUseCase, syncAlertsUseCase, observeAlertsUseCase, schedulers, observeUnreadMessageCountUseCase, createNewConversationUseCase, observeFailedAttachmentsUseCase, syncConversationUseCase, conversationsDao, institutionLinkService, buildTimeLibraryConfiguration, getPrimaryInstitutionUseCase, syncInstitution, dispatchers, developerOptionsManager));
  }
}

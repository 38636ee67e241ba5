/*
 * Supplies SyncConversationsAbilities to Dagger: get() resolves the sync API, the
 * conversations-abilities DAO and the default error handler from their providers, then passes them
 * with the stored SyncModule to the module's syncConversationsAbilities method. The providers are
 * stored at construction and read only on get(), and every get() repeats both the resolution and
 * the module call.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.usecase.SyncConversationsAbilities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncConversationsAbilitiesFactory implements Factory<SyncConversationsAbilities> {
  private final SyncModule module;

  private final Provider<SyncApi> apiProvider;

  private final Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncConversationsAbilitiesFactory(SyncModule module,
      Provider<SyncApi> apiProvider,
      Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.conversationsAbilitiesDaoProvider = conversationsAbilitiesDaoProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncConversationsAbilities get() {
    // This class caches nothing, so two get() calls mean two rounds of provider lookups and two
    // module calls.
    return syncConversationsAbilities(module, apiProvider.get(), conversationsAbilitiesDaoProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * Same effect as calling the constructor; it offers a static way to build the factory from
   * providers.
   */
  public static SyncModule_SyncConversationsAbilitiesFactory create(SyncModule module,
      Provider<SyncApi> apiProvider,
      Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncConversationsAbilitiesFactory(module, apiProvider, conversationsAbilitiesDaoProvider, defaultApiErrorHandlerProvider);
  }

  public static SyncConversationsAbilities syncConversationsAbilities(SyncModule instance,
      SyncApi api, ConversationsAbilitiesDao conversationsAbilitiesDao,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null from the module fails here with a NullPointerException; the three arguments are
    // passed through as received.
    return Preconditions.checkNotNullFromProvides(instance.syncConversationsAbilities(api, conversationsAbilitiesDao, defaultApiErrorHandler));
  }
}

/*
 * Supplies DocumentDisclosureManager by resolving a Context and a UUID from their Providers and
 * passing both to ManagerModule.documentDisclosureManager. Each get() repeats the module call, and
 * the result is null-checked before it is returned.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.document.persistence.DocumentDisclosureManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class ManagerModule_DocumentDisclosureManagerFactory implements Factory<DocumentDisclosureManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  public ManagerModule_DocumentDisclosureManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public DocumentDisclosureManager get() {
    // The Context is fetched before the user id, matching the module's parameter order. A failing
    // Provider stops the call before the manager is built.
    return documentDisclosureManager(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static ManagerModule_DocumentDisclosureManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new ManagerModule_DocumentDisclosureManagerFactory(module, contextProvider, localUserIdProvider);
  }

  public static DocumentDisclosureManager documentDisclosureManager(ManagerModule instance,
      Context context, UUID localUserId) {
    return Preconditions.checkNotNullFromProvides(instance.documentDisclosureManager(context, localUserId));
  }
}

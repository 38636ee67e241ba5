/*
 * Supplies a DocumentFileCache by taking the application Context and the local user UUID from
 * their Providers and handing both to DocumentDi.documentFileCache, which must not return null.
 */
package com.welnemex.grip.module.di;

import android.content.Context;

import com.welnemex.android.document.persistence.DocumentFileCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class DocumentDi_DocumentFileCacheFactory implements Factory<DocumentFileCache> {
  private final DocumentDi module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<UUID> localUserIdProvider;

  public DocumentDi_DocumentFileCacheFactory(DocumentDi module,
      Provider<Context> applicationContextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public DocumentFileCache get() {
    // Both providers are read on every call. If the UUID provider yields a different id between
    // two calls, each cache gets the id current at its own call. A null result from the module
    // fails with a NullPointerException in documentFileCache below.
    return documentFileCache(module, applicationContextProvider.get(), localUserIdProvider.get());
  }

  public static DocumentDi_DocumentFileCacheFactory create(DocumentDi module,
      Provider<Context> applicationContextProvider, Provider<UUID> localUserIdProvider) {
    return new DocumentDi_DocumentFileCacheFactory(module, applicationContextProvider, localUserIdProvider);
  }

  public static DocumentFileCache documentFileCache(DocumentDi instance, Context applicationContext,
      UUID localUserId) {
    return Preconditions.checkNotNullFromProvides(instance.documentFileCache(applicationContext, localUserId));
  }
}

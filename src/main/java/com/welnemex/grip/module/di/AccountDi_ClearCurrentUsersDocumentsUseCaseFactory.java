/*
 * Provides ClearCurrentUsersDocumentsUseCase by resolving a DocumentFileCache and a
 * DispatcherProvider and passing them to AccountDi.clearCurrentUsersDocumentsUseCase. get()
 * resolves both providers on every call and goes through the static
 * clearCurrentUsersDocumentsUseCase, which calls the module and rejects a null result; no instance
 * is kept between calls.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentFileCache;
import com.welnemex.android.document.usecase.ClearCurrentUsersDocumentsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_ClearCurrentUsersDocumentsUseCaseFactory implements Factory<ClearCurrentUsersDocumentsUseCase> {
  private final AccountDi module;

  private final Provider<DocumentFileCache> documentFileCacheProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public AccountDi_ClearCurrentUsersDocumentsUseCaseFactory(AccountDi module,
      Provider<DocumentFileCache> documentFileCacheProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.documentFileCacheProvider = documentFileCacheProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ClearCurrentUsersDocumentsUseCase get() {
    // The cache provider is resolved before the dispatcher provider, matching the module method's
    // parameter order.
    return clearCurrentUsersDocumentsUseCase(module, documentFileCacheProvider.get(), dispatcherProvider.get());
  }

  public static AccountDi_ClearCurrentUsersDocumentsUseCaseFactory create(AccountDi module,
      Provider<DocumentFileCache> documentFileCacheProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Only stores the arguments; no provider is touched until get().
    return new AccountDi_ClearCurrentUsersDocumentsUseCaseFactory(module, documentFileCacheProvider, dispatcherProvider);
  }

  public static ClearCurrentUsersDocumentsUseCase clearCurrentUsersDocumentsUseCase(
      AccountDi instance, DocumentFileCache documentFileCache,
      DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException instead of returning null if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.clearCurrentUsersDocumentsUseCase(documentFileCache, dispatcherProvider));
  }
}

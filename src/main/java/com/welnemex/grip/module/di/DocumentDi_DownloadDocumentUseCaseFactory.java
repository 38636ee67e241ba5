/*
 * Supplies a DownloadDocumentUseCase on demand by handing a user DAO, a document network service
 * and a document file cache to the DocumentDi module's downloadDocumentUseCase method. get() pulls
 * one value from each stored provider per call and routes them through the static helper, which
 * rejects a null result. Nothing is cached here, so repeated calls ask the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.network.DocumentNetworkService;
import com.welnemex.android.document.persistence.DocumentFileCache;
import com.welnemex.android.document.usecase.DownloadDocumentUseCase;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentDi_DownloadDocumentUseCaseFactory implements Factory<DownloadDocumentUseCase> {
  /**
   * Module instance that does the actual construction; every get() delegates to this same object.
   */
  private final DocumentDi module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DocumentNetworkService> documentNetworkServiceProvider;

  private final Provider<DocumentFileCache> documentFileCacheProvider;

  public DocumentDi_DownloadDocumentUseCaseFactory(DocumentDi module,
      Provider<UserDao> userDaoProvider,
      Provider<DocumentNetworkService> documentNetworkServiceProvider,
      Provider<DocumentFileCache> documentFileCacheProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.documentNetworkServiceProvider = documentNetworkServiceProvider;
    this.documentFileCacheProvider = documentFileCacheProvider;
  }

  @Override
  public DownloadDocumentUseCase get() {
    // Java evaluates arguments left to right, so the DAO is resolved first, then the network
    // service, then the file cache.
    return downloadDocumentUseCase(module, userDaoProvider.get(), documentNetworkServiceProvider.get(), documentFileCacheProvider.get());
  }

  public static DocumentDi_DownloadDocumentUseCaseFactory create(DocumentDi module,
      Provider<UserDao> userDaoProvider,
      Provider<DocumentNetworkService> documentNetworkServiceProvider,
      Provider<DocumentFileCache> documentFileCacheProvider) {
    return new DocumentDi_DownloadDocumentUseCaseFactory(module, userDaoProvider, documentNetworkServiceProvider, documentFileCacheProvider);
  }

  public static DownloadDocumentUseCase downloadDocumentUseCase(DocumentDi instance,
      UserDao userDao, DocumentNetworkService documentService,
      DocumentFileCache documentFileCache) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // caller ever receives a null use case.
    return Preconditions.checkNotNullFromProvides(instance.downloadDocumentUseCase(userDao, documentService, documentFileCache));
  }
}

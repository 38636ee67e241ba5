/*
 * Creates TransactionService objects from the transaction API, transaction and transaction image
 * storage, an event bus and the current user id, via LibraryModule.transactionService. Unlike the
 * other factories here, this one does not resolve the user id up front: it wraps the id in a
 * dagger Lazy so the service fetches it on demand. The other four providers are resolved on every
 * get(), and a null service is rejected.
 */
package com.welnemex.grip.module;

import com.welnemex.android.transaction.network.TransactionApi;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.persistence.TransactionImageDao;
import com.welnemex.android.transaction.usecase.TransactionService;
import com.welnemex.android.user.model.UserId;
import com.welnemex.android.utils.GripBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_TransactionServiceFactory implements Factory<TransactionService> {
  private final LibraryModule module;

  private final Provider<TransactionApi> apiProvider;

  /**
   * Stored as a Provider and never called directly by this factory; get() wraps it in
   * DoubleCheck.lazy instead.
   */
  private final Provider<UserId> userIdProvider;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<TransactionImageDao> transactionImageDaoProvider;

  private final Provider<GripBus> busProvider;

  public LibraryModule_TransactionServiceFactory(
      LibraryModule module,
      Provider<TransactionApi> apiProvider,
      Provider<UserId> userIdProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<TransactionImageDao> transactionImageDaoProvider,
      Provider<GripBus> busProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userIdProvider = userIdProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.transactionImageDaoProvider = transactionImageDaoProvider;
    this.busProvider = busProvider;
  }

  @Override
  public TransactionService get() {
    // DoubleCheck.lazy yields a Lazy that calls userIdProvider on its first get() and caches that
    // value afterwards, so building the service does not itself require a user id. Every factory
    // get() makes a new Lazy, so the cache belongs to one service instance.
    return transactionService(module, apiProvider.get(), DoubleCheck.lazy(userIdProvider), transactionDaoProvider.get(), transactionImageDaoProvider.get(), busProvider.get());
  }

  public static LibraryModule_TransactionServiceFactory create(
      LibraryModule module,
      Provider<TransactionApi> apiProvider,
      Provider<UserId> userIdProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<TransactionImageDao> transactionImageDaoProvider,
      Provider<GripBus> busProvider) {
    return new LibraryModule_TransactionServiceFactory(module, apiProvider, userIdProvider, transactionDaoProvider, transactionImageDaoProvider, busProvider);
  }

  /**
   * Takes a Lazy rather than a UserId, so the service decides when, and whether, the id gets
   * resolved.
   */
  public static TransactionService transactionService(LibraryModule instance, TransactionApi api,
      Lazy<UserId> currentUserId, TransactionDao transactionDao,
      TransactionImageDao transactionImageDao, GripBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.transactionService(api, currentUserId, transactionDao, transactionImageDao, bus));
  }
}

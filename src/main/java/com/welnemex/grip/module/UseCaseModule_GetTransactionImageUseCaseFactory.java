/*
 * Builds GetTransactionImageUseCase for Dagger from a UseCaseModule plus a UserDao,
 * TransactionDao, TransactionApi, TransactionImageDao and DispatcherProvider, each read from its
 * own provider. get() resolves the five providers and forwards them to the static
 * getTransactionImageUseCase helper, which calls the module and rejects a null result. The
 * dependency order (user, transaction, api, image, dispatchers) is the same in the constructor,
 * create and the helper, so a new dependency has to be added at matching positions in all three.
 */
package com.welnemex.grip.module;

import com.welnemex.android.transaction.network.TransactionApi;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.persistence.TransactionImageDao;
import com.welnemex.android.transaction.usecase.GetTransactionImageUseCase;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetTransactionImageUseCaseFactory implements Factory<GetTransactionImageUseCase> {
  private final UseCaseModule module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<TransactionApi> apiProvider;

  private final Provider<TransactionImageDao> transactionImageDaoProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UseCaseModule_GetTransactionImageUseCaseFactory(UseCaseModule module,
      Provider<UserDao> userDaoProvider, Provider<TransactionDao> transactionDaoProvider,
      Provider<TransactionApi> apiProvider, Provider<TransactionImageDao> transactionImageDaoProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.apiProvider = apiProvider;
    this.transactionImageDaoProvider = transactionImageDaoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetTransactionImageUseCase get() {
    // Java evaluates these provider calls left to right, so if one throws, the later providers and
    // the module method are never reached and no use case is built.
    return getTransactionImageUseCase(module, userDaoProvider.get(), transactionDaoProvider.get(), apiProvider.get(), transactionImageDaoProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only stores the providers and calls none of them, so
   * no dependency is resolved until get() runs.
   */
  public static UseCaseModule_GetTransactionImageUseCaseFactory create(UseCaseModule module,
      Provider<UserDao> userDaoProvider, Provider<TransactionDao> transactionDaoProvider,
      Provider<TransactionApi> apiProvider, Provider<TransactionImageDao> transactionImageDaoProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new UseCaseModule_GetTransactionImageUseCaseFactory(module, userDaoProvider, transactionDaoProvider, apiProvider, transactionImageDaoProvider, dispatchersProvider);
  }

  public static GetTransactionImageUseCase getTransactionImageUseCase(UseCaseModule instance,
      UserDao userDao, TransactionDao transactionDao, TransactionApi api,
      TransactionImageDao transactionImageDao, DispatcherProvider dispatchersProvider) {
    // A null from the module method becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.getTransactionImageUseCase(userDao, transactionDao, api, transactionImageDao, dispatchersProvider));
  }
}

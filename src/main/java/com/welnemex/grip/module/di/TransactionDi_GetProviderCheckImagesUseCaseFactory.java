/*
 * Builds a GetProviderCheckImagesUseCase by passing four dependencies to the TransactionDi module:
 * transaction API, user DAO, image cache and dispatchers. The constructor only stores the
 * providers, and nothing is resolved until get(). get() fetches each dependency in turn and passes
 * them to the static helper, where the module method does the actual construction.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.network.TransactionApi;
import com.welnemex.android.transaction.persistence.TransactionImagesCache;
import com.welnemex.android.transaction.usecase.GetProviderCheckImagesUseCase;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_GetProviderCheckImagesUseCaseFactory implements Factory<GetProviderCheckImagesUseCase> {
  private final TransactionDi module;

  private final Provider<TransactionApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<TransactionImagesCache> transactionImagesCacheProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Providers are stored without null checks, so a null one only shows up as a
   * NullPointerException when get() is first called.
   */
  public TransactionDi_GetProviderCheckImagesUseCaseFactory(TransactionDi module,
      Provider<TransactionApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<TransactionImagesCache> transactionImagesCacheProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.transactionImagesCacheProvider = transactionImagesCacheProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetProviderCheckImagesUseCase get() {
    // Java evaluates arguments left to right, so the API is obtained first and the dispatchers
    // last. If any provider throws, the providers after it and the module method are not reached.
    return getProviderCheckImagesUseCase(module, apiProvider.get(), userDaoProvider.get(), transactionImagesCacheProvider.get(), dispatchersProvider.get());
  }

  public static TransactionDi_GetProviderCheckImagesUseCaseFactory create(TransactionDi module,
      Provider<TransactionApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<TransactionImagesCache> transactionImagesCacheProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TransactionDi_GetProviderCheckImagesUseCaseFactory(module, apiProvider, userDaoProvider, transactionImagesCacheProvider, dispatchersProvider);
  }

  public static GetProviderCheckImagesUseCase getProviderCheckImagesUseCase(TransactionDi instance,
      TransactionApi api, UserDao userDao, TransactionImagesCache transactionImagesCache,
      DispatcherProvider dispatchers) {
    // Rejects a null return from the module with a NullPointerException, so callers of get() can
    // rely on a non-null use case.
    return Preconditions.checkNotNullFromProvides(instance.getProviderCheckImagesUseCase(api, userDao, transactionImagesCache, dispatchers));
  }
}

/*
 * Supplies the TransactionListPagerFactory, which TransactionDi builds from TransactionDao,
 * UserDao, TransactionNetworkService and DispatcherProvider. create stores the module with one
 * provider per input. Each get call resolves all four providers in that order and passes them to
 * the static method, which invokes the module and throws if it returns null. No instance is kept
 * between calls, so every get call reaches the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.network.TransactionNetworkService;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.presentation.list.TransactionListPagerFactory;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_TransactionListPagerFactoryFactory implements Factory<TransactionListPagerFactory> {
  private final TransactionDi module;

  /**
   * Providers for the four inputs. None is called until get, so constructing this class resolves
   * no dependency.
   */
  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<TransactionNetworkService> transactionNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TransactionDi_TransactionListPagerFactoryFactory(TransactionDi module,
      Provider<TransactionDao> transactionDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<TransactionNetworkService> transactionNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.transactionDaoProvider = transactionDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.transactionNetworkServiceProvider = transactionNetworkServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TransactionListPagerFactory get() {
    // If a provider throws, the call stops before the module method runs, and the providers after
    // it in the list are not asked.
    return transactionListPagerFactory(module, transactionDaoProvider.get(), userDaoProvider.get(), transactionNetworkServiceProvider.get(), dispatcherProvider.get());
  }

  public static TransactionDi_TransactionListPagerFactoryFactory create(TransactionDi module,
      Provider<TransactionDao> transactionDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<TransactionNetworkService> transactionNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TransactionDi_TransactionListPagerFactoryFactory(module, transactionDaoProvider, userDaoProvider, transactionNetworkServiceProvider, dispatcherProvider);
  }

  public static TransactionListPagerFactory transactionListPagerFactory(TransactionDi module,
      TransactionDao transactionDao, UserDao userDao,
      TransactionNetworkService transactionNetworkService, DispatcherProvider dispatcherProvider) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.transactionListPagerFactory(transactionDao, userDao, transactionNetworkService, dispatcherProvider));
  }
}

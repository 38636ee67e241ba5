/*
 * Builds EditTransactionUseCase instances for Dagger. get resolves six dependencies: a
 * TransactionNetworkService, the user, transaction and transaction image DAOs, a TaskExecutor and
 * a DispatcherProvider. It passes them to TransactionDi.editTransactionUseCase through the static
 * editTransactionUseCase method. The module's result is null-checked, and because nothing is
 * cached, each get call builds through the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.TaskExecutor;
import com.welnemex.android.transaction.network.TransactionNetworkService;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.persistence.TransactionImageDao;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_EditTransactionUseCaseFactory implements Factory<EditTransactionUseCase> {
  /**
   * Module instance whose editTransactionUseCase method performs the construction for every get
   * call.
   */
  private final TransactionDi module;

  private final Provider<TransactionNetworkService> transactionNetworkServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Supplies the transaction DAO; the image DAO below is a separate provider and a separate
   * argument.
   */
  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<TransactionImageDao> transactionImageDaoProvider;

  /**
   * Supplies the TaskExecutor passed as the fifth module argument.
   */
  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TransactionDi_EditTransactionUseCaseFactory(TransactionDi module,
      Provider<TransactionNetworkService> transactionNetworkServiceProvider,
      Provider<UserDao> userDaoProvider, Provider<TransactionDao> transactionDaoProvider,
      Provider<TransactionImageDao> transactionImageDaoProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.transactionNetworkServiceProvider = transactionNetworkServiceProvider;
    this.userDaoProvider = userDaoProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.transactionImageDaoProvider = transactionImageDaoProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EditTransactionUseCase get() {
    // The providers are asked in the order written, from the network service through to the
    // dispatchers, and an exception from one stops the later ones from being resolved. The
    // argument positions must line up with the static method's parameters.
    return editTransactionUseCase(module, transactionNetworkServiceProvider.get(), userDaoProvider.get(), transactionDaoProvider.get(), transactionImageDaoProvider.get(), taskExecutorProvider.get(), dispatchersProvider.get());
  }

  public static TransactionDi_EditTransactionUseCaseFactory create(TransactionDi module,
      Provider<TransactionNetworkService> transactionNetworkServiceProvider,
      Provider<UserDao> userDaoProvider, Provider<TransactionDao> transactionDaoProvider,
      Provider<TransactionImageDao> transactionImageDaoProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Only records the providers; nothing is resolved or built until get is called.
    return new TransactionDi_EditTransactionUseCaseFactory(module, transactionNetworkServiceProvider, userDaoProvider, transactionDaoProvider, transactionImageDaoProvider, taskExecutorProvider, dispatchersProvider);
  }

  public static EditTransactionUseCase editTransactionUseCase(TransactionDi instance,
      TransactionNetworkService transactionNetworkService, UserDao userDao,
      TransactionDao transactionDao, TransactionImageDao transactionImageDao,
      TaskExecutor taskExecutor, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides raises a NullPointerException when the module returns null, so
    // callers of get never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.editTransactionUseCase(transactionNetworkService, userDao, transactionDao, transactionImageDao, taskExecutor, dispatchers));
  }
}

/*
 * Builds BackfillTransactionsUseCase instances for Dagger. get resolves seven dependencies from
 * their providers: the user and transaction DAOs, the transaction API, the
 * enabled-display-accounts use case, a current-time source, dispatchers and an API error handler.
 * It hands them to TransactionDi.backfillTransactionsUseCase through the static
 * backfillTransactionsUseCase method, which callers that already hold concrete instances can use
 * directly. Nothing is cached, so every get call asks each provider again and runs the module
 * method again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.transaction.network.TransactionApi;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.usecase.BackfillTransactionsUseCase;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_BackfillTransactionsUseCaseFactory implements Factory<BackfillTransactionsUseCase> {
  /**
   * Module instance that performs the construction; shared by every get call on this object.
   */
  private final TransactionDi module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<TransactionApi> transactionApiProvider;

  /**
   * Supplies the DateUtil.CurrentTimeProvider the use case is built with; like the others it is
   * resolved once per get call, not once per factory.
   */
  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public TransactionDi_BackfillTransactionsUseCaseFactory(TransactionDi module,
      Provider<UserDao> userDaoProvider,
      Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<TransactionApi> transactionApiProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.getEnabledDisplayAccountsUseCaseProvider = getEnabledDisplayAccountsUseCaseProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.transactionApiProvider = transactionApiProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public BackfillTransactionsUseCase get() {
    // The seven provider calls run left to right in the order written, and an exception from any
    // of them stops the chain before the module method is reached. The argument order must match
    // the parameter order of backfillTransactionsUseCase below.
    return backfillTransactionsUseCase(module, userDaoProvider.get(), getEnabledDisplayAccountsUseCaseProvider.get(), transactionDaoProvider.get(), transactionApiProvider.get(), currentTimeProvider.get(), dispatchersProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static TransactionDi_BackfillTransactionsUseCaseFactory create(TransactionDi module,
      Provider<UserDao> userDaoProvider,
      Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<TransactionApi> transactionApiProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    // Only stores the providers; none of them is resolved until get is called, so creating this
    // factory does not build any dependency.
    return new TransactionDi_BackfillTransactionsUseCaseFactory(module, userDaoProvider, getEnabledDisplayAccountsUseCaseProvider, transactionDaoProvider, transactionApiProvider, currentTimeProvider, dispatchersProvider, defaultApiErrorHandlerProvider);
  }

  public static BackfillTransactionsUseCase backfillTransactionsUseCase(TransactionDi instance,
      UserDao userDao, GetEnabledDisplayAccountsUseCase getEnabledDisplayAccountsUseCase,
      TransactionDao transactionDao, TransactionApi transactionApi,
      DateUtil.CurrentTimeProvider currentTimeProvider, DispatcherProvider dispatchers,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
    // a null use case never reaches an injection site; a non-null result comes back unchanged.
    return Preconditions.checkNotNullFromProvides(instance.backfillTransactionsUseCase(userDao, getEnabledDisplayAccountsUseCase, transactionDao, transactionApi, currentTimeProvider, dispatchers, defaultApiErrorHandler));
  }
}

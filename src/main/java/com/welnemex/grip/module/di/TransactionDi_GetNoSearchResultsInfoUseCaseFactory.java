/*
 * Supplies a GetNoSearchResultsInfoUseCase as a Dagger Factory. get() pulls a TransactionDao from
 * its provider and hands it to the TransactionDi module's method.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.usecase.search.GetNoSearchResultsInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_GetNoSearchResultsInfoUseCaseFactory implements Factory<GetNoSearchResultsInfoUseCase> {
  private final TransactionDi module;

  private final Provider<TransactionDao> transactionDaoProvider;

  public TransactionDi_GetNoSearchResultsInfoUseCaseFactory(TransactionDi module,
      Provider<TransactionDao> transactionDaoProvider) {
    this.module = module;
    this.transactionDaoProvider = transactionDaoProvider;
  }

  @Override
  public GetNoSearchResultsInfoUseCase get() {
    // The DAO is fetched again on every call and nothing is cached here, so each get() runs the
    // module method anew.
    return getNoSearchResultsInfoUseCase(module, transactionDaoProvider.get());
  }

  public static TransactionDi_GetNoSearchResultsInfoUseCaseFactory create(TransactionDi module,
      Provider<TransactionDao> transactionDaoProvider) {
    return new TransactionDi_GetNoSearchResultsInfoUseCaseFactory(module, transactionDaoProvider);
  }

  public static GetNoSearchResultsInfoUseCase getNoSearchResultsInfoUseCase(TransactionDi instance,
      TransactionDao transactionDao) {
    // A null result from the module method becomes a NullPointerException here instead of being
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.getNoSearchResultsInfoUseCase(transactionDao));
  }
}

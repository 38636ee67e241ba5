/*
 * Provides an ObserveTransactionImagesUseCase, which the TransactionDi module builds from three
 * inputs: the transaction images cache, the TransactionService and the use case that requires a
 * primary institution. The constructor records the three providers, and get() resolves them in
 * that order. get() then forwards them through the static helper, which refuses a null result from
 * the module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.transaction.persistence.TransactionImagesCache;
import com.welnemex.android.transaction.usecase.ObserveTransactionImagesUseCase;
import com.welnemex.android.transaction.usecase.TransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_ObserveTransactionImagesUseCaseFactory implements Factory<ObserveTransactionImagesUseCase> {
  private final TransactionDi module;

  private final Provider<TransactionImagesCache> transactionImagesCacheProvider;

  private final Provider<TransactionService> transactionServiceProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  /**
   * No argument is checked when stored, so a null module or provider only throws once get() is
   * called.
   */
  public TransactionDi_ObserveTransactionImagesUseCaseFactory(TransactionDi module,
      Provider<TransactionImagesCache> transactionImagesCacheProvider,
      Provider<TransactionService> transactionServiceProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.transactionImagesCacheProvider = transactionImagesCacheProvider;
    this.transactionServiceProvider = transactionServiceProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public ObserveTransactionImagesUseCase get() {
    // The cache is resolved first, then the service, then the primary-institution use case. Each
    // call resolves them again and builds through the module anew.
    return observeTransactionImagesUseCase(module, transactionImagesCacheProvider.get(), transactionServiceProvider.get(), requirePrimaryInstitutionUseCaseProvider.get());
  }

  public static TransactionDi_ObserveTransactionImagesUseCaseFactory create(TransactionDi module,
      Provider<TransactionImagesCache> transactionImagesCacheProvider,
      Provider<TransactionService> transactionServiceProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new TransactionDi_ObserveTransactionImagesUseCaseFactory(module, transactionImagesCacheProvider, transactionServiceProvider, requirePrimaryInstitutionUseCaseProvider);
  }

  public static ObserveTransactionImagesUseCase observeTransactionImagesUseCase(
      TransactionDi instance, TransactionImagesCache transactionImagesCache,
      TransactionService transactionService,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so get()
    // either returns a use case or throws.
    return Preconditions.checkNotNullFromProvides(instance.observeTransactionImagesUseCase(transactionImagesCache, transactionService, requirePrimaryInstitutionUseCase));
  }
}

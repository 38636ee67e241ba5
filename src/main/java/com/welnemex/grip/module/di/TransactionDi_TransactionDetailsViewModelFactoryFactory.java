/*
 * Supplies a TransactionDetailsViewModelFactory by delegating to
 * TransactionDi.transactionDetailsViewModelFactory. create stores the module with three dependency
 * providers and resolves none of them. Each get call then pulls a value from every provider and
 * passes all three, with the module, to the static method, which rejects a null result. Nothing is
 * cached here, so whether repeated get calls share objects depends on the module method and the
 * providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModelFactory;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.transaction.usecase.GetProviderCheckImagesUseCase;
import com.welnemex.android.transaction.usecase.ObserveTransactionDetailsStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_TransactionDetailsViewModelFactoryFactory implements Factory<TransactionDetailsViewModelFactory> {
  /**
   * Module whose method builds the result; it is fixed at construction and reused by every get
   * call.
   */
  private final TransactionDi module;

  /**
   * The three providers are read only inside get, never at construction, so the use cases are
   * obtained lazily and again on each call.
   */
  private final Provider<ObserveTransactionDetailsStateUseCase> observeTransactionDetailsStateUseCaseProvider;

  private final Provider<GetProviderCheckImagesUseCase> getProviderCheckImagesUseCaseProvider;

  private final Provider<EditTransactionUseCase> editTransactionUseCaseProvider;

  public TransactionDi_TransactionDetailsViewModelFactoryFactory(TransactionDi module,
      Provider<ObserveTransactionDetailsStateUseCase> observeTransactionDetailsStateUseCaseProvider,
      Provider<GetProviderCheckImagesUseCase> getProviderCheckImagesUseCaseProvider,
      Provider<EditTransactionUseCase> editTransactionUseCaseProvider) {
    this.module = module;
    this.observeTransactionDetailsStateUseCaseProvider = observeTransactionDetailsStateUseCaseProvider;
    this.getProviderCheckImagesUseCaseProvider = getProviderCheckImagesUseCaseProvider;
    this.editTransactionUseCaseProvider = editTransactionUseCaseProvider;
  }

  @Override
  public TransactionDetailsViewModelFactory get() {
    // Java evaluates arguments left to right, so the observe provider is asked first and the edit
    // provider last. If any provider throws, the module method is never reached.
    return transactionDetailsViewModelFactory(module, observeTransactionDetailsStateUseCaseProvider.get(), getProviderCheckImagesUseCaseProvider.get(), editTransactionUseCaseProvider.get());
  }

  public static TransactionDi_TransactionDetailsViewModelFactoryFactory create(TransactionDi module,
      Provider<ObserveTransactionDetailsStateUseCase> observeTransactionDetailsStateUseCaseProvider,
      Provider<GetProviderCheckImagesUseCase> getProviderCheckImagesUseCaseProvider,
      Provider<EditTransactionUseCase> editTransactionUseCaseProvider) {
    return new TransactionDi_TransactionDetailsViewModelFactoryFactory(module, observeTransactionDetailsStateUseCaseProvider, getProviderCheckImagesUseCaseProvider, editTransactionUseCaseProvider);
  }

  public static TransactionDetailsViewModelFactory transactionDetailsViewModelFactory(
      TransactionDi module, ObserveTransactionDetailsStateUseCase otdsuc,
      GetProviderCheckImagesUseCase gpciuc, EditTransactionUseCase etuc) {
    // checkNotNullFromProvides returns the module's value unchanged, or throws
    // NullPointerException when it is null, so callers never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(module.transactionDetailsViewModelFactory(otdsuc, gpciuc, etuc));
  }
}

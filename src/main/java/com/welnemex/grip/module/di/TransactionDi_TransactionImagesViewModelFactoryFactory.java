/*
 * Supplies a TransactionImagesViewModelFactory that TransactionDi builds from a
 * DispatcherProvider, an EditTransactionUseCase and an ObserveTransactionImagesUseCase. create
 * captures the module and one provider per dependency. get resolves the three providers in that
 * order and hands their values to the static method, which calls the module and refuses a null
 * result. The static method can also be called directly with ready instances, skipping the
 * providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModelFactory;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.transaction.usecase.ObserveTransactionImagesUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_TransactionImagesViewModelFactoryFactory implements Factory<TransactionImagesViewModelFactory> {
  private final TransactionDi module;

  /**
   * Read only in get, so which dispatcher instance is used depends on how this provider is scoped.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<EditTransactionUseCase> editTransactionUseCaseProvider;

  private final Provider<ObserveTransactionImagesUseCase> observeTransactionImagesUseCaseProvider;

  public TransactionDi_TransactionImagesViewModelFactoryFactory(TransactionDi module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<EditTransactionUseCase> editTransactionUseCaseProvider,
      Provider<ObserveTransactionImagesUseCase> observeTransactionImagesUseCaseProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.editTransactionUseCaseProvider = editTransactionUseCaseProvider;
    this.observeTransactionImagesUseCaseProvider = observeTransactionImagesUseCaseProvider;
  }

  @Override
  public TransactionImagesViewModelFactory get() {
    // Each call asks all three providers again before the module runs. A failing provider stops
    // the build before any module code executes.
    return transactionImagesViewModelFactory(module, dispatchersProvider.get(), editTransactionUseCaseProvider.get(), observeTransactionImagesUseCaseProvider.get());
  }

  public static TransactionDi_TransactionImagesViewModelFactoryFactory create(TransactionDi module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<EditTransactionUseCase> editTransactionUseCaseProvider,
      Provider<ObserveTransactionImagesUseCase> observeTransactionImagesUseCaseProvider) {
    return new TransactionDi_TransactionImagesViewModelFactoryFactory(module, dispatchersProvider, editTransactionUseCaseProvider, observeTransactionImagesUseCaseProvider);
  }

  public static TransactionImagesViewModelFactory transactionImagesViewModelFactory(
      TransactionDi module, DispatcherProvider dispatchers, EditTransactionUseCase etuc,
      ObserveTransactionImagesUseCase otiuc) {
    // The module receives dispatchers, etuc and otiuc in that order, and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.transactionImagesViewModelFactory(dispatchers, etuc, otiuc));
  }
}

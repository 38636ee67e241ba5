/*
 * Supplies EditNotesViewModelFactory objects. On each get call it resolves a
 * GetTransactionNotesUseCase and an EditTransactionUseCase from their providers and passes both to
 * TransactionDi.editNotesViewModelFactory. The static method wraps that call so it can also be
 * used with ready instances, and the result is null-checked before it is returned.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.presentation.EditNotesViewModelFactory;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionNotesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_EditNotesViewModelFactoryFactory implements Factory<EditNotesViewModelFactory> {
  /**
   * Module instance that builds the view model factory; the same one serves every get call.
   */
  private final TransactionDi module;

  private final Provider<GetTransactionNotesUseCase> getTransactionNotesUseCaseProvider;

  private final Provider<EditTransactionUseCase> editTransactionUseCaseProvider;

  public TransactionDi_EditNotesViewModelFactoryFactory(TransactionDi module,
      Provider<GetTransactionNotesUseCase> getTransactionNotesUseCaseProvider,
      Provider<EditTransactionUseCase> editTransactionUseCaseProvider) {
    this.module = module;
    this.getTransactionNotesUseCaseProvider = getTransactionNotesUseCaseProvider;
    this.editTransactionUseCaseProvider = editTransactionUseCaseProvider;
  }

  @Override
  public EditNotesViewModelFactory get() {
    // The notes use case is resolved before the edit use case. Because no value is held here, each
    // get call reaches the module method again.
    return editNotesViewModelFactory(module, getTransactionNotesUseCaseProvider.get(), editTransactionUseCaseProvider.get());
  }

  public static TransactionDi_EditNotesViewModelFactoryFactory create(TransactionDi module,
      Provider<GetTransactionNotesUseCase> getTransactionNotesUseCaseProvider,
      Provider<EditTransactionUseCase> editTransactionUseCaseProvider) {
    return new TransactionDi_EditNotesViewModelFactoryFactory(module, getTransactionNotesUseCaseProvider, editTransactionUseCaseProvider);
  }

  public static EditNotesViewModelFactory editNotesViewModelFactory(TransactionDi instance,
      GetTransactionNotesUseCase getTransactionNotesUseCase,
      EditTransactionUseCase editTransactionUseCase) {
    // A null return from the module method is reported as a NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.editNotesViewModelFactory(getTransactionNotesUseCase, editTransactionUseCase));
  }
}

/*
 * Supplies EditTagsViewModelFactory objects. get resolves a GetTransactionTagsDataUseCase, an
 * EditTransactionUseCase and a DispatcherProvider, in that order, and passes them to
 * TransactionDi.editTagsViewModelFactory through the static method. The module's result is
 * null-checked before it is handed back. Each get call repeats the whole path, since no instance
 * is kept.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.presentation.tags.EditTagsViewModelFactory;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionTagsDataUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_EditTagsViewModelFactoryFactory implements Factory<EditTagsViewModelFactory> {
  private final TransactionDi module;

  /**
   * Supplies the tags data use case that becomes the module method's first argument.
   */
  private final Provider<GetTransactionTagsDataUseCase> getTransactionTagsDataUseCaseProvider;

  /**
   * Supplies the EditTransactionUseCase passed as the second module argument; resolved fresh on
   * every get call.
   */
  private final Provider<EditTransactionUseCase> editTransactionuseCaseProvider;

  /**
   * Supplies the dispatchers handed to the module as its last argument.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public TransactionDi_EditTagsViewModelFactoryFactory(TransactionDi module,
      Provider<GetTransactionTagsDataUseCase> getTransactionTagsDataUseCaseProvider,
      Provider<EditTransactionUseCase> editTransactionuseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getTransactionTagsDataUseCaseProvider = getTransactionTagsDataUseCaseProvider;
    this.editTransactionuseCaseProvider = editTransactionuseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EditTagsViewModelFactory get() {
    // The three providers are asked left to right, so if one throws, the ones after it are not
    // resolved and the module method is not called.
    return editTagsViewModelFactory(module, getTransactionTagsDataUseCaseProvider.get(), editTransactionuseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TransactionDi_EditTagsViewModelFactoryFactory create(TransactionDi module,
      Provider<GetTransactionTagsDataUseCase> getTransactionTagsDataUseCaseProvider,
      Provider<EditTransactionUseCase> editTransactionuseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TransactionDi_EditTagsViewModelFactoryFactory(module, getTransactionTagsDataUseCaseProvider, editTransactionuseCaseProvider, dispatchersProvider);
  }

  public static EditTagsViewModelFactory editTagsViewModelFactory(TransactionDi instance,
      GetTransactionTagsDataUseCase getTransactionTagsDataUseCase,
      EditTransactionUseCase editTransactionUseCase, DispatcherProvider dispatchers) {
    // Throws a NullPointerException if the module returns null; otherwise it returns the module's
    // object untouched.
    return Preconditions.checkNotNullFromProvides(instance.editTagsViewModelFactory(getTransactionTagsDataUseCase, editTransactionUseCase, dispatchers));
  }
}

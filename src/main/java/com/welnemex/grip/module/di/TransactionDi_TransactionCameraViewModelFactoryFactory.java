/*
 * Supplies TransactionCameraViewModelFactory to Dagger by resolving an EditTransactionUseCase, the
 * Application and a DispatcherProvider and passing them to
 * TransactionDi.transactionCameraViewModelFactory. get() routes through the static helper, which
 * fails with a NullPointerException if the module returns null. The result is itself a view-model
 * factory, so this class only builds that factory and creates no view model.
 */
package com.welnemex.grip.module.di;

import android.app.Application;

import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModelFactory;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_TransactionCameraViewModelFactoryFactory implements Factory<TransactionCameraViewModelFactory> {
  private final TransactionDi module;

  private final Provider<EditTransactionUseCase> editTransactionUseCaseProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Provider of the DispatcherProvider object. Its field name differs from the type name, but
   * get() still returns a DispatcherProvider.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public TransactionDi_TransactionCameraViewModelFactoryFactory(TransactionDi module,
      Provider<EditTransactionUseCase> editTransactionUseCaseProvider,
      Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.editTransactionUseCaseProvider = editTransactionUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TransactionCameraViewModelFactory get() {
    // All three providers are resolved on each call, left to right, so the Application is looked
    // up through its provider every time.
    return transactionCameraViewModelFactory(module, editTransactionUseCaseProvider.get(), applicationProvider.get(), dispatchersProvider.get());
  }

  public static TransactionDi_TransactionCameraViewModelFactoryFactory create(TransactionDi module,
      Provider<EditTransactionUseCase> editTransactionUseCaseProvider,
      Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TransactionDi_TransactionCameraViewModelFactoryFactory(module, editTransactionUseCaseProvider, applicationProvider, dispatchersProvider);
  }

  public static TransactionCameraViewModelFactory transactionCameraViewModelFactory(
      TransactionDi instance, EditTransactionUseCase editTransactionUseCase,
      Application application, DispatcherProvider dispatchersProvider) {
    // A null from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.transactionCameraViewModelFactory(editTransactionUseCase, application, dispatchersProvider));
  }
}

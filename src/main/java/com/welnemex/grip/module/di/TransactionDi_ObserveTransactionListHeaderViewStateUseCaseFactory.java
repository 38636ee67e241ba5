/*
 * Supplies ObserveTransactionListHeaderViewStateUseCase to Dagger. It resolves the account use
 * case, the primary-institution use case and a SyncStatusModel, then calls
 * TransactionDi.observeTransactionListHeaderViewStateUseCase with them. get() delegates to the
 * static helper, which null-checks what the module returns. Nothing is cached, so each get() asks
 * the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_ObserveTransactionListHeaderViewStateUseCaseFactory implements Factory<ObserveTransactionListHeaderViewStateUseCase> {
  private final TransactionDi module;

  private final Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * The sync-status dependency is the one input this header factory has that the content factories
   * lack. It takes the place of their preferences and paged-transactions inputs.
   */
  private final Provider<SyncStatusModel> syncStatusModelProvider;

  /**
   * Keeps references only; a null provider shows up as a NullPointerException when get() runs.
   */
  public TransactionDi_ObserveTransactionListHeaderViewStateUseCaseFactory(TransactionDi module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider) {
    this.module = module;
    this.observeAccountUseCaseProvider = observeAccountUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
  }

  @Override
  public ObserveTransactionListHeaderViewStateUseCase get() {
    // Providers are resolved fresh on each call in the order account, institution, sync status,
    // which matches the module method's parameter order.
    return observeTransactionListHeaderViewStateUseCase(module, observeAccountUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), syncStatusModelProvider.get());
  }

  public static TransactionDi_ObserveTransactionListHeaderViewStateUseCaseFactory create(
      TransactionDi module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider) {
    return new TransactionDi_ObserveTransactionListHeaderViewStateUseCaseFactory(module, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
  }

  public static ObserveTransactionListHeaderViewStateUseCase observeTransactionListHeaderViewStateUseCase(
      TransactionDi instance, ObserveAccountUseCase observeAccountUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      SyncStatusModel syncStatusModel) {
    // Throws a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.observeTransactionListHeaderViewStateUseCase(observeAccountUseCase, observePrimaryInstitutionUseCase, syncStatusModel));
  }
}

/*
 * Supplies the V2 header view-state use case to Dagger from the same three inputs as the non-V2
 * header factory: the account and primary-institution use cases plus a SyncStatusModel. get()
 * resolves them and passes them through the static helper to
 * TransactionDi.observeTransactionListHeaderViewStateUseCaseV2, whose result must not be null.
 * Only the module method and the returned type differ from the non-V2 header factory.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCaseV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_ObserveTransactionListHeaderViewStateUseCaseV2Factory implements Factory<ObserveTransactionListHeaderViewStateUseCaseV2> {
  private final TransactionDi module;

  private final Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  /**
   * Only stores references; no provider is called during construction.
   */
  public TransactionDi_ObserveTransactionListHeaderViewStateUseCaseV2Factory(
      TransactionDi module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider) {
    this.module = module;
    this.observeAccountUseCaseProvider = observeAccountUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
  }

  @Override
  public ObserveTransactionListHeaderViewStateUseCaseV2 get() {
    // Each call re-resolves the three providers left to right and asks the module for a use case.
    // This class holds no instance between calls.
    return observeTransactionListHeaderViewStateUseCaseV2(module, observeAccountUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), syncStatusModelProvider.get());
  }

  public static TransactionDi_ObserveTransactionListHeaderViewStateUseCaseV2Factory create(
      TransactionDi module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider) {
    return new TransactionDi_ObserveTransactionListHeaderViewStateUseCaseV2Factory(module, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
  }

  /**
   * Lets callers pass in resolved objects directly and skip the provider step.
   */
  public static ObserveTransactionListHeaderViewStateUseCaseV2 observeTransactionListHeaderViewStateUseCaseV2(
      TransactionDi instance, ObserveAccountUseCase observeAccountUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      SyncStatusModel syncStatusModel) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.observeTransactionListHeaderViewStateUseCaseV2(observeAccountUseCase, observePrimaryInstitutionUseCase, syncStatusModel));
  }
}

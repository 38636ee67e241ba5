/*
 * Builds an AddSubsequentCheckUseCase from three other use cases: the generic add-batch-item
 * SingleUseCase, GetBatchStatusUseCase and GetBatchItemStatusUseCase. The combining itself happens
 * in EnsentaDi.provideAddSubsequentCheckUseCase. get() resolves the three providers per call and
 * passes them through the static helper, which throws if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckUseCase;
import com.welnemex.android.ensenta.usecase.AddBatchItemResult;
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams;
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusUseCase;
import com.welnemex.android.ensenta.usecase.GetBatchStatusUseCase;
import com.welnemex.android.utils.SingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnsentaDi_ProvideAddSubsequentCheckUseCaseFactory implements Factory<AddSubsequentCheckUseCase> {
  private final EnsentaDi module;

  /**
   * Typed as SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>, which matches the value
   * EnsentaDi_ProvideAddBatchItemUseCaseFactory supplies; the two type arguments must stay in step
   * with that factory.
   */
  private final Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> addBatchItemUseCaseProvider;

  private final Provider<GetBatchStatusUseCase> getBatchStatusUseCaseProvider;

  private final Provider<GetBatchItemStatusUseCase> getBatchItemStatusUseCaseProvider;

  public EnsentaDi_ProvideAddSubsequentCheckUseCaseFactory(EnsentaDi module,
      Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> addBatchItemUseCaseProvider,
      Provider<GetBatchStatusUseCase> getBatchStatusUseCaseProvider,
      Provider<GetBatchItemStatusUseCase> getBatchItemStatusUseCaseProvider) {
    this.module = module;
    this.addBatchItemUseCaseProvider = addBatchItemUseCaseProvider;
    this.getBatchStatusUseCaseProvider = getBatchStatusUseCaseProvider;
    this.getBatchItemStatusUseCaseProvider = getBatchItemStatusUseCaseProvider;
  }

  @Override
  public AddSubsequentCheckUseCase get() {
    // Resolves the add-batch-item use case first, then batch status, then batch item status, and
    // constructs each one through its own provider before the module is called.
    return provideAddSubsequentCheckUseCase(module, addBatchItemUseCaseProvider.get(), getBatchStatusUseCaseProvider.get(), getBatchItemStatusUseCaseProvider.get());
  }

  public static EnsentaDi_ProvideAddSubsequentCheckUseCaseFactory create(EnsentaDi module,
      Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> addBatchItemUseCaseProvider,
      Provider<GetBatchStatusUseCase> getBatchStatusUseCaseProvider,
      Provider<GetBatchItemStatusUseCase> getBatchItemStatusUseCaseProvider) {
    return new EnsentaDi_ProvideAddSubsequentCheckUseCaseFactory(module, addBatchItemUseCaseProvider, getBatchStatusUseCaseProvider, getBatchItemStatusUseCaseProvider);
  }

  /**
   * Callers that already hold the three use cases can call this directly and still get the same
   * null check as get().
   */
  public static AddSubsequentCheckUseCase provideAddSubsequentCheckUseCase(EnsentaDi instance,
      SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult> addBatchItemUseCase,
      GetBatchStatusUseCase getBatchStatusUseCase,
      GetBatchItemStatusUseCase getBatchItemStatusUseCase) {
    // A null result from the module becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAddSubsequentCheckUseCase(addBatchItemUseCase, getBatchStatusUseCase, getBatchItemStatusUseCase));
  }
}

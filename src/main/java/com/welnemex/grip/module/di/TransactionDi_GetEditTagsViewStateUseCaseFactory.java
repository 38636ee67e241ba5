/*
 * Supplies GetTransactionTagsDataUseCase instances by resolving a TagLocalDataSource and passing
 * it to the module method getEditTagsViewStateUseCase. get does this on every call, with no
 * caching. The static method both makes the call and null-checks the result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.usecase.GetTransactionTagsDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_GetEditTagsViewStateUseCaseFactory implements Factory<GetTransactionTagsDataUseCase> {
  /**
   * Module instance whose getEditTagsViewStateUseCase method builds the tags data use case.
   */
  private final TransactionDi module;

  private final Provider<TagLocalDataSource> tagLocalDataSourceProvider;

  public TransactionDi_GetEditTagsViewStateUseCaseFactory(TransactionDi module,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider) {
    this.module = module;
    this.tagLocalDataSourceProvider = tagLocalDataSourceProvider;
  }

  @Override
  public GetTransactionTagsDataUseCase get() {
    // The local data source provider is asked on each call, so the module receives whatever that
    // provider returns at that moment.
    return getEditTagsViewStateUseCase(module, tagLocalDataSourceProvider.get());
  }

  public static TransactionDi_GetEditTagsViewStateUseCaseFactory create(TransactionDi module,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider) {
    return new TransactionDi_GetEditTagsViewStateUseCaseFactory(module, tagLocalDataSourceProvider);
  }

  public static GetTransactionTagsDataUseCase getEditTagsViewStateUseCase(TransactionDi instance,
      TagLocalDataSource tagLocalDataSource) {
    // Throws a NullPointerException if the module returns null; otherwise it returns the use case
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getEditTagsViewStateUseCase(tagLocalDataSource));
  }
}

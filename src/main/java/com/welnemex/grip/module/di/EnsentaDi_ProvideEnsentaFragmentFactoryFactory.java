/*
 * Assembles an EnsentaFragmentFactory from the EnsentaDi module and ten dependencies held as
 * providers. When get() runs, only two of them are resolved to instances: the Coil ImageLoader and
 * the EnsentaTimeProvider. The other eight, all use cases, are forwarded to
 * EnsentaDi.provideEnsentaFragmentFactory still wrapped in their Provider. Building the fragment
 * factory therefore builds none of those use cases, and the module decides when, or how often, to
 * ask each provider for one. A null result from the module is rejected with a
 * NullPointerException.
 */
package com.welnemex.grip.module.di;

import coil.ImageLoader;

import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckUseCase;
import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsResult;
import com.welnemex.android.ensenta.di.EnsentaFragmentFactory;
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider;
import com.welnemex.android.ensenta.usecase.AddBatchItemResult;
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams;
import com.welnemex.android.ensenta.usecase.CreateBatchResult;
import com.welnemex.android.ensenta.usecase.CreateBatchUseCaseParams;
import com.welnemex.android.ensenta.usecase.DeleteBatchItemUseCase;
import com.welnemex.android.ensenta.usecase.GetDepositHistoryResult;
import com.welnemex.android.ensenta.usecase.SubmitBatchResult;
import com.welnemex.android.ensenta.usecase.SubmitBatchUseCaseParams;
import com.welnemex.android.ensenta.usecase.UpdateBatchItemResult;
import com.welnemex.android.ensenta.usecase.UpdateBatchItemUseCaseParams;
import com.welnemex.android.utils.SingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;

public final class EnsentaDi_ProvideEnsentaFragmentFactoryFactory implements Factory<EnsentaFragmentFactory> {
  private final EnsentaDi module;

  /**
   * Passed through unresolved: the module receives this Provider itself rather than a use case
   * that takes Unit and yields a GetDepositHistoryResult.
   */
  private final Provider<SingleUseCase<Unit, GetDepositHistoryResult>> getDepositHistoryUseCaseProvider;

  /**
   * Resolved on each get() call; the fragment factory receives the ImageLoader instance, not this
   * provider.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Holds a Provider even though the name reads like the provided type. Like the image loader, it
   * is resolved on each get() and handed over as an instance.
   */
  private final Provider<EnsentaTimeProvider> ensentaTimeProvider;

  private final Provider<SingleUseCase<Unit, GetDisplayAccountsResult>> getDisplayAccountsUseCaseProvider;

  private final Provider<SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>> createBatchUseCaseProvider;

  private final Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> addBatchItemUseCaseProvider;

  private final Provider<SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>> updateBatchItemUseCaseProvider;

  /**
   * DeleteBatchItemUseCase and AddSubsequentCheckUseCase are concrete types rather than
   * SingleUseCase pairs, but they are forwarded as providers in the same way.
   */
  private final Provider<DeleteBatchItemUseCase> deleteBatchItemUseCaseProvider;

  private final Provider<AddSubsequentCheckUseCase> addSubsequentCheckUseCaseProvider;

  /**
   * Last parameter in every signature here, and passed through unresolved like the other use-case
   * providers.
   */
  private final Provider<SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>> submitBatchUseCaseProvider;

  public EnsentaDi_ProvideEnsentaFragmentFactoryFactory(EnsentaDi module,
      Provider<SingleUseCase<Unit, GetDepositHistoryResult>> getDepositHistoryUseCaseProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<EnsentaTimeProvider> ensentaTimeProvider,
      Provider<SingleUseCase<Unit, GetDisplayAccountsResult>> getDisplayAccountsUseCaseProvider,
      Provider<SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>> createBatchUseCaseProvider,
      Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> addBatchItemUseCaseProvider,
      Provider<SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>> updateBatchItemUseCaseProvider,
      Provider<DeleteBatchItemUseCase> deleteBatchItemUseCaseProvider,
      Provider<AddSubsequentCheckUseCase> addSubsequentCheckUseCaseProvider,
      Provider<SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>> submitBatchUseCaseProvider) {
    this.module = module;
    this.getDepositHistoryUseCaseProvider = getDepositHistoryUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.ensentaTimeProvider = ensentaTimeProvider;
    this.getDisplayAccountsUseCaseProvider = getDisplayAccountsUseCaseProvider;
    this.createBatchUseCaseProvider = createBatchUseCaseProvider;
    this.addBatchItemUseCaseProvider = addBatchItemUseCaseProvider;
    this.updateBatchItemUseCaseProvider = updateBatchItemUseCaseProvider;
    this.deleteBatchItemUseCaseProvider = deleteBatchItemUseCaseProvider;
    this.addSubsequentCheckUseCaseProvider = addSubsequentCheckUseCaseProvider;
    this.submitBatchUseCaseProvider = submitBatchUseCaseProvider;
  }

  @Override
  public EnsentaFragmentFactory get() {
    // The provider fields go through as they are, while imageLoaderProvider and
    // ensentaTimeProvider are called, the image loader first. The module method's parameters for
    // the eight use cases are Provider types, so passing a resolved use case in their place would
    // not compile.
    return provideEnsentaFragmentFactory(module, getDepositHistoryUseCaseProvider, imageLoaderProvider.get(), ensentaTimeProvider.get(), getDisplayAccountsUseCaseProvider, createBatchUseCaseProvider, addBatchItemUseCaseProvider, updateBatchItemUseCaseProvider, deleteBatchItemUseCaseProvider, addSubsequentCheckUseCaseProvider, submitBatchUseCaseProvider);
  }

  public static EnsentaDi_ProvideEnsentaFragmentFactoryFactory create(EnsentaDi module,
      Provider<SingleUseCase<Unit, GetDepositHistoryResult>> getDepositHistoryUseCaseProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<EnsentaTimeProvider> ensentaTimeProvider,
      Provider<SingleUseCase<Unit, GetDisplayAccountsResult>> getDisplayAccountsUseCaseProvider,
      Provider<SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>> createBatchUseCaseProvider,
      Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> addBatchItemUseCaseProvider,
      Provider<SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>> updateBatchItemUseCaseProvider,
      Provider<DeleteBatchItemUseCase> deleteBatchItemUseCaseProvider,
      Provider<AddSubsequentCheckUseCase> addSubsequentCheckUseCaseProvider,
      Provider<SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>> submitBatchUseCaseProvider) {
    // Static entry point with the same effect as the constructor. It adds no checks or caching.
    return new EnsentaDi_ProvideEnsentaFragmentFactoryFactory(module, getDepositHistoryUseCaseProvider, imageLoaderProvider, ensentaTimeProvider, getDisplayAccountsUseCaseProvider, createBatchUseCaseProvider, addBatchItemUseCaseProvider, updateBatchItemUseCaseProvider, deleteBatchItemUseCaseProvider, addSubsequentCheckUseCaseProvider, submitBatchUseCaseProvider);
  }

  public static EnsentaFragmentFactory provideEnsentaFragmentFactory(EnsentaDi module,
      Provider<SingleUseCase<Unit, GetDepositHistoryResult>> getDepositHistoryUseCaseProvider,
      ImageLoader imageLoader, EnsentaTimeProvider ensentaTimeProvider,
      Provider<SingleUseCase<Unit, GetDisplayAccountsResult>> getDisplayAccountsUseCaseProvider,
      Provider<SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>> createBatchUseCaseProvider,
      Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> addBatchItemUseCaseProvider,
      Provider<SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>> updateBatchItemUseCaseProvider,
      Provider<DeleteBatchItemUseCase> deleteBatchItemUseCaseProvider,
      Provider<AddSubsequentCheckUseCase> addSubsequentCheckUseCaseProvider,
      Provider<SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>> submitBatchUseCaseProvider) {
    // Callers that already hold an ImageLoader and an EnsentaTimeProvider can use this static
    // method without a factory object, though it still takes the eight use cases as providers.
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideEnsentaFragmentFactory(getDepositHistoryUseCaseProvider, imageLoader, ensentaTimeProvider, getDisplayAccountsUseCaseProvider, createBatchUseCaseProvider, addBatchItemUseCaseProvider, updateBatchItemUseCaseProvider, deleteBatchItemUseCaseProvider, addSubsequentCheckUseCaseProvider, submitBatchUseCaseProvider));
  }
}

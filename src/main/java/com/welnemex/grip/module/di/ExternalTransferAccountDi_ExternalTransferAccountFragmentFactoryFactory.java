/*
 * Provides the ExternalTransferAccountFragmentFactory from the ExternalTransferAccountDi module
 * and hands it five view-model factories wrapped as dagger.Lazy rather than resolved values. The
 * constructor and create() only store the module and the five providers. get() wraps each provider
 * with DoubleCheck.lazy and passes the wrappers to the static helper. The helper calls the module
 * and rejects a null result. As a result, none of the five view-model factories is built until the
 * fragment factory actually asks for it.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountSuccessViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsSuccessViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListViewModel;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_ExternalTransferAccountFragmentFactoryFactory implements Factory<ExternalTransferAccountFragmentFactory> {
  private final ExternalTransferAccountDi module;

  /**
   * These five providers are never called by this class; they are only wrapped into Lazy values in
   * get().
   */
  private final Provider<CreateExternalTransferAccountViewModel.Factory> createExternalTransferViewModelFactoryProvider;

  private final Provider<CreateExternalTransferAccountSuccessViewModel.Factory> createExternalTransferSuccessViewModelFactoryProvider;

  private final Provider<ExternalTransferAccountListViewModel.Factory> externalTransferAccountListViewModelFactoryProvider;

  private final Provider<ExternalTransferAccountDetailsViewModel.Factory> externalTransferAccountDetailsViewModelFactoryProvider;

  private final Provider<ExternalTransferAccountDetailsSuccessViewModel.Factory> externalTransferAccountDetailsSuccessModelFactoryProvider;

  /**
   * Stores the providers without resolving them. Resolving them here would defeat the deferral
   * that get() sets up.
   */
  public ExternalTransferAccountDi_ExternalTransferAccountFragmentFactoryFactory(
      ExternalTransferAccountDi module,
      Provider<CreateExternalTransferAccountViewModel.Factory> createExternalTransferViewModelFactoryProvider,
      Provider<CreateExternalTransferAccountSuccessViewModel.Factory> createExternalTransferSuccessViewModelFactoryProvider,
      Provider<ExternalTransferAccountListViewModel.Factory> externalTransferAccountListViewModelFactoryProvider,
      Provider<ExternalTransferAccountDetailsViewModel.Factory> externalTransferAccountDetailsViewModelFactoryProvider,
      Provider<ExternalTransferAccountDetailsSuccessViewModel.Factory> externalTransferAccountDetailsSuccessModelFactoryProvider) {
    this.module = module;
    this.createExternalTransferViewModelFactoryProvider = createExternalTransferViewModelFactoryProvider;
    this.createExternalTransferSuccessViewModelFactoryProvider = createExternalTransferSuccessViewModelFactoryProvider;
    this.externalTransferAccountListViewModelFactoryProvider = externalTransferAccountListViewModelFactoryProvider;
    this.externalTransferAccountDetailsViewModelFactoryProvider = externalTransferAccountDetailsViewModelFactoryProvider;
    this.externalTransferAccountDetailsSuccessModelFactoryProvider = externalTransferAccountDetailsSuccessModelFactoryProvider;
  }

  @Override
  public ExternalTransferAccountFragmentFactory get() {
    // DoubleCheck.lazy returns a Lazy that calls its provider at most once, on the first
    // Lazy.get(), then caches the result behind double-checked locking. New wrappers are made on
    // every call here, so caching holds per fragment factory instance. Two fragment factories from
    // two get() calls each resolve their own view-model factories. For example, if a fragment
    // factory only ever opens the list screen, only the list view-model factory provider is
    // invoked, and only once.
    return externalTransferAccountFragmentFactory(module, DoubleCheck.lazy(createExternalTransferViewModelFactoryProvider), DoubleCheck.lazy(createExternalTransferSuccessViewModelFactoryProvider), DoubleCheck.lazy(externalTransferAccountListViewModelFactoryProvider), DoubleCheck.lazy(externalTransferAccountDetailsViewModelFactoryProvider), DoubleCheck.lazy(externalTransferAccountDetailsSuccessModelFactoryProvider));
  }

  public static ExternalTransferAccountDi_ExternalTransferAccountFragmentFactoryFactory create(
      ExternalTransferAccountDi module,
      Provider<CreateExternalTransferAccountViewModel.Factory> createExternalTransferViewModelFactoryProvider,
      Provider<CreateExternalTransferAccountSuccessViewModel.Factory> createExternalTransferSuccessViewModelFactoryProvider,
      Provider<ExternalTransferAccountListViewModel.Factory> externalTransferAccountListViewModelFactoryProvider,
      Provider<ExternalTransferAccountDetailsViewModel.Factory> externalTransferAccountDetailsViewModelFactoryProvider,
      Provider<ExternalTransferAccountDetailsSuccessViewModel.Factory> externalTransferAccountDetailsSuccessModelFactoryProvider) {
    return new ExternalTransferAccountDi_ExternalTransferAccountFragmentFactoryFactory(module, createExternalTransferViewModelFactoryProvider, createExternalTransferSuccessViewModelFactoryProvider, externalTransferAccountListViewModelFactoryProvider, externalTransferAccountDetailsViewModelFactoryProvider, externalTransferAccountDetailsSuccessModelFactoryProvider);
  }

  /**
   * Lazy values pass straight through to the module. The module's fragment factory, not this
   * class, therefore decides when each view-model factory is first resolved. The five Lazy
   * parameters have distinct type arguments, so a positional swap does not compile.
   */
  public static ExternalTransferAccountFragmentFactory externalTransferAccountFragmentFactory(
      ExternalTransferAccountDi instance,
      Lazy<CreateExternalTransferAccountViewModel.Factory> createExternalTransferViewModelFactory,
      Lazy<CreateExternalTransferAccountSuccessViewModel.Factory> createExternalTransferSuccessViewModelFactory,
      Lazy<ExternalTransferAccountListViewModel.Factory> externalTransferAccountListViewModelFactory,
      Lazy<ExternalTransferAccountDetailsViewModel.Factory> externalTransferAccountDetailsViewModelFactory,
      Lazy<ExternalTransferAccountDetailsSuccessViewModel.Factory> externalTransferAccountDetailsSuccessModelFactory) {
    // Throws NullPointerException if the module returns a null fragment factory, so the failure
    // appears at injection rather than when a fragment is created.
    return Preconditions.checkNotNullFromProvides(instance.externalTransferAccountFragmentFactory(createExternalTransferViewModelFactory, createExternalTransferSuccessViewModelFactory, externalTransferAccountListViewModelFactory, externalTransferAccountDetailsViewModelFactory, externalTransferAccountDetailsSuccessModelFactory));
  }
}

/*
 * Supplies an ExternalTransferAccountDetailsSuccessViewModel.Factory to the Dagger graph by
 * delegating to the ExternalTransferAccountDi module. The constructor or create() only stores the
 * module and two providers. get() then resolves a GetEitherPendingOrVerifiedExternalAccountUseCase
 * and a DispatcherProvider and passes both to the static helper, which calls the module method and
 * rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.ui.usecase.GetEitherPendingOrVerifiedExternalAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsSuccessViewModel;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_ExternalTransferAccountDetailsSuccessViewModelFactoryFactory implements Factory<ExternalTransferAccountDetailsSuccessViewModel.Factory> {
  private final ExternalTransferAccountDi module;

  private final Provider<GetEitherPendingOrVerifiedExternalAccountUseCase> getEitherPendingOrVerifiedExternalAccountUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public ExternalTransferAccountDi_ExternalTransferAccountDetailsSuccessViewModelFactoryFactory(
      ExternalTransferAccountDi module,
      Provider<GetEitherPendingOrVerifiedExternalAccountUseCase> getEitherPendingOrVerifiedExternalAccountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getEitherPendingOrVerifiedExternalAccountUseCaseProvider = getEitherPendingOrVerifiedExternalAccountUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ExternalTransferAccountDetailsSuccessViewModel.Factory get() {
    // Each call asks both providers again and runs the module method again. Whether callers share
    // one factory therefore depends on how the providers are scoped and on what the module
    // returns, not on this class.
    return externalTransferAccountDetailsSuccessViewModelFactory(module, getEitherPendingOrVerifiedExternalAccountUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Same effect as the constructor: the providers are only stored, and nothing is resolved until
   * get() runs.
   */
  public static ExternalTransferAccountDi_ExternalTransferAccountDetailsSuccessViewModelFactoryFactory create(
      ExternalTransferAccountDi module,
      Provider<GetEitherPendingOrVerifiedExternalAccountUseCase> getEitherPendingOrVerifiedExternalAccountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ExternalTransferAccountDi_ExternalTransferAccountDetailsSuccessViewModelFactoryFactory(module, getEitherPendingOrVerifiedExternalAccountUseCaseProvider, dispatchersProvider);
  }

  public static ExternalTransferAccountDetailsSuccessViewModel.Factory externalTransferAccountDetailsSuccessViewModelFactory(
      ExternalTransferAccountDi instance,
      GetEitherPendingOrVerifiedExternalAccountUseCase getEitherPendingOrVerifiedExternalAccountUseCase,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing factory fails at injection time rather than later inside a screen. A null instance
    // also throws NullPointerException, when the method is invoked on it.
    return Preconditions.checkNotNullFromProvides(instance.externalTransferAccountDetailsSuccessViewModelFactory(getEitherPendingOrVerifiedExternalAccountUseCase, dispatchers));
  }
}

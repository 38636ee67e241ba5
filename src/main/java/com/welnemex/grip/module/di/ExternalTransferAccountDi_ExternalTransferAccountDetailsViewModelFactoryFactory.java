/*
 * Builds an ExternalTransferAccountDetailsViewModel.Factory for dependency injection from ten
 * dependencies, all passed through to the ExternalTransferAccountDi module. Construction stores
 * only the module and one provider per dependency. When get() is called, it resolves every
 * provider in parameter order and hands the values to the static helper. The helper forwards them
 * positionally to the module method of the same name and throws if that method returns null. No
 * dependency is touched before get(), so building this class costs nothing beyond storing
 * references.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.usecase.InitiateMicroDepositsUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.VerifyMicroDepositVerificationUseCase;
import com.welnemex.android.externaltransferaccount.shared.usecase.ExternalTransferAccountRenameUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteLocalPendingExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.GetEitherPendingOrVerifiedExternalAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.GetUnmaskedAccountNumberUseCase;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferAccountDi_ExternalTransferAccountDetailsViewModelFactoryFactory implements Factory<ExternalTransferAccountDetailsViewModel.Factory> {
  private final ExternalTransferAccountDi module;

  /**
   * Some field names differ from their types. detailsUseCaseProvider holds the pending-or-verified
   * account use case, and updateNameUseCaseProvider holds the rename use case. The module receives
   * only the values in order, so these names matter only inside this class.
   */
  private final Provider<GetEitherPendingOrVerifiedExternalAccountUseCase> detailsUseCaseProvider;

  private final Provider<GetUnmaskedAccountNumberUseCase> getUnmaskedAccountNumberUseCaseProvider;

  private final Provider<VerifyMicroDepositVerificationUseCase> verifyMicroDepositUseCaseProvider;

  private final Provider<DeleteLocalPendingExternalTransferAccountUseCase> deleteLocalPendingAccountUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<DeleteExternalTransferAccountUseCase> deleteExternalTransferAccountProvider;

  private final Provider<ExternalTransferAccountRenameUseCase> updateNameUseCaseProvider;

  private final Provider<InitiateMicroDepositsUseCase> initiateMicroDepositUseCaseProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Arguments are not checked here. A null provider surfaces only as a NullPointerException when
   * get() dereferences it, and a null module fails inside the static helper.
   */
  public ExternalTransferAccountDi_ExternalTransferAccountDetailsViewModelFactoryFactory(
      ExternalTransferAccountDi module,
      Provider<GetEitherPendingOrVerifiedExternalAccountUseCase> detailsUseCaseProvider,
      Provider<GetUnmaskedAccountNumberUseCase> getUnmaskedAccountNumberUseCaseProvider,
      Provider<VerifyMicroDepositVerificationUseCase> verifyMicroDepositUseCaseProvider,
      Provider<DeleteLocalPendingExternalTransferAccountUseCase> deleteLocalPendingAccountUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DeleteExternalTransferAccountUseCase> deleteExternalTransferAccountProvider,
      Provider<ExternalTransferAccountRenameUseCase> updateNameUseCaseProvider,
      Provider<InitiateMicroDepositsUseCase> initiateMicroDepositUseCaseProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.detailsUseCaseProvider = detailsUseCaseProvider;
    this.getUnmaskedAccountNumberUseCaseProvider = getUnmaskedAccountNumberUseCaseProvider;
    this.verifyMicroDepositUseCaseProvider = verifyMicroDepositUseCaseProvider;
    this.deleteLocalPendingAccountUseCaseProvider = deleteLocalPendingAccountUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.deleteExternalTransferAccountProvider = deleteExternalTransferAccountProvider;
    this.updateNameUseCaseProvider = updateNameUseCaseProvider;
    this.initiateMicroDepositUseCaseProvider = initiateMicroDepositUseCaseProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ExternalTransferAccountDetailsViewModel.Factory get() {
    // Java evaluates these arguments left to right, so the providers run in exactly this order,
    // from the details use case first to the dispatcher provider last. A provider that is slow or
    // has side effects on first resolution runs at this point in the sequence. Every call to get()
    // resolves all ten again, even if the resulting factory later uses only some of them.
    return externalTransferAccountDetailsViewModelFactory(module, detailsUseCaseProvider.get(), getUnmaskedAccountNumberUseCaseProvider.get(), verifyMicroDepositUseCaseProvider.get(), deleteLocalPendingAccountUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), deleteExternalTransferAccountProvider.get(), updateNameUseCaseProvider.get(), initiateMicroDepositUseCaseProvider.get(), syncUtilProvider.get(), dispatchersProvider.get());
  }

  /**
   * Only wraps the constructor. The providers are stored as given and resolved later in get().
   */
  public static ExternalTransferAccountDi_ExternalTransferAccountDetailsViewModelFactoryFactory create(
      ExternalTransferAccountDi module,
      Provider<GetEitherPendingOrVerifiedExternalAccountUseCase> detailsUseCaseProvider,
      Provider<GetUnmaskedAccountNumberUseCase> getUnmaskedAccountNumberUseCaseProvider,
      Provider<VerifyMicroDepositVerificationUseCase> verifyMicroDepositUseCaseProvider,
      Provider<DeleteLocalPendingExternalTransferAccountUseCase> deleteLocalPendingAccountUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DeleteExternalTransferAccountUseCase> deleteExternalTransferAccountProvider,
      Provider<ExternalTransferAccountRenameUseCase> updateNameUseCaseProvider,
      Provider<InitiateMicroDepositsUseCase> initiateMicroDepositUseCaseProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new ExternalTransferAccountDi_ExternalTransferAccountDetailsViewModelFactoryFactory(module, detailsUseCaseProvider, getUnmaskedAccountNumberUseCaseProvider, verifyMicroDepositUseCaseProvider, deleteLocalPendingAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, deleteExternalTransferAccountProvider, updateNameUseCaseProvider, initiateMicroDepositUseCaseProvider, syncUtilProvider, dispatchersProvider);
  }

  /**
   * Static, so a caller that already holds resolved instances can build the factory without
   * providers. The parameter order matches get(). Each parameter has a distinct type, so swapping
   * two arguments fails to compile instead of wiring the wrong dependency.
   */
  public static ExternalTransferAccountDetailsViewModel.Factory externalTransferAccountDetailsViewModelFactory(
      ExternalTransferAccountDi instance,
      GetEitherPendingOrVerifiedExternalAccountUseCase detailsUseCase,
      GetUnmaskedAccountNumberUseCase getUnmaskedAccountNumberUseCase,
      VerifyMicroDepositVerificationUseCase verifyMicroDepositUseCase,
      DeleteLocalPendingExternalTransferAccountUseCase deleteLocalPendingAccountUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      DeleteExternalTransferAccountUseCase deleteExternalTransferAccount,
      ExternalTransferAccountRenameUseCase updateNameUseCase,
      InitiateMicroDepositsUseCase initiateMicroDepositUseCase, SyncUtil syncUtil,
      DispatcherProvider dispatchers) {
    // Throws NullPointerException if the module returns null for the factory. Because of this, a
    // ViewModel factory obtained through this path is never null.
    return Preconditions.checkNotNullFromProvides(instance.externalTransferAccountDetailsViewModelFactory(detailsUseCase, getUnmaskedAccountNumberUseCase, verifyMicroDepositUseCase, deleteLocalPendingAccountUseCase, observePrimaryInstitutionUseCase, deleteExternalTransferAccount, updateNameUseCase, initiateMicroDepositUseCase, syncUtil, dispatchers));
  }
}

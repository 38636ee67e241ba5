/*
 * Supplies the VerifyUsernamePasswordViewModel.Factory from InstitutionModule to Dagger. It holds
 * the module plus providers for a DispatcherProvider, an InstitutionDeleteUseCase and a
 * DismissUsernamePasswordVerificationUseCase. get resolves the three providers in that order and
 * hands them to the static verifyUsernamePasswordViewModel, which calls the module method and
 * null-checks its result. create builds the factory from providers, and the static method can be
 * called with dependencies that are already built.
 */
package com.welnemex.grip.institution;

import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.verification.usecase.DismissUsernamePasswordVerificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstitutionModule_VerifyUsernamePasswordViewModelFactory implements Factory<VerifyUsernamePasswordViewModel.Factory> {
  private final InstitutionModule module;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<InstitutionDeleteUseCase> institutionDeleteUseCaseProvider;

  private final Provider<DismissUsernamePasswordVerificationUseCase> dismissUsernamePasswordVerificationUseCaseProvider;

  public InstitutionModule_VerifyUsernamePasswordViewModelFactory(InstitutionModule module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<InstitutionDeleteUseCase> institutionDeleteUseCaseProvider,
      Provider<DismissUsernamePasswordVerificationUseCase> dismissUsernamePasswordVerificationUseCaseProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.institutionDeleteUseCaseProvider = institutionDeleteUseCaseProvider;
    this.dismissUsernamePasswordVerificationUseCaseProvider = dismissUsernamePasswordVerificationUseCaseProvider;
  }

  @Override
  public VerifyUsernamePasswordViewModel.Factory get() {
    // Each get returns whatever the module method builds from freshly resolved dependencies, and
    // this class caches nothing.
    return verifyUsernamePasswordViewModel(module, dispatchersProvider.get(), institutionDeleteUseCaseProvider.get(), dismissUsernamePasswordVerificationUseCaseProvider.get());
  }

  public static InstitutionModule_VerifyUsernamePasswordViewModelFactory create(
      InstitutionModule module, Provider<DispatcherProvider> dispatchersProvider,
      Provider<InstitutionDeleteUseCase> institutionDeleteUseCaseProvider,
      Provider<DismissUsernamePasswordVerificationUseCase> dismissUsernamePasswordVerificationUseCaseProvider) {
    return new InstitutionModule_VerifyUsernamePasswordViewModelFactory(module, dispatchersProvider, institutionDeleteUseCaseProvider, dismissUsernamePasswordVerificationUseCaseProvider);
  }

  public static VerifyUsernamePasswordViewModel.Factory verifyUsernamePasswordViewModel(
      InstitutionModule instance, DispatcherProvider dispatcherProvider,
      InstitutionDeleteUseCase institutionDeleteUseCase,
      DismissUsernamePasswordVerificationUseCase dismissUsernamePasswordVerificationUseCase) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.verifyUsernamePasswordViewModel(dispatcherProvider, institutionDeleteUseCase, dismissUsernamePasswordVerificationUseCase));
  }
}

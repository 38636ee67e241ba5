/*
 * Provides the DeveloperOptionsViewModel.Factory from DeveloperOptionsDi. It gathers a
 * diagnostic-report use case, a transaction-test-data use case, a DeveloperOptionsManager, a
 * SyncInstitution and a DispatcherProvider. get() resolves the five providers and passes them to
 * the static developerOptionsViewModelFactory method, which calls the module and rejects a null
 * result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase;
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase;
import com.welnemex.android.sync.usecase.SyncInstitution;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The provided type is the nested Factory of DeveloperOptionsViewModel, not the view model itself.
 */
public final class DeveloperOptionsDi_DeveloperOptionsViewModelFactoryFactory implements Factory<DeveloperOptionsViewModel.Factory> {
  private final DeveloperOptionsDi module;

  private final Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider;

  private final Provider<AddTransactionTestDataUseCase> addTransactionTestDataUseCaseProvider;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  private final Provider<SyncInstitution> syncInstitutionProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * The constructor only records the providers, so building this factory triggers no use-case or
   * manager creation.
   */
  public DeveloperOptionsDi_DeveloperOptionsViewModelFactoryFactory(DeveloperOptionsDi module,
      Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider,
      Provider<AddTransactionTestDataUseCase> addTransactionTestDataUseCaseProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<SyncInstitution> syncInstitutionProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getDiagnosticReportUseCaseProvider = getDiagnosticReportUseCaseProvider;
    this.addTransactionTestDataUseCaseProvider = addTransactionTestDataUseCaseProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
    this.syncInstitutionProvider = syncInstitutionProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DeveloperOptionsViewModel.Factory get() {
    // All five providers are resolved on every call, in declared order, and the module method runs
    // again each time.
    return developerOptionsViewModelFactory(module, getDiagnosticReportUseCaseProvider.get(), addTransactionTestDataUseCaseProvider.get(), developerOptionsManagerProvider.get(), syncInstitutionProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameter order.
   */
  public static DeveloperOptionsDi_DeveloperOptionsViewModelFactoryFactory create(
      DeveloperOptionsDi module,
      Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider,
      Provider<AddTransactionTestDataUseCase> addTransactionTestDataUseCaseProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<SyncInstitution> syncInstitutionProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new DeveloperOptionsDi_DeveloperOptionsViewModelFactoryFactory(module, getDiagnosticReportUseCaseProvider, addTransactionTestDataUseCaseProvider, developerOptionsManagerProvider, syncInstitutionProvider, dispatchersProvider);
  }

  /**
   * Callers holding the five dependencies can obtain the factory here directly; get() goes through
   * the same method.
   */
  public static DeveloperOptionsViewModel.Factory developerOptionsViewModelFactory(
      DeveloperOptionsDi instance,
      GetDiagnosticReportUseCase getDiagnosticReportUseCase,
      AddTransactionTestDataUseCase addTransactionTestDataUseCase,
      DeveloperOptionsManager developerOptionsManager, SyncInstitution syncInstitution,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.developerOptionsViewModelFactory(getDiagnosticReportUseCase, addTransactionTestDataUseCase, developerOptionsManager, syncInstitution, dispatchers));
  }
}

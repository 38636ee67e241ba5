/*
 * Produces a GetDiagnosticReportUseCase from a RequirePrimaryInstitutionUseCase and a
 * DiagnosticLocalDataSource through ServiceModule.getDiagnosticReportUseCase. The module and both
 * providers are fixed at construction and never change. Each get call resolves both providers and
 * invokes the module method again. The static getDiagnosticReportUseCase method does the same work
 * for callers that already have the two objects.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource;
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_GetDiagnosticReportUseCaseFactory implements Factory<GetDiagnosticReportUseCase> {
  private final ServiceModule module;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<DiagnosticLocalDataSource> diagnosticLocalDataSourceProvider;

  public ServiceModule_GetDiagnosticReportUseCaseFactory(ServiceModule module,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<DiagnosticLocalDataSource> diagnosticLocalDataSourceProvider) {
    this.module = module;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.diagnosticLocalDataSourceProvider = diagnosticLocalDataSourceProvider;
  }

  @Override
  public GetDiagnosticReportUseCase get() {
    // The institution use case is resolved before the data source because Java evaluates arguments
    // in order. A failure in either provider leaves the module method uncalled.
    return getDiagnosticReportUseCase(module, requirePrimaryInstitutionUseCaseProvider.get(), diagnosticLocalDataSourceProvider.get());
  }

  public static ServiceModule_GetDiagnosticReportUseCaseFactory create(ServiceModule module,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<DiagnosticLocalDataSource> diagnosticLocalDataSourceProvider) {
    return new ServiceModule_GetDiagnosticReportUseCaseFactory(module, requirePrimaryInstitutionUseCaseProvider, diagnosticLocalDataSourceProvider);
  }

  /**
   * Passes its arguments unchanged to the module method. If that method returns null,
   * checkNotNullFromProvides throws a NullPointerException, so a successful return is never null.
   */
  public static GetDiagnosticReportUseCase getDiagnosticReportUseCase(ServiceModule instance,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      DiagnosticLocalDataSource diagnosticLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.getDiagnosticReportUseCase(requirePrimaryInstitutionUseCase, diagnosticLocalDataSource));
  }
}

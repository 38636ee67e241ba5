/*
 * Assembles a GetFeedbackUseCase from four collaborators: a diagnostic report use case, a
 * conversation creation use case, an attachable use case and a primary institution use case.
 * ServiceModule.getGetFeedbackUseCase does the building. The factory holds the module and four
 * providers, and on each get it resolves all four providers and calls the module method. The
 * diagnostic report dependency has the same type that
 * ServiceModule_GetDiagnosticReportUseCaseFactory supplies. The static method lets code that
 * already holds all four skip the providers.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase;
import com.welnemex.android.settings.usecase.GetFeedbackUseCase;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_GetGetFeedbackUseCaseFactory implements Factory<GetFeedbackUseCase> {
  private final ServiceModule module;

  private final Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider;

  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  private final Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  /**
   * The constructor stores the providers only and does not resolve them. A provider whose
   * dependency cannot be built fails only later, when get runs.
   */
  public ServiceModule_GetGetFeedbackUseCaseFactory(ServiceModule module,
      Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.getDiagnosticReportUseCaseProvider = getDiagnosticReportUseCaseProvider;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
    this.addAttachableUseCaseProvider = addAttachableUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public GetFeedbackUseCase get() {
    // The four providers are resolved in argument order, from the diagnostic report use case
    // through to the institution use case. If any of them throws, the providers after it are not
    // called and neither is the module method.
    return getGetFeedbackUseCase(module, getDiagnosticReportUseCaseProvider.get(), createNewConversationUseCaseProvider.get(), addAttachableUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get());
  }

  public static ServiceModule_GetGetFeedbackUseCaseFactory create(ServiceModule module,
      Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new ServiceModule_GetGetFeedbackUseCaseFactory(module, getDiagnosticReportUseCaseProvider, createNewConversationUseCaseProvider, addAttachableUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
  }

  /**
   * The module method receives the four objects unchanged and in this order. A null result makes
   * checkNotNullFromProvides throw a NullPointerException, so callers never see null.
   */
  public static GetFeedbackUseCase getGetFeedbackUseCase(ServiceModule instance,
      GetDiagnosticReportUseCase getDiagnosticReportUseCase,
      CreateNewConversationUseCase createNewConversationUseCase,
      AddAttachableUseCase addAttachableUseCase,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.getGetFeedbackUseCase(getDiagnosticReportUseCase, createNewConversationUseCase, addAttachableUseCase, requirePrimaryInstitutionUseCase));
  }
}

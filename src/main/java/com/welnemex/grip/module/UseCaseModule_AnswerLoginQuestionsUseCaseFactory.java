/*
 * Builds AnswerLoginQuestionsUseCase objects by delegating to UseCaseModule's
 * answerLoginQuestionsUseCase method. It stores four Providers and resolves them only inside
 * get(), one value each per call. It then passes those values through the static helper, which
 * rejects a null result from the module. No result is cached, so repeated get() calls go back to
 * the module each time.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.verification.network.VerificationApi;
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_AnswerLoginQuestionsUseCaseFactory implements Factory<AnswerLoginQuestionsUseCase> {
  private final UseCaseModule module;

  /**
   * Supplies the VerificationApi, which is the first argument the module method receives.
   */
  private final Provider<VerificationApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_AnswerLoginQuestionsUseCaseFactory(UseCaseModule module,
      Provider<VerificationApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> handlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.handlerProvider = handlerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AnswerLoginQuestionsUseCase get() {
    // Argument order here must match the module method: api, dao, handler, dispatcher. Reordering
    // the Provider calls without changing the helper would pass objects in the wrong slots only
    // where types allow it; otherwise it fails to compile.
    return answerLoginQuestionsUseCase(module, apiProvider.get(), userDaoProvider.get(), handlerProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_AnswerLoginQuestionsUseCaseFactory create(UseCaseModule module,
      Provider<VerificationApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> handlerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UseCaseModule_AnswerLoginQuestionsUseCaseFactory(module, apiProvider, userDaoProvider, handlerProvider, dispatcherProvider);
  }

  public static AnswerLoginQuestionsUseCase answerLoginQuestionsUseCase(UseCaseModule instance,
      VerificationApi api, UserDao dao, DefaultApiErrorHandler handler,
      DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException when the module returns null; a non-null use case is returned as
    // is.
    return Preconditions.checkNotNullFromProvides(instance.answerLoginQuestionsUseCase(api, dao, handler, dispatcherProvider));
  }
}

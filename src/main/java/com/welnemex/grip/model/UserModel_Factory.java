/*
 * Supplies UserModel instances to Dagger from an event bus, a task manager and four sign-in and
 * passcode use cases. get() resolves the bus and task manager straight away and forwards the
 * login-question, login-option and username-password providers unresolved. It wraps only the
 * passcode-change provider in a Lazy. newInstance takes the same mix of three Providers and one
 * Lazy, in the same order, for building a model directly.
 */
package com.welnemex.grip.model;

import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.signin.usecase.SelectLoginOptionUseCase;
import com.welnemex.android.user.usecase.ChangePasscodeUseCase;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase;
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModel_Factory implements Factory<UserModel> {
  private final Provider<GripBus> busProvider;

  private final Provider<TaskManager> taskManagerProvider;

  /**
   * This and the next two providers are handed to the model as Providers, so the model can call
   * get() on them whenever it needs a use case. How many distinct objects that yields depends on
   * each binding's scope.
   */
  private final Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider;

  private final Provider<SelectLoginOptionUseCase> selectLoginOptionUseCaseProvider;

  private final Provider<VerifiedUsernamePasswordUseCase> verifiedUsernamePasswordUseCaseProvider;

  private final Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider;

  public UserModel_Factory(Provider<GripBus> busProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider,
      Provider<SelectLoginOptionUseCase> selectLoginOptionUseCaseProvider,
      Provider<VerifiedUsernamePasswordUseCase> verifiedUsernamePasswordUseCaseProvider,
      Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider) {
    this.busProvider = busProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.answerLoginQuestionsUseCaseProvider = answerLoginQuestionsUseCaseProvider;
    this.selectLoginOptionUseCaseProvider = selectLoginOptionUseCaseProvider;
    this.verifiedUsernamePasswordUseCaseProvider = verifiedUsernamePasswordUseCaseProvider;
    this.changePasscodeUseCaseProvider = changePasscodeUseCaseProvider;
  }

  @Override
  public UserModel get() {
    // Each call builds a new UserModel with its own Lazy for the passcode use case. For example, a
    // model whose passcode is never changed never calls changePasscodeUseCaseProvider. The three
    // login providers are passed by reference and not called here at all.
    return newInstance(busProvider.get(), taskManagerProvider.get(), answerLoginQuestionsUseCaseProvider, selectLoginOptionUseCaseProvider, verifiedUsernamePasswordUseCaseProvider, DoubleCheck.lazy(changePasscodeUseCaseProvider));
  }

  public static UserModel_Factory create(Provider<GripBus> busProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider,
      Provider<SelectLoginOptionUseCase> selectLoginOptionUseCaseProvider,
      Provider<VerifiedUsernamePasswordUseCase> verifiedUsernamePasswordUseCaseProvider,
      Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider) {
    return new UserModel_Factory(busProvider, taskManagerProvider, answerLoginQuestionsUseCaseProvider, selectLoginOptionUseCaseProvider, verifiedUsernamePasswordUseCaseProvider, changePasscodeUseCaseProvider);
  }

  /**
   * Callers outside the graph must wrap the passcode use case in a Lazy themselves, as get() does
   * with DoubleCheck.lazy.
   */
  public static UserModel newInstance(GripBus bus, TaskManager taskManager,
      Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider,
      Provider<SelectLoginOptionUseCase> selectLoginOptionUseCaseProvider,
      Provider<VerifiedUsernamePasswordUseCase> verifiedUsernamePasswordUseCaseProvider,
      Lazy<ChangePasscodeUseCase> changePasscodeUseCaseLazy) {
    return new UserModel(bus, taskManager, answerLoginQuestionsUseCaseProvider, selectLoginOptionUseCaseProvider, verifiedUsernamePasswordUseCaseProvider, changePasscodeUseCaseLazy);
  }
}

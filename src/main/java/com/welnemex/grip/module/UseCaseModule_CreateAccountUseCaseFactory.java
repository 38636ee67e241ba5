/*
 * Builds CreateAccountUseCase objects by calling UseCaseModule's createAccountUseCase method with
 * six dependencies. Unlike the dispatcher-based factories beside it, this one takes a GripBus and
 * a TaskExecutor, and another use case, RequirePrimaryInstitutionUseCase, as inputs. All six
 * Providers are stored unresolved and read once each inside get(), so building this use case first
 * resolves the institution use case from its own Provider. The static helper makes the module call
 * and rejects a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.usecase.CreateAccountUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.TaskExecutor;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_CreateAccountUseCaseFactory implements Factory<CreateAccountUseCase> {
  private final UseCaseModule module;

  private final Provider<AccountApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Provides a separate use case that the created CreateAccountUseCase receives as a collaborator.
   * It is resolved on every get(), not once at construction.
   */
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<DefaultApiErrorHandler> handlerProvider;

  /**
   * Supplies the TaskExecutor, which takes the place that a DispatcherProvider fills in most
   * sibling factories.
   */
  private final Provider<TaskExecutor> taskExecutorProvider;

  public UseCaseModule_CreateAccountUseCaseFactory(UseCaseModule module,
      Provider<AccountApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GripBus> busProvider, Provider<DefaultApiErrorHandler> handlerProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.busProvider = busProvider;
    this.handlerProvider = handlerProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public CreateAccountUseCase get() {
    // Arguments are resolved in this order: api, dao, institution use case, bus, handler,
    // executor. The order must match the module method's parameters.
    return createAccountUseCase(module, apiProvider.get(), userDaoProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), busProvider.get(), handlerProvider.get(), taskExecutorProvider.get());
  }

  public static UseCaseModule_CreateAccountUseCaseFactory create(UseCaseModule module,
      Provider<AccountApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GripBus> busProvider, Provider<DefaultApiErrorHandler> handlerProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    // Builds a factory holding the same seven references; it does no validation, so null Providers
    // surface only when get() runs.
    return new UseCaseModule_CreateAccountUseCaseFactory(module, apiProvider, userDaoProvider, requirePrimaryInstitutionUseCaseProvider, busProvider, handlerProvider, taskExecutorProvider);
  }

  public static CreateAccountUseCase createAccountUseCase(UseCaseModule instance, AccountApi api,
      UserDao dao, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, GripBus bus,
      DefaultApiErrorHandler handler, TaskExecutor taskExecutor) {
    // Throws NullPointerException if the module method returns null; the returned object is passed
    // through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.createAccountUseCase(api, dao, requirePrimaryInstitutionUseCase, bus, handler, taskExecutor));
  }
}

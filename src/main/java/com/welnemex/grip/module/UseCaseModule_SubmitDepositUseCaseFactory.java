/*
 * Supplies SubmitDepositUseCase instances to Dagger. It resolves five dependencies through their
 * Providers and hands them to UseCaseModule.submitDepositUseCase. The constructor or create stores
 * the module and the providers once. Each get() then reads every provider and passes the values
 * through the static submitDepositUseCase, which rejects a null result from the module.
 */
package com.welnemex.grip.module;

import com.welnemex.android.deposit.network.DepositApi;
import com.welnemex.android.deposit.usecase.SubmitDepositUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.TaskExecutor;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SubmitDepositUseCaseFactory implements Factory<SubmitDepositUseCase> {
  /**
   * Module whose submitDepositUseCase method does the actual construction; this factory only
   * collects and orders its arguments.
   */
  private final UseCaseModule module;

  private final Provider<DepositApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_SubmitDepositUseCaseFactory(UseCaseModule module,
      Provider<DepositApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SubmitDepositUseCase get() {
    // Every call reads all five providers again and invokes the module again, since the factory
    // keeps no built use case. Values go in the order the module method's parameters expect: api,
    // user DAO, error handler, task executor, dispatcher.
    return submitDepositUseCase(module, apiProvider.get(), userDaoProvider.get(), defaultApiErrorHandlerProvider.get(), taskExecutorProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry equivalent to the constructor, taking the same arguments in the same order.
   */
  public static UseCaseModule_SubmitDepositUseCaseFactory create(UseCaseModule module,
      Provider<DepositApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UseCaseModule_SubmitDepositUseCaseFactory(module, apiProvider, userDaoProvider, defaultApiErrorHandlerProvider, taskExecutorProvider, dispatcherProvider);
  }

  /**
   * Usable without Providers when the caller already holds resolved dependencies. If the module
   * method returns null, checkNotNullFromProvides throws NullPointerException, so a null never
   * reaches an injection site.
   */
  public static SubmitDepositUseCase submitDepositUseCase(UseCaseModule instance, DepositApi api,
      UserDao userDao, DefaultApiErrorHandler defaultApiErrorHandler,
      TaskExecutor taskExecutor, DispatcherProvider dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.submitDepositUseCase(api, userDao, defaultApiErrorHandler, taskExecutor, dispatcher));
  }
}

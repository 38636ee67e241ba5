/*
 * Produces an ObserveUserUseCase from a UserDao and a SchedulerProvider through
 * UseCaseModule.observeUserUseCase. get() draws both from their providers on every call and
 * refuses a null from the module. The static methods either build the factory or call the module
 * directly.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.usecase.ObserveUserUseCase;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ObserveUserUseCaseFactory implements Factory<ObserveUserUseCase> {
  private final UseCaseModule module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public UseCaseModule_ObserveUserUseCaseFactory(UseCaseModule module,
      Provider<UserDao> userDaoProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveUserUseCase get() {
    // The DAO is requested before the scheduler provider, matching the module method's parameter
    // order. A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.observeUserUseCase(userDaoProvider.get(), schedulersProvider.get()));
  }

  public static UseCaseModule_ObserveUserUseCaseFactory create(UseCaseModule module,
      Provider<UserDao> userDaoProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new UseCaseModule_ObserveUserUseCaseFactory(module, userDaoProvider, schedulersProvider);
  }

  /**
   * Direct variant for callers that already hold both dependencies, with the same null rule.
   */
  public static ObserveUserUseCase observeUserUseCase(UseCaseModule instance, UserDao userDao,
      SchedulerProvider schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.observeUserUseCase(userDao, schedulers));
  }
}

/*
 * Builds PaymentCardService objects by collecting eight dependencies and passing them to
 * LibraryModule.paymentCardService: user storage, the card API, task scheduling, error handling,
 * card-rule and local card storage, an event bus and schedulers. Providers are captured once at
 * construction and only read when get() runs, so the graph can be wired before any of these
 * objects exist. Each get() resolves all eight providers and delegates to the static
 * paymentCardService, which throws if the module returns null. No instance is kept between calls.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.paymentcard.network.PaymentCardApi;
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.usecase.PaymentCardService;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_PaymentCardServiceFactory implements Factory<PaymentCardService> {
  private final LibraryModule module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<PaymentCardApi> paymentCardApiProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  private final Provider<AdvancedCardRulesRepository> repositoryProvider;

  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * The constructor does no null checks, so a missing provider only shows up when get()
   * dereferences it.
   */
  public LibraryModule_PaymentCardServiceFactory(
      LibraryModule module,
      Provider<UserDao> userDaoProvider,
      Provider<PaymentCardApi> paymentCardApiProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<AdvancedCardRulesRepository> repositoryProvider,
      Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider,
      Provider<GripBus> busProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.paymentCardApiProvider = paymentCardApiProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
    this.busProvider = busProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PaymentCardService get() {
    // Each call resolves all eight providers anew; whether the same DAO, bus or scheduler instance
    // comes back depends on the providers supplied, not on this factory.
    return paymentCardService(module, userDaoProvider.get(), paymentCardApiProvider.get(), taskManagerProvider.get(), errorHandlerProvider.get(), repositoryProvider.get(), paymentCardLocalDataSourceProvider.get(), busProvider.get(), schedulersProvider.get());
  }

  /**
   * Equivalent to the constructor; wiring code uses this static method to obtain the factory.
   */
  public static LibraryModule_PaymentCardServiceFactory create(
      LibraryModule module,
      Provider<UserDao> userDaoProvider,
      Provider<PaymentCardApi> paymentCardApiProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<AdvancedCardRulesRepository> repositoryProvider,
      Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider,
      Provider<GripBus> busProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new LibraryModule_PaymentCardServiceFactory(module, userDaoProvider, paymentCardApiProvider, taskManagerProvider, errorHandlerProvider, repositoryProvider, paymentCardLocalDataSourceProvider, busProvider, schedulersProvider);
  }

  /**
   * Static entry point for callers whose dependencies are already resolved;
   * checkNotNullFromProvides converts a null from the module into a NullPointerException.
   */
  public static PaymentCardService paymentCardService(LibraryModule instance, UserDao userDao,
      PaymentCardApi api, TaskManager taskManager, DefaultApiErrorHandler errorHandler,
      AdvancedCardRulesRepository repository, PaymentCardLocalDataSource paymentCardLocalDataSource,
      GripBus bus, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.paymentCardService(userDao, api, taskManager, errorHandler, repository, paymentCardLocalDataSource, bus, schedulerProvider));
  }
}

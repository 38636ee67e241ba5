/*
 * Supplies SyncPaymentsUseCase instances by gathering seven dependencies and passing them to
 * UseCaseModule.syncPaymentsUseCase. They are a PaymentApi, a DefaultApiErrorHandler, a
 * PaymentDao, a UserDao, an UpdatedSinceLocalDataSource, an EtagRepository and a
 * DispatcherProvider. The constructor or create fixes the module and the Providers. get() resolves
 * every provider in the module's parameter order and routes the values through the static method,
 * which refuses a null result. It takes the most dependencies of these factories.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.payment.network.PaymentApi;
import com.welnemex.android.payment.persistence.PaymentDao;
import com.welnemex.android.payment.usecase.SyncPaymentsUseCase;
import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SyncPaymentsUseCaseFactory implements Factory<SyncPaymentsUseCase> {
  private final UseCaseModule module;

  private final Provider<PaymentApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * PaymentDao comes from the payment persistence package, while the updated-since source below
   * comes from the user persistence package.
   */
  private final Provider<PaymentDao> paymentDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Provides the module's fifth argument, after the api, error handler, payment DAO and user DAO.
   */
  private final Provider<UpdatedSinceLocalDataSource> updatedSinceLocalDataSourceProvider;

  /**
   * EtagRepository from the network persistence package; it is the sixth module argument.
   */
  private final Provider<EtagRepository> etagRepositoryProvider;

  /**
   * Last argument. It is named dispatchersProvider as in the device factory, not
   * dispatcherProvider as in the deposit factory.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public UseCaseModule_SyncPaymentsUseCaseFactory(UseCaseModule module,
      Provider<PaymentApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<PaymentDao> paymentDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<UpdatedSinceLocalDataSource> updatedSinceLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.paymentDaoProvider = paymentDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.updatedSinceLocalDataSourceProvider = updatedSinceLocalDataSourceProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SyncPaymentsUseCase get() {
    // Resolves all seven providers on every call. No use case is cached, so repeated get() calls
    // rerun the module method.
    return syncPaymentsUseCase(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), paymentDaoProvider.get(), userDaoProvider.get(), updatedSinceLocalDataSourceProvider.get(), etagRepositoryProvider.get(), dispatchersProvider.get());
  }

  /**
   * Same seven providers plus the module, in the constructor's order.
   */
  public static UseCaseModule_SyncPaymentsUseCaseFactory create(UseCaseModule module,
      Provider<PaymentApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<PaymentDao> paymentDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<UpdatedSinceLocalDataSource> updatedSinceLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new UseCaseModule_SyncPaymentsUseCaseFactory(module, apiProvider, defaultApiErrorHandlerProvider, paymentDaoProvider, userDaoProvider, updatedSinceLocalDataSourceProvider, etagRepositoryProvider, dispatchersProvider);
  }

  /**
   * Direct entry for resolved values. UpdatedSinceLocalDataSource and EtagRepository are distinct
   * types, so the compiler catches a swap. A null module result makes checkNotNullFromProvides
   * throw NullPointerException.
   */
  public static SyncPaymentsUseCase syncPaymentsUseCase(UseCaseModule instance, PaymentApi api,
      DefaultApiErrorHandler defaultApiErrorHandler, PaymentDao paymentDao, UserDao userDao,
      UpdatedSinceLocalDataSource updatedSinceLocalDataSource, EtagRepository etagRepository,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.syncPaymentsUseCase(api, defaultApiErrorHandler, paymentDao, userDao, updatedSinceLocalDataSource, etagRepository, dispatchers));
  }
}

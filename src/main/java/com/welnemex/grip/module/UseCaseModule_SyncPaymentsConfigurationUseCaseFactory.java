/*
 * Builds SyncPaymentsConfigurationUseCase instances from a PaymentApi, a DefaultApiErrorHandler, a
 * PaymentsConfigurationLocalDataSource and a UserDao. The module and the four Providers are stored
 * when the factory is constructed. Each get() resolves them and hands them through the static
 * syncPaymentsConfigurationUseCase to UseCaseModule, with a non-null check on what comes back.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.payment.network.PaymentApi;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SyncPaymentsConfigurationUseCaseFactory implements Factory<SyncPaymentsConfigurationUseCase> {
  private final UseCaseModule module;

  /**
   * Same PaymentApi type as the payments sync factory takes; which instance each one receives is
   * decided by the binding behind its Provider.
   */
  private final Provider<PaymentApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Configuration store, passed as the module's third argument.
   */
  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  private final Provider<UserDao> userDaoProvider;

  public UseCaseModule_SyncPaymentsConfigurationUseCaseFactory(UseCaseModule module,
      Provider<PaymentApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public SyncPaymentsConfigurationUseCase get() {
    // All four providers are read on each call and the module is invoked again each time; this
    // factory holds no instance of the use case.
    return syncPaymentsConfigurationUseCase(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), paymentsConfigurationLocalDataSourceProvider.get(), userDaoProvider.get());
  }

  /**
   * Matches the constructor's parameter list exactly.
   */
  public static UseCaseModule_SyncPaymentsConfigurationUseCaseFactory create(UseCaseModule module,
      Provider<PaymentApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider) {
    return new UseCaseModule_SyncPaymentsConfigurationUseCaseFactory(module, apiProvider, defaultApiErrorHandlerProvider, paymentsConfigurationLocalDataSourceProvider, userDaoProvider);
  }

  /**
   * For callers holding resolved values. If the module returns null, checkNotNullFromProvides
   * throws NullPointerException instead of injecting null.
   */
  public static SyncPaymentsConfigurationUseCase syncPaymentsConfigurationUseCase(
      UseCaseModule instance, PaymentApi api, DefaultApiErrorHandler defaultApiErrorHandler,
      PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource,
      UserDao userDao) {
    return Preconditions.checkNotNullFromProvides(instance.syncPaymentsConfigurationUseCase(api, defaultApiErrorHandler, paymentsConfigurationLocalDataSource, userDao));
  }
}

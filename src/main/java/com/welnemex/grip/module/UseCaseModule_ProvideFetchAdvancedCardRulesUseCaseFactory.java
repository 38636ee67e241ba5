/*
 * Assembles a FetchAdvancedCardRulesUseCase through
 * UseCaseModule.provideFetchAdvancedCardRulesUseCase from five inputs: a
 * PaymentCardLocalDataSource, a UserDao, a PaymentCardApi, a DefaultApiErrorHandler and an
 * AdvancedCardRulesRepository. The last is the same type that the module's
 * provideAdvancedCardRulesRepository method returns. get() queries every provider on each call in
 * parameter order and rejects a null use case. create and the static method give the usual factory
 * and direct entry points.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.paymentcard.network.PaymentCardApi;
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory implements Factory<FetchAdvancedCardRulesUseCase> {
  private final UseCaseModule module;

  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<PaymentCardApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  /**
   * Repository provider, resolved last, after the network and error-handling dependencies.
   */
  private final Provider<AdvancedCardRulesRepository> repositoryProvider;

  public UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory(UseCaseModule module,
      Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider, Provider<PaymentCardApi> apiProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<AdvancedCardRulesRepository> repositoryProvider) {
    this.module = module;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
    this.userDaoProvider = userDaoProvider;
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchAdvancedCardRulesUseCase get() {
    // All five provider lookups happen before the module method runs, so a failure in any of them
    // surfaces here before the use case exists. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFetchAdvancedCardRulesUseCase(paymentCardLocalDataSourceProvider.get(), userDaoProvider.get(), apiProvider.get(), errorHandlerProvider.get(), repositoryProvider.get()));
  }

  public static UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory create(
      UseCaseModule module,
      Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider, Provider<PaymentCardApi> apiProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<AdvancedCardRulesRepository> repositoryProvider) {
    return new UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory(module, paymentCardLocalDataSourceProvider, userDaoProvider, apiProvider, errorHandlerProvider, repositoryProvider);
  }

  /**
   * Builds the use case from dependencies already in hand, bypassing the providers but keeping the
   * null check.
   */
  public static FetchAdvancedCardRulesUseCase provideFetchAdvancedCardRulesUseCase(
      UseCaseModule instance, PaymentCardLocalDataSource paymentCardLocalDataSource, UserDao userDao,
      PaymentCardApi paymentCardApi, DefaultApiErrorHandler errorHandler,
      AdvancedCardRulesRepository advancedCardRulesRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFetchAdvancedCardRulesUseCase(paymentCardLocalDataSource, userDao, paymentCardApi, errorHandler, advancedCardRulesRepository));
  }
}

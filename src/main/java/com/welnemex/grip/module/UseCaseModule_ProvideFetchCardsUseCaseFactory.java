/*
 * Creates a FetchCardsUseCase through UseCaseModule.provideFetchCardsUseCase from six
 * dependencies: the payment card and travel notice local data sources, a UserDao, a GripBus, a
 * PaymentCardApi and a DefaultApiErrorHandler. The constructor only stores the providers. get()
 * resolves all six on each call in the module method's parameter order, passes them through and
 * throws NullPointerException if the module returns null. The static create method wraps the
 * constructor, and provideFetchCardsUseCase does the module call and null check for callers that
 * supply the six values themselves.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.paymentcard.network.PaymentCardApi;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFetchCardsUseCaseFactory implements Factory<FetchCardsUseCase> {
  private final UseCaseModule module;

  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  /**
   * Travel notice source, passed second, right after the payment card source.
   */
  private final Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Bus instance, handed to the module as the fourth argument.
   */
  private final Provider<GripBus> busProvider;

  private final Provider<PaymentCardApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  public UseCaseModule_ProvideFetchCardsUseCaseFactory(UseCaseModule module,
      Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider,
      Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider, Provider<GripBus> busProvider,
      Provider<PaymentCardApi> apiProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
    this.travelNoticeLocalDataSourceProvider = travelNoticeLocalDataSourceProvider;
    this.userDaoProvider = userDaoProvider;
    this.busProvider = busProvider;
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FetchCardsUseCase get() {
    // The factory holds no result, so each call asks every provider again and lets the module
    // build from those values.
    return Preconditions.checkNotNullFromProvides(module.provideFetchCardsUseCase(paymentCardLocalDataSourceProvider.get(), travelNoticeLocalDataSourceProvider.get(), userDaoProvider.get(), busProvider.get(), apiProvider.get(), errorHandlerProvider.get()));
  }

  public static UseCaseModule_ProvideFetchCardsUseCaseFactory create(UseCaseModule module,
      Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider,
      Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider, Provider<GripBus> busProvider,
      Provider<PaymentCardApi> apiProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    return new UseCaseModule_ProvideFetchCardsUseCaseFactory(module, paymentCardLocalDataSourceProvider, travelNoticeLocalDataSourceProvider, userDaoProvider, busProvider, apiProvider, errorHandlerProvider);
  }

  /**
   * Argument order must match instance.provideFetchCardsUseCase. The two local data sources have
   * different types, so swapping them fails to compile instead of mixing them up.
   */
  public static FetchCardsUseCase provideFetchCardsUseCase(UseCaseModule instance,
      PaymentCardLocalDataSource paymentCardLocalDataSource,
      TravelNoticeLocalDataSource travelNoticeLocalDataSource, UserDao userDao, GripBus bus,
      PaymentCardApi paymentCardApi, DefaultApiErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideFetchCardsUseCase(paymentCardLocalDataSource, travelNoticeLocalDataSource, userDao, bus, paymentCardApi, errorHandler));
  }
}

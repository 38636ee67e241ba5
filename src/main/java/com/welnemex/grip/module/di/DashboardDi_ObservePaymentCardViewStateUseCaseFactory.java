/*
 * Produces an ObservePaymentCardViewStateUseCase. It resolves a PaymentDao, a
 * PayeeLocalDataSource, a PaymentsConfigurationLocalDataSource and a SchedulerProvider, then hands
 * them to DashboardDi.observePaymentCardViewStateUseCase. Providers are consulted only inside get,
 * once each per call. The static method does the same building for callers that already hold the
 * four objects, and throws NullPointerException when the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.usecase.ObservePaymentCardViewStateUseCase;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentDao;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ObservePaymentCardViewStateUseCaseFactory implements Factory<ObservePaymentCardViewStateUseCase> {
  private final DashboardDi module;

  /**
   * The DAO itself is passed to the module alongside the two local data sources; this factory does
   * not wrap it.
   */
  private final Provider<PaymentDao> paymentDaoProvider;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public DashboardDi_ObservePaymentCardViewStateUseCaseFactory(DashboardDi module,
      Provider<PaymentDao> paymentDaoProvider,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.paymentDaoProvider = paymentDaoProvider;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObservePaymentCardViewStateUseCase get() {
    // The four providers are called left to right in the module method's parameter order. A change
    // to that method's signature has to be mirrored in the fields, the constructor, create and
    // this call.
    return observePaymentCardViewStateUseCase(module, paymentDaoProvider.get(), payeeLocalDataSourceProvider.get(), paymentsConfigurationLocalDataSourceProvider.get(), schedulersProvider.get());
  }

  public static DashboardDi_ObservePaymentCardViewStateUseCaseFactory create(DashboardDi module,
      Provider<PaymentDao> paymentDaoProvider,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new DashboardDi_ObservePaymentCardViewStateUseCaseFactory(module, paymentDaoProvider, payeeLocalDataSourceProvider, paymentsConfigurationLocalDataSourceProvider, schedulersProvider);
  }

  public static ObservePaymentCardViewStateUseCase observePaymentCardViewStateUseCase(
      DashboardDi instance, PaymentDao paymentDao, PayeeLocalDataSource payeeLocalDataSource,
      PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource,
      SchedulerProvider schedulers) {
    // Throws NullPointerException if the module's method returns null; otherwise it returns the
    // module's object as is.
    return Preconditions.checkNotNullFromProvides(instance.observePaymentCardViewStateUseCase(paymentDao, payeeLocalDataSource, paymentsConfigurationLocalDataSource, schedulers));
  }
}

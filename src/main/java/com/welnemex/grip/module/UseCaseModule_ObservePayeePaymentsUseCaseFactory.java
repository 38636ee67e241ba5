/*
 * Builds an ObserveDisplayPaymentNounsUseCase for Dagger's object graph by calling
 * UseCaseModule.observePayeePaymentsUseCase. The constructor stores the module and five providers.
 * Each get() pulls one value from every provider, passes them in the module method's parameter
 * order and rejects a null result. The static create method wraps the constructor, and the static
 * observePayeePaymentsUseCase method makes the same call and null check for callers that already
 * hold the five dependencies. No result is cached here.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.conversations.noun.payment.ObserveDisplayPaymentNounsUseCase;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentDao;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ObservePayeePaymentsUseCaseFactory implements Factory<ObserveDisplayPaymentNounsUseCase> {
  /**
   * Module instance whose observePayeePaymentsUseCase method actually constructs the use case;
   * this class only forwards to it.
   */
  private final UseCaseModule module;

  private final Provider<PaymentDao> paymentDaoProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  /**
   * Supplies the SchedulerProvider, which goes to the module as its last argument.
   */
  private final Provider<SchedulerProvider> schedulersProvider;

  public UseCaseModule_ObservePayeePaymentsUseCaseFactory(UseCaseModule module,
      Provider<PaymentDao> paymentDaoProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.paymentDaoProvider = paymentDaoProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveDisplayPaymentNounsUseCase get() {
    // Providers are resolved left to right on every call, so each get() asks all five providers
    // again. checkNotNullFromProvides throws NullPointerException if the module method returns
    // null, so a null never enters the graph.
    return Preconditions.checkNotNullFromProvides(module.observePayeePaymentsUseCase(
        paymentDaoProvider.get(), accountLocalDataSourceProvider.get(), payeeLocalDataSourceProvider.get(), paymentsConfigurationLocalDataSourceProvider.get(), schedulersProvider.get()));
  }

  public static UseCaseModule_ObservePayeePaymentsUseCaseFactory create(UseCaseModule module,
      Provider<PaymentDao> paymentDaoProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new UseCaseModule_ObservePayeePaymentsUseCaseFactory(module, paymentDaoProvider, accountLocalDataSourceProvider, payeeLocalDataSourceProvider, paymentsConfigurationLocalDataSourceProvider, schedulersProvider);
  }

  /**
   * Same module call and null check as get(), but the dependencies are passed in directly instead
   * of being pulled from providers.
   */
  public static ObserveDisplayPaymentNounsUseCase observePayeePaymentsUseCase(
      UseCaseModule instance, PaymentDao paymentDao,
      AccountLocalDataSource accountLocalDataSource,
      PayeeLocalDataSource payeeLocalDataSource,
      PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource,
      SchedulerProvider schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.observePayeePaymentsUseCase(paymentDao, accountLocalDataSource, payeeLocalDataSource, paymentsConfigurationLocalDataSource, schedulers));
  }
}

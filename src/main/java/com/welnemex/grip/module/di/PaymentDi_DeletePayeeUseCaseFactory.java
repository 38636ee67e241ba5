/*
 * Builds a DeletePayeeUseCase from a PayeeApiService, a PayeeLocalDataSource and a UserDao. get()
 * resolves each one from its stored provider and passes them to the static deletePayeeUseCase
 * helper. That helper calls the PaymentDi module's method of the same name and fails on a null
 * result. No instance is kept here, so every get() call asks the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.usecase.DeletePayeeUseCase;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDi_DeletePayeeUseCaseFactory implements Factory<DeletePayeeUseCase> {
  private final PaymentDi module;

  private final Provider<PayeeApiService> payeeServiceProvider;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<UserDao> userDaoProvider;

  public PaymentDi_DeletePayeeUseCaseFactory(PaymentDi module,
      Provider<PayeeApiService> payeeServiceProvider,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.payeeServiceProvider = payeeServiceProvider;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public DeletePayeeUseCase get() {
    // Java evaluates arguments left to right, so the API service is fetched first, then the local
    // data source, then the user DAO; if one provider throws, the later providers and the module
    // method are not called.
    return deletePayeeUseCase(module, payeeServiceProvider.get(), payeeLocalDataSourceProvider.get(), userDaoProvider.get());
  }

  public static PaymentDi_DeletePayeeUseCaseFactory create(PaymentDi module,
      Provider<PayeeApiService> payeeServiceProvider,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider) {
    return new PaymentDi_DeletePayeeUseCaseFactory(module, payeeServiceProvider, payeeLocalDataSourceProvider, userDaoProvider);
  }

  /**
   * Because this method is static, code that already holds the three instances can build the use
   * case without going through providers.
   */
  public static DeletePayeeUseCase deletePayeeUseCase(PaymentDi instance,
      PayeeApiService payeeService, PayeeLocalDataSource payeeLocalDataSource, UserDao userDao) {
    return Preconditions.checkNotNullFromProvides(instance.deletePayeeUseCase(payeeService, payeeLocalDataSource, userDao));
  }
}

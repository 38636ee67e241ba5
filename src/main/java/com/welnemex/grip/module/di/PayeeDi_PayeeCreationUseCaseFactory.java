/*
 * Creates a PayeeCreationUseCase through PayeeDi from the same three dependencies the edit use
 * case takes: UserDao, PayeeLocalDataSource and PayeeApiService. get() resolves them, and the
 * static payeeCreationUseCase passes them to the module, which does the construction and must not
 * return null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.usecase.PayeeCreationUseCase;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayeeDi_PayeeCreationUseCaseFactory implements Factory<PayeeCreationUseCase> {
  private final PayeeDi module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<PayeeApiService> payeeApiServiceProvider;

  public PayeeDi_PayeeCreationUseCaseFactory(PayeeDi module, Provider<UserDao> userDaoProvider,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<PayeeApiService> payeeApiServiceProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.payeeApiServiceProvider = payeeApiServiceProvider;
  }

  @Override
  public PayeeCreationUseCase get() {
    // The providers are queried on every call in constructor order, DAO first and API service
    // last. This class caches nothing, so each get() reaches the module method again.
    return payeeCreationUseCase(module, userDaoProvider.get(), payeeLocalDataSourceProvider.get(), payeeApiServiceProvider.get());
  }

  public static PayeeDi_PayeeCreationUseCaseFactory create(PayeeDi module,
      Provider<UserDao> userDaoProvider, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<PayeeApiService> payeeApiServiceProvider) {
    // Static wrapper over the constructor that resolves nothing.
    return new PayeeDi_PayeeCreationUseCaseFactory(module, userDaoProvider, payeeLocalDataSourceProvider, payeeApiServiceProvider);
  }

  public static PayeeCreationUseCase payeeCreationUseCase(PayeeDi instance, UserDao userDao,
      PayeeLocalDataSource payeeLocalDataSource, PayeeApiService payeeApiService) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.payeeCreationUseCase(userDao, payeeLocalDataSource, payeeApiService));
  }
}

/*
 * Creates an EditPayeeUseCase via PayeeDi from three dependencies: a UserDao, a
 * PayeeLocalDataSource and a PayeeApiService. get() resolves each one from its provider and
 * forwards them to the static editPayeeUseCase, which calls the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.usecase.EditPayeeUseCase;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayeeDi_EditPayeeUseCaseFactory implements Factory<EditPayeeUseCase> {
  private final PayeeDi module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<PayeeApiService> payeeApiServiceProvider;

  public PayeeDi_EditPayeeUseCaseFactory(PayeeDi module, Provider<UserDao> userDaoProvider,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<PayeeApiService> payeeApiServiceProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.payeeApiServiceProvider = payeeApiServiceProvider;
  }

  @Override
  public EditPayeeUseCase get() {
    // Java evaluates the arguments left to right, so the providers are called in the order user
    // DAO, local data source, API service. If an earlier one throws, the later ones are never
    // queried. No result is stored between calls.
    return editPayeeUseCase(module, userDaoProvider.get(), payeeLocalDataSourceProvider.get(), payeeApiServiceProvider.get());
  }

  public static PayeeDi_EditPayeeUseCaseFactory create(PayeeDi module,
      Provider<UserDao> userDaoProvider,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<PayeeApiService> payeeApiServiceProvider) {
    return new PayeeDi_EditPayeeUseCaseFactory(module, userDaoProvider, payeeLocalDataSourceProvider, payeeApiServiceProvider);
  }

  public static EditPayeeUseCase editPayeeUseCase(PayeeDi instance, UserDao userDao,
      PayeeLocalDataSource payeeLocalDataSource, PayeeApiService service) {
    // The PayeeApiService arrives under the name service and is the module's third argument. A
    // null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.editPayeeUseCase(userDao, payeeLocalDataSource, service));
  }
}

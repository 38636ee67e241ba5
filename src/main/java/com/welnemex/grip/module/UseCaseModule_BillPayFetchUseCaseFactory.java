/*
 * Builds BillPayFetchUseCase objects from a PayeeApiService, a UserDao and a DispatcherProvider by
 * calling UseCaseModule's billPayFetchUseCase method. The three Providers are stored at
 * construction and resolved inside get(), once each per call. The static helper performs the
 * module call and the null check.
 */
package com.welnemex.grip.module;

import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.usecase.BillPayFetchUseCase;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_BillPayFetchUseCaseFactory implements Factory<BillPayFetchUseCase> {
  private final UseCaseModule module;

  private final Provider<PayeeApiService> payeeServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Unlike most sibling factories, this field is named dispatchersProvider, but it still holds a
   * Provider of DispatcherProvider.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public UseCaseModule_BillPayFetchUseCaseFactory(UseCaseModule module,
      Provider<PayeeApiService> payeeServiceProvider, Provider<UserDao> userDaoProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.payeeServiceProvider = payeeServiceProvider;
    this.userDaoProvider = userDaoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BillPayFetchUseCase get() {
    // Resolves the service first, then the DAO, then the dispatchers. It builds the use case
    // through the module on every call, with no caching.
    return billPayFetchUseCase(module, payeeServiceProvider.get(), userDaoProvider.get(), dispatchersProvider.get());
  }

  public static UseCaseModule_BillPayFetchUseCaseFactory create(UseCaseModule module,
      Provider<PayeeApiService> payeeServiceProvider, Provider<UserDao> userDaoProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new UseCaseModule_BillPayFetchUseCaseFactory(module, payeeServiceProvider, userDaoProvider, dispatchersProvider);
  }

  public static BillPayFetchUseCase billPayFetchUseCase(UseCaseModule instance,
      PayeeApiService payeeService, UserDao userDao, DispatcherProvider dispatchers) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.billPayFetchUseCase(payeeService, userDao, dispatchers));
  }
}

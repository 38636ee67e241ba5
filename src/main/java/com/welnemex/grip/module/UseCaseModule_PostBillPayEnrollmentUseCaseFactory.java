/*
 * Supplies a PostBillPayEnrollmentUseCase by handing a UserDao, a BillPayEnrollmentNetworkService
 * and a DispatcherProvider to UseCaseModule.postBillPayEnrollmentUseCase. The constructor only
 * stores the providers, and nothing is resolved until get(). get() pulls all three afresh, calls
 * the module and throws NullPointerException if it returns null. create is a static shortcut to
 * the constructor, and postBillPayEnrollmentUseCase runs the module call directly with given
 * dependencies.
 */
package com.welnemex.grip.module;

import com.welnemex.android.payment.network.BillPayEnrollmentNetworkService;
import com.welnemex.android.payment.usecase.PostBillPayEnrollmentUseCase;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_PostBillPayEnrollmentUseCaseFactory implements Factory<PostBillPayEnrollmentUseCase> {
  private final UseCaseModule module;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Network service, passed as the module method's second argument between the DAO and the
   * dispatchers.
   */
  private final Provider<BillPayEnrollmentNetworkService> networkServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UseCaseModule_PostBillPayEnrollmentUseCaseFactory(UseCaseModule module,
      Provider<UserDao> userDaoProvider,
      Provider<BillPayEnrollmentNetworkService> networkServiceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PostBillPayEnrollmentUseCase get() {
    // Each call re-queries all three providers, so this factory keeps no instance of its own
    // between calls.
    return Preconditions.checkNotNullFromProvides(module.postBillPayEnrollmentUseCase(userDaoProvider.get(), networkServiceProvider.get(), dispatchersProvider.get()));
  }

  public static UseCaseModule_PostBillPayEnrollmentUseCaseFactory create(UseCaseModule module,
      Provider<UserDao> userDaoProvider,
      Provider<BillPayEnrollmentNetworkService> networkServiceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new UseCaseModule_PostBillPayEnrollmentUseCaseFactory(module, userDaoProvider, networkServiceProvider, dispatchersProvider);
  }

  public static PostBillPayEnrollmentUseCase postBillPayEnrollmentUseCase(UseCaseModule instance,
      UserDao userDao, BillPayEnrollmentNetworkService networkService,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.postBillPayEnrollmentUseCase(userDao, networkService, dispatchers));
  }
}

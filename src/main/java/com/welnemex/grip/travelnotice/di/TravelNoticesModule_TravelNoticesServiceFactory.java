/*
 * Exposes the module's travelNoticesService method as a Dagger Factory, so a component can obtain
 * a TravelNoticesService on demand. The constructor stores the module and three providers. get()
 * resolves the providers and passes the results to the static helper, which calls the module and
 * rejects a null result.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.travelnotice.network.TravelNoticesApi;
import com.welnemex.android.travelnotice.network.TravelNoticesService;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravelNoticesModule_TravelNoticesServiceFactory implements Factory<TravelNoticesService> {
  private final TravelNoticesModule module;

  private final Provider<TravelNoticesApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  public TravelNoticesModule_TravelNoticesServiceFactory(TravelNoticesModule module,
      Provider<TravelNoticesApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TravelNoticesService get() {
    // Each call resolves the API, the DAO and the error handler, in that order, and keeps nothing,
    // so whether repeated calls share instances depends on the providers and the module method.
    return travelNoticesService(module, apiProvider.get(), userDaoProvider.get(), errorHandlerProvider.get());
  }

  public static TravelNoticesModule_TravelNoticesServiceFactory create(TravelNoticesModule module,
      Provider<TravelNoticesApi> apiProvider, Provider<UserDao> userDaoProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    return new TravelNoticesModule_TravelNoticesServiceFactory(module, apiProvider, userDaoProvider, errorHandlerProvider);
  }

  /**
   * A caller that already holds the three dependencies can build the service here without a
   * factory instance. A null from the module method makes Dagger's check throw
   * NullPointerException rather than return null.
   */
  public static TravelNoticesService travelNoticesService(TravelNoticesModule instance,
      TravelNoticesApi api, UserDao userDao, DefaultApiErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.travelNoticesService(api, userDao, errorHandler));
  }
}

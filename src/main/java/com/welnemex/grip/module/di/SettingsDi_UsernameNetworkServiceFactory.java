/*
 * Builds the username network service from a user DAO, a Ktor HttpClient and the default API error
 * handler, all routed through the SettingsDi module. get resolves the three providers per call in
 * that order, and the static helper calls the module, throwing if it returns null.
 * SettingsDi_ValidateUsernameUseCaseFactory consumes the same service type through its own
 * provider.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.network.UsernameNetworkService;
import com.welnemex.android.user.persistence.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SettingsDi_UsernameNetworkServiceFactory implements Factory<UsernameNetworkService> {
  private final SettingsDi module;

  private final Provider<UserDao> userDaoProvider;

  /**
   * The Ktor client is only passed through; this class neither configures nor closes it.
   */
  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SettingsDi_UsernameNetworkServiceFactory(SettingsDi module,
      Provider<UserDao> userDaoProvider, Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public UsernameNetworkService get() {
    return usernameNetworkService(module, userDaoProvider.get(), clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SettingsDi_UsernameNetworkServiceFactory create(SettingsDi module,
      Provider<UserDao> userDaoProvider, Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SettingsDi_UsernameNetworkServiceFactory(module, userDaoProvider, clientProvider, defaultApiErrorHandlerProvider);
  }

  public static UsernameNetworkService usernameNetworkService(SettingsDi instance, UserDao dao,
      HttpClient client, DefaultApiErrorHandler handler) {
    // The non-null check means the username validation use case never receives a null service from
    // this binding.
    return Preconditions.checkNotNullFromProvides(instance.usernameNetworkService(dao, client, handler));
  }
}

/*
 * Supplies the UserProfileNetworkService type that the profile-update use case takes, built by the
 * UserDi module from a Ktor HttpClient and a DefaultApiErrorHandler. get() resolves the client and
 * then the error handler, and hands both to the static userProfileNetworkService, which calls the
 * module and refuses a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.network.UserProfileNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class UserDi_UserProfileNetworkServiceFactory implements Factory<UserProfileNetworkService> {
  private final UserDi module;

  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public UserDi_UserProfileNetworkServiceFactory(UserDi module, Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public UserProfileNetworkService get() {
    // The client is resolved before the error handler because Java evaluates arguments left to
    // right. Each call repeats both lookups and the module call.
    return userProfileNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static UserDi_UserProfileNetworkServiceFactory create(UserDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new UserDi_UserProfileNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  public static UserProfileNetworkService userProfileNetworkService(UserDi instance,
      HttpClient client, DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null return from the module raises a NullPointerException here instead of reaching whoever
    // injects the service.
    return Preconditions.checkNotNullFromProvides(instance.userProfileNetworkService(client, defaultApiErrorHandler));
  }
}

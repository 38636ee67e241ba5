/*
 * Creates an InstitutionLinkService for Dagger from a LibraryModule and providers for the
 * institution link API, the default error handler, the active UserId and a TaskManager. The
 * constructor and create only store these. get() resolves all four eagerly in argument order, and
 * the static institutionLinkService method forwards them to the module, raising
 * NullPointerException if it returns null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institutionlink.network.InstitutionLinkApi;
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.user.model.UserId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_InstitutionLinkServiceFactory implements Factory<InstitutionLinkService> {
  private final LibraryModule module;

  private final Provider<InstitutionLinkApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<UserId> userIdProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public LibraryModule_InstitutionLinkServiceFactory(LibraryModule module,
      Provider<InstitutionLinkApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserId> userIdProvider, Provider<TaskManager> taskManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.userIdProvider = userIdProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public InstitutionLinkService get() {
    // The UserId is fetched eagerly here, so the service receives the id the provider returns at
    // this call rather than a provider of it.
    return institutionLinkService(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), userIdProvider.get(), taskManagerProvider.get());
  }

  public static LibraryModule_InstitutionLinkServiceFactory create(LibraryModule module,
      Provider<InstitutionLinkApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserId> userIdProvider, Provider<TaskManager> taskManagerProvider) {
    return new LibraryModule_InstitutionLinkServiceFactory(module, apiProvider, defaultApiErrorHandlerProvider, userIdProvider, taskManagerProvider);
  }

  public static InstitutionLinkService institutionLinkService(LibraryModule instance,
      InstitutionLinkApi institutionLinkApi, DefaultApiErrorHandler defaultApiErrorHandler,
      UserId userId, TaskManager taskManager) {
    // Arguments are passed positionally in the module's order: API, error handler, user id, task
    // manager.
    return Preconditions.checkNotNullFromProvides(instance.institutionLinkService(institutionLinkApi, defaultApiErrorHandler, userId, taskManager));
  }
}

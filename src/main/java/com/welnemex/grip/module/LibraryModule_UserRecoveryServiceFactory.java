/*
 * Supplies UserRecoveryService instances by passing the recovery API, error handler, task manager,
 * sign-in success processor and token store to LibraryModule.userRecoveryService. The constructor
 * and create() only capture the module and Providers. get() resolves the Providers and delegates
 * to the static userRecoveryService helper, which a caller can also invoke directly with
 * dependencies it has already built. Nothing is cached, so each get() yields whatever the module
 * method returns on that call.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.recovery.network.UserRecoveryApi;
import com.welnemex.android.recovery.usecase.UserRecoveryService;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_UserRecoveryServiceFactory implements Factory<UserRecoveryService> {
  private final LibraryModule module;

  private final Provider<UserRecoveryApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;

  /**
   * Declared last to match its place in the module method's parameter list, where the token store
   * follows the sign-in processor. In the enrollment factory above, the token store comes second.
   */
  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  public LibraryModule_UserRecoveryServiceFactory(LibraryModule module,
      Provider<UserRecoveryApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<SignInSuccessProcessor> signInSuccessProcessorProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.signInSuccessProcessorProvider = signInSuccessProcessorProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
  }

  @Override
  public UserRecoveryService get() {
    // Left-to-right evaluation resolves the five Providers in the order API, error handler, task
    // manager, sign-in processor, token store before the module method is called.
    return userRecoveryService(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), taskManagerProvider.get(), signInSuccessProcessorProvider.get(), tokenLocalDataSourceProvider.get());
  }

  public static LibraryModule_UserRecoveryServiceFactory create(LibraryModule module,
      Provider<UserRecoveryApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<SignInSuccessProcessor> signInSuccessProcessorProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider) {
    return new LibraryModule_UserRecoveryServiceFactory(module, apiProvider, defaultApiErrorHandlerProvider, taskManagerProvider, signInSuccessProcessorProvider, tokenLocalDataSourceProvider);
  }

  public static UserRecoveryService userRecoveryService(LibraryModule instance, UserRecoveryApi api,
      DefaultApiErrorHandler defaultApiErrorHandler, TaskManager taskManager,
      SignInSuccessProcessor signInSuccessProcessor, TokenLocalDataSource tokenLocalDataSource) {
    // Throws NullPointerException if the module returns null, so a missing service fails when it
    // is injected instead of when it is first used.
    return Preconditions.checkNotNullFromProvides(instance.userRecoveryService(api, defaultApiErrorHandler, taskManager, signInSuccessProcessor, tokenLocalDataSource));
  }
}

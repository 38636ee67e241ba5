/*
 * Supplies UserEnrollmentService instances to Dagger by calling
 * LibraryModule.userEnrollmentService with five dependencies. The constructor or create() stores
 * the module and one Provider per dependency. Each get() then resolves every Provider once, in
 * argument order, and passes the results to the static userEnrollmentService helper, which calls
 * the module method and rejects a null return. Nothing is cached here, so each get() runs the
 * module method again.
 */
package com.welnemex.grip.module;

import com.welnemex.android.enrollment.network.UserEnrollmentApi;
import com.welnemex.android.enrollment.usecase.UserEnrollmentService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_UserEnrollmentServiceFactory implements Factory<UserEnrollmentService> {
  /**
   * Holds the module instance whose userEnrollmentService method builds the service; get() calls
   * that method later.
   */
  private final LibraryModule module;

  private final Provider<UserEnrollmentApi> apiProvider;

  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;

  public LibraryModule_UserEnrollmentServiceFactory(LibraryModule module,
      Provider<UserEnrollmentApi> apiProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<SignInSuccessProcessor> signInSuccessProcessorProvider) {
    // The constructor only stores references. It calls no Provider and checks nothing for null, so
    // a null Provider shows up as a NullPointerException on the first get().
    this.module = module;
    this.apiProvider = apiProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.signInSuccessProcessorProvider = signInSuccessProcessorProvider;
  }

  @Override
  public UserEnrollmentService get() {
    // Arguments are evaluated left to right, so the API Provider is resolved first and the sign-in
    // processor last. If any Provider throws, the module method is not reached.
    return userEnrollmentService(module, apiProvider.get(), tokenLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get(), taskManagerProvider.get(), signInSuccessProcessorProvider.get());
  }

  public static LibraryModule_UserEnrollmentServiceFactory create(LibraryModule module,
      Provider<UserEnrollmentApi> apiProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<SignInSuccessProcessor> signInSuccessProcessorProvider) {
    return new LibraryModule_UserEnrollmentServiceFactory(module, apiProvider, tokenLocalDataSourceProvider, defaultApiErrorHandlerProvider, taskManagerProvider, signInSuccessProcessorProvider);
  }

  public static UserEnrollmentService userEnrollmentService(LibraryModule instance,
      UserEnrollmentApi api, TokenLocalDataSource tokenLocalDataSource,
      DefaultApiErrorHandler defaultApiErrorHandler, TaskManager taskManager,
      SignInSuccessProcessor signInSuccessProcessor) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // this helper never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.userEnrollmentService(api, tokenLocalDataSource, defaultApiErrorHandler, taskManager, signInSuccessProcessor));
  }
}

/*
 * Produces SignInService objects by resolving a sign-in API, token storage, a detector for an
 * already signed-in user, a task manager and a sign-in success processor, then calling
 * LibraryModule.signInService. The success processor is itself an injectable type.
 * LibraryModule_SignInSuccessProcessorFactory implements Provider for it, so that factory can
 * serve as the provider passed here. Each get() resolves the five providers anew and returns
 * whatever the module builds, rejecting null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector;
import com.welnemex.android.signin.usecase.SignInService;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_SignInServiceFactory implements Factory<SignInService> {
  private final LibraryModule module;

  private final Provider<SignInApi> apiProvider;

  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  private final Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider;

  private final Provider<TaskManager> taskManagerProvider;

  /**
   * Resolved only in get(), so building the success processor, with its own larger dependency set,
   * waits until a sign-in service is requested.
   */
  private final Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;

  public LibraryModule_SignInServiceFactory(
      LibraryModule module,
      Provider<SignInApi> apiProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<SignInSuccessProcessor> signInSuccessProcessorProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.existingSignedInUserDetectorProvider = existingSignedInUserDetectorProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.signInSuccessProcessorProvider = signInSuccessProcessorProvider;
  }

  @Override
  public SignInService get() {
    // The success processor also needs a TokenLocalDataSource and an ExistingSignedInUserDetector;
    // the providers supplied decide whether both objects get the same instances, not this factory.
    return signInService(module, apiProvider.get(), tokenLocalDataSourceProvider.get(), existingSignedInUserDetectorProvider.get(), taskManagerProvider.get(), signInSuccessProcessorProvider.get());
  }

  public static LibraryModule_SignInServiceFactory create(
      LibraryModule module,
      Provider<SignInApi> apiProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<SignInSuccessProcessor> signInSuccessProcessorProvider) {
    return new LibraryModule_SignInServiceFactory(module, apiProvider, tokenLocalDataSourceProvider, existingSignedInUserDetectorProvider, taskManagerProvider, signInSuccessProcessorProvider);
  }

  /**
   * Rejects a null service from the module with a NullPointerException.
   */
  public static SignInService signInService(LibraryModule instance, SignInApi api,
      TokenLocalDataSource tokenLocalDataSource,
      ExistingSignedInUserDetector existingSignedInUserDetector, TaskManager taskManager,
      SignInSuccessProcessor signInSuccessProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.signInService(api, tokenLocalDataSource, existingSignedInUserDetector, taskManager, signInSuccessProcessor));
  }
}

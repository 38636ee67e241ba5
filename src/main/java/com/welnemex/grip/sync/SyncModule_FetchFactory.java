/*
 * Provides a SyncStarter by passing six dependencies to SyncModule.fetch: the sync API, event bus,
 * primary-institution requirement use case, user id, task executor and error handler. Unlike the
 * other dependencies, the user id is not resolved during get(). It is wrapped in a Lazy, so the
 * module's result can defer the lookup until it first needs the id. The static fetch method
 * rejects a null result.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.TaskExecutor;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.usecase.SyncStarter;
import com.welnemex.android.user.model.UserId;
import com.welnemex.android.utils.GripBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_FetchFactory implements Factory<SyncStarter> {
  private final SyncModule module;

  private final Provider<SyncApi> apiProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  /**
   * Kept as a Provider rather than a resolved value, because get() wraps it in a Lazy instead of
   * calling it.
   */
  private final Provider<UserId> userIdProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_FetchFactory(SyncModule module, Provider<SyncApi> apiProvider,
      Provider<GripBus> busProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<UserId> userIdProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.userIdProvider = userIdProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncStarter get() {
    // DoubleCheck.lazy returns a Lazy that calls userIdProvider.get() at most once, on its first
    // get(), and reuses that value afterwards. Each call to this get() creates a new Lazy, so
    // separate SyncStarter instances cache their user ids separately.
    return fetch(module, apiProvider.get(), busProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), DoubleCheck.lazy(userIdProvider), taskExecutorProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncModule_FetchFactory create(SyncModule module, Provider<SyncApi> apiProvider,
      Provider<GripBus> busProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<UserId> userIdProvider, Provider<TaskExecutor> taskExecutorProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_FetchFactory(module, apiProvider, busProvider, requirePrimaryInstitutionUseCaseProvider, userIdProvider, taskExecutorProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Takes Lazy<UserId> rather than UserId, so a direct caller must supply its own Lazy wrapper.
   */
  public static SyncStarter fetch(SyncModule instance, SyncApi api, GripBus bus,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, Lazy<UserId> userIdProvider,
      TaskExecutor taskExecutor, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.fetch(api, bus, requirePrimaryInstitutionUseCase, userIdProvider, taskExecutor, defaultApiErrorHandler));
  }
}

/*
 * Supplies a HighRiskAuthorizationService to Dagger from a LibraryModule and seven providers: the
 * high-risk API, the user id, the token store, a current-time source, the GripBus, a TaskManager
 * and the error handler. On each get(), six providers are resolved at once while the user id is
 * wrapped in a Lazy. The static method then passes everything to the module and rejects a null
 * result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.highrisk.network.HighRiskApi;
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.user.model.UserId;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.GripBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_HighRiskAuthorizationServiceFactory implements Factory<HighRiskAuthorizationService> {
  private final LibraryModule module;

  private final Provider<HighRiskApi> apiProvider;

  private final Provider<UserId> userIdProvider;

  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  /**
   * Supplies the DateUtil.CurrentTimeProvider instance, resolved once per get(), so the service
   * receives a time source object rather than a fixed timestamp.
   */
  private final Provider<DateUtil.CurrentTimeProvider> timeProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  public LibraryModule_HighRiskAuthorizationServiceFactory(LibraryModule module,
      Provider<HighRiskApi> apiProvider, Provider<UserId> userIdProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<DateUtil.CurrentTimeProvider> timeProvider, Provider<GripBus> busProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userIdProvider = userIdProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.timeProvider = timeProvider;
    this.busProvider = busProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HighRiskAuthorizationService get() {
    // DoubleCheck.lazy leaves userIdProvider untouched until the service first calls get() on the
    // Lazy, then keeps that UserId for the life of the Lazy. Building the service therefore does
    // not resolve the user id, and each call to this get() makes a new Lazy.
    return highRiskAuthorizationService(module, apiProvider.get(), DoubleCheck.lazy(userIdProvider), tokenLocalDataSourceProvider.get(), timeProvider.get(), busProvider.get(), taskManagerProvider.get(), errorHandlerProvider.get());
  }

  public static LibraryModule_HighRiskAuthorizationServiceFactory create(LibraryModule module,
      Provider<HighRiskApi> apiProvider, Provider<UserId> userIdProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<DateUtil.CurrentTimeProvider> timeProvider, Provider<GripBus> busProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    return new LibraryModule_HighRiskAuthorizationServiceFactory(module, apiProvider, userIdProvider, tokenLocalDataSourceProvider, timeProvider, busProvider, taskManagerProvider, errorHandlerProvider);
  }

  /**
   * Takes Lazy<UserId> rather than UserId, so any caller must supply a Lazy; a null service from
   * the module throws NullPointerException.
   */
  public static HighRiskAuthorizationService highRiskAuthorizationService(LibraryModule instance,
      HighRiskApi apiService, Lazy<UserId> lazyUserId,
      TokenLocalDataSource tokenLocalDataSource, DateUtil.CurrentTimeProvider timeProvider,
      GripBus gripBus, TaskManager taskManager, DefaultApiErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.highRiskAuthorizationService(apiService, lazyUserId, tokenLocalDataSource, timeProvider, gripBus, taskManager, errorHandler));
  }
}

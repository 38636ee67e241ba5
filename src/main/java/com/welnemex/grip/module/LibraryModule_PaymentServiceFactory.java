/*
 * Creates PaymentService objects from a user id, the payment API, a task manager, an error
 * handler, payment storage and an event bus, delegating construction to
 * LibraryModule.paymentService. The user id is resolved eagerly on each get(), so the service
 * receives whatever UserId the provider yields at that moment rather than a deferred lookup. The
 * six providers are fixed at construction, and no result is cached.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.payment.network.PaymentApi;
import com.welnemex.android.payment.persistence.PaymentDao;
import com.welnemex.android.payment.usecase.PaymentService;
import com.welnemex.android.user.model.UserId;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_PaymentServiceFactory implements Factory<PaymentService> {
  private final LibraryModule module;

  private final Provider<UserId> userIdProvider;

  private final Provider<PaymentApi> apiProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  private final Provider<PaymentDao> paymentDaoProvider;

  private final Provider<GripBus> busProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public LibraryModule_PaymentServiceFactory(
      LibraryModule module,
      Provider<UserId> userIdProvider,
      Provider<PaymentApi> apiProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<PaymentDao> paymentDaoProvider,
      Provider<GripBus> busProvider) {
    this.module = module;
    this.userIdProvider = userIdProvider;
    this.apiProvider = apiProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.paymentDaoProvider = paymentDaoProvider;
    this.busProvider = busProvider;
  }

  @Override
  public PaymentService get() {
    // If the UserId provider cannot yield a value when get() runs, the failure surfaces here,
    // before the module method is reached.
    return paymentService(module, userIdProvider.get(), apiProvider.get(), taskManagerProvider.get(), errorHandlerProvider.get(), paymentDaoProvider.get(), busProvider.get());
  }

  public static LibraryModule_PaymentServiceFactory create(
      LibraryModule module,
      Provider<UserId> userIdProvider,
      Provider<PaymentApi> apiProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DefaultApiErrorHandler> errorHandlerProvider,
      Provider<PaymentDao> paymentDaoProvider,
      Provider<GripBus> busProvider) {
    return new LibraryModule_PaymentServiceFactory(module, userIdProvider, apiProvider, taskManagerProvider, errorHandlerProvider, paymentDaoProvider, busProvider);
  }

  /**
   * A null from the module method is rejected with a NullPointerException instead of reaching the
   * injection site.
   */
  public static PaymentService paymentService(LibraryModule instance, UserId userId, PaymentApi api,
      TaskManager taskManager, DefaultApiErrorHandler errorHandler, PaymentDao paymentDao,
      GripBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.paymentService(userId, api, taskManager, errorHandler, paymentDao, bus));
  }
}

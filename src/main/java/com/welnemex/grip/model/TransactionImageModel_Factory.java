/*
 * Supplies TransactionImageModel instances to Dagger. get() resolves the event bus and task
 * manager straight away and hands the image-fetch use case over as a Lazy, so it is only built
 * when the model first needs an image. newInstance accepts those same three values for building
 * the model outside the graph.
 */
package com.welnemex.grip.model;

import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.transaction.usecase.GetTransactionImageUseCase;
import com.welnemex.android.utils.GripBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionImageModel_Factory implements Factory<TransactionImageModel> {
  private final Provider<GripBus> busProvider;

  private final Provider<GetTransactionImageUseCase> getTransactionImageUseCaseProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public TransactionImageModel_Factory(Provider<GripBus> busProvider,
      Provider<GetTransactionImageUseCase> getTransactionImageUseCaseProvider,
      Provider<TaskManager> taskManagerProvider) {
    this.busProvider = busProvider;
    this.getTransactionImageUseCaseProvider = getTransactionImageUseCaseProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public TransactionImageModel get() {
    // Arguments follow newInstance's order of bus, Lazy use case, then task manager. The Lazy
    // calls its provider once, on its first get(), and keeps that result for the life of this
    // model.
    return newInstance(busProvider.get(), DoubleCheck.lazy(getTransactionImageUseCaseProvider), taskManagerProvider.get());
  }

  public static TransactionImageModel_Factory create(Provider<GripBus> busProvider,
      Provider<GetTransactionImageUseCase> getTransactionImageUseCaseProvider,
      Provider<TaskManager> taskManagerProvider) {
    return new TransactionImageModel_Factory(busProvider, getTransactionImageUseCaseProvider, taskManagerProvider);
  }

  public static TransactionImageModel newInstance(GripBus bus,
      Lazy<GetTransactionImageUseCase> getTransactionImageUseCaseLazy, TaskManager taskManager) {
    return new TransactionImageModel(bus, getTransactionImageUseCaseLazy, taskManager);
  }
}

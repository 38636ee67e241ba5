/*
 * Supplies DepositModel instances to Dagger, wiring an event bus, a task manager, a dispatcher
 * source and four deposit-related use cases. get() resolves the bus, task manager and dispatcher
 * source immediately but wraps each of the four use-case providers in a Lazy, so none is built
 * until the model first asks for it. create() captures the providers for the graph. newInstance
 * builds the model from already-resolved values, and get() routes through it so both paths pass
 * arguments in one order.
 */
package com.welnemex.grip.model;

import com.welnemex.android.deposit.usecase.SubmitDepositUseCase;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.depositaccount.usecase.CreateRdcAccountsUseCase;
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsUseCase;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositModel_Factory implements Factory<DepositModel> {
  private final Provider<GripBus> busProvider;

  private final Provider<GetDepositAccountsUseCase> getDepositAccountsUseCaseProvider;

  private final Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;

  private final Provider<SubmitDepositUseCase> submitDepositUseCaseProvider;

  private final Provider<CreateRdcAccountsUseCase> createRdcAccountsUseCaseProvider;

  private final Provider<TaskManager> taskManagerProvider;

  /**
   * Holds a Provider of DispatcherProvider, resolved to a single object once per get() call and
   * passed last to the model.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public DepositModel_Factory(Provider<GripBus> busProvider,
      Provider<GetDepositAccountsUseCase> getDepositAccountsUseCaseProvider,
      Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider,
      Provider<SubmitDepositUseCase> submitDepositUseCaseProvider,
      Provider<CreateRdcAccountsUseCase> createRdcAccountsUseCaseProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.busProvider = busProvider;
    this.getDepositAccountsUseCaseProvider = getDepositAccountsUseCaseProvider;
    this.createDisplayDepositAccountUseCaseProvider = createDisplayDepositAccountUseCaseProvider;
    this.submitDepositUseCaseProvider = submitDepositUseCaseProvider;
    this.createRdcAccountsUseCaseProvider = createRdcAccountsUseCaseProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DepositModel get() {
    // DoubleCheck.lazy yields a wrapper that calls its provider on the first Lazy.get() and
    // returns that same object afterwards. New wrappers are made on every call here, so two
    // DepositModels never share a cached use case through these wrappers, though the binding's own
    // scope may still hand both the same object. Building the model therefore creates none of the
    // four use cases.
    return newInstance(busProvider.get(), DoubleCheck.lazy(getDepositAccountsUseCaseProvider), DoubleCheck.lazy(createDisplayDepositAccountUseCaseProvider), DoubleCheck.lazy(submitDepositUseCaseProvider), DoubleCheck.lazy(createRdcAccountsUseCaseProvider), taskManagerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry that only stores the seven providers, exactly as the constructor does, and
   * resolves nothing.
   */
  public static DepositModel_Factory create(Provider<GripBus> busProvider,
      Provider<GetDepositAccountsUseCase> getDepositAccountsUseCaseProvider,
      Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider,
      Provider<SubmitDepositUseCase> submitDepositUseCaseProvider,
      Provider<CreateRdcAccountsUseCase> createRdcAccountsUseCaseProvider,
      Provider<TaskManager> taskManagerProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new DepositModel_Factory(busProvider, getDepositAccountsUseCaseProvider, createDisplayDepositAccountUseCaseProvider, submitDepositUseCaseProvider, createRdcAccountsUseCaseProvider, taskManagerProvider, dispatcherProvider);
  }

  /**
   * Takes Lazy rather than Provider for the four use cases, so callers outside the graph must wrap
   * their own instances, for example with DoubleCheck.lazy as get() does.
   */
  public static DepositModel newInstance(GripBus bus,
      Lazy<GetDepositAccountsUseCase> getDepositAccountsUseCaseLazy,
      Lazy<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseLazy,
      Lazy<SubmitDepositUseCase> submitDepositUseCaseLazy,
      Lazy<CreateRdcAccountsUseCase> createRdcAccountsUseCaseLazy, TaskManager taskManager,
      DispatcherProvider dispatcherProvider) {
    return new DepositModel(bus, getDepositAccountsUseCaseLazy, createDisplayDepositAccountUseCaseLazy, submitDepositUseCaseLazy, createRdcAccountsUseCaseLazy, taskManager, dispatcherProvider);
  }
}

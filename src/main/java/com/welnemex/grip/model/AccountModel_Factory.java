/*
 * Builds AccountModel instances for Dagger from three providers. get() resolves the bus and task
 * manager at once and hands the account-creation provider over unresolved. newInstance lets
 * callers build the model from values they already hold. create() only wraps the providers, so no
 * dependency is touched until get() runs.
 */
package com.welnemex.grip.model;

import com.welnemex.android.account.usecase.CreateAccountUseCase;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountModel_Factory implements Factory<AccountModel> {
  private final Provider<GripBus> busProvider;

  private final Provider<CreateAccountUseCase> createAccountUseCaseProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public AccountModel_Factory(Provider<GripBus> busProvider,
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<TaskManager> taskManagerProvider) {
    this.busProvider = busProvider;
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public AccountModel get() {
    // Each call returns a new AccountModel. The use case stays a Provider, so the model decides
    // when, and how often, to obtain one, while the bus and task manager are fetched here on every
    // call.
    return newInstance(busProvider.get(), createAccountUseCaseProvider, taskManagerProvider.get());
  }

  public static AccountModel_Factory create(Provider<GripBus> busProvider,
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<TaskManager> taskManagerProvider) {
    return new AccountModel_Factory(busProvider, createAccountUseCaseProvider, taskManagerProvider);
  }

  public static AccountModel newInstance(GripBus bus,
      Provider<CreateAccountUseCase> createAccountUseCaseProvider, TaskManager taskManager) {
    return new AccountModel(bus, createAccountUseCaseProvider, taskManager);
  }
}

/*
 * Builds CreateDisplayDepositAccountUseCase objects from a single dependency, a GetAccountUseCase,
 * by calling UseCaseModule's createDisplayDepositAccountUseCase method. The Provider is read once
 * per get() call, and the static helper rejects a null result from the module.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_CreateDisplayDepositAccountUseCaseFactory implements Factory<CreateDisplayDepositAccountUseCase> {
  private final UseCaseModule module;

  /**
   * The only dependency is another use case rather than an API, DAO or dispatcher.
   */
  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public UseCaseModule_CreateDisplayDepositAccountUseCaseFactory(UseCaseModule module,
      Provider<GetAccountUseCase> getAccountUseCaseProvider) {
    this.module = module;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
  }

  @Override
  public CreateDisplayDepositAccountUseCase get() {
    // Resolves the GetAccountUseCase anew on each call and asks the module for a fresh result.
    return createDisplayDepositAccountUseCase(module, getAccountUseCaseProvider.get());
  }

  public static UseCaseModule_CreateDisplayDepositAccountUseCaseFactory create(
      UseCaseModule module, Provider<GetAccountUseCase> getAccountUseCaseProvider) {
    return new UseCaseModule_CreateDisplayDepositAccountUseCaseFactory(module, getAccountUseCaseProvider);
  }

  public static CreateDisplayDepositAccountUseCase createDisplayDepositAccountUseCase(
      UseCaseModule instance, GetAccountUseCase getAccountUseCase) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.createDisplayDepositAccountUseCase(getAccountUseCase));
  }
}

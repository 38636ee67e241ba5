/*
 * Supplies a VerifyPasscodeUseCase from a UserDao, a UserAuthRepository and a DispatcherProvider,
 * each resolved from its provider only when get() runs. The values go, in that order, through the
 * static helper to AuthDi.verifyPasscodeUseCase, and the helper rejects a null result. The use
 * case it makes is one of the inputs the PasscodeViewModelFactory factory in this package asks
 * for.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthDi_VerifyPasscodeUseCaseFactory implements Factory<VerifyPasscodeUseCase> {
  private final AuthDi module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public AuthDi_VerifyPasscodeUseCaseFactory(AuthDi module, Provider<UserDao> userDaoProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VerifyPasscodeUseCase get() {
    // The DAO is requested first and the dispatcher last; a provider that throws stops the later
    // ones, and nothing is cached between calls.
    return verifyPasscodeUseCase(module, userDaoProvider.get(), userAuthRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static AuthDi_VerifyPasscodeUseCaseFactory create(AuthDi module,
      Provider<UserDao> userDaoProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AuthDi_VerifyPasscodeUseCaseFactory(module, userDaoProvider, userAuthRepositoryProvider, dispatcherProvider);
  }

  public static VerifyPasscodeUseCase verifyPasscodeUseCase(AuthDi module, UserDao userDao,
      UserAuthRepository userAuthRepository, DispatcherProvider dispatcherProvider) {
    // Throws a NullPointerException if the module returns null, so a use case obtained through
    // this factory is never null.
    return Preconditions.checkNotNullFromProvides(module.verifyPasscodeUseCase(userDao, userAuthRepository, dispatcherProvider));
  }
}

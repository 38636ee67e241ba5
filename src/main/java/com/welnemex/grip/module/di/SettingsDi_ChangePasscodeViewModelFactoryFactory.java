/*
 * Supplies a ChangePasscodeViewModelFactory by resolving a VerifyPasscodeUseCase, a
 * UserAuthRepository, a ChangePasscodeUseCase and a DispatcherProvider and passing them, in that
 * order, to SettingsDi.changePasscodeViewModelFactory. The constructor and create only store the
 * module and the providers; the work happens in get(). get() goes through the static method, so
 * the same null check applies whichever path is used.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModelFactory;
import com.welnemex.android.user.usecase.ChangePasscodeUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_ChangePasscodeViewModelFactoryFactory implements Factory<ChangePasscodeViewModelFactory> {
  private final SettingsDi module;

  private final Provider<VerifyPasscodeUseCase> verifyPasscodeUseCaseProvider;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  private final Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider;

  /**
   * This is a Provider of a DispatcherProvider, despite the name. get() unwraps one level and
   * passes the DispatcherProvider itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public SettingsDi_ChangePasscodeViewModelFactoryFactory(SettingsDi module,
      Provider<VerifyPasscodeUseCase> verifyPasscodeUseCaseProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.verifyPasscodeUseCaseProvider = verifyPasscodeUseCaseProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
    this.changePasscodeUseCaseProvider = changePasscodeUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangePasscodeViewModelFactory get() {
    // The four providers are resolved left to right before the module is called; if one throws,
    // those after it are not resolved.
    return changePasscodeViewModelFactory(module, verifyPasscodeUseCaseProvider.get(), userAuthRepositoryProvider.get(), changePasscodeUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static SettingsDi_ChangePasscodeViewModelFactoryFactory create(SettingsDi module,
      Provider<VerifyPasscodeUseCase> verifyPasscodeUseCaseProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SettingsDi_ChangePasscodeViewModelFactoryFactory(module, verifyPasscodeUseCaseProvider, userAuthRepositoryProvider, changePasscodeUseCaseProvider, dispatcherProvider);
  }

  public static ChangePasscodeViewModelFactory changePasscodeViewModelFactory(SettingsDi module,
      VerifyPasscodeUseCase verifyPasscodeUseCase, UserAuthRepository userAuthRepository,
      ChangePasscodeUseCase changePasscodeUseCase, DispatcherProvider dispatcherProvider) {
    // A null from the module is turned into a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.changePasscodeViewModelFactory(verifyPasscodeUseCase, userAuthRepository, changePasscodeUseCase, dispatcherProvider));
  }
}

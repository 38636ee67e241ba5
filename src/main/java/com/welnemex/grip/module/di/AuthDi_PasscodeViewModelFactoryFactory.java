/*
 * Builds a PasscodeViewModelFactory from seven dependencies: BiometricUtil,
 * InAppBiometricAuthManager, UserProfileManager, UserManager, ObservePasscodeViewStateUseCase,
 * VerifyPasscodeUseCase and PasscodeSuccessUseCase. Four of these types are also the outputs of
 * other AuthDi factories in this package. This class itself sees only Provider instances and does
 * not say where they come from. get() resolves all seven at call time and forwards them to
 * AuthDi.passcodeViewModelFactory, whose result must not be null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.presentation.PasscodeViewModelFactory;
import com.welnemex.android.auth.usecase.ObservePasscodeViewStateUseCase;
import com.welnemex.android.auth.usecase.PasscodeSuccessUseCase;
import com.welnemex.android.common.ui.BiometricUtil;
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.persistence.UserProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthDi_PasscodeViewModelFactoryFactory implements Factory<PasscodeViewModelFactory> {
  private final AuthDi module;

  private final Provider<BiometricUtil> biometricUtilProvider;

  /**
   * Whatever InAppBiometricAuthManager this provider returns at get() time is passed to the module
   * untouched.
   */
  private final Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ObservePasscodeViewStateUseCase> observePasscodeViewStateUseCaseProvider;

  private final Provider<VerifyPasscodeUseCase> verifyPasscodeUseCaseProvider;

  /**
   * The use-case providers are resolved on every get(), so each view model factory built receives
   * whatever those providers return at that moment, whether fresh or shared.
   */
  private final Provider<PasscodeSuccessUseCase> passcodeSuccessUseCaseProvider;

  public AuthDi_PasscodeViewModelFactoryFactory(AuthDi module,
      Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ObservePasscodeViewStateUseCase> observePasscodeViewStateUseCaseProvider,
      Provider<VerifyPasscodeUseCase> verifyPasscodeUseCaseProvider,
      Provider<PasscodeSuccessUseCase> passcodeSuccessUseCaseProvider) {
    this.module = module;
    this.biometricUtilProvider = biometricUtilProvider;
    this.inAppBiometricAuthManagerProvider = inAppBiometricAuthManagerProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.observePasscodeViewStateUseCaseProvider = observePasscodeViewStateUseCaseProvider;
    this.verifyPasscodeUseCaseProvider = verifyPasscodeUseCaseProvider;
    this.passcodeSuccessUseCaseProvider = passcodeSuccessUseCaseProvider;
  }

  @Override
  public PasscodeViewModelFactory get() {
    // Resolution runs left to right from biometricUtil to passcodeSuccessUseCase; if any provider
    // throws, those after it are not asked and no view model factory is built.
    return passcodeViewModelFactory(module, biometricUtilProvider.get(), inAppBiometricAuthManagerProvider.get(), userProfileManagerProvider.get(), userManagerProvider.get(), observePasscodeViewStateUseCaseProvider.get(), verifyPasscodeUseCaseProvider.get(), passcodeSuccessUseCaseProvider.get());
  }

  public static AuthDi_PasscodeViewModelFactoryFactory create(AuthDi module,
      Provider<BiometricUtil> biometricUtilProvider,
      Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ObservePasscodeViewStateUseCase> observePasscodeViewStateUseCaseProvider,
      Provider<VerifyPasscodeUseCase> verifyPasscodeUseCaseProvider,
      Provider<PasscodeSuccessUseCase> passcodeSuccessUseCaseProvider) {
    // Static equivalent of the constructor, with the seven providers in the same order as the
    // fields.
    return new AuthDi_PasscodeViewModelFactoryFactory(module, biometricUtilProvider, inAppBiometricAuthManagerProvider, userProfileManagerProvider, userManagerProvider, observePasscodeViewStateUseCaseProvider, verifyPasscodeUseCaseProvider, passcodeSuccessUseCaseProvider);
  }

  public static PasscodeViewModelFactory passcodeViewModelFactory(AuthDi module,
      BiometricUtil biometricUtil, InAppBiometricAuthManager inAppBiometricAuthManager,
      UserProfileManager userProfileManager, UserManager userManager,
      ObservePasscodeViewStateUseCase observePasscodeViewStateUseCase,
      VerifyPasscodeUseCase verifyPasscodeUseCase, PasscodeSuccessUseCase passcodeSuccessUseCase) {
    // A null from the module raises a NullPointerException here instead of reaching whoever asked
    // for the factory.
    return Preconditions.checkNotNullFromProvides(module.passcodeViewModelFactory(biometricUtil, inAppBiometricAuthManager, userProfileManager, userManager, observePasscodeViewStateUseCase, verifyPasscodeUseCase, passcodeSuccessUseCase));
  }
}

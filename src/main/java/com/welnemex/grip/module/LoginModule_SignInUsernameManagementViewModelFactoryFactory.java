/*
 * Supplies a SignInUsernameManagementViewModelFactory to the Dagger graph by delegating to
 * LoginModule.signInUsernameManagementViewModelFactory. The constructor or create() only stores
 * the module and four Providers. Each get() then pulls one value from every Provider and passes
 * them, in a fixed order, through the static helper. The helper calls the module and rejects a
 * null result. Nothing is cached in this class, so every get() runs the module method again.
 */
package com.welnemex.grip.module;

import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase;
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInUseCase;
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.signin.username.SignInUsernameManagementViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_SignInUsernameManagementViewModelFactoryFactory implements Factory<SignInUsernameManagementViewModelFactory> {
  /**
   * Module on which the provides-method is invoked at every get(). It is final and never replaced,
   * so whatever the module holds is reused on each call.
   */
  private final LoginModule module;

  private final Provider<GetUsernameRulesDuringSignInUseCase> getUsernameRulesDuringSignInUseCaseProvider;

  private final Provider<ValidateUsernameDuringSignInUseCase> validateUsernameDuringSignInUseCaseProvider;

  private final Provider<ChangeUsernameDuringSignInUseCase> changeUsernameDuringSignInUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public LoginModule_SignInUsernameManagementViewModelFactoryFactory(LoginModule module,
      Provider<GetUsernameRulesDuringSignInUseCase> getUsernameRulesDuringSignInUseCaseProvider,
      Provider<ValidateUsernameDuringSignInUseCase> validateUsernameDuringSignInUseCaseProvider,
      Provider<ChangeUsernameDuringSignInUseCase> changeUsernameDuringSignInUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getUsernameRulesDuringSignInUseCaseProvider = getUsernameRulesDuringSignInUseCaseProvider;
    this.validateUsernameDuringSignInUseCaseProvider = validateUsernameDuringSignInUseCaseProvider;
    this.changeUsernameDuringSignInUseCaseProvider = changeUsernameDuringSignInUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SignInUsernameManagementViewModelFactory get() {
    // Java evaluates the arguments left to right, so the order is rules, then validate, then
    // change, then dispatchers. A Provider that throws stops the call before the module is
    // reached.
    return signInUsernameManagementViewModelFactory(module, getUsernameRulesDuringSignInUseCaseProvider.get(), validateUsernameDuringSignInUseCaseProvider.get(), changeUsernameDuringSignInUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Behaves like the constructor and calls no Provider, so dependencies are resolved only when
   * get() runs, not when the factory is built.
   */
  public static LoginModule_SignInUsernameManagementViewModelFactoryFactory create(LoginModule module,
      Provider<GetUsernameRulesDuringSignInUseCase> getUsernameRulesDuringSignInUseCaseProvider,
      Provider<ValidateUsernameDuringSignInUseCase> validateUsernameDuringSignInUseCaseProvider,
      Provider<ChangeUsernameDuringSignInUseCase> changeUsernameDuringSignInUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new LoginModule_SignInUsernameManagementViewModelFactoryFactory(module, getUsernameRulesDuringSignInUseCaseProvider, validateUsernameDuringSignInUseCaseProvider, changeUsernameDuringSignInUseCaseProvider, dispatchersProvider);
  }

  /**
   * Lets a caller that already holds the four dependency values build the result without any
   * Providers, through the same module call that get() uses.
   */
  public static SignInUsernameManagementViewModelFactory signInUsernameManagementViewModelFactory(
      LoginModule instance,
      GetUsernameRulesDuringSignInUseCase getUsernameRulesDuringSignInUseCase,
      ValidateUsernameDuringSignInUseCase validateUsernameDuringSignInUseCase,
      ChangeUsernameDuringSignInUseCase changeUsernameDuringSignInUseCase,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null never leaves this factory; a non-null value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.signInUsernameManagementViewModelFactory(getUsernameRulesDuringSignInUseCase, validateUsernameDuringSignInUseCase, changeUsernameDuringSignInUseCase, dispatchers));
  }
}

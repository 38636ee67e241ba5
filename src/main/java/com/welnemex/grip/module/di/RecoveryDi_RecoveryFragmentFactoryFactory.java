/*
 * Supplies a RecoveryFragmentFactory by calling RecoveryDi.recoveryFragmentFactory, passing it the
 * SignInViewModelFactory provider itself rather than a resolved instance.
 */
package com.welnemex.grip.module.di;

import com.welnemex.grip.login.SignInViewModelFactory;
import com.welnemex.grip.user.recovery.RecoveryFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecoveryDi_RecoveryFragmentFactoryFactory implements Factory<RecoveryFragmentFactory> {
  private final RecoveryDi module;

  private final Provider<SignInViewModelFactory> signInViewModelFactoryProvider;

  public RecoveryDi_RecoveryFragmentFactoryFactory(RecoveryDi module,
      Provider<SignInViewModelFactory> signInViewModelFactoryProvider) {
    this.module = module;
    this.signInViewModelFactoryProvider = signInViewModelFactoryProvider;
  }

  @Override
  public RecoveryFragmentFactory get() {
    // The provider is handed over unresolved, so no SignInViewModelFactory is obtained here. When
    // and how often it gets resolved is up to the module method and whatever that method builds.
    return recoveryFragmentFactory(module, signInViewModelFactoryProvider);
  }

  public static RecoveryDi_RecoveryFragmentFactoryFactory create(RecoveryDi module,
      Provider<SignInViewModelFactory> signInViewModelFactoryProvider) {
    return new RecoveryDi_RecoveryFragmentFactoryFactory(module, signInViewModelFactoryProvider);
  }

  public static RecoveryFragmentFactory recoveryFragmentFactory(RecoveryDi module,
      Provider<SignInViewModelFactory> signInViewModelFactoryProvider) {
    // A null from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.recoveryFragmentFactory(signInViewModelFactoryProvider));
  }
}

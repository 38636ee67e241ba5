/*
 * Supplies a TwoFactorFragmentFactory to Dagger by calling the TwoFactorDi module with ten
 * providers of view-model factories. These cover email, phone, intro, Authy enrollment, Authy
 * delivery methods, external authenticator, setup methods, verification, enrolled-method selection
 * and Symantec enrollment. Unlike the other factories in this package, get() passes the Provider
 * objects themselves and does not resolve them. No view-model factory is created when the fragment
 * factory is built, and when or whether each one is resolved depends on the module method and what
 * it returns. The static helper makes that call and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.TwoFactorFragmentFactory;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyDeliveryMethodsViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEmailEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEnrolledAuthMethodSelectionViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorExternalAuthenticatorViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorIntroViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSetupMethodsViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSymantecEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorVerificationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_TwoFactorFragmentFactoryFactory implements Factory<TwoFactorFragmentFactory> {
  /**
   * The module instance whose twoFactorFragmentFactory method actually builds the result; the
   * factory adds only the null check.
   */
  private final TwoFactorDi module;

  /**
   * Each of the ten provider fields is held and forwarded as-is, so resolving it and choosing how
   * often to do so happens after this class returns.
   */
  private final Provider<TwoFactorEmailEnrollmentViewModel.Factory> emailEnrollmentViewModelFactoryProvider;

  private final Provider<TwoFactorPhoneEnrollmentViewModel.Factory> phoneEnrollmentViewModelFactoryProvider;

  private final Provider<TwoFactorIntroViewModel.Factory> introViewModelFactoryProvider;

  private final Provider<TwoFactorAuthyEnrollmentViewModel.Factory> authyEnrollmentViewModelFactoryProvider;

  private final Provider<TwoFactorAuthyDeliveryMethodsViewModel.Factory> authyDeliveryMethodsViewModelFactoryProvider;

  private final Provider<TwoFactorExternalAuthenticatorViewModel.Factory> externalAuthViewModelFactoryProvider;

  private final Provider<TwoFactorSetupMethodsViewModel.Factory> setupMethodsViewModelFactoryProvider;

  private final Provider<TwoFactorVerificationViewModel.Factory> verificationViewModelFactoryProvider;

  private final Provider<TwoFactorEnrolledAuthMethodSelectionViewModel.Factory> enrolledAuthMethodsModelFactoryProvider;

  private final Provider<TwoFactorSymantecEnrollmentViewModel.Factory> symantecEnrollmentModelFactoryProvider;

  /**
   * The parameter order here must match create, get() and the static helper. Each one forwards the
   * ten providers in the same positional order, and since several share the Provider type only by
   * generic argument, a reordering in one place is caught only where the generic types differ.
   */
  public TwoFactorDi_TwoFactorFragmentFactoryFactory(TwoFactorDi module,
      Provider<TwoFactorEmailEnrollmentViewModel.Factory> emailEnrollmentViewModelFactoryProvider,
      Provider<TwoFactorPhoneEnrollmentViewModel.Factory> phoneEnrollmentViewModelFactoryProvider,
      Provider<TwoFactorIntroViewModel.Factory> introViewModelFactoryProvider,
      Provider<TwoFactorAuthyEnrollmentViewModel.Factory> authyEnrollmentViewModelFactoryProvider,
      Provider<TwoFactorAuthyDeliveryMethodsViewModel.Factory> authyDeliveryMethodsViewModelFactoryProvider,
      Provider<TwoFactorExternalAuthenticatorViewModel.Factory> externalAuthViewModelFactoryProvider,
      Provider<TwoFactorSetupMethodsViewModel.Factory> setupMethodsViewModelFactoryProvider,
      Provider<TwoFactorVerificationViewModel.Factory> verificationViewModelFactoryProvider,
      Provider<TwoFactorEnrolledAuthMethodSelectionViewModel.Factory> enrolledAuthMethodsModelFactoryProvider,
      Provider<TwoFactorSymantecEnrollmentViewModel.Factory> symantecEnrollmentModelFactoryProvider) {
    this.module = module;
    this.emailEnrollmentViewModelFactoryProvider = emailEnrollmentViewModelFactoryProvider;
    this.phoneEnrollmentViewModelFactoryProvider = phoneEnrollmentViewModelFactoryProvider;
    this.introViewModelFactoryProvider = introViewModelFactoryProvider;
    this.authyEnrollmentViewModelFactoryProvider = authyEnrollmentViewModelFactoryProvider;
    this.authyDeliveryMethodsViewModelFactoryProvider = authyDeliveryMethodsViewModelFactoryProvider;
    this.externalAuthViewModelFactoryProvider = externalAuthViewModelFactoryProvider;
    this.setupMethodsViewModelFactoryProvider = setupMethodsViewModelFactoryProvider;
    this.verificationViewModelFactoryProvider = verificationViewModelFactoryProvider;
    this.enrolledAuthMethodsModelFactoryProvider = enrolledAuthMethodsModelFactoryProvider;
    this.symantecEnrollmentModelFactoryProvider = symantecEnrollmentModelFactoryProvider;
  }

  /**
   * Builds a new fragment factory on each call, because this class keeps no reference to earlier
   * results. No provider is resolved here, so this call stays cheap however many view-model
   * factories exist.
   */
  @Override
  public TwoFactorFragmentFactory get() {
    return twoFactorFragmentFactory(module, emailEnrollmentViewModelFactoryProvider, phoneEnrollmentViewModelFactoryProvider, introViewModelFactoryProvider, authyEnrollmentViewModelFactoryProvider, authyDeliveryMethodsViewModelFactoryProvider, externalAuthViewModelFactoryProvider, setupMethodsViewModelFactoryProvider, verificationViewModelFactoryProvider, enrolledAuthMethodsModelFactoryProvider, symantecEnrollmentModelFactoryProvider);
  }

  /**
   * Static shortcut for the constructor, taking the module and the ten providers in the same
   * order.
   */
  public static TwoFactorDi_TwoFactorFragmentFactoryFactory create(TwoFactorDi module,
      Provider<TwoFactorEmailEnrollmentViewModel.Factory> emailEnrollmentViewModelFactoryProvider,
      Provider<TwoFactorPhoneEnrollmentViewModel.Factory> phoneEnrollmentViewModelFactoryProvider,
      Provider<TwoFactorIntroViewModel.Factory> introViewModelFactoryProvider,
      Provider<TwoFactorAuthyEnrollmentViewModel.Factory> authyEnrollmentViewModelFactoryProvider,
      Provider<TwoFactorAuthyDeliveryMethodsViewModel.Factory> authyDeliveryMethodsViewModelFactoryProvider,
      Provider<TwoFactorExternalAuthenticatorViewModel.Factory> externalAuthViewModelFactoryProvider,
      Provider<TwoFactorSetupMethodsViewModel.Factory> setupMethodsViewModelFactoryProvider,
      Provider<TwoFactorVerificationViewModel.Factory> verificationViewModelFactoryProvider,
      Provider<TwoFactorEnrolledAuthMethodSelectionViewModel.Factory> enrolledAuthMethodsModelFactoryProvider,
      Provider<TwoFactorSymantecEnrollmentViewModel.Factory> symantecEnrollmentModelFactoryProvider) {
    return new TwoFactorDi_TwoFactorFragmentFactoryFactory(module, emailEnrollmentViewModelFactoryProvider, phoneEnrollmentViewModelFactoryProvider, introViewModelFactoryProvider, authyEnrollmentViewModelFactoryProvider, authyDeliveryMethodsViewModelFactoryProvider, externalAuthViewModelFactoryProvider, setupMethodsViewModelFactoryProvider, verificationViewModelFactoryProvider, enrolledAuthMethodsModelFactoryProvider, symantecEnrollmentModelFactoryProvider);
  }

  /**
   * Takes providers rather than resolved factories, so callers outside the usual graph can pass
   * their own Provider implementations and keep creation lazy.
   */
  public static TwoFactorFragmentFactory twoFactorFragmentFactory(TwoFactorDi instance,
      Provider<TwoFactorEmailEnrollmentViewModel.Factory> emailEnrollmentViewModelFactoryProvider,
      Provider<TwoFactorPhoneEnrollmentViewModel.Factory> phoneEnrollmentViewModelFactoryProvider,
      Provider<TwoFactorIntroViewModel.Factory> introViewModelFactoryProvider,
      Provider<TwoFactorAuthyEnrollmentViewModel.Factory> authyEnrollmentViewModelFactoryProvider,
      Provider<TwoFactorAuthyDeliveryMethodsViewModel.Factory> authyDeliveryMethodsViewModelFactoryProvider,
      Provider<TwoFactorExternalAuthenticatorViewModel.Factory> externalAuthViewModelFactoryProvider,
      Provider<TwoFactorSetupMethodsViewModel.Factory> setupMethodsViewModelFactoryProvider,
      Provider<TwoFactorVerificationViewModel.Factory> verificationViewModelFactoryProvider,
      Provider<TwoFactorEnrolledAuthMethodSelectionViewModel.Factory> enrolledAuthMethodsModelFactoryProvider,
      Provider<TwoFactorSymantecEnrollmentViewModel.Factory> symantecEnrollmentModelFactoryProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, which turns
    // a missing fragment factory into an immediate failure at injection time.
    return Preconditions.checkNotNullFromProvides(instance.twoFactorFragmentFactory(emailEnrollmentViewModelFactoryProvider, phoneEnrollmentViewModelFactoryProvider, introViewModelFactoryProvider, authyEnrollmentViewModelFactoryProvider, authyDeliveryMethodsViewModelFactoryProvider, externalAuthViewModelFactoryProvider, setupMethodsViewModelFactoryProvider, verificationViewModelFactoryProvider, enrolledAuthMethodsModelFactoryProvider, symantecEnrollmentModelFactoryProvider));
  }
}

package com.welnemex.android.auth.twofactor

import androidx.fragment.app.Fragment
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyDeliveryMethodsViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEmailEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEnrolledAuthMethodSelectionViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorExternalAuthenticatorViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorIntroViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSetupMethodsViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSymantecEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorVerificationViewModel
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory

/**
 * View model factories arrive as providers, so none is obtained until the matching fragment is
 * actually built.
 */
internal class TwoFactorFragmentFactory(
    private val emailEnrollmentViewModelFactory: () -> TwoFactorEmailEnrollmentViewModel.Factory,
    private val phoneEnrollmentViewModelFactory: () -> TwoFactorPhoneEnrollmentViewModel.Factory,
    private val introViewModelFactory: () -> TwoFactorIntroViewModel.Factory,
    private val authyEnrollmentViewModelFactory: () -> TwoFactorAuthyEnrollmentViewModel.Factory,
    private val authyMethodsViewModelFactory: () -> TwoFactorAuthyDeliveryMethodsViewModel.Factory,
    private val externalAuthViewModelFactory: () -> TwoFactorExternalAuthenticatorViewModel.Factory,
    private val setUpMethodsViewModelFactory: () -> TwoFactorSetupMethodsViewModel.Factory,
    private val verificationViewModelFactory: () -> TwoFactorVerificationViewModel.Factory,
    private val enrolledAuthMethodsModelFactory: () -> TwoFactorEnrolledAuthMethodSelectionViewModel.Factory,
    private val symantecEnrollmentViewModelFactory: () -> TwoFactorSymantecEnrollmentViewModel.Factory,
) : FeatureFragmentFactory {

    /**
     * These fragments take a constructor argument, so Android's default no-argument fragment
     * instantiation cannot create them, including when they are recreated. Each entry pairs a
     * fragment class with the lambda that builds it.
     */
    override fun getClassToFragmentPairs(): List<ClassToFragmentProvider<*>> = listOf(
        to(TwoFactorEmailEnrollmentFragment::class.java) {
            // The provider runs again for every fragment instance built, so each instance gets the
            // factory returned at that moment rather than one captured when this list was made.
            TwoFactorEmailEnrollmentFragment(emailEnrollmentViewModelFactory())
        },
        to(TwoFactorPhoneEnrollmentFragment::class.java) {
            TwoFactorPhoneEnrollmentFragment(phoneEnrollmentViewModelFactory())
        },
        to(TwoFactorIntroFragment::class.java) {
            TwoFactorIntroFragment(introViewModelFactory())
        },
        to(TwoFactorSetupMethodsFragment::class.java) {
            TwoFactorSetupMethodsFragment(setUpMethodsViewModelFactory())
        },
        to(TwoFactorAuthyEnrollmentFragment::class.java) {
            TwoFactorAuthyEnrollmentFragment(authyEnrollmentViewModelFactory())
        },
        to(TwoFactorAuthyDeliveryMethodsFragment::class.java) {
            TwoFactorAuthyDeliveryMethodsFragment(authyMethodsViewModelFactory())
        },
        to(TwoFactorExternalAuthenticatorVerificationFragment::class.java) {
            TwoFactorExternalAuthenticatorVerificationFragment(externalAuthViewModelFactory())
        },
        to(TwoFactorVerificationFragment::class.java) {
            TwoFactorVerificationFragment(verificationViewModelFactory())
        },
        to(TwoFactorEnrolledAuthMethodSelectionFragment::class.java) {
            TwoFactorEnrolledAuthMethodSelectionFragment(enrolledAuthMethodsModelFactory())
        },
        to(TwoFactorSymantecEnrollmentFragment::class.java) {
            TwoFactorSymantecEnrollmentFragment(symantecEnrollmentViewModelFactory())
        },
    )
}

/*
 * Maps each two-factor screen's fragment class to a lambda that builds it with its view-model
 * factory, so fragments whose constructors take arguments can still be created from their class.
 * The constructor holds suppliers rather than factories. A supplier is invoked only when its
 * lambda runs, and the getter rebuilds the list on every read, so no factory is obtained until a
 * fragment is actually constructed.
 */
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
 * Each parameter is a function returning a factory, not the factory itself, so every fragment
 * construction calls its supplier again; whether that yields a new or a shared factory depends on
 * what the supplier does.
 */
class TwoFactorFragmentFactory(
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
     * Because this is a custom getter, listOf runs on each access and returns a new list of ten
     * class-to-lambda pairs; repeated reads give equal but distinct lists.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>>
        get() = listOf(
        TwoFactorEmailEnrollmentFragment::class.java to {
            // The lambda body runs once per construction: it calls the supplier first, then passes
            // the resulting factory into the fragment constructor.
            TwoFactorEmailEnrollmentFragment(emailEnrollmentViewModelFactory())
        },
        TwoFactorPhoneEnrollmentFragment::class.java to {
            TwoFactorPhoneEnrollmentFragment(phoneEnrollmentViewModelFactory())
        },
        TwoFactorIntroFragment::class.java to {
            TwoFactorIntroFragment(introViewModelFactory())
        },
        TwoFactorSetupMethodsFragment::class.java to {
            TwoFactorSetupMethodsFragment(setUpMethodsViewModelFactory())
        },
        TwoFactorAuthyEnrollmentFragment::class.java to {
            TwoFactorAuthyEnrollmentFragment(authyEnrollmentViewModelFactory())
        },
        TwoFactorAuthyDeliveryMethodsFragment::class.java to {
            TwoFactorAuthyDeliveryMethodsFragment(authyMethodsViewModelFactory())
        },
        TwoFactorExternalAuthenticatorVerificationFragment::class.java to {
            TwoFactorExternalAuthenticatorVerificationFragment(externalAuthViewModelFactory())
        },
        TwoFactorVerificationFragment::class.java to {
            TwoFactorVerificationFragment(verificationViewModelFactory())
        },
        TwoFactorEnrolledAuthMethodSelectionFragment::class.java to {
            TwoFactorEnrolledAuthMethodSelectionFragment(enrolledAuthMethodsModelFactory())
        },
        TwoFactorSymantecEnrollmentFragment::class.java to {
            // Adding a screen means adding both a constructor supplier and a pair here; a fragment
            // class absent from this list has no builder in this factory.
            TwoFactorSymantecEnrollmentFragment(symantecEnrollmentViewModelFactory())
        },
    )
}

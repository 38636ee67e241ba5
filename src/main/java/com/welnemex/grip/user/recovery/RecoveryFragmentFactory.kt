/*
 * Lets a fragment factory build the account-recovery screens, which need a constructor argument.
 * Each of the four fragment classes is paired with a lambda that constructs it, and every lambda
 * passes along the same SignInViewModelFactory supplier as a function, not a ready instance.
 */
package com.welnemex.grip.user.recovery

import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.grip.login.SignInViewModelFactory

class RecoveryFragmentFactory(
    signInViewModelFactory: () -> SignInViewModelFactory,
) : FeatureFragmentFactory {
    /**
     * Each lambda creates a new fragment every time it is invoked.
     */
    override val classToFragmentPairs:
        List<ClassToFragmentProvider<Fragment>> = listOf(
        RecoveryLookupByUsernameFragment::class.java to {
            RecoveryLookupByUsernameFragment(signInViewModelFactory)
        },
        RecoveryMagicLinkChannelSelectionFragment::class.java to {
            RecoveryMagicLinkChannelSelectionFragment(signInViewModelFactory)
        },
        RecoveryMagicLinkSentFragment::class.java to {
            RecoveryMagicLinkSentFragment(signInViewModelFactory)
        },
        RecoveryMagicLinkVerifyFragment::class.java to {
            RecoveryMagicLinkVerifyFragment(signInViewModelFactory)
        }
    )
}

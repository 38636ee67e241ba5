/*
 * Parcelable set of agreement kinds that can travel in a Bundle or Intent; only the privacy policy
 * carries data, its URL.
 */
package com.welnemex.android.common.ui.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class UserAgreementType : Parcelable {
    @Parcelize
    object DocumentDisclosure : UserAgreementType()

    @Parcelize
    object Eula : UserAgreementType()

    @Parcelize
    data class PrivacyPolicy(val privacyPolicyUrl: String) : UserAgreementType()
}

/*
 * Parcelable sealed set of user agreement kinds, so a choice can travel in Android bundles or
 * navigation arguments.
 */
package com.welnemex.android.settings.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class UserAgreementType: Parcelable {
    @Parcelize
    data class DocumentDisclosure(val title: String): UserAgreementType()

    @Parcelize
    data class PrivacyPolicy(val privacyPolicyUrl: String): UserAgreementType()

    /**
     * Eula has no fields, so it is a single object rather than a data class.
     */
    @Parcelize
    object Eula: UserAgreementType()
}

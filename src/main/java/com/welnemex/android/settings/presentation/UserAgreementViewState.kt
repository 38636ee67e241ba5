/*
 * Pairs an agreement type with the agreement text to show.
 */
package com.welnemex.android.settings.presentation

import com.welnemex.android.settings.navigation.UserAgreementType

data class UserAgreementViewState(
    val userAgreementType: UserAgreementType,
    val userAgreementString: String,
)

/*
 * Wraps a UserAgreementType for list display and derives its label from the agreement kind.
 */
package com.welnemex.android.settings.presentation.useragreement

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.UserAgreementType

data class RenderableUserAgreementListItem(val type: UserAgreementType) {

    /**
     * Computed once at construction; the when covers all three cases, and only DocumentDisclosure
     * passes its title into the string resource.
     */
    val name: StringProvider = when (type) {
        UserAgreementType.Eula -> StringProvider.stringProviderForResource(R.string.eula)
        is UserAgreementType.DocumentDisclosure -> StringProvider.stringProviderForResource(R.string.arg_agreement, type.title)
        is UserAgreementType.PrivacyPolicy -> StringProvider.stringProviderForResource(R.string.privacy_policy)
    }
}

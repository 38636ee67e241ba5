/*
 * Turns the institution's credit score link, if present, into a drawer entry with a gauge icon and
 * the link's title as its text.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

internal class CreditScoreDrawerItem(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit
) : () -> NavigationDrawerListObject<*>? {
    /**
     * Returns null when no CREDIT_SCORE link exists; otherwise the entry's transition closes over
     * the found link, so a tap launches exactly that link paired with
     * SelectableNavigationItem.CreditScore through the injected launcher.
     */
    override fun invoke(): NavigationDrawerListObject<*>? {
        // Only the first matching link is used.
        val creditScore = institution.institutionLinks.find { it.type == InstitutionLinkType.CREDIT_SCORE }

        return if (creditScore != null) {
            NavigationDrawerListObject<Any>(
                item = SelectableNavigationItem.CreditScore,
                leadingIcon = R.drawable.icon_outline_gauge_24,
                text = creditScore.title.asStringProvider(),
                preferredTransition = {
                    institutionLinkLauncher(
                        creditScore,
                        SelectableNavigationItem.CreditScore
                    )
                },
            )
        } else {
            null
        }
    }
}

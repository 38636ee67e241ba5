/*
 * Produces the Power Skip drawer entry from the institution's link list. It returns null when no
 * POWER_SKIP_PAYMENT link exists.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

/**
 * Generates a navigation item for launching Power Skip.
 */
class PowerSkipNavigationItem(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit
): () -> NavigationDrawerListObject<*>? {
    override fun invoke(): NavigationDrawerListObject<*>? {
        // The first matching link supplies both the label and the launch target. The lambda
        // forwards that link with the PowerSkip item, so the launcher learns which drawer item
        // triggered it. Unlike the bill-pay link entry, this one leaves isSelectable at its
        // default.
        return institution.institutionLinks.firstOrNull { linkVo ->
            linkVo.type == InstitutionLinkType.POWER_SKIP_PAYMENT
        }?.let { linkVo ->
            NavigationDrawerListObject<Any>(
                item = SelectableNavigationItem.PowerSkip,
                leadingIcon = R.drawable.icon_outline_circleskip_24,
                text = linkVo.title.asStringProvider(),
                preferredTransition = { institutionLinkLauncher.invoke(linkVo, SelectableNavigationItem.PowerSkip) }
            )
        }
    }
}

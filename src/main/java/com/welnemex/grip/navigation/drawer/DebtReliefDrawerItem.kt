/*
 * Builds the debt-relief drawer entry only when the institution has a link of the DEBT_RELIEF
 * type. The entry's label comes from that link's title. Its transition, a DebtReliefLinkClick,
 * hands the same link and item back to the launcher supplied by the caller.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

class DebtReliefDrawerItem(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject<*>? {
    override fun invoke(): NavigationDrawerListObject<*>? {
        // Only the first matching link is used, so any later links of the same type are ignored.
        val link = institution.institutionLinks.firstOrNull { it.type == InstitutionLinkType.DEBT_RELIEF }
        // With no matching link this returns null and no entry is built for the institution.
        return link?.let {
            NavigationDrawerListObject(
                item = SelectableNavigationItem.DebtRelief,
                leadingIcon = R.drawable.icon_outline_lifepreserver_24,
                text = link.title.asStringProvider(),
                preferredTransition = DebtReliefLinkClick(
                    institutionLinkLauncher = institutionLinkLauncher,
                    link = link,
                    navigationItem = SelectableNavigationItem.DebtRelief,
                ),
            )
        }
    }
}

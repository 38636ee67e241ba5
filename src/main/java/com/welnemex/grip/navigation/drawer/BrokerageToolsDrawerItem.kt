package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

/**
 * Drawer item allowing the
 * user to navigate to Brokerage tools. This implementation launches the
 * institution's [InstitutionLink] of that type, and returns null if there is none.
 *
 * @param institution Institution whose links are searched.
 */
internal class BrokerageToolsDrawerItem(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit
) : () -> NavigationDrawerListObject<*>? {
    override fun invoke(): NavigationDrawerListObject<*>? {
        // Only the first link of this type is used and duplicates are ignored. If there is none,
        // this returns null and no item is built.
        val link = institution.institutionLinks.firstOrNull { it.type == InstitutionLinkType.BROKERAGE_TOOLS }
        return link?.let {
            val navigationItem = SelectableNavigationItem.BrokerageTools
            // The same navigation item is both the list key and the launcher's tag. The label
            // comes from the link's title, and the item starts unselected.
            NavigationDrawerListObject(
                    item = navigationItem,
                    leadingIcon = R.drawable.icon_graph_24,
                    text = link.title.asStringProvider(),
                    preferredTransition = BrokerageToolsClickAction(
                            institutionLinkLauncher,
                            link,
                            navigationItem
                    ),
            )
        }
    }
}

/*
 * Builds the navigation drawer entry for charitable giving from the primary institution's links,
 * or yields nothing when the institution has no such link. Calling the instance looks up the link
 * each time, and tapping the built entry hands that link and the CharitableGiving item to the
 * launcher supplied by the constructor.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

internal class CharitableGivingDrawerItem(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit
) : () -> NavigationDrawerListObject<*>? {
    override fun invoke(): NavigationDrawerListObject<*>? {
        // find takes the first link of this type, so any later duplicates are ignored.
        val charitableGiving = institution.institutionLinks.find { it.type == InstitutionLinkType.CHARITABLE_GIVING }

        return if (charitableGiving != null) {
            NavigationDrawerListObject<Any>(
                item = SelectableNavigationItem.CharitableGiving,
                leadingIcon = R.drawable.icon_outline_donate_24,
                text = charitableGiving.title.asStringProvider(),
                preferredTransition = {
                    institutionLinkLauncher(
                        charitableGiving,
                        SelectableNavigationItem.CharitableGiving
                    )
                },
            )
        } else {
            null
        }
    }
}

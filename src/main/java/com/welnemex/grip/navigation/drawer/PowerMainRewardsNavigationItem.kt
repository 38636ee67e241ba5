/*
 * Turns the primary institution's POWER_MAIN_REWARDS link, if it has one, into a drawer row and
 * otherwise returns null. The row's text is the link's title. Its transition is a
 * PowerMainRewardsClickAction given the launcher, the link and the PowerMainRewards item by name,
 * so a click reaches the launcher with exactly this link.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

internal class PowerMainRewardsNavigationItem(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject<*>? {
    override fun invoke(): NavigationDrawerListObject<*>? {
        // Each invoke repeats the lookup; the first matching link wins, and later links of the
        // same type are ignored.
        return institution.institutionLinks.firstOrNull {
            it.type == InstitutionLinkType.POWER_MAIN_REWARDS
        }?.let { powerMainRewards ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.PowerMainRewards,
                leadingIcon = R.drawable.icon_star_empty_24,
                text = powerMainRewards.title.asStringProvider(),
                preferredTransition = PowerMainRewardsClickAction(
                    institutionLinkLauncher = institutionLinkLauncher,
                    link = powerMainRewards,
                    navigationItem = SelectableNavigationItem.PowerMainRewards,
                ),
            )
        }
    }
}

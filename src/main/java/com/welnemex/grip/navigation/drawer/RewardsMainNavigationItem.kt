/*
 * Builds the rewards main drawer row when the primary institution has a REWARDS_MAIN link and
 * returns null when it does not. The row uses the link's title as its text. It wires up a
 * RewardsMainClickAction from the launcher, the matched link and the RewardsMain item, passed by
 * position in the order that action's constructor declares.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

internal class RewardsMainNavigationItem(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject<*>? {
    override fun invoke(): NavigationDrawerListObject<*>? {
        // A null result means no row; when several REWARDS_MAIN links exist, the first in list
        // order is the one shown.
        return institution.institutionLinks.firstOrNull {
            it.type == InstitutionLinkType.REWARDS_MAIN
        }?.let { rewardsLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.RewardsMain,
                leadingIcon = R.drawable.icon_outline_starempty_24,
                text = rewardsLink.title.asStringProvider(),
                preferredTransition = RewardsMainClickAction(
                    institutionLinkLauncher,
                    rewardsLink,
                    SelectableNavigationItem.RewardsMain
                ),
            )
        }
    }
}

/*
 * Click handler for the power main rewards row: it discards the clicked node and calls the
 * launcher with its fixed link and the PowerMainRewards item, so the result is the same on every
 * click.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.institution.model.InstitutionLink

internal class PowerMainRewardsClickAction(
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
    private val link: InstitutionLink,
    private val navigationItem: SelectableNavigationItem.PowerMainRewards,
) : (Any) -> Unit {
    override operator fun invoke(node: Any) {
        institutionLinkLauncher(link, navigationItem)
    }
}

/*
 * Click handler for the rewards main row: it ignores its node argument and passes the stored link
 * and the RewardsMain item to the launcher on every call.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.institution.model.InstitutionLink

internal class RewardsMainClickAction(
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
    private val link: InstitutionLink,
    private val navigationItem: SelectableNavigationItem.RewardsMain,
) : (Any) -> Unit {
    override operator fun invoke(node: Any) {
        institutionLinkLauncher(link, navigationItem)
    }
}

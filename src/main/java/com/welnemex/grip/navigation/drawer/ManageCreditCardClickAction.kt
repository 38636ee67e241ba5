/*
 * Click handler for the manage credit card row: the node it receives is unused, and each call
 * passes the stored link and the ManageCreditCard item to the launcher.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.institution.model.InstitutionLink

internal class ManageCreditCardClickAction(
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
    private val link: InstitutionLink,
    private val navigationItem: SelectableNavigationItem.ManageCreditCard,
) : (Any) -> Unit {
    override operator fun invoke(node: Any) {
        institutionLinkLauncher(link, navigationItem)
    }
}

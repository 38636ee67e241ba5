/*
 * Click handler for the card controls drawer row: it ignores the node it is invoked with and
 * passes the stored link and CardControls item to the launcher.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.institution.model.InstitutionLink

internal class CardControlsClickAction(
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
    private val link: InstitutionLink,
    private val navigationItem: SelectableNavigationItem.CardControls,
) : (Any) -> Unit {
    override operator fun invoke(node: Any) {
        institutionLinkLauncher(link, navigationItem)
    }
}

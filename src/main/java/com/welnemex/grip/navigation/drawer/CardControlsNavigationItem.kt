/*
 * Supplies the card controls drawer row for the primary institution, or null when the institution
 * has no CARD_CONTROLS link. On each invoke it searches the institution's links again and uses the
 * matched link's title as the row text. It attaches a CardControlsClickAction carrying the same
 * launcher and link, so a tap reaches the launcher with that link.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

internal class CardControlsNavigationItem(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject<*>? {
    override fun invoke(): NavigationDrawerListObject<*>? {
        // With several CARD_CONTROLS links, firstOrNull picks the earliest in list order and
        // ignores the rest.
        return institution.institutionLinks.firstOrNull {
            it.type == InstitutionLinkType.CARD_CONTROLS
        }?.let { cardControlsLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.CardControls,
                leadingIcon = R.drawable.icon_credit_card_24,
                text = cardControlsLink.title.asStringProvider(),
                preferredTransition = CardControlsClickAction(
                    institutionLinkLauncher = institutionLinkLauncher,
                    link = cardControlsLink,
                    navigationItem = SelectableNavigationItem.CardControls,
                ),
            )
        }
    }
}

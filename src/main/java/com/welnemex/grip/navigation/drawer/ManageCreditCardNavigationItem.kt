/*
 * Returns the manage credit card drawer row for the primary institution, or null when no
 * MANAGE_CREDIT_CARD link is present. The matched link's title becomes the row text. A
 * ManageCreditCardClickAction holding the launcher, the link and the ManageCreditCard item becomes
 * the row's transition, so a click invokes the launcher with that link.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

internal class ManageCreditCardNavigationItem(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject<*>? {
    override fun invoke(): NavigationDrawerListObject<*>? {
        // Only the first MANAGE_CREDIT_CARD link counts. A CREDIT_CARD_FEATURES link, which the
        // features row shows with the same drawable, never matches here.
        return institution.institutionLinks.firstOrNull {
            it.type == InstitutionLinkType.MANAGE_CREDIT_CARD
        }?.let { managedCreditCardLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.ManageCreditCard,
                leadingIcon = R.drawable.icon_outline_creditcard_24,
                text = managedCreditCardLink.title.asStringProvider(),
                preferredTransition = ManageCreditCardClickAction(
                    institutionLinkLauncher,
                    managedCreditCardLink,
                    SelectableNavigationItem.ManageCreditCard
                ),
            )
        }
    }
}

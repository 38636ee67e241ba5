/*
 * Produces the credit card features drawer row from the primary institution's links, or returns
 * null if there is no CREDIT_CARD_FEATURES link. The row shows the link's title, and its
 * transition is a CreditCardFeaturesClickAction built from the navigator, the matched link and the
 * CreditCardFeatures item. These arguments are passed by position, so their order must match that
 * action's constructor.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

internal class CreditCardFeaturesNavigationItem(
    private val institution: PrimaryInstitution,
    private val creditCardFeaturesNavigator: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject<*>? {
    override fun invoke(): NavigationDrawerListObject<*>? {
        // The search runs on every invoke, so the result reflects the institution's links at call
        // time, not at construction.
        return institution.institutionLinks.firstOrNull {
            it.type == InstitutionLinkType.CREDIT_CARD_FEATURES
        }?.let { managedCreditCardLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.CreditCardFeatures,
                leadingIcon = R.drawable.icon_outline_creditcard_24,
                text = managedCreditCardLink.title.asStringProvider(),
                preferredTransition = CreditCardFeaturesClickAction(
                    creditCardFeaturesNavigator,
                    managedCreditCardLink,
                    SelectableNavigationItem.CreditCardFeatures
                ),
            )
        }
    }
}

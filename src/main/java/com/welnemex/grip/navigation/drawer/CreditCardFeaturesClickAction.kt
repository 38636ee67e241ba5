/*
 * Click handler for the credit card features row: it ignores the node argument and calls the
 * navigator with the stored link and the CreditCardFeatures item, so every tap sends the same
 * pair.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.institution.model.InstitutionLink

internal class CreditCardFeaturesClickAction(
    private val creditCardFeaturesNavigator: (InstitutionLink, SelectableNavigationItem) -> Unit,
    private val link: InstitutionLink,
    private val navigationItem: SelectableNavigationItem.CreditCardFeatures,
) : (Any) -> Unit {
    override operator fun invoke(node: Any) {
        creditCardFeaturesNavigator(link, navigationItem)
    }
}

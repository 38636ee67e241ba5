/*
 * Builds the optional drawer row for the primary institution's budget tools link. On each invoke
 * it looks up that link and wraps it into a row that shows the link's title, using a
 * BudgetToolsClickAction built from the launcher, the link and the BudgetTools item as the row's
 * transition.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

internal class BudgetToolsNavigationItem(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject<*>? {
    override fun invoke(): NavigationDrawerListObject<*>? {
        // Only the first BUDGET_TOOLS link in list order is used, and any later ones are ignored;
        // if the institution has none, the result is null and no row is built.
        return institution.institutionLinks.firstOrNull {
            it.type == InstitutionLinkType.BUDGET_TOOLS
        }?.let { budgetToolsLink ->
            NavigationDrawerListObject(
                item = SelectableNavigationItem.BudgetTools,
                leadingIcon = R.drawable.icon_outline_reports_24,
                text = budgetToolsLink.title.asStringProvider(),
                preferredTransition = BudgetToolsClickAction(
                    launcher = institutionLinkLauncher,
                    link = budgetToolsLink,
                    navigationItem = SelectableNavigationItem.BudgetTools,
                ),
            )
        }
    }
}

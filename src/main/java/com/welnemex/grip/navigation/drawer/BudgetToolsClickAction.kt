/*
 * Click handler that hands a stored institution link and the BudgetTools navigation item to the
 * launcher function.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.institution.model.InstitutionLink

internal class BudgetToolsClickAction(
    private val launcher: (InstitutionLink, SelectableNavigationItem) -> Unit,
    private val link: InstitutionLink,
    private val navigationItem: SelectableNavigationItem.BudgetTools
) : (Any) -> Unit {
    /**
     * The argument is ignored, so every call makes the same launcher call.
     */
    override fun invoke(it: Any) {
        launcher(link, navigationItem)
    }
}

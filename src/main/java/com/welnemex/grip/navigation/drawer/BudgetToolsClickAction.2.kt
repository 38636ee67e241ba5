package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.institution.model.InstitutionLink

internal class BudgetToolsClickAction(
    private val launcher: (InstitutionLink, SelectableNavigationItem) -> Unit,
    private val link: InstitutionLink,
    private val navigationItem: SelectableNavigationItem.BudgetTools,
) : (Any) -> Unit {
    /**
     * The node argument is ignored. Every click launches the same link and BudgetTools item
     * captured at construction.
     */
    override operator fun invoke(node: Any) {
        launcher(link, navigationItem)
    }
}

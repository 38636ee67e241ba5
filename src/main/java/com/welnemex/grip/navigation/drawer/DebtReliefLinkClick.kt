/*
 * Acts as a transition that ignores its argument. Each call passes the stored debt-relief link and
 * item to the launcher.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.institution.model.InstitutionLink

class DebtReliefLinkClick(
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
    private val link: InstitutionLink,
    private val navigationItem: SelectableNavigationItem.DebtRelief,
) : (Any) -> Unit {
    /**
     * Takes Any, so any receiver can trigger it.
     */
    override fun invoke(it: Any) {
        institutionLinkLauncher(link, navigationItem)
    }
}

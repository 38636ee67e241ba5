/*
 * Produces the check processing drawer entry on demand, labelled with the institution link's own
 * title rather than a string resource. The instance is itself a function: each call searches the
 * institution's links again, so the result follows whatever links the institution holds at call
 * time.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

internal class CheckProcessingDrawerItem(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject<*>? {
    override fun invoke(): NavigationDrawerListObject<*>? {
        val checkProcessing = institution.institutionLinks.find { it.type == InstitutionLinkType.CHECK_PROCESSING }

        return if (checkProcessing != null) {
            NavigationDrawerListObject<Any>(
                item = SelectableNavigationItem.CheckProcessing,
                leadingIcon = R.drawable.icon_check_24,
                text = checkProcessing.title.asStringProvider(),
                preferredTransition = {
                    institutionLinkLauncher(
                        checkProcessing,
                        SelectableNavigationItem.CheckProcessing
                    )
                },
            )
        } else {
            // No CHECK_PROCESSING link means no entry, so callers get null instead of an item
            // whose tap would have no link to open.
            null
        }
    }
}

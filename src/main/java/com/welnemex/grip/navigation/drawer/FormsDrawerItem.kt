/*
 * Supplies the drawer entry for institution forms when the primary institution lists a FORMS link,
 * and null otherwise. The entry's text comes from the link's title, and its transition passes the
 * found link with SelectableNavigationItem.Form to the injected launcher.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

internal class FormsDrawerItem(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
) : () -> NavigationDrawerListObject<*>? {
    override fun invoke(): NavigationDrawerListObject<*>? {
        // If several FORMS links exist, find keeps the first one in list order.
        val forms = institution.institutionLinks.find { it.type == InstitutionLinkType.FORMS }

        return if (forms != null) {
            NavigationDrawerListObject<Any>(
                item = SelectableNavigationItem.Form,
                leadingIcon = R.drawable.icon_outline_form_24,
                text = forms.title.asStringProvider(),
                preferredTransition = {
                    institutionLinkLauncher(
                        forms,
                        SelectableNavigationItem.Form
                    )
                },
            )
        } else {
            null
        }
    }
}

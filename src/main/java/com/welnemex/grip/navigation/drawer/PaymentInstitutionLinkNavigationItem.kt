/*
 * Produces the drawer entry that opens the institution's responsive bill-pay link through the
 * injected launcher. It returns null when the institution has no link of that type.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R

/**
 * Generates a navigation item for launching Payments as an Institution Link.
 * Used when the institution has a responsive bill pay link.
 */
class PaymentInstitutionLinkNavigationItem(
    private val institution: PrimaryInstitution,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit
): () -> NavigationDrawerListObject<*>? {
    /**
     * Only the first RESPONSIVE_BILL_PAY link counts, and its title becomes the label. On click,
     * the lambda passes that same link, together with the PaymentInstitutionLink item, to the
     * launcher. This entry sets isSelectable to false. The built-in Payments entry leaves that
     * flag at its default.
     */
    override fun invoke(): NavigationDrawerListObject<*>? {
        return institution.institutionLinks.firstOrNull { linkVo ->
            linkVo.type == InstitutionLinkType.RESPONSIVE_BILL_PAY
        }?.let { linkVo ->
            NavigationDrawerListObject<Any>(
                item = SelectableNavigationItem.PaymentInstitutionLink,
                leadingIcon = R.drawable.icon_outline_bill_24,
                text = linkVo.title.asStringProvider(),
                preferredTransition = { institutionLinkLauncher.invoke(linkVo, SelectableNavigationItem.PaymentInstitutionLink) },
                isSelectable = false
            )
        }
    }
}

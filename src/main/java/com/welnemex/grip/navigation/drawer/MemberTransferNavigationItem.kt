/*
 * Builds the drawer entry for member-to-member transfers and prefers an institution-supplied link
 * over the built-in screen. A matching link gives an entry titled by that link, launched through
 * the injected launcher. Without a link, the abilities flag decides between the built-in transfer
 * screen and null.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R
import com.welnemex.grip.navigation.MemberTransferNavigation

/**
 * Generates the Member Transfer navigation item from the institution's member-to-member
 * transfer link, or, when there is no such link, if member-to-member transfers are allowed.
 */
class MemberTransferNavigationItem(
    private val institution: PrimaryInstitution,
    private val abilities: InstitutionAbilitiesVo,
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit
): () -> NavigationDrawerListObject<*>? {
    override fun invoke(): NavigationDrawerListObject<*>? {
        // Only the first link of type POWER_MEMBER_TO_MEMBER_TRANSFERS is used, and any later
        // duplicates are ignored. The click lambda captures that link, so the launcher gets the
        // same link whose title is shown.
        return institution.institutionLinks.firstOrNull { linkVo -> linkVo.type == InstitutionLinkType.POWER_MEMBER_TO_MEMBER_TRANSFERS }
            ?.let { linkVo ->
                NavigationDrawerListObject<Any>(
                    item = SelectableNavigationItem.MemberTransfer,
                    leadingIcon = R.drawable.icon_outline_fi_24,
                    text = linkVo.title.asStringProvider(),
                    preferredTransition = { institutionLinkLauncher.invoke(linkVo, SelectableNavigationItem.MemberTransfer) }
                )
            } ?: if (abilities.memberToMemberTransfers) {
            // The let block always builds a non-null object. So this fallback runs only when
            // firstOrNull finds no matching link.
            NavigationDrawerListObject(
                item = SelectableNavigationItem.MemberTransfer,
                leadingIcon = R.drawable.icon_outline_fi_24,
                text = StringProvider.stringProviderForResource(R.string.member_transfer),
                preferredTransition = MemberTransferNavigation::showMemberTransfer,
            )
        } else {
            // With no link and member-to-member transfers not allowed, no entry is produced.
            null
        }
    }
}

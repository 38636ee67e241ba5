/*
 * Click callback for the member-to-member transfer entry: whatever argument it receives is
 * ignored, and every call launches the same link given at construction, tagged
 * SelectableNavigationItem.MemberTransfer.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.institution.model.InstitutionLink

internal class MemberTransferClickHandler(
    private val institutionLinkLauncher: (InstitutionLink, SelectableNavigationItem) -> Unit,
    private val memberToMemberTransfersLink: InstitutionLink
): (Any) -> Unit {
    override fun invoke(it: Any) =
        institutionLinkLauncher(
            memberToMemberTransfersLink,
            SelectableNavigationItem.MemberTransfer
        )
}

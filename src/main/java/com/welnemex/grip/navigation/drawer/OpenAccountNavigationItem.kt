/*
 * Builds the drawer entry for opening an account. The return type is non-null, so this factory
 * never omits its entry.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.grip.R
import com.welnemex.grip.navigation.AccountNavigation

class OpenAccountNavigationItem(
    private val institution: PrimaryInstitution
): () -> NavigationDrawerListObject<*> {
    /**
     * The label comes from the institution's account-opening message text, not from a string
     * resource. The entry is flagged as not selectable.
     */
    override fun invoke(): NavigationDrawerListObject<*> =
        NavigationDrawerListObject(
            item = SelectableNavigationItem.OpenAccount,
            leadingIcon = R.drawable.icon_outline_circleplus_24,
            text = institution.messages.accountOpeningLinksLabelText.asStringProvider(),
            preferredTransition = AccountNavigation::showOpenAccount,
            isSelectable = false
        )
}

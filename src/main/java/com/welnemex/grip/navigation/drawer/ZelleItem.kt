/*
 * Builds the fixed drawer entry for sending money with Zelle. It pairs a selectable item, an icon
 * and a string-resource label with ShowZelleActivity, the transition run when the entry is chosen.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R

object ZelleItem : () -> NavigationDrawerListObject<*> {
    /**
     * Builds a new list object on each call; this entry is never left out.
     */
    override fun invoke(): NavigationDrawerListObject<*> =
        NavigationDrawerListObject(
            item = SelectableNavigationItem.Zelle,
            leadingIcon = R.drawable.icon_outline_circledollar_24,
            text = StringProvider.stringProviderForResource(R.string.send_money_with_zelle),
            preferredTransition = ShowZelleActivity,
        )
}

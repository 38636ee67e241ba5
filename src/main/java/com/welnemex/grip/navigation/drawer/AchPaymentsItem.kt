/*
 * Builds the fixed drawer entry for ACH payments. It pairs a selectable item, an icon and a
 * string-resource label with NavigateToAchPayments, the transition that takes the main activity.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R

object AchPaymentsItem : () -> NavigationDrawerListObject<*> {
    /**
     * Builds a new list object on each call; this entry is never left out.
     */
    override fun invoke(): NavigationDrawerListObject<*> =
        NavigationDrawerListObject(
            item = SelectableNavigationItem.AchPayments,
            leadingIcon = R.drawable.icon_outline_ach_24,
            text = StringProvider.stringProviderForResource(R.string.ach_payments),
            preferredTransition = NavigateToAchPayments,
        )
}

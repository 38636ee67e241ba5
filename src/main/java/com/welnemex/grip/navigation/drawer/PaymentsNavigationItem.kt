/*
 * Provides the fixed Payments drawer entry, which opens the payments landing screen through
 * MainActivity.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R
import com.welnemex.grip.activity.MainActivity

/**
 * This is a singleton with no inputs, so every call builds an equivalent entry with a
 * resource-based label. It never returns null, unlike the link-based payment entry.
 */
internal object PaymentsNavigationItem: () -> NavigationDrawerListObject<*> {
    override fun invoke() =  NavigationDrawerListObject(
        item = SelectableNavigationItem.Payments,
        leadingIcon = R.drawable.icon_outline_bill_24,
        text = StringProvider.stringProviderForResource(R.string.payments),
        preferredTransition = MainActivity::navigateToPaymentsLanding
    )
}

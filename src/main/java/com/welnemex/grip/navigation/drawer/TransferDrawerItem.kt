/*
 * Defines the transfers drawer entry as a top-level lambda. Unlike the link-based entries it never
 * returns null, takes its label from the transfers string resource, and navigates through
 * TransferNavigation::showTransfer.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R
import com.welnemex.grip.navigation.TransferNavigation

internal val TransferDrawerItem = {
    NavigationDrawerListObject(
        item = SelectableNavigationItem.Transfer,
        leadingIcon = R.drawable.icon_outline_transfer_24,
        text = StringProvider.stringProviderForResource(R.string.transfers),
        preferredTransition = TransferNavigation::showTransfer
    )
}

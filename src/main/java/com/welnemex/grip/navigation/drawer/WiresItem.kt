/*
 * Builds the fixed drawer entry for wire approval. It pairs a selectable item, an icon and a
 * string-resource label with ShowWires, the transition run when the entry is chosen.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R

object WiresItem : () -> NavigationDrawerListObject<*> {
    /**
     * Builds a new list object on each call, with no condition on the institution.
     */
    override fun invoke(): NavigationDrawerListObject<*> =
        NavigationDrawerListObject(
            item = SelectableNavigationItem.Wires,
            leadingIcon = R.drawable.icon_outline_wires_24,
            text = StringProvider.stringProviderForResource(R.string.approve_wire),
            preferredTransition = ShowWires,
        )
}

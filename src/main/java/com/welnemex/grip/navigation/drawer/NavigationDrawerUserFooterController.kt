/*
 * Builds recycler models for the drawer's user footer items from a NavigationDrawerViewState held
 * in data, which uses a RebuildProperty delegate. Each footer item becomes a
 * NavigationDrawerListItemEpoxyModel whose click is forwarded to the constructor's listener.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.NavigationDrawerObject
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class NavigationDrawerUserFooterController(
    private val onNavigateListener: (NavigationDrawerObject<*>) -> Unit
) : RecyclerController() {

    var data: NavigationDrawerViewState? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        // While no state has been assigned the footer gets an empty model list.
        val data = data ?: return emptyList()

        return data.userFooterNavigationItems.map {
            navigationItem(data = data, listItem = it)
        }.toList()
    }

    private fun navigationItem(
        data: NavigationDrawerViewState,
        listItem: NavigationDrawerListObject<*>
    ): RecyclerModel<*> {
        // An item is marked selected only when its selectableNavigationItem equals the state's
        // selectedItem; the id joins the domain constant with that item's toString, so items whose
        // selectable items print alike share an id.
        return NavigationDrawerListItemEpoxyModel(
            icon = listItem.leadingIcon,
            name = listItem.text,
            indicatorCount = listItem.trailingBadgeCount,
            selected = listItem.selectableNavigationItem == data.selectedItem,
            clickListener = { onNavigateListener(listItem) }
        ).id(ID_LIST_ITEM_DOMAIN, listItem.selectableNavigationItem.toString())
    }

    companion object {
        private const val ID_LIST_ITEM_DOMAIN = "NavigationDrawerListItem"
    }
}

/*
 * Builds the navigation drawer's recycler models from the current view state: an institution logo
 * row, a divider, then one row per navigation item. Each row marks itself selected by matching the
 * state's selection and forwards clicks to the listener given at construction.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.NavigationDrawerListObject
import com.welnemex.android.common.ui.NavigationDrawerObject
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.grip.R

class NavigationDrawerController(private val onNavigateListener: (NavigationDrawerObject<*>) -> Unit) :
    RecyclerController() {

    /**
     * Holds the state the rows are built from; null means nothing is shown yet.
     */
    var data: NavigationDrawerViewState? by RebuildProperty(null)

    /**
     * Until data is set, the drawer has no rows at all.
     */
    override fun createModels() = data?.let { createModels(it) } ?: emptyList()

    private fun createModels(model: NavigationDrawerViewState) = buildList {
        add(institutionLogo())
        add(divider())
        addAll(model.navigationItems.map { navigationItem(model, it) })
    }.toList()

    /**
     * A row is selected when its selectable item equals the state's selected item. Its id pairs a
     * fixed domain with that item's string form, so rows are identified by item rather than by
     * position.
     */
    private fun navigationItem(model: NavigationDrawerViewState, it: NavigationDrawerListObject<*>) =
        NavigationDrawerListItemEpoxyModel(
            icon = it.leadingIcon,
            name = it.text,
            indicatorCount = it.trailingBadgeCount,
            selected = it.selectableNavigationItem == model.selectedItem,
            { onNavigateListener(it) },
        ).id(ID_LIST_ITEM_DOMAIN, it.selectableNavigationItem.toString())

    private fun institutionLogo() =
        SingleViewEpoxyModel(R.layout.view_navigation_drawer_institution_logo).apply { id(ID_INSTITUTION_LOGO) }

    private fun divider() =
        SingleViewEpoxyModel(R.layout.row_navigation_list_divider).apply { id(ID_DIVIDER) }

    companion object {
        private const val ID_INSTITUTION_LOGO = "NavigationDrawerInstitutionLogo"
        private const val ID_DIVIDER = "NavigationDrawerDivider"
        private const val ID_LIST_ITEM_DOMAIN = "NavigationDrawerListItem"
    }
}

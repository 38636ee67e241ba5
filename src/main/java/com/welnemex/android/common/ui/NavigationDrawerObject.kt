package com.welnemex.android.common.ui

/**
 * An item that the user can select in the navigation drawer.
 *
 * [navigate] passes the given helper to [navigator].
 */
open class NavigationDrawerObject<T>(
        open val selectableNavigationItem: SelectableNavigationItem,
        open val navigator: (T) -> Unit,
        open val selectItemOnNavigate: Boolean = true
) {
    /**
     * Only runs navigator with the helper; selectItemOnNavigate is never read here.
     */
    fun navigate(navigationHelper: T) {
        navigator.invoke(navigationHelper)
    }
}

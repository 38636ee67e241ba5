/*
 * Operations a host provides for the navigation drawer: opening, closing, locking, highlighting an
 * item, navigating, and opening developer options.
 */
package com.welnemex.android.common.ui

interface NavigationDrawerCallbacks {
  fun openDevOptions()
  fun <T> navigate(navigationObject: NavigationDrawerObject<T>)
  fun openNavigationDrawer()
  fun closeNavigationDrawer()
  fun isNavigationDrawerOpen(): Boolean
  fun setNavigationDrawerLocked(locked: Boolean)
  fun setHighlightedNavigationDrawerItem(selectedNavigationItem: SelectableNavigationItem?)
}

/*
 * Sealed, so a when over these three icons can be exhaustive.
 */
package com.welnemex.android.common.ui

sealed class NavigationIcon {
    object UpArrow : NavigationIcon()
    object Drawer : NavigationIcon()
    object Cancel : NavigationIcon()
}

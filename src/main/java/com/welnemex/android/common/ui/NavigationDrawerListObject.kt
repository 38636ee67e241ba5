package com.welnemex.android.common.ui

/**
 * A drawer row: [item] is what it selects, [leadingIcon] its icon, [trailingBadgeCount] the count
 * shown after the text, [preferredTransition] how it navigates. [isSelectable] is passed up as
 * selectItemOnNavigate.
 */
data class NavigationDrawerListObject<T>(
        val item: SelectableNavigationItem,
        val leadingIcon: Int,
        val text: StringProvider,
        val trailingBadgeCount: Int = 0,
        val preferredTransition: (T) -> Unit,
        val isSelectable: Boolean = true
) : NavigationDrawerObject<T>(item, preferredTransition, isSelectable)

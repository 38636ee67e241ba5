package com.welnemex.android.common.ui

/**
 * selectItemOnNavigate is overridden here rather than passed up, so this class's value wins.
 */
data class NavigationDrawerListObject<T>(
        override val selectableNavigationItem: SelectableNavigationItem,
        val imageResId: Int,
        val text: StringProvider,
        val indicatorCount: Int = 0,
        override val navigator: (T) -> Unit,
        override val selectItemOnNavigate: Boolean = true
) : NavigationDrawerObject<T>(selectableNavigationItem, navigator)

/*
 * Describes how a toolbar should be shown, as a closed set of modes: a standard titled bar, a
 * black-and-white one, a search field, a spinner of resource-backed choices, a hidden bar, or a
 * bar drawn with a set alpha. Each variant carries only the values its mode needs, so a `when`
 * over this class can pick the rendering exhaustively.
 */
package com.welnemex.android.common.ui

import androidx.annotation.ArrayRes
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes

sealed class ToolbarConfiguration {
    data class Standard(
        val title: StringProvider,
        val subtitle: StringProvider? = null,
        val elevation: Int = R.dimen.toolbar_elevation,
        val navigationIcon: NavigationIcon
    ) : ToolbarConfiguration()

    data class BlackAndWhite(
        val title: StringProvider,
        val subtitle: String? = null,
        val navigationIcon: NavigationIcon
    ) : ToolbarConfiguration()

    data class Search(
        val hint: StringProvider,
        val navigationIcon: NavigationIcon,
        val startingQuery: String
    ) : ToolbarConfiguration()

    data class Spinner(
        @ArrayRes val choiceArrayResId: Int,
        @LayoutRes val itemLayoutResId: Int,
        @LayoutRes val dropdownItemLayoutResId: Int,
        val dropdownListName: String,
        val icon: NavigationIcon,
        val initialSelectionPosition: Int
    ) : ToolbarConfiguration()

    object HiddenToolbar : ToolbarConfiguration()

    /**
     * The annotation limits alpha to 0..255. The default 0xFF equals 255, the top of that range.
     */
    data class AlphaToolbar(
        val title: StringProvider,
        val subtitle: String? = null,
        val navigationIcon: NavigationIcon,
        @IntRange(from = 0, to = 255)
        val alpha: Int = 0xFF
    ) : ToolbarConfiguration()
}

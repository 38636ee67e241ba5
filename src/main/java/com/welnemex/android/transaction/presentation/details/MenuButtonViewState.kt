/*
 * Derives theme attribute ids for a menu button's background, icon and title colors from whether
 * it has data.
 */
package com.welnemex.android.transaction.presentation.details

import com.welnemex.android.transaction.R

data class MenuButtonViewState(
    val hasData: Boolean,
    val title: Int
) {
    /**
     * These are attribute ids, so they must be resolved against the current theme before use.
     */
    val backgroundColor: Int = if (hasData) R.attr.body_text_highlight_color else R.attr.inline_icon_background_color
    val iconColor: Int = if (hasData) R.attr.primary_content_background_color else R.attr.inline_icon_color
    val titleColor: Int = if (hasData) R.attr.body_text_highlight_color else R.attr.body_text_primary_color
}

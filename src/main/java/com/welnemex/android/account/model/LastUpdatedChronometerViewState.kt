package com.welnemex.android.account.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.StringProvider

/**
 * View state of a last-updated chronometer view.
 */
sealed class LastUpdatedChronometerViewState {

    /**
     * State that should be rendered as a simple [TextView]
     */
    data class Text(
        val text: StringProvider,
        @ColorRes val color: Int? = null,
        @DrawableRes val leftIcon: Int? = null,
        val applyColorToLeftIcon: Boolean = true
    ) : LastUpdatedChronometerViewState()

    /**
     * State that should be rendered as a [Chronometer], pairing a `text` [TextView] with a
     * [Chronometer]
     */
    data class ChronometerText(
        val prefix: StringProvider? = null,
        val separator: String = " - ",
        val suffix: StringProvider? = null,
        val base: Long,
        val showLastUpdatedInErrorState: Boolean = false
    ) : LastUpdatedChronometerViewState()
}

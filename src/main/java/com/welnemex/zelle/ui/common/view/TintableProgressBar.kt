/*
 * Sets the platform spinner to indeterminate when it is built, and lets code recolour it by
 * replacing the indeterminate tint list.
 */
package com.welnemex.zelle.ui.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorInt

/**
 * Indeterminate spinner whose colour can be set from code.
 */
class TintableProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
    }

    fun setProgressBarTint(@ColorInt color: Int) {
        // valueOf gives the same colour in every view state, so pressed or disabled states look
        // alike.
        indeterminateTintList = ColorStateList.valueOf(color)
    }
}

/*
 * An image view drawn on a filled background with rounded corners. Its fill colour is read once
 * from an XML attribute during construction. The background drawable is rebuilt on each size
 * change so that the corner radius follows the current height.
 */
package com.welnemex.zelle.ui.activity

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.view.drawables.RoundedCornerFilledDrawable

@Suppress("unused", "CanBeParameter", "MemberVisibilityCanPrivate")
internal class RoundedColoredBackgroundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private var bgColor: Int = 0

    init {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.Zelle_RoundedColoredBackgroundImageView)
        val defaultColor = getColorIntFromAttr(context, R.attr.secondary_theme_background_color)
        // If zelle_background_color is not set, the theme's secondary_theme_background_color is
        // used instead.
        bgColor = ta.getColor(R.styleable.Zelle_RoundedColoredBackgroundImageView_zelle_background_color, defaultColor)
        // The typed array is recycled once the colour has been read, and it is not used after this
        // point.
        ta.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // The radius is half the height, so the short sides become full semicircles. For example,
        // a height of 48 px gives a 24 px radius.
        background = RoundedCornerFilledDrawable(bgColor, cornerRadiusPx = height / 2)
    }
}

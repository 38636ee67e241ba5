package com.welnemex.conversations.common

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.Toolbar

/**
 * A simple [Toolbar] subclass, adding the ability to set navigation icon color.
 * You'll still need to have a navigation icon set in order for this change to have any effect.
 *
 * Only the nav icon color is modified.
 */
class DynamicIconColorToolbar : Toolbar {

    /**
     * Stays null until setNavigationIconColor is called; while null, icons are left untinted.
     */
    private var color: Int? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    /** Call the method to set the navigation icon color. */
    fun setNavigationIconColor(color: Int) {
        this.color = color
        updateNavigationIconColor()
    }

    /**
     * Reapplies the stored color so icons set after setNavigationIconColor are tinted too.
     */
    override fun setNavigationIcon(icon: Drawable?) {
        super.setNavigationIcon(icon)
        updateNavigationIconColor()
    }

    override fun setNavigationIcon(resId: Int) {
        super.setNavigationIcon(resId)
        updateNavigationIconColor()
    }

    private fun updateNavigationIconColor() {
        val currentNavIcon = navigationIcon
        // Copied to a local so the null check smart-casts; the property is mutable.
        val color = this.color
        if (currentNavIcon != null && color != null) {
            // SRC_IN keeps the icon's alpha shape and replaces its colors with the tint.
            currentNavIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            currentNavIcon.invalidateSelf()
        }
    }
}

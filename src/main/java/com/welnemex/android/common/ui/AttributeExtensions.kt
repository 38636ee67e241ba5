/*
 * Reads single values from the current theme by attribute. Each reader obtains a one-entry
 * TypedArray, takes index 0 with an OrThrow getter, recycles the array and returns the value. The
 * OrThrow getters throw when the theme does not resolve the attribute, and then recycle is
 * skipped. Visibility and color-mode readers fetch a string attribute and map it to an enum,
 * failing with IllegalStateException on unknown text.
 */
package com.welnemex.android.common.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDimensionOrThrow
import androidx.core.content.res.getDrawableOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.content.res.getStringOrThrow

fun Context.getResourceIdFromAttr(@AttrRes attr: Int): Int {
    // The array has one slot, so index 0 is always the requested attribute.
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attr))
    val resourceId: Int = typedArray.getResourceIdOrThrow(0)
    typedArray.recycle()
    return resourceId
}

fun Context.getColorIntFromAttr(@AttrRes attr: Int): Int {
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attr))
    val color: Int = typedArray.getColorOrThrow(0)
    typedArray.recycle()
    return color
}

fun Context.getDrawableFromAttr(@AttrRes attr: Int): Drawable {
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attr))
    val drawable: Drawable = typedArray.getDrawableOrThrow(0)
    typedArray.recycle()
    return drawable
}

fun Context.getStringFromAttr(@AttrRes attr: Int): String {
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attr))
    val string = typedArray.getStringOrThrow(0)
    typedArray.recycle()
    return string
}

/**
 * The value comes back in pixels, already scaled by the display metrics.
 */
fun Context.getDimensionFromAttr(@AttrRes attr: Int): Float {
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attr))
    val dimension = typedArray.getDimensionOrThrow(0)
    typedArray.recycle()
    return dimension
}

fun Context.getVisibilityFromAttr(@AttrRes attr: Int): VisibilityAttribute {
    return getStringFromAttr(attr = attr).toVisibilityAttribute()
}

/**
 * Matching is exact and case-sensitive, so "Show" or " show" reaches error().
 */
fun String.toVisibilityAttribute(): VisibilityAttribute {
    return when(this) {
        "show" -> VisibilityAttribute.SHOW
        "hide" -> VisibilityAttribute.HIDE
        else -> error("'$this' is not a visibility attribute")
    }
}

fun Context.getColorModeFromAttr(@AttrRes attr: Int): ColorModeAttribute {
    return getStringFromAttr(attr = attr).toColorModeAttribute()
}

fun String.toColorModeAttribute(): ColorModeAttribute {
    return when(this) {
        "dark" -> ColorModeAttribute.DARK
        "light" -> ColorModeAttribute.LIGHT
        else -> error("'$this' is not a color mode attribute")
    }
}

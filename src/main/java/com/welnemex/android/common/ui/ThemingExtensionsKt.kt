/*
 * Sets a TextView's compound drawables from resource ids and tints each one with the color
 * resolved from a single theme attribute. A null id leaves that side without a drawable.
 */
package com.welnemex.android.common.ui

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

fun TextView.setThemedDrawables(@AttrRes themeAttr: Int, @DrawableRes left: Int? = null,
                                @DrawableRes top: Int? = null,
                                @DrawableRes right: Int? = null,
                                @DrawableRes bottom: Int? = null) {
  // mutate comes before setTint so the tint does not spread to other drawables that share state
  // loaded from the same resource. A resource that fails to load gives null, leaving that side
  // empty.
  fun retrieveDrawableAndTheme(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
      ?.mutate()
      ?.apply { setTint(getColorIntFromAttr(context, themeAttr)) }

  setCompoundDrawablesWithIntrinsicBounds(
    left?.let(::retrieveDrawableAndTheme), top?.let(::retrieveDrawableAndTheme),
    right?.let(::retrieveDrawableAndTheme), bottom?.let(::retrieveDrawableAndTheme)
  )
}

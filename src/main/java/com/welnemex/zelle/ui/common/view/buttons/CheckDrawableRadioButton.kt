/*
 * Radio button that draws a filled check-mark circle when checked and an empty circle otherwise.
 * It tints the circle with the link text color when checked and the secondary body text color when
 * unchecked. It is neither clickable nor focusable, so its checked state changes only from code or
 * through a parent.
 */
package com.welnemex.zelle.ui.common.view.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import androidx.core.content.ContextCompat
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.google.android.material.R
import com.google.android.material.radiobutton.MaterialRadioButton

class CheckDrawableRadioButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.radioButtonStyle
) : MaterialRadioButton(context, attrs, defStyleAttr) {

  init {
    // Material theme colors are switched off so that the supportButtonTintList built below sets
    // the colors.
    setUseMaterialThemeColors(false)
    isClickable = false
    isFocusable = false
    isFocusableInTouchMode = false
    compoundDrawablePadding = 0
    setupDrawable()
  }

  private fun setupDrawable() {
    buttonDrawable = StateListDrawable().apply {
      addState(intArrayOf(android.R.attr.state_checked), checkedDrawable())
      // StateListDrawable uses the first entry that matches, so the wildcard must come after the
      // checked entry; placed first, it would match every state.
      addState(StateSet.WILD_CARD, uncheckedDrawable())
    }

    supportButtonTintList = buildButtonTintList()
  }

  private fun buildButtonTintList(): ColorStateList {

    // ColorStateList also takes the first match, so each row pairs with the color at the same
    // index.
    val states = arrayOf(
      intArrayOf(android.R.attr.state_checked),
      intArrayOf(-android.R.attr.state_checked)
    )

    val colors = intArrayOf(
      context.getColorIntFromAttr(com.welnemex.zelle.ui.R.attr.link_button_text_color),
      context.getColorIntFromAttr(com.welnemex.zelle.ui.R.attr.body_text_secondary_color),
    )

    return ColorStateList(states, colors)
  }

  private fun checkedDrawable(): Drawable =
    ContextCompat.getDrawable(context, com.welnemex.zelle.ui.R.drawable.zelle_icon_outline_circlecheckmarkfilled_24)!!

  private fun uncheckedDrawable(): Drawable {
    return ContextCompat.getDrawable(context, com.welnemex.zelle.ui.R.drawable.zelle_icon_outline_circleempty_24)!!
  }
}

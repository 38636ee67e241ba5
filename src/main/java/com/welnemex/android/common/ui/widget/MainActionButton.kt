/*
 * Inflates a layout holding a label and an icon into this LinearLayout, fills them from the
 * actionText and actionImage XML attributes, and sets a 60dp minimum height. Every image change,
 * whether from XML or from setIcon, is followed by reapplyTint, so the icon always carries the
 * theme's body text color.
 */
package com.welnemex.android.common.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.R
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.getColorIntFromAttr

class MainActionButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  private val text: TextView
  private val image: ImageView

  init {
    LayoutInflater.from(context).inflate(R.layout.view_main_action_button, this, true)
    text = findViewById(R.id.main_action_text)
    image = findViewById(R.id.main_action_image)

    val attributes = context.obtainStyledAttributes(attrs, R.styleable.MainActionButton)

    attributes.getString(R.styleable.MainActionButton_actionText)?.let { text.text = it }
    // -1 is the default returned when actionImage is absent, so takeIf drops it and neither the
    // image nor the tint is touched.
    attributes.getResourceId(R.styleable.MainActionButton_actionImage, -1)
      .takeIf { it != -1 }
      ?.let {
        image.setImageResource(it)
        reapplyTint(image)
      }

    // The TypedArray must not be read after it is recycled, so every attribute is read above this
    // line.
    attributes.recycle()

    minimumHeight = ViewUtil.dipToPixels(context, 60f).toInt()
  }

  fun setText(@StringRes resId: Int) {
    text.setText(resId)
  }

  fun setIcon(@DrawableRes icon: Int) {
    image.setImageResource(icon)
    reapplyTint(image)
  }

  /**
   * The color attribute is looked up in the view's theme on each call rather than cached.
   */
  private fun reapplyTint(view: ImageView) {
    view.imageTintList = ColorStateList.valueOf(getColorIntFromAttr(view.context, R.attr.body_text_theme_color))
  }
}

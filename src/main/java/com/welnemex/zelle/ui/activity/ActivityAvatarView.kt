/*
 * Shows a circular avatar with either text initials or an image loaded with Glide. setInitials
 * writes the text and clears any Glide request and drawable on the icon. setImage blanks the text
 * and loads the URL with a tinted placeholder, which is also shown on error, and crops the result
 * to a circle. During construction, styled attributes can turn on uniform auto-sizing for the
 * initials. onSizeChanged sizes the initials from the view's smaller side.
 */
package com.welnemex.zelle.ui.activity

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.DimensionSyntax
import com.welnemex.zelle.ui.databinding.ZelleAvatarViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.ViewTarget
import kotlin.math.min

class ActivityAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  ConstraintLayout(context, attrs, defStyleAttr), DimensionSyntax {

  private val views: ZelleAvatarViewBinding by viewBindings(ZelleAvatarViewBinding::inflate)

  init {
    applyAttributes(attrs)
    setBackgroundResource(R.drawable.zelle_circle)
  }

  fun applyAttributes(attrs: AttributeSet?) {
    // With null attributes nothing is applied here, so auto-sizing stays off.
    attrs?.let {
      val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Zelle_ActivityAvatarView)
      // Auto-sizing defaults to on when the attribute is absent.
      setAutoSize(typedArray.getBoolean(R.styleable.Zelle_ActivityAvatarView_zelle_avatar_initials_autosize, true))
      typedArray.recycle()
    }
  }

  fun setAutoSize(autoSizeEnabled: Boolean) {
    with(views) {
      // Passing false does not undo auto-sizing that was applied earlier.
      if (autoSizeEnabled) {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(initials, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        (initials.layoutParams as LayoutParams).matchConstraintPercentWidth = .65f
        initials.requestLayout()
      }
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    with(views) {
      super.onSizeChanged(w, h, oldw, oldh)

      // Initials text size follows the smaller side of the view.
      initials.setTextSize(TypedValue.COMPLEX_UNIT_PX, (min(width, height) * SCALE).toFloat())
    }
  }

  fun setInitials(value: String) {
    views.initials.text = value
    // Cancelling the pending load keeps a late image from covering the initials.
    Glide.with(context).clear(views.icon)
    views.icon.setImageDrawable(null)
  }

  fun setImage(url: String): ViewTarget<ImageView, Drawable> {
    val placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.zelle_graphic_contact_profile)
    val imagePlaceholderColor = context.getColorIntFromAttr(R.attr.body_text_secondary_color)
    // SRC_IN keeps the placeholder's shape and fills it with the secondary text colour.
    placeholderDrawable?.colorFilter = PorterDuffColorFilter(imagePlaceholderColor, PorterDuff.Mode.SRC_IN)
    views.initials.text = ""
    // Returns Glide's target so callers can track or clear this load.
    return Glide.with(context).load(url)
      .placeholder(placeholderDrawable)
      .error(placeholderDrawable)
      .transform(CircleCrop())
      .into(views.icon)
  }

  companion object {
    private const val SCALE = .4
  }
}

/*
 * FrameLayout that holds an inner MaterialButton and a progress bar and switches between them for
 * three states. setState is the only switch. LOADING makes the button INVISIBLE, so it keeps its
 * layout space, and shows the bar over a rounded background filled with the button color. ENABLED
 * and DISABLED hide the bar, clear that background and recolor the button. The outer view is
 * enabled only in ENABLED. Click listeners, performClick and text all go to the inner button.
 */
package com.welnemex.zelle.ui.common.view.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.view.drawables.RoundedCornerFilledDrawable
import com.welnemex.zelle.ui.databinding.ZelleCustomViewMainActionButtonBinding
import com.google.android.material.button.MaterialButton

/**
 * Main call-to-action button that can also show a loading state
 */
class MainActionButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  enum class State {
    LOADING,
    ENABLED,
    DISABLED,
  }

  private val views by viewBindings(ZelleCustomViewMainActionButtonBinding::inflate)

  init {
    initUI(attrs)
  }

  private fun initUI(attrs: AttributeSet?) {
    setUpCompoundView(attrs)
    // This runs again at the end of setUpInternalButton because the text appearance set there may
    // carry its own text color.
    applyInternalButtonVariableProperties()
    setUpInternalButton()
    setUpInternalProgressBar()
    // At this point isEnabled holds the android:enabled value that the View constructor read
    // before init ran.
    val state = if (isEnabled) State.ENABLED else State.DISABLED
    setState(state)
  }

  /** Parse the text attr and apply it to this view's text. */
  private fun setUpCompoundView(attrs: AttributeSet?) {
    context.obtainStyledAttributes(
      attrs,
      R.styleable.Zelle_MainActionButton
    ).apply {
      getString(R.styleable.Zelle_MainActionButton_android_text)?.let {
        text = it
      }
    }.recycle()
  }

  private fun setUpInternalButton() {
    views.internalButton.apply {
      TextViewCompat.setTextAppearance(this, R.style.Zelle_TextAppearance_Headline6_Light)
      gravity = Gravity.CENTER
      isAllCaps = false
    }
    applyInternalButtonVariableProperties()
  }

  private fun setUpInternalProgressBar() {
    views.internalProgressBar.apply {
      val color = context.getColorIntFromAttr(R.attr.primary_button_text_color)
      setProgressBarTint(color)
    }
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Calling setEnabled while LOADING ends the loading state and shows the button again.
    val state = if (isEnabled) State.ENABLED else State.DISABLED
    setState(state)
  }

  private fun applyInternalButtonVariableProperties() {
    views.internalButton.apply {
      if (isEnabled) {
        setTextColor(context.getColorIntFromAttr(R.attr.primary_button_text_color))
        // This is the private extension below that takes an attribute id: it changes only the
        // background tint and keeps the button's own shape drawable.
        setBackground(R.attr.primary_button_color)
      } else {
        setTextColor(context.getColorIntFromAttr(R.attr.primary_button_text_disabled_color))
        setBackground(R.attr.primary_button_disabled_color)
      }
    }
  }

  private fun roundedCornerDrawable(@AttrRes colorAttr: Int): RoundedCornerFilledDrawable =
    RoundedCornerFilledDrawable(
      color = context.getColorIntFromAttr(colorAttr),
      cornerRadiusPx = resources.getDimensionPixelSize(R.dimen.zelle_button_corner_radius),
    )

  var text: CharSequence?
    get() = views.internalButton.text
    set(value) {
      views.internalButton.text = value
    }

  override fun setOnClickListener(listener: OnClickListener?) {
    views.internalButton.setOnClickListener(listener)
  }

  override fun performClick(): Boolean =
    views.internalButton.performClick()

  fun setState(state: State) {

    when (state) {
      State.LOADING -> showProgress()
      State.ENABLED -> {
        showButton()
        setInternalButtonEnabled(true)
      }
      State.DISABLED -> {
        showButton()
        setInternalButtonEnabled(false)
      }
    }

    // This calls super and not the override above, so setEnabled and setState never call each
    // other in a loop.
    super.setEnabled(state == State.ENABLED)
  }

  private fun showProgress() {
    views.internalProgressBar.visibility = VISIBLE
    // The frame gets the same rounded fill as the button, so the area keeps its shape and color
    // while the button is hidden.
    addProgressBarBackground()
    views.internalButton.run {
      visibility = INVISIBLE
    }
  }

  private fun addProgressBarBackground() =
    setBackground(roundedCornerDrawable(R.attr.primary_button_color))

  private fun showButton() {
    views.internalProgressBar.visibility = GONE
    removeProgressBarBackground()
    views.internalButton.run {
      visibility = VISIBLE
    }
  }

  private fun removeProgressBarBackground() =
    setBackground(null)

  private fun setInternalButtonEnabled(isEnabled: Boolean) {
    views.internalButton.apply {
      // This must be set before the colors are applied, because
      // applyInternalButtonVariableProperties chooses them from the inner button's isEnabled.
      this.isEnabled = isEnabled
    }
    applyInternalButtonVariableProperties()
  }

  private fun MaterialButton.setBackground(@AttrRes colorAttr: Int) {
    // ColorStateList.valueOf uses one color for every state, so the disabled look comes from
    // choosing a different attribute.
    ViewCompat.setBackgroundTintList(
      this,
      ColorStateList.valueOf(this@MainActionButton.context.getColorIntFromAttr(colorAttr))
    )
  }

}

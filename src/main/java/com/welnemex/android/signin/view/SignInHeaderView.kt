/*
 * Header for sign-in screens that inflates its layout and wires an up button whose click calls a
 * replaceable callback. When XML attributes are given, it reads the title, subtext, up
 * description, image and up-enabled flag from styled attributes. Visibility of the subtext and up
 * button goes through setSubText and setUpEnabled, which both the attribute path and callers use.
 */
package com.welnemex.android.signin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.getResourceId
import com.welnemex.android.common.ui.widget.ThemableIconImageView
import com.welnemex.android.signin.R

class SignInHeaderView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  FrameLayout(context, attrs, defStyleAttr) {

  var onNavigateUpListener: (() -> Unit)? = null

  val navigateUpView: ImageView
  val titleView: TextView
  val headerImage: ThemableIconImageView
  val subTextView: TextView

  init {
    LayoutInflater.from(context).inflate(R.layout.view_signin_header, this, true)

    navigateUpView = findViewById(R.id.navigate_up)
    titleView = findViewById(R.id.header_label)
    headerImage = findViewById(R.id.header_image)
    subTextView = findViewById(R.id.header_subtext)

    ViewUtil.ensureViewHitRectForTouchSize(navigateUpView)
    navigateUpView.setOnClickListener { onNavigateUpListener?.invoke() }

    // Without attrs nothing below runs, so the up button and subtext keep the visibility set by
    // the layout.
    if (attrs != null) {
      applyAttributes(context, attrs, defStyleAttr)
    }
  }

  private fun applyAttributes(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
    context
      .obtainStyledAttributes(attrs, R.styleable.SignInHeaderView, defStyleAttr, 0)
      .apply {
        // getResourceId returns a nullable id, and each null skips its setter below.
        val titleResId = getResourceId(R.styleable.SignInHeaderView_title)
        val subText = getResourceId(R.styleable.SignInHeaderView_subText)
        val upDescription = getResourceId(R.styleable.SignInHeaderView_upContentDescription)
        val imageResId = getResourceId(R.styleable.SignInHeaderView_image)

        // Defaults to true, so the up button shows unless the attribute sets false.
        val upEnabled = getBoolean(R.styleable.SignInHeaderView_upEnabled, true)

        // Every value is read before recycle because the TypedArray can't be used afterward. The
        // views are then set only from the saved locals.
        recycle()

        titleResId?.let { titleView.text = context.getString(it) }
        upDescription?.let { navigateUpView.contentDescription = context.getString(it) }
        imageResId?.let { headerImage.setImageResource(it) }
        // A missing subText attribute calls setSubText(null), which hides the subtext view.
        subText?.let { setSubText(context.getString(it)) } ?: setSubText(null)

        setUpEnabled(upEnabled)
      }
  }

  @JvmName("setOnNavigateUpListenerFunction")
  fun setOnNavigateUpListener(listener: (() -> Unit)?) {
    onNavigateUpListener = listener
  }

  fun setUpEnabled(upEnabled: Boolean) {
    navigateUpView.visibility = if (upEnabled) View.VISIBLE else View.GONE
  }

  fun setSubText(subText: String?) {
    if (subText == null) {
      subTextView.visibility = View.GONE
    } else {
      subTextView.visibility = View.VISIBLE
      subTextView.text = subText
    }
  }

  fun setSubTextContentDescription(contentDescription: String?) {
    subTextView.contentDescription = contentDescription
  }
}

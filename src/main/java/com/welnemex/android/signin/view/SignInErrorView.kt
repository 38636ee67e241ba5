/*
 * Inflates an error banner layout into itself and exposes the message, divider and action views.
 * showError sets the text, makes the banner visible and passes the message view to
 * AccessibilityUtil.focusWithEvent, while hideError sets the banner to GONE. The action view
 * forwards clicks to a replaceable callback.
 */
package com.welnemex.android.signin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.signin.R

/** Use common-ui-welnemex's shared ErrorBannerView component */
@Deprecated(message = "Use common-ui-welnemex's shared ErrorBannerView component")
class SignInErrorView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.loginErrorStyle,
) : LinearLayout(context, attrs, defStyleAttr) {

  var onErrorActionListener: (() -> Unit)? = null

  val errorText: TextView
  val actionDivider: View
  val actionButton: View

  init {
    LayoutInflater.from(context).inflate(R.layout.view_signin_error, this, true)

    errorText = findViewById(R.id.error_message)
    actionDivider = findViewById(R.id.action_divider)
    actionButton = findViewById(R.id.error_action)

    // The callback is read at click time, so one assigned later still fires, and a null callback
    // makes clicks do nothing.
    actionButton.setOnClickListener { onErrorActionListener?.invoke() }
  }

  @JvmName("setOnErrorActionListenerFunction")
  fun setOnErrorActionListener(listener: (() -> Unit)?) {
    onErrorActionListener = listener
  }

  fun hideError(animate: Boolean = true) {
    // The parent must be a ViewGroup or this cast throws. The transition animates the parent's
    // layout change.
    if (animate) TransitionManager.beginDelayedTransition(parent as ViewGroup)
    visibility = View.GONE
  }

  fun showError(message: String, animate: Boolean = true) {
    if (animate) TransitionManager.beginDelayedTransition(parent as ViewGroup)
    errorText.text = message
    visibility = View.VISIBLE
    AccessibilityUtil.focusWithEvent(errorText)
  }

  fun hideAction() {
    // INVISIBLE keeps the space of the button and divider, unlike the GONE used for the whole
    // banner.
    actionButton.visibility = View.INVISIBLE
    actionDivider.visibility = View.INVISIBLE
  }
}

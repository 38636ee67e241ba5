/*
 * Custom vertical LinearLayout that inflates the password verification layout and acts as a
 * passive form. User actions (a submit tap, keyboard Done, each text edit) become Callbacks calls,
 * and they are dropped while callbacks is null. Screen state comes back in only through render,
 * which redraws the username label, the password field, the inline error and the submit button.
 */
package com.welnemex.zelle.ui.highrisk

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.EditTextSyntax
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton
import com.welnemex.zelle.ui.databinding.ZelleHighriskPasswordVerificationBinding

internal class HighRiskView
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
  ) : LinearLayout(context, attrs, defStyleAttr),
    EditTextSyntax {
    private val views by viewBindings(ZelleHighriskPasswordVerificationBinding::inflate)
    var callbacks: Callbacks? = null

    init {
      orientation = VERTICAL
      views.submit.setOnClickListener {
        callbacks?.submitPassword()
      }

      views.password.addTextChangedListener(
        object : TextWatcher {
          override fun afterTextChanged(s: Editable?) {
            /* no-op */
          }

          override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
          ) {
            /* no-op */
          }

          override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
          ) {
            // Fires for every edit, including text set programmatically, so each intermediate
            // value reaches the listener.
            callbacks?.passwordTextChanged(s.toString())
          }
        },
      )

      // Keyboard Done submits the same way the button does; returning true consumes it, while
      // other actions return false and keep their default handling.
      views.password.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          callbacks?.submitPassword()
          true
        } else {
          false
        }
      }
    }

    fun render(
      newPassword: String,
      newUsername: String,
      submitEnabled: Boolean,
      showingProgress: Boolean,
      passwordError: String?,
    ) {
      views.username.text =
        SpannableStringBuilder(resources.getString(R.string.zelle_login_for_arg, newUsername)).apply {
          // Bolds the last newUsername.length characters, so the username must end the formatted
          // string; for example, 20 characters of text with a 5-character name bolds indexes 15 to
          // 20.
          setSpan(
            /* what = */ StyleSpan(Typeface.BOLD),
            /* start = */ length - newUsername.length,
            /* end = */ length,
            /* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
          )
        }
      views.username.isEnabled = !showingProgress
      views.password.setTextIfChanged(newPassword)
      views.password.isEnabled = !showingProgress
      views.passwordLayout.setErrorIfChanged(passwordError)
      // Null or blank errors, such as "  ", turn the error area off.
      views.passwordLayout.isErrorEnabled = !passwordError.isNullOrBlank()
      views.submit.setState(
        when {
          showingProgress -> MainActionButton.State.LOADING
          submitEnabled -> MainActionButton.State.ENABLED
          else -> MainActionButton.State.DISABLED
        }
      )
    }

    interface Callbacks {
      fun passwordTextChanged(password: String)

      fun submitPassword()
    }
  }

/*
 * Compound view for entering the password of a high-risk authorization. Input events go out
 * through an optional callback interface. The caller pushes the whole screen state back in through
 * render, which redraws the username label, password text, button, progress, enabled flags and
 * error styling on every call.
 */
package com.welnemex.android.highrisk.ui.legacy

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.android.highrisk.ui.R
import com.google.android.material.textfield.TextInputLayout

class HighRiskPasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Implemented by the owner; submit clicks, every text edit and the keyboard Done action each
     * map to one method here.
     */
    interface Callbacks {
        fun submitPassword()
        fun passwordTextChanged(password: String)
        fun onDoneClicked()
    }

    val submit: BodyFooterButtonView
    val username: TextView
    val password: EditText
    val passwordLayout: TextInputLayout
    /**
     * While null, every click, edit and Done event is silently dropped.
     */
    var callbacks: Callbacks? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_highrisk_password_verification, this, true)
        submit = findViewById(R.id.submit)
        username = findViewById(R.id.login_for_username)
        password = findViewById(R.id.password)
        passwordLayout = findViewById(R.id.password_layout)

        submit.setOnButtonClickListener { callbacks?.submitPassword() }
        password.addAfterTextChangedListener { callbacks?.passwordTextChanged(it.toString()) }

        // Consumes only the Done action; returning false for other actions leaves them to the
        // field's default handling.
        password.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                callbacks?.onDoneClicked()
                true
            } else {
                false
            }
        }
    }

    /**
     * Meant to be called with the full state each time, since each view property is reassigned on
     * every call.
     */
    @Suppress("LongParameterList")
    fun render(
        newPassword: String,
        newUsername: String,
        submitEnabled: Boolean,
        showingProgress: Boolean,
        passwordError: StringProvider? = null,
    ) {
        // The span assumes the formatted text ends with the username, e.g. 15 chars of text and a
        // 4-char name bold chars 11 to 15.
        val dataBinding = SpannableStringBuilder(resources.getString(R.string.login_for, newUsername))
        // Bold the username at the end of the "login for" text
        dataBinding.setSpan(
            StyleSpan(Typeface.BOLD),
            dataBinding.length - newUsername.length,
            dataBinding.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        username.text = dataBinding
        password.setTextIfChanged(newPassword)

        submit.isButtonEnabled = submitEnabled

        // While a request is in progress, the keyboard is hidden and both fields are disabled so
        // the input can't change.
        if (showingProgress) {
            ViewUtil.hideKeyboard(this)
        }
        submit.showProgress(showingProgress)
        username.isEnabled = !showingProgress
        password.isEnabled = !showingProgress
        passwordLayout.setErrorIfChanged(passwordError?.provideString(context))
        // Must follow the error update, since it styles the field from the error just set.
        configureTextInput(passwordLayout)
    }

    private fun configureTextInput(textInput: TextInputLayout) {
        // Null or empty error gives null != false or true != false, both true, so normal styling;
        // any non-empty error gives false, so error styling.
        if (textInput.getError()?.isEmpty() != false) {
            textInput.setHintTextAppearance(R.style.AppTheme_TextLabel_Small)
            textInput.isErrorEnabled = false
        } else {
            textInput.setHintTextAppearance(R.style.AppTheme_ErrorLabel_Small)
            textInput.isErrorEnabled = true
        }
    }
}

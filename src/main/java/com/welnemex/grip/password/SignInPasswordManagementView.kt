/*
 * Renders a form for entering a new password, sending user actions out through a nullable
 * Callbacks listener and taking everything it shows back in through setViewState. The init block
 * inflates the layout, binds the child views, shows the update-password banner and wires edits,
 * the IME done action, the update button and the rules toggle to callbacks. setViewState then
 * pushes an Editing state into the widgets. The single error banner is shared between that opening
 * banner and a generic failure message, and which one is showing is told apart only by its text.
 */
package com.welnemex.grip.password

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.grip.R
import com.welnemex.grip.user.enrollment.CredentialsRulesController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Renders the sign in password management form.
 */
class SignInPasswordManagementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Receiver of user actions; until it is set, every listener wired in init does nothing,
     * because each call goes through the safe call operator.
     */
    var callbacks: SignInPasswordManagementView.Callbacks? = null

    val error: SignInErrorView
    val newPassword: TextInputLayout
    val newPasswordEditText: TextInputEditText
    val passwordRules: RecyclerView
    var passwordRulesToggle: View
    val update: BodyFooterButtonView

    private val passwordRulesController: CredentialsRulesController

    init {
        LayoutInflater.from(context).inflate(R.layout.view_sign_in_password_management_content, this, true)

        error = findViewById(R.id.error)
        newPassword = findViewById(R.id.new_password)
        newPasswordEditText = findViewById(R.id.new_password_edit_text)
        passwordRules = findViewById(R.id.password_rules)
        passwordRulesToggle = findViewById(R.id.password_rules_toggle)
        update = findViewById(R.id.update)

        error.hideAction()
        // This banner is shown from the start, without an animation, so the screen opens
        // explaining why the password must change.
        val genericBanner = resources.getString(R.string.please_update_password)
        error.showError(genericBanner, animate = false)

        update.setOnButtonClickListener {
            callbacks?.onSubmitNewPassword()
        }

        // Created before its adapter is attached to the rules list below; setViewState later
        // replaces its rules on every call.
        passwordRulesController = CredentialsRulesController()

        // Sends the whole field text after each edit, not just the change, so the owner can
        // rebuild the state from it.
        addAfterTextChangedListener(newPasswordEditText) {
            callbacks?.onUpdateNewPassword(it.toString())
        }

        setIMEActionDoneListener(newPasswordEditText) {
            callbacks?.onSubmitNewPassword()
        }

        passwordRules.layoutManager = LinearLayoutManager(context)
        passwordRules.adapter = passwordRulesController.adapter

        passwordRulesToggle.setOnClickListener {
            callbacks?.onTogglePasswordRules()
        }

        AccessibilityUtil.setFocusableForAccessibilityOnly(this)
    }

    fun setViewState(state: PasswordManagementViewState.Editing) {
        // The state's password is written back into the field here, so edits sent out through
        // onUpdateNewPassword return through this call.
        setTextIfChanged(
            currentText = newPasswordEditText,
            newText = state.newPassword
        )

        // Several errors become one multi-line message, e.g. ["Too short", "Needs a digit"] gives
        // "Too short\nNeeds a digit"; an empty list gives an empty string, which
        // configureTextInput treats as no error.
        newPassword.setErrorIfChanged(state.newPasswordErrors.joinToString("\n"))

        // Must run after the error is set above, because it reads textInput.error to choose the
        // hint style and whether error display is on.
        configureTextInput(newPassword)

        passwordRulesController.rules = state.passwordRules
        passwordRules.visibility = if (state.isShowingPasswordRules) View.VISIBLE else View.GONE

        passwordRulesToggle.visibility = if (state.isShowingPasswordRulesButton) View.VISIBLE else View.GONE

        update.setButtonEnabled(state.submitButtonEnabled())
        update.showProgress(state.isSubmitting)

        // The field is locked while a submit is in flight, and the hint switches to the validating
        // text while validation runs.
        newPassword.isEnabled = !state.isSubmitting
        newPassword.hint = if (state.isValidating) {
            resources.getString(R.string.validating)
        } else {
            resources.getString(R.string.password_new_hint)
        }

        // show the generic error, or clear it if it is the one currently displayed
        if (state.showingGenericError) {
            error.showError(genericErrorMessage, false)
        } else if (isShowingGenericError()) {
            error.hideError(false)
        }

        // Runs on every state update with isSubmitting set, not only the first one.
        if (state.isSubmitting) {
            ViewUtil.hideKeyboard(this)
        }
    }

    /**
     * No separate flag is kept; the generic error is recognised by comparing the banner's current
     * text with the resource string.
     */
    private fun isShowingGenericError() = error.errorText.text == genericErrorMessage

    private val genericErrorMessage: String
        get() = resources.getString(R.string.something_went_wrong_on_our_end_please_try_again_later)

    /**
     * A null or empty error gives the small label style with error display off; any error text
     * gives the error label style with error display on.
     */
    private fun configureTextInput(textInput: TextInputLayout) {
        if (textInput.error.isNullOrEmpty()) {
            textInput.setHintTextAppearance(R.style.AppTheme_TextLabel_Small)
            textInput.isErrorEnabled = false
        } else {
            textInput.setHintTextAppearance(R.style.AppTheme_ErrorLabel_Small)
            textInput.isErrorEnabled = true
        }
    }

    interface Callbacks {
        fun onUpdateNewPassword(newPassword: String)

        fun onSubmitNewPassword()

        fun onTogglePasswordRules()

        @Suppress("unused")
        fun onErrorAcknowledged()

    }
}

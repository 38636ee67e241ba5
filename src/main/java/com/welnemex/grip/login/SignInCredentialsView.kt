/*
 * A card view that inflates the sign-in form, keeps references to its fields and buttons, and
 * reports every user action to one optional Callbacks listener. The owner drives the display
 * through the setters for text, progress, submit state, enrollment, error and the new-account
 * link. Edits to the username and password come back through onUsernameUpdated and
 * onPasswordUpdated. Each listener reads callbacks only when its event fires, so the listener can
 * be assigned after construction, and events are dropped while it is null.
 */
package com.welnemex.grip.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.grip.R
import com.google.android.material.textfield.TextInputEditText

class SignInCredentialsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    val container: View
    val institutionLogoView: View
    val forgot: Button
    val usernameView: TextInputEditText
    val passwordView: TextInputEditText
    val enrollSpace: Space
    val enrollView: Button
    val errorView: SignInErrorView
    val newAccountLabel: TextView
    val newAccountView: View
    val submit: BodyFooterButtonView

    init {
        // Because attachToRoot is true, the layout's views become children of this card, so the
        // findViewById calls below can find them as soon as inflation returns.
        LayoutInflater.from(context).inflate(R.layout.view_sign_in_credentials_content, this, true)
        container = findViewById(R.id.verification_body)
        institutionLogoView = findViewById(R.id.institution_logo)
        // The safe call runs when the logo is clicked, not at construction, so a click before
        // callbacks is set does nothing.
        institutionLogoView.setOnClickListener { callbacks?.onInstitutionLogoClicked() }
        forgot = findViewById(R.id.forgot_button)
        forgot.setOnClickListener { callbacks?.onForgotSelected() }
        usernameView = findViewById(R.id.online_banking_username)
        usernameView.addAfterTextChangedListener { callbacks?.onUsernameUpdated(it.toString()) }
        passwordView = findViewById(R.id.online_banking_password)
        passwordView.addAfterTextChangedListener { callbacks?.onPasswordUpdated(it.toString()) }
        passwordView.setIMEActionDoneListener { callbacks?.onDoneClicked() }
        enrollSpace = findViewById(R.id.enrollment_space)
        enrollView = findViewById(R.id.enrollment)
        enrollView.setOnClickListener { callbacks?.onEnrollmentClicked() }
        errorView = findViewById(R.id.error)
        errorView.onErrorActionListener = { callbacks?.onErrorAcknowledged() }
        newAccountLabel = findViewById(R.id.new_account_label)
        newAccountView = findViewById(R.id.new_account)
        newAccountView.setOnClickListener { callbacks?.onNewAccountClicked() }
        submit = findViewById(R.id.submit_credentials)
        submit.setOnButtonClickListener { callbacks?.onSubmitCredentials() }
        AccessibilityUtil.setFocusableForAccessibilityOnly(container)
    }

    fun setUsername(username: String) {
        usernameView.setTextIfChanged(username)
    }

    fun setPassword(password: String) {
        passwordView.setTextIfChanged(password)
    }

    /**
     * Hides the keyboard only when progress starts. While a request runs, the fields, forgot,
     * enrollment and new-account controls are disabled, and passing false enables them all again.
     * The logo and error view are left as they are.
     */
    fun setInProgress(inProgress: Boolean) {
        if (inProgress) {
            ViewUtil.hideKeyboard(this)
        }
        usernameView.isEnabled = !inProgress
        passwordView.isEnabled = !inProgress
        forgot.isEnabled = !inProgress
        enrollView.isEnabled = !inProgress
        newAccountView.isEnabled = !inProgress
        submit.showProgress(inProgress)
    }

    fun setSubmitEnabled(submitEnabled: Boolean) {
        submit.setButtonEnabled(submitEnabled)
    }

    /**
     * The spacer and enrollment button are never visible together. For example, enabled = false
     * makes the spacer VISIBLE and the button GONE, so the spacer takes the button's place.
     */
    fun setEnrollmentEnabled(enabled: Boolean) {
        enrollSpace.visibility = if (enabled) View.GONE else View.VISIBLE
        enrollView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * If the provider is null, or its string is null, the error is hidden. Otherwise the text is
     * resolved with this view's context and shown.
     */
    fun setError(error: StringProvider?) {
        error?.provideString(context)?.let {
            errorView.showError(it)
        } ?: errorView.hideError()
    }

    /**
     * A null label hides the new-account view and also clears the label text, since the text is
     * assigned in both cases.
     */
    fun setNewAccount(label: String?) {
        newAccountView.visibility = if (label != null) View.VISIBLE else View.GONE
        newAccountLabel.text = label
    }

    /**
     * Holds one listener, so assigning a new one sends all later events to it.
     */
    var callbacks: Callbacks? = null

    interface Callbacks {
        fun onInstitutionLogoClicked()
        fun onForgotSelected()
        fun onUsernameUpdated(username: String)
        fun onPasswordUpdated(password: String)
        fun onDoneClicked()
        fun onEnrollmentClicked()
        fun onErrorAcknowledged()
        fun onNewAccountClicked()
        fun onSubmitCredentials()
    }
}

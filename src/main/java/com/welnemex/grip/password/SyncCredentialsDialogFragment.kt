/*
 * Shows a dialog that asks for a password to sync credentials, reporting input to the host
 * activity and redrawing itself from a SyncCredentialsViewState. onViewCreated binds the views,
 * forwards password edits and submits, whether from the IME done action or the button, to the
 * activity's Callbacks, then calls onFragmentReady. The host drives all later display through
 * render.
 */
package com.welnemex.grip.password

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setIMEActionDoneSubmitListener
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.widget.CallToActionStatefulButton
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment

class SyncCredentialsDialogFragment : DeprecatedBaseDialogFragment() {
    private lateinit var text: TextView
    private lateinit var password: EditText
    private lateinit var submit: CallToActionStatefulButton
    private lateinit var error: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sync_credentials_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        text = view.findViewById(R.id.text)
        password = view.findViewById(R.id.password_edit_text)
        addAfterTextChangedListener(password) {
            callbacks().onPasswordChanged(it.toString())
        }
        password.setIMEActionDoneSubmitListener { callbacks().onSubmit() }
        submit = view.findViewById(R.id.submit)
        submit.setOnClickListener { callbacks().onSubmit() }
        error = view.findViewById(R.id.error_banner)
        // The user cannot dismiss the dialog with back or an outside touch, so it closes only when
        // the host removes it.
        isCancelable = false
        // Called last, once every lateinit view field is bound; calling render before this point
        // would throw UninitializedPropertyAccessException.
        callbacks().onFragmentReady(this)
    }

    /**
     * Looks the activity up on each call and throws IllegalArgumentException if the fragment has
     * no activity or the activity does not implement Callbacks.
     */
    private fun callbacks(): Callbacks =
        activity as? Callbacks ?: throw IllegalArgumentException("Activity must implement ${Callbacks::class.simpleName} to use ${javaClass.simpleName}")

    fun render(viewState: SyncCredentialsViewState) {
        val fullText = getString(R.string.sync_credentials_messages, viewState.username)
        val text = SpannableStringBuilder(fullText)
        // Bolds the username only if the formatted string ends with it followed by exactly one
        // character. For example, in "Sign in as bob." (length 15) with username "bob", start is
        // 15 - 3 - 1 = 11 and end is 14, which covers "bob".
        text.setSpan(StyleSpan(Typeface.BOLD), fullText.length - viewState.username.length - 1, fullText.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text.text = text

        password.isEnabled = !viewState.showProgress
        setTextIfChanged(password, viewState.password)
        submit.isEnabled = viewState.submitEnabled

        // Progress takes priority over success, and success over the normal state.
        if (viewState.showProgress) {
            submit.state = CallToActionStatefulButton.State.PROGRESS
        } else {
            if (viewState.showSuccess) {
                submit.state = CallToActionStatefulButton.State.SUCCESS
            } else {
                submit.state = CallToActionStatefulButton.State.NORMAL
            }
        }

        error.visibility = if (viewState.showError) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance(): SyncCredentialsDialogFragment = SyncCredentialsDialogFragment()
    }

    interface Callbacks {
        fun onPasswordChanged(password: String)
        fun onSubmit()
        fun onFragmentReady(fragment: SyncCredentialsDialogFragment)
    }
}

/*
 * Presents a vertical username and password form and reports user activity to one registered
 * listener. Both fields share one text watcher, so any edit in either field fires onFieldsChanged.
 * Pressing the keyboard's done action in the password field fires onSubmitFields, but only when
 * both fields hold text. The host registers a listener with setCallbackListener, then reads state
 * through hasValidFields and getCredentialFields.
 */
package com.welnemex.grip.widget.signin;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welnemex.android.utils.StringUtil;
import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputLayout;

public class SignInVerificationUsernamePasswordCredentialsView extends LinearLayout {

    public interface CallbackListener {
        void onSubmitFields();
        void onFieldsChanged();
    }

    private TextInputLayout mUsernameTextInputLayout;
    private TextInputLayout mPasswordTextInputLayout;
    private EditText mUsername;
    private EditText mPassword;
    /**
     * Stays null until setCallbackListener is called, and both notify helpers check for that
     * before calling it.
     */
    private CallbackListener mListener;

    public SignInVerificationUsernamePasswordCredentialsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public SignInVerificationUsernamePasswordCredentialsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_sign_in_verification_online_banking_credentials_content, this, true);
        // The lookups must run after inflation because findViewById searches the inflated
        // children. The listeners are attached after the lookups because they use mUsername and
        // mPassword.
        initializeViews();
        initializeViewListeners();
    }

    private void initializeViews() {
        mUsernameTextInputLayout = (TextInputLayout) findViewById(R.id.username_input_layout);
        mPasswordTextInputLayout = (TextInputLayout) findViewById(R.id.password_input_layout);
        mUsername = (EditText) findViewById(R.id.username);
        mPassword = (EditText) findViewById(R.id.password);
    }

    private void initializeViewListeners() {
        // One shared watcher means the callback does not say which field changed, so the listener
        // has to re-read both fields.
        ValidationTextWatcher watcher = new ValidationTextWatcher();
        mUsername.addTextChangedListener(watcher);
        mPassword.addTextChangedListener(watcher);
        mPassword.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves the keyboard's default handling in place. For example,
            // pressing done with an empty username submits nothing.
            if (actionId == EditorInfo.IME_ACTION_DONE && hasValidFields()) {
                submitFields();
                return true;
            }
            return false;
        });
    }

    private void submitFields() {
        // Any event raised before a listener is set is dropped without notice.
        if (mListener != null) {
            mListener.onSubmitFields();
        }
    }

    private void notifyOnFieldsChanged() {
        if (mListener != null) {
            mListener.onFieldsChanged();
        }
    }

    /**
     * Both fields must pass StringUtil.notNullOrEmpty. The done action relies on this same check
     * before it submits.
     */
    public boolean hasValidFields() {
        return StringUtil.notNullOrEmpty(mUsername.getText().toString()) &&
                StringUtil.notNullOrEmpty(mPassword.getText().toString());
    }

    @Override
    public void setEnabled(boolean enable) {
        // Only the two input layouts are toggled. The fields change state through their layouts.
        mUsernameTextInputLayout.setEnabled(enable);
        mPasswordTextInputLayout.setEnabled(enable);
    }

    public void setCallbackListener(CallbackListener listener) {
        this.mListener = listener;
    }

    public SignInVerificationCredentialsView.UsernamePasswordCredentialFields getCredentialFields() {
        // Each call builds a new value from the text the fields hold at that moment, so later
        // edits do not change a value already returned.
        return new SignInVerificationCredentialsView.UsernamePasswordCredentialFields(mUsername.getText().toString(), mPassword.getText().toString());
    }

    private class ValidationTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            notifyOnFieldsChanged();
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    }
}

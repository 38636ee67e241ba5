/*
 * Collects an online-banking username and password and passes them to an OnSubmitClickedListener.
 * Every constructor runs initialize, which inflates the layout and attaches one text watcher to
 * both fields so that the submit button is enabled only while both fields have text.
 * setInProgressMode disables the fields and shows progress on the submit footer. That flag is the
 * only value this view adds to its saved instance state, and restoring it reapplies the same field
 * and footer state. Callers fill in the institution text with populateDetails and attach click
 * handling through the two listener setters.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.grip.R;

public class VerifyUsernamePasswordView extends FrameLayout {

	// Views
	private BodyFooterButtonView mSubmitVerification;
	private FloatingLabelEditText mUsername;
	private FloatingLabelEditText mPassword;
	private Button mRemoveInstitution;
	private TextView mVerificationDescription;

	// State
	private boolean mInProgressMode;

	public VerifyUsernamePasswordView(Context context) {
		super(context);
		initialize(context);
	}

	public VerifyUsernamePasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public VerifyUsernamePasswordView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	/**
	 * Inflates the root layout and attaches it to this view, so the findViewById lookups below
	 * find the inflated children; they must run after the inflate.
	 */
	private void initialize(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.view_verify_username_password_root, this, true);

		mSubmitVerification = (BodyFooterButtonView) findViewById(R.id.submit_verification);
		mVerificationDescription = (TextView) findViewById(R.id.verification_description);
		mUsername = (FloatingLabelEditText) findViewById(R.id.online_banking_username);
		mPassword = (FloatingLabelEditText) findViewById(R.id.online_banking_password);
		mRemoveInstitution = (Button) findViewById(R.id.remove_institution);

        // One watcher is shared by both fields because a change in either one can flip the enabled
        // state; only afterTextChanged does any work.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmissionEnabledStatus();
            }
        };

        mUsername.addTextChangedListener(textWatcher);
        mPassword.addTextChangedListener(textWatcher);
    }

    /**
     * Enables submit only when both field strings are non-empty; for example, a filled username
     * with an empty password leaves it disabled.
     */
    private void updateSubmissionEnabledStatus() {
        mSubmitVerification.setButtonEnabled(!mUsername.getTextString().isEmpty() && !mPassword.getTextString().isEmpty());
    }

    public String getUsernameText() {
        return mUsername.getTextString();
    }

    public String getPasswordText() {
        return mPassword.getTextString();
    }

    public void setUsernameText(String username) {
        mUsername.setText(username);
    }

    public void setPasswordText(String password) {
        mPassword.setText(password);
    }

    /**
     * Stores the flag before applying it, so a later save captures the mode that is currently
     * shown.
     */
    public void setInProgressMode(final boolean inProgressMode) {
        mInProgressMode = inProgressMode;
        updateProgressState();
    }

    /**
     * Derives everything from mInProgressMode, which lets restore reuse it: true disables both
     * fields and shows footer progress, false re-enables them.
     */
    private void updateProgressState() {
        mUsername.setEnabled(!mInProgressMode);
        mPassword.setEnabled(!mInProgressMode);
        mSubmitVerification.showProgress(mInProgressMode);
    }

    /**
     * Returns the form to a blank, editable state, and ending with setInProgressMode(false) also
     * writes false into the flag that gets saved.
     */
    public void reset() {
        mSubmitVerification.setChildrenFocusable(true);
        mUsername.setEnabled(true);
        mPassword.setEnabled(true);
        mUsername.setText("");
        mPassword.setText("");
        setInProgressMode(false);
    }

    /**
     * The description resource is formatted with the institution name and then parsed as HTML, so
     * its markup renders as styling; the remove-link label is set as plain text.
     */
    public void populateDetails(String username, String institutionName) {
        mUsername.setText(username);

        String fullString = getResources().getString(R.string.sign_in_for_message, institutionName);
        mVerificationDescription.setText(Html.fromHtml(fullString));
        String linkText = getResources().getString(R.string.remove_institution_auth, institutionName);
        mRemoveInstitution.setText(linkText);

        AccessibilityUtil.delayedEventFocusForAccessibility(mVerificationDescription, 500);
    }

    /**
     * Each click first hides the keyboard, then passes the current username and password strings.
     */
    public void setOnSubmitClickedListener(final OnSubmitClickedListener listener) {
        mSubmitVerification.setOnButtonClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                listener.onSubmitClicked(mUsername.getTextString(), mPassword.getTextString());
            }
        });
    }

    /**
     * Takes the submit listener type but calls only its onRemoveInstitutionClicked method, after
     * hiding the keyboard.
     */
    public void setOnRemoveInstitutionClickedListener(final OnSubmitClickedListener listener) {
        mRemoveInstitution.setOnClickListener((v) -> {
            hideKeyboard();
            listener.onRemoveInstitutionClicked();
        });
    }

    private void hideKeyboard() {
        ViewUtil.hideKeyboard(this);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parentState = super.onSaveInstanceState();
        SavedState state = new SavedState(parentState);

        state.mInProgressMode = mInProgressMode;

        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state not created by this class goes straight to the parent and leaves the current
        // mode unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState)state;

        // The parent must receive its own nested state, not this wrapper, before the flag is
        // reapplied.
        super.onRestoreInstanceState(savedState.getSuperState());

        mInProgressMode = savedState.mInProgressMode;

        updateProgressState();
    }

    public static interface OnSubmitClickedListener {
        void onSubmitClicked(String username, String password);
        void onRemoveInstitutionClicked();
    }

    /**
     * Carries the in-progress flag on top of the parent view state; the flag is written after the
     * parent's data and must be read back in that same order.
     */
    static class SavedState extends BaseSavedState {
        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);

            // Decodes the int written by writeToParcel: 1 means in progress, and any other value
            // means false.
            mInProgressMode = in.readInt() == 1;
        }

        @Override public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeInt(mInProgressMode ? 1 : 0);
        }

        public static final Creator<SavedState> CREATOR = new Creator<VerifyUsernamePasswordView.SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        boolean mInProgressMode;
    }
}

/*
 * Shows a username and password form for sign-in verification and reports the entered credentials
 * to a CallbackListener. A login can start from the footer button, which forwards only when a
 * listener is set and the button is enabled, or from the nested credentials view's own submit
 * callback. The footer button's enabled state follows the nested view's field validity, re-checked
 * on every field change and after showAs. showAs takes a Configuration whose accept method
 * dispatches to ViewVisitor, which shows either the institution logo or the bill pay header.
 * In-progress mode disables the fields and shows progress on the footer, and it is saved and
 * restored with the instance state.
 */
package com.welnemex.grip.widget.signin;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.OnSingleClickListener;
import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.grip.R;

public class SignInVerificationCredentialsView extends FrameLayout {

    public interface CallbackListener {
        void onUsernamePasswordLoginClicked(String username, String password);
    }

    /**
     * A plain holder for the two strings returned by the nested credentials view; both fields are
     * public and can be changed.
     */
    public static class UsernamePasswordCredentialFields {
        public String username;
        public String password;

        public UsernamePasswordCredentialFields(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    public SignInVerificationCredentialsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public SignInVerificationCredentialsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_sign_in_verification_credentials_content, this, true);
        // ViewVisitor reads mLogo and mBillPayHeader only when a visit happens, so it can be
        // created before the views are looked up.
        mViewVisitor = new ViewVisitor();

        mInProgressMode = false;
        // Views must be found before listeners are attached, because initializeViewListeners
        // dereferences mFooter and mUsernamePasswordCredentials.
        initializeViews();
        initializeViewListeners();
    }

    public void focusFirstElementForAccessibility() {
        AccessibilityUtil.delayedEventFocusForAccessibility(mVerificationContainer);
    }

    private void initializeViews() {
        mVerificationContainer = findViewById(R.id.verification_body);
        mLogo = (ImageView) findViewById(R.id.verification_institution_logo);
        mBillPayHeader = findViewById(R.id.bill_pay_header);

        mFooter = (BodyFooterButtonView) findViewById(R.id.login_view);
        mUsernamePasswordCredentials = (SignInVerificationUsernamePasswordCredentialsView) findViewById(R.id.username_password_credentials);

        AccessibilityUtil.setFocusableForAccessibilityOnly(mVerificationContainer);
    }

    private void initializeViewListeners() {
        mFooter.setOnButtonClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                performLogin();
            }
        });

        mUsernamePasswordCredentials.setCallbackListener(new SignInVerificationUsernamePasswordCredentialsView.CallbackListener() {
            @Override
            public void onSubmitFields() {
                // A submit from the nested view goes straight to performUsernamePasswordLogin, so
                // this path needs a listener to have been set.
                performUsernamePasswordLogin(mUsernamePasswordCredentials.getCredentialFields());
            }

            @Override
            public void onFieldsChanged() {
                validateUsernamePassword();
            }
        });
    }

    private void performLogin() {
        // On the footer path, a missing listener or a disabled button causes the click to be
        // dropped.
        if (mListener != null && mFooter.isButtonEnabled()) {
            performUsernamePasswordLogin(mUsernamePasswordCredentials.getCredentialFields());
        }
    }

    private void performUsernamePasswordLogin(UsernamePasswordCredentialFields fields) {
        mListener.onUsernamePasswordLoginClicked(fields.username, fields.password);
    }

    public void showAs(Configuration config) {
        config.accept(mViewVisitor);
        // Revalidates after the configuration change so the footer button reflects the current
        // fields right away.
        validateUsernamePassword();
    }

    public ImageView getLogo() {
        return mLogo;
    }

    public void setInProgressMode(boolean inProgressMode) {
        mInProgressMode = inProgressMode;

        updateProgressState();
    }

    private void validateUsernamePassword() {
        mFooter.setButtonEnabled(mUsernamePasswordCredentials.hasValidFields());
    }

    private void updateProgressState() {
        // Both view states are derived from mInProgressMode alone, so every change to that flag
        // has to go through here to reach the views.
        mUsernamePasswordCredentials.setEnabled(!mInProgressMode);
        mFooter.showProgress(mInProgressMode);
    }

    public void setCallbackListener(CallbackListener listener) {
        mListener = listener;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.mInProgressMode = mInProgressMode;

        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if(!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());

        mInProgressMode = ss.mInProgressMode;

        // Restoring the flag by itself would leave the views in their default state, so the
        // progress state is applied to them again.
        updateProgressState();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        mUsernamePasswordCredentials.setEnabled(enabled);
        // The footer button follows the enabled value directly, without checking the fields; the
        // next field change or showAs call derives it from validity again.
        mFooter.setButtonEnabled(enabled);
    }

    /**
     * Holds only the in-progress flag on top of the parent's state, which must be read before the
     * flag, in the same order that writeToParcel writes it.
     */
    static class SavedState extends View.BaseSavedState {
        boolean mInProgressMode;

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        private SavedState(Parcel in) {
            super(in);

            // The flag is written as 1 or 0 below; any other value reads back as false.
            mInProgressMode = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            dest.writeInt(mInProgressMode ? 1 : 0);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    // region Visitor

    public static abstract class Configuration {
        /**
         * Each subclass calls the visit overload for its own type, so the visitor chooses the
         * layout without instanceof checks. A new Configuration subclass needs a matching visit
         * method in both Visitor and ViewVisitor.
         */
        public abstract void accept(Visitor visitor);
    }

    public static class AddBillPay extends Configuration {
        @Override
        public void accept(Visitor visitor) {
            visitor.visit(this);
        }
    }

    public static class AddUsernamePassword extends Configuration {
        @Override
        public void accept(Visitor visitor) {
            visitor.visit(this);
        }
    }

    private interface Visitor {
        void visit(AddUsernamePassword usernamePasswordConfig);
        void visit(AddBillPay billPayConfig);
    }

    private class ViewVisitor implements Visitor {
        @Override
        public void visit(AddUsernamePassword usernamePasswordConfig) {
            // Username and password sign-in shows the logo and hides the bill pay header, and the
            // other visit does the reverse, so exactly one of the two is visible after showAs.
            mLogo.setVisibility(View.VISIBLE);
            mBillPayHeader.setVisibility(View.GONE);
        }

        @Override
        public void visit(AddBillPay billPayConfig) {
            mLogo.setVisibility(View.GONE);
            mBillPayHeader.setVisibility(View.VISIBLE);
        }
    }

    // endregion

    private boolean mInProgressMode;

    private View mVerificationContainer;
    private ImageView mLogo;
    private View mBillPayHeader;
    private BodyFooterButtonView mFooter;
    private SignInVerificationUsernamePasswordCredentialsView mUsernamePasswordCredentials;
    private CallbackListener mListener;
    private ViewVisitor mViewVisitor;
}

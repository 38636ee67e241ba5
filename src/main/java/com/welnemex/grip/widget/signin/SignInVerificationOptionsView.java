/*
 * Lists login options for sign-in verification, tracks which one is checked, and on submit passes
 * that option to a CallbackListener. The wrapped SignInOptionsView reports selections and submits
 * back through the Callbacks this class implements. A selection is turned into an index in
 * mOptions, and setCheckedOption turns that index back into the option to highlight, enabling
 * submit only for a non-negative index. The options, the checked index and the in-progress flag
 * are saved with the instance state and applied again on restore.
 */
package com.welnemex.grip.widget.signin;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.signin.model.LoginOption;
import com.welnemex.android.signin.model.LoginOptionType;
import com.welnemex.grip.R;
import com.welnemex.grip.login.option.SignInOptionsView;
import com.welnemex.grip.view.SafeSavedState;
import com.welnemex.grip.view.parcel.SafeParcel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class SignInVerificationOptionsView extends FrameLayout implements SignInOptionsView.Callbacks {

    public interface CallbackListener {
        void onSubmitClicked(LoginOption loginOption);
    }

    public SignInVerificationOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public SignInVerificationOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_sign_in_verification_options_content, this, true);

        mOptionsView = (SignInOptionsView) findViewById(R.id.options_body);
        mOptionsView.setCallbacks(this);
    }

    public void setCallbackListener(CallbackListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the list and clears the checked option, so an earlier index is not applied to the
     * new list.
     */
    public void populateLoginOptions(List<LoginOption> options) {
        mOptions = options;
        mOptionsView.setOptions(options);
        setCheckedOption(-1);
    }

    public void focusFirstElementForAccessibility() {
        AccessibilityUtil.delayedEventFocusForAccessibility(mOptionsView);
    }

    @Override
    public void onLoginOptionSelected(LoginOption option) {
        // indexOf returns the first equal element, so with duplicate options the first copy is
        // checked. An option that is not in the list gives -1, which clears the selection and
        // disables submit.
        setCheckedOption(mOptions.indexOf(option));
    }

    @Override
    public void onSubmitLoginOption() {
        if (mListener != null) {
            // This relies on mCheckedItemPosition being a valid index into mOptions.
            mListener.onSubmitClicked(mOptions.get(mCheckedItemPosition));
        }
    }

    private void setCheckedOption(int position) {
        mCheckedItemPosition = position;
        // Picks the element whose first index equals position, which is the element at that
        // position when the options are distinct. For -1, or an index past the end, nothing
        // matches and null is passed. For example, with options [A, B], position 1 selects B and
        // -1 selects nothing.
        mOptionsView.setSelectedOption(
                CollectionsKt.firstOrNull(
                        mOptions,
                        o -> mOptions.indexOf(o) == position
                )
        );

        mOptionsView.setIsSubmitEnabled(mCheckedItemPosition >= 0);
    }

    public void setInProgressMode(boolean inProgressMode) {
        mInProgressMode = inProgressMode;

        // Only the progress display is changed here; the flag is kept so that it can be saved with
        // the instance state.
        mOptionsView.setIsShowingProgress(inProgressMode);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.mInProgressMode = mInProgressMode;
        ss.mLoginOptions = mOptions;
        ss.mCheckedIndex = mCheckedItemPosition;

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

        setInProgressMode(ss.mInProgressMode);
        // populateLoginOptions resets the checked index to -1, so the saved index has to be
        // applied after it.
        populateLoginOptions(ss.mLoginOptions);
        setCheckedOption(ss.mCheckedIndex);
    }

    /**
     * Parcel layout: the in-progress flag as 1 or 0, then the option list with each option's
     * details string followed by its serialized type, then the checked index. Reading and writing
     * must keep this order.
     */
    static class SavedState extends SafeSavedState {
        boolean mInProgressMode;
        List<LoginOption> mLoginOptions;
        int mCheckedIndex;

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        private SavedState(Parcel in) {
            super(in);
        }

        @Override
        protected void readFromSafeParcel(SafeParcel in) {
            mInProgressMode = in.readInt() == 1;
            mLoginOptions = in.readOptionalList(() -> {
                String details = in.readString();
                LoginOptionType loginOptionType = (LoginOptionType) in.readSerializable();

                return new LoginOption(details, loginOptionType);
            });

            mCheckedIndex = in.readInt();
        }

        @Override
        protected void writeToSafeParcel(SafeParcel dest, int flags) {
            dest.writeInt(mInProgressMode ? 1 : 0);
            dest.writeOptionalList(mLoginOptions, loginOption -> {
                dest.writeString(loginOption.getDetails());
                dest.writeSerializable(loginOption.getLoginOptionType());
            });

            dest.writeInt(mCheckedIndex);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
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

    private boolean mInProgressMode;

    private SignInOptionsView mOptionsView;
    private CallbackListener mListener;
    /**
     * Starts as an empty list, so indexOf and the lookup in setCheckedOption work before any
     * options are populated.
     */
    private List<LoginOption> mOptions = CollectionsKt.emptyList();
    /**
     * -1 means no option is checked, which keeps submit disabled.
     */
    private int mCheckedItemPosition = -1;
}

/*
 * Shows a list of sign-in options for the user to pick from. It starts in a loading state and
 * cross-fades to the list once populateOptions supplies options. The adapter calls back into
 * onOptionSelectionStateChanged, which enables the submit button while a row is checked and
 * disables it otherwise. The submit listener looks up the checked row and hands that option to the
 * caller. The options and the checked index survive view recreation through a nested saved state
 * whose fields are written and read in the same order.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welnemex.android.common.ui.AnimatorUtil;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.signin.model.LoginOption;
import com.welnemex.android.signin.model.LoginOptionType;
import com.welnemex.grip.R;
import com.welnemex.grip.adapter.SignInOptionsAdapter;
import com.welnemex.grip.view.ProcessLoadingView;
import com.welnemex.grip.view.SafeSavedState;
import com.welnemex.grip.view.parcel.SafeParcel;

import java.util.List;

public class SecurityOptionsView extends FrameLayout implements SignInOptionsAdapter.CallbackListener {

    private TextView mPleaseConfirmIdentity;
    private ProcessLoadingView mProgress;
    private View mContent;
    private ListView mLoginOptions;
    private CallToActionButton mSubmit;
    /**
     * Created anew by populateOptions and on restore, and null until one of them runs;
     * onSaveInstanceState checks for that before saving.
     */
    private SignInOptionsAdapter mSignInOptionsAdapter;

    public SecurityOptionsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize(context);
    }

    public SecurityOptionsView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated layout to this view, which is what lets the
        // findViewById calls below find the child views.
        inflater.inflate(R.layout.view_security_options_root, this, true);
        mProgress = (ProcessLoadingView) findViewById(R.id.options_loading);
        mContent = findViewById(R.id.options_content);
        mLoginOptions = (ListView) findViewById(R.id.options_list);
        mSubmit = (CallToActionButton) findViewById(R.id.submit_option);
        mPleaseConfirmIdentity = (TextView) findViewById(R.id.please_confirm_identity);
    }

    public void populateInstitutionName(String institutionName) {
        // The name is formatted into the resource string first, and the whole text then goes
        // through Html.fromHtml, so markup in the resource is shown as styled text.
        mPleaseConfirmIdentity.setText(Html.fromHtml(getResources().getString(R.string.verification_for_message, institutionName)));
    }

    public void populateOptions(List<LoginOption> options) {
        mSignInOptionsAdapter = new SignInOptionsAdapter(getContext(), this, options);
        mSignInOptionsAdapter.setItemsFocusable(false);
        mLoginOptions.setAdapter(mSignInOptionsAdapter);
        // Swaps the loading indicator for the list with an animation; restore sets visibility
        // directly instead, so no animation replays.
        crossFadeContent();
    }

    public void setOnSubmitClickedListener(final OnSubmitClickedListener listener) {
        mSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked row is looked up when the button is pressed, so the option passed on
                // is the one selected at click time, not when the listener was set.
                listener.onSubmitClicked(mSignInOptionsAdapter.getItem(mLoginOptions.getCheckedItemPosition()));
            }
        });
    }

    private void crossFadeContent() {
        int animDuration = 400;
        AnimatorUtil.buildViewCrossFade(mProgress, mContent, animDuration).start();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superParcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superParcelable);
        // With no adapter yet, meaning still loading, only the superclass state is saved and the
        // list stays null, so restore keeps the loading state.
        if (mSignInOptionsAdapter != null) {
            savedState.mLoginOptions = mSignInOptionsAdapter.getLoginOptions();
            // This is -1 when no row is checked, and restore then skips re-checking.
            savedState.mCheckedIndex = mLoginOptions.getCheckedItemPosition();
        }
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state that onSaveInstanceState did not produce goes straight to FrameLayout.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        // FrameLayout must receive its own nested state, not this wrapper.
        super.onRestoreInstanceState(savedState.getSuperState());
        // An empty list is treated like no list and leaves the loading view showing.
        if (savedState.mLoginOptions != null && savedState.mLoginOptions.size() > 0) {
            // have a set of options to repopulate view with
            mSignInOptionsAdapter = new SignInOptionsAdapter(getContext(), this, savedState.mLoginOptions);
            mLoginOptions.setAdapter(mSignInOptionsAdapter);
            if (savedState.mCheckedIndex >= 0) {
                mLoginOptions.setItemChecked(savedState.mCheckedIndex, true);
            }
            // force the view to look like the content state
            mProgress.setVisibility(GONE);
            mContent.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onOptionSelectionStateChanged() {
        // The adapter calls this whenever a row's selection changes; a position of -1 means
        // nothing is checked, so the button is disabled.
        mSubmit.setEnabled(mLoginOptions.getCheckedItemPosition() >= 0);
    }

    /**
     * The parcel carries no field names, so readFromSafeParcel must visit fields in exactly the
     * order writeToSafeParcel writes them.
     */
    static class SavedState extends SafeSavedState {
        List<LoginOption> mLoginOptions;
        int mCheckedIndex;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
        }

        @Override
        protected void readFromSafeParcel(SafeParcel safeParcel) {
            // Each option is rebuilt from its details string followed by its serialized type,
            // mirroring the write order.
            mLoginOptions = safeParcel.readOptionalList(() -> {
                String details = safeParcel.readString();
                LoginOptionType type = (LoginOptionType) safeParcel.readSerializable();
                return new LoginOption(details, type);
            });
            // Read after the list because it is written after the list.
            mCheckedIndex = safeParcel.readInt();
        }

        @Override
        protected void writeToSafeParcel(SafeParcel safeParcel, int flags) {
            // Each option is written as details then type; readFromSafeParcel depends on this
            // exact order.
            safeParcel.writeOptionalList(mLoginOptions, element -> {
                safeParcel.writeString(element.getDetails());
                safeParcel.writeSerializable(element.getLoginOptionType());
            });
            safeParcel.writeInt(mCheckedIndex);
        }

        /**
         * Required by the Parcelable contract so the framework can recreate this state from a
         * parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public interface OnSubmitClickedListener {
        void onSubmitClicked(LoginOption option);
    }
}

/*
 * Drives a multi-step deposit enrollment flow inside a ViewFlipper: a welcome screen, a
 * user-information screen, an account-selection screen and a success screen, each located by its
 * position among the flipper's children. Button listeners move forward between screens. goBack
 * hands off to a navigation strategy chosen from the current Mode through a visitor, so the
 * first-enrollment and add-account flows start on different screens and handle back differently.
 * Submission, info and dismissal events from the child views are forwarded to the host through
 * Callbacks, which must be set before any of them fire. The mode, the welcome message and the
 * displayed screen are saved and restored as instance state.
 */
package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;

import com.welnemex.android.common.navigation.SuccessViewConfiguration;
import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.android.user.model.UserVo;
import com.welnemex.grip.R;
import com.welnemex.grip.vo.DepositSignUpAccountVo;

import java.util.List;

/**
 * The screens for the actual signup process that the user goes through. This includes:
 *  - A welcome screen
 *  - A user information entry screen
 *  - An account selection screen
 *  - And a success screen
 *
 *  It will handle showing the various child screens and contain functionality to go back to a previous
 *  screen.
 */
public class DepositSignUpProcessView extends ViewFlipper implements DepositSignUpAccountSelectionView.Callbacks {

    /**
     * Events forwarded to the host. onSubmit and onInfoClicked come from the account-selection
     * screen, and onSuccessViewDismissed fires from the success screen's primary button or from
     * goBack while that screen is showing.
     */
    public interface Callbacks {
        void onSubmit();
        void onInfoClicked();
        void onSuccessViewDismissed();
    }

    /**
     * Each constant overrides accept to call its own Visitor method, so adding a constant forces
     * every visitor, such as the one in configureFromMode, to handle it at compile time.
     */
    public enum Mode {

        FIRST_ENROLLMENT {
            @Override
            public <T> T accept(Visitor<T> visitor) {
                return visitor.visitFirstEnrollment();
            }
        },
        ADD_ACCOUNT {
            @Override
            public <T> T accept(Visitor<T> visitor) {
                return visitor.visitAddAccount();
            }
        };

        public interface Visitor<T> {
            T visitFirstEnrollment();
            T visitAddAccount();
        }

        public abstract <T> T accept(Visitor<T> visitor);

    }

    /**
     * Back handling for first enrollment: only the account-selection screen steps back, to user
     * info with a rightward slide. From welcome or user info it returns false so the caller can
     * handle back itself.
     */
    private class FirstEnrollmentNavigationStrategy implements NavigationStrategy {

        @Override
        public boolean navigateBack() {
            if (getDisplayedChild() == mAccountSelectionIndex) {
                setAnimationsToSlideRight();
                setDisplayedChild(mUserInfoIndex);
                return true;
            }

            return false;
        }

        @Override
        public int getStartingChildIndex() {
            return mWelcomeIndex;
        }

    }

    /**
     * Back handling for adding an account, which starts directly on account selection and never
     * consumes back, leaving it to the caller.
     */
    private class AddAccountNavigationStrategy implements NavigationStrategy {

        @Override
        public boolean navigateBack() {
            return false;
        }

        @Override
        public int getStartingChildIndex() {
            return mAccountSelectionIndex;
        }
    }

    private DepositEnrollmentWelcomeView mWelcomeView;
    private DepositSignUpUserInfoView mUserInfoView;
    private SuccessView mSuccess;
    private DepositSignUpAccountSelectionView mAccountSelectionView;
    /**
     * Child positions are looked up once in initialize, so screens are addressed by the layout
     * order of their containers rather than by fixed numbers.
     */
    private int mWelcomeIndex;
    private int mUserInfoIndex;
    private int mAccountSelectionIndex;
    private int mSuccessIndex;
    private View mAccountSelectionHeader;
    private Callbacks mCallbacks;
    private NavigationStrategy mNavigationStrategy;
    /**
     * Defaults to first enrollment, so a freshly inflated view starts on the welcome screen.
     */
    private Mode mMode = Mode.FIRST_ENROLLMENT;
    /**
     * Kept so it can be written to and restored from saved state; the welcome view holds the
     * displayed copy.
     */
    private String mRdcSignUpMessage;

    public DepositSignUpProcessView(Context context) {
        super(context);
        initialize(context);
    }

    public DepositSignUpProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_deposit_signup_process, this, true);
        mWelcomeView = (DepositEnrollmentWelcomeView) findViewById(R.id.deposit_welcome);
        mUserInfoView = (DepositSignUpUserInfoView)findViewById(R.id.deposit_user_info);
        mAccountSelectionView = (DepositSignUpAccountSelectionView) findViewById(R.id.deposit_account_selection);
        mSuccess = (SuccessView) findViewById(R.id.success);

        // The submit button and header sit in the account-selection scroll container rather than
        // inside the selection view, so the button is found here and handed to that view.
        NestedScrollView subViewScrollView = (NestedScrollView) findViewById(R.id.deposit_account_selection_parent);
        subViewScrollView.setNestedScrollingEnabled(false);
        mAccountSelectionHeader = subViewScrollView.findViewById(R.id.account_selection_header);
        mAccountSelectionView.setSubmitButton((CallToActionButton) subViewScrollView.findViewById(R.id.submit));

        // These indexes must be set before configureFromMode runs, because the navigation
        // strategies read them to pick the starting screen.
        mWelcomeIndex = indexOfChild(findViewById(R.id.deposit_signup_welcome_parent));
        mUserInfoIndex = indexOfChild(findViewById(R.id.deposit_signup_info_parent));
        mAccountSelectionIndex = indexOfChild(subViewScrollView);
        mSuccessIndex = indexOfChild(mSuccess);

        setupViews();
        configureFromMode();
    }

    /**
     * Forward transition: the new screen enters from the right and the old one leaves to the left.
     * setAnimationsToSlideRight is the reverse, used for back and for showing success.
     */
    private void setAnimationsToSlideLeft() {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left));
    }

    private void setAnimationsToSlideRight() {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_left));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right));
    }

    private void setupViews() {

        mWelcomeView.setStartButtonClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setAnimationsToSlideLeft();
                setDisplayedChild(mUserInfoIndex);
                mUserInfoView.requestFirstFieldFocus();
            }
        });

        mUserInfoView.setContinueButtonListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setAnimationsToSlideLeft();
                setDisplayedChild(mAccountSelectionIndex);
                // Moves accessibility focus to the account-selection header after a delay, and
                // hides the keyboard that the user-info fields may have opened.
                AccessibilityUtil.delayedFocusForAccessibility(mAccountSelectionHeader);
                ViewUtil.hideKeyboard(mUserInfoView);
            }
        });

        mAccountSelectionView.setCallbacks(this);

        mSuccess.setCallbacks(new SuccessView.Callbacks() {
            @Override
            public void onPrimaryButtonClicked() {
                mCallbacks.onSuccessViewDismissed();
            }

            @Override
            public void onSecondaryButtonClicked() {
                // nothing
            }
        });

    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Saves the displayed child index together with the mode and message needed to rebuild the
        // same screen.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentViewIndex = getDisplayedChild();
        state.mode = mMode;
        state.rdcSignUpMessage = mRdcSignUpMessage;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState)state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Order matters: setMode calls configureFromMode, which jumps to the mode's starting
        // screen. The saved index must be applied afterwards, or a user who was on user info in
        // first enrollment would land back on welcome.
        setMode(savedState.mode);
        setRdcSignUpMessage(savedState.rdcSignUpMessage);
        setDisplayedChild(savedState.currentViewIndex);
    }

    public void setMode(Mode mode) {
        mMode = mode;
        configureFromMode();
    }

    public void setRdcSignUpMessage(String message) {
        mRdcSignUpMessage = message;
        mWelcomeView.setWelcomeMessage(message);
    }

    private void configureFromMode() {
        // Rebuilds the strategy on every mode change and resets the displayed screen to that
        // mode's start; for example, ADD_ACCOUNT shows account selection immediately.
        mNavigationStrategy = mMode.accept(new Mode.Visitor<NavigationStrategy>() {
            @Override
            public NavigationStrategy visitFirstEnrollment() {
                return new FirstEnrollmentNavigationStrategy();
            }

            @Override
            public NavigationStrategy visitAddAccount() {
                return new AddAccountNavigationStrategy();
            }
        });

        setDisplayedChild(mNavigationStrategy.getStartingChildIndex());
    }

    public boolean goBack() {
        // The success screen is handled here for both modes: back acts like dismissing it and is
        // reported as consumed.
        if (getDisplayedChild() == mSuccessIndex) {
            mCallbacks.onSuccessViewDismissed();
            return true;
        }

        return mNavigationStrategy.navigateBack();
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public List<DepositSignUpAccountVo> getSelectedAccountsForSubmission() {
        return mAccountSelectionView.getSelectedAccountsForSubmission();
    }

    /**
     * Fills the success screen with the submitted title, an OK button and the accounts-submitted
     * message, then slides it in using the back-style animation.
     */
    public void showSuccess() {
        Resources resources = getResources();
        mSuccess.populate(new SuccessViewConfiguration.Builder(
                resources.getString(R.string.enrollment_submitted),
                resources.getString(R.string.ok))
                .withPrimaryMessage(resources.getString(R.string.deposit_enrollment_accounts_submitted_message))
                .build());
        setAnimationsToSlideRight();
        setDisplayedChild(mSuccessIndex);
    }

    public boolean isUserVerified() {
        return mUserInfoView.isUserVerified();
    }

    @Override
    public void onInfoClicked() {
        mCallbacks.onInfoClicked();
    }

    @Override
    public void onSubmit() {
        // Hides the keyboard for this whole flipper before reporting submission to the host.
        ViewUtil.hideKeyboard(this);
        mCallbacks.onSubmit();
    }

    public UserVo getUserInfo() {
        return mUserInfoView.getUserInfo();
    }

    private interface NavigationStrategy {
        boolean navigateBack();
        int getStartingChildIndex();
    }

    /**
     * Parcelable state for this view. writeToParcel and the Parcel constructor must keep the same
     * field order: index, then mode as Serializable, then message.
     */
    static class SavedState extends BaseSavedState {

        private Mode mode;
        private String rdcSignUpMessage;
        private int currentViewIndex;

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            currentViewIndex = in.readInt();
            mode = (Mode) in.readSerializable();
            rdcSignUpMessage = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentViewIndex);
            out.writeSerializable(mode);
            out.writeString(rdcSignUpMessage);
        }

    }

}

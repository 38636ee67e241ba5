/*
 * Shows the user-information step of deposit enrollment, filling either individual fields (first
 * name, last name, email) or business fields (business name, email) according to the loaded user's
 * type. The current user is loaded asynchronously through a decorator built in initialize and
 * arrives through setData. setData populates the visible fields and attaches a text watcher that
 * enables the continue button only while the inputs are acceptable. getUserInfo returns a copy of
 * the loaded user with the edited fields substituted, and isUserVerified reads the loaded user
 * directly, so both need setData to have run first. Whether a user was already loaded is kept in
 * saved state, so a later load does not overwrite what is on screen.
 */
package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.user.model.UserType;
import com.welnemex.android.user.model.UserVo;
import com.welnemex.android.utils.StringUtil;
import com.welnemex.grip.R;
import com.welnemex.grip.loader.ContentView;
import com.welnemex.grip.loader.DataProvidedLoader;
import com.welnemex.grip.loader.StandardDataProviderFactory;
import com.welnemex.grip.loader.dataprovider.CurrentUserDataProvider;
import com.welnemex.grip.widget.FloatingLabelEditText;
import com.welnemex.grip.widget.decorator.AsyncTaskLoadingMechanism;
import com.welnemex.grip.widget.decorator.LoadingMechanismViewDecorator;
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger;

/**
 * A view for the user information section of the deposit enrollment process.
 */
public class DepositSignUpUserInfoView extends LinearLayout implements ContentView<UserVo> {

    private LinearLayout mIndividualLayout;
    private LinearLayout mBusinessLayout;
    private View mUserInformationLabel;
    private FloatingLabelEditText mFirstName;
    private FloatingLabelEditText mLastName;
    private FloatingLabelEditText mEmail;
    private CallToActionButton mContinue;
    private FloatingLabelEditText mBusinessName;
    private FloatingLabelEditText mBusinessEmail;
    /**
     * Holds the watcher most recently built for the current user type. It is shared by all fields
     * of that type, so any edit re-checks the whole form.
     */
    private TextWatcher mTextListener;
    private UserVo mCurrentUser;
    /**
     * False until the first setData. Once true, a later setData leaves the name fields untouched
     * instead of refilling them from the loaded user. It is persisted in SavedState so this still
     * holds after restore.
     */
    private boolean mUserAlreadyLoaded;

    public DepositSignUpUserInfoView(Context context) {
        super(context);
        initialize(context);
    }

    public DepositSignUpUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DepositSignUpUserInfoView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_deposit_signup_user_info, this, true);
        mIndividualLayout = (LinearLayout) findViewById(R.id.individual_fields);
        mBusinessLayout = (LinearLayout) findViewById(R.id.business_fields);
        mUserInformationLabel = findViewById(R.id.user_information_label);
        mFirstName = (FloatingLabelEditText) findViewById(R.id.first_name);
        mLastName = (FloatingLabelEditText) findViewById(R.id.last_name);
        mEmail = (FloatingLabelEditText) findViewById(R.id.individual_email);
        mContinue = (CallToActionButton) findViewById(R.id.continue_button);
        mBusinessName = (FloatingLabelEditText) findViewById(R.id.business_name);
        mBusinessEmail = (FloatingLabelEditText) findViewById(R.id.business_email);

        // Wires this view as the content target of an asynchronous loader whose data provider
        // factory creates a CurrentUserDataProvider, with ReloadTrigger.none() as its reload
        // trigger. The decorator is not stored in a field.
        new LoadingMechanismViewDecorator<>(this,
                new AsyncTaskLoadingMechanism(new StandardDataProviderFactory<UserVo>() {
                    @Override
                    public DataProvidedLoader.DataProvider<UserVo> create() {
                        return new CurrentUserDataProvider();
                    }
                }),
                ReloadTrigger.<UserVo>none());
    }

    private void setupTextListenersForIndividual() {
        mTextListener = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All three conditions must hold. With first name A, last name B and a valid email
                // the button is enabled; clearing either name or breaking the email disables it
                // again.
                if (getFirstName().length() > 0 && getLastName().length() > 0 &&
                        StringUtil.isEmailValid(getEmail())) {
                    mContinue.setEnabled(true);
                } else {
                    mContinue.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // nothing
            }
        };

        mFirstName.addTextChangedListener(mTextListener);
        mLastName.addTextChangedListener(mTextListener);
        mEmail.addTextChangedListener(mTextListener);
    }

    private void setupTextListenersForBusiness() {
        mTextListener = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The business name needs at least two characters: A keeps the button disabled,
                // while AB with a valid email enables it.
                if (getBusinessName().length() > 1 &&
                        StringUtil.isEmailValid(getBusinessEmail())) {
                    mContinue.setEnabled(true);
                } else {
                    mContinue.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // nothing
            }
        };

        mBusinessName.addTextChangedListener(mTextListener);
        mBusinessEmail.addTextChangedListener(mTextListener);
    }

    /**
     * Moves accessibility focus to the user-information label; no text field is given input focus
     * here.
     */
    public void requestFirstFieldFocus() {
        AccessibilityUtil.focusForAccessibility(mUserInformationLabel);
    }

    public void setContinueButtonListener(OnClickListener listener) {
        mContinue.setOnClickListener(listener);
    }

    private String getFirstName() {
        return mFirstName.getTextString();
    }

    private String getLastName() {
        return mLastName.getTextString();
    }

    private String getEmail() {
        return mEmail.getTextString();
    }

    private String getBusinessName() {
        return mBusinessName.getTextString();
    }

    private String getBusinessEmail() {
        return mBusinessEmail.getTextString();
    }

    @Override
    public void setData(UserVo data) {
        // populateFields runs before the flag is set, so on the very first load it sees false and
        // copies the user's values into the fields.
        mCurrentUser = data;
        populateFields();
        mUserAlreadyLoaded = true;
    }

    /**
     * Requires setData to have run, since it reads mCurrentUser directly.
     */
    public boolean isUserVerified() {
        return mCurrentUser.userVerified;
    }

    private void populateFields() {
        // Only the layout for the user's type is made visible, and a fresh watcher for that type
        // is attached on each call.
        mCurrentUser.userType.accept(new UserType.Visitor<Void>() {
            @Override
            public Void visitIndividual() {
                mIndividualLayout.setVisibility(View.VISIBLE);
                setupTextListenersForIndividual();
                // On the first load the fields are filled from the user. Otherwise only the email
                // field is re-set to its own current text, so edits already on screen are kept.
                if (!mUserAlreadyLoaded) {
                    mFirstName.setText(mCurrentUser.firstName);
                    mLastName.setText(mCurrentUser.lastName);
                    mEmail.setText(mCurrentUser.email);
                } else {
                    mEmail.setText(getEmail());
                }
                return null;
            }

            @Override
            public Void visitBusiness() {
                mBusinessLayout.setVisibility(View.VISIBLE);
                setupTextListenersForBusiness();
                if (!mUserAlreadyLoaded) {
                    mBusinessName.setText(mCurrentUser.businessName);
                    mBusinessEmail.setText(mCurrentUser.email);
                } else {
                    mBusinessEmail.setText(getBusinessEmail());
                }
                return null;
            }
        });
    }

    public UserVo getUserInfo() {
        // Builds a new UserVo from the stored one. For individuals, the first name, last name and
        // email come from the fields; for businesses, the email and business name do. Every other
        // value is copied across from mCurrentUser.
        return mCurrentUser.userType.accept(new UserType.Visitor<UserVo>() {
            @Override
            public UserVo visitIndividual() {
                return new UserVo(
                        mCurrentUser.welnemexId,
                        mCurrentUser.passcode,
                        getFirstName(),
                        mCurrentUser.middleName,
                        getLastName(),
                        mCurrentUser.preferredName,
                        getEmail(),
                        mCurrentUser.phoneNumber,
                        mCurrentUser.businessName,
                        mCurrentUser.username,
                        mCurrentUser.address,
                        mCurrentUser.userType,
                        mCurrentUser.userAddedDateTime,
                        mCurrentUser.lastEulaAcceptedEulaId,
                        mCurrentUser.userVerified,
                        mCurrentUser.getOrganization());
            }

            @Override
            public UserVo visitBusiness() {
                return new UserVo(
                        mCurrentUser.welnemexId,
                        mCurrentUser.passcode,
                        mCurrentUser.firstName,
                        mCurrentUser.middleName,
                        mCurrentUser.lastName,
                        mCurrentUser.preferredName,
                        getBusinessEmail(),
                        mCurrentUser.phoneNumber,
                        getBusinessName(),
                        mCurrentUser.username,
                        mCurrentUser.address,
                        mCurrentUser.userType,
                        mCurrentUser.userAddedDateTime,
                        mCurrentUser.lastEulaAcceptedEulaId,
                        mCurrentUser.userVerified,
                        mCurrentUser.getOrganization());

            }
        });
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only the loaded flag is added here; field text is not written into this state.
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.userAlreadyLoaded = mUserAlreadyLoaded;
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

        // States not written by this view are passed to the superclass unchanged.
        if (!(state instanceof  SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mUserAlreadyLoaded = savedState.userAlreadyLoaded;
    }

    @Override
    public boolean hasData(UserVo data) {
        // Any non-null user counts as data; null does not.
        return data != null;
    }

    public static class SavedState extends BaseSavedState {

        /**
         * Written as the int 1 or 0 and read back as true only for 1.
         */
        private Boolean userAlreadyLoaded;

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

        private SavedState(Parcel in) {
            super(in);
            userAlreadyLoaded = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(userAlreadyLoaded ? 1 : 0);
        }

    }

}

/*
 * Shows the last step of a check deposit: an editable amount, the chosen destination account and
 * thumbnails of the check's front and back, plus a submit button. User taps are passed to a host
 * through Callbacks, and the host responds by calling the populate methods, which store each value
 * in a field and refresh its view. Submit is enabled only while the amount editor reports a valid
 * amount, and submitting hands the stored account and amount back to the host. The stored account,
 * amount and image Uris survive view recreation through SavedState.
 */
package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.depositaccount.model.DisplayDepositAccount;
import com.welnemex.android.depositaccount.model.DisplayDepositAccountKt;
import com.welnemex.grip.R;
import com.welnemex.grip.util.deposit.CheckSide;
import com.welnemex.grip.widget.AmountEntryEditText;
import com.welnemex.grip.widget.EditAmountView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;

import java.math.BigDecimal;

public class FinalizeDepositView extends LinearLayout {

    /**
     * Receives every user action; the view never picks an account or an image itself, so the host
     * must answer with populateToAccount, populateFrontImage or populateBackImage.
     */
    public interface Callbacks {
        void onToAccountClicked();
        void onCheckImageClicked(CheckSide checkSide);
        void onSubmitClicked(DisplayDepositAccount toAccount, BigDecimal amount);
    }

    /**
     * Receives the delayed accessibility focus in focusFirstElementForAccessibility.
     */
    private View mAccessibleContainer;
    private EditAmountView mEditAmount;
    private TextView mToAccountName;
    private ImageView mFrontImage;
    private ImageView mBackImage;
    private CallToActionButton mSubmit;
    private Callbacks mCallbacks;

    /**
     * One Glide manager per image view, so clearing or loading one thumbnail does not touch the
     * other.
     */
    private RequestManager mFrontRequestManager;
    private RequestManager mBackRequestManager;

    /**
     * These four fields are the source of truth for isFullyPopulated, submit and saved state; the
     * views only display them.
     */
    private DisplayDepositAccount mToAccount;
    private BigDecimal mAmount;
    private Uri mFrontImageUri;
    private Uri mBackImageUri;

    public FinalizeDepositView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public FinalizeDepositView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Every click handler calls mCallbacks, so setCallbacks must be called before the user can tap
     * anything.
     */
    private void initialize(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_finalize_deposit_root, this, true);

        mAccessibleContainer = findViewById(R.id.accessible_container);
        mEditAmount = (EditAmountView) findViewById(R.id.finalize_deposit_edit_amount);
        mToAccountName = (TextView) findViewById(R.id.finalize_deposit_to_account);
        mFrontImage = (ImageView) findViewById(R.id.finalize_deposit_front_image);
        mBackImage = (ImageView) findViewById(R.id.finalize_deposit_back_image);
        mSubmit = (CallToActionButton) findViewById(R.id.finalize_deposit_submit);

        mFrontRequestManager = Glide.with(mFrontImage);
        mBackRequestManager = Glide.with(mBackImage);

        // The amount editor decides validity, and this listener keeps the submit button's enabled
        // state in step with it.
        mEditAmount.setValidAmountListener(new EditAmountView.ValidAmountListener() {
            @Override
            public void onAmountValidityUpdated(boolean isValid) {
                mSubmit.setEnabled(isValid);
            }
        });

        // Re-reads the parsed amount on every edit, so submit always passes the value currently
        // shown rather than the one last set by populateAmount.
        mEditAmount.setOnTextChangedListener(new AmountEntryEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged(String s) {
                mAmount = mEditAmount.getAmountValue();
            }
        });

        mToAccountName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the soft keyboard left open by amount entry before the host takes over
                // the screen.
                ViewUtil.hideKeyboard(FinalizeDepositView.this);
                mCallbacks.onToAccountClicked();
            }
        });

        mSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.hideKeyboard(FinalizeDepositView.this);
                mCallbacks.onSubmitClicked(mToAccount, mAmount);
            }
        });

        findViewById(R.id.front_image_row).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.hideKeyboard(FinalizeDepositView.this);
                mCallbacks.onCheckImageClicked(CheckSide.FRONT);
            }
        });

        findViewById(R.id.back_image_row).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.hideKeyboard(FinalizeDepositView.this);
                mCallbacks.onCheckImageClicked(CheckSide.BACK);
            }
        });
    }

    public void focusFirstElementForAccessibility() {
        AccessibilityUtil.delayedEventFocusForAccessibility(mAccessibleContainer);
    }

    /**
     * True only when all four values are non-null; for example, an amount and an account with just
     * the front image set still gives false.
     */
    public boolean isFullyPopulated() {
        return mAmount != null
                && mToAccount != null
                && mFrontImageUri != null
                && mBackImageUri != null;
    }

    /**
     * The amount is cleared through the editor; the account and both Uris are nulled directly and
     * their views blanked.
     */
    public void clear() {
        mEditAmount.clear();
        mToAccount = null;
        mToAccountName.setText("");
        mFrontImageUri = null;
        mBackImageUri = null;
        mFrontImage.setImageBitmap(null);
        mBackImage.setImageBitmap(null);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public void populateAmount(final BigDecimal amount) {
        mAmount = amount;
        mEditAmount.setAmount(amount);
    }

    public void populateToAccount(final DisplayDepositAccount toAccount) {
        mToAccount = toAccount;
        updateToAccountName();
    }

    /**
     * A null account leaves whatever name text was shown before.
     */
    private void updateToAccountName() {
        if(mToAccount != null) {
            mToAccountName.setText(DisplayDepositAccountKt.name(mToAccount, getContext()));
        }
    }

    public void populateFrontImage(final Uri uri) {
        mFrontImageUri = uri;
        updateFrontImage();
    }

    /**
     * A null Uri keeps the previous thumbnail; only clear() blanks it.
     */
    private void updateFrontImage() {
        if(mFrontImageUri != null) {
            setImage(mFrontRequestManager, mFrontImage, mFrontImageUri);
        }
    }

    public void populateBackImage(final Uri uri) {
        mBackImageUri = uri;
        updateBackImage();
    }

    private void updateBackImage() {
        if(mBackImageUri != null) {
            setImage(mBackRequestManager, mBackImage, mBackImageUri);
        }
    }

    /**
     * Cancels any pending load into the view, then decodes the Uri with CenterInside so the whole
     * check fits inside the view's bounds without cropping.
     */
    private void setImage(final RequestManager requestManager,
                          final ImageView imageView,
                          final Uri uri) {
        requestManager.clear(imageView);
        // With both Glide caches off, every call reads the Uri's content afresh instead of reusing
        // an earlier decoded image for the same Uri.
        requestManager.load(uri)
                .transform(new CenterInside())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Saves only the four model fields; the views are rebuilt from them on restore.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState state = new SavedState(superState);
        state.toAccount = mToAccount;
        state.amount = mAmount;
        state.frontImageUri = mFrontImageUri;
        state.backImageUri = mBackImageUri;
        return state;
    }

    /**
     * Assumes the state came from onSaveInstanceState above; each populate call redraws its view,
     * with null fields leaving that view as it was.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        populateToAccount(savedState.toAccount);
        populateAmount(savedState.amount);
        populateFrontImage(savedState.frontImageUri);
        populateBackImage(savedState.backImageUri);
    }

    /**
     * Holds the account, amount and both image Uris across recreation on top of the base view
     * state.
     */
    private static class SavedState extends BaseSavedState {
        public DisplayDepositAccount toAccount;
        public BigDecimal amount;
        public Uri frontImageUri;
        public Uri backImageUri;

        /**
         * Fields must be read in the same order writeToParcel writes them: account, amount string,
         * front Uri, back Uri.
         */
        public SavedState(Parcel source) {
            super(source);
            toAccount = source.readParcelable(DisplayDepositAccount.class.getClassLoader());
            String amountString = source.readString();
            // A null string marks an absent amount, matching the null that writeToParcel writes
            // for it.
            amount = (amountString == null) ? null : new BigDecimal(amountString);
            frontImageUri = source.readParcelable(Uri.class.getClassLoader());
            backImageUri = source.readParcelable(Uri.class.getClassLoader());
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeParcelable(toAccount, flags);
            // toPlainString avoids exponent form and keeps the scale, so 12.50 is written as
            // "12.50" and read back as 12.50.
            out.writeString((amount == null) ? null : amount.toPlainString());
            out.writeParcelable(frontImageUri, flags);
            out.writeParcelable(backImageUri, flags);
        }

        /**
         * Used by the platform to rebuild SavedState from the parcel that writeToParcel filled.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(final Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };
    }
}

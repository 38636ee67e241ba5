/*
 * Shows a transfer's from account, to account, amount and optional transfer type for approval,
 * with a loading view that cross-fades to the details once populate is called. A separate path
 * loads a transfer-hours message in the background through LoadingMechanismViewDecorator and
 * TransferHoursMessageProvider, and delivers it to setData. mHasData records whether details are
 * on screen. It is saved with the displayed texts in SavedState, so a restored view either
 * re-populates from those strings or returns focus to the progress view. Approve clicks are
 * forwarded to an optional listener.
 */
package com.welnemex.grip.transfer.interactive;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welnemex.android.aggtransfer.model.InteractiveTransferType;
import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.AnimatorUtil;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;
import com.welnemex.grip.loader.DataProvidedLoader;
import com.welnemex.grip.loader.StandardDataProviderFactory;
import com.welnemex.grip.view.ProcessLoadingView;
import com.welnemex.grip.widget.decorator.AsyncTaskLoadingMechanism;
import com.welnemex.grip.widget.decorator.DataConsumer;
import com.welnemex.grip.widget.decorator.LoadingMechanismViewDecorator;
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ReviewTransferView extends FrameLayout implements
        DataConsumer<String> {

    /**
     * Holds the displayed texts rather than the original amount and type values, so restoring goes
     * through the String overload of populate.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
        String fromAccountName;
        String toAccountName;
        String amount;
        String transferType;
        boolean hasData;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Fields must be read in the same order writeToParcel writes them. hasData travels as an
         * int, 1 for true and 0 for false.
         */
        public SavedState(Parcel in) {
            super(in);
            fromAccountName = in.readString();
            toAccountName = in.readString();
            amount = in.readString();
            transferType = in.readString();
            hasData = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeString(fromAccountName);
            out.writeString(toAccountName);
            out.writeString(amount);
            out.writeString(transferType);
            out.writeInt(hasData ? 1 : 0);
        }
    }

    public interface OnApproveClickListener {

        public void onApproveClicked();
    }

    private LoadingMechanismViewDecorator<String, ReviewTransferView, AsyncTaskLoadingMechanism<String, Void>> mDecorator;
    private TextView mFromAccount;
    private TextView mToAccount;
    private View mTypeContainer;
    private TextView mType;
    private TextView mAmount;
    private View mContent;
    private ProcessLoadingView mProgress;
    private CallToActionButton mApprove;
    private TextView mHoursMessage;

    private DecimalFormat mAmountFormatter;

    private OnApproveClickListener mOnApproveClickListener;

    private boolean mHasData;

    public ReviewTransferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ReviewTransferView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Inflates the layout into this view and caches the child views; every other method assumes
     * these lookups have run.
     */
    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_review_transfer_root, this, true);

        mProgress = findViewById(R.id.review_loading);
        mContent = findViewById(R.id.review_content);
        mFromAccount = findViewById(R.id.review_from_account);
        mToAccount = findViewById(R.id.review_to_account);
        mTypeContainer = findViewById(R.id.review_type_container);
        mType = findViewById(R.id.review_type);
        mAmount = findViewById(R.id.review_amount);
        mHoursMessage = findViewById(R.id.review_transfer_hours_message);
        mApprove = findViewById(R.id.approve_transfer);
        // The click is dropped when no listener is set, so approving before
        // setOnApproveClickListener does nothing.
        mApprove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnApproveClickListener != null) {
                    mOnApproveClickListener.onApproveClicked();
                }
            }
        });

        // Uses the default locale's currency format but forces a "$" prefix on non-negative
        // amounts; negative amounts keep the locale's own prefix. For example, in a US English
        // locale 1234.5 formats as "$1,234.50".
        mAmountFormatter = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        mAmountFormatter.setPositivePrefix("$");

        // Each load asks the factory for a fresh TransferHoursMessageProvider, whose result
        // reaches setData.
        StandardDataProviderFactory<String> dataProviderFactory = new StandardDataProviderFactory<String>() {
            @Override
            public DataProvidedLoader.DataProvider<String> create() {
                return new TransferHoursMessageProvider();
            }
        };

        ReloadTrigger reloadConfiguration = ReloadTrigger
                .reloadOn()
                .institutionsUpdated()
                .institutionsUpdated()
                .build();

        // The decorator is only kept in this field; it drives loading and calls setData on this
        // view.
        mDecorator = new LoadingMechanismViewDecorator<>(this,
                new AsyncTaskLoadingMechanism<>(dataProviderFactory),
                reloadConfiguration);

    }

    /**
     * Marks the view as having no data, so a later save restores into the loading state, and moves
     * accessibility focus to the progress view.
     */
    public void requestProgressFocus() {
        mHasData = false;
        AccessibilityUtil.focusForAccessibility(mProgress);
    }

    public void populate(String fromAccountName, String toAccountName,
                         BigDecimal amount, InteractiveTransferType transferType) {
        // amount must not be null, since DecimalFormat rejects a null number. A null transferType
        // leaves the type string null, which hides the type row in the overload below.
        String amountStr = mAmountFormatter.format(amount);
        String transferTypeStr = null;
        if (transferType != null) {
            transferTypeStr = getResources().getString(TransferTypeExtensionsKt.toNameResource(transferType));
        }
        populate(fromAccountName, toAccountName, amountStr, transferTypeStr);
    }

    public void populate(String fromAccountName, String toAccountName,
                         String formattedAmount, String transferType) {
        mFromAccount.setText(fromAccountName);
        mToAccount.setText(toAccountName);
        mAmount.setText(formattedAmount);
        mType.setText(transferType);
        // Hides the type row for both null and empty text. The empty case matters on restore,
        // since a TextView cleared with null is saved as "".
        mTypeContainer.setVisibility(transferType == null || transferType.equals("") ? GONE : VISIBLE);
        // Runs before focusing the content, so the focused view is the one being faded in.
        crossFadeContent();
        AccessibilityUtil.focusForAccessibility(mContent);
        mHasData = true;
    }

    /**
     * Resets to the loading state without animation, unlike populate, which cross-fades. The hours
     * message is left untouched.
     */
    public void clear() {
        mFromAccount.setText(null);
        mToAccount.setText(null);
        mAmount.setText(null);
        mType.setText(null);
        mTypeContainer.setVisibility(GONE);
        mContent.setVisibility(GONE);
        mProgress.setVisibility(VISIBLE);
        mHasData = false;
    }

    private void crossFadeContent() {
        AnimatorUtil.buildViewCrossFade(mProgress, mContent, 400).start();
    }

    public void setOnApproveClickListener(OnApproveClickListener approveClickListener) {
        mOnApproveClickListener = approveClickListener;
    }

    /**
     * A null message clears the text and hides its row; any non-null string, even an empty one,
     * shows the row.
     */
    @Override
    public void setData(String data) {
        mHoursMessage.setText(data);
        if (data != null) {
            mHoursMessage.setVisibility(VISIBLE);
        } else {
            mHoursMessage.setVisibility(GONE);
        }
    }

    /**
     * Returns the hours message text currently shown, which is an empty string after
     * setData(null).
     */
    public String getDisclaimer() {
        return mHoursMessage.getText().toString();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // getText().toString() never yields null, so fields cleared with null are saved as empty
        // strings.
        SavedState ss = new SavedState(super.onSaveInstanceState());

        ss.fromAccountName = mFromAccount.getText().toString();
        ss.toAccountName = mToAccount.getText().toString();
        ss.amount = mAmount.getText().toString();
        ss.transferType = mType.getText().toString();
        ss.hasData = mHasData;

        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from this class's onSaveInstanceState; any other Parcelable fails
        // the cast.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        if (!ss.hasData) {
            requestProgressFocus();
        } else {
            // Re-populating restarts the cross-fade and moves accessibility focus to the content,
            // as a fresh populate would.
            populate(ss.fromAccountName, ss.toAccountName, ss.amount, ss.transferType);
        }
    }
}

/*
 * Lists InteractiveTransferAccountVo options for selection and acts as the balance Callbacks for
 * each of its rows, which it wires up in inflateRowView. The primary institution is loaded in the
 * background by LoadingMechanismViewDecorator and MainInstitutionDataProvider, and is reloaded
 * when institutions are updated. setData stores the institution and rebinds the adapter so rows
 * recompute their balances. Until an institution arrives, rows report no displayable balance.
 * Items and the selected item are saved through SafeParcel with
 * InteractiveTransferAccountParceler.
 */
package com.welnemex.grip.transfer.interactive;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import arrow.core.None;
import arrow.core.Option;

import com.welnemex.android.aggtransfer.model.InteractiveTransferAccountVo;
import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.DecimalFormatUtil;
import com.welnemex.android.institution.model.BalanceType;
import com.welnemex.android.institution.model.InstitutionBalanceSettings;
import com.welnemex.android.institution.model.PrimaryInstitution;
import com.welnemex.android.utils.OptionsKt;
import com.welnemex.grip.R;
import com.welnemex.grip.aggtransfer.InteractiveTransferAccountParceler;
import com.welnemex.grip.loader.DataProvidedLoader;
import com.welnemex.grip.loader.StandardDataProviderFactory;
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider;
import com.welnemex.grip.view.parcel.SafeParcel;
import com.welnemex.grip.view.process.ProcessOptionSelectionView;
import com.welnemex.grip.widget.decorator.AsyncTaskLoadingMechanism;
import com.welnemex.grip.widget.decorator.DataConsumer;
import com.welnemex.grip.widget.decorator.LoadingMechanismViewDecorator;
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class TransferAccountSelectionView
        extends ProcessOptionSelectionView<InteractiveTransferAccountVo>
        implements TransferAccountOptionRowView.Callbacks, DataConsumer<PrimaryInstitution> {

    private LoadingMechanismViewDecorator<PrimaryInstitution, TransferAccountSelectionView, AsyncTaskLoadingMechanism<PrimaryInstitution, Void>> mDecorator;
    private CharSequence mEndingInLabel;
    private DecimalFormat mFormatter;
    /**
     * None until setData delivers a non-null institution; every balance decision checks this
     * first.
     */
    private Option<PrimaryInstitution> mPrimaryInstitution;


    public TransferAccountSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public TransferAccountSelectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        mFormatter = DecimalFormatUtil.getDecimalFormatter();
        mPrimaryInstitution = None.INSTANCE;

        // Reads the endingInLabel attribute, which setOptions may later apply as the label.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TransferAccountSelectionView);
        // The TypedArray must be recycled after reading.
        mEndingInLabel = a.getText(R.styleable.TransferAccountSelectionView_endingInLabel);
        a.recycle();

        StandardDataProviderFactory<PrimaryInstitution> dataProviderFactory = new StandardDataProviderFactory<PrimaryInstitution>() {
            @Override
            public DataProvidedLoader.DataProvider<PrimaryInstitution> create() {
                return new MainInstitutionDataProvider();
            }
        };
        mDecorator = new LoadingMechanismViewDecorator<>(this,
                new AsyncTaskLoadingMechanism<>(dataProviderFactory),
                ReloadTrigger.reloadOn().institutionsUpdated().build());
    }

    /**
     * Moves accessibility focus to the base class's progress view.
     */
    public void requestProgressFocus() {
        AccessibilityUtil.focusForAccessibility(getProgressView());
    }

    private boolean hasValidNumbers(InteractiveTransferAccountVo account) {
        if (account.numbers == null || account.numbers.equals("")) {
            return false;
        }
        return true;
    }

    /**
     * The ending-in label is applied only if at least one account has non-empty numbers; otherwise
     * the label is left as it was. The list must not be null.
     */
    public void setOptions(List<InteractiveTransferAccountVo> options) {

        for (InteractiveTransferAccountVo account : options) {
            if (hasValidNumbers(account)) {
                setLabelText(mEndingInLabel);
                break;
            }
        }

        // The label is set before the base class handles the options, and accessibility focus
        // moves to the label afterwards.
        super.setOptions(options);

        AccessibilityUtil.focusForAccessibility(getLabelView());
    }

    @Override
    public void setData(PrimaryInstitution data) {
        // A null institution goes back to None, so rows hide their balances again after the rebind
        // below.
        mPrimaryInstitution = Option.Companion.fromNullable(data);

        // The adapter may not exist yet if no options were set; in that case the stored
        // institution is read when rows are first bound.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean areItemsTheSame(InteractiveTransferAccountVo oldItem, InteractiveTransferAccountVo newItem) {
        // Rows count as the same item when their transferAccountId values are equal, whatever else
        // changed.
        return oldItem.transferAccountId.equals(newItem.transferAccountId);
    }

    @Override
    protected TransferAccountOptionRowView inflateRowView(ViewGroup parent) {
        // Casts the base row to TransferAccountOptionRowView, which relies on
        // getRowViewLayoutResId inflating that type. The row then calls back here for balances.
        TransferAccountOptionRowView rowView = (TransferAccountOptionRowView) super.inflateRowView(parent);
        rowView.setCallbacks(this);

        return rowView;
    }

    /**
     * With an institution loaded, the available balance is used only when the institution has an
     * AVAILABLE_BALANCE setting and the account has one, or when the account has no current
     * balance. Otherwise the current balance is used.
     */
    @Override
    public String getDisplayBalance(InteractiveTransferAccountVo account) {
        // Without an institution, the available balance is used whenever the account has one;
        // otherwise the current balance is used.
        if (!mPrimaryInstitution.isDefined()) {
            return formatAccountBalance(hasAvailableBalance(account), account);
        }
        // Example: for an institution with no AVAILABLE_BALANCE setting, an account with balance
        // 100 and available 80 shows the formatted 100. With balance null and available 80, the
        // second clause holds and 80 is formatted.
        return formatAccountBalance(
                (showAvailableBalance() || !hasBalance(account)) && hasAvailableBalance(account), account);
    }

    /**
     * True when at least one of the institution's balance settings has type AVAILABLE_BALANCE. It
     * is only called after getDisplayBalance has checked that an institution is defined.
     */
    private boolean showAvailableBalance() {
        return !CollectionsKt.filter(
                OptionsKt.get(mPrimaryInstitution).getBalanceSettings(),
                (InstitutionBalanceSettings x) -> x.getType() == BalanceType.AVAILABLE_BALANCE).isEmpty();
    }

    private String formatAccountBalance(boolean useAvailableBalance, InteractiveTransferAccountVo account) {
        // Formats whichever balance the flag selects with the shared decimal formatter.
        return mFormatter.format(
                useAvailableBalance
                        ? account.availableBalance
                        : account.balance);
    }

    @Override
    public boolean hasDisplayableBalance(InteractiveTransferAccountVo account) {
        // Returns false before the institution loads, so rows hide the balance line until setData
        // runs and the rebind that follows it.
        if (!mPrimaryInstitution.isDefined()) {
            return false;
        }
        // Either balance being non-null is enough.
        return hasAvailableBalance(account) || hasBalance(account);
    }

    private boolean hasAvailableBalance(InteractiveTransferAccountVo account) {
        return account.availableBalance != null;
    }

    private boolean hasBalance(InteractiveTransferAccountVo account) {
        return account.balance != null;
    }

    @Override
    protected BaseSavedState<InteractiveTransferAccountVo> newSavedState(Parcelable superState) {
        return new SavedState(superState);
    }

    @Override
    protected int getRowViewLayoutResId() {
        return R.layout.transfer_account_option_row_view;
    }

    private static class SavedState extends BaseSavedState<InteractiveTransferAccountVo> {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
        }

        /**
         * Must read in the same order writeToSafeParcel writes: the item list first, then the
         * selected item, each optional.
         */
        @Override
        protected void readFromSafeParcel(SafeParcel safeParcel) {
            items = safeParcel.readOptionalList(InteractiveTransferAccountParceler.INSTANCE);
            selectedItem = safeParcel.readOptional(InteractiveTransferAccountParceler.INSTANCE);
        }

        @Override
        protected void writeToSafeParcel(SafeParcel safeParcel, int flags) {
            safeParcel.writeOptionalList(items, InteractiveTransferAccountParceler.INSTANCE, flags);
            safeParcel.writeOptional(selectedItem, InteractiveTransferAccountParceler.INSTANCE, flags);
        }
    }
}

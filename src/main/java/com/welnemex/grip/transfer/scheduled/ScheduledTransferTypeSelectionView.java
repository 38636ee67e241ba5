/*
 * A selection list of scheduled TransferType options built on ProcessOptionSelectionView. It
 * supplies the row layout, compares items with equals and saves state through
 * SerializableSavedState. Unlike TransferTypeSelectionView, it sets no loading label and no
 * accessibility behaviour.
 */
package com.welnemex.grip.transfer.scheduled;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.welnemex.android.transferaccount.model.TransferType;
import com.welnemex.grip.R;
import com.welnemex.grip.view.process.ProcessOptionSelectionView;

public class ScheduledTransferTypeSelectionView extends ProcessOptionSelectionView<TransferType> {

    public ScheduledTransferTypeSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduledTransferTypeSelectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean areItemsTheSame(TransferType first, TransferType second) {
        // Compares by value, so distinct but equal instances match. A null first item throws
        // NullPointerException.
        return first.equals(second);
    }

    @Override
    protected BaseSavedState<TransferType> newSavedState(Parcelable superState) {
        return new SerializableSavedState<>(superState);
    }

    @Override
    protected int getRowViewLayoutResId() {
        return R.layout.scheduled_transfer_type_option_row_view;
    }

}

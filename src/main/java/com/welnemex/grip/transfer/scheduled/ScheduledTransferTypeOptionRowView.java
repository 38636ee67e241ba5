/*
 * A single row in the scheduled transfer type option list. ProcessOptionRowView handles the row
 * itself, and this subclass only fills the primary text for a TransferType.
 */
package com.welnemex.grip.transfer.scheduled;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welnemex.android.transferaccount.model.TransferType;
import com.welnemex.grip.view.process.ProcessOptionRowView;

public class ScheduledTransferTypeOptionRowView extends ProcessOptionRowView<TransferType> {

    public ScheduledTransferTypeOptionRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ScheduledTransferTypeOptionRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
    }

    @Override
    protected void populatePrimaryTextViewData(TextView primaryTextView, TransferType item) {
        // The text comes from ScheduledTransferTypeNameResourceMapperKt, which maps the item to
        // the string shown.
        primaryTextView.setText(ScheduledTransferTypeNameResourceMapperKt.stringResourceForTransferType(item));
    }

}

/*
 * A selection list of interactive transfer types built on the generic ProcessOptionSelectionView.
 * It supplies the row layout, a reference comparison between items and a SerializableSavedState
 * for saving state. Both constructors set the loading label text and make the label view focusable
 * for accessibility only.
 */
package com.welnemex.grip.transfer.interactive;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.welnemex.android.aggtransfer.model.InteractiveTransferType;
import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.grip.R;
import com.welnemex.grip.view.process.ProcessOptionSelectionView;

public class TransferTypeSelectionView extends ProcessOptionSelectionView<InteractiveTransferType> {

    public TransferTypeSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TransferTypeSelectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        setProgressLabelText(R.string.edit_transfer_loading_message);
        AccessibilityUtil.setFocusableForAccessibilityOnly(getLabelView());
    }

    /**
     * Moves accessibility focus to the progress view that the base class provides.
     */
    public void requestProgressFocus() {
        AccessibilityUtil.focusForAccessibility(getProgressView());
    }

    @Override
    protected BaseSavedState<InteractiveTransferType> newSavedState(Parcelable superState) {
        return new SerializableSavedState<>(superState);
    }

    @Override
    protected boolean areItemsTheSame(InteractiveTransferType first, InteractiveTransferType second) {
        // Two items match only when they are the same instance, so equal but distinct objects
        // count as different items.
        return (first == second);
    }

    @Override
    protected int getRowViewLayoutResId() {
        return R.layout.transfer_type_option_row_view;
    }

}

/*
 * Offers TransferClass options for selection on top of ProcessOptionSelectionView, showing its own
 * loading message while options are pending. Setting options moves accessibility focus to the
 * label, and state is saved through the base class's SerializableSavedState.
 */
package com.welnemex.grip.transfer.interactive;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.welnemex.android.aggtransfer.model.TransferClass;
import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.grip.R;
import com.welnemex.grip.view.process.ProcessOptionSelectionView;

import java.util.List;

public class TransferClassSelectionView extends ProcessOptionSelectionView<TransferClass> {

  public TransferClassSelectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public TransferClassSelectionView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize();
  }

  private void initialize() {
    // Set during construction so the message is in place before any options arrive.
    setProgressLabelText(R.string.edit_transfer_loading_message);
  }

  public void requestProgressFocus() {
    AccessibilityUtil.focusForAccessibility(getProgressView());
  }

  @Override
  public void setOptions(List<TransferClass> options) {
    super.setOptions(options);
    // Focus moves only after the base class has applied the options.
    AccessibilityUtil.focusForAccessibility(getLabelView());
  }

  @Override
  protected BaseSavedState<TransferClass> newSavedState(Parcelable superState) {
    return new SerializableSavedState<>(superState);
  }

  @Override
  protected boolean areItemsTheSame(TransferClass oldItem, TransferClass newItem) {
    // Compares by reference, so two rows match only when they hold the same TransferClass
    // instance.
    return oldItem == newItem;
  }

  @Override
  protected int getRowViewLayoutResId() {
    return R.layout.transfer_class_option_row_view;
  }
}

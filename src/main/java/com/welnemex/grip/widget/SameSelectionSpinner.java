package com.welnemex.grip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A {@link AppCompatSpinner} that triggers onItemSelected when the same item is reselected
 * or when a selection is set while the spinner is gone.
 */
public class SameSelectionSpinner extends AppCompatSpinner {

  public SameSelectionSpinner(final Context context) {
    super(context);
  }

  public SameSelectionSpinner(final Context context, final int mode) {
    super(context, mode);
  }

  public SameSelectionSpinner(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public SameSelectionSpinner(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  public SameSelectionSpinner(final Context context, final AttributeSet attrs, final int defStyle, final int mode) {
    super(context, attrs, defStyle, mode);
  }

  @Override
  public void setSelection(final int position, final boolean animate) {
    // This must be read before super.setSelection. Afterwards the selected position always equals
    // position, and the check would always be true.
    final boolean sameSelected = (position == getSelectedItemPosition());
    super.setSelection(position, animate);
    // While GONE the listener is called after super whether or not the position changed.
    if (sameSelected || (getVisibility() == View.GONE)) {
      // Spinner's selection was not changed, no event, but we want the event
      // anyway
      fireSelectionListenerIfExists(position);
    }
  }

  @Override
  public void setSelection(final int position) {
    final boolean sameSelected = (position == getSelectedItemPosition());
    super.setSelection(position);
    if (sameSelected || (getVisibility() == View.GONE)) {
      // Spinner's selection was not changed, no event, but we want the event
      // anyway
      fireSelectionListenerIfExists(position);
    }
  }

  private void fireSelectionListenerIfExists(final int position) {
    final AdapterView.OnItemSelectedListener selectionListener = getOnItemSelectedListener();
    if (selectionListener != null) {
      // The listener receives the view and id that are selected after the super call.
      selectionListener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
    }
  }
}

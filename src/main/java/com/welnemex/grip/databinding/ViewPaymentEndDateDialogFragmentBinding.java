/*
 * Binds the payment end-date dialog layout, whose FrameLayout root holds a calendar view and a
 * selection view. inflate builds the layout detached, attaches it only when asked, and hands the
 * root to bind. bind looks up both children by ID and throws a NullPointerException naming the
 * first missing one.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.payment.process.end.PaymentEndDateCalendarView;
import com.welnemex.grip.payment.process.end.PaymentEndSelectionView;

public final class ViewPaymentEndDateDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PaymentEndDateCalendarView calendar;

  @NonNull
  public final PaymentEndSelectionView selection;

  private ViewPaymentEndDateDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PaymentEndDateCalendarView calendar, @NonNull PaymentEndSelectionView selection) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.selection = selection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentEndDateDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentEndDateDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflated root is returned; the parent only supplies
    // layout parameters here. When attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.view_payment_end_date_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentEndDateDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.calendar;
      PaymentEndDateCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.selection;
      PaymentEndSelectionView selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new ViewPaymentEndDateDialogFragmentBinding((FrameLayout) rootView, calendar,
          selection);
    }
    // The message reports only the first missing ID; the remaining one is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the payment start-date dialog layout onto typed fields: a FrameLayout root holding a
 * calendar view and a delivery-option selection view. bind finds calendar and then selection_view
 * below the root, and fills dialogContent with the root itself. As a result, dialogContent and
 * getRoot refer to the same FrameLayout, and a binding is built only when both lookups succeed.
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
import com.welnemex.grip.payment.process.startdate.PaymentDeliveryOptionSelectionView;
import com.welnemex.grip.payment.process.startdate.PaymentStartDateCalendarView;

public final class FragmentPaymentStartDateDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PaymentStartDateCalendarView calendar;

  @NonNull
  public final FrameLayout dialogContent;

  @NonNull
  public final PaymentDeliveryOptionSelectionView selectionView;

  private FragmentPaymentStartDateDialogBinding(@NonNull FrameLayout rootView,
      @NonNull PaymentStartDateCalendarView calendar, @NonNull FrameLayout dialogContent,
      @NonNull PaymentDeliveryOptionSelectionView selectionView) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.dialogContent = dialogContent;
    this.selectionView = selectionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentStartDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStartDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate arrives here with a null parent, so no parent layout params are
    // applied and the dialog root stays unattached.
    View root = inflater.inflate(R.layout.fragment_payment_start_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentStartDateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar;
      PaymentStartDateCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      // The root is used as dialogContent rather than looked up, because the child search never
      // matches the root. The cast throws ClassCastException for a non-FrameLayout root before
      // selection_view is checked.
      FrameLayout dialogContent = (FrameLayout) rootView;

      id = R.id.selection_view;
      PaymentDeliveryOptionSelectionView selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      return new FragmentPaymentStartDateDialogBinding((FrameLayout) rootView, calendar,
          dialogContent, selectionView);
    }
    // Control arrives here through a break, with id set to calendar or selection_view, whichever
    // lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

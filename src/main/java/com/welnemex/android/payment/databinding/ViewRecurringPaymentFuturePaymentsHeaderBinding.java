/*
 * Wraps a layout whose root is a single TextView with no bound children, so bind only checks for
 * null and casts, and getRoot is the only way to reach the view.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.payment.R;

import java.util.Objects;

public final class ViewRecurringPaymentFuturePaymentsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The root is the only state; there are no child fields to fill.
   */
  private ViewRecurringPaymentFuturePaymentsHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecurringPaymentFuturePaymentsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecurringPaymentFuturePaymentsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but not attached, so root is the TextView itself rather than parent.
    View root = inflater.inflate(R.layout.view_recurring_payment_future_payments_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecurringPaymentFuturePaymentsHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups this is the only check: a null rootView fails here with message
    // "rootView", and a view of another class fails at the cast below with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new ViewRecurringPaymentFuturePaymentsHeaderBinding((TextView) rootView);
  }
}

/*
 * Binds the recurring-payment details header layout, whose root is a ConstraintLayout, to four
 * typed child views. Callers either inflate the layout, attaching it if they ask, or bind an
 * existing view. Both paths end in bind, which looks up the children in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.payment.R;

public final class ViewRecurringPaymentDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button edit;

  @NonNull
  public final TextView method;

  @NonNull
  public final TextView payeeName;

  private ViewRecurringPaymentDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull Button edit, @NonNull TextView method,
      @NonNull TextView payeeName) {
    this.rootView = rootView;
    this.amount = amount;
    this.edit = edit;
    this.method = method;
    this.payeeName = payeeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecurringPaymentDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecurringPaymentDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching, so the root view itself is returned and attachment happens at most once, below.
    View root = inflater.inflate(R.layout.view_recurring_payment_details_header, parent, false);
    // Needs a non-null parent when true; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecurringPaymentDetailsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.edit;
      Button edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.method;
      TextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.payee_name;
      TextView payeeName = ViewBindings.findChildViewById(rootView, id);
      if (payeeName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root fails here with a
      // ClassCastException even though all four children were found.
      return new ViewRecurringPaymentDetailsHeaderBinding((ConstraintLayout) rootView, amount, edit,
          method, payeeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

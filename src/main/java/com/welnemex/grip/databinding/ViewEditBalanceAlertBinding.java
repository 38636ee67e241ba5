/*
 * Binds a balance-alert editor whose ConstraintLayout root holds an amount input and a label. The
 * inflate overloads create the root with optional layout params from a parent, add it only when
 * asked, and pass it to bind, which finds both children by ID and then casts the root.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AccessibleEditText;
import com.welnemex.grip.R;

public final class ViewEditBalanceAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccessibleEditText amount;

  @NonNull
  public final AppCompatTextView whenLabel;

  private ViewEditBalanceAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccessibleEditText amount, @NonNull AppCompatTextView whenLabel) {
    this.rootView = rootView;
    this.amount = amount;
    this.whenLabel = whenLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditBalanceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditBalanceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching is left to addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_edit_balance_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditBalanceAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The amount ID is checked before when_label, so the exception reports amount if both are
      // missing.
      id = R.id.amount;
      AccessibleEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.when_label;
      AppCompatTextView whenLabel = ViewBindings.findChildViewById(rootView, id);
      if (whenLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast is done only after both children are found,
      // so a wrong root type fails with ClassCastException rather than the missing-view error.
      return new ViewEditBalanceAlertBinding((ConstraintLayout) rootView, amount, whenLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

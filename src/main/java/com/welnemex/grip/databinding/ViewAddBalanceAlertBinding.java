/*
 * Binds the add-balance-alert layout: a LinearLayout root holding an amount edit field, a spinner
 * and a label. inflate creates the view detached, optionally adds it to parent, then calls bind.
 * bind finds the three children by ID and returns a binding only when all are present. Any absent
 * ID ends in a NullPointerException carrying that ID's resource name.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AccessibleEditText;
import com.welnemex.grip.R;

public final class ViewAddBalanceAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccessibleEditText amount;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatTextView whenLabel;

  private ViewAddBalanceAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AccessibleEditText amount, @NonNull AppCompatSpinner spinner,
      @NonNull AppCompatTextView whenLabel) {
    this.rootView = rootView;
    this.amount = amount;
    this.spinner = spinner;
    this.whenLabel = whenLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddBalanceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the view comes back unattached and
    // without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddBalanceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that attaching is done below by addView, and only when
    // requested; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_add_balance_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddBalanceAlertBinding bind(@NonNull View rootView) {
    int id;
    // The first missing of amount, spinner and when_label, checked in that order, decides which ID
    // is reported.
    missingId: {
      id = R.id.amount;
      AccessibleEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.when_label;
      AppCompatTextView whenLabel = ViewBindings.findChildViewById(rootView, id);
      if (whenLabel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ViewAddBalanceAlertBinding((LinearLayout) rootView, amount, spinner, whenLabel);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

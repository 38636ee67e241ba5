/*
 * Binds the add-transaction-alert layout, a ConstraintLayout root with an amount edit field,
 * helper text, two labels and a spinner. Both inflate overloads funnel into one that inflates
 * unattached, optionally adds the view to parent and then calls bind. bind searches the root's
 * descendants for five IDs in a fixed order and builds the binding only when every one is found,
 * so all public fields are non-null. Otherwise it throws a NullPointerException that names the
 * first missing ID.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AccessibleEditText;
import com.welnemex.grip.R;

public final class ViewAddTransactionAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccessibleEditText amount;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final AppCompatTextView isOverLabel;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatTextView whenLabel;

  private ViewAddTransactionAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccessibleEditText amount, @NonNull AppCompatTextView helperText,
      @NonNull AppCompatTextView isOverLabel, @NonNull AppCompatSpinner spinner,
      @NonNull AppCompatTextView whenLabel) {
    this.rootView = rootView;
    this.amount = amount;
    this.helperText = helperText;
    this.isOverLabel = isOverLabel;
    this.spinner = spinner;
    this.whenLabel = whenLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddTransactionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddTransactionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the view from being added twice; addView below is the only attach,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_add_transaction_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddTransactionAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it set to the failed ID. If helper_text
    // is missing, amount has been found, is_over_label, spinner and when_label are skipped, and
    // helper_text is what the message names.
    missingId: {
      id = R.id.amount;
      AccessibleEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.helper_text;
      AppCompatTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.is_over_label;
      AppCompatTextView isOverLabel = ViewBindings.findChildViewById(rootView, id);
      if (isOverLabel == null) {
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

      // The root cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ViewAddTransactionAlertBinding((ConstraintLayout) rootView, amount, helperText,
          isOverLabel, spinner, whenLabel);
    }
    // getResourceName turns the integer ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

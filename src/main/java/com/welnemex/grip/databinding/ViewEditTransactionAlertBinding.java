/*
 * Binds a transaction-alert editor whose RelativeLayout root holds an amount input, a container,
 * and three text views. The inflate overloads create the root, add it to a parent only when asked,
 * and hand it to bind. bind finds the five children in a fixed order, stops at the first missing
 * ID, and casts the root only when all five are present.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AccessibleEditText;
import com.welnemex.grip.R;

public final class ViewEditTransactionAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessibleEditText amount;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final AppCompatTextView infoLabel;

  @NonNull
  public final AppCompatTextView whenLabel;

  private ViewEditTransactionAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessibleEditText amount, @NonNull LinearLayout container,
      @NonNull AppCompatTextView helperText, @NonNull AppCompatTextView infoLabel,
      @NonNull AppCompatTextView whenLabel) {
    this.rootView = rootView;
    this.amount = amount;
    this.container = container;
    this.helperText = helperText;
    this.infoLabel = infoLabel;
    this.whenLabel = whenLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTransactionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller is responsible for adding
    // it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditTransactionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true the root is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_transaction_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditTransactionAlertBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is amount, container, helper_text, info_label, when_label. For example, if
    // helper_text and when_label are both absent, the block exits at helper_text and the message
    // names it.
    missingId: {
      id = R.id.amount;
      AccessibleEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.helper_text;
      AppCompatTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.info_label;
      AppCompatTextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.when_label;
      AppCompatTextView whenLabel = ViewBindings.findChildViewById(rootView, id);
      if (whenLabel == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and runs after every child has been found.
      return new ViewEditTransactionAlertBinding((RelativeLayout) rootView, amount, container,
          helperText, infoLabel, whenLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the one ID that failed, not a list of every missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

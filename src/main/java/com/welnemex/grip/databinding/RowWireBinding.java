/*
 * Wraps a wire row whose root is a CardSectionView holding an amount, a recurring label, a name, a
 * debit account name, a credit account number, an arrow image and a divider. Both inflate
 * overloads create it from R.layout.row_wire and hand it to bind. bind looks up seven children in
 * order and returns the binding, or throws a NullPointerException for the first one missing.
 * cardSection is the root itself, so it and getRoot() share one instance.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.grip.R;

public final class RowWireBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind assigns the same cast root to cardSection.
   */
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final AccessibleTextView amount;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * Not found by id: assigned from the root in bind.
   */
  @NonNull
  public final CardSectionView cardSection;

  @NonNull
  public final AccessibleTextView creditAccountNumber;

  @NonNull
  public final AccessibleTextView debitAccountName;

  /**
   * Declared as a plain View, so a view of any type with this id satisfies the lookup; bind checks
   * only that it is non-null.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AccessibleTextView name;

  @NonNull
  public final AccessibleTextView recurringLabel;

  /**
   * Private, so instances are created only by bind once every child has been found.
   */
  private RowWireBinding(@NonNull CardSectionView rootView, @NonNull AccessibleTextView amount,
      @NonNull AppCompatImageView arrow, @NonNull CardSectionView cardSection,
      @NonNull AccessibleTextView creditAccountNumber, @NonNull AccessibleTextView debitAccountName,
      @NonNull View divider, @NonNull AccessibleTextView name,
      @NonNull AccessibleTextView recurringLabel) {
    this.rootView = rootView;
    this.amount = amount;
    this.arrow = arrow;
    this.cardSection = cardSection;
    this.creditAccountNumber = creditAccountNumber;
    this.debitAccountName = debitAccountName;
    this.divider = divider;
    this.name = name;
    this.recurringLabel = recurringLabel;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params even when not attaching. When attachToParent is true, parent
   * must be non-null because addView is called on it directly.
   */
  @NonNull
  public static RowWireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.row_wire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWireBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookup order is amount, arrow, credit_account_number, debit_account_name, divider, name,
    // recurring_label. For example, a row missing both debit_account_name and name reports
    // debit_account_name, and name is never searched.
    missingId: {
      id = R.id.amount;
      AccessibleTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence. A root that is not a CardSectionView
      // throws ClassCastException here, before credit_account_number and the later ids are
      // checked.
      CardSectionView cardSection = (CardSectionView) rootView;

      id = R.id.credit_account_number;
      AccessibleTextView creditAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (creditAccountNumber == null) {
        break missingId;
      }

      id = R.id.debit_account_name;
      AccessibleTextView debitAccountName = ViewBindings.findChildViewById(rootView, id);
      if (debitAccountName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name;
      AccessibleTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recurring_label;
      AccessibleTextView recurringLabel = ViewBindings.findChildViewById(rootView, id);
      if (recurringLabel == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and cardSection are the
      // same object.
      return new RowWireBinding((CardSectionView) rootView, amount, arrow, cardSection,
          creditAccountNumber, debitAccountName, divider, name, recurringLabel);
    }
    // Converts the failing id to its full resource name, e.g. "com.welnemex.grip:id/recurring_label",
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true, so callers never
    // receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

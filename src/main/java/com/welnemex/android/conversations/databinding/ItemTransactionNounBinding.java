/*
 * Binds the item_transaction_noun row, a ConstraintLayout root with five required children: a
 * checkable icon, a clickable view and three text views for the name, the amount, and the combined
 * date and account. inflate creates the view and calls bind. bind finds the children by id in
 * order and returns the binding, or throws naming the first id it cannot find.
 */
package com.welnemex.android.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CheckableIconView;
import com.welnemex.android.conversations.R;

public final class ItemTransactionNounBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableIconView checkedIcon;

  /**
   * Held as a plain View, so bind accepts any view type under clickable_view.
   */
  @NonNull
  public final View clickableView;

  @NonNull
  public final TextView dateAndAccount;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionName;

  private ItemTransactionNounBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CheckableIconView checkedIcon, @NonNull final View clickableView,
      @NonNull final TextView dateAndAccount, @NonNull final TextView transactionAmount,
      @NonNull final TextView transactionName) {
    this.rootView = rootView;
    this.checkedIcon = checkedIcon;
    this.clickableView = clickableView;
    this.dateAndAccount = dateAndAccount;
    this.transactionAmount = transactionAmount;
    this.transactionName = transactionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionNounBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionNounBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent supplies only layout params here. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_transaction_noun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionNounBinding bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported after the block.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that failed. If both
    // date_and_account and transaction_name are missing, date_and_account is reported because it
    // is checked first.
    missingId: {
      id = R.id.checked_icon;
      final CheckableIconView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.clickable_view;
      final View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.date_and_account;
      final TextView dateAndAccount = ViewBindings.findChildViewById(rootView, id);
      if (dateAndAccount == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      final TextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_name;
      final TextView transactionName = ViewBindings.findChildViewById(rootView, id);
      if (transactionName == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. A root that is not a ConstraintLayout
      // throws at this cast.
      return new ItemTransactionNounBinding((ConstraintLayout) rootView, checkedIcon, clickableView,
          dateAndAccount, transactionAmount, transactionName);
    }
    // The int id is converted to its package-qualified resource name, so the message identifies
    // the missing child by name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

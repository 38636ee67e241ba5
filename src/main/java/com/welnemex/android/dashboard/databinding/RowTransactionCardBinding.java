/*
 * Binds the row_transaction_card layout: its ConstraintLayout root serves as both rootView and
 * cardLayout, and four TextView children (pending chip, amount, subtext, title) are required.
 * inflate creates the tree and bind resolves the children in that order, returning a holder of
 * final fields or throwing with the resource name of the first child it cannot find.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.dashboard.R;

public final class RowTransactionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, assigned from one cast in bind.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView pendingChip;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionSubtext;

  @NonNull
  public final TextView transactionTitle;

  private RowTransactionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView pendingChip,
      @NonNull TextView transactionAmount, @NonNull TextView transactionSubtext,
      @NonNull TextView transactionTitle) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.pendingChip = pendingChip;
    this.transactionAmount = transactionAmount;
    this.transactionSubtext = transactionSubtext;
    this.transactionTitle = transactionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent for layout params; addView
    // then attaches once, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_transaction_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById never matches the root
      // itself; a non-ConstraintLayout root throws ClassCastException here, before any lookup.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      // id is set before each search so that on a break it names the lookup that failed.
      id = R.id.pending_chip;
      TextView pendingChip = ViewBindings.findChildViewById(rootView, id);
      if (pendingChip == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      TextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_subtext;
      TextView transactionSubtext = ViewBindings.findChildViewById(rootView, id);
      if (transactionSubtext == null) {
        break missingId;
      }

      id = R.id.transaction_title;
      TextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitle == null) {
        break missingId;
      }

      return new RowTransactionCardBinding((ConstraintLayout) rootView, cardLayout, pendingChip,
          transactionAmount, transactionSubtext, transactionTitle);
    }
    // For example, if transaction_subtext is missing, pending_chip and transaction_amount were
    // found, id is R.id.transaction_subtext and the message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the transaction_list_row_content layout, whose root is a
 * CheckableConstraintLayout, and exposes its seven id-bearing children as final fields. inflate
 * builds the tree and passes the root to bind. bind finds each child by id in order, throws on the
 * first one that is absent, and otherwise hands all seven to the private constructor.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.CheckableConstraintLayout;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.transaction.R;

/**
 * Returned only from bind; a binding always holds every child, so callers never need to null-check
 * its fields.
 */
public final class TransactionListRowContentBinding implements ViewBinding {
  @NonNull
  private final CheckableConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * A ConstraintLayout Barrier, a helper that positions itself against the views it references and
   * holds no content.
   */
  @NonNull
  public final Barrier amountBarrier;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final AccessibleTextView runningBalance;

  /**
   * Held as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View selectedIndicator;

  @NonNull
  public final AccessibleTextView status;

  @NonNull
  public final ThemableImageView statusIcon;

  private TransactionListRowContentBinding(@NonNull CheckableConstraintLayout rootView,
      @NonNull TextView amount, @NonNull Barrier amountBarrier, @NonNull TextView displayName,
      @NonNull AccessibleTextView runningBalance, @NonNull View selectedIndicator,
      @NonNull AccessibleTextView status, @NonNull ThemableImageView statusIcon) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountBarrier = amountBarrier;
    this.displayName = displayName;
    this.runningBalance = runningBalance;
    this.selectedIndicator = selectedIndicator;
    this.status = status;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public CheckableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionListRowContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView runs on it.
   */
  @NonNull
  public static TransactionListRowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root, which bind casts;
    // parent is still passed so that layout params are built for it.
    View root = inflater.inflate(R.layout.transaction_list_row_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionListRowContentBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      // Each id is set before its lookup, which leaves the failing id in place when the break is
      // taken.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_barrier;
      Barrier amountBarrier = ViewBindings.findChildViewById(rootView, id);
      if (amountBarrier == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.running_balance;
      AccessibleTextView runningBalance = ViewBindings.findChildViewById(rootView, id);
      if (runningBalance == null) {
        break missingId;
      }

      id = R.id.selected_indicator;
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = R.id.status;
      AccessibleTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ThemableImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Two TextView arguments (amount, displayName) and two AccessibleTextView arguments
      // (runningBalance, status) share types, so a swapped order would compile yet bind the wrong
      // views.
      return new TransactionListRowContentBinding((CheckableConstraintLayout) rootView, amount,
          amountBarrier, displayName, runningBalance, selectedIndicator, status, statusIcon);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

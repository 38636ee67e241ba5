/*
 * Gives typed access to the load-more row's FrameLayout root, its card, the label and progress
 * bar, and the error message. Both inflate overloads create the row from the layout and end in
 * bind, which looks up each view below the root in a fixed order; only when all four are found is
 * a binding built, otherwise it throws with the first missing view's resource name.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welnemex.android.transaction.R;

/**
 * Binding for row_transaction_list_load_more: the see-more card (label and progress inside it) and
 * the error message.
 */
public final class RowTransactionListLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardButton;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progress;

  private RowTransactionListLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardButton, @NonNull TextView errorMessage, @NonNull TextView label,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.errorMessage = errorMessage;
    this.label = label;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionListLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionListLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached during inflation, so root is the row; it is added afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_transaction_list_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionListLoadMoreBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the view that is missing, if any.
    int id;
    // findChildViewById searches every descendant, so label and progress are found even though
    // they are nested inside the card. The order card_button, error_message, label, progress
    // decides which missing id is reported.
    missingId: {
      id = R.id.card_button;
      MaterialCardView cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new RowTransactionListLoadMoreBinding((FrameLayout) rootView, cardButton, errorMessage,
          label, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

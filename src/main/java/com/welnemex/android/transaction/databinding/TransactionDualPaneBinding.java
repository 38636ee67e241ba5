/*
 * Binds the transaction_dual_pane layout, a ConstraintLayout root holding two
 * FragmentContainerView frames, to typed fields. inflate builds the tree and hands its root to
 * bind, which requires both frames and throws otherwise; the binding itself places no fragment in
 * either frame.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;

public final class TransactionDualPaneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView transactionDetailsFrame;

  @NonNull
  public final FragmentContainerView transactionListFrame;

  private TransactionDualPaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView transactionDetailsFrame,
      @NonNull FragmentContainerView transactionListFrame) {
    this.rootView = rootView;
    this.transactionDetailsFrame = transactionDetailsFrame;
    this.transactionListFrame = transactionListFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDualPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDualPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent; the addView that follows needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_dual_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDualPaneBinding bind(@NonNull View rootView) {
    int id;
    // The details frame is looked up first, so when both frames are missing the error names
    // transaction_details_frame.
    missingId: {
      id = R.id.transaction_details_frame;
      // A view with this id that is not a FragmentContainerView fails the assignment cast rather
      // than breaking out.
      FragmentContainerView transactionDetailsFrame = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsFrame == null) {
        break missingId;
      }

      id = R.id.transaction_list_frame;
      FragmentContainerView transactionListFrame = ViewBindings.findChildViewById(rootView, id);
      if (transactionListFrame == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; both frames are non-null here.
      return new TransactionDualPaneBinding((ConstraintLayout) rootView, transactionDetailsFrame,
          transactionListFrame);
    }
    // Reached only through a break, with id naming the frame that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

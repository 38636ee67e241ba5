/*
 * Gives typed access to the load-state row's FrameLayout root, its loading indicator, its error
 * group and the retry button. Both inflate overloads end in bind, which finds each view below the
 * root in the order error, loading, retry and throws with the first missing id's name, so every
 * field of a built binding is set.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;

/**
 * Binding for row_transaction_list_load_state: the loading indicator, and the error group that
 * holds the retry button.
 */
public final class RowTransactionListLoadStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button retry;

  private RowTransactionListLoadStateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout error, @NonNull ProgressBar loading, @NonNull Button retry) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.retry = retry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionListLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionListLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the row and not the parent; attaching happens only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.row_transaction_list_load_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionListLoadStateBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the view that is missing, if any.
    int id;
    missingId: {
      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // retry is found from the root like the others even though it sits inside error; its lookup
      // runs last, so it is reported only when error and loading were found.
      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The row's root must be a FrameLayout; any other type throws ClassCastException here.
      return new RowTransactionListLoadStateBinding((FrameLayout) rootView, error, loading, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the row_transaction_search_list_footer layout to typed view references. Both inflate
 * methods inflate the layout and hand its root to bind. bind looks up the five child views by id
 * and builds the binding from them. bind casts the root to FrameLayout, so the layout's root must
 * be a FrameLayout. The first lookup that finds nothing stops the search and throws with that id's
 * resource name, so a binding never holds a null view.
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
 * Binding for row_transaction_search_list_footer: the loading indicator, the error group holding
 * the retry button, and the search-more group holding its button.
 */
public final class RowTransactionSearchListFooterBinding implements ViewBinding {
  /**
   * Root of the inflated layout; callers reach it through getRoot from the ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button retry;

  @NonNull
  public final LinearLayout searchMore;

  @NonNull
  public final Button searchMoreButton;

  private RowTransactionSearchListFooterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout error, @NonNull ProgressBar loading, @NonNull Button retry,
      @NonNull LinearLayout searchMore, @NonNull Button searchMoreButton) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.retry = retry;
    this.searchMore = searchMore;
    this.searchMoreButton = searchMoreButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionSearchListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionSearchListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the addView
    // below does the attaching. Passing attachToParent true with a null parent reaches addView on
    // null and throws NullPointerException.
    View root = inflater.inflate(R.layout.row_transaction_search_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionSearchListFooterBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the view that is missing, if any.
    int id;
    // Labeled block: each failed lookup breaks out with id already set to the view it was seeking,
    // so the code after the block can name it. Reaching the return means all five views were
    // found.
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

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.search_more;
      LinearLayout searchMore = ViewBindings.findChildViewById(rootView, id);
      if (searchMore == null) {
        break missingId;
      }

      id = R.id.search_more_button;
      Button searchMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (searchMoreButton == null) {
        break missingId;
      }

      return new RowTransactionSearchListFooterBinding((FrameLayout) rootView, error, loading, retry,
          searchMore, searchMoreButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_empty_transaction_details layout, a FrameLayout root with one EmptyView
 * child. inflate builds the tree and bind checks for empty_view, throwing a NullPointerException
 * that names it if absent.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.android.transaction.R;

public final class FragmentEmptyTransactionDetailsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final EmptyView emptyView;

  private FragmentEmptyTransactionDetailsBinding(FrameLayout rootView, EmptyView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentEmptyTransactionDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEmptyTransactionDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the FrameLayout root itself. Attaching, when asked
    // for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_empty_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEmptyTransactionDetailsBinding bind(View rootView) {
    // With a single required view there is no labeled block. The one check throws directly, and
    // the message names empty_view because id is never reassigned.
    int id = R.id.empty_view;
    EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
    if (emptyView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentEmptyTransactionDetailsBinding((FrameLayout) rootView, emptyView);
  }
}

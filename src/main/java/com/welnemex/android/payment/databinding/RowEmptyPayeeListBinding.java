/*
 * Binds the row_empty_payee_list layout: a MaterialCardView root holding an EmptyView and a
 * Button. inflate creates the tree and defers to bind, which looks up empty_add_payee and then
 * payee_list_empty_view, returning a binding only when both exist.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.android.payment.R;
import com.google.android.material.card.MaterialCardView;

public final class RowEmptyPayeeListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button emptyAddPayee;

  @NonNull
  public final EmptyView payeeListEmptyView;

  private RowEmptyPayeeListBinding(@NonNull MaterialCardView rootView,
      @NonNull Button emptyAddPayee, @NonNull EmptyView payeeListEmptyView) {
    this.rootView = rootView;
    this.emptyAddPayee = emptyAddPayee;
    this.payeeListEmptyView = payeeListEmptyView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEmptyPayeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEmptyPayeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the card, not the parent, is returned; the parent
    // must be non-null if it is to receive the view.
    View root = inflater.inflate(R.layout.row_empty_payee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmptyPayeeListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup skips past the constructor call to the error path. For example, a layout
    // lacking only the EmptyView reports payee_list_empty_view, since id was last set to it.
    missingId: {
      id = R.id.empty_add_payee;
      Button emptyAddPayee = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddPayee == null) {
        break missingId;
      }

      id = R.id.payee_list_empty_view;
      EmptyView payeeListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (payeeListEmptyView == null) {
        break missingId;
      }

      // Both children are known non-null here; only the root cast remains, and it fails if the
      // layout root is not a MaterialCardView.
      return new RowEmptyPayeeListBinding((MaterialCardView) rootView, emptyAddPayee,
          payeeListEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

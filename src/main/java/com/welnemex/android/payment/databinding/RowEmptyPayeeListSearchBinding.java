/*
 * Binds the row_empty_payee_list_search layout, a CardSectionView root with a single EmptyView
 * child. bind requires that child and throws a NullPointerException carrying its resource name
 * when it is absent.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.android.payment.R;

public final class RowEmptyPayeeListSearchBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final EmptyView payeeListEmptyView;

  private RowEmptyPayeeListSearchBinding(@NonNull CardSectionView rootView,
      @NonNull EmptyView payeeListEmptyView) {
    this.rootView = rootView;
    this.payeeListEmptyView = payeeListEmptyView;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEmptyPayeeListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEmptyPayeeListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attachToRoot false keeps the card as the returned view; attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_empty_payee_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmptyPayeeListSearchBinding bind(@NonNull View rootView) {
    int id;
    // This id is also looked up by RowEmptyPayeeListBinding, but this binding requires only the
    // EmptyView, under a CardSectionView root.
    missingId: {
      id = R.id.payee_list_empty_view;
      EmptyView payeeListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (payeeListEmptyView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardSectionView; any other type throws
      // ClassCastException.
      return new RowEmptyPayeeListSearchBinding((CardSectionView) rootView, payeeListEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

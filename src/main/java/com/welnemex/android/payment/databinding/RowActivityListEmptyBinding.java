/*
 * Binds the row_activity_list_empty layout, a MaterialCardView whose only bound child is an
 * EmptyView. bind requires that child to exist under the root, so callers get either a complete
 * binding or a NullPointerException naming the missing id.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.android.payment.R;
import com.google.android.material.card.MaterialCardView;

public final class RowActivityListEmptyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EmptyView activityListEmptyView;

  private RowActivityListEmptyBinding(@NonNull MaterialCardView rootView,
      @NonNull EmptyView activityListEmptyView) {
    this.rootView = rootView;
    this.activityListEmptyView = activityListEmptyView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActivityListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActivityListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the inflated card itself is returned for bind;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.row_activity_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActivityListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the block has one exit to the error path, taken when
    // activity_list_empty_view is absent from the card's descendants.
    missingId: {
      id = R.id.activity_list_empty_view;
      EmptyView activityListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (activityListEmptyView == null) {
        break missingId;
      }

      // The unchecked cast needs the layout root to be a MaterialCardView.
      return new RowActivityListEmptyBinding((MaterialCardView) rootView, activityListEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

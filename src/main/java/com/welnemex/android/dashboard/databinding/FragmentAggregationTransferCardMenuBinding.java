/*
 * Binds the fragment_aggregation_transfer_card_menu layout: a LinearLayout root holding a header
 * view and an organize action view. bind reuses the root itself as the container field instead of
 * searching for it. It then looks up the two children by id, in that order, and throws naming the
 * first one that is absent.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.dashboard.R;
import com.welnemex.android.dashboard.view.DashboardCardMenuActionView;
import com.welnemex.android.dashboard.view.DashboardCardMenuHeaderView;

public final class FragmentAggregationTransferCardMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so getRoot() and container can be used interchangeably here.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DashboardCardMenuHeaderView headerView;

  @NonNull
  public final DashboardCardMenuActionView organizeActionView;

  private FragmentAggregationTransferCardMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull DashboardCardMenuHeaderView headerView,
      @NonNull DashboardCardMenuActionView organizeActionView) {
    this.rootView = rootView;
    this.container = container;
    this.headerView = headerView;
    this.organizeActionView = organizeActionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAggregationTransferCardMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAggregationTransferCardMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, and parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_aggregation_transfer_card_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAggregationTransferCardMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws a
      // ClassCastException before any missing-view check. id is not set yet, but it is assigned
      // before the first possible break.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.headerView;
      DashboardCardMenuHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Checked after headerView, so if both views are missing, the error names headerView.
      id = R.id.organizeActionView;
      DashboardCardMenuActionView organizeActionView = ViewBindings.findChildViewById(rootView, id);
      if (organizeActionView == null) {
        break missingId;
      }

      return new FragmentAggregationTransferCardMenuBinding((LinearLayout) rootView, container,
          headerView, organizeActionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

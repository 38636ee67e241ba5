/*
 * Connects the fragment_remote_deposit_card_menu layout to typed final fields: a container, a
 * header view and two action views under a CoordinatorLayout root. Both inflate paths pass the
 * inflated root to bind. bind looks up the four children in a fixed order and throws at the first
 * gap, so a constructed binding always holds every view.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.dashboard.R;
import com.welnemex.android.dashboard.view.DashboardCardMenuActionView;
import com.welnemex.android.dashboard.view.DashboardCardMenuHeaderView;

public final class FragmentRemoteDepositCardMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DashboardCardMenuHeaderView headerView;

  @NonNull
  public final DashboardCardMenuActionView organizeActionView;

  @NonNull
  public final DashboardCardMenuActionView sizeActionView;

  private FragmentRemoteDepositCardMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull DashboardCardMenuHeaderView headerView,
      @NonNull DashboardCardMenuActionView organizeActionView,
      @NonNull DashboardCardMenuActionView sizeActionView) {
    this.rootView = rootView;
    this.container = container;
    this.headerView = headerView;
    this.organizeActionView = organizeActionView;
    this.sizeActionView = sizeActionView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteDepositCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteDepositCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind needs, not parent.
    // Attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_remote_deposit_card_menu, parent, false);
    if (attachToParent) {
      // NullPointerException results when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteDepositCardMenuBinding bind(@NonNull View rootView) {
    // Refreshed before each lookup, so after a break it is the id of the first missing child.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headerView;
      DashboardCardMenuHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.organizeActionView;
      DashboardCardMenuActionView organizeActionView = ViewBindings.findChildViewById(rootView, id);
      if (organizeActionView == null) {
        break missingId;
      }

      id = R.id.sizeActionView;
      DashboardCardMenuActionView sizeActionView = ViewBindings.findChildViewById(rootView, id);
      if (sizeActionView == null) {
        break missingId;
      }

      // All four children exist by this point; the cast throws ClassCastException if the root is
      // not a CoordinatorLayout.
      return new FragmentRemoteDepositCardMenuBinding((CoordinatorLayout) rootView, container,
          headerView, organizeActionView, sizeActionView);
    }
    // Example: if only sizeActionView is missing, the three earlier lookups pass, id is
    // R.id.sizeActionView, and its package:id/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

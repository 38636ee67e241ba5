/*
 * Binds the fragment_card_management_card_menu layout. It uses the same header and organize action
 * ids as the aggregation transfer menu and adds a travel-notices action view. bind treats the
 * LinearLayout root as the container and looks up the three children in a fixed order. It throws a
 * NullPointerException naming the first missing id; otherwise it passes all of them to the
 * constructor.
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

public final class FragmentCardManagementCardMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken directly from the cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DashboardCardMenuHeaderView headerView;

  @NonNull
  public final DashboardCardMenuActionView organizeActionView;

  /**
   * Has the same type as organizeActionView; only the id bind used tells them apart, so swapping
   * the two constructor arguments would still compile.
   */
  @NonNull
  public final DashboardCardMenuActionView travelNoticesActionView;

  private FragmentCardManagementCardMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull DashboardCardMenuHeaderView headerView,
      @NonNull DashboardCardMenuActionView organizeActionView,
      @NonNull DashboardCardMenuActionView travelNoticesActionView) {
    this.rootView = rootView;
    this.container = container;
    this.headerView = headerView;
    this.organizeActionView = organizeActionView;
    this.travelNoticesActionView = travelNoticesActionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardManagementCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardManagementCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_management_card_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardManagementCardMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type throws a ClassCastException before any
      // child is looked up.
      LinearLayout container = (LinearLayout) rootView;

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

      // This is the last lookup, so the error names travelNoticesActionView only when the header
      // and organize views were both found.
      id = R.id.travelNoticesActionView;
      DashboardCardMenuActionView travelNoticesActionView = ViewBindings.findChildViewById(rootView, id);
      if (travelNoticesActionView == null) {
        break missingId;
      }

      // The order of the two DashboardCardMenuActionView arguments is what ties each one to its
      // id.
      return new FragmentCardManagementCardMenuBinding((LinearLayout) rootView, container,
          headerView, organizeActionView, travelNoticesActionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
